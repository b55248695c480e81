/*
 * Builds a list row that holds one call-to-action button for each entry of a ButtonsEntity, with
 * the buttons sharing the row in equal weighted parts. The factory inflates the row layout and
 * wraps it in a private holder. On each bind the holder clears the row, creates fresh buttons and
 * wires their clicks to view events. A "DETAIL" button shows an arrow and sends a LANDING event,
 * an "ADD_TO_CART" button sends FETCHING, and a click on any other type sends nothing.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.ButtonEntity
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.ButtonsEntity
import com.telvilia.mobile.domain.advertising.widget.CTAButton
import com.telvilia.mobile.foundation.util.view.Dp

class AdCTAVHFactory : CommonViewHolderFactory<ButtonsEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ButtonsEntity> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.advertising_view_item_ad_cta, parent, false)
        return VH(itemView)
    }

    private class VH(itemView: View) : CommonViewHolder<ButtonsEntity>(itemView) {
        /**
         * Converted from 48 dp to pixels once per holder, so every button this holder creates gets
         * the same height.
         */
        private val buttonHeight: Int = Dp.toPx(48, itemView.context)
        private val buttonWeight: Float = 1f

        override fun bindItem(item: ButtonsEntity?) {
            if (item == null) {
                return
            }

            // Binding only proceeds when the inflated root is a LinearLayout; with any other root
            // the row is left unchanged.
            val linearLayout = itemView as? LinearLayout ?: return
            // Buttons from an earlier bind are cleared first, so a recycled holder does not keep
            // adding more buttons.
            linearLayout.removeAllViews()
            // weightSum equals the button count and each button has weight 1, so three buttons get
            // 1/3 of the space each; an empty list gives weightSum 0 and no children.
            linearLayout.weightSum = item.buttons.size.toFloat()
            item.buttons.forEach { button ->
                val ctaButton = createButton(button)
                linearLayout.addView(ctaButton)
            }
        }

        private fun createButton(buttonEntity: ButtonEntity): CTAButton {
            val ctaButton = CTAButton(itemView.context)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight)
            layoutParams.weight = buttonWeight
            layoutParams.gravity = Gravity.CENTER
            ctaButton.layoutParams = layoutParams
            // The lambda captures this button's own entity, so each button reports the entity it
            // was built from.
            ctaButton.setOnClickListener { v -> onButtonClicked(buttonEntity, this, v) }
            ctaButton.setText(buttonEntity.title)
            // Only the exact string "DETAIL" shows the arrow; the comparison is case-sensitive.
            ctaButton.setArrowVisible(buttonEntity.type == "DETAIL")
            ctaButton.setBackgroundResource(R.drawable.advertising_shape_rectangle_blue_r4)

            return ctaButton
        }

        private fun onButtonClicked(buttonEntity: ButtonEntity, vh: VH, v: View?) {
            // A type other than these two strings falls through, so the click sends no event.
            when (buttonEntity.type) {
                "DETAIL" -> vh.sendViewEvent(com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent.Action.LANDING, v, buttonEntity)
                "ADD_TO_CART" -> vh.sendViewEvent(com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent.Action.FETCHING, v, buttonEntity)
            }
        }
    }
}
