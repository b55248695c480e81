/*
 * Open base holding nullable popupData, readable anywhere but settable only inside this class
 * itself.
 */
package com.telvilia.mobile.domain.cart.vo

import com.telvilia.mobile.domain.cart.business.limit.model.CartPopupData
import com.telvilia.mobile.foundation.dto.VO

open class PopupRelatedData : VO {
    var popupData: CartPopupData ? = null
        private set
}
