/*
 * Action value object whose payload type is fixed to LandingRequestVO.
 */
package com.telvilia.mobile.domain.mlp.dto.action;

import com.telvilia.mobile.domain.mlp.dto.LandingRequestVO;

public final class MlpCheckoutActionVO extends MlpCustomizeActionVO<LandingRequestVO> {

}
