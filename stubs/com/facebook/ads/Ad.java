// Stand-in for Audience Network (served only as a DEX loader the JVM can't run): an ad, handed to its listener.
package com.facebook.ads;

public interface Ad {
}
