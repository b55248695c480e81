/*
 * Binds the generic ActionVO to CheckoutWowDiscountBottomSheetVO and tags it as a VO; the final
 * class adds no fields or methods of its own.
 */
package com.telvilia.mobile.domain.checkout.dto.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutWowDiscountBottomSheetVO;
import com.telvilia.mobile.foundation.dto.VO;

public final class CheckoutWowDiscountBottomSheetActionVO extends ActionVO<CheckoutWowDiscountBottomSheetVO> implements VO { }
