/*
 * Shared helpers for the Robolectric tests: launch starts MainActivity the way the launcher would,
 * idle runs queued main-thread work, and the last two read back the "game" log tag and the latest
 * alert.
 */
package com.daldavel.minigameparadise.normal.freefull.ac.cn.android.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts MainActivity as Android does from the manifest's launcher entry, and reads what reached
 * the engine stand-in.
 */
abstract class GameTestBase
{
	static ActivityController<MainActivity> launch()
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Resolving the launcher intent and checking its class proves that the manifest names
		// MainActivity as the entry point.
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		idle();
		return controller;
	}
	
	static void idle()
	{
		// Posted work, such as runOnUiThread tasks and dialog shows, only runs here, so tests call
		// this before they read results.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	static String engineLog()
	{
		StringBuilder log = new StringBuilder();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag("game"))
			log.append(item.msg).append('\n');
		return log.toString();
	}
	
	static AlertDialog latestAlert()
	{
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}
}
