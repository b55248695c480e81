/*
 * Wraps a nullable View into a ClickedView exposing that same reference.
 */
package com.telvilia.mobile.domain.search.redesign.interfaces

import android.view.View

fun View?.asClickedView(): ClickedView = object : ClickedView {
    override val view: View? = this@asClickedView
}
