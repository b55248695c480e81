/*
 * Holds an assisted factory that builds a UWidgetDependencyFactoryProxy from a lifecycle scope, a
 * scoped module container, a widget impression strategy and the wish remove and filter handlers.
 */
package com.telvilia.mobile.domain.wish.common.module;

import androidx.lifecycle.Lifecycle;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy;
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy;

import org.jetbrains.annotations.NotNull;

public interface WishUWidgetDependencyFactoryProxy {
    interface AssistedFactory {
        /**
         * Shares the lifecycle, container and both wish handlers with WishUActionHandler's
         * factory, but takes an impression strategy where that one takes a widget action data
         * provider.
         */
        @NotNull
        UWidgetDependencyFactoryProxy create(@NotNull final LifecycleScopeProvider<Lifecycle.Event> lifecycleScopeProvider,
                                             @NotNull final HasScopedModuleContainer hasScopedModuleContainer,
                                             @NotNull final WidgetImpressionStrategy widgetImpressionStrategy,
                                             @NotNull final WishRemoveActionHandler wishRemoveActionHandler,
                                             @NotNull final WishFilterActionHandler wishFilterActionHandler);
    }
}
