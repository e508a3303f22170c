// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.internal;

import android.os.Handler;
import android.os.Looper;

import com.sendbird.android.exception.SendbirdException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP+JSON link to the chat service (stubs/backend/.../chat/ChatService.java, which documents the
 * protocol). Requests run one after another on a single background thread; results come back on
 * the main looper. While connected, a second thread long-polls /v1/events and hands each event to
 * the main looper.
 */
public final class Api {

    public interface Callback {
        void onResult(JSONObject result, SendbirdException e);
    }

    public interface EventListener {
        void onEvent(JSONObject event);
    }

    /** The system property holding the chat service's base URL. */
    public static final String URL_PROPERTY = "zenlalia.chat.url";

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sendbird-api");
        t.setDaemon(true);
        return t;
    });
    private static OkHttpClient client;

    /** Set by connect, kept until the next connect. */
    private static volatile String baseUrl;
    /** The session of the connected user; null when not connected. Written on the main thread. */
    private static volatile String sessionKey;

    private static Thread eventThread;
    private static volatile Call eventCall;

    private Api() {
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    public static void setSessionKey(String key) {
        sessionKey = key;
    }

    /** Reads the base URL from the system property; false if it is not set. */
    public static boolean configure() {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) return false;
        url = url.trim();
        while (url.endsWith("/")) url = url.substring(0, url.length() - 1);
        baseUrl = url;
        return true;
    }

    /** Runs the task now if on the main thread, else posts it there. */
    public static void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else MAIN.post(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static String encode(String pathPart) {
        try {
            return URLEncoder.encode(pathPart, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request in the current session; fails with ERR_CONNECTION_REQUIRED when not connected. */
    public static void call(String method, String path, JSONObject body, Callback callback) {
        String key = sessionKey;
        if (key == null) {
            MAIN.post(() -> callback.onResult(null, new SendbirdException("Connection required.",
                    SendbirdException.ERR_CONNECTION_REQUIRED)));
            return;
        }
        call(method, path, body, key, callback);
    }

    /** A request with the given session key (null for connect). */
    public static void call(String method, String path, JSONObject body, String key, Callback callback) {
        EXECUTOR.execute(() -> {
            JSONObject result = null;
            SendbirdException error = null;
            try {
                result = execute(method, path, body, key, client(), null);
            } catch (SendbirdException e) {
                error = e;
            }
            JSONObject r = result;
            SendbirdException e = error;
            MAIN.post(() -> callback.onResult(r, e));
        });
    }

    /** Starts the event long poll of this session after the given sequence number. */
    public static synchronized void startEvents(String key, long afterSeq, EventListener listener) {
        stopEvents();
        OkHttpClient longPoll = client().newBuilder().readTimeout(60, TimeUnit.SECONDS).build();
        Thread thread = new Thread(() -> {
            long after = afterSeq;
            while (!Thread.currentThread().isInterrupted() && key.equals(sessionKey)) {
                try {
                    JSONObject r = execute("GET", "/v1/events?after=" + after + "&wait=25", null, key, longPoll,
                            call -> eventCall = call);
                    JSONArray events = r.optJSONArray("events");
                    after = r.optLong("last_seq", after);
                    for (int i = 0; events != null && i < events.length(); i++) {
                        JSONObject event = events.optJSONObject(i);
                        MAIN.post(() -> {
                            if (key.equals(sessionKey)) listener.onEvent(event);
                        });
                    }
                } catch (SendbirdException e) {
                    if (e.getCode() == 400310 || Thread.currentThread().isInterrupted()) break;
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException ie) {
                        break;
                    }
                }
            }
        }, "sendbird-events");
        thread.setDaemon(true);
        eventThread = thread;
        thread.start();
    }

    public static synchronized void stopEvents() {
        if (eventThread != null) {
            eventThread.interrupt();
            eventThread = null;
        }
        Call call = eventCall;
        if (call != null) call.cancel();
    }

    private interface CallSink {
        void started(Call call);
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private static JSONObject execute(String method, String path, JSONObject body, String key,
            OkHttpClient http, CallSink sink) throws SendbirdException {
        String base = baseUrl;
        if (base == null) {
            throw new SendbirdException("Chat service unreachable: " + URL_PROPERTY + " is not set.",
                    SendbirdException.ERR_NETWORK);
        }
        Request.Builder request = new Request.Builder().url(base + path);
        if (key != null) request.header("Session-Key", key);
        if (method.equals("GET")) {
            request.get();
        } else {
            request.method(method, RequestBody.create(body == null ? "{}" : body.toString(), JSON));
        }
        Call call = http.newCall(request.build());
        if (sink != null) sink.started(call);
        try (Response response = call.execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            JSONObject json = new JSONObject(text);
            if (json.optBoolean("error")) {
                throw new SendbirdException(json.optString("message"), json.optInt("code", SendbirdException.ERR_REQUEST_FAILED));
            }
            return json;
        } catch (IOException e) {
            throw new SendbirdException("Chat service unreachable: " + e.getMessage(), SendbirdException.ERR_NETWORK);
        } catch (JSONException e) {
            throw new SendbirdException("Malformed response: " + e.getMessage(), SendbirdException.ERR_MALFORMED_DATA);
        }
    }
}
