/*
 * Drives registration for RegisterActivity. tryToRegister builds a User, locks the screen's
 * buttons and sends the user through ApiConnector with a success callback and a failure callback.
 * The activity reference exists only between onAttach and onStop, and both callbacks check it for
 * null, so a reply that comes after onStop changes nothing. tryToRegister uses activity directly,
 * so it needs an attached activity.
 */
package pl.zennero.lookover.screens.register;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import pl.zennero.androidwidgets.BaseInterfaces.Presenter;
import pl.zennero.dataControl.ApiConnector;
import pl.zennero.items.User;
import pl.zennero.lookover.App;
import pl.zennero.lookover.utils.Commands;

public class RegisterPresenter implements Presenter {

  private SharedPreferences sharedPreferences;
  private RegisterActivity activity;
  private ApiConnector apiConnector;


  @Inject
  public RegisterPresenter(SharedPreferences sharedPreferences, ApiConnector apiConnector) {
    this.sharedPreferences = sharedPreferences;
    this.apiConnector = apiConnector;
  }

  @Override
  public void onAttach(AppCompatActivity activity) {
    // The cast means only a RegisterActivity can be attached; any other activity throws
    // ClassCastException.
    this.activity = (RegisterActivity) activity;
  }


  @Override
  public void onStop() {
    activity = null;
  }

  public void tryToRegister(String username, String password, String name, String surname) {
    activity.clearErrors();
    activity.enableButtons(false);

    // Declared final so the anonymous callbacks can capture it; the same instance is later passed
    // to registerSuccess.
    final User user = new User(username, password, name, surname);
    Runnable success = new Runnable() {
      @Override
      public void run() {
        if (activity != null) {
          activity.registerSuccess(user);
          activity.enableButtons(true);
        }
      }
    };

    Runnable failure = new Runnable() {
      @Override
      public void run() {
        if (activity != null) {
          activity.registerFailure();
          activity.enableButtons(true);
        }
      }
    };
    apiConnector.register(user, success, failure);
  }


  /**
   * Stores login and password in SharedPreferences and makes this user the app-wide current user;
   * MenuActivity's logout removes these same two keys.
   */
  public void saveUser(User user) {
    sharedPreferences.edit().putString(Commands.USER_LOGIN, user.getLogin())
        .putString(Commands.USER_PASSWORD, user.getPassword())
        .apply();
    App.setCurrentUser(user);

  }
}
