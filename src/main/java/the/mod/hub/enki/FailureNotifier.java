/*
 * Runnable that carries a failed request's listener, message and IOException from HttpCallback.
 * When run, it passes the listener, the message and the text ResourceHelper derives from the
 * exception to UiBridge.notifyFailure.
 */
package the.mod.hub.enki;

import java.io.IOException;

class FailureNotifier implements Runnable {
    final HttpCallback outer;
    private final String message;
    private final IOException exception;
    private final RequestListener listener;

    FailureNotifier(HttpCallback outer, RequestListener listener, String msg, IOException e) {
        this.outer = outer;
        this.listener = listener;
        this.message = msg;
        this.exception = e;
    }

    public static String messageOf(Object o) {
        return AppUtils.guard() >= 0 ? ((FailureNotifier) o).message : null;
    }

    public static RequestListener listenerOf(Object o) {
        return StringDecoder.guard() >= 0 ? ((FailureNotifier) o).listener : null;
    }

    public static IOException exceptionOf(Object o) {
        return StringDecryptor.guard() >= 0 ? ((FailureNotifier) o).exception : null;
    }

    @Override
    public void run() {
        // Each field is read through its static accessor, which yields null instead when its guard
        // check fails.
        UiBridge.notifyFailure(listenerOf(this), messageOf(this),
                ResourceHelper.messageOf(exceptionOf(this)));
    }
}
