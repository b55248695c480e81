/*
 * Shows one bundle option row in the cart interstitial: a note tag, either a server-driven price
 * block or the plain unit and total price texts, an option text, and a selection button. The
 * layout is inflated and its child views are looked up once in init, so bindItem can be called
 * again whenever the row is reused. bindItem fills every part from the item value object and then
 * hands the button to setButtonStatus. Callers can also call setButtonStatus on its own to change
 * the button state without rebinding the texts.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.nova.bindSdui
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.abtest.CartABTestMap
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderBundleItemVO
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.Tag

class CartInterstitialBundleItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var itemText: Tag
    var priceUnit: TextView
    var price: TextView
    var sduiPricingUnit: LegoContainerView
    var option: TextView
    var button: ContainerButton

    init {
        LayoutInflater.from(context).inflate(R.layout.cart_reminder_bundle_item, this, true)
        itemText = findViewById(R.id.itemText)
        priceUnit = findViewById(R.id.pricePerUnit)
        price = findViewById(R.id.price)
        this.sduiPricingUnit = findViewById(R.id.sdui_pricing_unit)
        option = findViewById(R.id.option)
        button = findViewById(R.id.button)
    }

    /**
     * A null vo returns at once and leaves whatever the views showed before. The click listener is
     * replaced on each call, so only the latest onClick runs.
     */
    fun bindItem(vo: CartReminderBundleItemVO?, selector: Selector, onClick: () -> Unit) {
        vo ?: return
        vo.note.takeIf { !it.isNullOrEmpty() }?.let {
            itemText.setVisibility(VISIBLE)
            itemText.setText(SpannedUtil.buildSpannableList(getContext(), vo.note))
        } ?: run {
            // INVISIBLE rather than GONE keeps the tag's space, so rows with and without a note
            // line up the same way.
            itemText.setVisibility(INVISIBLE)
        }

        // When the test is off, the SDUI view is not bound here, so the check below relies on the
        // visibility it got from the layout or an earlier bind.
        if (CartABTestMap.isSduiPriceEnabled()) {
            sduiPricingUnit.bindSdui(ActivityUtil.findActivity(getContext()), vo.sduiPrice)
        }

        // SDUI 가격 뷰가 보이면 기존 가격 뷰를 숨김
        if (sduiPricingUnit.getVisibility() == VISIBLE) {
            priceUnit.visibility = GONE
            price.visibility = GONE
        } else {
            CartUtil.setTextAttributes(priceUnit, vo.unitPrice)
            CartUtil.setTextAttributes(price, vo.price)
        }

        CartUtil.setTextAttributes(option, vo.unitInfo)
        setButtonStatus(selector)
        ClickHookDispatcher.setOnClickListener(button) {
            if (!button.isClickBlocked()) onClick()
        }
    }

    fun setButtonStatus(selector: Selector) {
        // setCompleted is true only for SELECTED. NULL hides the button and skips the text, icon
        // and style changes, so those stay as they were in the previous state.
        button.setCompleted(selector == Selector.SELECTED)
        when (selector) {
            Selector.SELECTED -> {
                button.visibility = VISIBLE
                button.text = resources.getString(R.string.bundle_select)
                button.startIcon = resources.getDrawable(R.drawable.rds_ic_check_outline)
                button.style = ContainerButton.Style.FILL_BLUE_SMALL
            }
            Selector.UNSELECTED -> {
                button.visibility = VISIBLE
                button.text = resources.getString(R.string.bundle_unselect)
                button.startIcon = null
                button.style = ContainerButton.Style.OUTLINE_BLUE_SMALL
            }
            Selector.ADDBACK -> {
                button.visibility = VISIBLE
                button.text = resources.getString(R.string.bundle_null)
                button.startIcon = null
                button.style = ContainerButton.Style.OUTLINE_BLUE_SMALL
            }
            Selector.NULL -> {
                button.visibility = GONE
            }
        }
        button.setUseTextColorAsIconTintColor(true)
    }

}
