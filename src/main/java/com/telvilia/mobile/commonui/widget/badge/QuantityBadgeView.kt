/*
 * Shows a quantity badge over a product image by filling a ViewStub with one of two layouts chosen
 * from a MainImageBadgeVO. bindBadge is the entry point: it asks QuantityBadgeHelper whether the
 * badge is medium style, then showMediumBadge or showLargeBadge sets the stub's layout, inflates
 * it and binds text. That text is built by SpannedUtil from the helper's text lists and shown in
 * bold Roboto. The inflated root is kept in inflatedView, which both marks the stub as used and
 * blocks any later bind. The large layout also registers a one-shot layout listener that may
 * reattach the unit text to the parent's end once widths are known.
 */
package com.telvilia.mobile.commonui.widget.badge

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.telvilia.mobile.common.dto.badge.MainImageBadgeVO
import com.telvilia.mobile.common.util.QuantityBadgeHelper
import com.telvilia.mobile.common.util.QuantityBadgeHelperImpl
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class QuantityBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val viewStub: ViewStub
    /**
     * Null until the first non-null bind inflates the stub; afterwards it holds the root view
     * returned by ViewStub.inflate.
     */
    private var inflatedView: ViewGroup? = null
    private val badgeHelper: QuantityBadgeHelper = QuantityBadgeHelperImpl()

    init {
        inflate(getContext(), R.layout.quantity_badge_view, this)
        // The stub comes from quantity_badge_view, inflated into this layout on the line above, so
        // this lookup must follow that inflate.
        viewStub = this.findViewById(R.id.view_stub_badge)
    }

    /**
     * unit 값이 더 긴경우에 대한 예외처리.
     */
    private fun constrainToEnd(parent: ConstraintLayout, textViewQuanity: CoupangTextView, textViewQuanityPerUnit: CoupangTextView) {
        // Copying the current constraints first means applyTo keeps every existing link and only
        // adds the unit text's END-to-parent-END connection.
        val set = ConstraintSet()
        set.clone(parent)
        set.connect(textViewQuanityPerUnit.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.applyTo(parent)
    }

    private fun checkConstraints(parent: ConstraintLayout?, textViewQuanity: CoupangTextView?, textViewQuanityPerUnit: CoupangTextView?) {
        if (textViewQuanity != null) {
            // Widths are zero until layout has run, so the comparison is deferred to the first
            // global layout pass.
            textViewQuanity.viewTreeObserver?.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val quantityMaxWidth = textViewQuanity.width
                        val unitMax: Int? = textViewQuanityPerUnit?.width

                        // Example: a quantity text 120px wide and a unit text 80px wide make 120 >
                        // 80 true, so the unit text is pinned to the parent's end; with equal
                        // widths, or a missing parent or unit view, nothing changes.
                        if (parent != null && unitMax != null && quantityMaxWidth > unitMax) {
                            constrainToEnd(parent, textViewQuanity, textViewQuanityPerUnit!!)
                        }

                        // Removing itself makes the check run once per inflate, so later layout
                        // passes, including the one the constraint change triggers, do not repeat
                        // it.
                        textViewQuanity.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }

    private fun showLargeBadge(badgeVO: MainImageBadgeVO) {
        setVisible(this)
        // The layout resource must be set before inflate; ViewStub replaces itself with that
        // layout and can be inflated only once, because a second call finds the stub without a
        // parent and fails.
        viewStub.layoutResource = R.layout.quantity_badge_large_view
        inflatedView = viewStub.inflate() as ViewGroup?

        val parent: ConstraintLayout? = inflatedView?.findViewById<ConstraintLayout?>(R.id.parent_layout_quantity_badge)
        val textViewQuanity: CoupangTextView? = inflatedView?.findViewById<CoupangTextView?>(R.id.tvQuantity)
        bindPackTexts(badgeVO, textViewQuanity)

        val textViewQuanityPerUnit: CoupangTextView? = inflatedView?.findViewById(R.id.tvQuantityPerUnit)
        bindUnitText(badgeVO, textViewQuanityPerUnit)

        // Registered after both texts are set, so the widths measured at the next layout reflect
        // the bound content.
        checkConstraints(parent, textViewQuanity, textViewQuanityPerUnit)
    }

    private fun showMediumBadge(badgeVO: MainImageBadgeVO) {
        setVisible(this)
        viewStub.layoutResource = R.layout.quantity_badge_medium_view
        inflatedView = viewStub.inflate() as ViewGroup?
        val textViewQuanity1 = inflatedView?.findViewById<CoupangTextView?>(R.id.tvQuantity1)
        val textViewQuanity2 = inflatedView?.findViewById<CoupangTextView?>(R.id.tvQuantity2)
        bindPackParts(badgeVO, textViewQuanity1, textViewQuanity2)
        // Runs after text binding and changes padding only when the VO carries style padding.
        applyPadding(badgeVO, textViewQuanity1, textViewQuanity2, inflatedView)
    }

    private fun bindPackTexts(badgeVO: MainImageBadgeVO, textViewQuanity: CoupangTextView?) {
        textViewQuanity?.text = SpannedUtil.buildSpannableList(context, badgeHelper.getPackTexts(badgeVO))
        // The font is loaded from app assets on every bind; bindPackParts and bindUnitText use the
        // same file.
        val font = Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf")
        textViewQuanity?.typeface = font
    }

    private fun applyPadding(badgeVO: MainImageBadgeVO?, textViewQuanity1: CoupangTextView?, textViewQuanity2: CoupangTextView?, inflatedView: ViewGroup?) {
        badgeVO?.let {
            val style = it.style
            style?.let {
                val padding = it.padding
                padding?.let {
                    // Each side given in dp is converted with Dp.toPixels and a missing side
                    // becomes 0; if the VO, its style or its padding is null, no view's padding is
                    // touched.
                    val top = it.top?.let { value -> Dp.toPixels(value, context) } ?: 0
                    val right = it.right?.let { value -> Dp.toPixels(value, context) } ?: 0
                    val bottom = it.bottom?.let { value -> Dp.toPixels(value, context) } ?: 0
                    val left = it.left?.let { value -> Dp.toPixels(value, context) } ?: 0
                    // The spacing moves onto the inflated root while both text views get zero
                    // padding, so any padding they had from the layout XML is dropped.
                    inflatedView?.setPadding(left, top, right, bottom)
                    textViewQuanity1?.setPadding(0, 0, 0, 0)
                    textViewQuanity2?.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    /**
     * Part 1 and part 2 from the helper go to the first and second text views of the medium
     * layout, both in the same bold font.
     */
    private fun bindPackParts(badgeVO: MainImageBadgeVO, textViewQuanity1: CoupangTextView?, textViewQuanity2: CoupangTextView?) {
        val packTextColorList = badgeHelper.getPackPart1(badgeVO)
        val packTextBlackList = badgeHelper.getPackPart2(badgeVO)

        textViewQuanity1?.text = SpannedUtil.buildSpannableList(context, packTextColorList)
        textViewQuanity2?.text = SpannedUtil.buildSpannableList(context, packTextBlackList)
        val font = Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf")
        textViewQuanity1?.typeface = font
        textViewQuanity2?.typeface = font
    }

    private fun bindUnitText(badgeVO: MainImageBadgeVO, textViewQuanityPerUnit: CoupangTextView?) {
        val unitTextList = badgeHelper.getUnitTexts(badgeVO)
        textViewQuanityPerUnit?.text = SpannedUtil.buildSpannableList(context, unitTextList)
        val font = Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf")
        textViewQuanityPerUnit?.typeface = font
    }

    /**
     * Public entry point; only the first call that receives a non-null VO has an effect, and later
     * calls leave that first badge as it is.
     */
    fun bindBadge(badgeVO: MainImageBadgeVO?) {
        if (inflatedView == null) {
            when {
                // A null VO hides the view without inflating, so a later call with data can still
                // show a badge.
                badgeVO == null -> setGone(this)
                // If the helper reports medium style, the medium layout with two quantity texts is
                // used; otherwise the large layout with quantity and per-unit texts is used.
                badgeHelper.isMediumSytle(badgeVO) ->
                    showMediumBadge(badgeVO)
                else -> showLargeBadge(badgeVO)
            }
        }
    }
}
