/*
 * Looks up RegisterActivity's text fields, their TextInputLayouts, the progress bar and two
 * clickable views, and stores them in the activity's fields. Clicks on the login text and the
 * accept button go to the activity's onViewClicked. Each lookup throws with the field's name when
 * the id is missing or the view has a different type. Only the two clickable views are kept here,
 * because unbind must detach their listeners. unbind also nulls all eleven activity fields, and it
 * can run only once.
 */
package pl.zennero.lookover.screens.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.byoutline.secretsauce.views.CustomFontEditText;
import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.zennero.lookover.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View loginButtonView;

  private View registerAcceptButtonView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the decor view, so setContentView must have run first or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.username_edit_text, "field 'usernameEditText'", CustomFontEditText.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType. The untyped
    // view is still needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", CustomFontTextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler, so the view passed in is the only thing
        // telling login_button and register_accept_button apart.
        target.onViewClicked(p0);
      }
    });
    target.registerProgressBar = Utils.findRequiredViewAsType(source, R.id.register_progress_bar, "field 'registerProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.register_accept_button, "field 'registerAcceptButton' and method 'onViewClicked'");
    // The accept button must be an ImageButton and loginButton a CustomFontTextView. Changing
    // either widget type in the layout makes castView throw at bind time.
    target.registerAcceptButton = Utils.castView(view, R.id.register_accept_button, "field 'registerAcceptButton'", ImageButton.class);
    registerAcceptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", CustomFontEditText.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'nameEditText'", CustomFontEditText.class);
    target.nameEditTextLayout = Utils.findRequiredViewAsType(source, R.id.name_edit_text_layout, "field 'nameEditTextLayout'", TextInputLayout.class);
    target.surnameEditText = Utils.findRequiredViewAsType(source, R.id.surname_edit_text, "field 'surnameEditText'", CustomFontEditText.class);
    target.surnameEditTextLayout = Utils.findRequiredViewAsType(source, R.id.surname_edit_text_layout, "field 'surnameEditTextLayout'", TextInputLayout.class);
    target.usernameEditTextLayout = Utils.findRequiredViewAsType(source, R.id.username_edit_text_layout, "field 'usernameEditTextLayout'", TextInputLayout.class);
    target.passwordEditTextLayout = Utils.findRequiredViewAsType(source, R.id.password_edit_text_layout, "field 'passwordEditTextLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEditText = null;
    target.loginButton = null;
    target.registerProgressBar = null;
    target.registerAcceptButton = null;
    target.passwordEditText = null;
    target.nameEditText = null;
    target.nameEditTextLayout = null;
    target.surnameEditText = null;
    target.surnameEditTextLayout = null;
    target.usernameEditTextLayout = null;
    target.passwordEditTextLayout = null;

    // Listener removal uses this object's own view references, which are still set after the
    // activity's fields have been nulled.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerAcceptButtonView.setOnClickListener(null);
    registerAcceptButtonView = null;
  }
}
