/*
 * Lifecycle-observing logger for interaction on the product detail page. It receives section entry
 * and exit by title, backed by a map from String to Long, along with touch moves and product
 * identifiers. The section map getter and setter are marked visible for tests.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SdpInteractionLogger extends LifecycleEventObserver {

    @VisibleForTesting
    void setSectionMap(@NotNull Map<String, Long> map);

    void onSectionIn(@NotNull String title);

    void onSectionOut(@NotNull String title);

    @VisibleForTesting
    @NotNull
    Map<String, Long> getSectionMap();

    void onTouchMoved();

    void setProductInfo(@Nullable Long productId, @Nullable Long itemId, @Nullable Long categoryId, @Nullable String searchId);
}
