/*
 * Renders one attribute group as a vertical list of option cards, and under the selected card it
 * shows a row of USIM option buttons built from that card's SIM sub-group. updateView throws away
 * and rebuilds every card on each call. The view keeps no selection of its own: it reads only the
 * isSelected and isDummy flags on the data objects, so it looks different only after updateView
 * runs again with new data. Tapping an unselected card, or an unselected non-dummy USIM button,
 * calls BundleAttributeGroupCallback.onDetailAttributeChanged with the vendorItemId currently
 * selected in that same list, or 0L when nothing is selected.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class SubscriptionUsimMergedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CustomAttributeView {

    private val titleView: TextView
    private val optionsContainer: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.sdp_view_subscription_usim_merged, this, true)
        // Set after inflation so the view fills its parent's width and sizes to its content. A
        // parent that passes its own params to addView replaces these.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        titleView = findViewById(R.id.title)
        optionsContainer = findViewById(R.id.subscription_options_container)
    }

    override fun updateView(
        attributeGroupVO: SdpAttributeVO?,
        attributeDetailViewInflater: ((context: Context, detailVO: SdpAttributeDetailVO) -> View)?,
        attributeGroupCallback: BundleAttributeGroupCallback?
    ) {
        // A null group hides the whole view and returns before the old cards are cleared, so they
        // stay in place, though hidden.
        val group = attributeGroupVO ?: run {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        titleView.text = group.name
        // Clearing first keeps repeated updateView calls from stacking duplicate cards.
        optionsContainer.removeAllViews()

        group.attributes.forEach { detailVO ->
            val cardView = createOptionCard(detailVO, group, attributeGroupCallback)
            optionsContainer.addView(cardView)
        }
    }

    private fun createOptionCard(
        detailVO: SdpAttributeDetailVO,
        group: SdpAttributeVO,
        callback: BundleAttributeGroupCallback?
    ): View {
        // optionsContainer is passed as root only so the card's XML layout params are resolved as
        // LinearLayout params; attachToRoot is false because updateView adds the card itself.
        val cardView = LayoutInflater.from(context).inflate(
            R.layout.sdp_view_subscription_option_card,
            optionsContainer,
            false
        )

        val container = cardView.findViewById<LinearLayout>(R.id.card_container)
        val name = cardView.findViewById<TextView>(R.id.subscription_name)
        val usimContainer = cardView.findViewById<LinearLayout>(R.id.usim_container)
        val usimTitle = cardView.findViewById<TextView>(R.id.usim_title)
        val usimHelpLink = cardView.findViewById<TextView>(R.id.usim_help_link)
        val usimOptions = cardView.findViewById<LinearLayout>(R.id.usim_options)

        bindCardTexts(detailVO, container, name, usimTitle)
        bindCardClick(detailVO, group, container, callback)
        bindCardSelection(detailVO, usimContainer, usimHelpLink, usimOptions, callback)

        return cardView
    }

    private fun bindCardTexts(
        detailVO: SdpAttributeDetailVO,
        container: LinearLayout,
        name: TextView,
        usimTitle: TextView
    ) {
        name.text = detailVO.name
        // The USIM title is written only when the SIM group has a name; otherwise it keeps
        // whatever text the layout gave it.
        detailVO.simGroupOption?.name?.let {
            usimTitle.text = it
        }
        container.isSelected = detailVO.isSelected
        val color = if (detailVO.isSelected) R.color.rds_blue_600 else R.color.rds_bluegray_900
        name.setTextColor(context.getColor(color))
    }

    private fun bindCardClick(
        detailVO: SdpAttributeDetailVO,
        group: SdpAttributeVO,
        container: LinearLayout,
        callback: BundleAttributeGroupCallback?
    ) {
        ClickHookDispatcher.setOnClickListener(container) {
            // Tapping the card that is already selected does nothing, so the callback only fires
            // on a real change.
            if (detailVO.isSelected) return@setOnClickListener

            // The current choice is looked up across the whole group. For example, if another card
            // with vendorItemId 123 is selected, the callback gets 123 plus the tapped card's
            // detail; if nothing is selected, it gets 0L.
            val currentSelection = group.attributes.firstOrNull { it.isSelected }
            val existingVendorItemId = currentSelection?.vendorItemId ?: 0L

            callback?.onDetailAttributeChanged(
                existingVendorItemId,
                detailVO,
                null,
                -1,
                group.isUseRequestDiscountApi
            )
        }
    }

    private fun bindCardSelection(
        detailVO: SdpAttributeDetailVO,
        usimContainer: LinearLayout,
        usimHelpLink: TextView,
        usimOptions: LinearLayout,
        callback: BundleAttributeGroupCallback?
    ) {
        // The USIM row appears only for a card that is both selected and has a simGroupOption;
        // every other card hides it.
        if (!detailVO.isSelected) {
            usimContainer.setVisible(false)
            return
        }

        val simOption = detailVO.simGroupOption
        if (simOption == null) {
            usimContainer.setVisible(false)
            return
        }

        usimContainer.setVisible(true)
        bindHelpLink(simOption, usimHelpLink)
        addUsimOptions(simOption, usimOptions, callback)
    }

    private fun bindHelpLink(simOption: SdpAttributeVO, usimHelpLink: TextView) {
        val helpLinkRichText = simOption.helpLinkRichText
        // A null or empty help-link string hides the link instead of rendering blank rich text.
        if (helpLinkRichText.isNullOrEmpty()) {
            usimHelpLink.setVisible(false)
            return
        }

        usimHelpLink.setVisible(true)
        usimHelpLink.renderRichTextWithFlag(helpLinkRichText)
    }

    private fun addUsimOptions(
        simOption: SdpAttributeVO,
        usimOptions: LinearLayout,
        callback: BundleAttributeGroupCallback?
    ) {
        // Clears the row, then adds one button per SIM attribute, with the index passed along for
        // spacing.
        usimOptions.removeAllViews()
        simOption.attributes.forEachIndexed { index, optionDetailVO ->
            val optionButtonView = createUsimOptionButton(optionDetailVO, simOption, index, callback)
            usimOptions.addView(optionButtonView)
        }
    }

    private fun createUsimOptionButton(
        optionDetailVO: SdpAttributeDetailVO,
        simOption: SdpAttributeVO,
        index: Int,
        callback: BundleAttributeGroupCallback?
    ): View {
        // Inflated with no parent, so no layout params come from the XML root; applyItemMargin
        // assigns them afterwards.
        val optionButtonView = LayoutInflater.from(context).inflate(
            R.layout.sdp_view_usim_option_button,
            null,
            false
        )

        val buttonContainer = optionButtonView.findViewById<LinearLayout>(R.id.usim_option_container)
        val buttonName = optionButtonView.findViewById<TextView>(R.id.usim_option_name)
        val buttonPrice = optionButtonView.findViewById<TextView>(R.id.usim_option_price)

        bindOptionTexts(optionDetailVO, buttonContainer, buttonName, buttonPrice)
        bindOptionClick(optionDetailVO, simOption, buttonContainer, callback)
        applyItemMargin(optionButtonView, index)
        return optionButtonView
    }

    private fun bindOptionTexts(
        optionDetailVO: SdpAttributeDetailVO,
        buttonContainer: LinearLayout,
        buttonName: TextView,
        buttonPrice: TextView
    ) {
        buttonName.text = optionDetailVO.name
        buttonContainer.isSelected = optionDetailVO.isSelected
        // Dummy options stay visible but are disabled, and bindOptionClick gives them no listener.
        buttonContainer.isEnabled = !optionDetailVO.isDummy

        bindDescription(optionDetailVO, buttonPrice)
        bindOptionColors(optionDetailVO, buttonName, buttonPrice)
    }

    private fun bindDescription(
        optionDetailVO: SdpAttributeDetailVO,
        buttonPrice: TextView
    ) {
        // With a null or empty description list, the price text is hidden. Otherwise only the
        // first entry's text is shown, and a null text shows as an empty string.
        if (optionDetailVO.description.isNullOrEmpty()) {
            buttonPrice.setVisible(false)
            return
        }

        buttonPrice.setVisible(true)
        buttonPrice.text = optionDetailVO.description?.firstOrNull()?.text ?: ""
        // The selected option's price is drawn bold in rds_blue_600; returning here skips the
        // normal styling below.
        if (optionDetailVO.isSelected) {
            buttonPrice.setTextColor(ContextCompat.getColor(context, R.color.rds_blue_600))
            buttonPrice.setTypeface(null, Typeface.BOLD)
            return
        }

        buttonPrice.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_800))
        buttonPrice.setTypeface(null, Typeface.NORMAL)
    }

    private fun bindOptionColors(
        optionDetailVO: SdpAttributeDetailVO,
        buttonName: TextView,
        buttonPrice: TextView
    ) {
        // isDummy is checked before isSelected, so a dummy option that is also flagged selected
        // still gets the grey name.
        val nameColorRes = when {
            optionDetailVO.isDummy -> R.color.rds_bluegray_400
            optionDetailVO.isSelected -> R.color.rds_blue_600
            else -> R.color.rds_bluegray_900
        }
        buttonName.setTextColor(ContextCompat.getColor(context, nameColorRes))

        // This overrides the price color set by bindDescription, which runs before this method in
        // bindOptionTexts; without that order, dummy prices would keep their normal color.
        if (optionDetailVO.isDummy) {
            buttonPrice.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_400))
        }
    }

    private fun bindOptionClick(
        optionDetailVO: SdpAttributeDetailVO,
        simOption: SdpAttributeVO,
        buttonContainer: LinearLayout,
        callback: BundleAttributeGroupCallback?
    ) {
        // Returning before a listener is set means a dummy button ignores taps entirely.
        if (optionDetailVO.isDummy) return

        ClickHookDispatcher.setOnClickListener(buttonContainer) {
            if (optionDetailVO.isSelected) return@setOnClickListener

            // Unlike the card click, this looks up the current selection only within the SIM
            // sub-group's own attributes.
            val currentSelection = simOption.attributes.firstOrNull { it.isSelected }
            val existingVendorItemId = currentSelection?.vendorItemId ?: 0L

            callback?.onDetailAttributeChanged(
                existingVendorItemId,
                optionDetailVO,
                null,
                -1,
                simOption.isUseRequestDiscountApi
            )
        }
    }

    private fun applyItemMargin(optionButtonView: View, index: Int) {
        // Zero width with weight 1 lets each button take an equal share of the row when it lays
        // out horizontally. For example, with three buttons the first gets no start margin and the
        // second and third each get 8dp, so the gaps sit between buttons only.
        val layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        if (index > 0) {
            layoutParams.marginStart = Dp.toPixels(8, context)
        }
        optionButtonView.layoutParams = layoutParams
    }
}
