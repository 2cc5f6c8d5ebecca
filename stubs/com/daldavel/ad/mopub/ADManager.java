package com.daldavel.ad.mopub;

import android.app.Activity;
import android.opengl.GLSurfaceView;

/**
 * Plain stand-in for the ad module (ads are not rebuilt here): shows no ads.
 */
public class ADManager
{
	public ADManager(Activity activity, GLSurfaceView view)
	{
	}
	
	public void pause()
	{
	}
	
	public void resume()
	{
	}
}
