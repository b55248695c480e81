/*
 * Contract with a single boolean read of whether network error monitoring is switched on.
 */
package com.telvilia.mobile.common.module;

public interface AppMonitoringCacheSharedPref {
    boolean isNetworkErrorMonitoringEnable();
}
