/*
 * Action value object tagged with the type string CACHE_NATIVE_BOTTOM_SHEET, carrying optional
 * data for a bottom sheet to cache.
 */
package com.telvilia.mobile.common.dto.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class CacheNativeBottomSheetActionVO extends ActionVO<CacheNativeBottomSheetData> implements VO {
    public CacheNativeBottomSheetActionVO(@Nullable CacheNativeBottomSheetData data) {
        super("CACHE_NATIVE_BOTTOM_SHEET", data);
    }
}
