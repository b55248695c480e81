/*
 * Describes a view wrapper that exposes its View, mutable logging data and a product flag.
 */
package com.telvilia.mobile.ads.dco

import android.view.View

interface DcoView {
    val view: View
    var logging: HashMap<String, Any>?
    val isProduct: Boolean
    fun setIsProduct(isProduct: Boolean)
}
