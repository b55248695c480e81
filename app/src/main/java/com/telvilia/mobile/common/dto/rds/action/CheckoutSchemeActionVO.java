/*
 * Defines the checkout scheme action value object. Its only behavior is fixing the action type and
 * forwarding the scheme payload to the ActionVO constructor.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class CheckoutSchemeActionVO extends ActionVO<CoupangSchemeVO> implements VO {
    /**
     * Instantiates a new Action vo.
     *
     * @param data the data
     */
    public CheckoutSchemeActionVO(@Nullable CoupangSchemeVO data) {
        // Null data is forwarded unchanged.
        super("CHECKOUT_SCHEME", data);
    }
}
