/*
 * Collects this app's historical process exit records on API 30 and above. The config supplies an
 * enable flag and a limit, which go into an AppSignalSelector. An ExitInfoParser built from that
 * selector and a ProtoDecoder turns each ApplicationExitInfo into an item.
 */
package com.alvotia.internal;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProcessExitReader {
    public static final String ENABLED_KEY = (String) LazySingletonRegistry.exitReasonsFlagKey.getValue();
    public static final String LIMIT_KEY = (String) LazySingletonRegistry.exitReasonsLimitKey.getValue();
    public final Context context;
    public final JsonConfig config;
    public final ActivityManager activityManager;
    public final MemoryInfoMapper reasonCollector;

    public ProcessExitReader(Context context, JsonConfig config) {
        this.context = context;
        this.config = config;
        // Looks up the ActivityManager by its service name, once per instance.
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.reasonCollector = new MemoryInfoMapper();
    }

    public final ArrayList getProcessExitReasons() throws IOException, JSONException {
        // Below API 30 the method returns null instead of an empty list.
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 30, 0, 2)) {
            // The flag defaults to false and the limit to 10 when their keys are absent.
            boolean enabled = ((JSONObject) this.config.jsonRef.get()).optBoolean(ENABLED_KEY, false);
            int n = ((JSONObject) this.config.jsonRef.get()).optInt(LIMIT_KEY, 10);
            AppSignalSelector selector = new AppSignalSelector(n, enabled);
            ProtoDecoder converter = new ProtoDecoder();
            ExitInfoParser processExitInfoTransformer = new ExitInfoParser(selector, converter);
            // A pid of 0 and a maxNum of 0 ask for every recorded process and every record, so any
            // limit is left to the selector.
            List<ApplicationExitInfo> exitReasons = this.activityManager.getHistoricalProcessExitReasons(this.context.getPackageName(), 0, 0);
            ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(exitReasons, 10));
            // Records are parsed in the order the system returns them.
            for (ApplicationExitInfo exitInfo : exitReasons) {
                items.add(processExitInfoTransformer.parse(exitInfo));
            }
            return items;
        }
        return null;
    }
}
