/*
 * Marker type that popup handlers and managers pass around as popup payload.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.common;

public interface MarketingPopupData {
}
