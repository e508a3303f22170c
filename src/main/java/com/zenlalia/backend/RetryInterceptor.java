package com.zenlalia.backend;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.classes.utils.AnalyticsManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This is an interceptor, that checks each response if it was successful or not. If a response was not successful, the request is sent
 * again until {@value MAX_TRY_COUNT} tries. If the response was still unsuccessful after these tries, the last response is returned.
 * This means that no exception is thrown, but the response can be evaluated, like it was sent over the first try.
 */
public class RetryInterceptor implements Interceptor {

    private static final String LOGGING = "Logging";
    // 2 Retries (1 Initial + 2 Retries)
    private static final int MAX_TRY_COUNT = 3;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        AnalyticsManager analyticsManager = ZenlaliaApplication.get().getAnalyticsManager();

        boolean responseOK = false;
        int tryCount = 0;
        Response response = null;

        // Only unsuccessful responses are retried. An IOException from proceed leaves the loop at
        // once and propagates without a retry.
        while (!responseOK && tryCount < MAX_TRY_COUNT) {
            if (response != null) {
                response.close();
            }
            response = chain.proceed(request);
            responseOK = response.isSuccessful();
            tryCount++;
        }

        // tryCount - 1 is the number of retries, so 3 tries means 2 retries. A request that
        // succeeds on the first try is not tracked.
        if (tryCount > 1) {
            analyticsManager.trackEvent(LOGGING, "Loading successful", "Request loaded after " + (tryCount - 1) + " retries");
        }
        return response;
    }
}
