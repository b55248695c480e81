package com.ixvivia.appiron.android;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.ixvivia.appiron.android.common.AppIronConst;
import com.ixvivia.appiron.android.common.AppIronConst.AuthService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppIronService extends Service {
	
	private AppIronThread workerThread = null;
	
	private Intent startIntent = null;
	
	/**
	 * Turning the screen off ends polling. Turning it on starts a fresh thread from the last start
	 * intent.
	 */
	private BroadcastReceiver screenReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive (Context context, Intent intent) {
			
			if (intent.getAction ().equals (Intent.ACTION_SCREEN_OFF)) {
				if (workerThread != null) {
					workerThread.stopRunning();
				}
				workerThread = null;
			}
			else if (intent.getAction ().equals (Intent.ACTION_SCREEN_ON)) {
				// createThread reads startIntent, so this relies on onStart having stored an
				// intent first.
				workerThread = createThread ();
				workerThread.start ();
			}
		}
	};
	
	@Override
	public IBinder onBind (Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate () {
		
		IntentFilter filter = new IntentFilter (Intent.ACTION_SCREEN_ON);
		filter.addAction (Intent.ACTION_SCREEN_OFF);
		registerReceiver (screenReceiver, filter);
	}
	
	@Override
	public void onDestroy () {
		
		super.onDestroy ();
		unregisterReceiver (screenReceiver);
		
		if (workerThread != null) {
			workerThread.stopRunning ();
			workerThread.interrupt ();
		}
	}
	
	@Override
	public void onStart (final Intent intent, int startId) {
		
		if (intent == null) {
			// Service restarted by SYSTEM
			return;
		}
		
		// Kept so that threads created later from the screen receiver use the same extras.
		startIntent = intent;

		if (workerThread == null) {
			workerThread = createThread ();
		}
		
		if (workerThread.isAlive () == false) {
			try {
				workerThread.start ();
			}
			catch (Exception exception) {
				// IllegalThreadStateException which
				// indicates that the thread was already started case.
				// do nothing
			}
		}
	}
	
	/**
	 * @return AppIronThread
	 */
	private AppIronThread createThread () {
		AppIronThread authThread = new AppIronThread ();
		final String url;
		final int interval;
		final int timeout;
		final Messenger messenger;
		
		Bundle bundle = startIntent.getExtras ();
		
		authThread.setContext (super.getApplicationContext ());
		
		if (bundle != null) {
			url = bundle.getString (AuthService.PARAM_URL);
			// Missing extras fall back to AuthService defaults. A missing URL or messenger stays
			// null.
			interval = bundle.getInt (AuthService.PARAM_INTERVAL, AuthService.DEFAULT_INTERVAL);
			timeout = bundle.getInt (AuthService.PARAM_TIMEOUT, AuthService.DEFAULT_TIMEOUT);
			messenger = (Messenger) bundle.getParcelable (AuthService.PARAM_CALLBACK_HANDLER);
		}
		else {
			url = null;
			interval = AuthService.DEFAULT_INTERVAL;
			timeout = AuthService.DEFAULT_TIMEOUT;
			messenger = null;
		}
		
		if (url == null) {
			Log.e ("AppIronService", "AppIron Target Server is NULL !!!");
		}
		if (messenger == null) {
			Log.e ("AppIronService", "AppIron CallBack Messenger is NULL !!!");
		}
		
		authThread.setTimeout (timeout);  // seconds
		// Thread.sleep takes milliseconds, so the default of 60 gives a 60 ms pause between
		// checks.
		authThread.setInterval (interval); // milliseconds
		authThread.setDaemon (true);
		authThread.setTargetUrl (url);
		authThread.setCallbackHandler (messenger);
		
		return authThread;
	}
	
	/**
	 * Repeats the native check until stopped or until the minute-resolution deadline passes. Each
	 * result is posted to the callback messenger.
	 */
	private static class AppIronThread extends Thread {
		
		private boolean running;
		
		private Context context;
		
		private int timeout;
		
		private int interval;
		
		private String targetUrl;
		
		private Messenger callbackHandler;
		
		private AppIronThread () {
		}
		
		private void setContext (Context context) {
			
			this.context = context;
		}
		
		private void setInterval (int interval) {
			
			this.interval = interval;
		}
		
		private void setTimeout (int timeout) {
			
			this.timeout = timeout;
		}
		
		private void setTargetUrl (String targetUrl) {
			
			this.targetUrl = targetUrl;
		}
		
		public void setCallbackHandler (Messenger callbackHandler) {
			
			this.callbackHandler = callbackHandler;
		}
		
		private void stopRunning () {
			
			// Only clears the flag. The loop sees it after the current check and sleep finish.
			running = false;
		}
		
		@Override
		public void run () {
			
			// With no URL, running stays false and the loop body never executes.
			if (targetUrl == null) {
				Log.e ("AppIronService", "AppIron Target Server is NULL !!!");
			}
			else {
				running = true;
			}

			AppIron appIronManager = AppIron.getInstance (context);
			long endTimestamp = computeDeadline(timeout);
			long startTimestamp = currentTimestamp ();
			
			// Stamps are yyyyMMddHHmm numbers, so the comparison is per minute. Starting at
			// 10:15:40 with a timeout of 1800 s gives a deadline ending in 1045, and checks
			// continue through that whole minute.
			while (running == true && startTimestamp <= endTimestamp) {

				// check authentication
				String ret = appIronManager.authenticate (targetUrl);

				// store the last result
				appIronManager.setLastResult (ret);
				
				// caching sessionId
				if (ret.equals (AppIronConst.AuthCheckReturnCode.SUCCESS)) {
					// Cached values change only on success. Failures resend the last successful
					// session and token, which are null before any success.
					appIronManager.setCachedSessionId (appIronManager.getSessionId ());
					appIronManager.setCachedToken (appIronManager.getToken ());
				}
				
				String[] sessionInfo = new String[] { appIronManager.getCachedSessionId (), appIronManager.getCachedToken () };
				
				// send response
				Message msg = new Message ();
				// "0000" parses to 0, which the listener treats as success, and "90000" becomes
				// 90000. A code that is not numeric throws NumberFormatException.
				msg.what = Integer.parseInt (ret);
				msg.obj = sessionInfo;
				try {
					Log.i ("AppIronService", "send res...!");
					callbackHandler.send (msg);
				}
				catch (RemoteException exception) {
					// RemoteException, which is the exception thrown when a
					// DeadObjectException
					// (or other RemoteException) has been thrown from the
					// remote Handler.
				}
				
				try {
					Thread.sleep (interval);
				}
				catch (Exception exception) {
				}
				
				startTimestamp = currentTimestamp ();
				
			}
			
			running = false;
			
			if(startTimestamp > endTimestamp) {
				// Only the deadline path stops the service. A stop through stopRunning leaves it
				// as it is.
				AppIron.getInstance(context).stop();
			}
		}
		
		private long currentTimestamp() {
			Date date = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
			
			long timestamp = 0;
			try {
				// If parsing fails, 0 is returned.
				timestamp = Long.parseLong(dateFormat.format(date));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			
			return timestamp;
		}
		
		private long computeDeadline(int timeout) {
			Date date = new Date();
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.add(Calendar.SECOND, timeout);
			date = calendar.getTime();
			
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
			
			long timestamp = 0;
			try {
				timestamp = Long.parseLong(dateFormat.format(date));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			
			return timestamp;
		}
	}
}
