/*
 * Bound controller that ignores every bind callback, for lists that need a BoundController but no
 * per-item handling.
 */
package com.telvilia.mobile.domain.mlp.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController

class EmptyBoundControllerImpl : BoundController {

    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
        // Do nothing
    }
}
