/*
 * Drives login and keeps the LoginActivity from onAttach until onStop. It stores the web service
 * address and the user's credentials in SharedPreferences. tryToLogIn puts the screen into its
 * loading state and hands the credentials and two callbacks to LoginExecutor. Each callback checks
 * that an activity is still attached before touching the UI.
 */
package pl.zennero.lookover.screens.login;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import pl.zennero.androidwidgets.BaseInterfaces.Presenter;
import pl.zennero.items.User;
import pl.zennero.lookover.App;
import pl.zennero.lookover.utils.Commands;

public class LoginPresenter implements Presenter {
    private LoginActivity activity;
    private SharedPreferences sharedPreferences;

    @Inject
    public LoginPresenter(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void onAttach(AppCompatActivity activity) {
        this.activity = (LoginActivity) activity;
        // Passing null means every attach writes the default path and address again.
        saveWebserviceInfo(null, null);
    }

    public void saveWebserviceInfo(String ip, String path) {
        // A null or empty ip picks the defaults, and in that case path is ignored.
        if (ip == null || ip.isEmpty()) {
            sharedPreferences.edit().putString(Commands.PATH, "/FReportsWS/rest/").putString(Commands.IP, "203.0.113.82:8080").apply();
        } else {
            sharedPreferences.edit().putString(Commands.PATH, path).putString(Commands.IP, ip).apply();
        }
    }

    @Override
    public void onStop() {
        activity = null;
    }

    public void tryToLogIn(String login, String password) {
        activity.showProgressDialog();
        activity.clearErrors();
        activity.enableButtons(false);
        // The same User object later goes to logInSuccess, so its fields as seen there decide
        // which branch runs.
        final User user = new User(login, password);
        Runnable onSuccess = new Runnable() {
            @Override
            public void run() {
                // The activity is null when onStop has run before the executor finishes.
                if (activity != null) {
                    activity.enableButtons(true);
                    activity.logInSuccess(user);
                    activity.hideProgressDialog();
                }
            }
        };
        Runnable onFailure = new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    activity.enableButtons(true);
                    activity.logInFailure();
                    activity.hideProgressDialog();
                }
            }
        };
        LoginExecutor loginExecutor = new LoginExecutor("http://reports.example/", this);
        loginExecutor.execute(login, password, onSuccess, onFailure);
    }

    public void saveUser(User user) {
        // These are the keys checkForLoggedUser reads on the next start.
        sharedPreferences.edit().putString(Commands.USER_LOGIN, user.getLogin()).putString(Commands.USER_PASSWORD, user.getPassword()).apply();
        App.setCurrentUser(user);
    }

    public void checkForLoggedUser() {
        String login = sharedPreferences.getString(Commands.USER_LOGIN, "");
        String password = sharedPreferences.getString(Commands.USER_PASSWORD, "");
        // Missing values read as empty strings, so if either one is missing the form is shown;
        // otherwise the login starts by itself with the progress dialog.
        if (login.isEmpty() || password.isEmpty()) {
            activity.enableButtons(true);
        } else {
            tryToLogIn(login, password);
        }
    }
}
