/*
 * Local widget entity whose typed UI payload is a SortItemVO.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

public final class MlpSearchSortItemEntity extends MlpGenericLocalWidgetEntity<SortItemVO> {
}
