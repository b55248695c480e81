/*
 * Shows the popup for a sponsored-product badge and picks one of two dialog paths from a holdout
 * check on the A/B test map. When the check is true, it builds a fixed popup through RdsPopupUtils
 * with the entity's display text as a visible title and one button labelled str_identify.
 * Otherwise it builds a Popup with the same text as its message and a text-style button that
 * dismisses the dialog, then hands that dialog to TouchHookDispatcher to show. The context is read
 * from the provider on each call and is not cached.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import android.content.Context
import android.content.DialogInterface

import com.telvilia.front.datamodel.common.definition.rds.units.PopupButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.abtest.holdout.CommonABTestMapHoldout
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.ComponentHolder
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup

import dagger.hilt.android.EntryPointAccessors

class SponsoredBadgeUIControllerImpl(private val contextProvider: ContextProvider) : SponsoredBadgeUIController {
  /**
   * The first access resolves this once through the Hilt entry point, so the application component
   * must be ready before the first showPopup call.
   */
  private val holdout: CommonABTestMapHoldout by lazy {
    EntryPointAccessors.fromApplication(ComponentHolder.applicationContext,
        CommonModuleEntryPoint::class.java
    ).commonABTestMapHoldout
  }

  override fun showPopup(entity: ProductVitaminEntity) {
    if (holdout.isUpdateAdMarkerHoldout()) {
      val context = contextProvider.context
      RdsPopupUtils.buildDefaultFixDialog(context,
          PopupTemplateVO(title = buildTitle(entity),isTitleViewVisible = true, firstButton = PopupButtonVO(buttonText = context?.getString(R.string.str_identify)))
      )
    } else {
      // On this path a null context ends the call, and no dialog is built.
      val context = contextProvider.context ?: return
      val dismissButton = buildDismissButton(context)
      val popupDialog = Popup.builder(context).setMessage(buildTitle(entity)).setRightButton(dismissButton).create()
      TouchHookDispatcher.showDialog(popupDialog)
    }
  }

  private fun buildDismissButton(context: Context) : DialogButtonInfo {
    return DialogButtonInfo.createButton(context.getString(R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY){ dialog: DialogInterface, which: Int -> dismissDialog(dialog, which) }
  }

  private fun dismissDialog(dialog : DialogInterface, which : Int){
    dialog.dismiss()
  }

  /**
   * Both dialog paths use this text, so the title and the message always match for the same
   * entity.
   */
  private fun buildTitle(entity: ProductVitaminEntity): String {
    return DisplayItemData(entity).textValue
  }
}
