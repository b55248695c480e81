/*
 * Scoped contributor with three actions, for text, banner and image button, and each one takes a
 * non-null BannerEntity.
 */
package com.telvilia.mobile.domain.brandshop.common.handler;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface MultiLineTextContributor extends ScopedModule.Contributor {
    void actionText(@NotNull final BannerEntity entity);
    void actionBanner(@NotNull final BannerEntity entity);
    void actionImageButton(@NotNull final BannerEntity entity);
}
