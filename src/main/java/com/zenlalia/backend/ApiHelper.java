package com.zenlalia.backend;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.utils.LanguageUtils;
import com.zenlalia.preferences.AdvertisingIdPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import at.norvatix.networking.apiclient.BackendUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Static access to the XML backend for code that is not injected, and the parameters every
 * request to it starts from.
 */
public final class ApiHelper {

    /**
     * The XML backend. BackendUrl moves it to another server when its setting is given.
     */
    public static final String BASE_URL = "https://www.farm-market.example/gebrauchte/iphone/gmmapp/apiv1/backend/";

    /**
     * The same app version, build number and client id go out with the JSON and chat requests.
     */
    public static final String APP_VERSION = "V4.5.38";
    public static final String BUILD_NO = "2142";
    public static final String CLIENT_ID = "1";

    private static ApiMethods sApiMethods;

    private ApiHelper() {
        /* Cannot be instantiated */
    }

    /**
     * Built once, on first use, like the injected instance: calls run asynchronously on OkHttp's
     * threads (callers rarely add subscribeOn) and XML elements the entities don't declare are
     * ignored.
     */
    public static synchronized ApiMethods getZenlaliaApi() {
        if (sApiMethods == null) {
            OkHttpClient okHttp = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(50, TimeUnit.SECONDS)
                    .build();
            sApiMethods = new Retrofit.Builder()
                    .baseUrl(BackendUrl.resolve(BASE_URL))
                    .client(okHttp)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .addConverterFactory(SimpleXmlConverterFactory.createNonStrict())
                    .build()
                    .create(ApiMethods.class);
        }
        return sApiMethods;
    }

    /**
     * A new mutable map per call with language, build number, app version, client id and
     * advertising id (empty when none is known). Putting null into it removes the key, so
     * requests may put unset values (for example a guest's credentials) and they are not sent.
     */
    public static Map<String, String> getDefaultRequestParams() {
        Map<String, String> params = new RequestParams();
        params.put(AppConstants.PARAM_LANG, LanguageUtils.getLanguageCode());
        params.put("buildNo", BUILD_NO);
        params.put("appVersion", APP_VERSION);
        params.put("clientId", CLIENT_ID);
        params.put("advertisingId", readAdvertisingId());
        return params;
    }

    /**
     * The defaults plus the currency of the device's locale.
     */
    public static Map<String, String> getDefaultRequestParamsWithCurrency() {
        Map<String, String> params = getDefaultRequestParams();
        params.put("currency", LanguageUtils.getCurrencyString());
        return params;
    }

    private static String readAdvertisingId() {
        ZenlaliaApplication app = ZenlaliaApplication.get();
        String advertisingId = app != null ? AdvertisingIdPreferences.readAdvertisingIDReal(app) : null;
        return advertisingId != null ? advertisingId : "";
    }

    /**
     * Retrofit refuses null values in a field map, so a null value is not stored: it removes the
     * key instead.
     */
    private static final class RequestParams extends HashMap<String, String> {

        @Override
        public String put(String key, String value) {
            if (value == null) {
                return remove(key);
            }
            return super.put(key, value);
        }

        @Override
        public void putAll(Map<? extends String, ? extends String> map) {
            for (Map.Entry<? extends String, ? extends String> entry : map.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }
}
