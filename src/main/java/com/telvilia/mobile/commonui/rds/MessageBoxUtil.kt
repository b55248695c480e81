/*
 * Binds a MessageBoxVO onto an RDS MessageBox view and wires up its link handling and logging.
 * bindMessageBox is the entry point. It hides the box for missing input, then applies these in
 * order: style, icon type, start icon and text, end button text and icon, font scale, background,
 * click listeners, exposure logs and tint overrides. The box is made visible last. Icons load
 * through ImageLoader listeners that set a drawable, or clear it when the bitmap is null. Clicks
 * go through handleLink or handleLinkWithEventLog, which open the link with the scheme handler and
 * then send the matching click log.
 */
@file:JvmName("MessageBoxUtil")

package com.telvilia.mobile.commonui.rds

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ClickableInfo
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.TextAttributeVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.units.IconType
import com.telvilia.mobile.rds.units.MessageBox

/**
 * Opens the link through the scheme handler fetched from ModuleManager, then sends the LoggingVO
 * click logs. Both steps run even when link or logging is null, and the null is passed straight
 * on.
 */
fun MessageBox.handleLink(link: String?, logging: LoggingVO?) {
    val schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
    schemeHandler.handleUrl(context, link)
    ComponentLogFacade.sendClickLogs(logging)
}

/**
 * Handles the link the same way as handleLink, but logs through a FluentLogger event built from
 * the EventModel, and sends nothing when it is null.
 */
fun MessageBox.handleLinkWithEventLog(link: String?, eventModel: EventModel?) {
    val schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
    schemeHandler.handleUrl(context, link)
    eventModel?.let {
        FluentLogger.createEventBuilder().withEventModel(it).send()
    }
}

/**
 * Click path for the end button when the VO has a plain link: the link plus its LoggingVO,
 * followed by an implicit click log tagged MESSAGE_BOX.
 */
private fun onLinkClick(messageBox: MessageBox, vo: MessageBoxVO, view: View) {
    messageBox.handleLink(vo.link, vo.logging)
    ImplicitLoggingUtil.logImplicitClick(view, arrayOf(), "MESSAGE_BOX")
}

private fun onClickableInfoClick(messageBox: MessageBox, info: ClickableInfo, view: View) {
    messageBox.handleLinkWithEventLog(info.link, info.logging)
    ImplicitLoggingUtil.logImplicitClick(view, arrayOf(), "MESSAGE_BOX")
}

/**
 * Puts texts into textView with the image as an inline drawable span, at the start or, with
 * isEndIcon, at the end. Without a URL the text is set at once. Otherwise it is set only in the
 * download callback, where a null bitmap falls back to text with no icon.
 */
private fun applyTextWithIcon(textView: TextView, imageVO: ImageVO, texts: List<TextAttributeVO>?, isEndIcon: Boolean = false) {
    if (!imageVO.url.isNullOrEmpty()) {
        val loader: ImageOption = ImageLoader.newRequester().load(imageVO.url)
        // Size is converted from dp and requested only when both dimensions are positive;
        // otherwise no size is requested.
        if (imageVO.width > 0 && imageVO.height > 0) {
            val width = Dp.viewToPixels(textView, imageVO.width)
            val height = Dp.viewToPixels(textView, imageVO.height)
            loader.size(width, height)
        }
        loader.asBitmap().into(object : ImageDownLoadBitmapListener {
            override fun onDownloadCompleted(bitmap: Bitmap?) {
                val spanText: SpannableString? = if (bitmap != null) {
                    val drawable = BitmapDrawable(textView.context.resources, bitmap)
                    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                    // alpha is a 0..1 fraction; anything outside (0, 1] means fully opaque
                    if (imageVO.alpha <= 1 && imageVO.alpha > 0) {
                        // Example: alpha 0.5 gives (0.5 * 255).toInt() = 127.
                        drawable.alpha = (imageVO.alpha * 255).toInt()
                    } else {
                        drawable.alpha = 255
                    }
                    if (isEndIcon) {
                        SpannedUtil.buildWithDrawables(textView.context, texts, null, drawable)
                    } else {
                        SpannedUtil.buildWithDrawables(textView.context, texts, drawable, null)
                    }
                } else {
                    SpannedUtil.buildSpannableList(textView.context, texts)
                }
                textView.text = spanText
            }
        })
    } else {
        textView.text = SpannedUtil.buildSpannableList(textView.context, texts)
    }
}

