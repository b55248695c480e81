/*
 * Turns a LinearStack into a discount badge: a bold white-on-red label at child index 0 followed
 * by a tail image at index 1. applyProperties does nothing unless the item type is
 * "DISCOUNT_BADGE", and it hides the stack when the text has nothing to show. Otherwise it sizes
 * the stack, then finds or creates the label and the tail, styles the label and passes its text to
 * TextViewProcessor. Last, it sets the tail's layout and the visibility of both views from the
 * text the label ended up with. Each measure comes from the size string through
 * DiscountBadgeComponentSize.
 */
package com.telvilia.mobile.ads.dco.core.engine.property.dedicated

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import com.telvilia.mobile.ads.dco.R
import com.telvilia.mobile.ads.dco.core.engine.property.ViewPropertyApplier
import com.telvilia.mobile.ads.dco.core.engine.property.processor.TextViewProcessor
import com.telvilia.mobile.ads.dco.core.model.Component
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.DiscountBadgeComponentSize
import com.telvilia.mobile.ads.dco.core.model.Text
import com.telvilia.mobile.ads.dco.core.model.component
import com.telvilia.mobile.ads.dco.core.model.text
import com.telvilia.mobile.ads.dco.ui.component.DcoLabel
import com.telvilia.mobile.ads.dco.ui.component.LinearStack
import com.telvilia.mobile.ads.dco.util.dpToPx
import com.telvilia.mobile.ads.dco.util.dpToPxScaled

class DiscountBadgePropertyApplier(
    private val textViewProcessor: TextViewProcessor,
) : ViewPropertyApplier<LinearStack> {

    /**
     * Any LinearStack passes this check; the item type is only checked in applyProperties, which
     * leaves non-badge stacks untouched.
     */
    override fun canHandle(view: View): Boolean = view is LinearStack

    override fun applyProperties(view: LinearStack, dcoItem: DcoItem, parent: View?) {
        if (dcoItem.type != "DISCOUNT_BADGE") return
        val comp = dcoItem.component()
        val size = comp?.size
        val text = dcoItem.text()
        // Hides the stack before any child view is created or changed, so an empty badge never
        // adds children.
        if (text.hasNoText()) {
            view.visibility = View.GONE
            return
        }
        val context = view.context
        val applyFontScale = comp?.applyFontScale
        applyStackLayout(view, size, context, applyFontScale)
        // The label must be added before the tail. The tail is inserted at index 1, and
        // ViewGroup.addView throws when the index is larger than the child count.
        val badgeContent = getOrAddLabel(view)
        val tail = getOrAddTailImage(view)
        applyLabelStyle(badgeContent, dcoItem, comp, text, size)
        // Runs last because it reads the label text that applyText has just set.
        applyTailLayout(view, tail, badgeContent)
    }

    private fun applyStackLayout(
        view: LinearStack,
        size: String?,
        context: android.content.Context,
        applyFontScale: Boolean?,
    ) {
        view.gravity = Gravity.CENTER_VERTICAL
        // For example, size "SM" gives 20f dp, and dpToPxScaled also receives the component's
        // applyFontScale flag.
        val stackHeightPx =
            DiscountBadgeComponentSize.stackHeightDp(size).dpToPxScaled(context, applyFontScale)
        // Reuses existing layout params so that only width and height change; new LinearLayout
        // params are made only when the stack has none.
        val lp = (view.layoutParams ?: LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            stackHeightPx,
        )).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = stackHeightPx
        }
        view.layoutParams = lp
    }

    private fun applyLabelStyle(
        badgeContent: DcoLabel,
        dcoItem: DcoItem,
        comp: Component?,
        text: Text?,
        size: String?,
    ) {
        val context = badgeContent.context
        // These fixed colors are set before applyText runs, so that call can still override them.
        badgeContent.setBackgroundColor(Color.parseColor("#CB1400"))
        badgeContent.setTextColor(Color.parseColor("#FFFFFF"))
        // Only the left side is padded, e.g. "MD" gives 6 dp and "XS" or an unknown size gives 3
        // dp.
        badgeContent.setPadding(
            DiscountBadgeComponentSize.textPaddingLeftDp(size).dpToPx(context),
            0, 0, 0,
        )
        badgeContent.gravity = Gravity.CENTER
        // Keeps the label's current typeface family and forces the bold style.
        badgeContent.setTypeface(badgeContent.typeface, Typeface.BOLD)
        badgeContent.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ).apply { gravity = Gravity.CENTER_VERTICAL }
        // The component's font-scale settings replace the ones in the text; a null text stays
        // null.
        val mergedText = text?.copy(
            applyFontScale = comp?.applyFontScale,
            maxFontScale = comp?.maxFontScale,
        )
        // The sp value is truncated to Int, e.g. "SM" gives 14, and is stored as the copy's
        // textSize.
        textViewProcessor.applyText(
            badgeContent,
            dcoItem,
            mergedText.withTextSize(DiscountBadgeComponentSize.textSizeSp(size).toInt()),
        )
    }

    private fun applyTailLayout(view: LinearStack, tail: ImageView, badgeContent: DcoLabel) {
        tail.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ).apply { gravity = Gravity.CENTER_VERTICAL }
        tail.scaleType = ImageView.ScaleType.FIT_XY
        tail.adjustViewBounds = true
        // A text that passed hasNoText but left the label empty after applyText still hides both
        // the stack and the tail.
        val hasText = !badgeContent.text.isNullOrEmpty()
        val visibility = if (hasText) View.VISIBLE else View.GONE
        view.visibility = visibility
        tail.visibility = visibility
    }

    /**
     * Reuses the first DcoLabel child if there is one; otherwise it inserts a new label at index 0
     * with includeFontPadding turned off.
     */
    private fun getOrAddLabel(parent: LinearStack): DcoLabel {
        val existing = (0 until parent.childCount)
            .map { parent.getChildAt(it) }
            .filterIsInstance<DcoLabel>()
            .firstOrNull()
        return existing ?: DcoLabel(parent.context).apply {
            layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            includeFontPadding = false
            parent.addView(this, 0)
        }
    }

    /**
     * Reuses the first ImageView child if there is one and does not reset its drawable; a new one
     * gets the tail drawable and goes in at index 1.
     */
    private fun getOrAddTailImage(parent: LinearStack): ImageView {
        val existing = (0 until parent.childCount)
            .map { parent.getChildAt(it) }
            .filterIsInstance<ImageView>()
            .firstOrNull()
        return existing ?: ImageView(parent.context).apply {
            setImageDrawable(
                AppCompatResources.getDrawable(
                    parent.context,
                    R.drawable.discount_rate_background_tail,
                ),
            )
            layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            parent.addView(this, 1)
        }
    }

    /**
     * True for a null text, a null or empty item list, or items that all lack both text and
     * reference.
     */
    private fun Text?.hasNoText() =
        this == null ||
                this.textItems.isNullOrEmpty() ||
                this.textItems.all { it.text.isNullOrEmpty() && it.reference.isNullOrEmpty() }

    private fun Text?.withTextSize(px: Int) = this?.copy(textSize = px)

    companion object
}
