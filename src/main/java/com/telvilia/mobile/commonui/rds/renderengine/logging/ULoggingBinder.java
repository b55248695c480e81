/*
 * Contract for binding a component impression. It receives the lego data, an optional map of
 * serializable values, an optional string, the view holder and an optional dependencies provider.
 */
package com.telvilia.mobile.commonui.rds.renderengine.logging;

import com.telvilia.mobile.common.dto.modularwidget.LegoData;
import com.telvilia.mobile.commonui.template.ViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ULoggingBinder {
    void bindComponentImpression(@NotNull LegoData legoData, @Nullable Map<String, ? extends Serializable> map, @Nullable String str, @NotNull ViewHolder<?> viewHolder, @Nullable DependenciesProvider dependenciesProvider);
}
