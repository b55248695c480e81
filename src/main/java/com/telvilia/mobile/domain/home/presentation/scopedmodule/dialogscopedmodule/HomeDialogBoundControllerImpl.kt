/*
 * Forwards a list item's bound event to the dialog that is currently showing. The target is the
 * first provider whose controller is a DialogBoundController with isShowing true. If no controller
 * matches, the call does nothing.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule.dialogscopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogControllerProvider

class HomeDialogBoundControllerImpl(
    private val providers: List<DialogControllerProvider>
) : BoundController {

    override fun boundHandle(srcView: View, column: Int, entity: CommonListEntity?) {
        // Provider order decides which dialog wins when several are showing. The sequence stops at
        // the first match.
        providers
            .asSequence()
            .map { it.dialogControllerProvider }
            .firstOrNull { it is DialogBoundController && it.isShowing }
            .let { it as? DialogBoundController }
            ?.boundHandle(srcView, column, entity)
    }
}
