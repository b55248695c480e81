/*
 * Declares the callback through which tracked cart reminder list entities are reported.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.logging

import com.telvilia.mobile.common.dto.CommonListEntity

interface CartReminderTracking {

    interface Callback {
        fun onEntityTracked(entity: CommonListEntity)
    }
}
