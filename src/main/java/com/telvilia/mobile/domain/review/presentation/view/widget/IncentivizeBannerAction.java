/*
 * Handles a click on an incentive banner; the banner data passed in is declared non-null.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.review.common.model.dto.IncentivizeBannerVO;

import org.jetbrains.annotations.NotNull;

public interface IncentivizeBannerAction extends ScopedModule.Proxy {
    void bannerClick(@NotNull final IncentivizeBannerVO bannerInfo);
}
