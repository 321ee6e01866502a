// Stand-in for the StartApp SDK (not served): an ad, handed to its listeners.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
