/*
 * Contract for an incremental update that takes a parent entity, which may be null, and a non-null
 * id.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IncrementalUpdateWidget {
    void incrementalUpdate(@Nullable LegoWidgetEntity<?> parent, @NotNull String id);
}
