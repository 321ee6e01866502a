/*
 * Home screen with four buttons. One opens the system live-wallpaper chooser for
 * EdgeWallpaperService, and one opens EdgeImageSettingsActivity through the interstitial ad
 * helper. The other two move the settings through the clipboard as the text SettingsSerializer
 * builds. Each resume asks the helper to load interstitials again, and back press is handed to
 * that helper instead of the default finish.
 */
package com.gallarel.borderlight.Activity;

import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gallarel.borderlight.AdsWithAdmobNative.AllAdsKeyPlace;
import com.gallarel.borderlight.EdgeWallpaperService;
import com.gallarel.borderlight.R;
import com.gallarel.borderlight.SettingsSerializer;

public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.apply_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // The extra names this app's service, so the chooser opens on its preview rather
                // than on the list of all live wallpapers.
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(StartActivity.this, EdgeWallpaperService.class));
                startActivity(intent);
            }
        });

        findViewById(R.id.image_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "false" leaves this activity open under the settings screen; the ad tests show
                // that "true" finishes the source.
                AllAdsKeyPlace.ShowInterstitialAds(StartActivity.this, EdgeImageSettingsActivity.class, "false");
            }
        });

        // Fetched once and shared by the copy and paste listeners.
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        findViewById(R.id.copy_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String settings = new SettingsSerializer(StartActivity.this).serialize();
                clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), settings));
            }
        });

        findViewById(R.id.paste_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipData clip = clipboard.getPrimaryClip();
                // An empty clipboard gives an empty string, which deserialize rejects, so the user
                // sees the not-imported toast and the settings stay as they were.
                String settings = clip == null ? "" : String.valueOf(clip.getItemAt(0).getText());
                boolean imported = new SettingsSerializer(StartActivity.this).deserialize(settings);
                Toast.makeText(StartActivity.this, imported ? R.string.settings_imported : R.string.settings_not_imported,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return too, so loads are requested again after a visit to image settings.
        AllAdsKeyPlace.LoadInterstitialAds(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called and the helper decides; with no ad ready, the tests show the
        // activity finishing.
        AllAdsKeyPlace.BackPressWithAlternate(this);
    }
}
