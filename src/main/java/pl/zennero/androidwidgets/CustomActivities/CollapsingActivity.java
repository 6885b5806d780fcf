package pl.zennero.androidwidgets.CustomActivities;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import pl.zennero.androidwidgets.R;
import pl.zennero.animator.AlphaAnimations;

/**
 * Activity with a collapsing toolbar over an image. Its content comes from the app's layout
 * collapsing_content, included in layout activity_collapsing. The activity needs a theme without
 * an action bar, since the toolbar becomes the support action bar.
 */
public abstract class CollapsingActivity extends TransitionAnimationActivity {

    protected ImageView toolbarImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing);
        toolbarImage = (ImageView) findViewById(R.id.toolbar_image);
        // The resource image shows at once; setToolbarImage may replace it afterwards.
        toolbarImage.setImageResource(getToolbarImageResource());
        setToolbarImage();
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setContentScrimColor(ContextCompat.getColor(this, getContentScrimColor()));
        collapsingToolbar.setStatusBarScrimColor(ContextCompat.getColor(this, getBarScrimColor()));
        AlphaAnimations.fade(toolbarImage, getAnimationDuration(), 0f, 1f, null);
    }

    /**
     * Loads the final image into toolbarImage. Called after the image from
     * getToolbarImageResource is set.
     */
    protected abstract void setToolbarImage();

    /**
     * Drawable resource id shown in the toolbar image first.
     */
    public abstract int getToolbarImageResource();

    /**
     * Colour resource id of the collapsed toolbar's scrim.
     */
    public abstract int getContentScrimColor();

    /**
     * Colour resource id of the status bar scrim.
     */
    public abstract int getBarScrimColor();

    /**
     * Duration in milliseconds of the toolbar image's fade-in.
     */
    public abstract int getAnimationDuration();
}
