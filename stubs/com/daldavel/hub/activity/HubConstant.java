package com.daldavel.hub.activity;

import android.app.Activity;

/**
 * Plain stand-in for the sign-in and social hub (sign-in is not rebuilt here): signs nobody in.
 */
public class HubConstant
{
	public static String APPID = null;
	
	public static void HubInitializeJNI(Activity activity)
	{
	}
}
