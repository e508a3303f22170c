// Stand-in for com.google.firebase.appindexing.FirebaseUserActions of firebase-appindexing, which no
// registry serves. Keeps the actions started and not yet ended in memory; each call returns a
// completed Task.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseUserActions {

    private static FirebaseUserActions sInstance;

    private final List<Action> mActive = new ArrayList<>();

    private FirebaseUserActions() {
    }

    public static synchronized FirebaseUserActions getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseUserActions();
        }
        return sInstance;
    }

    public Task<Void> start(Action action) {
        synchronized (mActive) {
            mActive.add(action);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> end(Action action) {
        synchronized (mActive) {
            mActive.remove(action);
        }
        return Tasks.forResult(null);
    }

    /** Stand-in only: the actions started and not yet ended. */
    public List<Action> getActive() {
        synchronized (mActive) {
            return new ArrayList<>(mActive);
        }
    }
}
