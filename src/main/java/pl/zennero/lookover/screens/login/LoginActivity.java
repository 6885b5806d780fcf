/*
 * Login screen. On start the presenter checks for saved credentials and either shows the form or
 * logs in by itself. The login button passes the typed text to the presenter after a click
 * animation. The presenter switches the loading views and progress dialog and then calls
 * logInSuccess or logInFailure. An accepted user is saved and leads to MenuActivity, and the
 * register button opens RegisterActivity.
 */
package pl.zennero.lookover.screens.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.byoutline.secretsauce.views.CustomFontEditText;

import eightbitlab.com.blurview.RenderScriptBlur;

import javax.inject.Inject;

import pl.zennero.androidwidgets.BlurView.BlurView;
import pl.zennero.androidwidgets.CustomActivities.TransitionAnimationActivity;
import pl.zennero.animator.ScaleAnimations;
import pl.zennero.items.User;
import pl.zennero.lookover.App;
import pl.zennero.lookover.R;
import pl.zennero.lookover.screens.menu.MenuActivity;
import pl.zennero.lookover.screens.register.RegisterActivity;

public class LoginActivity extends TransitionAnimationActivity {
    @Inject
    LoginPresenter presenter;

    @BindView(R.id.username_edit_text)
    CustomFontEditText usernameEditText;

    @BindView(R.id.username_edit_text_layout)
    TextInputLayout usernameEditTextLayout;

    @BindView(R.id.password_edit_text)
    CustomFontEditText passwordEditText;

    @BindView(R.id.password_edit_text_layout)
    TextInputLayout passwordEditTextLayout;

    @BindView(R.id.login_accept_button)
    ImageButton loginAcceptButton;

    @BindView(R.id.loadedLoginView)
    LinearLayout loadedLoginView;

    @BindView(R.id.loadingLoginView)
    FrameLayout loadingLoginView;

    @BindView(R.id.blur_view)
    BlurView blurView;

    @BindView(R.id.root_view)
    FrameLayout rootView;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views are bound before setUpBlurr uses blurView and rootView, and injection comes before
        // onStart needs the presenter.
        ButterKnife.bind(this);
        App.component.inject(this);
        setUpBlurr();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching first is needed because checkForLoggedUser calls back into this activity,
        // either through enableButtons or through a full login.
        presenter.onAttach(this);
        presenter.checkForLoggedUser();
    }

    /**
     * Blurs the rootView content at radius 5, using the window background so transparent areas
     * blur correctly.
     */
    private void setUpBlurr() {
        final View decorView = getWindow().getDecorView();

        final Drawable windowBackground = decorView.getBackground();

        blurView.setupWith(rootView)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(this))
                .blurRadius(5f);
        blurView.setBlurEnabled(true);
    }

    @Override
    protected void onStop() {
        // The dialog is dismissed before stopping, and presenter.onStop drops the activity so that
        // late login callbacks skip the UI.
        hideProgressDialog();
        super.onStop();
        presenter.onStop();
    }


    @OnClick({R.id.login_accept_button, R.id.register_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_accept_button:
                ScaleAnimations.click(loginAcceptButton, 300, new Runnable() {
                    @Override
                    public void run() {
                        presenter.tryToLogIn(usernameEditText.getText().toString(), passwordEditText.getText().toString());
                    }
                });
                break;
            case R.id.register_button:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    public void logInSuccess(User user) {
        // The literal "error" in login or password decides which field shows an error. Login is
        // checked first, so if both are "error" only the username error appears.
        if (user.getLogin().equals("error")) {
            usernameEditTextLayout.setError(getString(R.string.wrong_login));
        } else if (user.getPassword().equals("error")) {
            usernameEditTextLayout.setError(null);
            passwordEditTextLayout.setError(getString(R.string.wrong_password));
        } else {
            // Saved credentials let checkForLoggedUser log in again on the next start, and finish
            // removes this screen from the back stack.
            clearErrors();
            presenter.saveUser(user);
            Intent intent = new Intent(this, MenuActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public void logInFailure() {
        Snackbar snackbar = Snackbar.make(usernameEditText, R.string.login_error, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.snackbarColor));
        snackbar.show();
    }

    public void clearErrors() {
        usernameEditTextLayout.setError(null);
        passwordEditTextLayout.setError(null);
    }

    /**
     * false hides the form and the button and shows the loading view; true does the reverse.
     */
    public void enableButtons(boolean enable) {
        if (enable) {
            loadedLoginView.setVisibility(View.VISIBLE);
            loadingLoginView.setVisibility(View.GONE);
            loginAcceptButton.setVisibility(View.VISIBLE);
        } else {
            loadingLoginView.setVisibility(View.VISIBLE);
            loadedLoginView.setVisibility(View.GONE);
            loginAcceptButton.setVisibility(View.GONE);
        }
        loginAcceptButton.setEnabled(enable);

    }

    /**
     * A new dialog is made on each call, and it cannot be cancelled, so it stays until
     * hideProgressDialog.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Proszę czekać...");
        progressDialog.setCancelable(false);
        progressDialog.setInverseBackgroundForced(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // The null check covers onStop before any login has shown a dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
