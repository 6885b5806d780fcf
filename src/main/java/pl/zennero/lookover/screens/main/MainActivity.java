/*
 * Main screen activity built on CollapsingActivity: it supplies the collapsing toolbar's image,
 * scrim colors and animation duration, loading the toolbar image from the server address kept in
 * the default shared preferences.
 */
package pl.zennero.lookover.screens.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.squareup.picasso.Picasso;

import pl.zennero.Information.Informer;
import pl.zennero.androidwidgets.CustomActivities.CollapsingActivity;
import pl.zennero.lookover.R;

public class MainActivity extends CollapsingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setToolbarImage() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Picasso.with(this).load("http://" + Informer.getIP(preferences) + Informer.getPath(preferences) + "logo").error(R.drawable.reports_background).into(toolbarImage);
    }

    @Override
    public int getToolbarImageResource() {
        return R.drawable.reports_background;
    }

    @Override
    public int getContentScrimColor() {
        return R.color.almostWhite;
    }

    @Override
    public int getBarScrimColor() {
        return R.color.almostWhite;
    }

    @Override
    public int getAnimationDuration() {
        return 300;
    }

}
