/*
 * Keeps the activity, GL view, renderer and system managers in static fields, which the activity
 * fills through instance setters, so the static query methods the engine calls can answer without
 * an instance. It also declares the native entry points into the engine. Every query needs its
 * references to be set first.
 */
package com.daldavel.wrapper;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * The Java side of the engine's interface: what the activity hands over, the answers the engine
 * asks for, and the calls that go into the engine.
 */
public class WrapperJinterface
{
	//Whether the default input box is shown
	public static boolean IsShowInputControls = false;
	//Text the engine puts in the default input box before showing it
	public static String userInputStringOrigin = "";
	//Text the default input box hands to the engine
	public static String userInputString = "";
	
	/**
	 * These fields are static, so whichever instance calls a setter last replaces the value for
	 * all callers.
	 */
	private static Activity activity = null;
	private static GLSurfaceView glSurfaceView = null;
	private static WrapperDirtyRenderer renderer = null;
	private static TelephonyManager telephonyManager = null;
	private static WifiManager wifiManager = null;
	private static ConnectivityManager connectivityManager = null;
	
	public void setActivity(Activity mainActivity)
	{
		activity = mainActivity;
	}
	
	public void setGLSurfaceView(GLSurfaceView view, WrapperDirtyRenderer wrapperRenderer)
	{
		glSurfaceView = view;
		renderer = wrapperRenderer;
	}
	
	public void setTelephonyManager(TelephonyManager manager)
	{
		telephonyManager = manager;
	}
	
	public void setWifiManager(WifiManager manager)
	{
		wifiManager = manager;
	}
	
	public void setConnectivityManager(ConnectivityManager manager)
	{
		connectivityManager = manager;
	}
	
	/**
	 * 1 when Wi-Fi is on and its network is connected, else 0.
	 */
	public static int GetActiveWifi()
	{
		// getNetworkInfo can return null when no Wi-Fi network is known, so the null check comes
		// before isConnected; both managers must be set, or this throws NullPointerException.
		NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return (wifiManager.isWifiEnabled() && wifi != null && wifi.isConnected()) ? 1 : 0;
	}
	
	//Size of the display in pixels
	public static int GetRealScreenWidth()
	{
		// Real sizes come from the default display, unlike GetScreenWidth and GetScreenHeight,
		// which report the GL view and read 0 before it has been laid out.
		return displayMetrics().widthPixels;
	}
	
	public static int GetRealScreenHeight()
	{
		return displayMetrics().heightPixels;
	}
	
	//Size of the game's GL view in pixels
	public static int GetScreenWidth()
	{
		return glSurfaceView.getWidth();
	}
	
	public static int GetScreenHeight()
	{
		return glSurfaceView.getHeight();
	}
	
	private static DisplayMetrics displayMetrics()
	{
		// A fresh DisplayMetrics is filled on every call, so a change of display size shows up at
		// once.
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
	
	public native void callNativeDownloadProcess();
	public native void callNativeForceStopDownload();
	public native void callNativeDefaultUserInput();
	public native void callNativeUserInput(int cb, int index, int mode);
}
