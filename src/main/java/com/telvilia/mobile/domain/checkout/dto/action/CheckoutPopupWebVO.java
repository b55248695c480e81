/*
 * Binds the generic ActionVO to CoupangSchemeVO and tags it as a VO; the final class declares
 * nothing further of its own.
 */
package com.telvilia.mobile.domain.checkout.dto.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO;
import com.telvilia.mobile.foundation.dto.VO;

public final class CheckoutPopupWebVO extends ActionVO<CoupangSchemeVO> implements VO { }
