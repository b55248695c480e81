/*
 * Adds app-specific fields to ACRA crash reports through two hooks that share the crashReportData
 * field. shouldSendReport stores the report and fills in memory, domain, background, A/B, update
 * time, member and user-agent data. shouldFinishActivity adds activity, start time, process,
 * rollout and intent data to that stored report, but only if a report was stored before and a last
 * activity exists. Both hooks return true, so neither blocks sending the report or finishing the
 * activity.
 */
package com.telvilia.mobile.monitoring.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.infra.amp.ContextKt;

import java.util.Stack;

import org.acra.builder.LastActivityManager;
import org.acra.config.CoreConfiguration;
import org.acra.config.ReportingAdministrator;
import org.acra.data.CrashReportData;

/**
 * intent 정보 등 추가 정보 수집
 */
public class ActivityInfoInterceptor implements ReportingAdministrator {

    private static final String TAG = "ActivityInfoInterceptor";

    /**
     * Written by shouldSendReport and read by shouldFinishActivity. While still null, the activity
     * fields are skipped. Each new report replaces the previous one.
     */
    private CrashReportData crashReportData = null;

    @Override
    public boolean shouldFinishActivity(@NonNull Context context, @NonNull CoreConfiguration config, LastActivityManager lastActivityManager) {
        // Needs both a last activity and a stored report; otherwise nothing is added, but
        // finishing is still allowed.
        final Activity lastActivity = lastActivityManager.getLastActivity();

        if (lastActivity != null && crashReportData != null) {
            crashReportData.put("activity_name", AmpInfoCollector.INSTANCE.getActivityName());
            crashReportData.put("start_time", AmpInfoCollector.INSTANCE.getStartTime());
            crashReportData.put("process_name", AmpInfoCollector.INSTANCE.getProcessName());
            // The value stored under CRASH_TRACE_LOG_ROLLOUT is looked up with the
            // crash_log_rollout key.
            crashReportData.put("CRASH_TRACE_LOG_ROLLOUT", AmpInfoCollector.INSTANCE.getRolloutValue("crash_log_rollout"));
            setIntentDataAndAction(lastActivity.getIntent());
        }

        return true;
    }

    /**
     * Searches depth-first with an explicit stack, starting at the window's content view, and
     * returns the first WebView it pops. Children are pushed in index order, so the last child is
     * examined first. Returns null when no WebView is found or the window has no decor view, since
     * peekDecorView does not create one.
     */
    private WebView findWebview(Activity activity) {
        Stack<View> stack = new Stack<>();
        View currentView = activity.getWindow().peekDecorView();
        if (currentView != null) {
            View contentView = currentView.findViewById(android.R.id.content);
            if (contentView != null) {
                stack.add(contentView);
            }
        }

        while (stack.isEmpty() == false) {
            View v = stack.pop();
            if (v instanceof WebView) {
                return (WebView) v;
            }
            if (v instanceof ViewGroup) {
                final ViewGroup vg = (ViewGroup) v;
                final int childCount = vg.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    stack.push(vg.getChildAt(i));
                }
            }
        }

        return null;
    }

    /**
     * Adds data and action only when non-empty, so the report lacks these keys instead of holding
     * blank values. Assumes crashReportData is already non-null, which the caller has checked.
     */
    private void setIntentDataAndAction(Intent intent) {
        if (intent != null) {
            if (TextUtils.isEmpty(intent.getDataString()) == false) {
                crashReportData.put("activity_intent_data", intent.getDataString());
            }
            if (TextUtils.isEmpty(intent.getAction()) == false) {
                crashReportData.put("activity_intent_action", intent.getAction());
            }
        }
    }

    @Override
    public boolean shouldSendReport(@NonNull Context context, @NonNull CoreConfiguration config, @NonNull CrashReportData reportData) {
        // The report is stored first so a later shouldFinishActivity call can add to it.
        this.crashReportData = reportData;
        reportData.put("MEMORY_INFO", AmpInfoCollector.INSTANCE.getMemoryInfo());
        reportData.put("override_domain", AmpInfoCollector.INSTANCE.getOverrideDomain());
        // Stores the result of the background check under PROCESS_BACKGROUND.
        reportData.put("PROCESS_BACKGROUND", ContextKt.isInBackground(AmpInfoCollector.INSTANCE.getContext()));
        reportData.put("USED_AB_LIST", ABTrace.INSTANCE.toJsonString());
        reportData.put("DOMAIN_INFO", AmpInfoCollector.INSTANCE.getDomainInfo());
        reportData.put("last_update_time", AmpInfoCollector.INSTANCE.getLastUpdateTime());
        reportData.put("MEMBER_SRL", AmpInfoCollector.INSTANCE.getMemberSrl());
        reportData.put("USER_AGENT", AmpInfoCollector.INSTANCE.getUserAgent());
        return true;
    }
}
