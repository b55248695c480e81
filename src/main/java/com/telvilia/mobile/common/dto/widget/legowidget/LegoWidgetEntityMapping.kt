package com.telvilia.mobile.common.dto.widget.legowidget

/**
 * <p>
 *     위젯 데이터 모델 클래스와 사용할 위젯 엔티티 클래스 간의 매핑
 * </p>
 **/
class LegoWidgetEntityMapping<T_DATA>(val dataModelClass: Class<T_DATA>,
                                      val entityClass: Class<*>,
                                      val factory: (() -> LegoWidgetEntity<*>)? = null)
