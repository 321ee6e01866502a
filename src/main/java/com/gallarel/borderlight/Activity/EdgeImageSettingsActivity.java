/*
 * This screen lets the user tune how an edge image looks on the locked and unlocked screens, and
 * pick that image. Four seek bars are each bound to an int in the "com.gallarel.borderlight"
 * preferences: the stored value is read when the screen is created, and every change is written
 * back. Picking an image goes through the system chooser and comes back in onActivityResult, which
 * imports the content through ImageProvider. Ads are loaded and shown in onCreate, and the back
 * button goes through the ad helper instead of the default back handling.
 */
package com.gallarel.borderlight.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.gallarel.borderlight.AdsWithAdmobNative.AllAdsKeyPlace;
import com.gallarel.borderlight.AdsWithAdmobNative.CommonAds;
import com.gallarel.borderlight.AppConstants;
import com.gallarel.borderlight.ImageProvider;
import com.gallarel.borderlight.R;

import java.io.IOException;

public class EdgeImageSettingsActivity extends AppCompatActivity {

    LinearLayout linearAdsBanner;
    private SharedPreferences prefs;
    /**
     * Holds the most recently created instance, assigned in onCreate and never cleared in this
     * class.
     */
    public  static Activity setting_activity;

    /**
     * Returns false when there is no active network and also when the lookup throws.
     */
    private boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnectedOrConnecting();
        } catch(Exception e) {
            return false;
        }
    }

    /**
     * The "npa" extra set to "1" is the flag AdMob reads to request non-personalized ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_settings);
        setting_activity = this;
        AllAdsKeyPlace.LoadInterstitialAds(EdgeImageSettingsActivity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(EdgeImageSettingsActivity.this);

        CommonAds.NativeBannerAdd120(EdgeImageSettingsActivity.this,findViewById(R.id.ad_layout));

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();  }
        });

        // This must run before the bindSeekBarToPref calls, because each of them reads prefs at
        // once to set the initial progress.
        prefs = this.getSharedPreferences("com.gallarel.borderlight", Context.MODE_PRIVATE);

        bindSeekBarToPref(R.id.seekBarVisibilityLocked,AppConstants.PREF_IMAGE_VISIBILITY_LOCKED);
        bindSeekBarToPref(R.id.seekBarVisibilityUnlocked,AppConstants.PREF_IMAGE_VISIBILITY_UNLOCKED);
        bindSeekBarToPref(R.id.seekBarDesaturationLocked,AppConstants.PREF_IMAGE_DESATURATION_LOCKED);
        bindSeekBarToPref(R.id.seekBarDesaturationUnlocked,AppConstants.PREF_IMAGE_DESATURATION_UNLOCKED);

        //set bg click listener
        findViewById(R.id.setBgImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The chooser's result comes back to onActivityResult under the request code
                // PICK_IMAGE.
                startActivityForResult(Intent.createChooser(intent,"Select image"),PICK_IMAGE);

            }
        });

        // The close button finishes the screen directly and skips the ad call that onBackPressed
        // makes.
        findViewById(R.id.closeImageSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public static final int PICK_IMAGE = 1;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        // Other request codes, a cancelled pick or a null Intent are ignored, so the preferences
        // stay unchanged.
        if(requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null){
            try {
                ImageProvider imageProvider = new ImageProvider();
                imageProvider.importFile(data.getData(),this);
                // The image is enabled only after importFile returns without an IOException; on
                // failure a toast is shown and the flag keeps its old value.
                prefs.edit().putBoolean(AppConstants.PREF_ENABLE_IMAGE,true).apply();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.image_not_imported, Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * The stored progress is set before the listener is attached, so this initial setProgress does
     * not write the preference back; a missing key starts at 0.
     */
    private void bindSeekBarToPref(int seekBarId, final String key){
        SeekBar seekBar = findViewById(seekBarId);
        seekBar.setProgress(prefs.getInt(key,0));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // This runs on every progress step, whether the user or code moved the bar, and
                // apply() queues the write without blocking.
                prefs.edit().putInt(key,i).apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this method itself does not finish the screen.
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(EdgeImageSettingsActivity.this,"true");
    }

}
