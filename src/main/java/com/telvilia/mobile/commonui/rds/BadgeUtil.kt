/*
 * Binds a BadgeVO onto a TextBadge and hides the badge when there is nothing to show. The text is
 * built as spans and a left icon is downloaded asynchronously. A click opens the link through the
 * scheme handler and then sends click logs, and alignment, divider padding and background color
 * come from the VO. The icon and click steps clear what an earlier bind set, so a rebind keeps no
 * icon or listener from a previous VO.
 */
package com.telvilia.mobile.commonui.rds

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.TextBadge
import dagger.hilt.android.EntryPointAccessors

object BadgeUtil {

    /**
     * True only when text, icon URL and icon text attributes are all null or empty, so an icon
     * text attribute alone still counts as content.
     */
    private fun hasNoContent(vo: BadgeVO): Boolean = vo.text.isNullOrEmpty() && vo.leftIcon?.url.isNullOrEmpty() && vo.leftIcon?.textAttr.isNullOrEmpty()

    @JvmStatic
    fun bind(
        badge: TextBadge?,
        vo: BadgeVO?
    ) {
        if (badge != null && vo != null && !hasNoContent(vo)) {
            badge.text = SpannedUtil.buildSpannableList(badge.context, vo.text)
            loadLeftIcon(badge, vo)
            setLinkClick(badge, vo)
            applyStyle(badge, vo)

            // A null backgroundColor leaves the badge's current background untouched, and a
            // present one is trimmed before parsing.
            vo.backgroundColor?.let {
                badge.setBackgroundColor(it.trim().parseColorOrDefault())
            }

            badge.visibility = View.VISIBLE
        } else {
            // A null badge is ignored; otherwise it is hidden.
            badge?.visibility = View.GONE
        }
    }

    private fun loadLeftIcon(
        badge: TextBadge,
        vo: BadgeVO
    ) {
        val leftIcon = vo.leftIcon

        // A missing or empty URL clears any earlier icon and skips the download, and leftIcon is
        // non-null past this check.
        if (leftIcon?.url.isNullOrEmpty()) {
            badge.startIcon = null
            return
        }

        ImageLoader.newRequester()
            .load(leftIcon.url)
            .apply {
                // Request size is set only when both width and height are positive.
                if (leftIcon.width > 0 && leftIcon.height > 0) {
                    size(Dp.toPixels(leftIcon.width, badge.context), Dp.toPixels(leftIcon.height, badge.context))
                }
            }
            .into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    // A null bitmap from the download clears the icon.
                    if (bitmap == null) {
                        badge.startIcon = null
                        return
                    }

                    val drawable: Drawable = BitmapDrawable(badge.resources, bitmap)
                    // Tint is applied only when tintColor is present.
                    leftIcon.tintColor?.run {
                        DrawableCompat.setTint(drawable, WidgetUtil.parseColor(this))
                    }

                    // With positive dimensions the drawable gets explicit bounds and is set as the
                    // left compound drawable, and otherwise it goes through startIcon.
                    if (leftIcon.width > 0 && leftIcon.height > 0) {
                        drawable.setBounds(0, 0, Dp.toPixels(leftIcon.width, badge.context), Dp.toPixels(leftIcon.height, badge.context))
                        badge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    } else {
                        badge.startIcon = drawable
                    }
                }
            })
    }

    private fun setLinkClick(
        badge: TextBadge,
        vo: BadgeVO
    ) {
        // A null link removes any click listener left from an earlier bind.
        vo.link?.also { link -> ClickHookDispatcher.setOnClickListener(badge) { v -> handleLinkClick(badge, link, vo, v) } } ?: ClickHookDispatcher.setOnClickListener(badge, null)
    }

    private fun handleLinkClick(
        badge: TextBadge,
        link: String,
        vo: BadgeVO,
        v: View
    ) {
        // The scheme handler is looked up from the application entry point on every click, and the
        // URL is handled before the click logs are sent.
        EntryPointAccessors.fromApplication(badge.context, CommonModuleEntryPoint::class.java).schemeHandler.handleUrl(badge.context, link)
        ComponentLogFacade.sendClickLogs(vo.logging)
    }

    private fun applyStyle(
        badge: TextBadge,
        vo: BadgeVO
    ) {
        // Without a style nothing changes; "BOTTOM" gives bottom gravity and any other align value
        // centers vertically.
        vo.style?.let { style ->
            badge.gravity = when (style.align) {
                "BOTTOM" -> Gravity.BOTTOM
                else -> Gravity.CENTER_VERTICAL
            }

            // A zero divider width leaves the current compound drawable padding.
            if (style.dividerWidth != 0) {
                badge.compoundDrawablePadding = Dp.viewToPixels(badge, style.dividerWidth)
            }
        }
    }
}
