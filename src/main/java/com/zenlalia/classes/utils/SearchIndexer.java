/*
 * Publishes a page to Firebase App Indexing and records a view action around it. startIndexing
 * stores the title, description and URL, updates the index and starts the action. endIndexing ends
 * an action rebuilt from the same stored fields, so it must follow startIndexing on the same
 * instance. Both skip their work when the title or the URL is empty, which keeps start and end
 * paired.
 */
package com.zenlalia.classes.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;

public class SearchIndexer {

    private String mTitle;
    private String mDescription;
    private String mUrl;

    private Context mContext;

    public SearchIndexer(Context context) {
        mContext = context;
    }

    /**
     * The fields are set before the check, so a later endIndexing sees the same values and also
     * does nothing when this call did nothing.
     */
    public void startIndexing(String title, String description, String url) {

        mTitle = title;
        mDescription = description;
        mUrl = url;

        if (!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mUrl)) {

            Indexable.Builder indexableBuilder = new Indexable.Builder();
            indexableBuilder.setName(mTitle);
            indexableBuilder.setUrl(mUrl);
            // The description is optional; an empty one is left unset.
            if (!TextUtils.isEmpty(mDescription)) {
                indexableBuilder.setDescription(mDescription);
            }

            FirebaseAppIndex.getInstance(mContext).update(indexableBuilder.build());

            FirebaseUserActions.getInstance(mContext).start(getAction());
        }

    }

    public void endIndexing() {
        if (!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mUrl)) {
            FirebaseUserActions.getInstance(mContext).end(getAction());
        }
    }

    /**
     * Builds a new view action on each call from the stored title and URL; end matches start
     * because both use these fields.
     */
    public Action getAction() {
        return Actions.newView(mTitle, mUrl);
    }
}
