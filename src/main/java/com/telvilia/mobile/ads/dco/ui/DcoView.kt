/*
 * Common view contract holding measured size, logging data and a product view; view() casts
 * itself, so implementers must be Views.
 */
package com.telvilia.mobile.ads.dco.ui

import android.view.View

interface DcoView {
    var actualWidth: Int?
    var actualHeight: Int?
    var logging: HashMap<String, Any?>?
    var productView: DcoView?

    fun view(): View {
        return this as View
    }
}
