/*
 * Fills one option card of the comparison strip from an OptionItemInfo: the selection border, text
 * fields, delivery badge, sold-out background, click routing and thumbnail. A missing stock flag
 * counts as in stock. The border, badge and background branches each set both their on and off
 * state, so a card reused by the list shows nothing left over from its previous option. Tapping a
 * card routes its action through EventRouter, unless that option is already selected.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optioncomparison

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optioncomparison.itemview.OptionComparisonListItem
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

fun OptionComparisonListItem.bindOptionItem(context: Context, data: OptionItemInfo) {
    // A null stockInfo or a null soldOut flag is read as not sold out.
    val isSoldOut = data.stockInfo?.soldOut ?: false

    // Only an explicit true counts as selected; null and false both get the plain border.
    if (data.selected == true) {
        optionBorder?.setBackgroundResource(R.drawable.option_table_tab_image_bg_selected)
    } else {
        optionBorder?.setBackgroundResource(R.drawable.option_table_tab_image_bg)
    }

    SdpTextUtil.setTextAttributes(itemNameView, data.itemBasicInfo?.itemName, isSoldOut)
    SdpTextUtil.setTextAttributes(finalPriceView, data.priceInfo?.finalPrice, isSoldOut)
    SdpTextUtil.setTextAttributes(unitPriceView, data.priceInfo?.finalUnitPrice, isSoldOut)
    SdpTextUtil.setTextAttributes(itemSubNameView, data.itemBasicInfo?.subItemName, isSoldOut)
    SdpTextUtil.setTextAttributes(priceTitleView, data.priceInfo?.finalPriceTitle, isSoldOut)

    val deliveryBadge = data.deliveryInfo?.deliveryBadge
    val badgeView: ImageView? = deliveryBadgeImageView

    // The badge is shown only when both the badge data and its view exist; otherwise it is hidden
    if (deliveryBadge != null && badgeView != null) {
        ProductDetailUtil.loadImage(badgeView, deliveryBadge, null)
        badgeView.setVisible()
        // Sold-out options draw the badge at 40% opacity.
        badgeView.alpha = if (isSoldOut) 0.4f else 1.0f
    } else {
        badgeView?.setGone()
    }

    val background: View? = contentBackground

    if (background != null) {
        if (isSoldOut) {
            background.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    com.telvilia.mobile.rds.elements.R.color.rds_bluegray_100
                )
            )
        } else {
            // Set explicitly so that a card reused from a sold-out option loses the gray fill.
            background.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    val clickTarget: View? = clickArea

    if (clickTarget != null) {
        ClickHookDispatcher.setOnClickListener(clickTarget) { view ->
            if (data.selected != true) {
                EventRouter.routeAction(context, data.action)
            }
        }
    }

    val thumbnail: ImageView? = thumbnailImageView

    if (thumbnail != null) {
        SdpImageUtil.bindImage(
            thumbnail,
            data.thumbnailImage,
            false
        )
    }
}
