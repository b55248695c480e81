/*
 * Shows one bundle option row. It inflates cart_reminder_bundle_item, fills the note tag and the
 * unit price, price and option texts from a CartReminderBundleItemVO, and styles the button from a
 * Selector state. bind forwards clicks to the caller's onClick only while the button is not
 * completed. setButtonStatus is public, so the button state can change without a full rebind.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderBundleItemVO
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.Tag

class CartInterstitialBundleItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    var option: TextView
    var itemText: Tag
    var button: ContainerButton
    var priceUnit: TextView
    var price: TextView

    /**
     * All views are looked up once after inflation, so the non-null fields are set before any
     * bind.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.cart_reminder_bundle_item, this, true)
        itemText = findViewById<Tag>(R.id.itemText)
        priceUnit = findViewById<TextView>(R.id.pricePerUnit)
        price = findViewById<TextView>(R.id.price)
        option = findViewById<TextView>(R.id.option)
        button = findViewById<ContainerButton>(R.id.button)
    }

    /**
     * A null VO leaves the row untouched, including any click listener from an earlier bind.
     */
    fun bind(bundleItemVO: CartReminderBundleItemVO?, selector: Selector, onClick: ()->Unit) {
        bundleItemVO?.also {
            if (it.note.isNullOrEmpty()) {
                // INVISIBLE rather than GONE keeps the tag's space in the layout.
                itemText.visibility = View.INVISIBLE
            } else {
                itemText.visibility = View.VISIBLE
                itemText.text = SpannedUtil.toSpanned(bundleItemVO.note)
            }
            CartUtil.setAttributeTextPlain(priceUnit, it.unitPrice)
            CartUtil.setAttributeTextPlain(price, it.price)
            CartUtil.setAttributeTextPlain(option, it.unitInfo)
            setButtonStatus(selector)
            // setButtonStatus marks the button completed only for SELECTED, so clicking a selected
            // option never calls onClick.
            button.setOnClickListener {
                if(!button.isCompleted) {
                    onClick()
                }
            }
        }
    }

    fun setButtonStatus(selector: Selector) {
        // The completed flag is set for every selector, including NULL, where the button is hidden
        // anyway.
        button.setCompleted(selector == Selector.SELECTED)
        when (selector) {
            Selector.NULL -> button.visibility = GONE
            Selector.UNSELECTED -> {
                button.visibility = VISIBLE
                button.text = resources.getString(R.string.bundle_unselect)
                button.startIcon = null
                button.setStyle(ContainerButton.Style.OUTLINE_BLUE_SMALL)
            }
            // ADDBACK shares UNSELECTED's style and has no icon; only the label resource differs.
            Selector.ADDBACK -> {
                button.visibility = VISIBLE
                button.text = resources.getString(R.string.bundle_null)
                button.startIcon = null
                button.setStyle(ContainerButton.Style.OUTLINE_BLUE_SMALL)
            }
            Selector.SELECTED -> {
                button.visibility = VISIBLE
                button.text = resources.getString(R.string.bundle_select)
                button.startIcon = resources.getDrawable(R.drawable.rds_ic_check_outline)
                button.setStyle(ContainerButton.Style.FILL_BLUE_SMALL)
            }
        }
        // Applied after every case, so the icon takes the text color of whichever style was just
        // set.
        button.setUseTextColorAsIconTintColor(true)
    }
}
