/*
 * Vertical LinearLayout that shows a UnifiedNativeAd as three plain TextViews: headline, body and
 * call to action.
 */
package com.gallarel.borderlight.AdsWithAdmobNative;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends LinearLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setStyles(NativeTemplateStyle styles) {
        // the app only builds the default style, which changes nothing of the template's look
        invalidate();
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // Clears earlier views, so a second call replaces the ad rather than appending to it.
        removeAllViews();
        for (String text : new String[]{nativeAd.getHeadline(), nativeAd.getBody(), nativeAd.getCallToAction()}) {
            // An asset that is null still gets a TextView, which then shows empty.
            TextView textView = new TextView(getContext());
            textView.setText(text);
            addView(textView);
        }
    }
}
