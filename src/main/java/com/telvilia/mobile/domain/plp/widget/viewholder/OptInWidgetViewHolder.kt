/*
 * Binds an opt-in promotion banner: a sized image, an HTML-capable description and a styled opt-in
 * button. Clicking the button sends the event type chosen by OptInEventHandler with the banner as
 * data, then logs the click with the banner's logging data. Each color string falls back to white
 * when parsing fails. createBackgroundDrawable picks either a flat fill or a bordered
 * GradientDrawable for the button. When the banner asks for it, binding also tells the opt-in
 * state handler from ModuleManager to refresh.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.notification.common.eventhandler.OptInEventHandler
import com.telvilia.mobile.domain.notification.common.module.NotificationModule
import com.telvilia.mobile.domain.notification.common.optin.OptInStateHandler
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class OptInWidgetViewHolder(view: View) : CommonViewHolder<BannerEntity>(view) {

    /**
     * Views are looked up once per holder, so the inflated layout must contain imgNoti, btnOptIn
     * and tvOptInDesc.
     */
    private val imageView: ImageView = itemView.findViewById(R.id.imgNoti)
    private val optInButton: Button = itemView.findViewById(R.id.btnOptIn)
    private val descriptionView: TextView = itemView.findViewById(R.id.tvOptInDesc)


    override fun onBindItem(item: BannerEntity?) {
        item?.let {
            it.image?.let { bannerImage ->
                val width = Dp.toPx(imageView, bannerImage.width)
                val height = Dp.toPx(imageView, bannerImage.height)
                ImageLoader.getInstance().load(bannerImage.url)
                        .resize(width, height)
                        .into(imageView)
            }

            descriptionView.text = SpannedUtil.toSpannable(it.messageText)
            it.buttonText?.let { buttonText ->
                optInButton.text = buttonText.text
                // Color.parseColor throws on strings it cannot read; the catch turns any such
                // failure into white.
                optInButton.setTextColor(try {
                    Color.parseColor(buttonText.color)
                } catch (e: Exception) {
                    Color.parseColor("#ffffff")
                })
                // Without a background color, the button keeps its layout-defined background even
                // when a border is requested.
                buttonText.backgroundColor?.let { backgroundColor ->
                    optInButton.context.createBackgroundDrawable(
                            backgroundColor,
                            buttonText.borderColor,
                            buttonText.isBorder,
                            Dp.toPx(optInButton, 1)
                    )?.let { drawable ->
                        WidgetUtil.setBackground(optInButton, drawable)
                    }
                }
            }
            optInButton.setOnClickListener { view ->
                getEventSender()?.send(ViewEvent(OptInEventHandler.getClickEventType(), view, it, -1))
                ViewEventLogHelper.logClick(getEventSender(), view, it.loggingVO)
            }

            // The state refresh runs on every bind of such a banner, including rebinds after
            // scrolling back.
            if (it.isUpdateLastViewedDate) {
                val stateHandler: OptInStateHandler = ModuleManager.get(NotificationModule.OPTIN_STATE_HANDLER)
                stateHandler.refreshState()
            }
        }
    }

    private fun Context.createBackgroundDrawable(bgColor: String,
                                                 borderColor: String?,
                                                 border: Boolean,
                                                 thick: Int): Drawable? {
        // A border is drawn only when it is both requested and given a color. For example,
        // isBorder true with a null borderColor still yields a plain ColorDrawable.
        return if (border.not() || borderColor == null) {
            ColorDrawable(try {
                Color.parseColor(bgColor)
            } catch (e: Exception) {
                Color.parseColor("#ffffff")
            })
        } else {
            (ContextCompat.getDrawable(this, R.drawable.plp_view_optin_banner) as? GradientDrawable)?.also {
                it.setColor(try {
                    Color.parseColor(bgColor)
                } catch (e: Exception) {
                    Color.parseColor("#ffffff")
                })
                it.setStroke(thick, try {
                    Color.parseColor(borderColor)
                } catch (e: Exception) {
                    Color.parseColor("#ffffff")
                })
            }
        }
    }

}
