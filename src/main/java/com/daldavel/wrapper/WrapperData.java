/*
 * Stores what the activity learns about the running app, namely its package name, front-of-screen
 * flag, APK path and asset manager, so the other wrapper classes can read them back.
 */
package com.daldavel.wrapper;

import android.content.res.AssetManager;

/**
 * What the wrapper knows of the running application: its package, whether it runs in front, its
 * APK and its assets.
 */
public class WrapperData
{
	//Folder of the game's files under the assets, and the ending of its image names
	public static final String GAME_ASSETS_PATH = "game";
	public static final String RES_NAME_APPEND = ".png";
	
	/**
	 * All four start empty, and the getters return null until their setters run.
	 */
	private String packageName = null;
	private boolean appRunning = false;
	private String apkFilePath = null;
	private AssetManager assetManager = null;
	
	public void setPackageName(String name)
	{
		packageName = name;
	}
	
	public String getPackageName()
	{
		return packageName;
	}
	
	public void setAppRunning(boolean running)
	{
		appRunning = running;
	}
	
	public void setApkFilePath(String path)
	{
		apkFilePath = path;
	}
	
	public void setAssetManager(AssetManager manager)
	{
		assetManager = manager;
	}
	
	public AssetManager getAssetManager()
	{
		return assetManager;
	}
}
