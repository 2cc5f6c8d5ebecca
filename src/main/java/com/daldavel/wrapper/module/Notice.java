/*
 * Keeps the activity and the GL view that notices are shown with; both are fixed at construction.
 */
package com.daldavel.wrapper.module;

import android.app.Activity;
import android.opengl.GLSurfaceView;

/**
 * The game's notices, shown over its GL view.
 */
public class Notice
{
	private final Activity activity;
	private final GLSurfaceView view;
	
	public Notice(Activity activity, GLSurfaceView view)
	{
		this.activity = activity;
		this.view = view;
	}
}
