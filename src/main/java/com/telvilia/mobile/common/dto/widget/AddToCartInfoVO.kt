/*
 * Holds a widget's serializable add-to-cart button data, with every field optional. The raw button
 * type string is turned into an enum only when asked for. The popup page is changed only by
 * building a modified copy.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class AddToCartInfoVO @JvmOverloads constructor(
    val buttonType : String? = null,
    val iconUrl: String? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null,
    val itemId: String? = null,
    val productId: String? = null,
    val vendorItemId: String? = null,
    val snackBarActionLabel: String? = null,
    val snackBarMessage: String? = null,
    val actionLogging: LoggingVO? = null,
    val commonPopupPage: String? = null,
    val margin: MarginVO? = null,
    val thresholdLink: String? = null,
    val snackBarPosition: String? = null,
    val buttonInfo: ButtonVO? = null
) : Serializable, VO {
    /**
     * NONE must stay first, because the fallback below returns the first constant for unreadable
     * types.
     */
    enum class ButtonType {
        NONE,
        SIMPLE_BUTTON,
        QUANTITY_DISPLAY_BUTTON,
        QATC_QUANTITY_PICKER
    }

    fun getButtonTypeEnum(): ButtonType {
        try {
            // A null type throws from !! and an unknown name throws from valueOf; both are caught,
            // so "FOO" yields NONE.
            return ButtonType.valueOf(buttonType!!)
        } catch (e: Throwable) {
            return ButtonType.values().first()
        }
    }

    /**
     * Returns a new instance and leaves this object unchanged.
     */
    fun setCommonPopupPage(commonPopupPage: String?): AddToCartInfoVO {
        return copy(commonPopupPage = commonPopupPage)
    }
}
