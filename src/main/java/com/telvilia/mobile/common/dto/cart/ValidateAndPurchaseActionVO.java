package com.telvilia.mobile.common.dto.cart;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

/**
 * Thin extension of {@link ActionVO} for Validate and Purchase actions.
 * Keeps the type discriminator "VALIDATE_AND_PURCHASE".
 */
public final class ValidateAndPurchaseActionVO extends ActionVO<ValidateAndPurchaseActionDataVO> implements VO {
    /**
     * Data may be null; the discriminator is fixed, so only the payload tells instances apart.
     */
    public ValidateAndPurchaseActionVO(@Nullable ValidateAndPurchaseActionDataVO data) {
        super("VALIDATE_AND_PURCHASE", data);
    }
}
