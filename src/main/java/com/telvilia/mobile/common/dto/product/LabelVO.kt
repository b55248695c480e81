/*
 * Holds one label's title, logging data, optional more link, image and error message; selected and
 * requestUri are vars, so callers can change them after the label is built.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.foundation.dto.VO

data class LabelVO(
    val title: String? = null,
    val selectionBit: Int = 1,
    val showSectionTabWhenNoMoreLink: Boolean = false,
    val logging: LoggingVO? = null,
    var selected: Boolean = false,
    val moreLink: LinkUrlVO? = null,
    var requestUri: String? = null,
    val errorMessage: String? = null,
    val image: ImageVO? = null
) : VO
