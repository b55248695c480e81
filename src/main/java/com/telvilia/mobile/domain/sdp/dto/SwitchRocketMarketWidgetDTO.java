/*
 * Binds BaseIntegratedItemDTO to ProductDetailFlexBoxItemDTO and JsonSwitchRocketMarketWidget and
 * adds nothing more.
 */
package com.telvilia.mobile.domain.sdp.dto;

public final class SwitchRocketMarketWidgetDTO extends BaseIntegratedItemDTO<ProductDetailFlexBoxItemDTO, JsonSwitchRocketMarketWidget> {
}
