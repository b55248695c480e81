/*
 * Renders one selectable row of a better-offer radio list. bindItem sets the radio state, fills
 * the flex container, shows or hides the personal hint box, sends exposure logs and sets the
 * spacing below the row. setRadioButtonSelected lets the list owner change the check state later
 * without binding the row again. The bottom margin depends on where the row sits in the list, so
 * callers must pass both the row's index and the last index.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutWithSize
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchaseBetterOfferRadioViewBinding
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseBetterOfferItemDTO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithClick
import com.telvilia.mobile.rds.openplatform.adapter.resolveContent
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class OneTouchPurchaseBetterOfferRadioItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing attachToRoot true makes the inflated layout a child of this LinearLayout as soon as
     * the view is constructed.
     */
    val binding = CheckoutOneTouchPurchaseBetterOfferRadioViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * A null hint hides the box. A non-null hint is resolved with the box's own context, stored as
     * the component state, and then the box is shown.
     */
    private fun setPersonalCBHintBox(item: MessageBoxVO?) {
        if (item != null) {
            val context = binding.personalCbBox.context
            binding.personalCbBox.component.state = item.resolveContent(context)
            binding.personalCbBox.visible()
        } else {
            binding.personalCbBox.gone()
        }
    }

    /**
     * The radio is enabled again on every bind and takes its checked state from itemInfo.selected.
     */
    fun bindItem(itemInfo: OneTouchPurchaseBetterOfferItemDTO, listIndex: Int, lastIndex: Int) {
        binding.radioIcon.isEnabled = true
        binding.radioIcon.isChecked = itemInfo.selected

        // The server-driven sduiFlexBox is used first. itemInfo.flexBox is bound only when
        // sduiFlexBox is null.
        itemInfo.sduiFlexBox?.let {
            binding.flexContainer.bindFlexLayoutWithSize(
                component = it,
                requestDependencies = DependenciesProviderImpl.createCommonProvider(context),
            )
        } ?: run {
            binding.flexContainer.bindDataModelWithClick(itemInfo.flexBox)
        }

        setPersonalCBHintBox(itemInfo.personalCBHint)

        // Exposure logs are sent on every bindItem call, so binding the same item twice sends them
        // twice.
        ComponentLogFacade.sendExposureLogs(itemInfo.logging)

        // With three rows (indices 0 to 2, lastIndex 2), rows 0 and 1 get a 16dp bottom margin and
        // row 2 is not touched here. LayoutParams here means the LinearLayout.LayoutParams type
        // that this class inherits.
        if (listIndex != lastIndex) {
            val params = binding.container.layoutParams as LayoutParams
            params.setMargins(
                0, 0, 0, 16.dpToPixels(context)
            )
            // Assigning the params back makes the container lay out again with the new margin.
            binding.container.layoutParams = params
        }
    }

    fun setRadioButtonSelected(isSelected: Boolean) {
        binding.radioIcon.isChecked = isSelected
    }
}
