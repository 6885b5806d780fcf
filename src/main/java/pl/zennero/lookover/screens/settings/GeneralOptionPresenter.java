/*
 * Backs the general settings screen: it reads and writes the server IP and path through its own
 * model, hides the license options once a user is logged in, and stores a license flag in the
 * injected SharedPreferences. The fragment reference is set in onAttach and cleared in onStop, so
 * checkIfLogged only works between those two calls.
 */
package pl.zennero.lookover.screens.settings;

import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.zennero.androidwidgets.BaseInterfaces.FragmentPresenter;
import pl.zennero.lookover.App;

@Singleton
public class GeneralOptionPresenter implements FragmentPresenter {
    private final GeneralOptionModel model;
    private GeneralOptionFragment fragment;
    private Bus bus;
    private SharedPreferences sharedPreferences;

    @Inject
    public GeneralOptionPresenter(Bus bus, SharedPreferences sharedPreferences) {
        this.bus = bus;
        this.sharedPreferences = sharedPreferences;
        this.model = new GeneralOptionModel();
    }

    @Override
    public void onAttach(Fragment fragment) {
        // Casts to the concrete fragment type, so attaching any other Fragment throws
        // ClassCastException.
        this.fragment = (GeneralOptionFragment) fragment;
    }

    @Override
    public void onStop() {
        this.fragment = null;
    }

    public String getIP() {
        return model.getIPFromSP();
    }

    public String getPath() {
        return model.getPathFromSP();
    }

    public void saveNewIp(String ip) {
        model.saveIPinSP(ip);
    }

    public void saveNewPath(String path) {
        model.savePathinSP(path);
    }

    public void checkIfLogged() {
        if (App.getCurrentUser() != null) {
            fragment.hideLicenseOptions();
        }
    }

    public void saveLicense(String license) {
        // Only an exact match with the fixed literal stores true. Any other string, including an
        // empty one, stores false, and a null license throws.
        if (license.equals("11111111")) {
            sharedPreferences.edit().putBoolean("license_accepted", true).apply();
        } else {
            sharedPreferences.edit().putBoolean("license_accepted", false).apply();
        }
    }
}
