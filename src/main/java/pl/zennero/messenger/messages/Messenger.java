/*
 * Turns each call into an event object and posts it on the injected Otto bus. Subscribers pick
 * events up by parameter type. If no subscriber for a type is registered, nothing is shown. The
 * four event classes carry at most the message text.
 */
package pl.zennero.messenger.messages;

import android.util.Log;

import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Posts user-facing messages on the bus; a registered MessengerFragmentActivity shows them. The
 * bus enforces the main thread, so every method must be called on the main thread.
 */
public class Messenger {

    private static final String TAG = "Messenger";

    private final Bus bus;

    @Inject
    public Messenger(Bus bus) {
        this.bus = bus;
    }

    /**
     * Writes a debug line to the log.
     */
    public static void print(String message) {
        // String.valueOf turns a null message into the text "null" instead of passing null to
        // Log.d.
        Log.d(TAG, String.valueOf(message));
    }

    public void showSnackbar(String message) {
        // Otto dispatches on the posting thread, so the event reaches a registered subscriber
        // without waiting for a later looper pass.
        bus.post(new ShowSnackbarEvent(message));
    }

    public void openProgressDialog(String message) {
        bus.post(new OpenProgressDialogEvent(message));
    }

    public void updateProgressDialogMessage(String message) {
        bus.post(new UpdateProgressDialogEvent(message));
    }

    public void closeProgressDialog() {
        bus.post(new CloseProgressDialogEvent());
    }

    /**
     * Subscribers choose events by parameter type, so each action has its own class even though
     * three of them hold only a message.
     */
    public static class ShowSnackbarEvent {
        private final String message;

        public ShowSnackbarEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class OpenProgressDialogEvent {
        private final String message;

        public OpenProgressDialogEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class UpdateProgressDialogEvent {
        private final String message;

        public UpdateProgressDialogEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Carries no data, because closing the dialog needs no text.
     */
    public static class CloseProgressDialogEvent {
    }
}
