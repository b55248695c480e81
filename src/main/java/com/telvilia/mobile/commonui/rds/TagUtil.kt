/*
 * Binds badge and image data objects onto Tag views, placing an icon either inline in the text or
 * as the tag's start icon. bindBadge and bindImage each hide the tag when there is nothing to
 * show. Otherwise they set font scaling, icon and text, plus style, click handling and colors in
 * bindBadge, and then make the tag visible. Remote icons are fetched through ImageLoader, and the
 * download callbacks write tag.text or tag.startIcon themselves, so what the tag shows depends on
 * when those callbacks run. Font-scaled tags go through buildIconTextSpan, which puts the icon on
 * a leading space and indents wrapped lines past it.
 */
package com.telvilia.mobile.commonui.rds

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.unit.CenterImageSpan
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

import dagger.hilt.android.EntryPointAccessors

object TagUtil {
    /**
     * A null image counts as empty; a non-null one is empty only when both its url and its text
     * attributes are empty, so text alone is enough to keep it.
     */
    private fun isImageEmpty(imageOrNull: ImageVO?): Boolean {
        return imageOrNull?.let {
            TextUtils.isEmpty(it.url)
                    && it.textAttr.isNullOrEmpty()
        }
            ?: true
    }

    @JvmStatic
    fun bindBadge(tag: Tag?, badge: BadgeVO?) {
        var iconWidth: Int
        var iconGap: Int
        // The badge is shown if it has text or a non-empty left icon; a null tag skips everything,
        // and a null badge or one with neither hides the tag.
        if (tag != null && badge != null && (!badge.text.isNullOrEmpty() || !isImageEmpty(badge.leftIcon))) {
            tag.fontScale = badge.isFontScale
            val style: Tag.Style? = RdsStyleUtil.toTagStyle(badge.rdsComponent)
            var iconDrawable: Drawable? = null

            // Default icon metrics for normal sizes, in the units returned by dpToPxRounded; the
            // download callback below captures these values.
            iconGap = dpToPxRounded(tag.context, 4)
            iconWidth = dpToPxRounded(tag.context, 12)

            // Any style whose enum name contains XSMALL gets a tighter gap and a smaller icon, for
            // example a 2dp gap and a 10dp icon instead of 4dp and 12dp.
            if (style?.name?.contains("XSMALL") == true) {
                iconGap = dpToPxRounded(tag.context, 2)
                iconWidth = dpToPxRounded(tag.context, 10)
            }

            // BASE_SMALL is not applied here, and a null style leaves the tag's style as it is.
            // Every other result is passed to applyStyle.
            if (style != Tag.Style.BASE_SMALL) {
                style?.let { tag.applyStyle(it) }
            }
            // Only a left icon with a non-empty url triggers a download; an icon given only as
            // text attributes loads nothing here.
            badge.leftIcon?.let {
                if (!TextUtils.isEmpty(it.url)) {
                    ImageLoader.newRequester()
                        .load(it.url)
                        .into(object : ImageDownLoadBitmapListener {
                            override fun onDownloadCompleted(bitmap: Bitmap?) {
                                bitmap?.also {
                                    // The callback reads isFontScale when it runs, and picks
                                    // between an inline icon span and the tag's start icon.
                                    if (tag.isFontScale) {
                                        iconDrawable = BitmapDrawable(tag.context?.resources, it)
                                        iconDrawable?.let { iconDrawable ->
                                            if (iconDrawable is BitmapDrawable) {
                                                // The bitmap is forced into a square of iconWidth,
                                                // whatever its own size, so the span matches the
                                                // leading margin that buildIconTextSpan computes.
                                                iconDrawable.setBounds(0, 0, iconWidth, iconWidth)
                                                tag.text =
                                                    buildIconTextSpan(
                                                        tag.context,
                                                        iconDrawable,
                                                        badge.text,
                                                        iconGap,
                                                        iconWidth,
                                                        true
                                                    )
                                            }
                                        }
                                    } else {
                                        // Without font scaling the bitmap becomes the start icon
                                        // at its own size, and the text set below stays plain.
                                        tag.startIcon = BitmapDrawable(tag.context?.resources, it)
                                    }
                                }

                            }
                        })
                }
            }
            // iconDrawable is assigned only inside the download callback, so it is non-null here
            // only if that callback has already run by this point.
            val isFontScale = tag.isFontScale
            val bitmapDrawable: BitmapDrawable? = iconDrawable as? BitmapDrawable

            if (isFontScale && bitmapDrawable != null) {
                tag.text = buildIconTextSpan(tag.context, bitmapDrawable, badge.text, iconGap, iconWidth, true)
            } else {
                // If the callback runs after this line, its own assignment of tag.text replaces
                // this plain text with the icon span.
                tag.text = SpannedUtil.buildSpannableList(tag.context, badge.text)
            }
            badge.link?.also {
                if (!TextUtils.isEmpty(it)) {
                    // The click listener is attached only for a non-empty link; an empty or null
                    // link leaves any existing listener on the tag as it was.
                    ClickHookDispatcher.setOnClickListener(tag) { view ->
                        handleBadgeClick(
                            tag,
                            badge,
                            view
                        )
                    }
                }
            }
            badge.borderColor?.also {
                if (!TextUtils.isEmpty(it)) {
                    try {
                        // The string is trimmed before parsing, so " #FF0000 " is accepted;
                        // anything Color.parseColor rejects is caught below.
                        tag.borderColor = ColorStateList.valueOf(
                            Color.parseColor(
                                it.trim()
                            )
                        )
                    } catch (e: Exception) {
                        // A color that fails to parse is only logged, and the tag keeps its
                        // previous border color.
                        L.d("TagUtil", e)
                    }
                }
            }
            // Same handling as the border color, applied to the fill; a bad value leaves the
            // previous fill in place.
            badge.backgroundColor?.also {
                if (!TextUtils.isEmpty(it)) {
                    try {
                        tag.solidColor = ColorStateList.valueOf(
                            Color.parseColor(
                                it.trim()
                            )
                        )
                    } catch (e: Exception) {
                        L.d("TagUtil", e)
                    }
                }
            }
            tag.visibility = View.VISIBLE
        } else {
            // A null tag makes this a no-op through the safe call.
            tag?.visibility = View.GONE
        }
    }

