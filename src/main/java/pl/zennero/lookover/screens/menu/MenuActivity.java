/*
 * Shows a three-button menu screen whose buttons lead to the main screen, to the login screen
 * after logging out, or to settings. Views are bound by ButterKnife and the SharedPreferences
 * field is filled by the app component in onCreate, so both exist before any click is handled. A
 * lock flag lets only the first accepted click through, and it is cleared again only in onStart,
 * which runs when the user comes back to this screen from the one it opened.
 */
package pl.zennero.lookover.screens.menu;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.zennero.androidwidgets.CustomActivities.TransitionAnimationActivity;
import pl.zennero.animator.ScaleAnimations;
import pl.zennero.lookover.App;
import pl.zennero.lookover.utils.Commands;
import pl.zennero.lookover.R;
import pl.zennero.lookover.screens.login.LoginActivity;
import pl.zennero.lookover.screens.main.MainActivity;
import pl.zennero.lookover.screens.settings.SettingsActivity;

public class MenuActivity extends TransitionAnimationActivity {

  @BindView(R.id.circle_test1)
  FrameLayout circleTest1;

  @BindView(R.id.circle_test2)
  FrameLayout circleTest2;

  @BindView(R.id.circle_test3)
  FrameLayout circleTest3;

  @Inject
  SharedPreferences sharedPreferences;

  List<ObjectAnimator> animators = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_menu);
    // Binding must follow setContentView, because ButterKnife looks the annotated views up in the
    // layout that call inflated.
    ButterKnife.bind(this);
    App.component.inject(this);

  }

  @Override
  protected void onStart() {
    super.onStart();
    unlockButtons();
  }

  private void unlockButtons() {
    // Called from onStart, so the menu reacts to taps again each time it becomes visible.
    lock = false;
  }

  /**
   * Set by the first click that gets past the check in onViewClicked; until unlockButtons runs,
   * every later tap returns at once.
   */
  private boolean lock;

  boolean animating;

  @OnClick({R.id.circle_test1, R.id.circle_test2, R.id.circle_test3})
  public void onViewClicked(View view) {

    if (lock) {
      return;
    }
    lock = true;
    switch (view.getId()) {

      case R.id.circle_test1:
        // Navigation happens inside the callback handed to ScaleAnimations.click, not straight
        // after the switch.
        ScaleAnimations.click(circleTest1, 300, 20, new Runnable() {
          @Override
          public void run() {
            Intent resultIntent = new Intent(MenuActivity.this, MainActivity.class);
            startActivity(resultIntent);
          }
        });
        break;
      case R.id.circle_test2:
        ScaleAnimations.click(circleTest2, 300, 20, new Runnable() {

          @Override
          public void run() {
            // Logging out: the stored login and password are removed and the app-wide current user
            // is set to null before the login screen opens.
            sharedPreferences.edit()
                .remove(Commands.USER_LOGIN)
                .remove(Commands.USER_PASSWORD).apply();
            App.setCurrentUser(null);
            Intent resultIntent = new Intent(MenuActivity.this, LoginActivity.class);
            startActivity(resultIntent);
          }
        });
        break;
      case R.id.circle_test3:
        // The settings button opens its screen at once, with no click animation.
        Intent resultIntent = new Intent(MenuActivity.this, SettingsActivity.class);
        startActivity(resultIntent);
        break;
      default:
        break;
    }
  }
}
