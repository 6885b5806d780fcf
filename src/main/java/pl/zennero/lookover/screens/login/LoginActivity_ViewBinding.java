/*
 * ButterKnife binding for LoginActivity. It finds each annotated view by id under a source view
 * and assigns it to the activity's fields. It also connects the login and register views to
 * onViewClicked. A missing id or wrong view type makes the lookup throw, and the message names the
 * field or method. unbind clears the fields and listeners, and it can run only once.
 */
package pl.zennero.lookover.screens.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.byoutline.secretsauce.views.CustomFontEditText;

import pl.zennero.androidwidgets.BlurView.BlurView;
import pl.zennero.lookover.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginAcceptButtonView;

  private View registerButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Using the window decor view as the root means the ids are looked up across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.username_edit_text, "field 'usernameEditText'", CustomFontEditText.class);
    target.usernameEditTextLayout = Utils.findRequiredViewAsType(source, R.id.username_edit_text_layout, "field 'usernameEditTextLayout'", TextInputLayout.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", CustomFontEditText.class);
    target.passwordEditTextLayout = Utils.findRequiredViewAsType(source, R.id.password_edit_text_layout, "field 'passwordEditTextLayout'", TextInputLayout.class);
    // The login button is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.login_accept_button, "field 'loginAcceptButton' and method 'onViewClicked'");
    target.loginAcceptButton = Utils.castView(view, R.id.login_accept_button, "field 'loginAcceptButton'", ImageButton.class);
    loginAcceptButtonView = view;
    // The debouncing listener drops repeated clicks that come before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register button has only a click handler and no field, but its view is kept so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.register_button, "method 'onViewClicked'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadedLoginView = Utils.findRequiredViewAsType(source, R.id.loadedLoginView, "field 'loadedLoginView'", LinearLayout.class);
    target.loadingLoginView = Utils.findRequiredViewAsType(source, R.id.loadingLoginView, "field 'loadingLoginView'", FrameLayout.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'blurView'", BlurView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEditText = null;
    target.usernameEditTextLayout = null;
    target.passwordEditText = null;
    target.passwordEditTextLayout = null;
    target.loginAcceptButton = null;
    target.loadedLoginView = null;
    target.loadingLoginView = null;
    target.blurView = null;
    target.rootView = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listener classes.
    loginAcceptButtonView.setOnClickListener(null);
    loginAcceptButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
