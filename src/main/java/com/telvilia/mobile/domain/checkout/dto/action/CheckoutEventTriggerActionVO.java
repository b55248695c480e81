/*
 * Binds the generic ActionVO to CheckoutEventInfo and tags it as a VO; the final, empty class adds
 * no members.
 */
package com.telvilia.mobile.domain.checkout.dto.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

public final class CheckoutEventTriggerActionVO extends ActionVO<CheckoutEventInfo> implements VO {
}
