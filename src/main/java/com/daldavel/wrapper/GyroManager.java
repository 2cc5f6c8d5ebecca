/*
 * Listens to the accelerometer and passes each reading to the engine, turned by the display
 * rotation fixed at construction so that the axes follow the screen rather than the device.
 */
package com.daldavel.wrapper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.Surface;

/**
 * Hands accelerometer readings to the engine, turned from the device's axes to the screen's.
 */
public class GyroManager implements SensorEventListener
{
	private final int rotation;
	
	public GyroManager()
	{
		// No argument means ROTATION_0, so readings pass unturned.
		this(0, Surface.ROTATION_0);
	}
	
	/**
	 * orientation is the configuration's orientation, rotation the display's rotation; the
	 * rotation alone decides how the axes turn.
	 */
	public GyroManager(int orientation, int rotation)
	{
		this.rotation = rotation;
	}
	
	public void onSensorChanged(SensorEvent event)
	{
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		
		// Each case turns x and y by quarter steps and leaves z alone; at ROTATION_90 a reading of
		// 1, 2, 3 goes out as -2, 1, 3, and any value not listed falls to the unturned default.
		switch(rotation)
		{
		case Surface.ROTATION_90:
			nativeAccelerometer(-y, x, z);
			break;
		case Surface.ROTATION_180:
			nativeAccelerometer(-x, -y, z);
			break;
		case Surface.ROTATION_270:
			nativeAccelerometer(y, -x, z);
			break;
		default:
			nativeAccelerometer(x, y, z);
			break;
		}
	}
	
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
	
	private static native void nativeAccelerometer(float x, float y, float z);
}
