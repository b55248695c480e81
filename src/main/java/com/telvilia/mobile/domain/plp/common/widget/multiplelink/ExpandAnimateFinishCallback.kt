/*
 * Lets the view tell its presenter that the expand animation has finished.
 */
package com.telvilia.mobile.domain.plp.common.widget.multiplelink

interface ExpandAnimateFinishCallback {
    fun onExpandAnimateFinish()
}
