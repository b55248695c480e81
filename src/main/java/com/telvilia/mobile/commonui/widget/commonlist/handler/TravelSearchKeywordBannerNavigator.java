/*
 * Declares a scoped navigator that opens the landing target for a travel search keyword banner
 * entity.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface TravelSearchKeywordBannerNavigator extends ScopedModule.Navigator {
    void landing(@NotNull TravelSearchKeywordBannerEntity entity);
}
