/*
 * Shows the seller review dialog for a SellerReviewPopupInfo. show finds the activity, inflates
 * the review layout with that activity's inflater and looks up each text and image view by id. It
 * fills the texts through SdpTextUtil and the badge and thumb icons through ProductDetailUtil,
 * then wraps the view in a dialog. Only when a dialog is created is it shown via
 * TouchHookDispatcher, the exposure logs sent and the close button bound to dismiss it.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.SellerReviewPopupInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil

object SellerReviewPopup {

    fun show(context: Context, sellerReviewPopupInfo: SellerReviewPopupInfo) {
        // Without an activity there is neither an inflater nor a dialog host, so the method
        // returns silently.
        val activity = ActivityUtil.findActivity(context) ?: return
        val layoutInflater = activity.layoutInflater
        // The layout is inflated with a null parent and left unattached, because the view becomes
        // the dialog's content in createViewDialog.
        val view = layoutInflater.inflate(R.layout.product_detail_dialog_seller_reviews_info, null, false)
        val title = view.findViewById<TextView>(R.id.title)
        val sellerName = view.findViewById<TextView>(R.id.seller_name)
        val rating = view.findViewById<TextView>(R.id.seller_review_rating_percent)
        val rateCount = view.findViewById<TextView>(R.id.seller_review_rating_count)
        val sellerBadge = view.findViewById<ImageView>(R.id.seller_badge)
        val thumbUpIcon = view.findViewById<ImageView>(R.id.thumb_up_icon)
        val topic = view.findViewById<TextView>(R.id.seller_reviews_desc)
        SdpTextUtil.setPlainText(title, sellerReviewPopupInfo.sellerPopupTitle)
        SdpTextUtil.setPlainText(sellerName, sellerReviewPopupInfo.sellerName)
        SdpTextUtil.setPlainText(rating, sellerReviewPopupInfo.sellerReviewRatingPercent)
        SdpTextUtil.setPlainText(rateCount, sellerReviewPopupInfo.sellerReviewRatingCount)
        SdpTextUtil.setPlainText(topic, sellerReviewPopupInfo.sellerReviewPopupDesc)
        ProductDetailUtil.loadImage(sellerBadge, sellerReviewPopupInfo.sellerBadge, null)
        ProductDetailUtil.loadImage(thumbUpIcon, sellerReviewPopupInfo.thumbUpIcon, null)

        // Every view is filled before the dialog is created, so its content is already set when
        // TouchHookDispatcher shows it.
        CommonDialog.createViewDialog(activity, view)?.apply {
            TouchHookDispatcher.showDialog(this)
            ComponentLogFacade.sendExposureLogs(sellerReviewPopupInfo.logging)
        }?.also { dialog ->
            ClickHookDispatcher.setOnClickListener(view.findViewById<View>(R.id.close)) {
                dialog.dismiss()
            }
        }
    }
}
