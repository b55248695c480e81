/*
 * Settings for a view pager: style, auto-scroll mode and interval, looping, selected page index
 * and indicator, each a mutable property seeded from the constructor.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class ViewPagerInnerParamsVO(
    style: LegoStyleParamsVO? = null,
    autoScroll: String? = "NONE",
    autoScrollInterval: Long = 0L,
    loopScrollEnabled: Boolean = false,
    currentSelectedIndex: Int = 0,
    indicatorPosition: IndicatorPositionVO? = null,
    indicator: IndicatorVO? = null
) : LegoInnerParamsVO(), Serializable {

	var style:LegoStyleParamsVO? = style
	/**
	 * autoScroll defaults to the string "NONE" rather than null, while its interval defaults to
	 * 0L.
	 */
	var autoScroll:String? = autoScroll
	var autoScrollInterval:Long = autoScrollInterval
	var loopScrollEnabled:Boolean = loopScrollEnabled
	/**
	 * 현재 선택된 페이지 인덱스
	 */
	var currentSelectedIndex:Int = currentSelectedIndex
	var indicatorPosition: IndicatorPositionVO? = indicatorPosition
	var indicator: IndicatorVO? = indicator
}
