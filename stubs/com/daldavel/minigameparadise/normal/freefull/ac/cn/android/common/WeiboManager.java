package com.daldavel.minigameparadise.normal.freefull.ac.cn.android.common;

import android.app.Activity;

/**
 * Plain stand-in for the social sharing module (sign-in is not rebuilt here): shares nothing.
 */
public class WeiboManager
{
	public void setActivity(Activity activity)
	{
	}
}
