/*
 * Rx consumer that removes tooltip views from the container on every emission, whatever the
 * boolean value; container must be assigned before use.
 */
package com.telvilia.mobile.commonui.widgetplatform.anchor

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import io.reactivex.rxjava3.functions.Consumer

/** Removes the tooltip views from the container. */
internal class AnchorTooltipLegoRemoveTooltips : Consumer<Boolean> {
    lateinit var container: LegoContainerView

    override fun accept(it: Boolean) {
        container.removeTooltipViews()
    }
}
