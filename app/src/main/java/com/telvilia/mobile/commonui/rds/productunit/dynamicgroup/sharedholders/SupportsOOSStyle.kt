/*
 * Default method the badge containers share: it calls setVisible on the view, then setDimmed with
 * the isOOS flag.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders

import android.view.View
import com.telvilia.mobile.commonui.rds.productunit.setDimmed
import com.telvilia.mobile.rds.parts.util.setVisible

interface SupportsOOSStyle {
    fun updateVisibleStatus(view: View, isOOS: Boolean) {
        view.setVisible()
        view.setDimmed(isOOS)
    }
}
