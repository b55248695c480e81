/*
 * Declares a scoped proxy that holds an optional BannerEntity callback and lets callers report an
 * opt-in banner click. The interface does not fix how clickOptIn uses the listener.
 */
package com.telvilia.mobile.domain.notification.interfaces.handler;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OptInClickProxy extends ScopedModule.Proxy {

    @Nullable
    Function1<BannerEntity, Unit> getListener();

    void clickOptIn(@NotNull final BannerEntity bannerEntity);

    void setListener(@Nullable final Function1<? super BannerEntity, Unit> listener);
}
