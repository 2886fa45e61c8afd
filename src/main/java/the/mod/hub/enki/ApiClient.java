/*
 * Holds one lazily built OkHttpClient whose TLS uses CertTrustManager and AllowAllHostnames, and
 * sends SettingsStore requests through it. send builds the request according to the HTTP method
 * and enqueues it asynchronously. An HttpCallback bound to the store's activity carries the
 * result, so it reaches the RequestListener rather than coming back as a return value.
 */
package the.mod.hub.enki;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.http.HttpMethod;

/**
 * Sends a SettingsStore's request: its params as a query, or as a form body for a method that has
 * one, its extras as headers; the answer goes to an HttpCallback.
 */
class ApiClient {
    private static ApiClient instance;
    private final OkHttpClient client;

    /**
     * Builds the TLS context before the client. A GeneralSecurityException becomes an
     * IllegalStateException, which propagates out of getInstance and leaves instance null, so the
     * next call tries again.
     */
    private ApiClient() {
        CertTrustManager trustManager = new CertTrustManager(this);
        SSLContext context;
        try {
            context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {trustManager}, null);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        client = new OkHttpClient.Builder()
                .sslSocketFactory(context.getSocketFactory(), trustManager)
                .hostnameVerifier(new AllowAllHostnames(this))
                .build();
    }

    /**
     * Synchronized so that concurrent first calls share one client; later calls return it without
     * rebuilding.
     */
    static synchronized ApiClient getInstance() {
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    void send(SettingsStore store, String method, String url, String tag, RequestListener listener) {
        HashMap<String, Object> params = store.getParams();
        Request.Builder request = new Request.Builder();
        // permitsRequestBody is false only for GET and HEAD, so those carry params in the query.
        // Any other method, such as POST, gets a form body even when there are no params.
        if (HttpMethod.permitsRequestBody(method)) {
            FormBody.Builder form = new FormBody.Builder();
            // String.valueOf turns a null value into the text null.
            for (Map.Entry<String, Object> param : params.entrySet()) form.add(param.getKey(), String.valueOf(param.getValue()));
            request.url(url).method(method, form.build());
        } else {
            // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, before
            // anything is sent.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> param : params.entrySet()) query.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            request.url(query.build()).method(method, null);
        }
        // header replaces any earlier value for the same name, so each extra name is sent once.
        for (Map.Entry<String, Object> header : store.getExtras().entrySet()) request.header(header.getKey(), String.valueOf(header.getValue()));
        // Only enqueues the request; the response arrives later on OkHttp's thread and reaches the
        // listener through HttpCallback.
        client.newCall(request.build()).enqueue(new HttpCallback(store.getActivity(), listener, tag));
    }
}
