/*
 * Connects GeneralOptionFragment's annotated fields to views in an inflated layout and later
 * disconnects them. The constructor looks up each view by id and fails with a message naming the
 * field if a view is missing or of the wrong type. It gives the two confirm buttons click
 * listeners that forward to onViewClicked. unbind reverses all of this: it nulls every bound
 * field, removes both listeners, and may run only once per binding.
 */
package pl.zennero.lookover.screens.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.zennero.lookover.R;

public class GeneralOptionFragment_ViewBinding implements Unbinder {
  private GeneralOptionFragment target;

  /**
   * The two button views are held here, apart from the fragment's fields, so unbind can still
   * reach them after it has nulled those fields.
   */
  private View view2131230772;
  private View view2131230771;

  @UiThread
  public GeneralOptionFragment_ViewBinding(final GeneralOptionFragment target, View source) {
    this.target = target;

    View view;
    target.ipConfigEditText = Utils.findRequiredViewAsType(source, R.id.ipConfigEditText, "field 'ipConfigEditText'", EditText.class);
    target.webServiceEditText = Utils.findRequiredViewAsType(source, R.id.webServiceEditText, "field 'webServiceEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_webservice_button, "field 'confirmWebserviceButton' and method 'onViewClicked'");
    target.confirmWebserviceButton = Utils.castView(view, R.id.confirm_webservice_button, "field 'confirmWebserviceButton'", Button.class);
    view2131230772 = view;
    // ButterKnife's debouncing listener passes the click on through doClick; both buttons share
    // the fragment's onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ipConfigInputLayout = Utils.findRequiredViewAsType(source, R.id.ipConfigInputLayout, "field 'ipConfigInputLayout'", TextInputLayout.class);
    target.webServiceInputLayout = Utils.findRequiredViewAsType(source, R.id.webServiceInputLayout, "field 'webServiceInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_license_button, "field 'confirmLicenseButton' and method 'onViewClicked'");
    target.confirmLicenseButton = Utils.castView(view, R.id.confirm_license_button, "field 'confirmLicenseButton'", Button.class);
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.licenseSettingsLayout = Utils.findRequiredViewAsType(source, R.id.licenseSettingsLayout, "field 'licenseSettingsLayout'", LinearLayout.class);
    target.licenseConfigEditText = Utils.findRequiredViewAsType(source, R.id.licenseConfigEditText, "field 'licenseConfigEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralOptionFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipConfigEditText = null;
    target.webServiceEditText = null;
    target.confirmWebserviceButton = null;
    target.ipConfigInputLayout = null;
    target.webServiceInputLayout = null;
    target.confirmLicenseButton = null;
    target.licenseSettingsLayout = null;
    target.licenseConfigEditText = null;

    // Removing the listeners stops the button views from keeping a reference to the fragment
    // through the anonymous listener classes.
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