@JvmOverloads
fun bindMessageBox(messageBox: MessageBox?, vo: MessageBoxVO?, setEndButtonListener: Boolean = true) {
    // A null messageBox just returns. Otherwise the box is hidden when the VO is null or has
    // neither text nor bullet list text. A VO with only bulletListText still goes on to bind.
    if (messageBox == null || vo == null || (vo.text.isTextEmpty() && vo.bulletListText.isNullOrEmpty())) {
        messageBox?.visibility = View.GONE
        return
    }

    vo.rdsComponent?.let {
        messageBox.applyStyle(it.toMessageBoxStyle())
    }

    // iconType is a string name. The special value TEXT_BUTTON_NO_ARROW maps to TEXT_BUTTON with
    // the end button's icon removed, any other value must match an IconType name, and null clears
    // the type.
    val iconType = vo.iconType
    if (iconType != null) {
        try {
            if ("TEXT_BUTTON_NO_ARROW" == iconType) {
                // text button without the trailing arrow icon
                messageBox.iconType = IconType.TEXT_BUTTON
                (messageBox.endButton as? TextButton)?.setEndIcon(null)
            } else {
                messageBox.iconType = IconType.valueOf(iconType)
            }
        } catch (e: Exception) {
            // An unknown name makes valueOf throw; the error is reported and the box keeps its
            // previous iconType.
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(e)
        }
    } else {
        messageBox.iconType = null
    }

    val startIcon: ImageVO? = vo.startIcon
    if (!startIcon?.url.isNullOrEmpty()) {
        if (startIcon != null) {
            // Any startIconType other than SPANNABLE, null included, shows the icon in the box's
            // own start icon slot with the given dp size and optional tint.
            if (vo.startIconType != "SPANNABLE") {
                messageBox.setStartIconSize(Dp.toPixels(startIcon.width, messageBox.context), Dp.toPixels(startIcon.height, messageBox.context))
                ImageLoader.newRequester()
                    .load(startIcon.url)
                    .into(object : ImageDownLoadBitmapListener {
                        override fun onDownloadCompleted(bitmap: Bitmap?) {
                            if (bitmap == null) {
                                messageBox.setStartIcon(null)
                                return
                            }
                            val drawable = BitmapDrawable(messageBox.context?.resources, bitmap)
                            messageBox.setStartIcon(drawable)
                        }
                    })
                messageBox.setText(SpannedUtil.buildSpannableList(messageBox.context, vo.text))
                if (StringUtil.isNotEmpty(startIcon.tintColor)) {
                    messageBox.setStartIconTintColor(
                        ColorStateList.valueOf(parseColorOrDefault(StringUtil.checkEmpty(startIcon.tintColor))),
                    )
                }
            } else {
                // icon is embedded as a span into the content text
                applyTextWithIcon(messageBox.contentView, startIcon, vo.text)
            }
        }
    } else {
        // No start icon URL: clear any icon left from an earlier bind and set the text plainly.
        messageBox.setStartIcon(null)
        messageBox.setText(SpannedUtil.buildSpannableList(messageBox.context, vo.text))
    }

    val endButtonImage = vo.endIcon
    if (endButtonImage != null) {
        // Button text comes from endIcon.textAttr whenever endIcon exists, even without an image
        // URL.
        messageBox.setButtonText(SpannedUtil.buildSpannableList(messageBox.context, endButtonImage.textAttr))
    }

    if (!endButtonImage?.url.isNullOrEmpty()) {
        // An explicit iconType from the VO is kept; only a box with none is switched to ICON when
        // an end image is given.
        if (messageBox.iconType == null) {
            messageBox.iconType = IconType.ICON
        }
        if (endButtonImage != null) {
            ImageLoader.newRequester()
                .load(endButtonImage.url)
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            messageBox.setEndIcon(null)
                            return
                        }
                        val drawable = BitmapDrawable(messageBox.context?.resources, bitmap)
                        messageBox.setEndIcon(drawable)
                    }
                })
            if (StringUtil.isNotEmpty(endButtonImage.tintColor)) {
                messageBox.setEndIconTintColor(
                    ColorStateList.valueOf(parseColorOrDefault(StringUtil.checkEmpty(endButtonImage.tintColor))),
                )
            }
        }
    } else {
        messageBox.setEndIcon(null)
    }

    val rdsABTestProvider = RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider
    // Font scaling only reaches the end button when it is a ContainerButton or TextButton; other
    // button types are left alone.
    if (rdsABTestProvider.shouldApplyFontScale(messageBox.context)) {
        when (val endButton = messageBox.endButton) {
            is ContainerButton -> endButton.setFontScale(true)
            is TextButton -> endButton.setFontScale(true)
        }
    }

    if (!vo.backgroundColor.isNullOrEmpty()) {
        // The color string is trimmed before parsing; a null or empty color leaves the background
        // unchanged.
        messageBox.setSolidColor(
            ColorStateList.valueOf(
                parseColorOrDefault(vo.backgroundColor!!.trim()),
            ),
        )
    }
    // With setEndButtonListener false this branch sets nothing, but the clickableInfo branch below
    // ignores that flag and still sets a listener.
    if (!vo.link.isNullOrEmpty() && setEndButtonListener) {
        messageBox.setEndButtonListener { onLinkClick(messageBox, vo, it) }
    }

    vo.clickableInfo?.let { info ->
        messageBox.setEndButtonListener { onClickableInfoClick(messageBox, info, it) }
    }

    // Exposure logs go out on every bind call, before the tint overrides below.
    ComponentLogFacade.sendExposureLogs(vo.logging)

    // These VO-level tints run after the per-icon tintColor values above, so when both are given
    // these are the last ones applied.
    vo.startIconTintColor?.let { colorStr ->
        messageBox.setStartIconTintColor(ColorStateList.valueOf(parseColorOrDefault(colorStr)))
    }
    vo.endIconTintColor?.let { colorStr ->
        messageBox.setEndIconTintColor(ColorStateList.valueOf(parseColorOrDefault(colorStr)))
    }

    if (vo.hideStartIcon == true) {
        messageBox.setStartIcon(null)
    }

    messageBox.visibility = View.VISIBLE
}
