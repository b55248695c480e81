/*
 * Exposes one nullable View; asClickedView builds instances from any View.
 */
package com.telvilia.mobile.domain.search.redesign.interfaces

import android.view.View

interface ClickedView {
    val view: View?
}
