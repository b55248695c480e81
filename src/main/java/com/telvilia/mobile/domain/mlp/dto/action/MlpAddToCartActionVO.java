/*
 * Action value object whose payload type is fixed to AddToCartVO.
 */
package com.telvilia.mobile.domain.mlp.dto.action;

public final class MlpAddToCartActionVO extends MlpCustomizeActionVO<AddToCartVO> {

}
