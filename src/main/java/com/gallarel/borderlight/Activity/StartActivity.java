package com.gallarel.borderlight.Activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gallarel.borderlight.AdsWithAdmobNative.AllAdsKeyPlace;
import com.gallarel.borderlight.EdgeWallpaperService;
import com.gallarel.borderlight.R;

public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.apply_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(StartActivity.this, EdgeWallpaperService.class));
                startActivity(intent);
            }
        });

        findViewById(R.id.image_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllAdsKeyPlace.ShowInterstitialAds(StartActivity.this, EdgeImageSettingsActivity.class, "false");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AllAdsKeyPlace.LoadInterstitialAds(this);
    }

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.BackPressWithAlternate(this);
    }
}
