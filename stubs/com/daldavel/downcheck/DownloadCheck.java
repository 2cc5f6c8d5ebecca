package com.daldavel.downcheck;

import android.app.Activity;

/**
 * Plain stand-in for the download-check module (its service can't be had here): checks nothing.
 */
public class DownloadCheck
{
	public DownloadCheck(Activity activity)
	{
	}
}
