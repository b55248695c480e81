/*
 * Scoped navigator that lands from a non-null LinkEntity passed as the ad product.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface AdzerkTrackingLinkNavigator extends ScopedModule.Navigator {
    void landing(@NotNull LinkEntity adProduct);
}
