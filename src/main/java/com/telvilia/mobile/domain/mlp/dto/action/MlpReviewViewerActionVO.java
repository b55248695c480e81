/*
 * Action value object whose payload type is fixed to the shared scheme VO.
 */
package com.telvilia.mobile.domain.mlp.dto.action;

import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO;

public final class MlpReviewViewerActionVO extends MlpCustomizeActionVO<CoupangSchemeVO> {

}
