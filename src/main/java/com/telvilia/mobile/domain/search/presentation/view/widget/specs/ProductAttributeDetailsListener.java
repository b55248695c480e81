/*
 * Callback for a click on an attribute's details, passing its name, value and position.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.specs;

import org.jetbrains.annotations.NotNull;

public interface ProductAttributeDetailsListener {
    // 상세 정보 클릭 리스너
    void onDetailsClickListener(@NotNull final String name, @NotNull final String value, int position);
}
