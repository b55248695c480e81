/*
 * Contract for applying a CommonListEntity to a View at a given position; the entity may be null,
 * so implementations must handle that case.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StickyCommonEntityViewController {
    void handle(@Nullable CommonListEntity commonListEntity, @NotNull View viewHolder, int position);
}
