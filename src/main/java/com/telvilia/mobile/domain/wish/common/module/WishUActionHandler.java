/*
 * Holds an assisted factory that builds a UActionHandler from a widget action data provider, a
 * lifecycle scope, a scoped module container and the wish remove and filter handlers.
 */
package com.telvilia.mobile.domain.wish.common.module;

import androidx.lifecycle.Lifecycle;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import org.jetbrains.annotations.NotNull;

public interface WishUActionHandler {
    interface AssistedFactory {
        /**
         * All five arguments are marked non-null, and so is the returned handler.
         */
        @NotNull
        UActionHandler create(@NotNull final UWidgetActionDataProvider dataProvider,
                              @NotNull final LifecycleScopeProvider<Lifecycle.Event> lifecycleScopeProvider,
                              @NotNull final HasScopedModuleContainer hasScopedModuleContainer,
                              @NotNull final WishRemoveActionHandler wishRemoveActionHandler,
                              @NotNull final WishFilterActionHandler wishFilterActionHandler
        );
    }
}
