/*
 * Local widget entity whose typed UI payload is an MlpSocialProofInfoVO.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

import com.telvilia.mobile.domain.mlp.dto.MlpSocialProofInfoVO;

public final class MlpSocialProofEntity extends MlpGenericLocalWidgetEntity<MlpSocialProofInfoVO> {
}
