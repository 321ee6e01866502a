// Stand-in for the OMID SDK bundled by StartApp: the registry of open ad sessions. No ad is ever
// served here, so it holds none.
package com.iab.omid.library.startapp.b;

import java.util.Collection;
import java.util.Collections;

public final class a {

    private static final a registry = new a();

    private a() {
    }

    public static a a() {
        return registry;
    }

    public Collection<com.iab.omid.library.startapp.adsession.b> b() {
        return Collections.emptyList();
    }
}
