/*
 * Builds paged watchlist parameters from the currency-aware default map, adding limit, start and
 * the user's credentials. WatchlistOffersRequest extends this class and reuses getParams
 * unchanged.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class WatchlistBaseRequest {

    /**
     * Both paging values default to 0 and are always sent, so with no setter call the request
     * carries "limit"="0" and "start"="0".
     */
    private int mLimit;
    private int mStart;
    private String mEmail;
    private String mPassword;
    private String mLang;

    public Map<String, String> getParams() {
        // Unlike the other requests here, this one starts from
        // getDefaultRequestParamsWithCurrency.
        Map<String, String> params = ApiHelper.getDefaultRequestParamsWithCurrency();

        params.put("limit", Integer.toString(mLimit));
        params.put("start", Integer.toString(mStart));
        params.put("userEmail", mEmail);
        params.put("userPass", mPassword);

        return params;
    }

    public String getLang() {
        return mLang;
    }

    public void setLang(String lang) {
        mLang = lang;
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

    public int getStart() {
        return mStart;
    }

    public void setStart(int start) {
        mStart = start;
    }

    public int getLimit() {
        return mLimit;
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }
}
