/*
 * Describes one KYC entry: rich-text name and value, type and id strings, optional
 * KycInfoOptionsItem choices with a title and hint, an error flag and click logging.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class KycInfoItem(
    val clickLogging: LoggingVO? = null,
    val name: List<RichTextItemVO<*>>? = null,
    val value: List<RichTextItemVO<*>>? = null,
    val type: String? = null,
    val id: String? = null,
    val options: List<KycInfoOptionsItem>? = null,
    val error: Boolean? = null,
    val optionTitle: String? = null,
    val optionHint: String? = null,
) : VO