    @JvmStatic
    fun bindImage(tag: Tag?, image: ImageVO?) {
        // Unlike isImageEmpty, this check reads iconUrl rather than url, and the tag is hidden
        // only when both the icon url and the text attributes are empty.
        if (tag == null || image == null || TextUtils.isEmpty(image.iconUrl) && image.textAttr.isNullOrEmpty()) {
            tag?.visibility = View.GONE
            return
        }

        // The current isFontScale is read before fontScale is assigned; if it is true, the value
        // comes from the home or PLP font-scale settings, and otherwise from the image.
        tag.fontScale = if (tag.isFontScale) {
            FontScaleInfoProvider.applyFontScaleForHome(tag.context) || FontScaleInfoProvider.applyFontScaleForPlp(tag.context)
        } else {
            image.fontScale
        }

        // isFontScale is read again here, after the assignment above, and selects inline-span
        // rendering over the start-icon path.
        if (tag.isFontScale) {
            var iconDrawable: Drawable? = null

            var iconWidth: Int = dpToPxRounded(tag.context, 12)

            // Known types map to bundled drawables, while any other type returns null and may
            // start a download whose callback sets the text itself.
            val resType: Drawable? =
                when (image.type) {
                    "REWARD_CASH" -> {
                        getDrawableSafely(tag.context, R.drawable.common_bg_iconbtn_cash)
                    }
                    "CCID" -> {
                        ContextCompat.getDrawable(tag.context, R.drawable.common_bg_iconbtn_ccid)
                    }
                    "COUPON" -> {
                        // The coupon drawable is tinted light blue here; the non-font-scale branch
                        // tints the start icon instead.
                        getDrawableSafely(tag.context, R.drawable.common_bg_iconbtn_coupon)?.apply {
                            setTint(
                                getColorSafely(
                                    tag.context,
                                    com.telvilia.mobile.rds.elements.R.color.rds_lightblue_600
                                )
                            )
                        }
                    }
                    else -> {
                        if (!TextUtils.isEmpty(image.iconUrl)) {
                            ImageLoader.newRequester().load(image.iconUrl)
                                .into(object : ImageDownLoadBitmapListener {
                                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                                        bitmap?.also {
                                            iconDrawable = BitmapDrawable(tag.context?.resources, it)
                                            iconDrawable?.apply {
                                                if (this is BitmapDrawable) {

                                                    // The downloaded bitmap is drawn as an iconWidth
                                                    // square, and its callback always builds the span
                                                    // with server-driven text kept as spans, whatever
                                                    // image.isServerDriven says.
                                                    this.setBounds(0, 0, iconWidth, iconWidth)

                                                    tag.text =
                                                        buildIconTextSpan(
                                                            tag.context,
                                                            this,
                                                            image.textAttr,
                                                            dpToPxRounded(tag.context, 4),
                                                            iconWidth,
                                                            true
                                                        )
                                                }
                                            }
                                        }
                                    }
                                })
                        }
                        // The else branch yields no bundled drawable, so the text below falls back
                        // to iconDrawable or plain text.
                        null
                    }
                }

            // With empty text attributes the text is left untouched here, even when a bundled icon
            // was resolved.
            if (!image.textAttr.isNullOrEmpty()) {
                // Bundled drawables are drawn at their intrinsic size.
                tag.text = if (resType != null) {
                    (resType as Drawable).setBounds(
                        0,
                        0,
                        (resType as Drawable).intrinsicWidth,
                        (resType as Drawable).intrinsicHeight
                    )
                    // Passing 0 as the icon width makes buildIconTextSpan use the drawable's
                    // intrinsic width for the wrap indent.
                    buildIconTextSpan(
                        tag.context,
                        resType,
                        image.textAttr,
                        dpToPxRounded(tag.context, 4),
                        0,
                        image.isServerDriven
                    )
                } else if (iconDrawable != null) {
                    // Reached only when the download callback ran before this point, because
                    // iconDrawable is set nowhere else.
                    buildIconTextSpan(
                        tag.context,
                        iconDrawable as Drawable,
                        image.textAttr,
                        dpToPxRounded(tag.context, 4),
                        iconWidth,
                        image.isServerDriven
                    )
                } else {
                    // Server-driven text keeps its spans, while other text is flattened to a plain
                    // String, dropping any styling.
                    if (image.isServerDriven) SpannedUtil.buildSpannableList(tag.context, image.textAttr) else SpannedUtil.buildSpannableList(tag.context, image.textAttr).toString()
                }
            }
        } else {
            when (image.type) {
                "REWARD_CASH" -> {
                    tag.startIcon = getDrawableSafely(
                        tag.context,
                        R.drawable.common_bg_iconbtn_cash
                    )
                }
                "CCID" -> {
                    tag.startIcon = getDrawableSafely(
                        tag.context,
                        R.drawable.common_bg_iconbtn_ccid
                    )
                }
                "COUPON" -> {
                    tag.startIcon = getDrawableSafely(
                        tag.context,
                        R.drawable.common_bg_iconbtn_coupon
                    )
                    // The tint is applied only for COUPON; REWARD_CASH and CCID keep the
                    // drawable's own colors.
                    tag.setStartIconTintColor(getColorSafely(
                        tag.context,
                        com.telvilia.mobile.rds.elements.R.color.rds_lightblue_600
                    ))
                }
                else -> {
                    // For any other type a non-empty icon url is downloaded and set as the start
                    // icon when the callback fires; an empty url leaves the start icon unchanged.
                    if (!TextUtils.isEmpty(image.iconUrl)) {
                        ImageLoader.newRequester()
                            .load(image.iconUrl)
                            .into(object : ImageDownLoadBitmapListener {
                                override fun onDownloadCompleted(bitmap: Bitmap?) {
                                    // The bitmap is wrapped without checking it for null, unlike
                                    // the other callbacks in this file.
                                    tag.startIcon = BitmapDrawable(tag.context?.resources, bitmap)
                                }
                            })
                    }
                }
            }

            // Same spans-or-String choice as in the font-scale branch, but no icon is added to the
            // text.
            if (!image.textAttr.isNullOrEmpty()) {
                tag.text = if (image.isServerDriven) SpannedUtil.buildSpannableList(tag.context, image.textAttr) else SpannedUtil.buildSpannableList(tag.context, image.textAttr).toString()
            }
        }

