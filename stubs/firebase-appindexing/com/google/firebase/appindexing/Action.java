// Stand-in for com.google.firebase.appindexing.Action of firebase-appindexing, which no registry
// serves: a user action (type, object name, object url), made by builders.Actions.
package com.google.firebase.appindexing;

public final class Action {

    private final String mType;
    private final String mName;
    private final String mUrl;

    /** Stand-in only: used by builders.Actions. */
    public Action(String type, String name, String url) {
        mType = type;
        mName = name;
        mUrl = url;
    }

    public String getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Action)) {
            return false;
        }
        Action that = (Action) other;
        return equal(mType, that.mType) && equal(mName, that.mName) && equal(mUrl, that.mUrl);
    }

    @Override
    public int hashCode() {
        int result = mType != null ? mType.hashCode() : 0;
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        return 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public String toString() {
        return "Action{type=" + mType + ", name=" + mName + ", url=" + mUrl + "}";
    }
}
