/*
 * Local widget entity whose typed UI payload is a SearchToolMenuVO.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

public final class MlpSearchToolMenuEntity extends MlpGenericLocalWidgetEntity<SearchToolMenuVO> {
}
