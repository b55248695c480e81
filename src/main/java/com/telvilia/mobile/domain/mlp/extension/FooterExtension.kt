/*
 * Builds the footer view shown under a header from a HeaderVO. The view type string picks an
 * image, a text button or a container button, and each one takes its label, icons and click action
 * from the header and its more-link. layoutFooterView wraps that choice, adding FrameLayout
 * margins from the header style and setting visibility and enabled state from the display status.
 * All three builders share resolveAction, so the header's own action wins and the more-link URL is
 * only a fallback.
 */
package com.telvilia.mobile.domain.mlp.extension

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.ContainerButtonUtil
import com.telvilia.mobile.commonui.rds.ContainerButtonUtil.loadEndIcon
import com.telvilia.mobile.commonui.rds.ContainerButtonUtil.loadStartIcon
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.TextButtonUtil.bindTextButton
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Creates the footer view for this header based on [HeaderVO.viewType].
 *
 * - `"RDS_IMAGE"`: builds an [ImageView] via [createImageView].
 * - `"RDS_TEXT"`: builds a [TextButton] via [createTextButton].
 * - Otherwise: builds a container button via [createContainerButton] using [HeaderVO.rdsComponent].
 */
fun HeaderVO.createFooterView(context: Context, listener: OnClickListener?): View {
    // The match is exact and case-sensitive, so any other or null viewType, such as "rds_image",
    // falls through to the container button.
    return if (viewType == "RDS_IMAGE") {
        createImageView(context, this, listener)
    } else if (viewType == "RDS_TEXT") {
        createTextButton(context, this, listener)
    } else {
        createContainerButton(context, this, listener)
    }
}

/**
 * Creates the footer view, applies margins from the header style and
 * sets visibility / enabled state from the display status.
 */
fun HeaderVO.layoutFooterView(context: Context, listener: OnClickListener?): View {
    val footerView = createFooterView(context, listener)
    // Width always fills the parent and height wraps the content; only the margins depend on the
    // style.
    val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    // Each space is in dp and is converted to pixels for the context's density, so 16 dp on a
    // 2.0-density screen gives 32 px.
    style?.apply {
        layoutParams.setMargins(
            leftSpace.dpToPixels(context),
            topSpace.dpToPixels(context),
            rightSpace.dpToPixels(context),
            bottomSpace.dpToPixels(context)
        )
    } ?: run {
        // With no style the margins are set to zero explicitly rather than left at their defaults.
        layoutParams.setMargins(0, 0, 0, 0)
    }

    footerView.layoutParams = layoutParams

    // Only HIDDEN removes the view. DISABLED keeps it visible but not enabled, and every other
    // status, including null, makes it visible, enabled and clickable.
    when (displayStatus) {
        HeaderVO.DisplayStatusType.HIDDEN -> footerView.setGone()
        HeaderVO.DisplayStatusType.DISABLED -> {
            footerView.setVisible()
            footerView.isEnabled = false
        }
        else -> {
            footerView.setVisible()
            footerView.isEnabled = true
            footerView.isClickable = true
        }
    }

    return footerView
}

private fun createContainerButton(
    context: Context,
    vo: HeaderVO,
    listener: OnClickListener?,
): View {
    val containerButton = ContainerButtonUtil.createButton(context, vo.rdsComponent).apply {
        // A styled title takes precedence over the plain title; if both are absent the text
        // becomes null.
        val styledTitle = vo.moreLink?.styledTitle
        if (styledTitle != null) {
            text = SpannedUtil.fromTextAttribute(context, styledTitle)
        } else {
            text = vo.moreLink?.title
        }

        // The start and end icons are loaded independently, so a missing URL skips only that icon.
        vo.moreLink?.iconUrl?.let { iconUrl ->
            loadStartIcon(iconUrl)
        }
        vo.moreLink?.image?.url?.let { imageUrl ->
            loadEndIcon(imageUrl)
        }

        // A ripple drawable in the foreground gives touch feedback without replacing the button's
        // background.
        foreground = ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg)
    }

    // The action passed here is null when the header has no action and the more-link has no URL.
    containerButton.bindClickAction(
        actionVO = vo.resolveAction(),
        clickListener = listener,
        rdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    )

    return containerButton
}

private fun createImageView(context: Context, vo: HeaderVO, listener: OnClickListener?): View {
    return ImageView(context).apply {
        // An absent or empty tint clears any colour filter, so the image keeps its own colours.
        vo.moreLink?.image?.tintColor?.nullIfEmpty()?.let {
            setColorFilter(WidgetUtil.parseColor(it))
        } ?: let {
            clearColorFilter()
        }

        bindImage(vo.moreLink?.image)

        // If no action resolves, no click listener is set and taps on the image do nothing.
        vo.resolveAction()?.let { action ->
            ClickHookDispatcher.setOnClickListener(this) { view ->
                listener?.onClick(view, action)
            }
        }
    }
}

private fun createTextButton(context: Context, vo: HeaderVO, listener: OnClickListener?): View {
    return TextButton(context).apply {

        // The icons here come from the header's own iconUrl and image, whereas the container
        // button takes them from the more-link.
        val textButtonVO = TextButtonVO().apply {
            vo.rdsComponent?.let {
                component = ComponentVO(
                    type = it.type,
                    size = it.size,
                    color = it.color,
                )
            }
            // This single space is replaced by the more-link title after binding.
            text = " "
            startImage =
                ImageVO(
                    url = vo.iconUrl,
                    alpha = 1.0f,
                )
            endImage =
                ImageVO(
                    url = vo.image?.url,
                    alpha = 1.0f,
                )
            action = vo.resolveAction()
        }
        bindTextButton(
            textButtonVO,
            onClickListener = listener,
        )

        // The title is set after bindTextButton so that binding does not overwrite it with the
        // placeholder.
        val styledTitle = vo.moreLink?.styledTitle
        if (styledTitle != null) {
            text = SpannedUtil.fromTextAttribute(context, styledTitle)
        } else {
            text = vo.moreLink?.title
        }

        foreground = ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg)
    }
}

/** Uses the header's own action, or falls back to a scheme action built from the more-link URL. */
private fun HeaderVO.resolveAction(): ActionVO? {
    // Returns null only when the header has no action and the more-link or its URL is missing.
    return action
        ?: moreLink?.url?.let { url ->
            CoupangSchemeActionVO("COUPANG_SCHEME", CoupangSchemeVO(url = url))
        }
}
