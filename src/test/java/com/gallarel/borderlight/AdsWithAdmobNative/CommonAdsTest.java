/*
 * Tests CommonAds placing banner and native ads into a container. In each test the loads of both
 * networks fail, and the test checks how the container and an optional image view look afterwards.
 */
package com.gallarel.borderlight.AdsWithAdmobNative;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gallarel.borderlight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonAdsTest {

    private Activity context;
    private FrameLayout container;
    private ImageView imageView;

    @Before
    public void setUp() {
        context = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(context);
        imageView = new ImageView(context);
        // Starts hidden, so a test can see whether a fallback shows it.
        imageView.setVisibility(View.GONE);
    }

    private void loadsFail() {
        // Runs the queued main-looper tasks, in which the pending ad loads end in failure.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int templateVisibility(int id) {
        // Exactly one child, the template, must have been added before its views are checked.
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0).findViewById(id).getVisibility();
    }

    @Test
    public void bannerLeavesTheContainerAsItWasWhenBothNetworksFail() {
        View placeholder = new View(context);
        // The placeholder lets the test see that the failing banner neither removes nor adds a
        // view.
        container.addView(placeholder);

        CommonAds.BannerAds(context, container);
        loadsFail();

        assertEquals(1, container.getChildCount());
        assertEquals(placeholder, container.getChildAt(0));
    }

    @Test
    public void nativeAdFallsBackToTheHiddenAdMobTemplateAndShowsTheImageInstead() {
        CommonAds.NativeAdd(context, container);
        loadsFail();
        assertEquals(View.GONE, templateVisibility(R.id.my_template_large));
        assertEquals(View.GONE, templateVisibility(R.id.my_template_small));

        // Cleared so the second call's template is again the only child.
        container.removeAllViews();
        CommonAds.NativeAdd(context, container, imageView);
        loadsFail();
        assertEquals(View.GONE, templateVisibility(R.id.my_template_large));
        // With an image view passed, NativeAdd shows the image where no ad loaded.
        assertEquals(View.VISIBLE, imageView.getVisibility());
    }

    @Test
    public void nativeBannerFallsBackToTheHiddenSmallTemplateAndLeavesTheImage() {
        CommonAds.NativeBannerAdd120(context, container, imageView);
        loadsFail();

        assertEquals(View.GONE, templateVisibility(R.id.my_template_small));
        assertEquals(View.GONE, templateVisibility(R.id.my_template_large));
        // NativeBannerAdd120, unlike NativeAdd, leaves the image hidden.
        assertEquals(View.GONE, imageView.getVisibility());
    }

    @Test
    public void dialogNativeAdShowsAnEmptyContainerWhenBothNetworksFail() {
        // Hidden first, so the test shows that ShowDialogNativeAdd makes it visible even with
        // nothing to add.
        container.setVisibility(View.GONE);

        CommonAds.NativeAddForDialog(context);
        loadsFail();
        CommonAds.ShowDialogNativeAdd(context, container);

        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }
}
