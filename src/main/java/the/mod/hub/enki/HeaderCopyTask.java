/*
 * Copies the header names and values of an OkHttp response into a HashMap and, when run, hands the
 * map with the request URL and tag to a listener. Fields are read through static accessors, each
 * of which returns null unless a state value from another class passes its check.
 */
package the.mod.hub.enki;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Response;

class HeaderCopyTask implements Runnable {
    /**
     * Encoded default, decoded at copy time to stand in for any header whose lookup returns null.
     */
    private static final short[] defaultValues = {1723, 1696, 1721, 1721};

    private final String tag;

    private final String url;

    private final RequestListener listener;

    private final Response response;

    final HttpCallback owner;

    HeaderCopyTask(HttpCallback owner, Response response, RequestListener listener, String url, String tag) {
        this.owner = owner;
        this.response = response;
        this.listener = listener;
        this.url = url;
        this.tag = tag;
    }

    @Override
    public void run() {
        Headers h = getHeaders(getResponse(this));
        HashMap<String, String> heads = new HashMap<>();
        // Walks each distinct header name once, so a repeated header gives one map entry holding
        // the last value that Headers.get returns.
        Iterator<String> i = StringDecryptor.iterator(headerNames(h));
        while (AppUtils.hasNext(i)) {
            String key = (String)ResourceHelper.next(i);
            // The value is looked up twice, once for the null check and once for the put.
            AppUtils.put(heads, key, headerValue(h, key) != null ? headerValue(h, key) : ResourceHelper.decode(defaultValues, 0, 4, 1749));
        }
        // The listener gets the map only after every name has been copied.
        StringDecryptor.notifyHeaders(getListener(this), getUrl(this), getTag(this), heads);
    }

    // Each accessor yields its value only when the given state check passes, otherwise null.
    public static Headers getHeaders(Object resp)  {
        return UiBridge.getState() <= 0 ? ((Response)resp).headers() : null;
    }

    public static Response getResponse(Object task)  {
        // This check is stricter than the one in getHeaders: a state of exactly zero gives null
        // here, while getHeaders still accepts zero.
        return UiBridge.getState() < 0 ? ((HeaderCopyTask)task).response : null;
    }

    public static short[] getDefaultValues()  {
        return StringDecoder.getState() >= 0 ? defaultValues : null;
    }

    public static String getUrl(Object task)  {
        return AppUtils.getState() > 0 ? ((HeaderCopyTask)task).url : null;
    }

    public static RequestListener getListener(Object task)  {
        return StringDecryptor.getState() > 0 ? ((HeaderCopyTask)task).listener : null;
    }

    public static String getTag(Object task)  {
        return UiBridge.getState() < 0 ? ((HeaderCopyTask)task).tag : null;
    }

    public static Set headerNames(Object headers)  {
        return AppUtils.getState() >= 0 ? ((Headers)headers).names() : null;
    }

    public static String headerValue(Object headers, Object name) {
        return AppUtils.getState() >= 0 ? ((Headers)headers).get((String)name) : null;
    }
}
