package com.alvotia.internal;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;

public final class PackageRuleEvaluator {
    public final JsonConverter converter;
    public final FeatureFlags featureFlags;
    public final Matcher2 matcher;
    public final NetworkTimeSource timeSource;
    public final EndpointUrls endpoints;
    public final String packageName;

    public PackageRuleEvaluator(String packageName,
                                Matcher2 matcher,
                                JsonConverter converter,
                                FeatureFlags featureFlags,
                                NetworkTimeSource timeSource) {
        this.packageName = packageName;
        this.matcher = matcher;
        this.converter = converter;
        this.featureFlags = featureFlags;
        this.timeSource = timeSource;
        this.endpoints = new EndpointUrls(packageName);
    }

    public boolean shouldRun(List<LabeledValue> extraKeys) {
        ScanConfig rule = featureFlags.getRule(packageName);
        if (rule != null ? rule.active : true) {
            ScanConfig current = featureFlags.getRule(packageName);
            return (current != null && current.enabled) || isThrottled() || matchesAllowedList(extraKeys);
        }
        return false;
    }

    public boolean matchesAllowedList(List<LabeledValue> extraKeys) {
        for (LabeledValue key : extraKeys) {
            ScanConfig rule = featureFlags.getRule(packageName);
            ArrayList keys = rule != null ? rule.allowedKeys : null;
            List<LabeledValue> locked = keys != null ? locked(keys) : null;
            if (locked == null) {
                // Missing or unparsable keys fall back to the default entry
                locked = CollectionsKt.listOf(FallbackLabeledValue.INSTANCE);
            }
            if (locked.contains(key)) {
                return true;
            }
        }
        return false;
    }

    public boolean isThrottled() {
        Long lastRun = SdkGlobals.persistentStringCache.getLong(endpoints.secondaryUrl);
        long now = SystemClock.elapsedRealtime();
        if (lastRun != null && now >= lastRun) {
            ScanConfig rule = featureFlags.getRule(packageName);
            return now - lastRun >= (rule != null ? rule.durationMillis : TimeUnit.DAYS.toMillis(1));
        }
        return true;
    }

    public PidSessionEntry buildResult(Pid pid, List<LabeledValue> allowedKeys) throws JSONException {
        Object cached;
        try {
            cached = converter.decode(SdkGlobals.persistentStringCache.getString(endpoints.primaryUrl));
        } catch (Throwable e) {
            SdkGlobals.persistentStringCache.remove(endpoints.primaryUrl);
            cached = null;
        }
        boolean matched = matcher.matches(cached, pid.getValue());
        String updated = converter.encode(pid.getValue());
        ScanConfig rule;
        ConsentFlags flags = new ConsentFlags(
                matched,
                isThrottled(),
                (rule = featureFlags.getRule(packageName)) != null && rule.enabled,
                matchesAllowedList(allowedKeys));
        return new PidSessionEntry(pid, flags, new TimestampStoreAction(this, updated));
    }

    // Returns null as soon as one key cannot be parsed
    private List locked(ArrayList keys) {
        List result = new ArrayList<>();
        for (Object key : keys) {
            try {
                result.add(EnumLookup3.fromString((String) key));
            } catch (Throwable e) {
                return null;
            }
        }
        return result;
    }
}
