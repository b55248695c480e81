/*
 * Builds and shows the quality seller dialog from a QualitySellerPopupInfo. show finds the hosting
 * activity and inflates the dialog binding. It fills the title and description, then adds one
 * QualitySellerPopupDescriptionView for each score description. It then creates the dialog, shows
 * it through TouchHookDispatcher and sends the exposure logs. The close button is wired only once
 * a dialog exists, so a null dialog skips showing, logging and the listener.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailDialogQualitySellerInfoBinding
import com.telvilia.mobile.domain.sdp.dto.QualitySellerPopupDescription
import com.telvilia.mobile.domain.sdp.dto.QualitySellerPopupInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil

object QualitySellerPopup {

    private fun bindScoreDescriptions(context: Context, container: LinearLayout, value: List<QualitySellerPopupDescription>) {
        // Clearing first stops rows from piling up when the same container is bound again, and an
        // empty list leaves the container empty.
        container.removeAllViews()
        value.forEach { description ->
            val view = QualitySellerPopupDescriptionView(context)
            view.bind(description)
            container.addView(view)
        }
    }

    fun show(context: Context, qualitySellerPopupInfo: QualitySellerPopupInfo) {
        // With no activity there is nothing to host the dialog, so show returns before inflating
        // anything or sending logs.
        val activity = ActivityUtil.findActivity(context) ?: return

        ProductDetailDialogQualitySellerInfoBinding.inflate(
            LayoutInflater.from(context),
            null,
            false,
        ).apply {
            SdpTextUtil.setPlainText(titleText, qualitySellerPopupInfo.title)
            SdpTextUtil.setPlainText(descriptionText, qualitySellerPopupInfo.description)
            bindScoreDescriptions(context, scoreDescriptionContainer, qualitySellerPopupInfo.scoreDescriptions)
        }.let { binding ->
            CommonDialog.createViewDialog(activity, binding.root)?.apply {
                TouchHookDispatcher.showDialog(this)
                ComponentLogFacade.sendExposureLogs(qualitySellerPopupInfo.logging)
            }?.also { dialog ->
                ClickHookDispatcher.setOnClickListener(binding.closeButton) {
                    dialog.dismiss()
                }
            }
        }
    }
}
