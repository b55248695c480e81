/*
 * Sends list item landings to the first provider whose controller is a showing
 * DialogListItemEntityNavigator. A null entity or no visible dialog results in no action.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule.dialogscopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogControllerProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator

class HomeDialogListItemEntityNavigatorImpl(
    private val providers: List<DialogControllerProvider>
) : ListItemEntityNavigator {

    override fun landing(entity: ListItemEntity?, view: View) {
        // The null check runs before the lookup. Both the entity and the tapped view are passed
        // through unchanged.
        entity?.let {
            providers
                .asSequence()
                .map { it.dialogControllerProvider }
                .firstOrNull { it is DialogListItemEntityNavigator && it.isShowing }
                .let { it as? DialogListItemEntityNavigator }
                ?.landing(it, view)
        }
    }
}
