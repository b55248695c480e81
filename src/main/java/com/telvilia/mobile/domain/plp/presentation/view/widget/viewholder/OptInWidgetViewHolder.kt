/*
 * Binds a banner item into an opt-in card. It loads the optional image at its dp size, builds the
 * description from the message text, and styles and wires the button. When the item asks for it,
 * it also records an opt-in widget time. The click proxy and tracking logger are injected and
 * nullable, so each use of them is skipped when it is absent. bindItem is the single entry point,
 * and createBackground only builds the button's drawable for it.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint
import com.telvilia.mobile.domain.notification.interfaces.handler.OptInClickProxy
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.EntryPointAccessors

class OptInWidgetViewHolder(view: View) : CommonViewHolder<BannerEntity>(view) {
    private val clickProxy: OptInClickProxy? by inject()
    private val trackingLogger: TrackingLogger? by inject()

    private val notiImage: ImageView = view.findViewById(R.id.imgNoti)
    private val optInButton: Button = view.findViewById(R.id.btnOptIn)
    private val descText: TextView = view.findViewById(R.id.tvOptInDesc)

    override fun bindItem(item: BannerEntity?) {
        // A null item returns at once, so a recycled holder keeps whatever its views showed from
        // the previous binding.
        item ?: return

        // The image's width and height are treated as dp and converted to pixels against the image
        // view before loading.
        item.image?.let {
            ImageLoader.newRequester()
                .load(it.url)
                .size(Dp.viewToPixels(notiImage, it.width), Dp.viewToPixels(notiImage, it.height))
                .into(notiImage)
        }

        descText.text = SpannedUtil.buildSpannableList(itemView.context, item.messageText)

        item.buttonText?.let {
            optInButton.text = it.text
            optInButton.setTextColor(it.color.parseColorOrDefault())
            // With no background colour the button keeps its current background; the 1 dp stroke
            // width is converted to pixels here.
            it.backgroundColor?.let { bgColor ->
                val bgDrawable = createBackground(
                    optInButton.context,
                    bgColor,
                    it.borderColor,
                    it.isBorder,
                    Dp.viewToPixels(optInButton, 1)
                )
                // createBackground yields null when the drawable resource is not a
                // GradientDrawable, and in that case the background is left unchanged.
                bgDrawable?.let { it1 -> WidgetUtil.applyBackground(optInButton, it1) }
            }

        }

        // The listener is set again on each bind, so a click acts on the item bound most recently
        // rather than an earlier one.
        ClickHookDispatcher.setOnClickListener(optInButton) {
            clickProxy?.clickOptIn(item)
            ViewEventLogHelper.logClickAction(trackingLogger, it, item.loggingVO)
        }

        // The handler is looked up through the application-level Hilt entry point on every bind
        // where the item's flag is true.
        if (item.isUpdateLastViewedDate) {
            EntryPointAccessors.fromApplication<NotificationSingletonEntryPoint>(itemContext).optInStateHandler
                .updateLastUpdateTimeOptInWidget()
        }
    }

    /**
     * A bordered shape is built only when isBorder is true and borderColor is present; for
     * example, isBorder true with a null borderColor still returns a plain ColorDrawable fill.
     */
    private fun createBackground(context: Context, bgColor: String, borderColor: String?, isBorder: Boolean, strokeWidth: Int):
            Drawable? {
        return if (isBorder && borderColor != null) {
            (ContextCompat.getDrawable(context, R.drawable.plp_view_optin_banner) as? GradientDrawable)
                ?.apply {
                    setColor(bgColor.parseColorOrDefault())
                    setStroke(strokeWidth, borderColor.parseColorOrDefault())
                }
        } else {
            ColorDrawable(bgColor.parseColorOrDefault())
        }
    }
}
