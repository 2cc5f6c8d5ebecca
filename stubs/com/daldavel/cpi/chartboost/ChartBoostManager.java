package com.daldavel.cpi.chartboost;

import android.app.Activity;
import android.opengl.GLSurfaceView;

/**
 * Plain stand-in for the cross-promotion ad module (ads are not rebuilt here): shows nothing.
 */
public class ChartBoostManager
{
	public ChartBoostManager(Activity activity, GLSurfaceView view)
	{
	}
	
	public void pause()
	{
	}
	
	public void resume()
	{
	}
}
