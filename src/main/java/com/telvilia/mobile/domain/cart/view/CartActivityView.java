/*
 * Screen-level operations that CartActivity implements: confirm button state, substitute overlay,
 * tab selection, loading indicator and dim overlay.
 */
package com.telvilia.mobile.domain.cart.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.CartProductItem;

public interface CartActivityView {

    void setConfirmState(boolean hasItems, boolean isAllSelected);

    void showSubstitute(@NonNull CartProductItem item);

    void selectTabByTag(@Nullable String tag);

    void setLoadingVisible(boolean loadingVisible);

    void onSubstituteSelected(long storeId);

    void setDimVisible(boolean dimVisible);
}
