/*
 * Shows a pay-info sub-group as a vertical stack of common button views with a divider drawable
 * between them. The padding and margins are set once in init from the companion dimensions.
 * Horizontal padding is reduced by the button margin, and the outer margins are reduced by the
 * group padding, so the background reaches past the content edge. bindData hides the whole view on
 * null. Otherwise it rebinds the button children in place and then applies the server background
 * style, or falls back to a lazily loaded fill. reuse and recycle do nothing.
 */
package com.telvilia.mobile.domain.order.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.order.dto.CheckoutPayInfoSubGroup
import com.telvilia.mobile.domain.order.dto.CheckoutPayinfoCommonBtn
import com.telvilia.mobile.domain.order.dto.CheckoutSubData
import com.telvilia.mobile.domain.order.dto.applyBackgroundStyle
import com.telvilia.mobile.domain.order.util.getDimenPx
import com.telvilia.mobile.domain.order.util.setPaddingIfChanged
import com.telvilia.mobile.domain.order.util.cache.ICacheableView
import com.telvilia.mobile.rds.parts.util.getDrawableAttrs
import com.telvilia.mobile.rds.parts.util.hideView
import com.telvilia.mobile.rds.parts.util.showView

class CheckoutPayInfoGroupItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ICacheableView<String> {
    /**
     * All instances return the same key, so any pooled instance can serve any sub-group.
     */
    override fun getCacheKey(): String {
        return CheckoutSubData.SectionType.CHECKOUT_PAYINFO_GROUP_SUB.name
    }

    /**
     * The drawable is loaded once per instance, on the first fallback. bindData compares it by
     * reference.
     */
    val bgDrawable : Drawable? by lazy {
        context.getDrawableAttrs(R.drawable.checkout_bg_item_container_payinfo_fill)
    }

    init {
        clipToPadding = false
        clipChildren = false
        orientation = VERTICAL
        if (layoutParams == null) {
            layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        val groupPadding = subGroupPadding
        val btnMargin = commonBtnMarginHorizontal
        // For example, with a group padding of 12 px and a button margin of 4 px, the horizontal
        // padding becomes 8 and the vertical padding 12. Each button's own 4 px margin then brings
        // its content back to 12 px from the edge.
        setPaddingIfChanged(groupPadding - btnMargin, groupPadding, groupPadding - btnMargin, groupPadding)
        (layoutParams as? MarginLayoutParams)?.let {
            // The margin is offset by the group padding. For example, a start margin of 24 minus a
            // padding of 12 gives 12, which keeps the content at 24 from the parent while the
            // background extends outward.
            it.marginStart = subMarginStart - groupPadding
            it.marginEnd = subMarginEnd - groupPadding
        }

        dividerDrawable = context.getDrawableAttrs(R.drawable.checkout_bg_item_container_payinfo_divider)
        // The divider is drawn only between children, not before the first or after the last.
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    override fun reuse() {}

    override fun recycle() {}

    fun bindData(subGroup: CheckoutPayInfoSubGroup?) {
        if (subGroup == null) {
            hideView()
            return
        } else {
            showView()
        }

        setCommonButtons(subGroup.itemList)
        // When applyBackgroundStyle reports false, the default fill is used. The reference check
        // avoids reassigning the same drawable.
        if (!applyBackgroundStyle(subGroup.style, this)) {
            if (background != bgDrawable) {
                background = bgDrawable
            }
        }
    }

    // Reuses existing button children, hides surplus ones and adds missing ones.
    private fun setCommonButtons(subData: List<CheckoutSubData>?) {
        // childCount is read before any view is added, so indexes at or above it are appended
        // rather than reused.
        val childCount = this.childCount
        // Only CheckoutPayinfoCommonBtn items are kept. A null list gives a size of 0, so every
        // existing child gets hidden.
        val btnList = subData?.filterIsInstance<CheckoutPayinfoCommonBtn>()

        val listSize = btnList?.size ?: 0
        // The loop runs to the larger of the two counts. With 2 buttons and 3 children, indexes 0
        // and 1 are rebound and index 2 is hidden. With 4 buttons and 1 child, index 0 is reused
        // and indexes 1 to 3 are appended.
        val bannerCount = listSize.coerceAtLeast(childCount)
        if (bannerCount <= 0) {
            return
        }
        for (i in 0 until bannerCount) {
            if (i >= listSize) {
                this.getChildAt(i)?.let {
                    it.hideView()
                }
                continue
            }

            val btnVO = btnList?.get(i) ?: continue
            val btnView: CheckoutPayInfoCommonBtnView
            if (i < childCount) {
                val btnChild = this.getChildAt(i)
                if (btnChild is CheckoutPayInfoCommonBtnView) {
                    btnView = btnChild
                    // A reused child is reset and shown again, because an earlier bind may have
                    // hidden it.
                    btnView.onCacheReset()
                    btnView.showView()
                } else {
                    // A child of another type is replaced at the same index, so the child order
                    // keeps matching the list order.
                    this.removeView(btnChild)
                    btnView = CheckoutPayInfoCommonBtnView(context)
                    this.addView(btnView, i)
                }
            } else {
                btnView = CheckoutPayInfoCommonBtnView(context)
                this.addView(btnView)
            }
            btnView.bindData(btnVO)
        }
    }

    companion object {
        private val subMarginStart = getDimenPx(R.dimen.checkout_pay_info_item_sub_margin_start, 24)
        private val subMarginEnd = getDimenPx(R.dimen.checkout_pay_info_item_sub_margin_end, 26)
        private val subGroupPadding = getDimenPx(R.dimen.checkout_pay_info_item_sub_group_padding, 12)
        /**
         * These values are resolved once and shared by every instance.
         */
        private val commonBtnMarginHorizontal = getDimenPx(R.dimen.checkout_item_common_btn_margin_horizontal, 4)
    }
}
