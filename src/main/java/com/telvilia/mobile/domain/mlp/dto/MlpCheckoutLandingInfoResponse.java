/*
 * Types the shared MLP response wrapper so its nullable data payload is a LandingRequestVO.
 */
package com.telvilia.mobile.domain.mlp.dto;

public class MlpCheckoutLandingInfoResponse extends MlpResponse<LandingRequestVO> {

}
