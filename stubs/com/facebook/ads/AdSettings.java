// Stand-in for Audience Network: test devices mean nothing without an ad server.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
