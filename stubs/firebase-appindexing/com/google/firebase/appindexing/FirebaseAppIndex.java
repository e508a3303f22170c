// Stand-in for com.google.firebase.appindexing.FirebaseAppIndex of firebase-appindexing, which no
// registry serves. There is no on-device search index to feed in this build: the pages are kept in
// memory, keyed by url (update replaces), and each call returns a completed Task.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAppIndex {

    private static FirebaseAppIndex sInstance;

    private final Map<String, Indexable> mIndex = new LinkedHashMap<>();

    private FirebaseAppIndex() {
    }

    public static synchronized FirebaseAppIndex getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAppIndex();
        }
        return sInstance;
    }

    public Task<Void> update(Indexable... indexables) {
        synchronized (mIndex) {
            for (Indexable indexable : indexables) {
                mIndex.put(indexable.getUrl(), indexable);
            }
        }
        return Tasks.forResult(null);
    }

    /** Stand-in only: the pages updated so far. */
    public List<Indexable> getIndexed() {
        synchronized (mIndex) {
            return new ArrayList<>(mIndex.values());
        }
    }
}
