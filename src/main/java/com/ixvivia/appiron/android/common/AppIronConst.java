package com.ixvivia.appiron.android.common;

public class AppIronConst {
	
	/**
	 * Code for authApp() */
	public class AuthCheckReturnCode {
		/** Success */ 
		public static final String SUCCESS = "0000";
		/**
		 * Codes are strings but are parsed with Integer.parseInt to fill Message.what, so each one
		 * must stay numeric.
		 */
		public static final String DETECT_FAKED_APP = "9001";
		public static final String DETECT_ROOT_DEVICE = "9002";
		public static final String DETECT_FAKED_LIB = "9003";
		/**
		 * Five digits, unlike the four-digit detection codes.
		 */
		public static final String REPLACE_AUTH_VALUE = "90000";
	}
	
	public class DoubleCheckRetrunCode {
		/** Success */ 
		public static final String SUCCESS = "0000";
		public static final String NOTFOUNDSESSION = "7001";
		public static final String SESSIONTIMEOVER = "7002";
		public static final String MISSMATCHTOKEN = "7003";
	}
	
	public class RegistryDeviceReturnCode {
		/** Key value is a valid, but key value has expired.*/
		public static final String EXPIRED_AUTHKEY = "90001";
		/** This device is already registered.*/
		public static final String DEVICE_ALREADY_EXIST = "90002";
		/** Invalid key value; there is no corresponding key value.*/
		public static final String NOTFOUND_AUTHKEY = "90003";
	}
	
	public class AuthService {
		/**
		 * Used as the sleep between checks in milliseconds.
		 */
		public static final int DEFAULT_INTERVAL = 60;
		/**
		 * In seconds, added to the current time to form the polling deadline.
		 */
		public static final int DEFAULT_TIMEOUT = 1800;
		/**
		 * Intent extra keys that AppIronService reads in createThread.
		 */
		public static final String PARAM_URL = "appiron.authapp.url";
		public static final String PARAM_INTERVAL = "appiron.authapp.interval";
		public static final String PARAM_TIMEOUT = "appiron.authapp.timeout";
		public static final String PARAM_CALLBACK_HANDLER = "appiron.authapp.callbackhandler";
	}
}
