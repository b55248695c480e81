/*
 * Handles the install referrer broadcast in a fixed order: a timestamp check in shared preferences
 * drops repeats, the "referrer" extra is parsed as query parameters and handed to the install
 * referrer handler module, and the same intent is then forwarded to receivers. Forwarding goes
 * first to classes named in this receiver's manifest meta-data, then to other receivers in this
 * app's package declared for the install referrer action. Each stage catches and logs its own
 * exceptions, so a failure in one does not stop the later stages.
 */
package com.telvilia.mobile.common.referrer;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import com.telvilia.mobile.common.application.preference.CoupangSharedPref;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.List;
import java.util.Map;

public class InstallReferrerReceiver extends BroadcastReceiver {
    public static final String TAG_INSTALL = "Coupang_install";
    private static final String logTag = InstallReferrerReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG_INSTALL, "Install ReferrerReceiver onReceive " + L.describe(intent));
        // ignore a repeated broadcast within one minute of the last one
        if (System.currentTimeMillis() - loadInvokeTime() < 60000L) {
            L.debug(logTag, "onReceive() duplicated invoke. ignored!!");
            return;
        }
        // Saved before any handling, so the next minute's broadcasts are suppressed even if the
        // steps below fail.
        saveInvokeTime();

        handleReferrerExtras(intent);
        sendToTrackers(context, intent);
        dispatchReferrerReceivers(context, intent);
    }

    public void dispatchReferrerReceivers(Context context, Intent intent) {
        try {
            final PackageManager pm = context.getPackageManager();
            // Lists every receiver declared for this action. The loop keeps those in this app's
            // package, and only when the incoming intent carries this action. It skips this class
            // by name so the receiver does not call itself again.
            final List<ResolveInfo> receivers = pm.queryBroadcastReceivers(new Intent("com.android.vending.INSTALL_REFERRER"), 0);
            for (ResolveInfo receiver : receivers) {
                String action = intent.getAction();
                if (receiver.activityInfo.packageName.equals(context.getPackageName())
                        && "com.android.vending.INSTALL_REFERRER".equals(action)
                        && !getClass().getName().equals(receiver.activityInfo.name)) {
                    L.info(logTag, "trigger onReceive: class: " + receiver.activityInfo.name);
                    // Runs the other receiver's onReceive directly on the current thread with the
                    // same context and intent; a failure there is logged inside invokeReceiver and
                    // the loop continues.
                    invokeReceiver(context, intent, receiver.activityInfo.name);
                }
            }
        } catch (Exception e) {
            L.error(logTag, e);
        }
    }

    private void handleReferrerExtras(Intent intent) {
        try {
            final Bundle extras = intent.getExtras();
            // With no extras this throws and the catch below logs it, so the handler is skipped.
            // The handler is also skipped when parsing yields a null map.
            final String referrerStr = extras.getString("referrer");
            final Map<String, String> referrerMap = UrlUtil.parseQueryParams(referrerStr);
            if (referrerMap != null) {
                Log.d("Coupang", "ReferrerReceiver : " + referrerStr);

                ModuleManager.get(CommonModule.INSTALL_REFERRER_HANDLER).handleReferrer(referrerMap);
            }
        } catch (Exception e) {
            L.error(logTag, e);
        }
    }

    private void sendToTrackers(Context context, Intent intent) {
        try {
            final ComponentName receiver = new ComponentName(context, getClass().getName());
            final PackageManager pm = context.getPackageManager();
            // GET_META_DATA is required for metaData to be filled. Each meta-data entry's value is
            // treated as a receiver class name and its key is only logged. With no meta-data the
            // loop throws and nothing is forwarded.
            final ActivityInfo ai = pm.getReceiverInfo(receiver, PackageManager.GET_META_DATA);
            final Bundle bundle = ai.metaData;
            for (String key : bundle.keySet()) {
                String value = bundle.getString(key);
                Log.i(TAG_INSTALL, "send Tracker : value = " + key + " / className = " + value);

                invokeReceiver(context, intent, value);
            }
        } catch (Exception e) {
            L.error(logTag, e);
        }
    }

    private void invokeReceiver(Context context, Intent intent, String receiverClassName) {
        try {
            Class<?> receiver = null;
            Object instance = null;
            receiver = Class.forName(receiverClassName);
            // Needs an accessible no-argument constructor. A missing class, a null name or a class
            // that is not a BroadcastReceiver throws and is only logged.
            instance = receiver.newInstance();
            ((BroadcastReceiver) instance).onReceive(context, intent);
        } catch (Exception e) {
            L.error(logTag, e);
        }
    }

    private void saveInvokeTime() {
        try {
            CoupangSharedPref.getInstance().putLong("referrer_invoke_time", System.currentTimeMillis());
        } catch (Exception e) {
            L.warn(logTag, e);
        }
    }

    private long loadInvokeTime() {
        try {
            return CoupangSharedPref.getInstance().getLong("referrer_invoke_time", 0L);
        } catch (Exception e) {
            L.warn(logTag, e);
            // Returning 0 on failure makes the one-minute check pass, so a preference error never
            // blocks handling.
            return 0L;
        }
    }
}
