/*
 * Contract for a bottom sheet that can refresh one list item, which may be null.
 */
package com.telvilia.mobile.commonui.fragment;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.Nullable;

public interface CartAddableBottomSheet {
    void refreshSingleItem(@Nullable CommonListEntity item);
}
