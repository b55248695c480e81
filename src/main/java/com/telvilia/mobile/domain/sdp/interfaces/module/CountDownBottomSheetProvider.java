/*
 * Contract for a keyed store of countdown bottom-sheet data carrying ActionInfo actions. It has
 * single-entry lookup and update by key, plus reading or replacing the whole map. Keys and entries
 * may be null in the single-entry calls, but the map itself is declared non-null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.module;

import com.telvilia.mobile.common.dto.product.CountdownBottomSheetDataVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CountDownBottomSheetProvider {
    /**
     * A null result is allowed, so callers must handle a missing sheet, including when the key is
     * null.
     */
    @Nullable
    CountdownBottomSheetDataVO<ActionInfo> getBottomSheet(@Nullable String bottomSheetKey, boolean isHandlerBarScheme);
    @NotNull
    Map<String, CountdownBottomSheetDataVO<ActionInfo>> getBottomSheetMap();
    void updateBottomSheet(@Nullable String bottomSheetKey, @Nullable CountdownBottomSheetDataVO<ActionInfo> countDownBottomSheetData);
    void setBottomSheetMap(@NotNull Map<String, CountdownBottomSheetDataVO<ActionInfo>> countDownBottomSheetDataMap);
}
