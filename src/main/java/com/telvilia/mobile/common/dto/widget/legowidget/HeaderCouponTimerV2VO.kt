/*
 * Holds the parts of a coupon header with a timer: a background image, the timer, a nested bottom
 * header with its style, and a title flexbox.
 */
package com.telvilia.mobile.common.dto.widget.legowidget

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.widget.BannerTimerVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so callers can supply any subset.
 */
data class HeaderCouponTimerV2VO(
        val backgroundImage: ImageVO? = null,
        val timer: BannerTimerVO? = null,
        val bottomHeader: com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO? = null,
        val titleFlexbox: FlexBoxVO? = null,
        val bottomHeaderStyle: StyleVO? = null
) : HeaderVO(), VO
