/*
 * Local widget entity whose typed UI payload is a PhoneLoginUIVO.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

public final class MlpPhoneLoginEntity extends MlpGenericLocalWidgetEntity<PhoneLoginUIVO> {
}
