/*
 * Holds placement settings for a tooltip: align, edge and refer start at AUTO, both margins at
 * zero, and anchorId at View.NO_ID.
 */
package com.telvilia.mobile.domain.livestream.widget.guider

import android.view.View

class TooltipsDecoration {

    var align : AnchorAlign = AnchorAlign.AUTO
    var edge : AnchorEdge = AnchorEdge.AUTO
    var refer : AnchorRefer = AnchorRefer.AUTO

    var marginX : Int = 0
    var marginY : Int = 0

    val maxWidth : Int = 0
    var anchorId : Int = View.NO_ID

    val viewProvider : TooltipsViewProvider? = null

}
