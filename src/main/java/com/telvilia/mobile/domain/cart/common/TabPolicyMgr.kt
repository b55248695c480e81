/*
 * Declares an init(context) contract, with a shared, settable region that defaults to "Overseas".
 */
package com.telvilia.mobile.domain.cart.common

import android.content.Context

interface TabPolicyMgr {

    companion object {
        private var region = "Overseas"

        fun setRegion(value: String) {
            region = value
        }
    }

    fun init(context: Context)
}
