/*
 * Scoped navigator that opens a link URL from a given Activity. The URL may be null, but the
 * activity must be present.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import android.app.Activity;

import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BasicNavigator extends ScopedModule.Navigator {
    void landing (@NotNull Activity activity, @Nullable String linkUrl);
}
