/*
 * Supplies the views that a collapsing header animates; list entries may be null.
 */
package com.telvilia.mobile.domain.plp.widget

import android.view.View

interface CollapsingViewListProvider {
    fun getCollapsingViewList(): List<View?>
}
