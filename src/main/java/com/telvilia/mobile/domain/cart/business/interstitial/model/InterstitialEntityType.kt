/*
 * Base for serializable interstitial list rows: the divider lookup is shared, while each subclass
 * must supply its own logging data.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.CommonListEntityDividers
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

abstract class InterstitialEntityType : CommonListEntity, Serializable, VO {

    override fun getDividerVO(): DividerVO {
        return CommonListEntityDividers.dividerOf(this)
    }

    /**
     * Abstract here, so every concrete subclass must implement it.
     */
    abstract override fun getLoggingVO(): LoggingVO?
}
