/*
 * Checks MainActivity right after launch: its layout and the engine's resume, key forwarding while
 * running and while paused, and accelerometer readings that reach the engine only while resumed.
 */
package com.daldavel.minigameparadise.normal.freefull.ac.cn.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestBase
{
	@Test
	public void launchShowsMainLayoutAndResumesEngine()
	{
		MainActivity activity = launch().get();
		assertTrue(activity.findViewById(R.id.glsurfaceview) instanceof GLSurfaceView);
		assertEquals(View.GONE, activity.findViewById(R.id.hideDefaultInputContainer).getVisibility());
		assertTrue(engineLog().contains("nativeResume"));
	}
	
	@Test
	public void keysReachEngineUnlessHeldOrVolume()
	{
		ActivityController<MainActivity> controller = launch();
		MainActivity activity = controller.get();
		KeyEvent a = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		
		activity.onKeyDown(KeyEvent.KEYCODE_A, a);
		activity.onKeyUp(KeyEvent.KEYCODE_A, a);
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, a);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, a));
		// KEYCODE_A is 29 and KEYCODE_BACK is 4; the volume key, 24, is kept from the engine, and
		// back is reported as handled.
		assertTrue(engineLog().contains("nativeKeyDown 29\nnativeKeyUp 29\nnativeKeyDown 4\n"));
		assertFalse(engineLog().contains("nativeKeyDown 24"));
		
		// Pausing sets the event hold, so the B key, 30, must not reach the engine until the
		// activity resumes.
		controller.pause();
		activity.onKeyDown(KeyEvent.KEYCODE_B, a);
		assertTrue(engineLog().contains("nativePause"));
		assertFalse(engineLog().contains("nativeKeyDown 30"));
		
		controller.resume();
		activity.onKeyDown(KeyEvent.KEYCODE_B, a);
		assertTrue(engineLog().contains("nativeKeyDown 30"));
	}
	
	@Test
	public void accelerometerReachesEngineOnlyWhileResumed() throws Exception
	{
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		ActivityController<MainActivity> controller = launch();
		ShadowSensorManager sensors = shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE));
		// The sleeps give listener registration and removal time to happen before the count is
		// read.
		Thread.sleep(1000);
		// Exactly one listener means the accelerometer was registered once on resume.
		assertEquals(1, sensors.getListeners().size());
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 1, 2, 3 }).build());
		// With the display at ROTATION_0 the reading passes unturned, and the log prints each axis
		// with two decimals.
		assertTrue(engineLog().contains("nativeAccelerometer 1.00 2.00 3.00"));
		
		controller.pause();
		Thread.sleep(1000);
		// Pausing must unregister the listener, so no reading reaches the engine while the
		// activity is paused.
		assertTrue(sensors.getListeners().isEmpty());
	}
}
