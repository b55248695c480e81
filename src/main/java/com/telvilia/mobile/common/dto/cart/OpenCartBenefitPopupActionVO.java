/*
 * Wraps cart benefit popup info in an action whose type is always OPEN_CART_BENEFIT_POPUP; the
 * only constructor argument is the nullable info.
 */
package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class OpenCartBenefitPopupActionVO extends ActionVO<CartBenefitPopupInfoVO> implements VO {

    public OpenCartBenefitPopupActionVO(@Nullable CartBenefitPopupInfoVO data) {
        super("OPEN_CART_BENEFIT_POPUP", data);
    }
}
