/*
 * Looks up lego entity mappings by type string, either one at a time or as the whole map.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LegoWidgetDataTypeManager {

    /**
     * May return null, so callers must handle a type string with no mapping.
     */
    @Nullable
    LegoWidgetEntityMapping<?> getTypeMapping(@NotNull String str);

    @NotNull
    Map<String, LegoWidgetEntityMapping<?>> getAllTypeMappings();
}
