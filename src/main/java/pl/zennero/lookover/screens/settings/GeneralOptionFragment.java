/*
 * Settings page for the server IP and web-service path, plus a license entry. The presenter is
 * attached in onStart, asked to check login state there, and detached in onStop. The stored IP and
 * path are reloaded into their text fields each time the fragment starts. Confirming the address
 * saves both fields through the presenter and reports the outcome with a snackbar from the
 * injected Messenger.
 */
package pl.zennero.lookover.screens.settings;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import javax.inject.Inject;

import pl.zennero.animator.ScaleAnimations;
import pl.zennero.lookover.App;
import pl.zennero.lookover.R;
import pl.zennero.messenger.messages.Messenger;

public class GeneralOptionFragment extends Fragment {


  @Inject
  GeneralOptionPresenter presenter;

  @Inject
  Messenger messenger;

  @BindView(R.id.confirm_webservice_button)
  Button confirmWebserviceButton;

  @BindView(R.id.ipConfigEditText)
  EditText ipConfigEditText;

  @BindView(R.id.webServiceEditText)
  EditText webServiceEditText;

  @BindView(R.id.ipConfigInputLayout)
  TextInputLayout ipConfigInputLayout;
  @BindView(R.id.webServiceInputLayout)
  TextInputLayout webServiceInputLayout;
  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
   * fields follow the life of the fragment's view rather than the fragment.
   */
  Unbinder unbinder;
  @BindView(R.id.licenseConfigEditText)
  EditText licenseConfigEditText;
  @BindView(R.id.confirm_license_button)
  Button confirmLicenseButton;
  @BindView(R.id.licenseSettingsLayout)
  LinearLayout licenseSettingsLayout;

  boolean ipAdressError = false;
  private boolean pathError;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Injection happens here, before the views are used, and onStart depends on presenter already
    // being set.
    App.component.inject(this);
    View view = inflater.inflate(R.layout.fragment_general_option, container, false);
    unbinder = ButterKnife.bind(this, view);
    setUpTextFields();

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.onAttach(this);
    presenter.checkIfLogged();
    // Runs on every start, so text that was typed but not confirmed is replaced by the stored
    // values when the user comes back.
    refreshFields();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.onStop();
  }

  private void setUpTextFields() {
    webServiceEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
  }

  private void refreshFields() {

    String ip = presenter.getIP();
    String path = presenter.getPath();
    ipConfigEditText.setText(ip);
    webServiceEditText.setText(path);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({R.id.confirm_webservice_button, R.id.confirm_license_button})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.confirm_webservice_button:

        // No callback is given to the animation, so the checks and saves below run straight away.
        ScaleAnimations.click(confirmWebserviceButton, 300, null);
        // The IP and path are saved only when both error flags are false; otherwise the wrong-data
        // snackbar is shown and nothing is stored.
        if (!ipAdressError && !pathError) {
          // The IP is saved before the path, each as the raw text of its field.
          presenter.saveNewIp(ipConfigEditText.getText().toString());
          presenter.saveNewPath(webServiceEditText.getText().toString());
          messenger.showSnackbar(getString(R.string.ulr_adress_updated));
        } else {
          messenger.showSnackbar(getString(R.string.wrong_data));
        }
        break;
      case R.id.confirm_license_button:
        // The license text is read and saved from inside the click callback.
        ScaleAnimations.click(confirmLicenseButton, 300, () -> presenter.saveLicense(licenseConfigEditText.getText().toString()));
        break;
    }
  }

  /**
   * Hides the whole license block; nothing in this class shows it again.
   */
  public void hideLicenseOptions() {

    licenseSettingsLayout.setVisibility(View.GONE);
  }
}
