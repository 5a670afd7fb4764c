/*
 * Sets up AppActivity under Robolectric, then checks its static instance, music volume stream and
 * keep-screen-on flag, that backToHome finishes it and clears that instance, and that showing an
 * interstitial swaps in a newly loaded one.
 */
package com.elrero;

import static org.junit.Assert.*;

import android.media.AudioManager;
import android.view.WindowManager;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/**
	 * JUnit builds a new test object per test method, so each test gets its own activity.
	 */
	private final AppActivity activity = Robolectric.setupActivity(AppActivity.class);

	@Test
	public void startsWithScreenOnAndMusicStream() {
		assertSame(activity, AppActivity.staticInstance);
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void backToHomeFinishesAndClearsInstance() {
		AppActivity.backToHome();
		assertNull(AppActivity.staticInstance);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void showUsesLoadedInterstitialAndLoadsNext() {
		AppActivity.setupAdMobInterstitial();
		// Looked up by name, so renaming that field in AppActivity breaks this test.
		InterstitialAd first = ReflectionHelpers.getField(activity, "interstitial");
		assertTrue(first.isLoaded());
		AppActivity.showAdMobInterstitial();
		InterstitialAd next = ReflectionHelpers.getField(activity, "interstitial");
		assertFalse(first.isLoaded());
		assertNotSame(first, next);
		assertTrue(next.isLoaded());
	}
}
