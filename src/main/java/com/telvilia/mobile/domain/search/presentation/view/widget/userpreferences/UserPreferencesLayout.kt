/*
 * Shows a block of price-related preference toggles for search, rebuilt from the view state on
 * each bind. bindViewState clears the container and takes at most one wow-discount and one
 * delivery-fee preference. It then adds one of three cached sub-layouts: a combined one when both
 * preferences exist, or a single-toggle one when only one does. Each sub-layout is inflated once,
 * on first use, through the hosting Activity's inflater and reused on later binds. The listener
 * stored by setOnChangeListener is handed to each toggle at bind time, and the bottom divider is
 * styled from the view state.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.userpreferences

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.UserPreferenceType
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.LayoutUserPreferencesBinding
import com.telvilia.mobile.domain.search.presentation.view.widget.userpreferences.itemview.UserPreferenceToggle
import com.telvilia.mobile.domain.search.presentation.viewstate.UserPreferencesViewState
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.Divider

class UserPreferencesLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    val binding = LayoutUserPreferencesBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Inflated on first access and then reused, and removeAllViews detaches this same instance
     * before it is added again. The value is null if the context is not an Activity, and lazy
     * keeps that null for later binds.
     */
    private val wowDiscountPricePreferenceLayout: FrameLayout? by lazy {
        inflateWowDiscountPricePreference(context)
    }

    private val deliveryFeePricePreferenceLayout: FrameLayout? by lazy {
        inflateDeliveryFeePricePreference(context)
    }

    private val multiplePricePreferenceLayout: LinearLayout? by lazy {
        inflateMultiplePricePreference(context)
    }

    /**
     * Read only inside bindViewState, so it must be set before binding; a listener set later
     * reaches the toggles only on the next bind.
     */
    private var onChangeListener: UserPreferenceToggleView.OnChangeListener? = null

    init {
        orientation = VERTICAL
    }

    fun setOnChangeListener(onChangeListener: UserPreferenceToggleView.OnChangeListener) {
        this.onChangeListener = onChangeListener
    }

    private fun inflateWowDiscountPricePreference(context: Context): FrameLayout? {
        val inflater = (context as? Activity)?.layoutInflater
        // Inflating with a null root drops the layout root's own params, which is why
        // bindViewState supplies MATCH_PARENT by WRAP_CONTENT params when adding it.
        return inflater?.inflate(R.layout.layout_wow_discount_price_preference, null) as? FrameLayout
    }

    private fun inflateDeliveryFeePricePreference(context: Context): FrameLayout? {
        val inflater = (context as? Activity)?.layoutInflater
        return inflater?.inflate(R.layout.layout_delivery_fee_price_preference, null) as? FrameLayout
    }

    private fun inflateMultiplePricePreference(context: Context): LinearLayout? {
        val inflater = (context as? Activity)?.layoutInflater
        return inflater?.inflate(R.layout.layout_multiple_price_preference, null) as? LinearLayout
    }

    /**
     * A null style, from any DividerType other than MEDIUM or SMALL, hides the divider instead of
     * styling it.
     */
    private fun applyDividerStyle(divider: Divider, dividerType: DividerType) {
        val style = dividerType.toDividerStyle()
        if (style == null) {
            setVisible(divider, false)
        } else {
            setVisible(divider, true)
            divider.applyStyle(style)
        }
    }

    private fun DividerType.toDividerStyle(): Divider.Style? {
        return when (this) {
            DividerType.MEDIUM -> Divider.Style.HORIZONTAL_MEDIUM
            DividerType.SMALL -> Divider.Style.HORIZONTAL_SMALL
            else -> null
        }
    }

    fun bindViewState(data: UserPreferencesViewState?) {
        // Cleared first on every bind so that a cached sub-layout added earlier has no parent;
        // adding a view that still has a parent throws IllegalStateException.
        binding.userPreferencesContainer.removeAllViews()
        if (data == null || data.preferences.isEmpty()) {
            setVisible(this, false)
        } else {
            setVisible(this, true)
            // Only the first preference of each type counts, and other types are ignored. For
            // example, [WOW_DISCOUNT_PRICE, DELIVERY_FEE_PRICE] takes the combined branch, while
            // [DELIVERY_FEE_PRICE] alone takes the delivery-fee branch.
            val wowDiscountPreference = data.preferences.firstOrNull { it.type == UserPreferenceType.WOW_DISCOUNT_PRICE }
            val deliveryFeePricePreference = data.preferences.firstOrNull { it.type == UserPreferenceType.DELIVERY_FEE_PRICE }

            val preferenceLayout = when {
                wowDiscountPreference != null && deliveryFeePricePreference != null -> {
                    multiplePricePreferenceLayout?.let { preferenceLayoutContainer ->
                        val wowDiscountPricePreferencesContainer = preferenceLayoutContainer.findViewById<UserPreferenceToggle>(R.id.wow_discount_price_preferences_container)
                        val deliveryFeePricePreferenceContainer = preferenceLayoutContainer.findViewById<UserPreferenceToggle>(R.id.delivery_fee_price_preferences_container)

                        wowDiscountPricePreferencesContainer?.bindData(wowDiscountPreference, onChangeListener)
                        deliveryFeePricePreferenceContainer?.bindData(deliveryFeePricePreference, onChangeListener)
                        preferenceLayoutContainer
                    }
                }
                wowDiscountPreference != null && deliveryFeePricePreference == null -> {
                    wowDiscountPricePreferenceLayout?.let { preferenceLayoutContainer ->
                        val wowDiscountPricePreferencesContainer = preferenceLayoutContainer.findViewById<UserPreferenceToggle>(R.id.user_preferences_container)
                        wowDiscountPricePreferencesContainer?.bindData(wowDiscountPreference, onChangeListener)
                        preferenceLayoutContainer
                    }
                }
                wowDiscountPreference == null && deliveryFeePricePreference != null -> {
                    deliveryFeePricePreferenceLayout?.let { preferenceLayoutContainer ->
                        val deliveryFeePricePreferenceContainer = preferenceLayoutContainer.findViewById<UserPreferenceToggle>(R.id.user_preferences_container)
                        deliveryFeePricePreferenceContainer?.bindData(deliveryFeePricePreference, onChangeListener)
                        preferenceLayoutContainer
                    }
                }
                else -> null
            }

            // Null when neither known type is present or inflation gave null. In that case the
            // container stays empty, but this layout remains visible and the divider is still
            // applied.
            if (preferenceLayout != null) {
                binding.userPreferencesContainer.addView(preferenceLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            applyDividerStyle(binding.userPreferencesBottomDivider, data.divider.bottom)
        }
    }
}
