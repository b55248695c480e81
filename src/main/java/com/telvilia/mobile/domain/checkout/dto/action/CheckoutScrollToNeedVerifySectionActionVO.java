/*
 * Binds the generic ActionVO to CheckoutScrollToSectionActionData and tags it as a VO; being final
 * with an empty body, all its members are inherited.
 */
package com.telvilia.mobile.domain.checkout.dto.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutScrollToSectionActionData;
import com.telvilia.mobile.foundation.dto.VO;

public final class CheckoutScrollToNeedVerifySectionActionVO extends ActionVO<CheckoutScrollToSectionActionData> implements VO {
}
