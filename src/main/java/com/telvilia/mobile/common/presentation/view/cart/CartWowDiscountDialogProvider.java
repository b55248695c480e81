/*
 * Contract for showing a discount bottom sheet that is looked up by a cache id.
 */
package com.telvilia.mobile.common.presentation.view.cart;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface CartWowDiscountDialogProvider {

    /**
     * 와우 할인 바텀시트를 표시합니다.
     */
    void show(@NotNull Context context, @NotNull String cacheId);
}
