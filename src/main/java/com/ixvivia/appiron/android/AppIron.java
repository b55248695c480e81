package com.ixvivia.appiron.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The Class AppIron.
 * 
 * Singleton wrapper around the native AppIron app check library.
 */
public class AppIron {
	
	/** The instance. */
	static AppIron instance;
	
	/**
	 * Public and mutable; nothing in this class reads or writes it.
	 */
	public int state;
	
	/** The app context. */
	private Context appContext;
	
	private String lastResult;
	
	private String appId;
	private String appVersion;
	
	private Intent serviceIntent;
	
	private int timeout = 0x708;
	private int maxAttempts = 0x32;
	
	private String cachedSessionId;
	
	private String cachedToken;
	
	private static String jniLibName = "AppIron-jni_v2.12.1";
	
	private static final boolean isCryptoLibraryLinked = false;
	private static final boolean isBuiltCore = false;
	
	/**
	 * Instantiates a new AppIron.
	 * 
	 * @param context the context
	 */
	private AppIron (Context context) {
		// The application context is kept because this singleton outlives any Activity or Service
		// that first asks for it.
		this.appContext = context.getApplicationContext();
		
		// Init AppId && AppVersion
		try {
			PackageInfo info = context.getPackageManager ().getPackageInfo (context.getPackageName (), 0x0);
			appId = info.packageName;
			appVersion = info.versionName;
			appVersion += "-";
			// The version string is "versionName-versionCode", for example "1.2-12". A null
			// versionName becomes "null-12" through string concatenation.
			appVersion += info.versionCode;
		}
		catch (PackageManager.NameNotFoundException exception) {
			// If the package lookup fails, appId stays null, so no release key is appended below.
			exception.printStackTrace ();
		}
		
		String key = null;
		
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo (context.getPackageName (), PackageManager.GET_META_DATA);
			
			if (appInfo != null) {
				Bundle bundle = appInfo.metaData;
				
				if (bundle != null) {
					key = bundle.getString ("APPIRON_RELEASE_KEY");
				}
			}
		}
		catch (PackageManager.NameNotFoundException exception) {
		}
		
		// With package "com.example.app" and key "ab1", appId becomes "com.example.app[AB1]".
		// Without a key, appId is the bare package name.
		if (appId != null && key != null) {
			// Release key is not null case
			appId = new StringBuffer (appId).append ("[").append (key.toUpperCase ()).append ("]").toString ();
		}
	}
	
	/**
	 * Gets the single instance of AppIron.
	 * 
	 * @param context the context
	 * @return single instance of AppIron
	 */
	public static synchronized AppIron getInstance (Context context) {
		// The first caller's context builds the instance. Contexts passed on later calls are
		// ignored.
		if (instance == null) {
			instance = new AppIron (context);
		}
		return instance;
	}
	
	/**
	 * Runs the native app check against the given server.
	 * 
	 * @param urlStr the server url
	 * @return the result code
	 */
	public synchronized String authenticate (String urlStr) {
		// These locals, not the fields of the same names, are what authApp receives.
		int timeout = 0x1e;
		int maxAttempts = 0x1e;

		// Synchronized, so concurrent callers reach the native check one at a time.
		return authApp (appContext, urlStr, appId, appVersion, timeout, maxAttempts);
	}
	
	/**
	 * Native app check; returns a result code.
	 */
	public native String authApp (Context context, String urlStr, String appId, String appVersion, int timeout, int maxAttempts);
	
	public native String getSessionId ();
	
	public native String getToken ();

	public String getCachedSessionId() {
		return cachedSessionId;
	}

	public String getCachedToken() {
		return cachedToken;
	}
	
	void setLastResult (String lastResult) {
		this.lastResult = lastResult;
	}

	void setCachedSessionId(String sessionId) {
		this.cachedSessionId = sessionId;
	}
	
	void setCachedToken(String token) {
		this.cachedToken = token;
	}
	
	/** Stops the service started with the service intent, if any. */
	public void stop () {
		if (serviceIntent != null) {
			appContext.stopService (serviceIntent);
		}
	}
	
	// load native interface library
	static {
		// Both flags are compile-time false, so only the core library and then the JNI library
		// load. Dependencies must load before the JNI library, and a load failure fails class
		// initialization.
		if (isCryptoLibraryLinked == true) {
			System.loadLibrary ("KeySharpCryptoV1_2");
			System.loadLibrary ("slkms");
			System.loadLibrary ("scspclient");
		}
		else if (isBuiltCore == false) {
			System.loadLibrary ("KeySharp_Android_Core");
		}
		System.loadLibrary (jniLibName);
	}
}
