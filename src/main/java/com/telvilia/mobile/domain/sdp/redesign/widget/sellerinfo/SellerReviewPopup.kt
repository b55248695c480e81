/*
 * Shows a seller review details dialog. It resolves the hosting activity, inflates the dialog
 * layout and fills the title, seller name, rating percent, rating count and description text, plus
 * the badge and thumb images, from the popup info. It then creates a CommonDialog, shows it, logs
 * one impression and wires the close view to dismiss it. It returns quietly when no activity is
 * found, and shows and logs nothing when dialog creation yields null.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.sellerinfo

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.redesign.dto.SellerReviewPopupInfo
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil

/**
 * Keeps no state; each call builds a new view and a new dialog.
 */
object SellerReviewPopup {
    fun show(context: Context, sellerReviewPopupInfo: SellerReviewPopupInfo) {
        // Returns without inflating anything when the context does not resolve to an activity.
        val activity = ActivityUtil.findActivity(context) ?: return
        // With a null root, the layout's root layout params are not applied at inflation; the
        // dialog becomes the view's host.
        val view = activity.layoutInflater.inflate(
                R.layout.product_detail_dialog_seller_reviews_info, null, false
        )

        val title = view.findViewById<TextView>(R.id.title)
        val sellerReviewRatingPercent = view.findViewById<TextView>(R.id.seller_review_rating_percent)
        val sellerReviewRatingCount = view.findViewById<TextView>(R.id.seller_review_rating_count)
        val sellerName = view.findViewById<TextView>(R.id.seller_name)
        val sellerBadge = view.findViewById<ImageView>(R.id.seller_badge)
        val thumbUpIcon = view.findViewById<ImageView>(R.id.thumb_up_icon)
        val reviewsDesc = view.findViewById<TextView>(R.id.seller_reviews_desc)
        SdpTextUtil.setTextAttributes(title, sellerReviewPopupInfo.sellerPopupTitle)
        SdpTextUtil.setTextAttributes(sellerName, sellerReviewPopupInfo.sellerName)
        SdpTextUtil.setTextAttributes(sellerReviewRatingPercent, sellerReviewPopupInfo.sellerReviewRatingPercent)
        SdpTextUtil.setTextAttributes(sellerReviewRatingCount, sellerReviewPopupInfo.sellerReviewRatingCount)
        SdpTextUtil.setTextAttributes(reviewsDesc, sellerReviewPopupInfo.sellerReviewPopupDesc)
        ProductDetailUtil.loadImage(sellerBadge, sellerReviewPopupInfo.sellerBadge, null)
        ProductDetailUtil.loadImage(thumbUpIcon, sellerReviewPopupInfo.thumbUpIcon, null)

        // When createDialog returns null, nothing is shown, nothing is logged and the close button
        // gets no listener.
        val dialog = CommonDialog.createDialog(activity, view)
        dialog?.let { popupDialog ->
            popupDialog.show()
            // The impression is logged only after show(), so it counts dialogs that were actually
            // displayed.
            ComponentLogFacade.logImpression(sellerReviewPopupInfo.logging)
            view.findViewById<View>(R.id.close).setOnClickListener { popupDialog.dismiss() }
        }
    }
}
