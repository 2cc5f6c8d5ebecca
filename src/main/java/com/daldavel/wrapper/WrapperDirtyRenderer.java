/*
 * Bridges a GLSurfaceView to the engine: the constructor installs this object as the renderer, and
 * the GL thread's callbacks for surface creation, size and each frame call the matching native
 * function. The activity calls onPause and onResume to stop and restart both the view and the
 * engine.
 */
package com.daldavel.wrapper;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;
import android.opengl.GLSurfaceView;

/**
 * Renders the game's GL view when it is dirty: surface creation, size changes and frames go to
 * the engine.
 */
public class WrapperDirtyRenderer implements GLSurfaceView.Renderer
{
	private final GLSurfaceView view;
	
	public WrapperDirtyRenderer(GLSurfaceView glView, Activity activity)
	{
		view = glView;
		// setRenderer must come before setRenderMode, because GLSurfaceView starts its GL thread
		// there; in when-dirty mode a frame is drawn only after a render request or a surface
		// change.
		view.setRenderer(this);
		view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}
	
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		nativeInit();
	}
	
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		nativeResize(width, height);
	}
	
	public void onDrawFrame(GL10 gl)
	{
		nativeRender();
	}
	
	public void onPause()
	{
		// The view pauses first, so its GL thread stops drawing before the engine is told; resume
		// follows the same order.
		view.onPause();
		nativePause();
	}
	
	public void onResume()
	{
		view.onResume();
		nativeResume();
	}
	
	private static native void nativeInit();
	private static native void nativeResize(int width, int height);
	private static native void nativeRender();
	private static native void nativePause();
	private static native void nativeResume();
}
