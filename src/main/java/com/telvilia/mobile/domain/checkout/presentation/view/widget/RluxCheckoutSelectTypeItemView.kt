/*
 * Renders one selectable checkout option as a themed checkbox with title, description and notice
 * text. bind fills the texts, sets the checked state from the data and installs a click listener.
 * On each click the listener builds a new CheckoutSelectTypeVO with the item's name and the
 * checkbox's current checked state, then passes it to the caller's callback.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.checkout.databinding.RluxCheckoutSelectTypeItemViewBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutSelectTypeItem
import com.telvilia.mobile.domain.checkout.dto.CheckoutSelectTypeVO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.platform.rds.theme.Theme

class RluxCheckoutSelectTypeItemView : LinearLayout {

    constructor(context: Context) : super(context) {
        binding =
            RluxCheckoutSelectTypeItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.checkBox.applyTheme(Theme.RLUX)
    }

    fun bind(data: CheckoutSelectTypeItem, callback: (CheckoutSelectTypeVO) -> Unit) {
        CheckoutUIUtils.setTextAttributes(binding.title, data.title)
        CheckoutUIUtils.setTextAttributes(binding.description, data.description)
        CheckoutUIUtils.setTextAttributes(binding.notice, data.notice)
        binding.checkBox.isChecked = data.isChecked
        // The listener captures this item's data and callback, so rebinding the view registers a
        // listener for the new item.
        ClickHookDispatcher.setOnClickListener(binding.checkBox) { onItemClick(data, this, callback, it) }
    }

    private val binding: RluxCheckoutSelectTypeItemViewBinding

    companion object {
        private fun onItemClick(
            item: CheckoutSelectTypeItem,
            view: RluxCheckoutSelectTypeItemView,
            function: (CheckoutSelectTypeVO) -> Unit,
            v: View
        ) {
            val model = CheckoutSelectTypeVO()
            model.name = item.name
            // The state is read from the checkbox when the click is handled, not from
            // data.isChecked, so the callback sees the value the view holds at that moment.
            model.isChecked = view.binding.checkBox.isChecked
            function(model)
        }
    }
}
