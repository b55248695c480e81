/*
 * Scoped UI controller that receives a back button click together with the non-null banner entity
 * it belongs to.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface CenterAlignedBannerUiController extends ScopedModule.UIController {
    void clickBackButton(@NotNull BannerEntity centerAlignedBannerData);
}
