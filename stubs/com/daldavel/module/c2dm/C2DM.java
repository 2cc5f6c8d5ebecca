package com.daldavel.module.c2dm;

import android.app.Activity;

/**
 * Plain stand-in for the push-message module (its service can't be had here): registers nothing.
 */
public class C2DM
{
	public C2DM(Activity activity, boolean register)
	{
	}
	
	public static void setPush(int type)
	{
	}
}
