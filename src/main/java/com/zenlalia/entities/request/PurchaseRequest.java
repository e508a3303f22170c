package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

/**
 * Reports a store purchase (product id, purchase token, price as shown) so the backend credits it,
 * and applies it to the given classified when there is one.
 */
public class PurchaseRequest implements BaseRequestItem {

    private String mSkuID;
    private String mToken;
    private String mPrice;
    private String mUserEmail;
    private String mUserPassword;
    private long mClassifiedID;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("skuId", mSkuID);
        params.put("token", mToken);
        params.put("price", mPrice);
        params.put("userEmail", mUserEmail);
        params.put("userPass", mUserPassword);
        // Only a positive id names a classified; 0 buys credit only.
        if (mClassifiedID > 0) {
            params.put("classifiedId", Long.toString(mClassifiedID));
        }
        return params;
    }

    public String getSkuID() {
        return mSkuID;
    }

    public void setSkuID(String skuID) {
        mSkuID = skuID;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String userEmail) {
        mUserEmail = userEmail;
    }

    public String getUserPassword() {
        return mUserPassword;
    }

    public void setUserPassword(String userPassword) {
        mUserPassword = userPassword;
    }

    public long getClassifiedID() {
        return mClassifiedID;
    }

    public void setClassifiedID(long classifiedID) {
        mClassifiedID = classifiedID;
    }
}
