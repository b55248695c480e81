/*
 * Collects the package names of accessibility services, either installed or enabled, from the
 * system AccessibilityManager. Each list is kept in its own ExpiringValue, built with a one-minute
 * lifetime. Each getter rebuilds its list only when its cache reports expiry and a manager was
 * obtained; otherwise it returns whatever the cache already holds. Both getters are synchronized
 * on the instance, so a refresh and a read of the same cache cannot interleave.
 */
package com.alvotia.internal;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AccessibilityServiceTracker {

    /**
     * One minute in milliseconds (60,000), used as the lifetime of both caches.
     */
    public static final long CACHE_TTL_MS = TimeUnit.MINUTES.toMillis(1);

    public final ExpiringValue enabledCache;
    public final ExpiringValue installedCache;
    public final AccessibilityManager accessibilityManager;

    public AccessibilityServiceTracker(final Context context, final ContextHolder2 applicationContextModule) {
        this.enabledCache = new ExpiringValue(applicationContextModule, CACHE_TTL_MS);
        this.installedCache = new ExpiringValue(applicationContextModule, CACHE_TTL_MS);
        // getSystemService can return null; both getters then skip the refresh.
        accessibilityManager = (AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public synchronized List<String> getInstalledPackages() {

        if (installedCache.isExpired()) {
            if (accessibilityManager != null) {
                final List<AccessibilityServiceInfo> accessibilityServices =
                        accessibilityManager.getInstalledAccessibilityServiceList();
                final List<String> packages = new ArrayList<>();
                for (final AccessibilityServiceInfo accessibilityServiceInfo : accessibilityServices) {
                    // An entry whose resolve or service info can't be read is skipped, so the rest
                    // of the list still gets built.
                    try {
                        packages.add(accessibilityServiceInfo.getResolveInfo().serviceInfo.packageName);
                    } catch (final Throwable ignored) {}
                }
                installedCache.setValue(packages);
            }
        }

        // Unchecked cast; only lists of strings are stored into this cache.
        return (List<String>) installedCache.value;
    }


    public synchronized List<String> getEnabledPackages() {

        if (enabledCache.isExpired()) {
            if (accessibilityManager != null) {
                // FEEDBACK_ALL_MASK requests enabled services of every feedback type.
                final List<AccessibilityServiceInfo> accessibilityServices =
                        accessibilityManager.getEnabledAccessibilityServiceList(
                                AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
                final List<String> packages = new ArrayList<>();
                for (final AccessibilityServiceInfo accessibilityServiceInfo : accessibilityServices) {
                    try {
                        packages.add(accessibilityServiceInfo.getResolveInfo().serviceInfo.packageName);
                    } catch (final Throwable ignored) {}
                }
                enabledCache.setValue(packages);
            }
        }

        return (List<String>) enabledCache.value;
    }
}
