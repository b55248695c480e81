/*
 * Bundles a subpage's string positions, section data, logo image and logging event model into one
 * Java-serializable value.
 */
package com.telvilia.mobile.domain.checkout.dto.subpage

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.checkout.dto.SectionData
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every field defaults to null, so PageDataVO() builds an empty instance.
 */
data class PageDataVO(val position: List<String>? = null,
                      val sectionData: List<SectionData>? = null,
                      val logo: ImageVO? = null,
                      val logging: EventModel? = null) : VO, Serializable
