/*
 * Forwards key presses to the engine unless a hold flag is set, and keeps a touch count and the
 * shared input-box flag for the activity to reset.
 */
package com.daldavel.wrapper;

/**
 * Passes key events to the engine unless events are held, as while the activity is paused.
 */
public class WrapperEventHandler
{
	private boolean holdEvent = false;
	//Touch points down now
	private int pointCount = 0;
	
	public void setHoldEvent(boolean hold)
	{
		holdEvent = hold;
	}
	
	public void ResetPointCount()
	{
		pointCount = 0;
	}
	
	public void setShowInputControls(boolean show)
	{
		// The flag is static in WrapperJinterface, so this call changes it for every reader.
		WrapperJinterface.IsShowInputControls = show;
	}
	
	public void getKeyDown(int keyCode)
	{
		if(!holdEvent)
			nativeKeyDown(keyCode);
	}
	
	public void getKeyUp(int keyCode)
	{
		if(!holdEvent)
			nativeKeyUp(keyCode);
	}
	
	private static native void nativeKeyDown(int keyCode);
	private static native void nativeKeyUp(int keyCode);
}
