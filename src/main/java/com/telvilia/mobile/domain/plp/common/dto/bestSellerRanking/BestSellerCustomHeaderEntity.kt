/*
 * Holds the display data for a best-seller ranking header row: gradient colours, left and right
 * images, two disclaimer layouts, a bottom-background flag and an optional style. All fields are
 * set once in the constructor and never change.
 */
package com.telvilia.mobile.domain.plp.common.dto.bestSellerRanking

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO

class BestSellerCustomHeaderEntity : CommonListEntity {
    val gradientStartColor: String?
    val gradientEndColor: String?
    val leftImage: ImageVO?
    val rightImage: ImageVO?

    val disclaimerFlexbox: FlexBoxVO?

    val sduiDisclaimerFlexbox: UDynamicLayoutVO?

    val hideBottomBg: Boolean

    val style: StyleVO?
    constructor(
        gradientStartColor: String?, gradientEndColor: String?,
        leftImage: ImageVO?, rightImage: ImageVO?,
        disclaimerFlexbox: FlexBoxVO?,
        sduiDisclaimerFlexbox: UDynamicLayoutVO?,
        hideBottomBg: Boolean = false,
        style: StyleVO? = null
    ) {
        this.gradientStartColor = gradientStartColor
        this.gradientEndColor = gradientEndColor
        this.leftImage = leftImage
        this.rightImage = rightImage
        this.disclaimerFlexbox = disclaimerFlexbox
        this.sduiDisclaimerFlexbox = sduiDisclaimerFlexbox
        this.hideBottomBg = hideBottomBg
        this.style = style
    }

    /**
     * The view type is the same for every instance, whatever the field values, so list code picks
     * the header view from the class alone.
     */
    override val commonViewType: CommonViewType
        get() = CommonViewType.BEST_SELLER_HEADER_VIEW
    /**
     * Always null, so this header supplies no logging data.
     */
    override val loggingVO: LoggingVO?
        get() = null
}
