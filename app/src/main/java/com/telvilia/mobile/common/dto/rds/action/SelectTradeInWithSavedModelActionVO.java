/*
 * Declares no constructor, so only Java's implicit no-argument one exists for this trade-in
 * action.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

public final class SelectTradeInWithSavedModelActionVO extends ActionVO<SelectTradeInActionDataVO> implements VO {
}
