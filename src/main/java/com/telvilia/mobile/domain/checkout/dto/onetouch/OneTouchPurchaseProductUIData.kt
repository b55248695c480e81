/*
 * Holds what the one-touch purchase section shows: header title and image, product entities,
 * display state and logging data. Equality, hashing and the text form are written by hand over all
 * five fields, which gives value semantics like a data class.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO

class OneTouchPurchaseProductUIData(val title: List<Any?>?,
                                    val titleImage: ImageVO?,
                                    val entityList: List<*>?,
                                    val uiState: OneTouchPurchaseProductUIState,
                                    val logging: LoggingVO?) {
    /**
     * Equal only when all five fields match. uiState is compared through its own equals, which
     * checks its mutable fields as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneTouchPurchaseProductUIData) return false

        if (title != other.title) return false
        if (titleImage != other.titleImage) return false
        if (entityList != other.entityList) return false
        if (uiState != other.uiState) return false
        if (logging != other.logging) return false

        return true
    }

    /**
     * Null fields hash as 0 and each step multiplies by 31. Since uiState can change in place,
     * this hash can change while the object is held as a map key.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (titleImage?.hashCode() ?: 0)
        result = 31 * result + (entityList?.hashCode() ?: 0)
        result = 31 * result + uiState.hashCode()
        result = 31 * result + (logging?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OneTouchPurchaseProductUIData(title=$title, titleImage=$titleImage, entityList=$entityList, uiState=$uiState, logging=$logging)"
    }

}
