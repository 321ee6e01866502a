/*
 * Tracks whether the screen counts as on, using a singleton that listens for screen-off, screen-on
 * and user-present broadcasts. After a(Context) stores the application context, b() registers the
 * receiver, marks tracking active and pushes the current state. Each later transition flips a
 * shared off flag, pushes the new on-state to every element of a.a().b() and notifies the optional
 * listener. c() unregisters the receiver and resets all state.
 */
package com.iab.omid.library.startapp.b;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.app.KeyguardManager;

public final class b {

    @SuppressLint("StaticFieldLeak")
    private static b instance = new b();

    public static b a() {
        return instance;
    }

    private b() {
    }

    a f;
    /**
     * This is true once b() has registered the receiver; broadcasts still change e, but they push
     * and notify only while this flag holds.
     */
    boolean d;
    /**
     * This is true from screen-off until the device is unlocked; d() and e() report its inverse.
     */
    boolean e;

    private Context context;
    private BroadcastReceiver c;

    public interface a {
        void a(boolean screenOn);
    }

    /**
     * a(Context) must run first, because registration reads the stored context.
     */
    public final void b() {
        c = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                if (intent == null)
                    return;

                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    if (!e) {
                        e = true;
                        if (d) {
                            e();

                            if (f != null) {
                                f.a(d());
                            }
                        }
                    }
                } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    if (e) {
                        e = false;
                        if (d) {
                            e();
                            if (f != null) {
                                f.a(d());
                            }
                        }
                    }
                } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    // Screen-on alone leaves the off flag set while the keyguard restricts input,
                    // and USER_PRESENT clears it after unlock.
                    KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                    // if phone do not lock
                    if (km != null && !km.inKeyguardRestrictedInputMode()) {
                        if (e) {
                            e = false;
                            if (d) {
                                e();
                                if (f != null) {
                                    f.a(d());
                                }
                            }
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(c, intentFilter);
        // Pushing right after registration gives sessions the state at once instead of waiting for
        // the first broadcast.
        d = true;
        e();
    }

    /**
     * For example, after SCREEN_OFF sets e to true, every element receives false.
     */
    final void e() {
        boolean screenOn = !e;
        for (com.iab.omid.library.startapp.adsession.b adSession : com.iab.omid.library.startapp.b.a.a().b()) {
            adSession.f().a(screenOn);
        }
    }

    /**
     * The guard means a second call does not unregister again; afterwards b() can register afresh.
     */
    public final void c() {
        if (context != null && c != null) {
            context.unregisterReceiver(c);
            c = null;
        }
        d = false;
        e = false;
        f = null;
    }

    public final void a(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void a(a listener) {
        this.f = listener;
    }

    /**
     * This reads the flag only and returns true before b() has run, since e starts false.
     */
    public final boolean d() {
        return !e;
    }
}
