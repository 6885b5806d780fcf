package pl.zennero.messenger.baseActivities;

import android.app.ProgressDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import pl.zennero.messenger.messages.Messenger;

/**
 * Activity that shows the Messenger's messages while started: snackbars in the container view
 * and one progress dialog. It listens on getBus() between onStart and onStop; a progress dialog
 * still open at onStop is dismissed.
 */
public abstract class MessengerFragmentActivity extends AppCompatActivity {

    // Otto looks for @Subscribe methods only on the registered object's own class.
    private final MessageSubscriber messageSubscriber = new MessageSubscriber();
    private ProgressDialog progressDialog;

    /**
     * Colour resource id of the snackbar background.
     */
    public abstract int getSnackbarcolor();

    public abstract Bus getBus();

    /**
     * Id of the view the snackbar is shown from.
     */
    public abstract int getContainerId();

    @Override
    protected void onStart() {
        super.onStart();
        getBus().register(messageSubscriber);
    }

    @Override
    protected void onStop() {
        getBus().unregister(messageSubscriber);
        closeProgressDialog();
        super.onStop();
    }

    private void showSnackbar(String message) {
        final Snackbar snackbar = Snackbar.make(findViewById(getContainerId()), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, getSnackbarcolor()));
        snackbar.show();
    }

    private void openProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    private void updateProgressDialogMessage(String message) {
        if (progressDialog != null) {
            progressDialog.setMessage(message);
        }
    }

    private void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private class MessageSubscriber {

        @Subscribe
        public void onShowSnackbar(Messenger.ShowSnackbarEvent event) {
            showSnackbar(event.getMessage());
        }

        @Subscribe
        public void onOpenProgressDialog(Messenger.OpenProgressDialogEvent event) {
            openProgressDialog(event.getMessage());
        }

        @Subscribe
        public void onUpdateProgressDialog(Messenger.UpdateProgressDialogEvent event) {
            updateProgressDialogMessage(event.getMessage());
        }

        @Subscribe
        public void onCloseProgressDialog(Messenger.CloseProgressDialogEvent event) {
            closeProgressDialog();
        }
    }
}
