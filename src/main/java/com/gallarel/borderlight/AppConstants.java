/*
 * Holds string constants shared across the app: one file name for a background image and a set of
 * keys, each prefixed with the package name, grouped into border colors and geometry, name text,
 * notch shape and image options. It has no state or methods; other code reads these fields
 * directly, and because they are static final literals they are inlined into callers at compile
 * time.
 */
package com.gallarel.borderlight;

/**
 * This Constants class holds some app-wide constants
 */
public class AppConstants {

    /**
     * A bare file name with no directory; whatever code resolves it supplies the location.
     */
    public static final String BACKGROUND_IMAGE_FILENAME = "bg.png";
    
    /**
     * Visibility and desaturation each come as an unlocked and a locked variant, so the two screen
     * states can be set apart.
     */
    public static final String PREF_IMAGE_VISIBILITY_UNLOCKED = "com.gallarel.borderlight.imagevisibilityunlocked";
    public static final String PREF_IMAGE_VISIBILITY_LOCKED = "com.gallarel.borderlight.imagevisibilitylocked";
    public static final String PREF_IMAGE_DESATURATION_UNLOCKED = "com.gallarel.borderlight.imagedesaturationunlocked";
    public static final String PREF_IMAGE_DESATURATION_LOCKED = "com.gallarel.borderlight.imagedesaturationlocked";

    /**
     * There are six numbered color slots, and code that walks through them must name each
     * constant, since no array of them exists here.
     */
    public static final String PREF_BORDER_COLOR1 = "com.gallarel.borderlight.bordercolor1";
    public static final String PREF_BORDER_COLOR2 = "com.gallarel.borderlight.bordercolor2";
    public static final String PREF_BORDER_COLOR3 = "com.gallarel.borderlight.bordercolor3";
    public static final String PREF_BORDER_COLOR4 = "com.gallarel.borderlight.bordercolor4";
    public static final String PREF_BORDER_COLOR5 = "com.gallarel.borderlight.bordercolor5";
    public static final String PREF_BORDER_COLOR6 = "com.gallarel.borderlight.bordercolor6";
    /**
     * Border size also has a lockscreen variant, while cycle speed and the two radii have one key
     * each.
     */
    public static final String PREF_BORDER_SIZE = "com.gallarel.borderlight.bordersize";
    public static final String PREF_BORDER_SIZE_LOCKSCREEN = "com.gallarel.borderlight.bordersizelockscreen";
    public static final String PREF_CYCLE_SPEED = "com.gallarel.borderlight.cyclespeed";
    public static final String PREF_RADIUS_TOP = "com.gallarel.borderlight.radiustop";
    public static final String PREF_RADIUS_BOTTOM = "com.gallarel.borderlight.radiusbottom";

    public static final String PREF_ENABLE_NAME = "com.gallarel.borderlight.enablename";
    public static final String PREF_NAME_STRING = "com.gallarel.borderlight.name";
    /**
     * The key string ends in "fonttype" rather than matching the constant's name, so anything
     * matching on the raw string must use that suffix.
     */
    public static final String PREF_NAME_TYPE = "com.gallarel.borderlight.fonttype";
    public static final String PREF_NAME_SIZE = "com.gallarel.borderlight.namesize";

    public static final String PREF_ENABLE_NOTCH = "com.gallarel.borderlight.enablenotch";
    public static final String PREF_NOTCH_WIDTH = "com.gallarel.borderlight.notchwidth";
    public static final String PREF_NOTCH_HEIGHT = "com.gallarel.borderlight.notchheight";
    public static final String PREF_NOTCH_RADIUS_TOP = "com.gallarel.borderlight.notchradiustop";
    public static final String PREF_NOTCH_RADIUS_BOTTOM = "com.gallarel.borderlight.notchradiusbottom";
    /**
     * Fullness exists only for the bottom edge, unlike the notch radius, which has top and bottom
     * keys.
     */
    public static final String PREF_NOTCH_FULLNESS_BOTTOM = "com.gallarel.borderlight.notchfullnessbottom";

    public static final String PREF_ENABLE_IMAGE = "com.gallarel.borderlight.enableimage";
    public static final String PREF_HAS_NEW_IMAGE = "com.gallarel.borderlight.hasnewimage";
}
