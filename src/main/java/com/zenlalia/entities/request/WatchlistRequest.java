/*
 * Builds the parameters for a watchlist request about one item: the default map plus the user's
 * credentials, the item ID and a type code.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class WatchlistRequest implements BaseRequestItem {

    /**
     * Type codes sent as "type". setType accepts any int, so these are the expected values; for
     * example, TYPE_CLASSIFIEDS goes out as "type"="2".
     */
    public static final int TYPE_GMM = 1,
            TYPE_CLASSIFIEDS = 2,
            TYPE_FIRM = 3;

    private String mEmail;
    private String mPassword;
    private long mItemID;
    private int mType;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();

        params.put("userEmail", mEmail);
        params.put("userPass", mPassword);
        params.put("itemId", Long.toString(mItemID));
        // The item ID and type are always sent. Left unset, both go out as "0", which matches none
        // of the type codes.
        params.put("type", Integer.toString(mType));

        return params;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public long getItemID() {
        return mItemID;
    }

    public void setItemID(long itemID) {
        mItemID = itemID;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
