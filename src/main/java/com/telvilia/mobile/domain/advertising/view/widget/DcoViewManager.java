/*
 * Contract for a manager that drives a dynamic-template view through its lifecycle. Init methods
 * take the item view with layout flags, a tracking logger, a navigator and a recycler-view data
 * observer. bindData accepts nullable data, and the remaining methods update visible impressions,
 * cancel an add-to-cart handler and unbind. Dependencies arrive wrapped in kotlin.Lazy, so each
 * one is resolved only when the implementation first asks for its value.
 */
package com.telvilia.mobile.domain.advertising.view.widget;

import android.view.View;

import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.domain.advertising.common.scopedmodule.DcoNavigator;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DcoViewManager {

    void initTrackingLogger(@NotNull Lazy<? extends TrackingLogger> logger);

    void initRecyclerViewDataChangedObserver(
        @NotNull DynamicTemplateEntity data,
        @NotNull DcoRecyclerView recyclerView
    );

    void initData(
            @NotNull View itemView,
            boolean isVertical,
            boolean isCompact,
            @Nullable Lazy<? extends InjectedImageLoadRequesterProxy> imageLoadRequestProxy);

    void initDcoNavigator(@NotNull Lazy<? extends DcoNavigator> dcoNavigator);

    void bindData(@Nullable DynamicTemplateEntity data);

    void updateVisibleImpression(@NotNull DynamicTemplateEntity entity);

    void cancelAddToCartHandler();

    void onUnbind();

    public static final class DefaultImpls {
        // Applies the default (null) image load requester when bit 8 of the mask is set
        public static void initData$default(DcoViewManager manager, View itemView, boolean isVertical,
                boolean isCompact, Lazy imageLoadRequestProxy, int mask, Object handler) {
            // A non-null handler marks a super call that uses default arguments, and this path
            // rejects that case by throwing.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initData");
            }
            // Only the value 8 in the mask is tested. For example, mask 8 passes null as the
            // requester, while mask 0 forwards the caller's value unchanged; the other three
            // arguments always pass straight through.
            manager.initData(itemView, isVertical, isCompact, (mask & 8) != 0 ? null : imageLoadRequestProxy);
        }
    }
}
