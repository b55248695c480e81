/*
 * Binds one pay-info box row. An optional style sets the box background and its outer margins. A
 * click on the box posts the clickable link to the current activity's webview event and logs any
 * attached event. The title and a prefix icon are then filled. The title text and an optional
 * trailing image share one SpannableBuilder: text is shown at once, and the image is appended when
 * its bitmap arrives asynchronously.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoBox
import com.telvilia.mobile.domain.checkout.dto.ViewStyle
import com.telvilia.mobile.domain.checkout.dto.applyBackground
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone

class PayInfoBoxHolder(
    itemView: View
) : PayInfoSubItemViewHolder(itemView, "CHECKOUT_PAYINFO_BOX") {

    private val box: LinearLayout = itemView.findViewById(R.id.priceinfo_box)
    private val title: TextView = itemView.findViewById(R.id.priceinfo_title)
    private val preIcon: ImageView = itemView.findViewById(R.id.pre_icon)

    /**
     * The style's padding values become the box's margins, converted from dp, so 8 at density 3
     * gives 24 px. Margins change only when the box's layout params are MarginLayoutParams.
     */
    private fun applyBoxStyle(style: ViewStyle) {
        style.applyBackground(box)
        (box.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = dpToPixels(style.topPadding, itemView.context)
            marginStart = dpToPixels(style.leftPadding, itemView.context)
            marginEnd = dpToPixels(style.rightPadding, itemView.context)
            bottomMargin = dpToPixels(style.bottomPadding, itemView.context)
        }
    }

    private fun bindTitle(box: CheckoutPayInfoBox) {
        // This builder is captured by the image callback, so a later build shows the title text
        // followed by a space and the image.
        val building = SpannedUtil.SpannableBuilder(itemContext)
        box.titleName?.let {
            building.appendList(it)
            title.text = building.build()
        }

        // A missing icon width or height is requested as 0 pixels. With no URL, the title is set
        // from the text alone.
        box.icon?.url?.let {
            ImageLoader.newRequester()
                .load(it)
                .size(
                    dpToPixels(box.icon?.width ?: 0, itemContext),
                    dpToPixels(box.icon?.height ?: 0, itemContext)
                )
                .asBitmap()
                .into { bitmap ->
                    bitmap?.let {
                        val drawable = BitmapDrawable(
                            this.itemView.context.resources,
                            it
                        )
                        // Bounds follow the bitmap's own pixel size: a 48×48 bitmap gets bounds
                        // 0,0,48,48.
                        drawable.setBounds(0, 0, it.width, it.height)
                        building.appendSpace()
                        building.appendImage(drawable)
                        this.title.text = building.build()
                    }
                }
        } ?: let {
            // No icon to load: show the title text alone
            title.text = building.build()
        }
    }

    fun bindData(data: CheckoutPayInfoBox) {
        // With no style, background and margins are left as they already were on this view.
        data.boxStyle?.let {
            applyBoxStyle(it)
        }
        // The listener is set again on each bind, so a click uses the data from the latest bind.
        // The event is looked up by the activity's hash code, and a null link is posted when
        // clickableInfo is null.
        ClickHookDispatcher.setOnClickListener(box) {
            (LiveDataBus.getInstance()
                .getEvent(
                    CheckoutWebviewEvent::class.java,
                    ActivityUtil.getActivityHashCode(itemView.context)
                ) as CheckoutWebviewEvent)
                .loadWebPage().postValue(data.clickableInfo?.link
                )
            // Logging runs only when both clickableInfo and its logging model are present.
            data.clickableInfo?.logging?.let {
                CheckoutUtils.logEventModel(it)
            }
        }
        bindTitle(data)
        val iconInfo = data.prefixIcon
        if (iconInfo != null){
            CheckoutUIUtils.loadImage(preIcon, iconInfo.url, iconInfo.width, iconInfo.height, null)
            iconInfo.tintColor?.let {
                // A non-null but empty tint string leaves the tint unchanged.
                if(!it.isNullOrEmpty()){
                    preIcon.imageTintList = ColorStateList.valueOf(WidgetUtil.parseColor(it))
                }
            }
        } else {
            // With no prefix icon, the icon view is removed from layout.
            preIcon.setGone()
        }
    }
}