        // Reached for every image that passed the emptiness check, even if no text was set and the
        // icon is still downloading.
        tag.visibility = View.VISIBLE
    }

    /**
     * Resolves the scheme handler through the Hilt entry point on each click, opens the badge
     * link, and then sends the badge's click logs.
     */
    private fun handleBadgeClick(tag: Tag, vo: BadgeVO, view: View) {
        EntryPointAccessors.fromApplication(tag.context, CommonModuleEntryPoint::class.java).schemeHandler.handleUrl(
            tag.context, vo.link
        )
        ComponentLogFacade.sendClickLogs(vo.logging)
    }

    private fun buildIconTextSpan(
        context: Context,
        drawable: Drawable,
        textList: List<TextAttributeVO>?,
        iconGap: Int,
        iconWidth: Int,
        isServerDrivenLocalization: Boolean
    ): SpannableString {
        // The icon span is given the gap, so the space between icon and text comes from the span
        // itself and is also added to the wrap indent.
        val w: CenterImageSpan = CenterImageSpan(context, drawable, iconGap)

        // 서버 주도 로컬라이제이션이면 스팬을 유지하고, 아니면 문자열로 변환합니다
        val res =
            if (isServerDrivenLocalization) {
                SpannedUtil.buildSpannableList(context, textList)
            } else {
                SpannedUtil.buildSpannableList(context, textList).toString()
            }


        // 맨 앞의 공백 한 글자에 아이콘 스팬을 붙이고, 나머지 줄은 아이콘 폭만큼 들여씁니다
        val sb = SpannableStringBuilder(" ")
        // The icon replaces the single leading space, so the text starts at index 1.
        sb.append(res)
        val ss: SpannableString = SpannableString(sb)
        // EXCLUSIVE_EXCLUSIVE keeps the icon to that one character, even if text is later inserted
        // at either edge.
        ss.setSpan(w, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The first line has no indent, since the icon already fills its start; later lines start
        // after icon plus gap, for example 36 + 12 = 48 px.
        ss.setSpan(
            LeadingMarginSpan.Standard(
                0,
                (if (iconWidth == 0) drawable.intrinsicWidth else iconWidth) + iconGap,
            ),
            0,
            ss.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        return ss
    }
}
