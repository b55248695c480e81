/*
 * Dialog that shows a WishBottomSheet and links its widget actions to caller callbacks.
 * Construction makes an action handler, passes it to the content view, wires the header close
 * button, renders the entity and may send exposure logs. show builds the dialog and hands it to
 * TouchHookDispatcher for display.
 */
package com.telvilia.mobile.commonui.widget.parts

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.dialog.BottomSheetBaseDialog
import com.telvilia.mobile.rds.extension.service.ActionHandleService

class WishBottomSheetDialog constructor(
    context: Context,
    modularWidgetEntity: ModularWidgetEntity,
    goToWishListListener: () -> Unit,
    private val closeListener: () -> Unit
) :
    BottomSheetBaseDialog<WishBottomSheet>(
        context,
        R.style.RoundedBottomSheetStyle
    ) {

    init {
        // Maps widget action types to callbacks: CLOSE_BOTTOM_SHEET dismisses and notifies
        // closeListener, GO_TO_WISHLIST calls goToWishListListener, and any other type does
        // nothing.
        val actionHandleService = object : ActionHandleService {
            override fun handleAction(context: Context?, actionVO: ActionVO) {
                when (actionVO.type) {
                    "CLOSE_BOTTOM_SHEET" -> {
                        dismiss()
                        closeListener()
                    }

                    "GO_TO_WISHLIST" -> {
                        goToWishListListener()
                    }
                }
            }
        }

        // The order matters: the factory must exist before renderWidget, because renderWidget
        // reads the lateinit factory.
        contentView.apply {
            initWidgetFactory(actionHandleService)
            setDismissActions({ dismiss() }) {
                closeListener()
            }
            renderWidget(modularWidgetEntity)
        }

        // Exposure logs for the entity's ghostLogging are sent only while this A/B flag is on,
        // once for each constructed dialog.
        if (CommonABTest.isSrpSimilarWidgetEnabled()) {
            ComponentLogFacade.sendExposureLogs(modularWidgetEntity.ghostLogging)
        }
    }

    companion object {

        @JvmStatic
        fun show(
            context: Context,
            modularWidgetEntity: ModularWidgetEntity,
            goToWishListListener: () -> Unit,
            closeListener: () -> Unit
        ) {

            val wishBottomSheetDialog =
                WishBottomSheetDialog(context, modularWidgetEntity, goToWishListListener, closeListener)

            TouchHookDispatcher.showDialog(wishBottomSheetDialog)
        }
    }

    /**
     * Because of this override, calls to dismiss() from the handler and from the header button
     * also run closeListener.
     */
    override fun dismiss() {
        super.dismiss()
        closeListener()
    }

    override fun createContentView(context: Context): WishBottomSheet {
        // The sheet is made non-draggable through the dialog's behavior, so it is closed only by
        // dismiss calls.
        return WishBottomSheet(context).apply {
            behavior.isDraggable = false
        }
    }
}
