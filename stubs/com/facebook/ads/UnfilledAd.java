// Stand-in for Audience Network: what its interstitial and native ads share here. There is no ad
// server, so every load answers "no ad" through onError, later, on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class UnfilledAd<L extends AdListener> implements Ad {

    private L listener;

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, AdError.NO_FILL);
        });
    }
}
