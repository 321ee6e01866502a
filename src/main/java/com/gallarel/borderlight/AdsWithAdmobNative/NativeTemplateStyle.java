/*
 * Empty style value for TemplateView.setStyles; Builder.build only makes this default instance.
 */
package com.gallarel.borderlight.AdsWithAdmobNative;

public class NativeTemplateStyle {

    private NativeTemplateStyle() {
    }

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
