/*
 * Callback pair that receives a non-null LoggingInfo of any type when a view attaches to or
 * detaches from its window.
 */
package com.telvilia.mobile.common.logger.util.view.manager;

import com.telvilia.mobile.common.logger.dto.manager.LoggingInfo;

import org.jetbrains.annotations.NotNull;

public interface OnViewableAdapterListener {
    void onViewAttachedToWindow(@NotNull LoggingInfo<?> loggingInfo);
    void onViewDetachedFromWindow(@NotNull LoggingInfo<?> loggingInfo);
}
