/*
 * Contract for sending a named custom event log from a product unit view.
 */
package com.telvilia.mobile.commonui.rds.productunit.base

import android.view.View

interface ProductUnitEventSender {
    fun sendEventLog(customActionContent: String, srcView: View, passRootItemPosition: Boolean)
}
