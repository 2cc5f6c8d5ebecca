/*
 * Drives MainActivity's loading-screen calls directly and checks the views they change, the exit
 * button of the download view, and the chain of consent dialogs that ends either in a download or
 * in finishing the activity.
 */
package com.daldavel.minigameparadise.normal.freefull.ac.cn.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest extends GameTestBase
{
	@Test
	public void loadingScreenShowsBackgroundProgressAndSkinBar()
	{
		MainActivity activity = launch().get();
		ImageView background = activity.findViewById(R.id.image_bg);
		activity.initializeBackgroundImage();
		idle();
		assertEquals(View.VISIBLE, background.getVisibility());
		assertNotNull(background.getDrawable());
		activity.setBackgroundImageProperty(3);
		assertEquals(ImageView.ScaleType.FIT_END, background.getScaleType());
		activity.dismissBackgroundImage();
		assertEquals(View.GONE, background.getVisibility());
		
		activity.InitializeProgressStatus("Loading");
		assertEquals("Loading", ((TextView) activity.findViewById(R.id.progress_text)).getText().toString());
		ProgressBar bar = activity.findViewById(R.id.progress_bar);
		assertEquals(0, bar.getProgress());
		activity.ProgressBarStatus(3, 8);
		// Three of eight is expected to show as 37, which is 3 * 100 / 8 with the fraction
		// dropped.
		assertEquals(37, bar.getProgress());
		
		int display = activity.getWindowManager().getDefaultDisplay().getHeight();
		int game = activity.findViewById(R.id.glsurfaceview).getHeight();
		// The GL view must be shorter than the display, or there is no room for the skin bar
		// checked next.
		assertTrue(game > 0 && game < display);
		activity.setSkinProperty(1);
		View bottom = activity.findViewById(R.id.Skin_for_CENTER_BOTTOM);
		assertEquals(View.VISIBLE, bottom.getVisibility());
		// With flag 1 the bottom skin bar fills exactly the height the game view leaves, which is
		// the display height minus the game height.
		assertEquals(display - game, bottom.getLayoutParams().height);
	}
	
	@Test
	public void exitButtonStopsDownload()
	{
		MainActivity activity = launch().get();
		activity.InitializeExitButton();
		activity.initializeDownloadView();
		activity.showDownloadView(true);
		View exit = activity.findViewById(R.id.DView_Exit_Btn);
		assertEquals(View.VISIBLE, exit.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ProgressStatus).getVisibility());
		exit.performClick();
		// The click is seen through the game log, which records the native call.
		assertTrue(engineLog().contains("callNativeForceStopDownload"));
		activity.showDownloadView(false);
		assertEquals(View.GONE, exit.getVisibility());
	}
	
	@Test
	public void consentChainLeadsToDownloadOrFinish()
	{
		MainActivity activity = launch().get();
		// Mounted storage and an enabled, connected Wi-Fi make both checks pass, because
		// GetActiveWifi needs Wi-Fi enabled and its network connected.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
			NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		
		// Dialog 16 starts at the license; each positive click must bring up the next titled
		// dialog, and the last one starts the download.
		activity.showDialog(16);
		click(AlertDialog.BUTTON_POSITIVE, "License");
		click(AlertDialog.BUTTON_POSITIVE, "SD-Card Notice");
		click(AlertDialog.BUTTON_POSITIVE, "Wi-fi Notice");
		assertTrue(engineLog().contains("callNativeDownloadProcess"));
		
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
			NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		// With Wi-Fi now disconnected, dialog 17 starts at the storage notice, and the Wi-Fi step
		// becomes an error dialog.
		activity.showDialog(17);
		click(AlertDialog.BUTTON_POSITIVE, "SD-Card Notice");
		// Only the negative button of the Wi-Fi error finishes the activity, so it is still
		// running here.
		assertFalse(activity.isFinishing());
		click(AlertDialog.BUTTON_NEGATIVE, "Wi-fi Error");
		assertTrue(activity.isFinishing());
	}
	
	private static void click(int button, String title)
	{
		AlertDialog dialog = latestAlert();
		// Checking the title first makes each click fail plainly if the chain showed a different
		// dialog.
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		idle();
	}
}
