/*
 * Holds the activity reference for the game's play statistics, set through setActivity.
 */
package com.daldavel.wrapper;

import android.app.Activity;

/**
 * The game's play statistics.
 */
public class WrapperStatistics
{
	private Activity activity = null;
	
	public void setActivity(Activity mainActivity)
	{
		activity = mainActivity;
	}
}
