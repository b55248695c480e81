/*
 * Static wrapper that builds a PackageManager.ComponentEnabledSetting, passing the component, its
 * enabled state and flags unchanged to that constructor.
 */
package com.telvilia.mobile.common.util;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public abstract class ComponentStateFactory {

    public static PackageManager.ComponentEnabledSetting create(ComponentName componentName, int componentState, int flags) {
        return new PackageManager.ComponentEnabledSetting(componentName, componentState, flags);
    }
}
