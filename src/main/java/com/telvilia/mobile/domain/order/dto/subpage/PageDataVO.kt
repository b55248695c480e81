package com.telvilia.mobile.domain.order.dto.subpage

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.order.dto.SectionData
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Groups what a subpage shows: position strings, section data, a logo image and a logging event
 * model. Every field defaults to null, and the class implements Serializable.
 */
data class PageDataVO(
        val position: List<String>? = null,
        val sectionData: List<SectionData>? = null,
        val logo: ImageVO? = null,
        val logging: EventModel? = null): VO, Serializable
