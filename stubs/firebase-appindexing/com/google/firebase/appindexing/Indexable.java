// Stand-in for com.google.firebase.appindexing.Indexable of firebase-appindexing, which no registry
// serves: a page of the app (name, url, description) built from its Builder's fields.
package com.google.firebase.appindexing;

public final class Indexable {

    private final String mName;
    private final String mUrl;
    private final String mDescription;

    private Indexable(Builder builder) {
        mName = builder.mName;
        mUrl = builder.mUrl;
        mDescription = builder.mDescription;
    }

    public String getName() {
        return mName;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getDescription() {
        return mDescription;
    }

    @Override
    public String toString() {
        return "Indexable{name=" + mName + ", url=" + mUrl + ", description=" + mDescription + "}";
    }

    public static final class Builder {
        private String mName;
        private String mUrl;
        private String mDescription;

        public Builder() {
        }

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder setDescription(String description) {
            mDescription = description;
            return this;
        }

        /** The name and the url are required. */
        public Indexable build() {
            if (mName == null || mName.isEmpty()) {
                throw new IllegalStateException("Indexable needs a name");
            }
            if (mUrl == null || mUrl.isEmpty()) {
                throw new IllegalStateException("Indexable needs a url");
            }
            return new Indexable(this);
        }
    }
}
