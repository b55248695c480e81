/*
 * Shows a banner entity inside a reusable MessageBox, with an optional divider below it.
 * bindBanner is the entry point. It first clears what a previous bind left on the MessageBox. It
 * then takes the message-box path when the entity has messageBox data, and the image-banner path
 * otherwise. The image-banner path fills the icons, text, colours and margins itself, and loads
 * its icons asynchronously. It can also wire a more-link that opens a URL through the
 * SchemeHandler and then sends click logs.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.bindMessageBox
import com.telvilia.mobile.rds.extension.getTextView
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDimensionSafely
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.IconType
import com.telvilia.mobile.rds.units.MessageBox
import dagger.hilt.android.EntryPointAccessors

class RdsMessageBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Obtained from the Hilt entry point on the application context, because this view is built
     * through its constructor.
     */
    private var schemeHandler: SchemeHandler
    private val messageBox: MessageBox
    private val bottomDivider: Divider
    /**
     * The layout is inflated and attached first, because both findViewById lookups need its
     * children.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.item_rds_message_box_view, this, true)
        schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).schemeHandler
        messageBox = findViewById(R.id.rds_message_box)
        bottomDivider = findViewById(R.id.rds_message_box_bottom_divider)
    }

    /**
     * Called from bindBanner after the reset.
     */
    fun bindMessageBox(data: BannerEntity) {
        messageBox.bindMessageBox(data.messageBox)

        // Forces the start image background to transparent after the RDS binding has run.
        messageBox.setStartImageBgColor(Color.TRANSPARENT)
        // Order matters here. setBottomDivider sets the divider's visibility from dividerVO, and
        // hideDivider can then only force it gone. Swapping the two calls would let a present
        // bottom divider undo the hide flag.
        setBottomDivider(data.dividerVO)
        hideDivider(data.hideMessageboxDivider)

        // The style spaces are in dp and are converted to rounded pixels before being used as
        // margins on the MessageBox.
        data.style?.let { style ->
            (messageBox.layoutParams as LinearLayout.LayoutParams).setMargins(
                context.dpToPxRounded(style.leftSpace),
                context.dpToPxRounded(style.topSpace),
                context.dpToPxRounded(style.rightSpace),
                context.dpToPxRounded(style.bottomSpace)
            )
        }
    }

    /**
     * The exposure log is sent at bind time, before any image has loaded.
     */
    fun bindImageBanner(data: BannerEntity) {
        ComponentLogFacade.sendExposureLogs(data.loggingVO)

        // The load is asynchronous, so the start icon is set only when the bitmap arrives, after
        // the rest of this method has run.
        ImageLoader.requesterFromContext(context)
            .load(data.image?.url)
            .into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap) {
                    messageBox.setStartIcon(BitmapDrawable(resources, bitmap))
                }
            })

        // The icon size comes from the image width alone. The tint is applied only when a tint
        // colour string is given.
        data.image?.let { image ->
            messageBox.setStartIconSize(context.dpToPxRounded(image.width))
            image.tintColor?.let { tintColor ->
                messageBox.setStartIconTintColor(ColorStateList.valueOf(parseColorOrDefault(tintColor)))
            }
        }

        // The text is built from the messageText spans, and the inner text view is made visible
        // explicitly.
        messageBox.text = SpannedUtil.buildSpannableList(context, data.messageText)
        messageBox.getTextView()?.setVisible()

        data.style?.let { style ->
            (messageBox.layoutParams as LinearLayout.LayoutParams).setMargins(
                context.dpToPxRounded(style.leftSpace),
                context.dpToPxRounded(style.topSpace),
                context.dpToPxRounded(style.rightSpace),
                context.dpToPxRounded(style.bottomSpace)
            )

            messageBox.setSolidColor(ColorStateList.valueOf(
                WidgetUtil.parseColor(style.background)))

            // The corner radius is overridden only when a border exists. Otherwise it keeps the
            // value applied by the reset.
            style.border?.let { border ->
                messageBox.cornerRadius = border.radius
            }
        }

        data.moreLink?.let { bindMoreLink(it, data.loggingVO) }

        // This path never calls setBottomDivider, so here the divider's visibility changes only
        // through the hide flag.
        hideDivider(data.hideMessageboxDivider)
    }

    /**
     * The image handling and the link handling are independent. An image without a url still sets
     * the icon type, size and tint. A url without an image still makes the box clickable.
     */
    private fun bindMoreLink(linkUrl: LinkUrlVO, loggingVO: LoggingVO?) {
        linkUrl.image?.let { image ->
            messageBox.setIconType(IconType.ICON)

            image.url?.let { url ->

                ImageLoader.requesterFromContext(context)
                    .load(url)
                    .into { bitmap ->
                        messageBox.setEndIcon(BitmapDrawable(resources, bitmap))
                    }
            }

            messageBox.setEndIconSize(context.dpToPxRounded(image.width))
            image.tintColor?.let { tintColor ->
                messageBox.setEndIconTintColor(ColorStateList.valueOf(parseColorOrDefault(tintColor)))
            }
        }

        // Tapping the whole box and tapping its end button both open the same URL with the same
        // logging.
        linkUrl.url?.let { url ->
            ClickHookDispatcher.setOnClickListener(messageBox) {
                openUrl(url, loggingVO)
            }

            messageBox.setEndButtonListener {
                openUrl(url, loggingVO)
            }
        }
    }

    /**
     * The URL is handed to the scheme handler before the click logs are sent.
     */
    private fun openUrl(url: String, loggingVO: LoggingVO?) {
        schemeHandler.handleUrl(context, url)
        ComponentLogFacade.sendClickLogs(loggingVO)
    }

    /**
     * Never sets VISIBLE, so false leaves the current visibility unchanged.
     */
    private fun hideDivider(hideDivider: Boolean) {
        if (hideDivider) {
            bottomDivider.visibility = GONE
        }
    }

    /**
     * Clears what a previous bind may have left, because the binders set many values only when
     * they are present. Without this, a reused view could keep old icons, listeners, titles or
     * tint.
     */
    private fun resetMessageBox() {
        messageBox.setIconType(null)
        messageBox.setCornerRadius(context.getDimensionSafely(R.dimen.msg_box_corner_radius))

        ClickHookDispatcher.setOnClickListener(messageBox, null)
        messageBox.setEndButtonListener(null)
        messageBox.setStartIcon(null)
        messageBox.setStartIconType(MessageBox.StartIconType.ICON)
        messageBox.setTitle(null)
        messageBox.setText(null)
        messageBox.setStartIconTintColor(null)
    }

    private fun setBottomDivider(dividerVO: DividerVO?) {
        // The divider is visible whenever a bottom entry exists, whatever that entry contains.
        bottomDivider.visibility = if (dividerVO?.bottom != null) VISIBLE else GONE
    }

    fun bindBanner(data: BannerEntity) {
        // The reset must run first, so that neither path inherits the previous banner's listeners,
        // icons or text.
        resetMessageBox()

        if (data.messageBox != null) {
            bindMessageBox(data)
        } else {
            bindImageBanner(data)
        }
    }
}
