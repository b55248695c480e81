/*
 * Callback fired when a map filter is tapped, receiving its non-null category type.
 */
package com.telvilia.mobile.commonui.filter.listener;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;

public interface MapFilterClickListener {
    void onClickFilter(@NonNull MapCategoryTypeVO categoryTypeVO);
}
