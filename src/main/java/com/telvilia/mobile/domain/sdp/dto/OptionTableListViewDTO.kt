/*
 * Holds what an option table view needs: style, options, buttons, size values, title, fold data
 * and the table's attribute id.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO

/**
 * Every parameter defaults to null, so callers pass only the fields they have, by name; copy() is
 * shallow, so a copy shares the same mutable optionList and a change to it shows in both.
 */
data class OptionTableListViewDTO(
        val tableId: String? = null,
        val style: String? = null,
        val optionList: MutableList<OptionItemInfo>? = null,
        val seeMoreButton: ContainerButtonVO? = null,
        val seeMoreButtonInHandleBar: ButtonVO? = null,
        val seeAllButton: TextButtonVO? = null,
        val disclaimerButton: TextButtonVO? = null,
        val defaultShowSize: Int? = null,
        val seeMoreSize: Int? = null,
        val nonBlockUI: Boolean? = null,
        val nameWidth: Int? = null,
        val title: List<RichTextItemVO<*>>? = null,
        // 옵션 탭 접기 데이터
        val foldData: OptionTabFold? = null,
        // 옵션 테이블에 대한 attributeId
        val attributeId: String? = null,
        val moveUnitPriceHeightLimit: Int?=null
) : BaseItemDTO()
