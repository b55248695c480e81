/*
 * Contract for handling a clicked alert button of any type, given an optional context.
 */
package com.telvilia.mobile.domain.cart.business.limit.util

import android.content.Context

interface SystemAlertButtonProcessor<BUTTON> {
    fun process(context: Context?, button: BUTTON?)
}
