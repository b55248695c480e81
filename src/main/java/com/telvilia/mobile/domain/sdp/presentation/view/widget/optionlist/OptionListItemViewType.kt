package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist

/**
 * How an option list item is shown. The server names the constant; value is the list adapter's
 * view type.
 */
enum class OptionListItemViewType(val value: Int) {
    OPTION_LIST_ITEM_SHOW_DELIVERY_FEE(0),
    OPTION_LIST_ITEM_SHOW_DELIVERY_FEE_DISCOUNT_INFO(1),
    OPTION_LIST_ITEM_SHOW_MESSAGE_BOX(2),
    QUICK_VIEW_OPTION_LIST_ITEM(3),
}
