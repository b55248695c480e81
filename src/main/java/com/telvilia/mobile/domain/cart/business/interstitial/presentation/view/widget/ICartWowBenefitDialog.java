/*
 * Contract for a dialog that shows a CartWowBenefitVO. Callers supply data with setData, then show
 * or dismiss the dialog. They can also register a no-argument listener for dialog clicks and a
 * listener that receives a CartWowDiscountBottomSheetVO for info clicks.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget;

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO;
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ICartWowBenefitDialog {
    boolean isShowing();

    void setData(@NotNull CartWowBenefitVO vo);

    void show();

    void dismiss();

    void initView();

    void setOnDialogClickListener(@Nullable Function0<Unit> function0);

    /**
     * Returns the info listener currently held, or null.
     */
    @Nullable
    Function1<CartWowDiscountBottomSheetVO, Unit> getOnInfoClickListener();

    void setOnInfoClickListener(@Nullable Function1<? super CartWowDiscountBottomSheetVO, Unit> function1);
}
