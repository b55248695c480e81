/*
 * A horizontal LinearLayout that shows an editable wish-list row made of an inflated wish item
 * view and a delete button. bind reads the tooltip controller, exposure presenter, checkbox
 * controller and shared preference out of their Lazy handles. It passes the rest of the handles to
 * the inner wish item view and wires the delete button to the edit-deal proxy. It then sets edit
 * mode and the checked state from the checkbox controller, with both falling back to false when
 * that controller is null. setDeleteButtonVisible works on its own and does not depend on bind.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPref
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.commonui.databinding.CommonItemEditableWishListBinding
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealListProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ShareWishCheckBoxStateUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TooltipManagerUIController
import kotlin.jvm.JvmOverloads

class EditableWishItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated with this view as the parent, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding: CommonItemEditableWishListBinding =
        CommonItemEditableWishListBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Set in init so the row fills its parent's width and wraps its height even before a
        // parent assigns params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }

    private fun onDeleteClick(
        editDealListProxy: Lazy<EditDealListProxy?>,
        item: ProductBaseEntity?,
        view: View?
    ) {
        // The proxy is resolved only when the button is clicked; a null proxy makes the click do
        // nothing.
        val proxy = editDealListProxy.value
        proxy?.deleteHandle(item)
    }

    fun bind(
        item: ProductBaseEntity?,
        editDealListProxy: Lazy<EditDealListProxy?>,
        listItemEntityNavigator: Lazy<ListItemEntityNavigator?>,
        widgetManagerUIController: Lazy<TooltipManagerUIController?>,
        exposurePresenter: Lazy<ExposurePresenter?>,
        checkBoxStateUIController: Lazy<ShareWishCheckBoxStateUIController?>,
        wishListSharedPreference: Lazy<WishListSharedPref?>
    ) {
        val wishItemView = binding.wishItemView
        // Controllers are resolved on each bind; a null tooltip controller passes a null tooltip
        // manager to the wish item view.
        val tooltipUIController = widgetManagerUIController.value
        wishItemView.bind(
            item,
            editDealListProxy,
            listItemEntityNavigator,
            tooltipUIController?.tooltipManager,
            exposurePresenter.value,
            wishListSharedPreference.value
        )
        // The listener captures the item of this bind call, so a click deletes the item bound most
        // recently through this path.
        ClickHookDispatcher.setOnClickListener(binding.deleteButton) { view ->
            onDeleteClick(editDealListProxy, item, view)
        }
        val shareWishUIController = checkBoxStateUIController.value
        val isShowCheckBox = shareWishUIController?.isShowCheckBox ?: false
        // Edit mode is applied before the checked state, and the Lazy handles are passed through
        // to the wish item view unresolved.
        binding.wishItemView.updateEditMode(item, editDealListProxy, listItemEntityNavigator, isShowCheckBox)

        val checkedState = shareWishUIController?.getCheckedState(item) ?: false
        binding.wishItemView.setCheckBoxState(checkedState)
    }

    fun setDeleteButtonVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden delete button takes no space in the row.
        if (isVisible) {
            binding.deleteButton.visibility = View.VISIBLE
        } else {
            binding.deleteButton.visibility = View.GONE
        }
    }
}
