/*
 * Started service that does the same hand-off as the job-based path but reads the native-crash
 * fields from the start intent's extras. It runs NativeCrashCallbackImpl.reportNativeCrash on the
 * single-thread pool. No report is made when the path extra is null or empty.
 */
package com.telvilia.mobile.monitoring.crash.nativecrash;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.telvilia.mobile.monitoring.util.SingleThreadPool;

/**
 * Service name : com.telvilia.mobile.monitoring.crash.nativecrash.CrashReportService
 */
public class CrashReportService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// With START_STICKY the system may restart the service with a null intent, and that case
		// is skipped here.
		if (intent != null) {
			final String path = intent.getStringExtra("path");
			final String pageName = intent.getStringExtra("pageName");
			final String intentAction = intent.getStringExtra("intentAction");
			final String intentData = intent.getStringExtra("intentData");
			final String processName = intent.getStringExtra("processName");
			// Missing long extras, here and for last_update_time, default to 0.
			final long uptime = intent.getLongExtra("uptime", 0L);
			final String pageHistory = intent.getStringExtra("pageHistory");
			final String memoryInfo = intent.getStringExtra("memoryInfo");
			final String overrideDomain = intent.getStringExtra("override_domain");
			final String usedAbList = intent.getStringExtra("usedABList");
			final String domainInfo = intent.getStringExtra("domain_info");
			Boolean isInForeground;
			// hasExtra tells an absent flag apart from an explicit false; an absent flag is passed
			// on as null.
			if(intent.hasExtra("PROCESS_BACKGROUND")) {
				isInForeground = intent.getBooleanExtra("PROCESS_BACKGROUND", false);

			} else {
				isInForeground = null;
			}
			final long lastUpdateTime = intent.getLongExtra("last_update_time", 0L);
			// Only the path is required; every other field may reach the report as null or 0.
			if (!TextUtils.isEmpty(path)) {
				SingleThreadPool.INSTANCE.execute(new Runnable() {
					@Override
					public void run() {
						NativeCrashCallbackImpl.reportNativeCrash(
								CrashReportService.this.getApplicationContext(),
								path,
								pageName,
								intentAction,
								intentData,
								processName,
								uptime,
								pageHistory,
								memoryInfo,
								usedAbList,
								isInForeground,
								overrideDomain,
								domainInfo,
								lastUpdateTime
						);
					}
				});
			}
		}
		// Asks the system to recreate the service after its process is killed.
		return Service.START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not offered; the service only works as a started service.
		return null;
	}
}
