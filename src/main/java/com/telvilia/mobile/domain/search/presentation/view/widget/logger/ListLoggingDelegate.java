/*
 * Declares one hook for attaching scroll logging to a list. It receives a possibly null, lazily
 * created tracking logger, the host view, the RecyclerView and the entity that describes the list.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.logger;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListLoggingDelegate {
    void registerScrollLogging(@Nullable Lazy<? extends TrackingLogger> trackingLoggerLazy, @NotNull View view, @NotNull RecyclerView recyclerView, @NotNull CommonListEntity commonListEntity);
}
