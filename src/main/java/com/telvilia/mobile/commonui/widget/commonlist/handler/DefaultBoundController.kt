/*
 * Bound-handling controller whose handler does nothing with the view, position or entity.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity

class DefaultBoundController : BoundController {
    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {

    }
}
