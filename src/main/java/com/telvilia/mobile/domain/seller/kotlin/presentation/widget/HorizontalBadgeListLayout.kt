/*
 * Shows a row of badges, each drawn as either an image or a text view inside the inflated
 * badgeListLayout. setData hides the whole view for an empty list; otherwise renderBadges rebuilds
 * the children, unless the list has the same content as the last one rendered. A badge with a
 * non-blank requestUri opens that URI through the injected schemeHandler when tapped. Other badges
 * get the listener stored by setOnClickListener, which is applied only while views are built. That
 * listener must therefore be set before setData, because a later setData with equal content skips
 * the rebuild.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.seller.databinding.HorizontalBadgeListLayoutBinding
import com.telvilia.mobile.domain.seller.kotlin.model.dto.BadgeVO
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HorizontalBadgeListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Hilt_HorizontalBadgeListLayout(context, attrs, defStyle) {

    /**
     * Inflated and attached to this view as the property is initialized, so badgeListLayout exists
     * before any setData call.
     */
    private val binding = HorizontalBadgeListLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var schemeHandler: SchemeHandler

    /**
     * The last list that was rendered, or null before the first render; it is compared by content
     * so that repeated binds do not rebuild views.
     */
    private var currentBadges: List<BadgeVO>? = null
    private var clickListener: View.OnClickListener? = null

    private fun renderBadges(badges: List<BadgeVO>) {
        // On equal content the existing views, and the click listeners they were given, are kept
        // as they are.
        if (CollectionUtil.isEqualContent(currentBadges, badges)) {
            return
        }
        currentBadges = badges

        val layout = binding.badgeListLayout
        // Old badge views are cleared first so the row holds only badges from the new list.
        layout.removeAllViews()

        val isEmpty = badges.isEmpty()
        WidgetUtil.setVisibleOrGone(this, !isEmpty)
        if (isEmpty) {
            return
        }

        // Badges for which createBadgeView returns null are skipped, so the row can have fewer
        // children than the list has entries.
        badges.forEach { badge ->
            createBadgeView(badge)?.let { view ->
                if (!badge.requestUri.isNullOrBlank()) {
                    ClickHookDispatcher.setOnClickListener(view) { handleBadgeClick(badge, it) }
                } else {
                    clickListener?.let { ClickHookDispatcher.setOnClickListener(view, it) }
                }
                layout.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /**
     * An image takes priority: a badge with both a non-blank image url and text shows only the
     * image. A badge with neither yields null.
     */
    private fun createBadgeView(badgeInfo: BadgeVO?): View? {
        if (badgeInfo == null) {
            return null
        }

        return when {
            !badgeInfo.image?.url.isNullOrBlank() -> createImageBadge(badgeInfo)
            badgeInfo.text != null -> createTextBadge(badgeInfo)
            else -> null
        }
    }

    private fun createImageBadge(badgeInfo: BadgeVO): View {
        val view = ImageView(context).apply {
            WidgetUtil.setMargins(this, 2, 0, 4, 0)
        }

        badgeInfo.image?.let { image ->
            if (image.width == 0 || image.height == 0) {
                ImageLoader.newRequester()
                    .load(image.url)
                    .dontAnimate()
                    .into(view)
            } else {
                val width = Dp.toPixels(image.width, context)
                val height = Dp.toPixels(image.height, context)
                ImageLoader.newRequester()
                    .load(image.url)
                    .size(width, height)
                    .allowOriginalSize(true)
                    .asBitmap()
                    .fitCenter()
                    .dontAnimate()
                    .into(view)
            }
        }

        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        WidgetUtil.applyStyleSpacing(view, badgeInfo.style)
        return view
    }

    private fun createTextBadge(badgeInfo: BadgeVO): View {
        return TextView(context).apply {
            text = SpannedUtil.toSpannableFromAttribute(context, badgeInfo.text)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Turns off the extra font padding so text badges line up tightly with image badges.
            includeFontPadding = false
            WidgetUtil.applyStyleSpacing(this, badgeInfo.style)
        }
    }

    private fun handleBadgeClick(badgeInfo: BadgeVO, v: View) {
        // Reached only for badges whose requestUri is non-blank, as checked when the listener was
        // attached.
        schemeHandler.handleUrl(v.context, badgeInfo.requestUri)
    }

    fun setData(badgeList: List<BadgeVO>) {
        // Visibility is set here before renderBadges runs. After an empty list hides the view, a
        // repeat of the earlier list shows it again even though the content check then skips the
        // rebuild.
        WidgetUtil.setVisibleOrGone(this, badgeList.isNotEmpty())
        if (badgeList.isEmpty()) {
            return
        }
        renderBadges(badgeList)
    }

    /**
     * Overrides the normal setter: the listener is stored instead of being set on this view, and
     * it only reaches badges without a requestUri during the next rebuild.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
    }
}
