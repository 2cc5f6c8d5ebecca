/*
 * Runs a native game library in a GLSurfaceView and, in onCreate, wires platform services into
 * inherited wrapper objects; onPause and onResume hold events, swap media volume and toggle the
 * accelerometer after short delays. Native code calls back into overridden methods for up to 32
 * overlay text fields, a download dialog chain and ranking requests that post XML over HTTPS.
 * startPay launches PayProxyActivity under request code 199, and onActivityResult checks the
 * signature against the static exOrderNo before calling native BonusCallBack with currentItem. A
 * static Handler and a static purchase listener turn billing events into dialogs, all through the
 * static mainactivity that onCreate sets.
 */
package com.daldavel.minigameparadise.normal.freefull.ac.cn.android.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appchina.pay.api.android.PayProxyActivity;
import com.appchina.pay.api.android.PayRequest;
import com.appchina.pay.api.android.PayUtil;
import com.daldavel.ad.mopub.ADManager;
import com.daldavel.cpi.chartboost.ChartBoostManager;
import com.daldavel.downcheck.DownloadCheck;
import com.daldavel.hub.activity.HubConstant;
import com.daldavel.module.c2dm.C2DM;
import com.daldavel.wrapper.GyroManager;
import com.daldavel.wrapper.WrapperActivity;
import com.daldavel.wrapper.WrapperData;
import com.daldavel.wrapper.WrapperDirtyRenderer;
import com.daldavel.wrapper.WrapperJinterface;
import com.daldavel.wrapper.WrapperUserDefined;
import com.daldavel.wrapper.module.Notice;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import mm.vending.OnPurchaseListener;
import mm.vending.OnPurchaseListener.StatusCode;
import mm.vending.Purchase;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class MainActivity extends WrapperActivity {

	/**
	 * This is the only assignment of the final initText field; Java requires a final instance
	 * field without an initializer to be set in every constructor.
	 */
	public MainActivity(){
		initText = "正在初始化,请稍后...";
	}
	
	private final String initText;
	
	/**
	 * Replaces the whole content view, including the GL surface set in onCreate, with the
	 * account_management layout, where each button fires one payment. The fixed buttons use charge
	 * points 1 to 6 at a price of 10. The open-price button reads its amount from et_price and
	 * uses charge point 7.
	 */
	public void showView() {
		setContentView(R.layout.account_management);

		Button pAnci = (Button) findViewById(R.id.pay_anci);
		pAnci.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// exOrderNo must be written before startPay, because onActivityResult later
				// verifies the returned signature against whatever this static field holds when
				// the result arrives.
				exOrderNo = "test00001";
				MainActivity.startPay(productId, 1, 1, exOrderNo, 10, 1);
			}
		});

		Button pJiesuo = (Button) findViewById(R.id.pay_jiesuo);
		pJiesuo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exOrderNo = "test00002";
				MainActivity.startPay(productId, 2, 1, exOrderNo, 10, 1);
			}
		});

		Button pPiliang = (Button) findViewById(R.id.pay_piliang);
		pPiliang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exOrderNo = "test00003";
				MainActivity.startPay(productId, 3, 1, exOrderNo, 10, 1);
			}
		});

		Button pBaocishu = (Button) findViewById(R.id.pay_baocishu);
		pBaocishu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exOrderNo = "test00004";
				MainActivity.startPay(productId, 4, 1, exOrderNo, 10, 1);
			}
		});

		Button pBaozhangqi = (Button) findViewById(R.id.pay_baozhangqi);
		pBaozhangqi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exOrderNo = "test00005";
				MainActivity.startPay(productId, 5, 1, exOrderNo, 10, 1);
			}
		});

		Button pShiyong = (Button) findViewById(R.id.pay_shiyong);
		pShiyong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exOrderNo = "test00007";
				MainActivity.startPay(productId, 6, 1, exOrderNo, 10, 1);
			}
		});

		// Declared final so the anonymous click listener below can read it.
		final EditText etPrice = (EditText) findViewById(R.id.et_price);
		Button pkaifangjiage = (Button) findViewById(R.id.pay_kaifangjiage);
		pkaifangjiage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String price = etPrice.getText().toString().trim();
				// An empty or all-space entry shows a toast and returns the cursor to the field
				// instead of paying; trim makes a value like "  " count as empty.
				if (TextUtils.isEmpty(price)) {
					Toast.makeText(MainActivity.this, "请输入收费金额",
							Toast.LENGTH_SHORT).show();
					etPrice.requestFocus();
				} else {
					exOrderNo = "test00006";
					// Integer.parseInt throws NumberFormatException for text such as "12.5" or a
					// number too large for an int, and that exception propagates out of onClick.
					MainActivity.startPay(productId, 7, 1, exOrderNo,
							Integer.parseInt(price), 1);
				}
			}
		});

		Button mBack = (Button) findViewById(R.id.btn_back);
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish ends the activity itself, not just this account view, so onDestroy
				// follows, and its delayed System.exit stops the process.
				finish();
			}
		});
	}
	
	/**
	 * Static so that static callers such as purchaseItems can use it without an instance; it
	 * depends on mainactivity having been set by onCreate. Every argument becomes a named
	 * PayRequest parameter. For example, purchaseItems(1) sends waresid=productId,
	 * ChargePoint=100007, Quantity=1, exOrderNo "3100star", price 1800 and keyFlag 1.
	 */
	public static void startPay(String WaresId, int ChargePoint, int Quantity,
			String exOrderNo, int price, int keyFlag) {
		
		Intent intent = new Intent(mainactivity, PayProxyActivity.class);
		PayRequest payRequest = new PayRequest(mainactivity);
		payRequest.addParam("waresid", WaresId);
		payRequest.addParam("ChargePoint", ChargePoint);
		payRequest.addParam("Quantity", Quantity);
		payRequest.addParam("exOrderNo", exOrderNo);
		payRequest.addParam("price", price);
		payRequest.addParam("keyFlag", keyFlag);
		// The whole request travels as the string form of PayRequest under the pay_url extra.
		intent.putExtra("pay_url", payRequest.toString());
		// Request code 199 is the value onActivityResult tests for, so the two must change
		// together. The result arrives later on the UI thread, not as a return value here.
		mainactivity.startActivityForResult(intent, 199);
	}
	
	/**
	 * Only request 199 is handled here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for any other request code skip straight to the super call at the end.
		if (requestCode == 199) {
			// A cancelled payment, any result code other than OK, or OK without a data Intent all
			// fall to the failure dialog below.
			if (RESULT_OK == resultCode && data != null) {
				String signValue = data.getStringExtra("signvalue");
				data.getStringExtra("resultinfo");
				Log.e("xx", "signValue = " + signValue);
				if (signValue == null) {
					Log.e("xx", "signValue is null ");
				}
				// The check uses the current static exOrderNo, so if a second startPay ran before
				// this result arrived, the signature is compared with the later order number. A
				// signature that does not verify produces neither a dialog nor a bonus.
				boolean legalSign = PayUtil.isLegalSign(signValue, exOrderNo, this);
				if (legalSign) {
					Log.e("payexample", "islegalsign: true");
					// The static handler processes this message: it shows the text in a dialog and
					// dismisses the shared progress dialog if one is open.
					Message msg = handler.obtainMessage(MSG_EVENT_CHECK_FINISHED);
					msg.obj = new String("订购结果：订购成功 ");
					msg.sendToTarget();
					// currentItem starts at -1 and only purchaseItems assigns it; while it is
					// still -1, no native bonus is requested.
					if( currentItem >= 0 )
						BonusCallBack( currentItem );
				}
			} else {
				Log.e("pay", "return Error");
				Message msg = handler.obtainMessage(MSG_EVENT_CHECK_FINISHED);
				msg.obj = new String("订购结果：订购失败 ");
				msg.sendToTarget();
			}
		}
		// Runs for every request code, including 199, after the local handling.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
    /**
     * Set to this in onCreate; the static code reaches the activity through mainactivity instead.
     */
    private Context context;

	/**
	 * Handler message codes: 1 to 3 show a result dialog and close the progress dialog, and 4 to 7
	 * open the progress dialog.
	 */
	private static final int MSG_EVENT_ENABLE_UNSUBSCRIBE = 1;
	private static final int MSG_EVENT_CHECK_FINISHED = 2;
	private static final int MSG_EVENT_ENABLE_UNSUBSCRIBEOK = 3;
	
	static {        
		// Loads libgame.so when the class is initialised, before any instance exists, so the
		// native BonusCallBack is bound before anything can call it.
		System.loadLibrary("game");
    }
    
    private static final String TAG = "Demo";
    private static final int MSG_EVENT_BEFORE_APPLY = 4;
	private static final int MSG_EVENT_AFTER_APPLY = 5;
	private static final int MSG_EVENT_AFTER_DOWNLOAD = 6;
	private static final int MSG_EVENT_BEFORE_DOWNLOAD = 7;
	private static final int MSG_EVENT_INIT_FINISHED = 8;
   
	private static Purchase purchase;
	
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	
	private static final String MONTH_PAYCODE = "30000248739901";
	private static final String LEVEL_PAYCODE = "30000248739901";
	private static final String ITEMS_PAYCODE = "30000248739901";
	/**
	 * Sent as waresid by every startPay call in this class.
	 */
	private static  String productId = "10022900000008100229"; // 订单收费计费点列表对应的支付代码
	
	/**
	 * Shared order number: each payment path writes it just before startPay, and onActivityResult
	 * reads it to verify the signature.
	 */
	private static  String exOrderNo = "ex1101";

	private static final float __APP_PACKAGE_SIZE = (float) 1.91;
	private static final float __APP_SND_SIZE = (float) 1.24;
	
	/**
	 * Static handle used by the handler, the purchase listener, startPay and showProgressDialog.
	 * It stays null until onCreate, so any of those run earlier would throw NullPointerException.
	 */
	public static MainActivity mainactivity = null;
	/**
	 * Item number that BonusCallBack reports after a verified payment; -1 means no item has been
	 * chosen.
	 */
	private static int currentItem = -1;
	/**
	 * Maps each StatusCode to its message text and is filled by initMsgs in onCreate. A code with
	 * no entry appears as the text "null" when the listener concatenates the lookup into its
	 * message.
	 */
	private static HashMap<Object, String> msgMap = new HashMap<Object, String>();
	
	/**
	 * Selects which handler message the purchase listener posts. A value of 1 routes successes to
	 * MSG_EVENT_ENABLE_UNSUBSCRIBE, 4 enables the unsubscribe results, and the values 2, 3 and 6
	 * set elsewhere fall to the default branches.
	 */
	private static int currentReq = 0;
	
	/**
	 * Single shared progress dialog, created lazily by showProgressDialog. The handler's result
	 * cases dismiss it and reset it to null, so the next request builds a fresh one.
	 */
	private static ProgressDialog mProgressDialog = null;
	
	private static final String nomalText="请稍后...";
	/**
	 * The no-argument Handler binds to the Looper of the thread that initialises this class, and
	 * handleMessage runs on that thread. The listener callbacks post here rather than building
	 * dialogs themselves.
	 */
	private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // The three result cases behave the same way: show the text, then dismiss and forget
            // the progress dialog.
            case MSG_EVENT_ENABLE_UNSUBSCRIBE:
                showDialog(mainactivity, (String) msg.obj);
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
                break;
                
            case MSG_EVENT_CHECK_FINISHED:
                showDialog(mainactivity, (String) msg.obj);
                if (mProgressDialog != null) {
        		    	mProgressDialog.dismiss();
        		    	mProgressDialog = null;
        		    }
                break;
                
            case MSG_EVENT_ENABLE_UNSUBSCRIBEOK:
                showDialog(mainactivity, (String) msg.obj);
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
                break;
                
            // All four apply and download events only raise the progress dialog;
            // showProgressDialog does nothing new if it is already showing.
            case MSG_EVENT_AFTER_APPLY:
            	showProgressDialog(nomalText);
                break;
            case MSG_EVENT_BEFORE_APPLY:
            	showProgressDialog(nomalText);
                break;
            case MSG_EVENT_AFTER_DOWNLOAD:
            	showProgressDialog(nomalText);
                break;
            case MSG_EVENT_BEFORE_DOWNLOAD:
            	showProgressDialog(nomalText);
                break;
            }
        }
    };
    
    /**
     * Implemented in the native library loaded above; receives the item number of a verified
     * purchase.
     */
    static public native void BonusCallBack( int BonusMode );
    
    /**
     * Both helpers are built in onCreate from mainactivity; wrapperChartBoost is paused and
     * resumed along with the activity.
     */
    DownloadCheck wrapperDownloadCheck = null;
    ChartBoostManager wrapperChartBoost = null;
    private ConnectivityManager connectivityManager = null;
    public C2DM c2dm = null;
    /**
     * Built in onCreate, paused in onPause and resumed in onResume.
     */
    ADManager adManager = null;
    private WeiboManager weiboManager = null;
    private Boolean cacheLicense = true;

    /**
     * Order matters here. mainactivity is set first because the helpers, the static handler and
     * the system-service lookups use it, and setContentView must run before any findViewById.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainactivity = this;
        context = this;
        
        // A later onCreate overwrites each key again, so the static map keeps one entry per status
        // code.
        initMsgs();
        
        weiboManager = new WeiboManager();
        weiboManager.setActivity( MainActivity.this );
        

        // Stored early because the APK path lookup and the directory removals below build on the
        // package name.
        wrapperData.setPackageName(getPackageName());
        
        // The main layout holds the GL surface, the hidden input container, the skins and the
        // progress views that later methods find by id.
        setContentView(R.layout.main);
        wrapperView = (GLSurfaceView)findViewById(R.id.glsurfaceview);
        // The renderer gets both the view and the activity; wrapperJinterface receives this same
        // pair further down.
        wrapperRenderer = new WrapperDirtyRenderer(wrapperView, MainActivity.this);
        c2dm = new C2DM( mainactivity, false );
    	C2DM.setPush(3);
		
		adManager = new ADManager(MainActivity.this, wrapperView);
		wrapperNotice = new Notice(mainactivity, wrapperView);
    	wrapperDownloadCheck = new DownloadCheck(mainactivity);
    	wrapperChartBoost = new ChartBoostManager(mainactivity, wrapperView);
        
        // Each wrapper receives the activity before the GL view is handed to wrapperJinterface.
        wrapperUserDefined.setActivity(MainActivity.this);
        wrapperJinterface.setActivity(MainActivity.this);        
        wrapperStatistics.setActivity(MainActivity.this);
        
        wrapperJinterface.setGLSurfaceView(wrapperView, wrapperRenderer);
        
        //Window : 화면에 보이는 UI 의 모양을 가지고 있는 개체. 
        //상위객체의 역할도 수행하나 사용자의 사용을 위해 필요한 부분은 자식 클래스 Activity 클래스를 통한다.
        Window mainWindow = getWindow();
        
        //Window Manager 기능 중 화면을 계속 켜놓도록 하는 기능 중 하나를 선택함.
        mainWindow.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        //가속도(Accelerometer Sensor) 센서 사용을 위해 Sensor Manager 를 얻어옴.
        sensorManager = (SensorManager)mainactivity.getSystemService(SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no accelerometer. The result is kept
        // for the registration in onResume.
        accelerometer_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        
        //On API level 8 and above, gyroManager is created with the current orientation values.
        if(WrapperUserDefined.getCurrentOS() >= Build.VERSION_CODES.FROYO){
    		// The GyroManager receives both the configuration orientation and the display
    		// rotation.
    		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
    		gyroManager = new GyroManager(getResources().getConfiguration().orientation, display.getOrientation());
    	} else {
    		gyroManager = new GyroManager();
    	}        
        
        TelephonyManager telephonyManager = 
            (TelephonyManager)mainactivity.getSystemService(Context.TELEPHONY_SERVICE);
        wrapperJinterface.setTelephonyManager(telephonyManager);
        
        soundManager.setActivity(MainActivity.this);
        
        WifiManager mWifi = 
            (WifiManager)mainactivity.getSystemService(Context.WIFI_SERVICE);
        wrapperJinterface.setWifiManager(mWifi);
        
        audioManager =
            (AudioManager)mainactivity.getSystemService(Context.AUDIO_SERVICE);
        // Baseline for the in-game music volume; onPause stores the current level here and
        // onResume restores it.
        previousMediaVolInGame = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // onKeyDown and onKeyUp leave the volume keys to the superclass, which applies them to
        // this music stream.
        mainactivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
      	
        //connectivityManager - 3G반경 상태확인
        connectivityManager = (ConnectivityManager)mainactivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        wrapperJinterface.setConnectivityManager(connectivityManager);
        
        // The default input overlay: a translucent container with the userinput field and the
        // enter and cancel buttons, shown through showInputControls.
        FrameLayout layout = (FrameLayout)findViewById(R.id.hideDefaultInputContainer);
		EditText editField = (EditText)findViewById(R.id.userinput);
		Button enterButton = (Button)findViewById(R.id.enter);
		Button cancelButton = (Button)findViewById(R.id.cancel);
		
		//Set default container color
		layout.setBackgroundColor(0xBB000000);
		
		// Starts empty; UserInputOver empties it again after each submission.
		editField.setText(null);
		
		//Set control widths by percentage to keep layout up
		setControlWidthbyPercent(editField, 64);
		// Widths are taken from the display width; setControlWidthbyPercent does the rounding.
		setControlWidthbyPercent(enterButton, 32);
		setControlWidthbyPercent(cancelButton, 32);
		
		// Enter and Back on the field, and the two buttons, all end in UserInputOver.
		setEditTextOnKeyListener(editField);
		setDefaultEditTextTextChangedListener(editField);
		setButtonOnClickListener();
		
        // Cleared in onPause and set again in onResume.
        wrapperData.setAppRunning(true);

        //Get Apk file path
        PackageManager pm = 
            mainactivity.getPackageManager();
        // If the package cannot be found, the stack trace is printed and the APK path stays unset.
        try
        {
            ApplicationInfo appInfo = pm.getApplicationInfo(wrapperData.getPackageName(), 0);
            wrapperData.setApkFilePath(appInfo.sourceDir);
        } catch (Exception e) {
        	e.printStackTrace();
        }

        //Remove some files
        removeFileRecursive("/data/data/"+wrapperData.getPackageName()+"/C2S_Res/");
        // Both directories are deleted on every launch; removeFileRecursive ignores paths that do
        // not exist.
        removeFileRecursive("/sdcard/Android/data/"+wrapperData.getPackageName()+"/files/SE/");
        
        //Set AssetManager to access asset files in the wrapperData object
        wrapperData.setAssetManager(mainactivity.getAssets());
        
        InitializeSecurityModule();
        
        //INITIALIZE HUB
        HubConstant.HubInitializeJNI(mainactivity);
    	
    	//Google Play app id for the global hub
        HubConstant.APPID = "com.daldavel.minigameparadise.normal.freefull.google.global.android.common";    	
		
    	// Three slots each for the overall and the weekly ranking, matching ParseLogin, which
    	// stores at most ranks 1 to 3. These MGPRanking objects are created once here and reused
    	// by every parse.
    	for(int i = 0; i < 3; i++)
    	{
    		m_MGPRanking[i] = new MGPRanking();
    		m_MGPWeeklyRanking[i] = new MGPRanking();
    	}
    }
	
    /**
     * SECURITY MODULE INITIALIZE (no security module is used)
     */
    private void InitializeSecurityModule()
    {
    }   
    
    /**
     * Remove specified file or directory including its contents
     */
    private void removeFileRecursive(String filepathname)
    {
    	// Works depth first. Children are removed before their directory because File.delete fails
    	// on a directory that is not empty.
    	File thisfile = new File(filepathname);
    	if(thisfile.exists())
    	{
    		//If it is directory
    		if(thisfile.isDirectory()) 
    		{
    			// list returns null if the directory cannot be read; in that case only the final
    			// delete is tried.
    			String[] childfiles = thisfile.list();
    			if(childfiles != null) 
    			{
    				// A separator is added only when one is missing. So "/x/C2S_Res/" plus "a"
    				// gives "/x/C2S_Res/a", and "/x/C2S_Res/a" plus "b" gives "/x/C2S_Res/a/b".
    				for(int i = 0; i < childfiles.length; i++) 
    					removeFileRecursive(filepathname + (filepathname.endsWith("/") ? "" : "/") + childfiles[i]);
    			}
    		}
    		
    		// The boolean result is ignored, so a file that cannot be removed is left behind
    		// without notice.
    		thisfile.delete();
    	}
    }
    
    /**
     * Set background image scale type property
     * 1 : use FIT_START scale type
     * 2 : use FIT_CENTER scale type
     * 3 : use FIT_END scale type
     */
	@Override
    public void setBackgroundImageProperty(int ViewPortFlag)
    {
    	ImageView imageView = (ImageView)findViewById(R.id.image_bg);
    	
    	// Any flag other than 1, 2 or 3 leaves the current scale type unchanged.
    	switch(ViewPortFlag)
    	{
    	//FIT_START
    	case 1:
    		imageView.setScaleType(ImageView.ScaleType.FIT_START);
    		break;
    	
    	//FIT_CENTER
    	case 2:
    		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    		break;
    		
    	//FIT_END
    	case 3:
    		imageView.setScaleType(ImageView.ScaleType.FIT_END);
    		break;
    	
    	default:
    		break;
    	}
    }

    /**
     * Show background image while loading default things..
     */
	@Override
    public void initializeBackgroundImage()
    {
		String imagefilename = "MainBackgroundImage";
		final ImageView imageView = (ImageView)findViewById(R.id.image_bg);
		
    	try
    	{
    		//Load image from asset
			InputStream assetInput = wrapperData.getAssetManager().open(WrapperData.GAME_ASSETS_PATH+"/"+imagefilename+WrapperData.RES_NAME_APPEND);
			// decodeStream returns null for data it cannot decode, and setImageBitmap(null) then
			// leaves the view empty.
			Bitmap bitmap = BitmapFactory.decodeStream(assetInput);
			assetInput.close();
			imageView.setImageBitmap(bitmap);
    	} catch(final Exception e)
    	{
    		//Failed to load asset file
    		e.printStackTrace();
    		// On failure the view keeps its previous visibility instead of being shown.
    		return;
    	}
    	
    	// Only the visibility change is posted to the UI thread; the bitmap is set on the calling
    	// thread before that.
    	runOnUiThread(new Runnable() {
			public void run() {
				imageView.setVisibility(View.VISIBLE);
			}
		});
    }

    /**
     * Dismiss background image as soon as we complete loading default things..
     */
	@Override
    public void dismissBackgroundImage()
    {
		final ImageView imageView = (ImageView)findViewById(R.id.image_bg);
		
		// Unlike initializeBackgroundImage, this call is not posted, so the caller must already be
		// on the UI thread.
		imageView.setVisibility(View.GONE);
    }

    /**
     * Mofify progress bar synchronized with progress of downloading resource
     * 
     * param1 : count of finished resources
     * param2 : count of total resources
     */
	@Override
    public void ProgressBarStatus(int cur, int total)
    {
    	ProgressBar progress = (ProgressBar)findViewById(R.id.progress_bar);
    	// Computes an integer percentage: cur 3 of total 8 gives 37.5, which the cast truncates to
    	// 37. Because the division is in double, total 0 yields Infinity or NaN instead of an
    	// exception, and the cast turns those into Integer.MAX_VALUE or 0.
    	progress.setProgress((int)(100.0 * cur / total));
    }
 
    /**
     * Show progress bar when initializing
     * 
     * param1 : text shown with the progress bar
     */
	@Override
    public void InitializeProgressStatus(String text)
    {
    	TextView progress_text = (TextView)findViewById(R.id.progress_text);
        progress_text.setText(text);
        // Resets the bar to 0 percent; with a total of 1 the division is never by zero.
        ProgressBarStatus(0, 1);
        
        RelativeLayout progresslayout = (RelativeLayout)findViewById(R.id.ProgressStatus);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) progresslayout.getLayoutParams();

        View skin_bottom = mainactivity.findViewById(R.id.Skin_for_CENTER_BOTTOM);
        
    	// Anchors the progress panel to the bottom edge, or just above the bottom skin when
    	// setSkinProperty has made that skin visible.
    	if(skin_bottom.getVisibility() == View.GONE){
    		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	} else {
    		rlp.addRule(RelativeLayout.ABOVE, skin_bottom.getId());	
    	}
        // The modified params must be set back on the view before the layout applies the new rule.
        progresslayout.setLayoutParams(rlp);
    }    

	@Override
    protected void onPause()
	{
		super.onPause();
		
        wrapperData.setAppRunning(false);
        
        //Do not event occur while on background
    	wrapperEventHandler.setHoldEvent(true);
    	
    	// Set while paused and cleared near the end of onResume, together with the event hold.
    	isGoingtostartActivity = true;
    	// Reset on both pause and resume, so point counts from before the pause do not survive it.
    	wrapperEventHandler.ResetPointCount();

        // The keyboard is hidden if either the default overlay or one of the pooled fields is in
        // use; onResume shows it again under the same condition.
        if(WrapperJinterface.IsShowInputControls || g_focusededitText != null)
        {
            InputMethodManager IMM = 
            	(InputMethodManager)mainactivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        	IMM.hideSoftInputFromWindow(wrapperView.getWindowToken(), 0);
        }
        
        adManager.pause();
        
        // Runs 400 ms later on its own thread. It saves the current music volume as the in-game
        // level, restores the level saved as out-of-game, and stops accelerometer updates.
        // Example: the volume is 5 at launch and the player raises it to 9 in game. Pause stores 9
        // and sets 5, and the next resume stores 5 and sets 9.
        Thread delayedThread = new Thread()
		{
			//Thread has 400 milliseconds wait period
			@Override
			public void run()
			{
				try
				{
					Thread.sleep(400);
				} catch(Exception e)
				{
					e.printStackTrace();
				}
				
				previousMediaVolInGame = 
		            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousMediaVolOutOfGame, 0);
				sensorManager.unregisterListener(gyroManager);                
			}
		};
		
		//start delayed thread
		delayedThread.start();
		// The renderer pauses right away, before the delayed volume thread has run.
		wrapperRenderer.onPause();
		
		wrapperChartBoost.pause();
    }
    
    @Override
    protected void onResume()
    {
    	super.onResume();
    	
    	// The renderer resumes first, so drawing restarts before sound and sensors come back 450
    	// ms later.
    	wrapperRenderer.onResume();
    	
    	wrapperData.setAppRunning(true);
        //Thread is ready
        Thread delayedThread = new Thread()
		{
			//Thread has 450 milliseconds wait period
			@Override
			public void run()
			{
				try
				{
					Thread.sleep(450);
				} catch(Exception e)
				{
					e.printStackTrace();
				}
				
				// Mirror of onPause: the level the user had outside the game is saved, and the
				// in-game level is put back.
				previousMediaVolOutOfGame = 
		            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousMediaVolInGame, 0);
				// The fastest rate delivers accelerometer events to gyroManager as often as the
				// sensor allows, until onPause unregisters it.
				sensorManager.registerListener(
						gyroManager, accelerometer_sensor, SensorManager.SENSOR_DELAY_FASTEST);
			}
		};
		
		//Start thread
		delayedThread.start();
		
        adManager.resume();
		
		wrapperEventHandler.ResetPointCount();
		
		// Restores the keyboard that onPause hid. It uses the focused pooled field when there is
		// one and the default userinput field otherwise.
		if(WrapperJinterface.IsShowInputControls || g_focusededitText != null)
        {
			final EditText edit;
		    if(g_focusededitText == null)
		    {
		        edit = (EditText)findViewById(R.id.userinput);
		    }
			else
			{
			    edit = g_focusededitText;
			}
		    
		    // Waits 500 ms on a separate thread, longer than the 450 ms volume thread, before
		    // asking for the keyboard.
		    Thread showSoftkeyboard = new Thread(){
                @Override
                public void run()
                {
                    try
                    {
                        Thread.sleep(500);
                    } catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                    
                    InputMethodManager IMM = 
                        (InputMethodManager)mainactivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    IMM.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
                }};
                showSoftkeyboard.start();
        }
		
        //To enable event
        isGoingtostartActivity = false;
        // Events are released only after the rest of onResume has run, which ends the hold set in
        // onPause.
        wrapperEventHandler.setHoldEvent(false);
        
        
        wrapperChartBoost.resume();
    }
    
    @Override
	public void onDestroy()
    {
    	super.onDestroy();
    	
    	// Sounds stop at once; the process itself ends 450 ms later.
    	soundManager.StopAll(true);
    	
    	Thread delayedThread = new Thread()
		{
			//Thread has 450 milliseconds wait period
			@Override
			public void run()
			{
				try
				{
					Thread.sleep(450);
				} catch(Exception e)
				{
					e.printStackTrace();
				}
				
            	// System.exit ends the whole process, so native state and static fields such as
            	// mainactivity and currentItem do not carry over into the next launch.
            	System.exit(0);
			}
		};
		
		//Start thread
		delayedThread.start();
    }
    
    /**
     * Builds the dialogs of the download flow: 16 license, 17 SD-card notice, 18 no SD card, 19
     * Wi-Fi available, 20 no Wi-Fi, 21 Wi-Fi retry failed, 22 download error. Any other id returns
     * null. Activity.showDialog caches one dialog per id after its first creation, so each text is
     * built once.
     */
    @Override
    protected Dialog onCreateDialog(int id)
    {
    	Dialog alert_dialog = null;
    	
    	if(id == 16) {
    		String INSTALLGUIDE = "Install Guide\n\n"
	    		+ "Please make sure your SD-Card is inserted before installing this game. "
	    		+ "More than 3.15 MB space is required to download the additional resources "
	    		+ "within your SD-Card.\n\n\n";
	    	
	    	String RECOMMENDATIONS = "Recommendations\n\n";
	    	String RECOMMENDATIONS_1 = "* Installing additional resources will not affect any data loss to the players with previous versions.\n";
	    	RECOMMENDATIONS += RECOMMENDATIONS_1;
	    	String RECOMMENDATIONS_2 = "* If this screen appears, even if you have successfully loaded the game after downloading the additional resources, check the status of your SD-Card and restart your application.\n";
	    	RECOMMENDATIONS += RECOMMENDATIONS_2;
	    	String RECOMMENDATIONS_3 = "* If your SD-Card does not hold any problem, this might have occurred due to the few possible malfunctions. Please re-install the additional resources.\n";
	    	RECOMMENDATIONS += RECOMMENDATIONS_3;
	    	
	    	String LICENSETERMS_LICENSE = "\n\nLicense Terms\n\n"
	    		+ "Please read the below License Terms carefully and if you do not accept these "
	    		+ "terms, you shall not install and use this game software.\n"
	    		+ "\n1. LICENSE\n\n"
	    		+ "ExampleGames grants you a non-exclusive, non-transferable, limited right and license to install "
	    		+ "and use the software.\n"
	    		+ "Any terms and the rights granted to you, the user, by ExampleGames do not give you any "
	    		+ "title to or ownership of this game software and should not be construed as a sale or transfer of "
	    		+ "any intellectual property rights in or to this game software.\n\n";
	    	LICENSETERMS_LICENSE += "2. RESTRICTIONS:\n\n"
		   	+ "You shall not,\n"
		   	+ "1) Use, copy, transfer or distribute this game software or part of it;\n"
		   	+ "2) Modify, merge, translate, decompile or reverse engineer or create derivative works out of this game software;\n"
		   	+ "3) Rent, loan, charge or otherwise deal in this game software or any part or interest therein or under this License Terms;\n"
		   	+ "4) Use the software for any illegal or immoral purposes;\n"
		   	+ "5) Sell, license, distribute or otherwise transfer this software or and copies without the express consent of us.\n"
		   	+ "\nInstallation will be proceeded if you accept these License Terms.";
		   	
	    	// resMsg is shared by all ids and holds the text of the dialog built most recently.
	    	resMsg	= INSTALLGUIDE + RECOMMENDATIONS + LICENSETERMS_LICENSE;
    		alert_dialog = new AlertDialog.Builder(mainactivity)
            .setIcon(R.drawable.alert_dialog_icon)
            .setTitle("License")
            .setMessage(resMsg)
            .setPositiveButton("ACCEPT", 
            		new DialogInterface.OnClickListener(){
            	public void onClick(DialogInterface dialog, int whichButton)
            	{
            		// Accepting the license moves on to the SD-card notice.
            		showDialog(17);
        }
            })
            .setNegativeButton("Decline", ClicktoFinish)
            .setOnKeyListener(DialogKeyListener)
            .create();
    	} else if(id == 17) {
			resMsg = "Additional resources will be downloaded to your SD card.\n"
		    			+ "Do you agree?";
    		alert_dialog = new AlertDialog.Builder(mainactivity)
            .setIcon(R.drawable.alert_dialog_icon)
            .setTitle("SD-Card Notice")
            .setMessage(resMsg)
            .setPositiveButton("Agree", 
            		new DialogInterface.OnClickListener(){
            	// Checks storage first, then the network. No mounted external storage leads to 18,
            	// active Wi-Fi leads to 19, and anything else leads to 20.
            	public void onClick(DialogInterface dialog, int whichButton)
            	{
            		//If there is SD-card for external storage
            		if(Environment.getExternalStorageState()
            				.equals(Environment.MEDIA_MOUNTED))
            		{
            			if(WrapperJinterface.GetActiveWifi() == 1)
            			{
            				showDialog(19);
            			}
            			else
            			{
            				showDialog(20);
            			}
            		}
            		else
            		{
                		showDialog(18);
            		}
            		
            	}}
            )
            .setNegativeButton("Disagree", ClicktoFinish)
            .setOnKeyListener(DialogKeyListener)
            .create();
    	} else if(id == 18) {
			resMsg = "Unwritable SD-card.\n"
	    			+ "You need a writable SD-card.";
    		alert_dialog = new AlertDialog.Builder(mainactivity)
            .setIcon(R.drawable.alert_dialog_icon)
            .setTitle("SD-Card Error")
            .setMessage(resMsg)
            .setPositiveButton("ACCEPT", 
            		ClicktoFinish)
            .setOnKeyListener(DialogKeyListener)
            .create();        	   		
    	} else if(id == 19) {
			resMsg = "Wi-fi connection is available, now.\n"
		    			+ "Do you want to download the additional resources by using Wi-fi networks?";
    		alert_dialog = new AlertDialog.Builder(mainactivity)
            .setIcon(R.drawable.alert_dialog_icon)
            .setTitle("Wi-fi Notice")
            .setMessage(resMsg)
            .setPositiveButton("Agree", 
            		new DialogInterface.OnClickListener(){
            	public void onClick(DialogInterface dialog, int whichButton)
            	{
            		// Native code starts the download; this button only triggers it.
            		wrapperJinterface.callNativeDownloadProcess();
            	}} 
            		)
            .setNegativeButton("Disagree", ClicktoFinish)
            .setOnKeyListener(DialogKeyListener)
            .create();        	   		
    	} else if(id == 20) {
			resMsg = "Currently, Wi-fi connection is not available."
		    			+ " Use 3g Networks or go to the 'Settings' to check your Wi-fi Networks.";
    		alert_dialog = new AlertDialog.Builder(mainactivity)
            .setIcon(R.drawable.alert_dialog_icon)
            .setTitle("Wi-fi Error")
            .setMessage(resMsg)
            .setPositiveButton("Retry", 
            		new DialogInterface.OnClickListener(){
            	public void onClick(DialogInterface dialog, int whichButton)
            	{
        			// Retry tests Wi-Fi again. A second failure goes to 21, which offers only the
        			// mobile network or refusal.
        			if(WrapperJinterface.GetActiveWifi() == 1)
        			{
        				showDialog(19);
        			}
        			else
        			{
        				showDialog(21);
        			}	
            	}
            })
            .setNeutralButton("Use 3G Network", 
            		new DialogInterface.OnClickListener(){
            	public void onClick(DialogInterface dialog, int whichButton)
            	{
            		// The 3G choice starts the same native download without any Wi-Fi check.
            		wrapperJinterface.callNativeDownloadProcess();
            	}} 
            		)
            .setNegativeButton("Exit", ClicktoFinish)
            .setOnKeyListener(DialogKeyListener)
            .create();        	   		
    	} else if(id == 21) {
			resMsg = "Still, unable to connect to Wi-fi networks."
		    			+ " Would you like to use 3g networks to download it?";
    		alert_dialog = new AlertDialog.Builder(mainactivity)
            .setIcon(R.drawable.alert_dialog_icon)
            .setTitle("Wi-fi recheck error")
            .setMessage(resMsg)
            .setPositiveButton("Use 3G Network", 
            		new DialogInterface.OnClickListener(){
            	public void onClick(DialogInterface dialog, int whichButton)
            	{
            		wrapperJinterface.callNativeDownloadProcess();
            	}} 
            		)
            .setNegativeButton("Refuse", ClicktoFinish)
            .setOnKeyListener(DialogKeyListener)
            .create();        	   		
    	} else if(id == 22) {
			resMsg = "Download failed. Please restart application.";
    		alert_dialog = new AlertDialog.Builder(mainactivity)
            .setIcon(R.drawable.alert_dialog_icon)
            .setTitle("Download error")
            .setMessage(resMsg)
            .setPositiveButton("ACCEPT", 
            		ClicktoFinish)
            .setOnKeyListener(DialogKeyListener)
            .create();        	   		
    	}
    	
        return alert_dialog;
    }
    
    @Override
    public void NetBillConnect(int platform)
    {
    	switch(platform)
    	{
    	
    	}
    }
    
	@Override
	public void NetBillSocketConnect(String addr, int port, boolean _mode, int platform) 
	{
		switch(platform)
		{
		
		}
	}

	@Override
	public void NetBillSocketWrite(byte [] buf, int len, int platform)
	{
		switch(platform)
		{
		
		}
	}
    
	@Override
	public void NetBillSocketRead(byte [] buf, int len, int platform)
	{
		switch(platform)
		{
		
		}		
	}
	
	@Override
	public void NetBillSocketClose(int platform)
	{
		switch(platform)
    	{
    	
    	}
	}

	@Override
	public void NetBillClose(int platform)
	{
		switch(platform)
    	{
    	
    	}
	}  
    
	@Override
	public void runInAppPurchase(int itemNumber, String itemID, final int byMarket)
	{
		// Item number and ID are stored on the calling thread, before anything is posted to the UI
		// thread.
		wrapperInAppPurchase.setItemNumber(itemNumber);
		wrapperInAppPurchase.setItemID(itemID);
		
		runOnUiThread(new Runnable() {
			public void run() {
				switch( byMarket )
				{
				
				}
			}
		});
    }
	
	@Override
    public void showInputControls(boolean show)
    {
    	FrameLayout layout = (FrameLayout)findViewById(R.id.hideDefaultInputContainer);
		// The default overlay's visibility and the event handler's input flag are switched
		// together.
		layout.setVisibility(show ? View.VISIBLE : View.GONE);
		wrapperEventHandler.setShowInputControls(show);
		
		InputMethodManager IMM = (InputMethodManager)mainactivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		//Launch hide keyboard when we hide input field..
		if(show == false)
		{
			//Move focus to glsurfaceview
			IMM.hideSoftInputFromWindow(wrapperView.getWindowToken(), 0);
			// Focus returns to the GL view after the keyboard is hidden, so later key events reach
			// the game view.
			wrapperView.requestFocus();
		}
		else
		{
			EditText editField = (EditText)findViewById(R.id.userinput);
			// The field starts with the original string and the cursor after its last character.
			// userInputStringOrigin must not be null here, since its length is read.
			editField.setText(WrapperJinterface.userInputStringOrigin);
			editField.setSelection(WrapperJinterface.userInputStringOrigin.length());
			editField.requestFocus();
			// SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
			IMM.showSoftInput(editField, InputMethodManager.SHOW_FORCED);
		}
    }
	
	@Override
    public void InitializeExitButton()
    {
		Button exit_btn = (Button)findViewById(R.id.DView_Exit_Btn);
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) exit_btn.getLayoutParams();

		View skin_top = mainactivity.findViewById(R.id.Skin_for_CENTER_TOP);
		
    	// Puts the exit button at the top edge, or just below the top skin when setSkinProperty
    	// has shown that skin.
    	if(skin_top.getVisibility() == View.GONE){
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		} else {
			rlp.addRule(RelativeLayout.BELOW, skin_top.getId());	
		}
		exit_btn.setLayoutParams(rlp);
    }
	
	@Override
	public void showDownloadView(boolean show)
	{
		Button exit_btn = (Button)findViewById(R.id.DView_Exit_Btn);
		RelativeLayout progresslayout = (RelativeLayout)findViewById(R.id.ProgressStatus);
		
		// The exit button and the progress panel always appear and disappear together.
		if(show)
		{
			exit_btn.setVisibility(View.VISIBLE);				
			progresslayout.setVisibility(View.VISIBLE);
		}
		else
		{
			exit_btn.setVisibility(View.GONE);				
			progresslayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Initialize download view
	 */
	@Override
	public void initializeDownloadView()
	{
		Button ExitButton = (Button)findViewById(R.id.DView_Exit_Btn);
        ExitButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                // Pressing exit during the download asks native code to stop it.
                wrapperJinterface.callNativeForceStopDownload();	                	
            }});
	}
    
	@Override
	public void setSkinProperty(int ViewPortFlag)
	{
		// Compares the real screen size with the game size to size the letterbox bars. Example: a
		// real height of 800 and a game height of 720 give rate_height (800-720)/800*100 = 10.0
		// percent.
		int screen_height = WrapperJinterface.GetRealScreenHeight();
		int game_height = WrapperJinterface.GetScreenHeight();
		int screen_width = WrapperJinterface.GetRealScreenWidth();
		int game_width = WrapperJinterface.GetScreenWidth();
		
		double rate_height = ((double)(screen_height - game_height)/screen_height)*100.0;
		double rate_width = ((double)(screen_width - game_width)/screen_width)*100.0;
		
		View skin_top = findViewById(R.id.Skin_for_CENTER_TOP);
		View skin_bottom = findViewById(R.id.Skin_for_CENTER_BOTTOM);
		
		// When the heights match, the vertical bars are left as they are. Flag 1 puts the whole
		// gap below, 2 splits it, and 3 puts it above.
		if(screen_height != game_height)
		{
			switch(ViewPortFlag)
			{
			case 1:
				skin_bottom.setVisibility(View.VISIBLE);
				// The bar is sized from the display height: on a display 800 px tall, 10 percent
				// becomes 80 px.
				setControlHeightbyPercent(skin_bottom, rate_height);
				break;
			
			case 2:
				skin_top.setVisibility(View.VISIBLE);
				// Half the gap goes on each side: 5 percent each, or 40 px on an 800 px display.
				setControlHeightbyPercent(skin_top, rate_height/2);	
				skin_bottom.setVisibility(View.VISIBLE);
				setControlHeightbyPercent(skin_bottom, rate_height/2);
				break;
				
			case 3:
				skin_top.setVisibility(View.VISIBLE);
				setControlHeightbyPercent(skin_top, rate_height);
				break;
			
			default:
				break;
			}
		}
		
		View skin_center_left = findViewById(R.id.Skin_for_CENTER_LEFT);
		View skin_center_right = findViewById(R.id.Skin_for_CENTER_RIGHT);
		
		// Side bars exist only for the centred flag 2; in every other case they are hidden.
		if((screen_width != game_width) && (ViewPortFlag == 2))
		{	
			skin_center_left.setVisibility(View.VISIBLE);
			skin_center_right.setVisibility(View.VISIBLE);
			setControlWidthbyPercent(skin_center_left, rate_width/2);	
			setControlWidthbyPercent(skin_center_right, rate_width/2);	
		}
		else
		{	
			skin_center_left.setVisibility(View.GONE);
			skin_center_right.setVisibility(View.GONE);
		}
	}
	
	private void setControlWidthbyPercent(View view, double percent)
    {
    	Display disp = getWindowManager().getDefaultDisplay();
    	
    	ViewGroup.LayoutParams lp = view.getLayoutParams();
    	// Rounds to the nearest pixel. On a display 480 px wide, 64 percent gives 307.2 + 0.5 =
    	// 307.7, which is cast to 307, and 32 percent gives 154.
    	lp.width = (int)(disp.getWidth()*percent/100 + 0.5);
    	view.setLayoutParams(lp);
    }    
    
    private void setControlHeightbyPercent(View view, double percent)
    {
    	Display disp = getWindowManager().getDefaultDisplay();
    	
    	ViewGroup.LayoutParams lp = view.getLayoutParams();
    	// Same rounding against the display height; the skins pass fractional percents such as 5.0
    	// here.
    	lp.height = (int)(disp.getHeight()*percent/100 + 0.5);
    	view.setLayoutParams(lp);
    }
    
    private void setControlWidthbyPixel(View view, int width)
    {
    	ViewGroup.LayoutParams lp = view.getLayoutParams();
    	// Sets an exact pixel width with no rounding; the pooled fields use this for their frames.
    	lp.width = width;
    	view.setLayoutParams(lp);
    }    
    
    private void setControlHeightbyPixel(View view, int height)
    {
    	ViewGroup.LayoutParams lp = view.getLayoutParams();
    	lp.height = height;
    	view.setLayoutParams(lp);
    }
    
    //Send user input results through jni interface
    private void UserInputOver(EditText editField, String input)
    {
		//Editfield set text empty, send input results to native code and set to return callback
        editField.setText(null);
        // The caller reads the text before this method clears the field, so clearing loses
        // nothing. The string is published in a static field before native code is told.
        WrapperJinterface.userInputString = input;
        wrapperJinterface.callNativeDefaultUserInput();
    }
    
    //Install edit text on key listener
    private void setEditTextOnKeyListener(EditText edit)
    {
    	edit.setOnKeyListener(new View.OnKeyListener()
    	{
    		// Only key-down events are examined; every other key or action returns false.
    		public boolean onKey(View v, int keyCode, KeyEvent event)
    		{
    			//If enter button is down
    			if(event.getAction()==KeyEvent.ACTION_DOWN)
    			{
    				// Enter submits the typed text and returns true, so the key goes no further.
    				if(KeyEvent.KEYCODE_ENTER == keyCode)
    				{
				        EditText editField = (EditText)findViewById(R.id.userinput);
				        UserInputOver(editField, editField.getText().toString());
				        return true;
    				}
    				else if(KeyEvent.KEYCODE_BACK == keyCode)
					{
						//if back button is pressed, return origin messages
						EditText editField = (EditText)findViewById(R.id.userinput);
						// Back submits the original string instead of the edit, then falls through
						// to return false, so the key is not consumed here.
						UserInputOver(editField, 
							WrapperJinterface.userInputStringOrigin);
					} 
    			}
    			return false;
    		}
    	});
    }    
    
    //Install button onClick listeners
    private void setButtonOnClickListener()
    {
    	//Set CLICK listener for ENTER button
    	Button enterButton = (Button) findViewById(R.id.enter);
        // The buttons mirror the key listener: enter submits the typed text, and cancel submits
        // the original one.
        enterButton.setOnClickListener(
            new View.OnClickListener()
            {
            	public void onClick(View view)
                {
        	        EditText editField = (EditText)findViewById(R.id.userinput);
        			UserInputOver(editField, editField.getText().toString());
                }
            });
        
        //Set CLICK listener for CANCEL button
        Button cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(
        new View.OnClickListener()
        {
        	public void onClick(View view)
            {
            	//if cancel button is pressed, return origin messages
                EditText editField = (EditText)findViewById(R.id.userinput);
        		UserInputOver(editField, 
        			WrapperJinterface.userInputStringOrigin);
            }
        });
    }
    
    //Set default TextWatcher on edit text
    private void setDefaultEditTextTextChangedListener(EditText edit)
    {
    	// Installs a watcher whose callbacks do nothing.
    	edit.addTextChangedListener(new TextWatcher()
    	{
    		public void onTextChanged(CharSequence s, int start, int before, int count)
    		{
    			
    		}
    		public void beforeTextChanged(CharSequence s, int start, int count, int after)
    		{
    			
    		}
    		public void afterTextChanged(Editable s)
    		{
    			
    		}
    	});
    }    
    
    //Set default OnFocusChangeListener on edit text
    private void setEditTextFocusChangedListener(final EditText edit, final int index)
    {
    	edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
    			public void onFocusChange(View view, boolean focused)
    			{
    				// g_focusededitText tracks the pooled field that currently has focus, and
    				// onPause and onResume read it. Native code is then told the index, with state
    				// 0 for gained focus and 1 for lost focus.
    				if(focused)
    				{
    					g_focusededitText = (EditText)view;
    				}
    				else
    				{
    					g_focusededitText = null;
    				}
    				
    				//Send callback delegate
    				wrapperJinterface.callNativeUserInput(g_userInputCB[index], index, focused ? 0 : 1);
    			}
    	});
    }
    
    //Set default TextWatcher on edit text
    private void setEditTextTextChangedListener(EditText edit, final int index)
    {
    	//Install new text changed listener
        g_TextWatcher[index] = new TextWatcher()
    	{
    		// Each flag raised by the secure or keyboard setter swallows exactly one text-change
    		// callback. When both are set, only the secure flag is cleared this time, and the next
    		// callback clears the other. Otherwise the live text is cached in g_Text and native
    		// code is told with state 2.
    		public void onTextChanged(CharSequence s, int start, int before, int count)
    		{
    			//If UIC_TEXT_SECURE or UIC_TEXT_PROPERTY_TEXT_KEYBOARD_TYPE property was changed,
    			//prevent this action
    			if(g_justSecureChanged || g_justkeyboardChanged)
    			{
	    			if(g_justSecureChanged)
	    			{
	    				//Turn off flag
						g_justSecureChanged = false;
	    			}
	    			else if(g_justkeyboardChanged)
					{
	    				//Turn off flag
						g_justkeyboardChanged = false;
					}
    			}
    			else
    			{
	    			//Get current text
	    	    	g_Text[index] = g_editText[index].getText().toString();
	    	    	
	    	    	//Send callback delegate
					wrapperJinterface.callNativeUserInput(g_userInputCB[index], index, 2);
    			}
    		}
    		public void beforeTextChanged(CharSequence s, int start, int count, int after)
    		{
    			
    		}
    		public void afterTextChanged(Editable s)
    		{
    			
    		}
    	};
    	// The watcher is kept in g_TextWatcher so UicDestroyTextInput can remove this exact
    	// instance.
    	edit.addTextChangedListener(g_TextWatcher[index]);
    	
    }
    
    //Set default OnEditorActionListener on edit text
    private void setEditTextEditorActionListener(final EditText edit, final int index)
    {
    	//Monitor action event on activity
    	edit.setOnEditorActionListener(new TextView.OnEditorActionListener()
    	{
    		// The done action drops focus through the focus setter, which hides the keyboard and
    		// hands focus to the GL view. Returning false lets the editor's default handling run
    		// too.
    		public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    		{
    			//Drop focus when the soft keyboard's done action is received
    			if(actionId == EditorInfo.IME_ACTION_DONE)
    			{
    				UicSetTextInputProperty_FOCUS(index, false);
    			}
    			
    			return false;
    		}
    	});
    }
    
    //Get available index of edittext
    private int GetAvailableIndexOfEditText()
    {
    	// Scans the 32 slots in order for the first free one and returns -1 when every slot is
    	// taken.
    	int availableIndex = -1;
    	
    	for(int i = 0; i < 32; i++)
    	{
    		//If space is usable
    		if(g_checkflag[i] == false)
    		{
    			availableIndex = i;
    			break;
    		}
    	}
    	
    	return availableIndex;
    }
    
    /**
     * The slot is claimed and its cached properties are filled in on the calling thread. The views
     * are only created later on the UI thread, so the index is returned before its EditText
     * exists; until then the getters that read the view answer their defaults. The frame values
     * are pixels.
     */
    @Override
	public int UicCreateTextInput(int x, int y, int w, int h, final int type, final int cb)
	{
    	//Get container index
    	final int index = GetAvailableIndexOfEditText();
    	
    	//Create edit field
    	g_checkflag[index] = true;
    	// When all slots are in use the index is -1, and the flag write just above throws
    	// ArrayIndexOutOfBoundsException. Otherwise every cached property is written before the UI
    	// post, so the getters that read the cache answer at once.
    	g_Text[index] = "";
    	g_frameData[index] = new int[4];
    	g_frameData[index][0] = x;
    	g_frameData[index][1] = y;
    	g_frameData[index][2] = w;
    	g_frameData[index][3] = h;
    	g_BackColor[index] = Color.WHITE;				//Default back color is WHITE
    	g_TextColor[index] = Color.BLACK;				//Default text color is BLACK
    	g_keyboardType[index] = 0;
    	
    	//Create and set properties for frame layout
    	runOnUiThread(new Runnable()
		{
			// synchronized locks only this Runnable instance, so it does not order separate posts;
			// ordering comes from the UI thread's message queue.
			public synchronized void run() 
	    	{
				//Create frame layout for customizing edit field position
				g_frameLayout[index] = new FrameLayout(mainactivity);
				// Each field gets a full-size FrameLayout whose left and top padding place it at
				// (x, y). Example: x 40, y 100, w 200, h 60 put a 200 by 60 px field 40 px from
				// the left and 100 px from the top of InputContainer.
				g_frameLayout[index].setLayoutParams( 
		    			new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, 
		    				FrameLayout.LayoutParams.FILL_PARENT));
				
				//And create edit field too
				g_editText[index] = new EditText(mainactivity);
				g_frameLayout[index].addView(g_editText[index]);
				
		        //Set padding of edit text to place it exactly 
		    	g_frameLayout[index].setPadding(x, y, 0, 0);
		    	// Zero inner padding lets the whole w by h area hold text.
		    	g_editText[index].setPadding(0, 0, 0, 0);
		    	
		    	//Set size of edit text
		    	setControlWidthbyPixel(g_editText[index], w);
		    	setControlHeightbyPixel(g_editText[index], h);
		    	
		    	//And add frame layout to special container
		    	FrameLayout layout = (FrameLayout)findViewById(R.id.InputContainer);
		    	// InputContainer holds the pooled fields, separate from the default input overlay.
		    	layout.addView(g_frameLayout[index]);
		    	
		    	//Set input text type
		    	//Default type
		    	if(type == 0)
		    	{
		    		// Only types 0 and 1 set an input type; any other value keeps the EditText's
		    		// default.
		    		g_editText[index].setInputType(InputType.TYPE_CLASS_TEXT);
		    	}
		    	//Multi-line type
		    	else if(type == 1)
		    	{
		    		g_editText[index].setInputType(InputType.TYPE_CLASS_TEXT | 
							InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		    	}
		    	
		    	//Set callback delegate explicitly
		    	g_userInputCB[index] = cb;
		    	
		    	//Install function which is performed when text has been changed
		    	setEditTextTextChangedListener(g_editText[index], index);
		    	
		    	//Install function which is performed when focus has been changed
		    	setEditTextFocusChangedListener(g_editText[index], index);
		    	
		    	//Install function which is performed when edit has been complete
		    	setEditTextEditorActionListener(g_editText[index], index);
			}
    	});
    	
    	// The index is returned while the view creation may still be queued.
    	return index;
	}
    
    @Override
    public int UicDestroyTextInput(final int index)
    {
    	int result = 0;
    	
    	// A free slot returns -1, and nothing is queued.
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else
    	{
    		//Destroy field
    		g_checkflag[index] = false;
    		// The cache is cleared and the slot freed at once, so GetAvailableIndexOfEditText may
    		// hand the index out again before the queued removal has run.
    		g_Text[index] = null;
    		g_frameData[index] = null;
    		
    		runOnUiThread(new Runnable()
			{
				public synchronized void run()
		    	{
		    		//Remove focus change listener and text change listener
			    	g_editText[index].setOnFocusChangeListener(null);
			    	// removeTextChangedListener removes the given watcher object, so the reference
			    	// stored at install time is needed here.
			    	g_editText[index].removeTextChangedListener(g_TextWatcher[index]);
			    	//Set empty of text watcher which was destroyed
			    	g_TextWatcher[index] = null;
			    	
			    	//Remove editor action listener
			    	g_editText[index].setOnEditorActionListener(null);
			    	
			    	//Remove edit field from frame layout
			    	g_frameLayout[index].removeView(g_editText[index]);
			    	
			    	//And also remove frame layout from special container
			    	FrameLayout layout = (FrameLayout)findViewById(R.id.InputContainer);
			        layout.removeView(g_frameLayout[index]);
			        
			        //Hide soft keyboard and move focus to GLSurfaceView
			        InputMethodManager IMM = 
		            	(InputMethodManager)mainactivity.getSystemService(Context.INPUT_METHOD_SERVICE);
	            	// The keyboard is hidden and focus moves to the GL view whether or not this
	            	// field had focus.
	            	IMM.hideSoftInputFromWindow(wrapperView.getWindowToken(), 0);
	            	wrapperView.requestFocus();
			    	
	    		    //Destroy edit field and frame layout
			    	g_editText[index] = null;
			    	// Nulling the views and the callback id leaves the slot in the state a fresh
			    	// create expects.
			    	g_frameLayout[index] = null;
		    		
		    		//Destroy callback delegate
		    		g_userInputCB[index] = 0;
		    	}
	    	});
    	}
    	
    	return result;
    }
    
    /**
     * Like every setter in the pool, it returns -1 for a free slot, and 0 for a used one before
     * the UI change has happened.
     */
    @Override
    public int UicSetTextInputProperty_TEXT(final int index, String text)
    {
    	int result = 0;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else
    	{
    		//Set property value
    		g_Text[index] = text;
    		
    		// The runnable reads g_Text when it runs, so after two quick calls both runs apply the
    		// later text. setText fires the text watcher, which caches the text again and reports
    		// state 2 to native code.
    		runOnUiThread(new Runnable()
			{
				public synchronized void run()
		    	{
    		        g_editText[index].setText(g_Text[index]);
		    	}
	    	});
    	}
    	
    	return result;
    }
    
	@Override
	public int UicSetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(final int index, final int align)
	{
		int result = 0;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else
    	{
    		runOnUiThread(new Runnable()
			{
				public synchronized void run()
		    	{
    		    	// Only the horizontal bits are replaced. Example: TOP|LEFT is 0x33. Clearing
    		    	// the 0x07 mask leaves 0x30, and align 4 adds RIGHT (0x05), giving 0x35, which
    		    	// is TOP|RIGHT.
    		    	int beforeGravity = g_editText[index].getGravity();
    		    	
    		    	//Clear bit pattern of horizontal gravity
    		    	beforeGravity &= ~Gravity.HORIZONTAL_GRAVITY_MASK;
    		    	
            		// The codes are 3 left, 4 right and 2 centre. Any other code skips setGravity
            		// and leaves the gravity unchanged, while the method still returns 0.
            		switch(align)
            		{
            		case 3:
            			g_editText[index].setGravity(beforeGravity | Gravity.LEFT);
            			break;
            			
            		case 4:
            			g_editText[index].setGravity(beforeGravity | Gravity.RIGHT);
            			break;
            			
            		case 2:
            			g_editText[index].setGravity(beforeGravity | Gravity.CENTER_HORIZONTAL);
            			break;
            		}
		    	}});
    	}
    	
		return result;
	}
	
	@Override
	public int UicSetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(final int index, final int align)
	{
		int result = 0;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else
    	{
    		runOnUiThread(new Runnable()
			{
				public synchronized void run()
		    	{
    		    	// Only the vertical bits are replaced: 0 is top, 1 bottom and 2 centre, and
    		    	// any other code changes nothing.
    		    	int beforeGravity = g_editText[index].getGravity();
    		    	
    		    	//Clear bit pattern of vertical gravity
    		    	beforeGravity &= ~Gravity.VERTICAL_GRAVITY_MASK;
    		    	
            		switch(align)
            		{
            		case 0:
            			g_editText[index].setGravity(beforeGravity | Gravity.TOP);
            			break;
            			
            		case 1:
            			g_editText[index].setGravity(beforeGravity | Gravity.BOTTOM);
            			break;
            			
            		case 2:
            			g_editText[index].setGravity(beforeGravity | Gravity.CENTER_VERTICAL);
            			break;
            		}
		    	}});
    	}
    	
		return result;		
	}
	
	@Override
	public int UicSetTextInputProperty_FRAME(final int index, int[] frame)
	{
		int result = 0;
		
		if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else
    	{
    		//Update new frame data
    		g_frameData[index][0] = frame[0];
    		// The frame must hold at least four values, x, y, width and height in pixels, and they
    		// overwrite the cached array in place.
    		g_frameData[index][1] = frame[1];
    		g_frameData[index][2] = frame[2];
    		g_frameData[index][3] = frame[3];
    		
    		runOnUiThread(new Runnable()
			{
				public synchronized void run()
		    	{
    		        // The layout reads the cache when it runs, so the latest frame wins.
    		        g_frameLayout[index].setPadding(g_frameData[index][0], 
		    			g_frameData[index][1], 0, 0);
    		        setControlWidthbyPixel(g_editText[index], g_frameData[index][2]);
    		        setControlHeightbyPixel(g_editText[index], g_frameData[index][3]);
		    	}
	    	});
    	}
		
		return result;
	}
	
	@Override
	public int UicSetTextInputProperty_TEXT_COLOR(final int index, int color)
	{
		int result = 0;
		
		if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else
    	{
    		// Cached before the post, so UicGetTextInputProperty_TEXT_COLOR reports the new colour
    		// at once.
    		g_TextColor[index] = color;
    		
    		runOnUiThread(new Runnable()
			{
				public synchronized void run()
		    	{
		    		g_editText[index].setTextColor(g_TextColor[index]);
		    	}
	    	});
    	}
		
		return result;
	}

	@Override
	public int UicSetTextInputProperty_BACK_COLOR(final int index, int color)
	{
		int result = 0;
		
		if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else
    	{
    		// Cached before the post, so UicGetTextInputProperty_BACK_COLOR reports the new colour
    		// at once.
    		g_BackColor[index] = color;
    		
    		runOnUiThread(new Runnable()
			{
				public synchronized void run()
		    	{
		    		g_editText[index].setBackgroundColor(g_BackColor[index]);
		    	}
	    	});
    	}
		
		return result;
	}

	@Override
	public int UicSetTextInputProperty_KEYBOARD_TYPE(final int index, int type)
	{
		int result = 0;
		
		// Only types 0 to 3 are accepted; anything else returns -1 and leaves the cache alone.
		if(g_checkflag[index] == false || type < 0 
				|| type > 3)
    	{
    		result = -1;
    	}
    	else
    	{
    		g_keyboardType[index] = type;
    		
    		runOnUiThread(new Runnable()
			{
				public synchronized void run()
		    	{
					//Get current value to check whether we need to change old one,
					//to prevent other properties also to be changed when we set specific one.
					int beforeType = g_editText[index].getInputType();
					
					// Every case edits the field's current input type with bit masks, changes the
					// class only when it differs, and calls setInputType only when something would
					// change.
					switch(g_keyboardType[index])
					{
					// Case 0 wants text class with no variation, apart from the secure bit put
					// back below.
					case 0:
						//First, check whether input type should be changed.
						//Check whether common text input field..
						if(((beforeType & InputType.TYPE_MASK_CLASS) != 
								InputType.TYPE_CLASS_TEXT) ||
								(((beforeType & InputType.TYPE_MASK_VARIATION) != 0)))
						{
							//Check whether true for same type
							if((beforeType & InputType.TYPE_MASK_CLASS) != 
								InputType.TYPE_CLASS_TEXT)
							{
								//Set flag for changing keyboard type
								g_justkeyboardChanged = true;
								
								//Update text class type
								beforeType = (beforeType & ~InputType.TYPE_MASK_CLASS);
								// A class change sets g_justkeyboardChanged, so the text watcher
								// ignores its next text-change callback instead of reporting it to
								// native code.
								beforeType |= InputType.TYPE_CLASS_TEXT;
							}
							
							//Get value of secure text input
							final boolean secureNeeded =
								UicGetTextInputProperty_SECURE(index) == 1;
							
							//Update password type and set
							beforeType &= ~InputType.TYPE_MASK_VARIATION;
							// This also clears the password bit, so the secure state read just above
							// is put back. Switching to plain text therefore keeps a password
							// field masked.
							if(secureNeeded)
							{
								// Example: a password field is 0x81, the TEXT class 0x01 plus the
								// password variation 0x80. It clears to 0x01 and then gets 0x81
								// back.
								beforeType |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
							}
							
							//Update editor input type
							g_editText[index].setInputType(beforeType);
						}
				    	break;
				    	
				    // Case 1 keeps the text class and sets the URI variation. The mask clear
				    // drops the secure bit and does not restore it.
				    case 1:
				    	//First, check whether input type should be changed.
						//Check whether url text input field..
						if(((beforeType & InputType.TYPE_MASK_CLASS) != 
								InputType.TYPE_CLASS_TEXT) ||
								(((beforeType & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_URI)))
						{
							//Check whether true for same type
							if((beforeType & InputType.TYPE_MASK_CLASS) != 
								InputType.TYPE_CLASS_TEXT)
							{
								//Set flag for changing keyboard type
								g_justkeyboardChanged = true;
								
								//Update text class type
								beforeType = (beforeType & ~InputType.TYPE_MASK_CLASS);
								beforeType |= InputType.TYPE_CLASS_TEXT;
							}
							
							//Update text variation and set
							beforeType &= ~InputType.TYPE_MASK_VARIATION;
							// Example: plain text 0x01 becomes 0x11 with the URI variation 0x10.
							beforeType |= InputType.TYPE_TEXT_VARIATION_URI;
							
							//Update editor input type
							g_editText[index].setInputType(beforeType);
						}
				    	break;
				    	
				    // Case 2 keeps the text class and sets the e-mail variation. As in case 1, the
				    // secure bit is not restored.
				    case 2:
				    	//First, check whether input type should be changed.
						//Check whether e-mail address input field..
						if(((beforeType & InputType.TYPE_MASK_CLASS) != 
								InputType.TYPE_CLASS_TEXT) ||
								(((beforeType & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)))
						{
							//Check whether true for same type
							if((beforeType & InputType.TYPE_MASK_CLASS) != 
								InputType.TYPE_CLASS_TEXT)
							{
								//Set flag for changing keyboard type
								g_justkeyboardChanged = true;
								
								//Update text class type
								beforeType = (beforeType & ~InputType.TYPE_MASK_CLASS);
								beforeType |= InputType.TYPE_CLASS_TEXT;
							}
							
							//Update text variation and set
							beforeType &= ~InputType.TYPE_MASK_VARIATION;
							// Example: plain text 0x01 becomes 0x21 with the e-mail variation
							// 0x20.
							beforeType |= InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
							
							//Update editor input type
							g_editText[index].setInputType(beforeType);
						}
				    	break;
				    	
				    // The number class with every variation bit cleared, password included, so
				    // the secure getter reports 0 afterwards.
				    case 3:
				    	//First, check whether input type should be changed.
						//Check whether number input field..
						if(((beforeType & InputType.TYPE_MASK_CLASS) != 
								InputType.TYPE_CLASS_NUMBER))
						{
							//Set flag for changing keyboard type
							g_justkeyboardChanged = true;
							
							//Update text class type
							beforeType = (beforeType & ~InputType.TYPE_MASK_CLASS);
							
							//Set class type for number and remove all existing variation
							beforeType |= InputType.TYPE_CLASS_NUMBER;
							// Example: plain text 0x01 and a password field 0x81 both end as 0x02,
							// the bare number class.
							beforeType &= ~InputType.TYPE_MASK_VARIATION;
							
							//Update editor input type
							g_editText[index].setInputType(beforeType);
						}
				    	break;
					}
		    	}
	    	});
    	}
		
		// The return value reflects only the range and slot checks; the change itself happens
		// later on the UI thread.
		return result;
	}

	@Override
	public int UicSetTextInputProperty_SECURE(final int index,
			final boolean isPassword)
	{
		int result = 0;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else
    	{
    		// The secure state is the password bit of the input type. It is read live through
    		// UicGetTextInputProperty_SECURE on the UI thread, so setting the same value twice
    		// calls setInputType only once. g_justSecureChanged is set only when the current
    		// variation bits are all zero.
    		runOnUiThread(new Runnable()
			{
				// Example: a plain text field 0x01 gains the password bit and becomes 0x81, and
				// because its variation bits were zero, g_justSecureChanged is set. Detaching from
				// 0x81 gives 0x01 without setting the flag, since the variation bits of 0x81 are
				// not zero.
				public synchronized void run()
		    	{
		    		//Get current input type value which is set
			    	int beforeType = g_editText[index].getInputType();
			    	
			    	//If attach password type
	                if(isPassword)
	                {
	                	//If previous value doesn't have password type
	                	if(UicGetTextInputProperty_SECURE(index) == 0)
	                	{
	                		//simple check whether we need to call property setting
	                		//when variable changed, to prevent duplicate call
	                		if(((beforeType & InputType.TYPE_MASK_CLASS) == 
	                			InputType.TYPE_CLASS_TEXT) && 
	                			(((beforeType & InputType.TYPE_MASK_VARIATION) == 0x00)))
	                		{
	                			//Set flag to check whether property was changed just by this method
	                			g_justSecureChanged = true;
	                		}
	                		
	                		//Update password type and set
	                		g_editText[index].setInputType(beforeType | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	                	}
	                }
	                //If detach password type
	                else
	                {
	                	//If previous value have password type
	                	if(UicGetTextInputProperty_SECURE(index) == 1)
	                	{
	                		//simple check whether we need to call property setting
	                		//when variable changed, to prevent duplicate call
	                		if(((beforeType & InputType.TYPE_MASK_CLASS) == 
	                			InputType.TYPE_CLASS_TEXT) && 
	                			(((beforeType & InputType.TYPE_MASK_VARIATION) == 0x00)))
	                		{
	                			//Set flag to check whether property was changed just by this method
	                			g_justSecureChanged = true;
	                		}
	                		
	                		//Update password type and set
	                		g_editText[index].setInputType(beforeType & ~InputType.TYPE_TEXT_VARIATION_PASSWORD);
	                	}
	                }
		    	}
	    	});
    	}
    	

		return result;
	}

	@Override
	public int UicSetTextInputProperty_FOCUS(final int index,
			final boolean isFocused)
	{
		int result = 0;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else
    	{
			runOnUiThread(new Runnable()
			{
				public synchronized void run()
    		    {
					// When gaining focus, it requests focus and forces the keyboard, and does
					// nothing if the field already has focus.
					if(isFocused)
		    		{
		    			if(!g_editText[index].hasFocus())
		    			{
		    				g_editText[index].requestFocus();
		    				InputMethodManager IMM = 
				            	(InputMethodManager)mainactivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				            IMM.showSoftInput(g_editText[index], InputMethodManager.SHOW_FORCED);
		    			}
		    		}
		    		else
		    		{
		    			//Move focus out if edit field have focus
		    			if(g_editText[index].hasFocus())
		    			{
		    				// When losing focus, it hides the keyboard and moves focus to the GL
		    				// view; the field's focus listener then reports state 1 to native
		    				// code.
		    				InputMethodManager IMM = 
				            	(InputMethodManager)mainactivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		    				IMM.hideSoftInputFromWindow(wrapperView.getWindowToken(), 0);
		    				wrapperView.requestFocus();
		    			}
		    		}
    	    	}
    		});
    	}
		
		return result;
	}
	
	@Override
	public int UicSetTextInputProperty_TEXT_SIZE(final int index, final int size)
	{
		int result = 0;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else
    	{
			runOnUiThread(new Runnable()
			{
				public synchronized void run()
    		    {
					// The size is in raw pixels, and the TEXT_SIZE getter returns getTextSize,
					// also in pixels, so setting 24 reads back as 24.
					g_editText[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    	    	}
    		});
    	}
		
		return result;
	}
    
	/**
	 * The getters read either the cache, which is current at once, or the live EditText, which
	 * gives default answers until the UI thread has built it.
	 */
	@Override
	public Object UicGetTextInputProperty_TEXT(int index)
	{
    	Object result = null;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = null;
    	}
    	else
    	{
    		// Reads the cached text, which the TEXT setter and the text watcher keep current,
    		// rather than the view.
    		result = g_Text[index];
    	}
		
		return result;
	}
	
	@Override
	public int UicGetTextInputProperty_TEXT_LENGTH(int index)
	{
    	int result = 0;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else
    	{
    		// Length of the cached text; create starts it as the empty string, giving 0.
    		result = g_Text[index].length();
    	}

		return result;    	
	}
	
	@Override
	public int UicGetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(int index)
	{
    	int result = -1;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else if(g_editText[index] != null)
    	{
    		// Reverse mapping of the setter's codes. Returns -1 when the view is not built yet or
    		// its horizontal gravity is none of the three.
    		switch(g_editText[index].getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK)
    		{
    		case Gravity.CENTER_HORIZONTAL:
    			result = 2;
    			break;
    			
    		case Gravity.RIGHT:
    			result = 4;
    			break;
    			
    		case Gravity.LEFT:
    			result = 3;
    			break;
    		}
    	}
		
		return result;
	}
	
	@Override
	public int UicGetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(int index)
	{
    	int result = -1;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else if(g_editText[index] != null)
    	{
    		// Reverse mapping of the vertical codes, with -1 before the view exists or for any
    		// other vertical gravity.
    		switch(g_editText[index].getGravity() & Gravity.VERTICAL_GRAVITY_MASK)
    		{
    		case Gravity.TOP:
    			result = 0;
    			break;
    			
    		case Gravity.BOTTOM:
    			result = 1;
    			break;
    			
    		case Gravity.CENTER_VERTICAL:
    			result = 2;
    			break;
    		}
    	}
		
		return result;
	}

	@Override
	public int[] UicGetTextInputProperty_FRAME(int index)
	{
    	int[] result = null;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = null;
    	}
    	else
    	{
    		// Returns the cached array itself rather than a copy, so a caller that writes into it
    		// changes the stored frame.
    		result = g_frameData[index];
    	}
		
		return result;
	}
	
	@Override
	public int UicGetTextInputProperty_TEXT_COLOR(int index)
	{
    	int result = -1;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else
    	{
    		// Reads the cached colour; the default, Color.BLACK, is 0xFF000000.
    		result = g_TextColor[index];
    	}
		
		return result;
	}

	@Override
	public int UicGetTextInputProperty_BACK_COLOR(int index)
	{
    	int result = -1;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else
    	{
    		// The default back colour, Color.WHITE, is 0xFFFFFFFF, which as an int is -1, the same
    		// value returned for a free slot.
    		result = g_BackColor[index];
    	}
		
		return result;
	}
	
	@Override
	public int UicGetTextInputProperty_KEYBOARD_TYPE(int index)
	{
    	int result = 0;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else
    	{
    		// Reports the cached requested type, which can be ahead of the view until the UI
    		// thread applies it.
    		result = g_keyboardType[index];
    	}
		
		return result;
	}

	@Override
	public int UicGetTextInputProperty_SECURE(int index)
	{
    	int result = 0;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else if(g_editText[index] != null)
    	{
    		//Get attached input type flag
    		int type = g_editText[index].getInputType();
    		
			// This is the same bit the secure and keyboard setters add and remove. It is
			// read from the view, not from a cached array.
			result = ((type & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD ? 1 : 0);
    	}
		
		// A used slot whose EditText is not built yet returns 0, not -1.
		return result;
	}

	@Override
	public int UicGetTextInputProperty_FOCUS(int index)
	{
    	int result = 0;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else if(g_editText[index] != null)
    	{
    		// Reads live focus from the view; it also returns 0 when the view does not exist yet.
    		result = (g_editText[index].hasFocus() ? 1 : 0);
    	}
		
		return result;
	}
	
	@Override
	public int UicGetTextInputProperty_TEXT_SIZE(int index)
	{
    	int result = 0;
    	
    	if(g_checkflag[index] == false)
    	{
    		result = -1;
    	}
    	else if(g_editText[index] != null)
    	{
    		// The pixel size is truncated to an int.
    		result = (int)g_editText[index].getTextSize();
    	}
		
		return result;
	}
	
	//Adjust keyboard type.
	//0 : general text, 1 : numbers
    @Override
    public void setEditTextInputType(final int type)
    {
    	runOnUiThread(new Runnable()
		{
	    	public synchronized void run() 
	    	{    
				EditText edit = (EditText)findViewById(R.id.userinput);
				TextView textView = (TextView)findViewById(R.id.InputInfoText);
				
		    	// Type 0 gives a short-message text keyboard with the InfoElse hint, and type 1 a
		    	// number keyboard with InfoTel; other values change nothing.
		    	switch(type)
		    	{
		    	case 0:
		    		edit.setInputType(InputType.TYPE_CLASS_TEXT |
					InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
		    		textView.setText(R.string.InfoElse);
		    		break;
		    		
		    	case 1:
		    		edit.setInputType(InputType.TYPE_CLASS_NUMBER);
		    		textView.setText(R.string.InfoTel);
		    		break;
		    	}
	    	}
		});
    }
  
    /**
     * Consuming every key stops the back key from dismissing the download dialogs, so only their
     * buttons close them.
     */
    public DialogInterface.OnKeyListener DialogKeyListener = 
            new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode,
                        KeyEvent event)
                {
                    return true;
                }
            };
            
    /**
     * Shared by every refusal button. Ending the activity leads to onDestroy and its delayed
     * process exit.
     */
    private DialogInterface.OnClickListener ClicktoFinish = 
            new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int whichButton)
        {
            finish();
        }
    };    

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
    	// Volume keys are kept from the game and reach the superclass, which applies them to the
    	// music stream chosen in onCreate.
    	if((keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) &&
    		(keyCode != KeyEvent.KEYCODE_VOLUME_UP))
    	{
    		wrapperEventHandler.getKeyDown(keyCode);
    	}
    	
        // Back is consumed here, so the default handler never finishes the activity; the game has
        // already received the key above.
        if (keyCode == KeyEvent.KEYCODE_BACK) 
        {
        	return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
    	// Same filter as onKeyDown; forwarded key-ups still go on to the superclass.
    	if((keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) &&
    		(keyCode != KeyEvent.KEYCODE_VOLUME_UP))
    	{
    		wrapperEventHandler.getKeyUp(keyCode);
    	}
    	
    	return super.onKeyUp(keyCode, event);
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
     super.onWindowFocusChanged(hasFocus);
     // FOCUS_CHANGED only ever moves from false to true here, which marks that the window has seen
     // at least one focus change.
     if( FOCUS_CHANGED == false )
     {
    	 FOCUS_CHANGED = true;
     }
    }

	public void httpPost(int gameindex)
	{
	}

	public void inappInitialize(String appid)
	{
		
	}

    public void inappUninitialize()
    {
    }

	public void inappStart() {
		
	}

	public void inappEnd() {
		
	}
	
	public void inappBuyItem(String pid, String hubid, String orderKey) {
		
	}

	/**
	 * Dismissed when a ranking request fails; it is separate from the static mProgressDialog used
	 * for billing.
	 */
	public ProgressDialog progressDialog = null;
	
	public void updateRankingInfo(int rankingType, int gameIdx, int bestScore, int characterID, int weeklyScore, int weeklyCharacterID, String uid, String did, int appID, String sessionKey)
	{	
		try
		{
			String strType = null;
			String strGameIndex = null;
			System.out.println("dev - rankingType : " + rankingType);
			
			// Only types 0 and 2 are recognised. Any other type leaves strType and strGameIndex
			// null, which string concatenation writes as "null". The two types also spell the game
			// number element in different letter case.
			if(rankingType == 0) // HUB
			{
				strType = "'gsa_gp5_ranking_hub'";
				strGameIndex = "<GameNum>" + gameIdx + "</GameNum>";
				
			}
			else if(rankingType == 2) // NATION
			{
				strType = "'gsa_gp5_ranking_nation'";
				strGameIndex = "<gamenum>" + gameIdx + "</gamenum>";
			}

			// Example: type 0, game 5 and score 1200 yield a root element with the hub type
			// attribute, then <GameNum>5</GameNum><score>1200</score>, followed by the remaining
			// fields in fixed order.
			String strBase = "<?xml version='1.0' encoding='UTF-8' ?>";
			String strHeader = "<com2ushub type=" + strType + " ver='1.0.0' lang='eng'>";
			String strMid = strGameIndex;
			String strScore = "<score>" + bestScore + "</score>";
			String strCharacterID = "<crctid>" + characterID + "</crctid>";
			String strweeklyScore = "<weeklyscore>" + weeklyScore + "</weeklyscore>";
			String strweeklyCharacterID = "<weeklycrctid>" + weeklyCharacterID + "</weeklycrctid>";
			String strUID = "<uid>" + uid + "</uid>";
			String strDID = "<did>" + did + "</did>";
			String strAppID = "<gameindex>" + appID + "</gameindex>";
			String strSessionKey = "<sessionkey>" + sessionKey + "</sessionkey>";
			String strFooter = "</com2ushub>";
			String strXML = strBase + strHeader + strMid + strScore + strCharacterID + strweeklyScore + strweeklyCharacterID + strUID + strDID + strAppID + strSessionKey + strFooter;
		
			// The ranking.url system property can replace the endpoint; otherwise the built-in
			// default is used.
			String strURL = System.getProperty("ranking.url", "https://ranking.example/hubext_gsa/func/gsa_gp5.func");
			trustAllHosts();
			// Sends the request and parses the reply on the calling thread, so this call blocks
			// until the network round trip ends.
			ParseLogin(strURL, strXML, rankingType, gameIdx);
			
		}
		catch(Exception e)
		{
			// Any exception here closes progressDialog, if one exists, and shows an alert.
			if(progressDialog != null)
				progressDialog.dismiss();
			WrapperUserDefined.alertPopup("\ufffd\ufffd\u01ae\ufffd\ufffd\u0169 \ufffd\ufffd\ufffd", "\ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\ufffd \ufffd\u05bd\u02bd\u00ff\ufffd.", 0);
			System.out.println("[SGSG] >> Error !!" + e.toString());
		}
	}

	private MGPRanking[] m_MGPRanking = new MGPRanking[3];
	private MGPRanking[] m_MGPWeeklyRanking = new MGPRanking[3];
	/**
	 * Counts of overall and weekly entries in the current reply. They are reset at the start of
	 * each parse and used as 1-based slot numbers.
	 */
	private int m_rankCount = 0;
	private int m_weeklyrankCount = 0;
	
	/**
	 * Posts xmlData over HTTPS, then walks the reply with a pull parser: a start tag with a known
	 * name arms a flag, and the next text event stores that text in the ranking slots. Afterwards,
	 * up to three entries and the "my" record are sent for the overall list, then the same for the
	 * weekly list.
	 */
	public void ParseLogin(String urlstr, String xmlData, int rankingType, int gameIdx)
	{
		HttpsURLConnection conn = null;
		try
		{
			URL url = new URL(urlstr);
			System.out.println("dev - URL string : " + urlstr);
			
			conn = (HttpsURLConnection) url.openConnection();
			
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.setRequestProperty("Content-type", "text/xml; charset=UTF-8");
			conn.setRequestProperty("Content-length", String.valueOf(xmlData.getBytes(TextEncodingType).length));
			
			conn.setDoOutput(true);
			
			// Closing the writer finishes the request body before getInputStream reads the
			// response.
			try(OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream()))
			{
				out.write(xmlData);
			}

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser par = factory.newPullParser();
			// A null encoding lets the parser work out the encoding from the stream.
			par.setInput(conn.getInputStream(), null);
			System.out.println("dev - [SGSG] start XML parse..");
			int parserEvent = par.getEventType();
			m_rankCount = 0;
			m_weeklyrankCount = 0;
			
			// Index i means the same field in both flag arrays; strMode and strWeeklyMode list the
			// tags in that order.
			boolean[] checkMode = new boolean[9]; // nickname, score, crctid, country, my...
			boolean[] checkWeeklyMode = new boolean[9]; // weekly nickname, score, crctid, country, my...
			
			for(int i = 0; i < 9; i++)
			{
				checkMode[i] = false;
				checkWeeklyMode[i] = false;
			}
			
			String[] strMode = new String[9];
			strMode[0] = "nickname"; strMode[1] = "score";
			strMode[2] = "crctid"; strMode[3] = "country";
			strMode[4] = "myrank"; strMode[5] = "mynickname";
			strMode[6] = "myscore"; strMode[7] = "mycrctid";
			strMode[8] = "mycountry";
			
			String[] strWeeklyMode = new String[9];
			strWeeklyMode[0] = "weeklynickname"; strWeeklyMode[1] = "weeklyscore";
			strWeeklyMode[2] = "weeklycrctid"; strWeeklyMode[3] = "weeklycountry";
			strWeeklyMode[4] = "myweeklyrank"; strWeeklyMode[5] = "myweeklynickname";
			strWeeklyMode[6] = "myweeklyscore"; strWeeklyMode[7] = "myweeklycrctid";
			strWeeklyMode[8] = "myweeklycountry";
			
			while(parserEvent != XmlPullParser.END_DOCUMENT)
			{
				switch(parserEvent)
				{
				case XmlPullParser.START_TAG:
					String tag = par.getName();
					System.out.print("[SGSG] " + tag);	
					// The first index whose overall or weekly tag name matches wins; unknown tags
					// arm nothing.
					for(int i = 0; i < 9; i++)
					{
						if(tag.compareTo(strMode[i]) == 0)
						{
							checkMode[i] = true;
							System.out.print("[SGSG] " + strMode[i]);
							// Each nickname tag opens a new entry, so the reply must give an
							// entry's nickname before its score, crctid and country. Fields seen
							// before the first nickname are dropped, because the count is still 0.
							if(i == 0) 
								m_rankCount++;
							break;
						}
						else if(tag.compareTo(strWeeklyMode[i]) == 0)
						{
							checkWeeklyMode[i] = true;
							System.out.print("[weekSGSG] " + strMode[i]);
							if(i == 0) 
								m_weeklyrankCount++;
							break;
						}
					}
					break;
				case XmlPullParser.END_TAG:
					par.getName();
					break;
				case XmlPullParser.TEXT:
					par.getName();
					System.out.print("[SGSG] " + par.getText());	
					// The lowest armed index takes this text and is disarmed; any other armed flag
					// waits for a later text event.
					for(int i = 0; i < 9; i++)
					{
						if(checkMode[i])
						{
							System.out.println("[SGSG] " + strMode[i] + " " + par.getText());
							checkMode[i] = false;
							
							// Only ranks 1 to 3 are stored; a fourth nickname still raises the
							// count but its fields are dropped. The "my" fields always go to slot 0.
							if(i >= 4 || (m_rankCount > 0 && m_rankCount < 4))
							{
								// Fields go to slot m_rankCount-1: the third nickname sets rank 3
								// in slot 2, and the score, crctid and country that follow it land
								// there too.
								if(i == 0)
								{
									// rank set
									m_MGPRanking[m_rankCount-1].setRank(m_rankCount);
									m_MGPRanking[m_rankCount-1].setNickname(par.getText());
								}
								else if(i == 1)
								{
									// score set
									m_MGPRanking[m_rankCount-1].setScore(par.getText());
								}
								else if(i == 2)
								{
									// charptor ID set
									m_MGPRanking[m_rankCount-1].setCharacterID(par.getText());
								}
								else if(i == 3)
								{
									// country set
									m_MGPRanking[m_rankCount-1].setCountry(par.getText());
								}
								else if(i == 4)
								{
									// my rank set
									m_MGPRanking[0].setMyRank(par.getText());
								}
								else if(i == 5)
								{
									// my nickname set
									m_MGPRanking[0].setMyNickname(par.getText());
								}
								else if(i == 6)
								{
									// my score set
									m_MGPRanking[0].setMyScore(par.getText());
								}
								else if(i == 7)
								{
									// my charptor ID set
									m_MGPRanking[0].setMyCharacterID(par.getText());
								}
								else if(i == 8)
								{
									// my country set
									m_MGPRanking[0].setMyCountry(par.getText());
								}
							}

							break;
						}
						else if(checkWeeklyMode[i])
						{
							System.out.println("[weekSGSG] " + strWeeklyMode[i] + " " + par.getText());
							checkWeeklyMode[i] = false;
							
							// Same slot rules for the weekly list, using m_weeklyrankCount.
							if(i >= 4 || (m_weeklyrankCount > 0 && m_weeklyrankCount < 4))
							{
								if(i == 0)
								{
									// rank set
									m_MGPWeeklyRanking[m_weeklyrankCount-1].setRank(m_weeklyrankCount);
									m_MGPWeeklyRanking[m_weeklyrankCount-1].setNickname(par.getText());
								}
								else if(i == 1)
								{
									// score set
									m_MGPWeeklyRanking[m_weeklyrankCount-1].setScore(par.getText());
								}
								else if(i == 2)
								{
									// charptor ID set
									m_MGPWeeklyRanking[m_weeklyrankCount-1].setCharacterID(par.getText());
								}
								else if(i == 3)
								{
									// country set
									m_MGPWeeklyRanking[m_weeklyrankCount-1].setCountry(par.getText());
								}
								else if(i == 4)
								{
									// my rank set
									m_MGPWeeklyRanking[0].setMyRank(par.getText());
								}
								else if(i == 5)
								{
									// my nickname set
									m_MGPWeeklyRanking[0].setMyNickname(par.getText());
								}
								else if(i == 6)
								{
									// my score set
									m_MGPWeeklyRanking[0].setMyScore(par.getText());
								}
								else if(i == 7)
								{
									// my charptor ID set
									m_MGPWeeklyRanking[0].setMyCharacterID(par.getText());
								}
								else if(i == 8)
								{
									// my country set
									m_MGPWeeklyRanking[0].setMyCountry(par.getText());
								}
							}

							break;
						}
					}
					break;
				}
				parserEvent = par.next();
			}
			
			System.out.println("[SGSG] end XML parse..");

			//Ranking
			int rankingMode = 0;
			// At most three overall entries are sent with mode 0, even when the reply held more.
			for(int i = 0; i < m_rankCount; i++)
			{
				if(i == 3) break;
				
				WrapperUserDefined.sendRankingInfo(rankingType, rankingMode, gameIdx, m_MGPRanking[i].getRank(), m_MGPRanking[i].getScore(), m_MGPRanking[i].getCharacterID(), m_MGPRanking[i].getCountry(), m_MGPRanking[i].getNickname());
			}
			
			rankingMode = 1;
			// The player's own record goes out with mode 1 from slot 0 even when the reply held no
			// entries. The MGPRanking objects are reused, so fields missing from this reply keep
			// values from an earlier one.
			WrapperUserDefined.sendRankingInfo(rankingType, rankingMode, gameIdx, m_MGPRanking[0].getMyRank(), m_MGPRanking[0].getMyScore(), m_MGPRanking[0].getMyCharacterID(), m_MGPRanking[0].getMyCountry(), m_MGPRanking[0].getMyNickname());

			rankingMode = 0;
			for(int i = 0; i < m_weeklyrankCount; i++)
			{
				if(i == 3) break;

				// Weekly results use rankingType+1, so hub 0 becomes 1 and nation 2 becomes 3.
				WrapperUserDefined.sendRankingInfo(rankingType+1, rankingMode, gameIdx, m_MGPWeeklyRanking[i].getRank(), m_MGPWeeklyRanking[i].getScore(), m_MGPWeeklyRanking[i].getCharacterID(), m_MGPWeeklyRanking[i].getCountry(), m_MGPWeeklyRanking[i].getNickname());
			}

			rankingMode = 1;
			WrapperUserDefined.sendRankingInfo(rankingType+1, rankingMode, gameIdx, m_MGPWeeklyRanking[0].getMyRank(), m_MGPWeeklyRanking[0].getMyScore(), m_MGPWeeklyRanking[0].getMyCharacterID(), m_MGPWeeklyRanking[0].getMyCountry(), m_MGPWeeklyRanking[0].getMyNickname());

		}
		catch(Exception e)
		{
			if(progressDialog != null)
				progressDialog.dismiss();
			WrapperUserDefined.alertPopup("\ufffd\ufffd\u01ae\ufffd\ufffd\u0169 \ufffd\ufffd\ufffd", "\ufffd\u067d\ufffd \ufffd\u00f5\ufffd\ufffd\ufffd \ufffd\u05bd\u02bd\u00ff\ufffd.", 0);
			e.printStackTrace();
			System.out.println("[SGSG] failed " + e.toString());
		}
		finally
		{
			// The connection is released on both success and failure.
			if(conn != null)
				conn.disconnect();
		}
	}

	private boolean m_isTrusted = false;
	/**
	 * Only the first call prints; after that, m_isTrusted makes it a no-op. It alters no
	 * connection settings.
	 */
	private void trustAllHosts() {        
        // Certificates are checked by the platform's default trust manager
        if(m_isTrusted == false)
        {
        	System.out.println("[SGSG] private void trustAllHosts()");
           m_isTrusted = true;   
		}
    } 
	
	/**
	 * Builds the dialog once, with an indeterminate bar and the inflated R.layout.layout view, and
	 * reuses it until a handler result case nulls it. show is skipped while the dialog is already
	 * visible. Requires mainactivity.
	 */
	private static void showProgressDialog(String text){
    	if (mProgressDialog == null) {
    		
		    mProgressDialog = new ProgressDialog(mainactivity);
		    mProgressDialog.setIndeterminate(true);		   
		    LayoutInflater mInflater=mainactivity.getLayoutInflater();
		    View view=mInflater.inflate(R.layout.layout, null);
		    mProgressDialog.setView(view);
		    mProgressDialog.setMessage("请稍后.....");
		}
		if (!mProgressDialog.isShowing()) {
	    		mProgressDialog.show();
		}
    }
	
	private static final String ITEMS_PAYCODE2 = "30000248739902";
    
	private void checkMonth() {
	    	enableAllButtons(false);
	}
	    
	 /**
	  * Shows the progress dialog and starts a license check for the level paycode through the
	  * static purchase object. currentReq is set to 6, so the listener reports through
	  * MSG_EVENT_CHECK_FINISHED.
	  */
	 private void checkLevel() {
	     showProgressDialog(nomalText);
	     purchase.checkLicense(LEVEL_PAYCODE, listener); 
	     currentReq = 6;
	     enableAllButtons(false);
	 }
	 
	 /**
	  * Same as checkLevel, for the items paycode.
	  */
	 private void checkItems() {
	     showProgressDialog(nomalText);
	     purchase.checkLicense(ITEMS_PAYCODE, listener); 
	     currentReq = 6;
	     enableAllButtons(false);
	 }
	 
	 /**
	  * Static so static code can pass it along. Most callbacks only post to handler; onInitFinish
	  * dismisses the progress dialog directly.
	  */
	 static OnPurchaseListener listener = new OnPurchaseListener() {

		@Override
		public void onAfterApply() {
			handler.obtainMessage(MSG_EVENT_AFTER_APPLY).sendToTarget();			
		}
		
		@Override
    	public void onQueryFinish(StatusCode status, HashMap arg1) {
    		Log.d(TAG, "license finish, status code = " + status.name());
    		// Results that arrive while the activity is finishing are dropped without a dialog.
    		if (!mainactivity.isFinishing()) {
	    		if (status.equals(StatusCode.QUERY_SUCCEED)) {
	    			String orderID = (String)arg1.get("OrderId");
	    				// currentReq 1 only changes which handler code carries the same success
	    				// text.
	    				if (currentReq == 1) {
	    					Message msg = handler.obtainMessage(MSG_EVENT_ENABLE_UNSUBSCRIBE);
		    				msg.obj = new String("查询成功(业务已订购)，OrderID：" + orderID);
		    				msg.sendToTarget();
	    				} else {
	    					Message msg = handler.obtainMessage(MSG_EVENT_CHECK_FINISHED);
		    				msg.obj = new String("查询成功(业务已订购)，OrderID：" + orderID);
		    				msg.sendToTarget();
	    				}
	    		} else {
	    			// Failures take their text from msgMap.
	    			Message msg = handler.obtainMessage(MSG_EVENT_CHECK_FINISHED);
	    			msg.obj = new String("查询结果：" + msgMap.get(status));
	    			msg.sendToTarget();
	    		}
    		}
    	}

		@Override
		public void onBeforeApply() {
			handler.obtainMessage(MSG_EVENT_BEFORE_APPLY).sendToTarget();		
		}

		@Override
		public void onAfterDownload() {
			handler.obtainMessage(MSG_EVENT_AFTER_DOWNLOAD).sendToTarget();		}

		@Override
		public void onBeforeDownload() {	
			handler.obtainMessage(MSG_EVENT_BEFORE_DOWNLOAD).sendToTarget();
		}

		@Override
		public void onBillingFinish(StatusCode status, HashMap arg1) {
			Log.d(TAG, "billing finish, status code = " + status.name());
			if (!mainactivity.isFinishing()) {
				// A completed bill grants the bonus for currentItem unless currentReq is 1.
				// AUTH_SUCCEED shows the success text without a bonus.
				if  (status.equals(StatusCode.BILL_SUCCEED)) {
					String orderID = (String) arg1.get("OrderId");
						if (currentReq == 1) {
							Message msg = handler.obtainMessage(MSG_EVENT_ENABLE_UNSUBSCRIBE);
			    			msg.obj = new String("订购结果：订购成功 " );
			    			msg.sendToTarget();	
						} else {
							Message msg = handler.obtainMessage(MSG_EVENT_CHECK_FINISHED);
			    			msg.obj = new String("订购结果：订购成功 " );
			    			msg.sendToTarget();	
			    			if( currentItem >= 0 )
			    			BonusCallBack( currentItem );
							}
				} else if (arg1 != null && status.equals(StatusCode.AUTH_SUCCEED)) {
					String orderID = (String)arg1.get("OrderId");
						if (currentReq == 1) {
							Message msg = handler.obtainMessage(MSG_EVENT_ENABLE_UNSUBSCRIBE);
			    			msg.obj = new String("订购结果：订购成功 ");
			    			msg.sendToTarget();	
						} else {
							Message msg = handler.obtainMessage(MSG_EVENT_CHECK_FINISHED);
			    			msg.obj = new String("订购结果：订购成功");
			    			msg.sendToTarget();	
						}
				} else {
					Message msg = handler.obtainMessage(MSG_EVENT_CHECK_FINISHED);
	    			msg.obj = new String("订购结果：" + msgMap.get(status));
	    			msg.sendToTarget();	
				}
			}
		}

		@Override
		public void onUnsubscribeFinish(StatusCode status) {
			Log.d(TAG, "unsubscribe finish, status code = " + status.name());
			if (!mainactivity.isFinishing()) {
				if (status.equals(StatusCode.UNSUB_SUCCEED)) {							
					// Unsubscribe success or not-found produce a dialog only when currentReq is 4;
					// every other status always produces one.
					if (currentReq == 4) {
						Message msg = handler.obtainMessage(MSG_EVENT_ENABLE_UNSUBSCRIBEOK);
		    			msg.obj = new String("退订结果：" + msgMap.get(status));
		    			msg.sendToTarget();					
					}
				} else if (status.equals(StatusCode.UNSUB_NOT_FOUND)) {
					if (currentReq == 4) {
						Message msg = handler.obtainMessage(MSG_EVENT_ENABLE_UNSUBSCRIBE);
		    			msg.obj = new String("退订结果：" + msgMap.get(status));
		    			msg.sendToTarget();						
					}
				} else {
					Message msg = handler.obtainMessage(MSG_EVENT_CHECK_FINISHED);
	    			msg.obj = new String("退订结果：" + msgMap.get(status));
	    			msg.sendToTarget();	
				}
			}
		}

		@Override
		public void onInitFinish(StatusCode code) {
			System.out.println("code=" + code);
			if(!code.equals(StatusCode.CERT_SUCCEED)){
	            initShow(code);
	        } else{
	            initShow(code);
	        }
			// Dismisses without nulling mProgressDialog, so a later showProgressDialog shows this
			// same dialog again.
			if (mProgressDialog != null) {
	    		mProgressDialog.dismiss();	    		
	    	}
		}	
	};
	
	private static void initShow(StatusCode code){
	}
	 
	 private void purchaseMonth() {	     
	 }
	 
	 /**
	  * Orders one unit of the level paycode with checkAndOrder and sets currentReq to 2, which the
	  * listener treats like any request other than 1.
	  */
	 private void purchaseLevel() {
	     purchase.checkAndOrder(LEVEL_PAYCODE, 1, listener);
	     currentReq = 2;
	     enableAllButtons(false);
	 }
	 
	 /**
	  * Maps item numbers to fixed order numbers and prices. Item 2 and values outside 0 to 5 start
	  * no payment but still set currentReq to 3.
	  */
	 public static void purchaseItems(int count)
	 {
		 // Items 0 and 1 are throttled: a call less than 2000 ms after the previous one returns
		 // early. The timestamp moves on every call, so taps at 0, 1500 and 3000 ms buy only once,
		 // since each gap is 1500 ms.
		 if (count == 0 || count == 1) {
				if (currentTime == -1) {
					currentTime = System.currentTimeMillis();
						} else {
							long elapsedTime = System.currentTimeMillis() - currentTime;
							currentTime = System.currentTimeMillis();
							if (elapsedTime < 2000) {
								return;
							}
						}
		 }
		 if (count == 0) {
			 // exOrderNo and currentItem are set before startPay, so the later result is checked
			 // against this order and grants this item.
			 exOrderNo = "1000star";
			 currentItem = count;
			 startPay(productId, 100007, 1, exOrderNo, 600,1);
			 System.out.print("buy 1");
		 } else if (count == 1) {
	         exOrderNo = "3100star";
	         currentItem = count;
	         startPay(productId, 100007, 1, exOrderNo, 1800,1);
		 } else if (count == 3) {
			 exOrderNo = "5500star";
	         currentItem = count;
			 startPay(productId, 100007, 1, exOrderNo, 3000,1);
		 } else if (count == 4) {
			 exOrderNo = "5500star";
			 currentItem = count;
			 startPay(productId, 100007, 1, exOrderNo, 6000,1);
	     } else if (count == 5) {
			 exOrderNo = "5500star";
			 currentItem = count;
			 startPay(productId, 100007, 1, exOrderNo, 18000,1);
		 }
		
	     currentReq = 3;
	 }
	 
	 /**
	  * Time of the last throttled call in milliseconds; the -1 start value lets the first call
	  * through.
	  */
	 static long currentTime = -1;
	 
	 /**
	  * A static overload, separate from the Activity.showDialog(int) that onCreateDialog serves.
	  * It builds and shows a new AlertDialog on every call and uses "Undefined error" when the
	  * message is null.
	  */
	 private static void showDialog(Context context, String msg){
	 	AlertDialog.Builder builder = new AlertDialog.Builder(context);
	 	builder.setIcon(R.drawable.icon);
	 	builder.setTitle("信息");
	 	builder.setMessage(msg == null ? "Undefined error" : msg);
	 	builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	     				public void onClick(DialogInterface dialog, int whichButton){
	         				dialog.dismiss();
	     				}
	
	 	    		  });
	 	builder.create().show();

	}
	 
	 private void enableAllButtons(boolean status) {
			
	 }
	 
	 private void initMsgs(){
	    	msgMap.put(StatusCode.COPYRIGHT_VALIDATE_FAIL, 
	    			new String("版权声明下载失败,版权声明校验失败"));
	    	msgMap.put(StatusCode.COPYRIGHT_PARSE_FAIL, 
	    			new String("版权声明下载失败,版权声明解析失败"));
	    	msgMap.put(StatusCode.COPYRIGHT_NETWORK_FAIL, 
	    			new String("版权声明下载失败,版权检查网络异常"));
	    	msgMap.put(StatusCode.COPYRIGHT_NOT_FOUND,
	    			new String("版权声明下载失败,无法获得版权声明"));
	    	msgMap.put(StatusCode.COPYRIGHT_LOCAL_LOADFAILED,
	    			new String("版权声明下载失败,本地版权文件读取失败"));
	    	msgMap.put(StatusCode.COPYRIGHT_LOCAL_VALIDATE,
	    			new String("版权声明下载失败,本地版权文件无效"));
	    	
	    	msgMap.put(StatusCode.AUTH_SUCCEED, 
	    			new String("授权验证通过(该业务已订购)"));
	    	msgMap.put(StatusCode.AUTH_NOT_DOWNLOAD, 
	    			new String("您使用的程序不是移动应用商场下载的正式版本，请登录移动应用商场http://mm.10086.cn/，或使用MM客户端下载"));
	    	msgMap.put(StatusCode.AUTH_VALIDATE_FAIL,
	    			new String("鉴权失败,授权信息校验失败"));
	    	msgMap.put(StatusCode.AUTH_PARSE_FAIL,
	    			new String("鉴权失败,授权信息解析失败"));
	    	msgMap.put(StatusCode.AUTH_NETWORK_FAIL, 
	    			new String("网络错误,网络无连接"));
	    	msgMap.put(StatusCode.AUTH_NOT_FOUND, 
	    			new String("尚未该订购业务"));
	    	msgMap.put(StatusCode.AUTH_FORBIDDEN, 
	    			new String("鉴权失败,该业务已禁止订购"));
	    	msgMap.put(StatusCode.AUTH_FROZEN, 
	    			new String("鉴权失败,订购关系已暂停"));
	    	msgMap.put(StatusCode.AUTH_PAYCODE_ERROR, 
	    			new String("鉴权失败,计费点不存在"));
	    	msgMap.put(StatusCode.AUTH_NO_AUTHORIZATION, 
	    			new String("鉴权失败,该能力未被授权"));
	    	msgMap.put(StatusCode.AUTH_CSSP_BUSY, 
	    			new String("鉴权失败,系统忙，请稍候再试"));
	    	msgMap.put(StatusCode.AUTH_OTHER_ERROR, 
	    			new String("鉴权失败,系统内部错误"));
	    	msgMap.put(StatusCode.AUTH_INVALID_USER, 
	    			new String("鉴权失败,用户身份验证失败, 请重试"));
	    	msgMap.put(StatusCode.AUTH_INVALID_APP, 
	    			new String("鉴权失败,应用身份验证失败"));
	    	msgMap.put(StatusCode.AUTH_LICENSE_ERROR, 
	    			new String("鉴权失败,授权文件制作失败"));
	    	msgMap.put(StatusCode.AUTH_INVALID_SIGN, 
	    			new String("鉴权失败,数字签名错误"));
	    	msgMap.put(StatusCode.AUTH_NO_ABILITY, 
	    			new String("鉴权失败,能力不存在"));
	    	msgMap.put(StatusCode.AUTH_NO_APP, 
	    			new String("鉴权失败,应用不存在"));
	    	msgMap.put(StatusCode.AUTH_TIME_LIMIT, 
	    			new String("计费点尚在订购保护期内，请稍候再订购"));
	    	msgMap.put(StatusCode.AUTH_UNDEFINED_ERROR, 
	    			new String("鉴权失败,未定义错误"));
	    	msgMap.put(StatusCode.AUTH_SDK_ERROR, 
	    			new String("鉴权失败,SDK内部错误"));
	    	msgMap.put(StatusCode.AUTH_NO_BUSINESS, 
	    			new String("鉴权失败,业务不存在"));   
	    	msgMap.put(StatusCode.AUTH_INVALID_ORDERCOUNT, 
	    			new String("订购个数超出限制"));   
	    	msgMap.put(StatusCode.AUTH_FORBID_ORDER, 
	    			new String("非常抱歉,目前尚不能订购该业务"));   
	    	msgMap.put(StatusCode.AUTH_INVALID_SIDSIGN, 
	    			new String("鉴权失败,sid签名生成出错！"));   
	    	msgMap.put(StatusCode.AUTH_STATICMARK_VERIFY_FAILED, 
	    			new String("此应用未被认证,静态指纹校验错误"));
	    	msgMap.put(StatusCode.AUTH_NO_DYQUESTION, 
	    			new String("服务器端不存在此应用挑战问题，请稍后"));
	    	msgMap.put(StatusCode.ENV_NOT_CMCC, 
	    			new String("非移动用户，不能使用该业务"));
	    	msgMap.put(StatusCode.ENV_NO_SIM, 
	    			new String("安全凭证初始化失败，可能没有SIM卡"));
	    	msgMap.put(StatusCode.ENV_NETWORK_FAIL, 
	    			new String("设备网络无连接"));
	    	msgMap.put(StatusCode.ENV_INIT_RUNNING,
					new String("SDK正在初始化 ,请稍后再试"));
			msgMap.put(StatusCode.ENV_NOTSUPPORT_PAD,
					new String("非常抱歉 ,此版本SDK暂不支持无3G模组的平板电脑"));
			msgMap.put(StatusCode.SUBSCRIBER_IDENTIFY_TIMEOUT,
					new String("用户身份识别超时(请检查网络连接)"));

	    	//计费
	    	msgMap.put(StatusCode.BILL_SUCCEED, 
	    			new String("订购成功"));
	    	msgMap.put(StatusCode.BILL_PARSE_FAIL, 
	    			new String("订购失败,订购结果解析失败"));
	    	msgMap.put(StatusCode.BILL_NETWORK_FAIL, 
	    			new String("订购失败,订购请求网络错误"));
	    	msgMap.put(StatusCode.BILL_INTERNAL_FAIL, 
	    			new String("订购失败,订购系统内部错误"));
	    	msgMap.put(StatusCode.BILL_PW_FAIL, 
	    			new String("订购失败,支付密码错误"));
	    	msgMap.put(StatusCode.BILL_INVALID_SESSION, 
	    			new String("订购失败,当前会话无效(超过重试次数)"));
	    	msgMap.put(StatusCode.BILL_CSSP_BUSY, 
	    			new String("订购失败,系统忙，请稍候再试"));
	    	msgMap.put(StatusCode. BILL_INVALID_APP, 
	    			new String("订购失败,应用身份验证失败"));
	    	msgMap.put(StatusCode. BILL_LICENSE_ERROR, 
	    			new String("订购失败,制作授权文件错误"));
	    	msgMap.put(StatusCode. BILL_INVALID_SIGN, 
	    			new String("订购失败,数字签名不正确"));
	    	msgMap.put(StatusCode. BILL_NO_ABILITY, 
	    			new String("订购失败,请求能力不存在"));
	    	msgMap.put(StatusCode. BILL_NO_APP, 
	    			new String("订购失败,应用不存在"));
	    	msgMap.put(StatusCode. BILL_NO_BUSINESS, 
	    			new String("订购失败,业务不存在"));
	    	msgMap.put(StatusCode.BILL_UNDEFINED_ERROR, 
	    			new String("订购失败,未定义错误"));
	    	msgMap.put(StatusCode.BILL_SDK_ERROR,
	    			new String("订购失败,SDK内部错误"));
	    	msgMap.put(StatusCode.BILL_INVALID_USER,
	    			new String("订购失败,身份验证失败, 请重试"));
	    	msgMap.put(StatusCode.BILL_INVALID_LICENSE, 
	    			new String("订购失败,返回的授权文件无效"));
	    	msgMap.put(StatusCode.BILL_CANCEL_FAIL, 
	    			new String("订购已取消"));   
	    	msgMap.put(StatusCode.BILL_INVALID_SIDSIGN, 
	    			new String("订购失败,sid签名生成出错！"));    
	    	msgMap.put(StatusCode.BILL_DYMARK_CREATE_ERROR,
	    			new String("订购失败,应用动态指纹获取失败！"));
	    	msgMap.put(StatusCode.BILL_SMSCODE_ERROR, 
	    			new String("订购失败,短信验证码输入错误"));    
	    	msgMap.put(StatusCode.BILL_DYMARK_ERROR,
	    			new String("订购失败,动态指纹回答错误！"));
	    	
	    	//退订
	    	msgMap.put(StatusCode.UNSUB_SUCCEED, 
	    			new String("退订成功"));
	    	msgMap.put(StatusCode.UNSUB_NOT_FOUND, 
	    			new String("退订失败,该业务未订购"));
	    	msgMap.put(StatusCode.UNSUB_INTERNAL_ERROR, 
	    			new String("退订失败,系统内部错误"));
	    	msgMap.put(StatusCode.UNSUB_PARSE_FAIL, 
	    			new String("退订失败,解析错误"));
	    	msgMap.put(StatusCode.UNSUB_SDK_ERROR, 
	    			new String("退订失败,SDK内部错误"));
	    	msgMap.put(StatusCode.UNSUB_NETWORK_FAIL, 
	    			new String("退订失败,网络连接错误"));
	    	msgMap.put(StatusCode.UNSUB_NO_ABILITY, 
	    			new String("退订失败,请求能力不存在"));
	    	msgMap.put(StatusCode.UNSUB_NO_APP, 
	    			new String("退订失败,应用不存在"));
	    	msgMap.put(StatusCode.UNSUB_NO_AUTHORIZATION,
	    			new String("退订失败,该业务无法退订"));
	    	msgMap.put(StatusCode.UNSUB_FORBIDDEN, 
	    			new String("退订失败,该业务无法退订"));
	    	msgMap.put(StatusCode.UNSUB_CSSP_BUSY, 
	    			new String("退订失败,能力服务忙"));
	    	msgMap.put(StatusCode.UNSUB_FROZEN, 
	    			new String("退订失败,用户已订购，但订购关系暂停"));
	    	msgMap.put(StatusCode.UNSUB_PAYCODE_ERROR, 
	    			new String("退订失败,计费点代码错误或不存在"));
	    	msgMap.put(StatusCode.UNSUB_LICENSE_ERROR, 
	    			new String("退订失败,数字签名不正确"));
	    	msgMap.put(StatusCode.UNSUB_INVALID_USER,
	    			new String("退订失败,用户身份验证失败"));
	    	//查询
	    	msgMap.put(StatusCode.QUERY_CSSP_BUSY, 
	    			new String("查询失败,系统忙，请稍候再试"));
	    	msgMap.put(StatusCode.QUERY_FROZEN, 
	    			new String("查询失败,订购关系已暂停"));
	    	msgMap.put(StatusCode.QUERY_INVALID_SIGN, 
	    			new String("查询失败,数字签名不正确"));
	    	msgMap.put(StatusCode.QUERY_INVALID_USER, 
	    			new String("查询失败,身份验证失败, 请重试"));
	    	msgMap.put(StatusCode.QUERY_LICENSE_ERROR, 
	    			new String("查询失败,制作授权文件错误"));
	    	msgMap.put(StatusCode.QUERY_NO_ABILITY, 
	    			new String("查询失败：请求能力不存在"));
	    	msgMap.put(StatusCode.QUERY_NO_APP, 
	    			new String("查询失败,应用不存在"));
	    	msgMap.put(StatusCode.QUERY_NO_AUTHORIZATION, 
	    			new String("查询失败,没有授权调用该能力"));
	    	msgMap.put(StatusCode.QUERY_OTHER_ERROR, 
	    			new String("查询失败,系统内部错误"));
	    	msgMap.put(StatusCode.QUERY_PAYCODE_ERROR, 
	    			new String("查询失败,计费点不存在"));
	    	msgMap.put(StatusCode.QUERY_NOT_FOUND, 
	    			new String("用户未订购该业务"));
	    	msgMap.put(StatusCode.AUTH_FORBID_CHECK_CERT, 
	    			new String("软件错误,系统禁止客户端多个线程同时申请安全凭证！！！"));
	    	msgMap.put(StatusCode.QUERY_NETWORK_FAIL,
	    			new String("查询失败,网络连接错误"));
			msgMap.put(StatusCode.QUERY_INVALID_SIDSIGN,
					new String("查询失败,sid签名生成出错！"));
	    	
	    	//安全凭证
	    	msgMap.put(StatusCode.CERT_IMSI_ERR,
	    			new String("安全凭证申请失败,您一天不能连续申请50次身份凭证"));
	    	msgMap.put(StatusCode.CERT_NETWORK_FAIL,
	    			new String("安全凭证申请失败,网络连接失败"));
	    	msgMap.put(StatusCode.CERT_PKI_ERR,
	    			new String("安全凭证申请失败,生成PKI密钥对失败"));
	    	msgMap.put(StatusCode.CERT_PUBKEY_ERR,
	    			new String("安全凭证申请失败,获取公约失败"));
	    	msgMap.put(StatusCode.CERT_SMS_ERR,
	    			new String("安全凭证申请失败,短信未到达"));
	    	msgMap.put(StatusCode.CETRT_SID_ERR,
	    			new String("安全凭证申请失败,生成SID失败"));
	    	msgMap.put(StatusCode.CERT_REQUEST_CANCEL,
	    			new String("安全凭证申请取消，请下次再申请"));
	    	msgMap.put(StatusCode.CERT_IMEI_ERR,
	    			new String("SDK初始化失败，无法获取IMEI值"));
	    	msgMap.put(StatusCode.CERT_APP_ERR,
	    			new String("SDK初始化失败，获取App路径失败"));
	    	msgMap.put(StatusCode.CERT_CONFIG_ERR,
	    			new String("SDK初始化失败，读配置文件信息失败"));
	    	msgMap.put(StatusCode.CERT_VALUE_ERR,
	    			new String("SDK初始化失败，传初始化值失败"));
	    	msgMap.put(StatusCode.CERT_ORTHER_ERR,
	    			new String("SDK初始化失败，未知错误"));
	    	msgMap.put(StatusCode.CERT_EXCEPTION,
	    			new String("用户身份无法识别(申请安全凭证失败)"));
	    	msgMap.put(StatusCode.CERT_SUCCEED,
	    			new String("安全凭证申请成功!"));
	    	msgMap.put(StatusCode.CERT_INIT_SUCCEED,
	    			new String("SDK初始化成功!"));
	    	msgMap.put(StatusCode.CHANNEL_SUCCESS,
	    			new String("渠道ID读取正确!"));
	    	msgMap.put(StatusCode.CHANNEL_ERROR,
	    			new String("渠道ID读取异常，请确认您所下载程序是从正确渠道下载！"));
	  }
}
