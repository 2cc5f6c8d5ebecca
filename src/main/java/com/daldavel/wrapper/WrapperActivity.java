/*
 * Declares the base activity the game extends. It builds the wrapper helpers at construction,
 * keeps the view, renderer, sensor and audio references a subclass fills in, and holds the
 * per-slot state of up to 32 text fields the engine places. The abstract methods are the calls the
 * engine drives into the activity: the loading and download screens, billing sockets and
 * purchases, the default input box and the placed text fields. The concrete activity must write
 * every one of them.
 */
package com.daldavel.wrapper;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.daldavel.wrapper.module.Notice;

/**
 * Base of the game's activity: the wrapper objects it joins, the state of the engine's text
 * fields, and the calls the engine makes into the activity, which the game fills in.
 */
public abstract class WrapperActivity extends Activity
{
	/**
	 * These seven helpers exist as soon as the activity object does, before onCreate runs; Notice
	 * stays null until a subclass builds it with the GL view.
	 */
	protected WrapperData wrapperData = new WrapperData();
	protected WrapperJinterface wrapperJinterface = new WrapperJinterface();
	protected WrapperUserDefined wrapperUserDefined = new WrapperUserDefined();
	protected WrapperEventHandler wrapperEventHandler = new WrapperEventHandler();
	protected WrapperSoundManager soundManager = new WrapperSoundManager();
	protected WrapperStatistics wrapperStatistics = new WrapperStatistics();
	protected WrapperInAppPurchase wrapperInAppPurchase = new WrapperInAppPurchase();
	protected Notice wrapperNotice = null;
	
	/**
	 * The view, renderer, sensor objects and audio manager stay null until a subclass assigns
	 * them, so code that reaches them earlier gets a NullPointerException.
	 */
	protected GLSurfaceView wrapperView = null;
	protected WrapperDirtyRenderer wrapperRenderer = null;
	protected SensorManager sensorManager = null;
	protected Sensor accelerometer_sensor = null;
	protected GyroManager gyroManager = null;
	protected AudioManager audioManager = null;
	protected int previousMediaVolInGame = 0;
	protected int previousMediaVolOutOfGame = 0;
	protected boolean isGoingtostartActivity = false;
	protected boolean FOCUS_CHANGED = false;
	protected String resMsg = null;
	protected String TextEncodingType = "UTF-8";
	
	//Text fields the engine places, one slot each
	protected EditText g_focusededitText = null;
	/**
	 * Every slot array here has 32 entries and is read with the same index, so slot 5 means
	 * g_Text[5], g_editText[5] and g_frameLayout[5] together; an index below 0 or above 31 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected boolean[] g_checkflag = new boolean[32];
	/**
	 * Texts, views and watchers start null, the int arrays start at 0 and the flags start at
	 * false.
	 */
	protected String[] g_Text = new String[32];
	/**
	 * Each inner frame array stays null until a frame is stored for that slot.
	 */
	protected int[][] g_frameData = new int[32][];
	protected int[] g_BackColor = new int[32];
	protected int[] g_TextColor = new int[32];
	protected int[] g_keyboardType = new int[32];
	protected int[] g_userInputCB = new int[32];
	protected FrameLayout[] g_frameLayout = new FrameLayout[32];
	protected EditText[] g_editText = new EditText[32];
	protected TextWatcher[] g_TextWatcher = new TextWatcher[32];
	protected boolean g_justSecureChanged = false;
	protected boolean g_justkeyboardChanged = false;
	
	//Loading screen and download view
	public abstract void setBackgroundImageProperty(int ViewPortFlag);
	public abstract void initializeBackgroundImage();
	public abstract void dismissBackgroundImage();
	public abstract void ProgressBarStatus(int cur, int total);
	public abstract void InitializeProgressStatus(String text);
	public abstract void InitializeExitButton();
	public abstract void showDownloadView(boolean show);
	public abstract void initializeDownloadView();
	public abstract void setSkinProperty(int ViewPortFlag);
	
	//Network billing and in-app purchase
	public abstract void NetBillConnect(int platform);
	public abstract void NetBillSocketConnect(String addr, int port, boolean _mode, int platform);
	/**
	 * Reads and writes take a buffer and the length to use, and every billing call carries the
	 * platform number it applies to.
	 */
	public abstract void NetBillSocketWrite(byte [] buf, int len, int platform);
	public abstract void NetBillSocketRead(byte [] buf, int len, int platform);
	public abstract void NetBillSocketClose(int platform);
	public abstract void NetBillClose(int platform);
	public abstract void runInAppPurchase(int itemNumber, String itemID, int byMarket);
	
	//Default input box
	public abstract void showInputControls(boolean show);
	public abstract void setEditTextInputType(int type);
	
	//Text fields the engine places
	public abstract int UicCreateTextInput(int x, int y, int w, int h, int type, int cb);
	/**
	 * The calls from here on address one field by its slot index, which matches the 32-entry
	 * arrays above; all of them answer with an int, except the text getter, which returns an
	 * Object, and the frame getter, which returns an int array.
	 */
	public abstract int UicDestroyTextInput(int index);
	public abstract int UicSetTextInputProperty_TEXT(int index, String text);
	public abstract int UicSetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(int index, int align);
	public abstract int UicSetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(int index, int align);
	public abstract int UicSetTextInputProperty_FRAME(int index, int[] frame);
	public abstract int UicSetTextInputProperty_TEXT_COLOR(int index, int color);
	public abstract int UicSetTextInputProperty_BACK_COLOR(int index, int color);
	public abstract int UicSetTextInputProperty_KEYBOARD_TYPE(int index, int type);
	public abstract int UicSetTextInputProperty_SECURE(int index, boolean isPassword);
	public abstract int UicSetTextInputProperty_FOCUS(int index, boolean isFocused);
	public abstract int UicSetTextInputProperty_TEXT_SIZE(int index, int size);
	public abstract Object UicGetTextInputProperty_TEXT(int index);
	public abstract int UicGetTextInputProperty_TEXT_LENGTH(int index);
	public abstract int UicGetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(int index);
	public abstract int UicGetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(int index);
	public abstract int[] UicGetTextInputProperty_FRAME(int index);
	public abstract int UicGetTextInputProperty_TEXT_COLOR(int index);
	public abstract int UicGetTextInputProperty_BACK_COLOR(int index);
	public abstract int UicGetTextInputProperty_KEYBOARD_TYPE(int index);
	public abstract int UicGetTextInputProperty_SECURE(int index);
	public abstract int UicGetTextInputProperty_FOCUS(int index);
	public abstract int UicGetTextInputProperty_TEXT_SIZE(int index);
}
