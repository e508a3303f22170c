// Stand-in for androidx.paging.RxPagedListBuilder of androidx.paging:paging-rxjava2 (2.x), which no
// registry serves. Written from the app's callers: constructor (DataSource.Factory, PagedList.Config),
// setNotifyScheduler(Scheduler) and buildObservable(). Each subscription builds a PagedList with
// paging-runtime's PagedList.Builder on the fetch executor, emits it on the notify scheduler, and
// builds and emits a fresh one from a new DataSource whenever the current DataSource is invalidated.
package androidx.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

public final class RxPagedListBuilder<Key, Value> {

    private final DataSource.Factory<Key, Value> mDataSourceFactory;
    private final PagedList.Config mConfig;
    private Scheduler mNotifyScheduler;

    public RxPagedListBuilder(@NonNull DataSource.Factory<Key, Value> dataSourceFactory,
            @NonNull PagedList.Config config) {
        if (dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must not be null");
        }
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must not be null");
        }
        mDataSourceFactory = dataSourceFactory;
        mConfig = config;
    }

    /** Scheduler on which the PagedLists are emitted and their page callbacks run (default: main thread). */
    @NonNull
    public RxPagedListBuilder<Key, Value> setNotifyScheduler(@NonNull Scheduler scheduler) {
        mNotifyScheduler = scheduler;
        return this;
    }

    @NonNull
    public Observable<PagedList<Value>> buildObservable() {
        Scheduler notifyScheduler =
                mNotifyScheduler != null ? mNotifyScheduler : AndroidSchedulers.mainThread();
        Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
        Scheduler fetchScheduler = Schedulers.from(fetchExecutor);
        return Observable
                .create(new PagedListSource<>(mDataSourceFactory, mConfig, notifyScheduler, fetchExecutor))
                // the first list is built (its initial load runs synchronously) on the fetch thread
                .subscribeOn(fetchScheduler)
                .observeOn(notifyScheduler);
    }

    /** One per subscription: owns the current DataSource and rebuilds the list on invalidation. */
    private static final class PagedListSource<Key, Value>
            implements ObservableOnSubscribe<PagedList<Value>>, DataSource.InvalidatedCallback,
            Cancellable, Runnable {

        private final DataSource.Factory<Key, Value> mFactory;
        private final PagedList.Config mConfig;
        private final Scheduler mNotifyScheduler;
        private final Executor mFetchExecutor;

        private ObservableEmitter<PagedList<Value>> mEmitter;
        private Scheduler.Worker mNotifyWorker;
        private Executor mNotifyExecutor;
        @Nullable
        private volatile DataSource<Key, Value> mDataSource;
        @Nullable
        private PagedList<Value> mList;
        private volatile boolean mCancelled;

        PagedListSource(DataSource.Factory<Key, Value> factory, PagedList.Config config,
                Scheduler notifyScheduler, Executor fetchExecutor) {
            mFactory = factory;
            mConfig = config;
            mNotifyScheduler = notifyScheduler;
            mFetchExecutor = fetchExecutor;
        }

        @Override
        public void subscribe(ObservableEmitter<PagedList<Value>> emitter) {
            // emissions come from the subscribing thread and later from the fetch executor
            mEmitter = emitter.serialize();
            // one worker keeps the PagedList's notifications in order
            mNotifyWorker = mNotifyScheduler.createWorker();
            final Scheduler.Worker worker = mNotifyWorker;
            mNotifyExecutor = command -> worker.schedule(command);
            emitter.setCancellable(this);
            run();
        }

        /** Builds a list and emits it; runs on the fetch thread. */
        @Override
        public void run() {
            if (mCancelled || mEmitter.isDisposed()) {
                return;
            }
            PagedList<Value> list = createPagedList();
            if (list != null && !mCancelled) {
                mEmitter.onNext(list);
            }
        }

        @Nullable
        @SuppressWarnings("unchecked")
        private synchronized PagedList<Value> createPagedList() {
            // a rebuilt list starts where the previous one was being read
            Key initialKey = mList != null ? (Key) mList.getLastKey() : null;
            do {
                if (mDataSource != null) {
                    mDataSource.removeInvalidatedCallback(this);
                }
                if (mCancelled) {
                    return null;
                }
                mDataSource = mFactory.create();
                mDataSource.addInvalidatedCallback(this);
                mList = new PagedList.Builder<>(mDataSource, mConfig)
                        .setNotifyExecutor(mNotifyExecutor)
                        .setFetchExecutor(mFetchExecutor)
                        .setInitialKey(initialKey)
                        .build();
                // a source invalidated during its initial load gives a detached list: build again
            } while (mList.isDetached());
            return mList;
        }

        @Override
        public void onInvalidated() {
            if (!mCancelled) {
                mFetchExecutor.execute(this);
            }
        }

        @Override
        public void cancel() {
            mCancelled = true;
            // no lock here: a build in progress may be waiting on the network
            DataSource<Key, Value> dataSource = mDataSource;
            if (dataSource != null) {
                dataSource.removeInvalidatedCallback(this);
            }
            if (mNotifyWorker != null) {
                mNotifyWorker.dispose();
            }
        }
    }
}
