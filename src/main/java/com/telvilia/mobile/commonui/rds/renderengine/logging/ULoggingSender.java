/*
 * Contract for sending impressions at two levels, one per component and one per widget.
 */
package com.telvilia.mobile.commonui.rds.renderengine.logging;

import android.view.View;

import com.telvilia.mobile.common.dto.modularwidget.LegoData;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ULoggingSender {
    /**
     * Needs non-null lego data; the other six arguments, including the view, may be null.
     */
    void onSendComponentImpression(@Nullable String str, @Nullable Map<String, ? extends Serializable> map, @Nullable String str2, @NotNull LegoData legoData, @Nullable Object obj, @Nullable DependenciesProvider dependenciesProvider, @Nullable View view);

    /**
     * Takes only an optional string, object and dependencies provider, with no lego data or view.
     */
    void onSendWidgetImpression(@Nullable String str, @Nullable Object obj, @Nullable DependenciesProvider dependenciesProvider);
}
