/*
 * Binds the generic ActionVO to CheckoutWowCardDiscountVO and tags it as a VO; the final class
 * adds no fields or methods of its own.
 */
package com.telvilia.mobile.domain.checkout.dto.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutWowCardDiscountVO;
import com.telvilia.mobile.foundation.dto.VO;

public final class CheckoutWowCardDiscountClickActionVO extends ActionVO<CheckoutWowCardDiscountVO> implements VO {

}
