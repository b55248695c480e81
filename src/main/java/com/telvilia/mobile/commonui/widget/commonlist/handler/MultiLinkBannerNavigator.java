/*
 * Scoped navigator that lands from a non-null banner entity and has no isShowing check, unlike the
 * dialog variant.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface MultiLinkBannerNavigator extends ScopedModule.Navigator {
    void landing(@NotNull BannerEntity bannerEntity);
}
