/*
 * Wraps the delivery-address binding in a ConstraintLayout and exposes its address text and
 * name-and-address container for callers to fill or toggle. The binding is inflated and attached
 * during construction, so both getters work right after creation.
 */
package com.telvilia.mobile.commonui.widget.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.databinding.CommonViewTitleDeliveryAddressBinding

class TitleDeliveryAddressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: CommonViewTitleDeliveryAddressBinding = CommonViewTitleDeliveryAddressBinding.inflate(LayoutInflater.from(context), this, true)
    fun getAddressTextView(): TextView {
        return binding.textAddress
    }

    fun getNameAndAddressContainer(): View {
        return binding.containerNameAndAddress
    }
}
