/*
 * Draws one pay-info sub-group as a vertical stack of common buttons inside a filled container
 * with dividers, and is reused under a fixed cache key. init sets base padding and margins from
 * dimension resources, and a default divider. bind hides the view for a null group; otherwise it
 * reconciles child buttons, then applies background, style padding and margins, divider spacing
 * and finally theme overrides, so later steps win. Child views are recycled in place: existing
 * button views are rebound, other children are replaced, and surplus children are hidden rather
 * than removed.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import com.telvilia.mobile.common.theme.ThemeableView
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayInfoSubGroup
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoCommonBtn
import com.telvilia.mobile.domain.checkout.dto.applyBackground
import com.telvilia.mobile.domain.order.view.util.cache.ICacheableView
import com.telvilia.mobile.domain.order.view.util.resolveDimension
import com.telvilia.mobile.domain.order.view.util.setPaddingIfChanged
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * [CheckoutPayInfoSubGroup] 를 그려내는 그룹 View
 */
class CheckoutPayInfoGroupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ICacheableView<String>, ThemeableView {
    companion object {
        /**
         * If these resolve to 24, 26, 12 and 4, init gives padding 8 left and right, 12 top and
         * bottom, and margins of 12 at start and 14 at end.
         */
        private val subMarginStart = resolveDimension(R.dimen.checkout_pay_info_item_sub_margin_start, 24)
        private val subMarginEnd = resolveDimension(R.dimen.checkout_pay_info_item_sub_margin_end, 26)
        private val subGroupPadding = resolveDimension(R.dimen.checkout_pay_info_item_sub_group_padding, 12)
        private val commonBtnMarginHorizontal = resolveDimension(R.dimen.checkout_item_common_btn_margin_horizontal, 4)

        private fun createFillDrawable(context: Context): Drawable? {
            return getDrawableSafely(context, R.drawable.checkout_bg_item_container_payinfo_fill)
        }
    }

    /**
     * Created on first access and then kept, so every bind compares against the same instance and
     * skips reassigning it when it is already set.
     */
    public val bgDrawable by lazy {
        createFillDrawable(context)
    }

    override val theme: Theme
        get() = super<ThemeableView>.theme
    override val viewContext: Context
        get() = context

