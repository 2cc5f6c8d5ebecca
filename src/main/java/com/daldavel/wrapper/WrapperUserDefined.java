/*
 * Answers the engine's game-specific requests through static methods: the SDK level, an alert
 * shown on the UI thread, and the native call that hands ranking rows to the engine. setActivity
 * must run first.
 */
package com.daldavel.wrapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;

/**
 * Game-specific calls between the activity and the engine: the OS level, alert pop-ups and the
 * ranking rows.
 */
public class WrapperUserDefined
{
	private static Activity activity = null;
	
	public void setActivity(Activity mainActivity)
	{
		activity = mainActivity;
	}
	
	//SDK level of the running Android
	public static int getCurrentOS()
	{
		return Build.VERSION.SDK_INT;
	}
	
	/**
	 * Shows an alert with the title, the message and an OK button, on the UI thread.
	 */
	public static void alertPopup(final String title, final String message, int type)
	{
		// Dialogs must be built on the UI thread and the caller may be on another thread, so the
		// work is posted; OK has no listener and only closes the dialog.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("OK", null)
				.show();
			}
		});
	}
	
	/**
	 * Hands one ranking row to the engine. type: 0 hub, 1 hub weekly, 2 nation, 3 nation weekly;
	 * mode: 0 a ranked entry, 1 the player's own row.
	 */
	public static native void sendRankingInfo(int type, int mode, int gameIdx, String rank,
			String score, String characterID, String country, String nickname);
}
