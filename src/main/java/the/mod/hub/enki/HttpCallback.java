/*
 * Bridges OkHttp's background callback to the UI thread. A failure is wrapped in a
 * FailureNotifier. A success first has its body read and then goes to a HeaderCopyTask. Both are
 * posted through the stored activity's runOnUiThread, together with the listener and tag.
 */
package the.mod.hub.enki;

import android.app.Activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands a request's outcome to its listener on the activity's UI thread.
 */
class HttpCallback implements Callback {
    private final Activity activity;
    private final RequestListener listener;
    private final String tag;

    HttpCallback(Activity activity, RequestListener listener, String tag) {
        this.activity = activity;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The listener runs later on the UI thread, not inside this OkHttp callback.
        activity.runOnUiThread(new FailureNotifier(this, listener, tag, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() blocks, consumes the body and closes it, so the body is read here once, off the
        // UI thread. An IOException while reading propagates out of this method instead of
        // reaching the listener.
        String body = response.body().string();
        activity.runOnUiThread(new HeaderCopyTask(this, response, listener, body, tag));
    }
}