    init {
        // Lets children draw into the padding area and outside their own bounds.
        clipToPadding = false
        clipChildren = false

        orientation = VERTICAL
        // Without params a MarginLayoutParams is created; existing params only get their width
        // forced, so the margin block below runs only if they support margins.
        if (layoutParams == null) {
            layoutParams = ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        } else {
            layoutParams.width = LayoutParams.MATCH_PARENT
        }
        setPaddingIfChanged(
            this,
            subGroupPadding - commonBtnMarginHorizontal,
            subGroupPadding,
            subGroupPadding - commonBtnMarginHorizontal,
            subGroupPadding
        )
        (layoutParams as? MarginLayoutParams)?.apply {
            marginStart = subMarginStart - subGroupPadding
            marginEnd = subMarginEnd - subGroupPadding
        }
        // Default divider between children; applyDividerDrawable may replace it and applyTheme may
        // remove it.
        dividerDrawable = getDrawableSafely(this.context, R.drawable.checkout_bg_item_container_payinfo_divider)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    fun bind(group: CheckoutPayInfoSubGroup?) {
        // A null group hides the view and leaves its children and styling as they were.
        if (group == null) {
            setGone()
            return
        }
        setVisible()

        bindCommonButtons(group.itemList)

        // When applyBackground returns false the fill drawable is put back, so a style background
        // from an earlier bind does not linger.
        if (!group.style.applyBackground(this) && background != bgDrawable) {
            background = bgDrawable
        }
        // Order matters: style padding falls back to the current padding, and the theme step runs
        // last so its fixed padding and removed divider override the style.
        applyGroupStyle(group)
        applyDividerDrawable(group)
        applyTheme(theme)
    }

    private fun applyDividerDrawable(group: CheckoutPayInfoSubGroup) {
        group.style.let {
            if (it != null) {
                val dividerSpacing = it.dividerSpacing
                // -1 keeps the current divider; any other value, say 8, is converted from dp to
                // pixels for both DividerDrawable arguments. Without a style the default divider
                // is restored.
                if (dividerSpacing != -1) {
                    val px = dpToPixels(dividerSpacing, context)
                    dividerDrawable = DividerDrawable(px, px)
                }
            } else {
                dividerDrawable = getDrawableSafely(context, R.drawable.checkout_bg_item_container_payinfo_divider)
            }
        }
    }

    private fun applyTheme(theme: Theme) {
        // RLUX forces 12 dp padding on every side and drops dividers, overriding whatever the
        // style applied.
        if (theme == Theme.RLUX) {
            val px = dpToPxRounded(context, 12)
            setPadding(px, px, px, px)
            dividerDrawable = null
        }
    }

    private fun applyGroupStyle(group: CheckoutPayInfoSubGroup) {
        // Padding values below 0 keep the current padding; margins of 0 or less fall back to the
        // init margins.
        group.style?.let { style ->
            setPaddingIfChanged(
                this,
                style.leftPadding.resolvePixelValue(paddingLeft),
                style.topPadding.resolvePixelValue(paddingTop),
                style.rightPadding.resolvePixelValue(paddingRight),
                style.bottomPadding.resolvePixelValue(paddingBottom)
            )

            val startPadding = if (style.startMargin > 0) {
                // A positive margin is converted from dp to pixels.
                style.startMargin.resolvePixelValue(16)
            } else {
                subMarginStart - subGroupPadding
            }
            val endPadding = if (style.endMargin > 0) {
                style.endMargin.resolvePixelValue(16)
            } else {
                subMarginEnd - subGroupPadding
            }
            layoutParams.setStartEndMargins(startPadding, endPadding)
        }
    }

    /**
     * Values of 0 or more are dp converted to pixels, so 0 gives 0 px; -1 or less returns the
     * fallback.
     */
    private fun Int.resolvePixelValue(fallback: Int): Int = if (this > -1) dpToPixels(this, context) else fallback

    private fun bindCommonButtons(items: List<Any>?) {
        // Counts children hidden by earlier binds too, so they can be reused.
        val prevChildCount = childCount
        val buttons = items
            ?.filterIsInstance<CheckoutPayinfoCommonBtn>()
        val newChildCount = buttons?.size ?: 0

        // 기존 자식 뷰와 새 버튼 중 많은 쪽까지 순회하며 남는 뷰는 숨긴다
        val maxChildCount = newChildCount.coerceAtLeast(prevChildCount)
        // For example, 3 existing children and 2 buttons: indices 0 and 1 are rebound and index 2
        // is hidden.
        for (i in 0 until maxChildCount) {
            if (i >= newChildCount) {
                getChildAt(i)?.setGone()
            } else {
                val button = buttons?.get(i) ?: continue
                val view = if (i < prevChildCount) {
                    val childAt = getChildAt(i)
                    // A reused button view gets onReuse and is made visible before binding; a
                    // child of another type is swapped at the same index to keep the order.
                    if (childAt is CheckoutPayInfoCommonBtnView) {
                        childAt.onReuse()
                        childAt.setVisible()
                        childAt
                    } else {
                        removeView(childAt)
                        val childAt1 = CheckoutPayInfoCommonBtnView(context)
                        addView(childAt1, i)
                        childAt1
                    }
                } else {
                    // Past the previous children, new button views are appended at the end.
                    val childAt2 = CheckoutPayInfoCommonBtnView(context)
                    addView(childAt2)
                    childAt2
                }
                view.bind(button)
            }
        }
    }

    /**
     * The same key for every instance, so any cached instance can be reused for any sub-group.
     */
    override fun key(): String {
        return "CHECKOUT_PAYINFO_GROUP_SUB"
    }

    /**
     * Nothing is done on caching or reuse; a non-null bind re-applies visibility, buttons and
     * styling.
     */
    override fun onCache() {}

    override fun onReuse() {}
}
