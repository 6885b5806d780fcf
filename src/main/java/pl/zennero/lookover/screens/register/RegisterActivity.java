/*
 * Registration screen that collects username, password, name and surname and passes them to
 * RegisterPresenter. The presenter calls back into registerSuccess, registerFailure, clearErrors
 * and enableButtons. It is attached in onStart and detached in onStop, so replies that arrive
 * while the screen is stopped are dropped by the presenter. A successful registration saves the
 * user, finishes this activity and opens the main screen; a failed one keeps the user here and
 * shows a snackbar.
 */
package pl.zennero.lookover.screens.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.byoutline.secretsauce.views.CustomFontEditText;
import com.byoutline.secretsauce.views.CustomFontTextView;

import javax.inject.Inject;

import pl.zennero.androidwidgets.CustomActivities.TransitionAnimationActivity;
import pl.zennero.animator.ScaleAnimations;
import pl.zennero.items.User;
import pl.zennero.lookover.App;
import pl.zennero.lookover.R;
import pl.zennero.lookover.screens.main.MainActivity;

public class RegisterActivity extends TransitionAnimationActivity {

  @BindView(R.id.username_edit_text)
  CustomFontEditText usernameEditText;

  @BindView(R.id.login_button)
  CustomFontTextView loginButton;


  @BindView(R.id.register_progress_bar)
  ProgressBar registerProgressBar;

  /**
   * Set by App.component.inject in onCreate; onStart relies on it already being non-null.
   */
  @Inject
  RegisterPresenter presenter;
  @BindView(R.id.register_accept_button)
  ImageButton registerAcceptButton;
  @BindView(R.id.password_edit_text)
  CustomFontEditText passwordEditText;
  @BindView(R.id.name_edit_text)
  CustomFontEditText nameEditText;
  @BindView(R.id.name_edit_text_layout)
  TextInputLayout nameEditTextLayout;
  @BindView(R.id.surname_edit_text)
  CustomFontEditText surnameEditText;
  @BindView(R.id.surname_edit_text_layout)
  TextInputLayout surnameEditTextLayout;
  @BindView(R.id.username_edit_text_layout)
  TextInputLayout usernameEditTextLayout;
  @BindView(R.id.password_edit_text_layout)
  TextInputLayout passwordEditTextLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    // Must run after setContentView so the bound views exist in the inflated layout.
    ButterKnife.bind(this);
    App.component.inject(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.onAttach(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    presenter.onStop();
  }

  /**
   * Called by the presenter after the register request succeeds. If the user's login equals
   * "error", the error is shown on the username field and the user stays here. Any other login is
   * saved through the presenter, this activity finishes and MainActivity starts.
   */
  public void registerSuccess(User user) {
    if (user.getLogin().equals("error")) {
      usernameEditTextLayout.setError(getString(R.string.login_error));
    } else {
      clearErrors();
      presenter.saveUser(user);
      // Because finish comes before startActivity, pressing back on the main screen does not
      // return to registration.
      finish();
      Intent resultIntent = new Intent(this, MainActivity.class);
      startActivity(resultIntent);
    }
  }

  /**
   * Called when the register request fails; the snackbar is anchored to the username field and
   * given the snackbarColor background before it is shown.
   */
  public void registerFailure() {
    Snackbar s = Snackbar.make(usernameEditText, R.string.server_connection_failure, Snackbar.LENGTH_LONG);
    s.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.snackbarColor));
    s.show();

  }

  /**
   * Only the username layout's error is cleared, since that is the only layout this class ever
   * gives an error.
   */
  public void clearErrors() {
    usernameEditTextLayout.setError(null);
  }

  @OnClick({R.id.login_button, R.id.register_accept_button})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.login_button:
        // Going back to login is done with onBackPressed from the click callback, which returns to
        // whichever screen started this one.
        ScaleAnimations.click(loginButton, 300, () -> onBackPressed());
        break;
      case R.id.register_accept_button:
        // The four fields are read inside the callback, so the values sent are those present when
        // the callback runs.
        ScaleAnimations.click(registerAcceptButton, 300, () -> presenter.tryToRegister(usernameEditText.getText().toString(), passwordEditText.getText().toString(), nameEditText.getText().toString(), surnameEditText.getText().toString()));
        break;
    }
  }

  /**
   * With enable false, the accept button is swapped for the progress bar and both buttons are
   * disabled, so no second request or navigation can start while one is pending. With enable true,
   * the swap is undone.
   */
  public void enableButtons(boolean enable) {

    if (enable) {
      registerAcceptButton.setVisibility(View.VISIBLE);
      registerProgressBar.setVisibility(View.GONE);
    } else {
      registerAcceptButton.setVisibility(View.GONE);
      registerProgressBar.setVisibility(View.VISIBLE);
    }
    registerAcceptButton.setEnabled(enable);
    loginButton.setEnabled(enable);
  }
}
