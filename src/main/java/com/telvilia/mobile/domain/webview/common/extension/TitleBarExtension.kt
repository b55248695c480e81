/*
 * Loads remote images into a title bar: a logo into its existing logo view, and a left icon that
 * takes the back button's place. Both functions turn a non-positive width or height into a 20 dp
 * default, start an asynchronous ImageLoader request, and return whether that request was started,
 * not whether it succeeded. The left-icon path sets the main title's start padding before loading,
 * then resets it in the success or failure callback.
 */
package com.telvilia.mobile.domain.webview.common.extension

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.webview.common.R
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

fun BaseTitleBar?.loadLogoImage(imageUrl: String?, width: Int, height: Int): Boolean {
    // Returns false without loading when the receiver or its logo view is null.
    if (this == null || imageLogo == null) return false
    // Sizes are given in dp: for example, a width of 0 becomes DEFAULT_ICON_SIZE (20 dp) converted
    // to pixels.
    val safeWidth = if (width > 0) {
        width.dpToPixels(context)
    } else {
        DEFAULT_ICON_SIZE.dpToPixels(context)
    }
    val safeHeight = if (height > 0) {
        height.dpToPixels(context)
    } else {
        DEFAULT_ICON_SIZE.dpToPixels(context)
    }
    ImageLoader.requesterFromContext(context)
        .load(imageUrl)
        .failedListener {
            true
        }
        .size(safeWidth, safeHeight)
        .into(imageLogo) { isFirstResource, _ ->
            imageLogo.setVisible()
        }
    // The logo is shown as soon as the request starts, before the image arrives.
    imageLogo.setVisible()
    return true
}

fun BaseTitleBar?.loadLeftIcon(imageUrl: String?, width: Int, height: Int, leftMargin: Int): Boolean {
    if (this == null) return false
    val existingImageView = findViewById<View>(R.id.title_bar_left_icon) as? ImageView
    // A null or empty URL hides any earlier icon and returns false, leaving the back button and
    // padding untouched.
    if (imageUrl.isNullOrEmpty()) {
        // URL이 없으면 아이콘 숨김
        existingImageView?.setGone()
        return false
    }
    // 뒤로가기 버튼 숨김
    buttonBack?.setGone()
    // 텍스트 시작 위치 조정
    textMainTitle?.setPadding(
        (if (leftMargin > 0) leftMargin else DEFAULT_ICON_LEFT_MARGIN).dpToPixels(context),
        textMainTitle.paddingTop,
        textMainTitle.paddingRight,
        textMainTitle.paddingBottom
    )
    // A positive width is passed to the loader as given, while the 20 dp fallback is converted to
    // pixels.
    val safeWidth = if (width > 0) {
        width
    } else {
        DEFAULT_ICON_SIZE.dpToPixels(context)
    }
    val safeHeight = if (height > 0) {
        height
    } else {
        DEFAULT_ICON_SIZE.dpToPixels(context)
    }
    // 뷰 생성 또는 재사용
    val iconImageView = existingImageView ?: ImageView(context).apply {
        // This returns false from loadLeftIcon itself, after the back button has already been
        // hidden and the title padding changed.
        val containerView = buttonBack?.parent as? android.widget.RelativeLayout ?: return false
        scaleType = ImageView.ScaleType.CENTER
        val iconLayoutParams = android.widget.RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(android.widget.RelativeLayout.CENTER_VERTICAL)
            marginStart = context.getDimensionPixelSizeSafely(
                R.dimen.dc_navigationbar_icon_margin_end,
                DEFAULT_ICON_TITLE_OFFSET.dpToPixels(context)
            )
        }
        containerView.addView(this, iconLayoutParams)
    }
    ImageLoader.requesterFromContext(context)
        .load(imageUrl)
        .failedListener {
            // 실패 시 아이콘 숨김
            iconImageView.setGone()
            // On failure the title's start padding becomes 16 dp and its other sides 0.
            textMainTitle?.setPadding(DEFAULT_TITLE_LEFT_MARGIN.dpToPixels(context), 0, 0, 0)
            true
        }
        .size(safeWidth, safeHeight)
        .into(iconImageView) { isFirstResource, _ ->
            // 로드 성공 시 패딩 초기화
            textMainTitle?.setPadding(0, 0, 0, 0)
        }
    return true
}

/**
 * Defaults in dp, converted to pixels where they are used.
 */
const val DEFAULT_ICON_SIZE = 20
const val DEFAULT_ICON_LEFT_MARGIN = 6
const val DEFAULT_TITLE_LEFT_MARGIN = 16
const val DEFAULT_ICON_TITLE_OFFSET = 6
