// Stand-in for the OMID SDK bundled by StartApp: an ad session, whose f() publishes the screen
// state to the ad. No ad is ever served here, so none is made.
package com.iab.omid.library.startapp.adsession;

public abstract class b {

    public interface a {
        void a(boolean screenOn);
    }

    public abstract a f();
}
