/*
 * Job entry point that reads a native-crash description from the job extras. It passes the fields
 * to NativeCrashCallbackImpl.reportNativeCrash on the single-thread pool, so the work runs off the
 * thread that started the job. No report is made when the path extra is null or empty.
 */
package com.telvilia.mobile.monitoring.crash.nativecrash;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.telvilia.mobile.monitoring.util.SingleThreadPool;

public class CrashReportJobService extends JobService {

	@Override
	public boolean onStartJob(JobParameters params) {
		final String overrideDomain;
		final String domainInfo;

		// getExtras returns a PersistableBundle, read here through its BaseBundle methods; a
		// missing string key gives null and a missing long key gives 0.
		final BaseBundle bundle = params.getExtras();
		final String path = bundle.getString("path");
		final String pageName = bundle.getString("pageName");
		final String intentAction = bundle.getString("intentAction");
		final String intentData = bundle.getString("intentData");
		final String processName = bundle.getString("processName");
		final long uptime = bundle.getLong("uptime");
		final String pageHistory = bundle.getString("pageHistory");
		final String memoryInfo = bundle.getString("memoryInfo");
		overrideDomain = bundle.getString("override_domain");
		final String usedAbList = bundle.getString("usedABList");
		domainInfo = bundle.getString("domain_info");
		Boolean isInForeground;
		// Checking the key first means an absent PROCESS_BACKGROUND reaches the report as null
		// rather than false.
		if (bundle.containsKey("PROCESS_BACKGROUND")) {
			isInForeground = bundle.getBoolean("PROCESS_BACKGROUND", false);
		} else {
			isInForeground = null;
		}
		long lastUpdateTime = bundle.getLong("last_update_time");
		if (!TextUtils.isEmpty(path)) {
			SingleThreadPool.INSTANCE.execute(new Runnable() {
				@Override
				public void run() {
					NativeCrashCallbackImpl.reportNativeCrash(
							CrashReportJobService.this.getApplicationContext(),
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

		// Returning true tells the scheduler the job continues on another thread.
		return true;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		// Returning true asks the scheduler to reschedule the job if it is stopped early.
		return true;
	}
}
