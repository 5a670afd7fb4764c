/*
 * Hosts a Cocos2d-x game in an activity that keeps the screen on, sends volume keys to the music
 * stream and publishes itself in a static field. Static methods forward to that instance.
 * Interstitial ads run in a cycle: setup creates and loads an ad, and show displays it only once
 * loaded, then calls setup again so the next ad starts loading.
 */
package com.elrero;

import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	public static AppActivity staticInstance;
	public static final String TAG = "Anpory";

	
	private static final String AD_UNIT_ID_INTERSTITIAL = "YOUR_AD_UNIT_ID";
	private final static String[] ADMOB_TEST_ID_ARRAY = { AdRequest.DEVICE_ID_EMULATOR, "YOUR_TEST_DEVICE_ID_1", "YOUR_TEST_DEVICE_ID_2" };
	
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// The static methods below reach the activity only through this field.
		staticInstance = this;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
	}

	public static void backToHome() {
		if(staticInstance != null) {
			staticInstance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					staticInstance.onBackPressed();
					// Cleared after the back press is handled, so later backToHome calls do
					// nothing until onCreate runs again.
					staticInstance = null;
				}
			});
		}
	}

	// ************************
	// AdMob Interstitial
	// ************************
	public static void setupAdMobInterstitial() {
		staticInstance.setupAdMobInterstitial_();
	}

	public void setupAdMobInterstitial_() {
		// Each call replaces the previous ad object, dropping any ad it had loaded.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
				// Every listed ID, the emulator included, is registered as a test device.
				for (String admobTestId : ADMOB_TEST_ID_ARRAY) {
					adRequestBuilder.addTestDevice(admobTestId);
				}
				AdRequest adRequest = adRequestBuilder.build();
				interstitial.loadAd(adRequest);
			}
		});
	}

	public static void showAdMobInterstitial() {
		staticInstance.showAdMobInterstitial_();
	}

	public void showAdMobInterstitial_() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// If no ad has finished loading, showing is skipped, but the reload below
					// still runs.
					if (interstitial != null && interstitial.isLoaded()) {
						interstitial.show();
					}
				} catch (Exception exp) {
					// Failures are only logged, so the reload after this block is never skipped.
					Log.d(TAG, exp.getMessage(), exp);
				}
				// Load the next interstitial
				setupAdMobInterstitial_();
			}
		});
	}

	
}
