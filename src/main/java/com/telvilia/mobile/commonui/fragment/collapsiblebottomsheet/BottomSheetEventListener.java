/*
 * Callbacks a bottom sheet sends to its host: an add-to-cart click on a product, and a list item
 * click whose entity may be null.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BottomSheetEventListener {
    void onClickAddToCart(@NotNull ProductVitaminEntity productVitaminEntity);

    void onClickListItem(@NotNull View view, @Nullable ListItemEntity listItemEntity);
}
