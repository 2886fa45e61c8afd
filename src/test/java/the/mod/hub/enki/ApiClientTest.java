/*
 * Robolectric test that sends a request through SettingsStore to ApiStandIn and checks that it
 * arrives over TLS and gets a body holding today's date. It then stops the server and expects the
 * error callback instead. send and the listener communicate only through the answers array.
 */
package the.mod.hub.enki;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Slot 0 holds the last response body and slot 1 the last error message; both stay null until
     * a callback fires.
     */
    final String[] answers = new String[2];

    @Test
    public void requestReachesStandInOverTlsAndFailsWhenStopped() throws Exception {
        short[] t = HistoryLoader.encodedTable();
        ApiStandIn.start();
        send(t);
        ApiStandIn.server.takeRequest();
        assertNotNull(ApiStandIn.server.takeRequest().getHandshake());
        assertTrue(ApiStandIn.dates().equals(answers[0]));
        assertTrue(answers[0].contains(new SimpleDateFormat(ApiStandIn.d(t, 4, 10, 1685), Locale.getDefault()).format(new Date())));
        assertNull(answers[1]);
        ApiStandIn.stop();
        // Cleared so the wait loop in send ends on the new error rather than on the earlier
        // success.
        answers[0] = null;
        send(t);
        assertNotNull(answers[1]);
        assertNull(answers[0]);
    }

    void send(short[] t) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsStore store = new SettingsStore(activity);
        HashMap<String, Object> params = new HashMap<>();
        params.put(ApiStandIn.d(t, 109, 6, 505), ApiStandIn.d(t, 115, 13, 2762));
        store.update(params, 0);
        store.request(ApiStandIn.d(t, 140, 4, 3040), ApiStandIn.d(t, 144, 35, 3163), "tag", new RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> headers) {
                answers[0] = response;
            }

            @Override
            public void onErrorResponse(String tag, String message) {
                // String.valueOf turns a null message into the text null, so an error that carries
                // no message still fills the slot.
                answers[1] = String.valueOf(message);
            }
        });
        // Polls up to 1000 times at 10 ms, running main-looper tasks each time so that posted
        // callbacks fire.
        for (int i = 0; i < 1000 && answers[0] == null && answers[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
