/*
 * Types the shared MLP response wrapper so its nullable data payload is an AffiliateMarketingVO.
 */
package com.telvilia.mobile.domain.mlp.dto;

import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;

public final class AffiliateMarketingResponse extends MlpResponse<AffiliateMarketingVO> {

}
