/*
 * Starts an interstitial load when online, then hands over to MainActivity.
 */
package com.teldatro.pnrsStatus.UI;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.teldatro.pnrsStatus.MyApplication;
import com.teldatro.pnrsStatus.R;

/**
 * Launcher: starts loading the interstitial that later screens show, then opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Static so later screens can reach it; stays null if the device was offline at launch.
     */
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.isNetworkAvailable()) {
            interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fbNative));
            interstitialAd.loadAd();
        }
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        // Leaves the back stack, so Back from the home screen skips this screen.
        finish();
    }
}
