/*
 * Callbacks BundleSetProductView fires for row, checkbox and option clicks.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

interface BundleSetProductViewListener {
    fun onRootClick()
    fun onCheckedChanged(isChecked: Boolean)
    fun onOptionClick()
}
