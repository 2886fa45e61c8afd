/*
 * A request callback pair: a reply with headers, or a failure message.
 */
package the.mod.hub.enki;

import java.util.HashMap;

public interface RequestListener {
    void onResponse(String tag, String response, HashMap<String, Object> headers);

    void onErrorResponse(String tag, String message);
}
