/*
 * Supplies view heights in dp to the impression collector by converting each view's current
 * laid-out pixel height with pxToDp.
 */
package com.telvilia.mobile.domain.search.presentation.view.util

import android.view.View
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector.ViewPropertyProvider
import com.telvilia.mobile.rds.parts.util.pxToDp

class ViewPropertyProviderImpl : ViewPropertyProvider {
    override fun getViewHeight(view: View): Int {
        return view.context.pxToDp(view.height)
    }
}
