/*
 * Shows a bottom sheet of warranty options built from a WarrantyNudge. bindNudge fills the header,
 * price and badge, then rebuilds one row per item, with radio buttons only when the nudge is
 * multiple. A row click leaves only that row's radio checked and records the item and its first
 * title text. confirm and cancelSelection dismiss the sheet and report to the presenter with
 * selectedTitle and entryPoint, and confirm also hands the selection to the
 * OnItemSelectedListener. onDismiss reports how the sheet was closed.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO
import com.telvilia.mobile.domain.sdp.common.model.dto.WarrantyNudge
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.common.widget.MvpRDSBottomSheetDialog
import com.telvilia.mobile.domain.sdp.databinding.SdpItemAdditionalBundleOptionBinding
import com.telvilia.mobile.domain.sdp.databinding.SdpRecommendWarrantyBarBinding
import com.telvilia.mobile.domain.sdp.interstellar.presenter.RecommendWarrantyBarPresenter
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class RecommendWarrantyBar(context: Context, theme: Int, contextHashCode: Int)
    : MvpRDSBottomSheetDialog<RecommendWarrantyView, RecommendWarrantyBarPresenter>(context, theme, contextHashCode), RecommendWarrantyView, DialogInterface.OnDismissListener {

    private val binding: SdpRecommendWarrantyBarBinding = SdpRecommendWarrantyBarBinding.inflate(LayoutInflater.from(context))
    /**
     * Handed to the listener on confirm. It is set by selectItem, or by every row in single mode,
     * where the last row wins.
     */
    private var selectedItem: AdditionalBundleOptionItemVO? = null
    /**
     * When non-null, only rows whose vendorItemId matches it start checked, and each item's own
     * isSelected flag is ignored.
     */
    private var preselectedItem: AdditionalBundleOptionItemVO? = null
    private var warrantyNudge: WarrantyNudge? = null
    private var onItemSelectedListener: OnItemSelectedListener? = null
    /**
     * Stays 1 unless setEntryPoint is called, and is sent with every purchase report.
     */
    private var entryPoint: Int = 1

    /**
     * A tap on a row that is already checked does nothing, so no second onOptionClick is sent. v
     * is the tapped row's root and is skipped while the other rows are unchecked.
     */
    private fun onItemClicked(item: AdditionalBundleOptionItemVO, itemBinding: SdpItemAdditionalBundleOptionBinding, layoutItem: LinearLayout, v: View) {
        if (!itemBinding.radioItem.isChecked) {
            itemBinding.radioItem.isChecked = true
            val childCount = layoutItem.childCount

            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val childItem = layoutItem.getChildAt(i)
                    if (childItem != v) {
                        // Each child is a row inflated by addItemView, so each one holds a
                        // radio_item.
                        val radio = childItem.findViewById<RadioButton>(R.id.radio_item)
                        radio.isChecked = false
                    }
                }
            }

            selectItem(item)
            // Sends the title that selectItem has just stored.
            presenter.onOptionClick(selectedTitle)
        }
    }

    private fun onHelpIconClicked(resource: SdpResourceVO, v: View) {
        presenter.onInfoClick(resource.helpUrl)
    }

    private fun selectItem(item: AdditionalBundleOptionItemVO?) {
        selectedItem = item
        // Only the text of the first title element is kept. A null title leaves selectedTitle
        // unchanged.
        item?.title?.let { selectedTitle = it[0].text }
    }

    /**
     * Reported to the presenter on option clicks, confirm and cancel. It is blanked for each row
     * in single mode.
     */
    private var selectedTitle: String = ""

    private fun clearParentBackground() {
        // Make the container behind the sheet content transparent
        val container = binding.container.parent as? View
        container?.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun addItemViews(items: MutableList<AdditionalBundleOptionItemVO>?, multiple: Boolean) {
        // Existing rows are removed first, so binding the nudge again replaces the rows instead of
        // adding to them. A null list leaves the layout empty.
        binding.layoutItem.removeAllViews()
        items?.forEach { addItemView(it, multiple) }
    }

    /**
     * For example, with a preselected vendorItemId of 42 and rows 41 and 42, only row 42 is
     * checked and selected, even if row 41 has isSelected set.
     */
    private fun bindItemCheckState(item: AdditionalBundleOptionItemVO, layoutItem: LinearLayout, itemBinding: SdpItemAdditionalBundleOptionBinding) {
        itemBinding.radioItem.visibility = View.VISIBLE

        if (preselectedItem != null) {
            if (preselectedItem!!.vendorItemId == item.vendorItemId) {
                itemBinding.radioItem.isChecked = true
                selectItem(item)
            } else {
                itemBinding.radioItem.isChecked = false
            }
        } else {
            itemBinding.radioItem.isChecked = item.isSelected
            if (item.isSelected) {
                selectItem(item)
            }
        }

        // Click handling is attached only here, so rows in single mode get no click listener.
        itemBinding.root.setOnClickListener {
            onItemClicked(item, itemBinding, layoutItem, it)
        }
    }

    private fun addItemView(item: AdditionalBundleOptionItemVO, multiple: Boolean) {
        val itemBinding = SdpItemAdditionalBundleOptionBinding.inflate(LayoutInflater.from(context))
        val layoutItem = binding.layoutItem

        SdpTextUtil.setTextAttributesWithFlag(itemBinding.title, item.title, false)
        SdpTextUtil.setTextAttributesWithFlag(itemBinding.price, item.price, false)
        SdpTextUtil.setTextAttributesWithFlag(itemBinding.description, item.description, false)

        // Single mode hides the radio and overwrites selectedItem with each row, so confirm passes
        // the last item with a blank title.
        if (!multiple) {
            itemBinding.radioItem.visibility = View.GONE
            selectedItem = item
            selectedTitle = ""
        } else {
            bindItemCheckState(item, layoutItem, itemBinding)
        }

        layoutItem.addView(itemBinding.root)
    }

    /**
     * Reachable only through create. build passes the activity's hashCode through to the
     * presenter.
     */
    class Builder private constructor(private val activity: Activity) : BaseBottomSheetDialog.Builder(activity) {

        companion object {
            @JvmStatic
            fun create(activity: Activity): Builder {
                return Builder(activity)
            }
        }

        override fun build(): RecommendWarrantyBar {
            val bar = RecommendWarrantyBar(activity, R.style.SdpWarrantyNudgeTheme, activity.hashCode())
            applyOptions(bar)
            return bar
        }
    }

    override fun openScheme(url: String?) {
        ModuleManager.get(CommonModule.SCHEME_HANDLER).handleScheme(context, url)
    }

    override fun bindNudge(warrantyNudge: WarrantyNudge) {
        // Kept so that confirm can pass the nudge to the listener.
        this.warrantyNudge = warrantyNudge

        SdpTextUtil.setTextAttributes(binding.price, warrantyNudge.price)

        warrantyNudge.deliveryBadge?.let {
            SdpImageUtil.loadImage(binding.badge, it.url, it.width, it.height, false)
        }

        // Header parts load only when present. A help icon click passes its helpUrl to the
        // presenter.
        warrantyNudge.header?.let { header ->
            SdpTextUtil.setTextAttributes(binding.title, header.title)
            SdpTextUtil.setTextAttributes(binding.subtitle, header.subTitle)
            header.icon?.let { SdpImageUtil.loadImage(binding.icon, it.url, it.width, it.height, false) }
            header.helpIcon?.let { resource ->
                SdpImageUtil.loadImage(binding.help, resource.url, resource.width, resource.height, false)
                binding.help.setOnClickListener { onHelpIconClicked(resource, it) }
            }
        }

        addItemViews(warrantyNudge.items, warrantyNudge.isMultiple)
    }

    override fun clearState() {
        selectedItem = null
        preselectedItem = null
        warrantyNudge = null
    }

    override fun setTitleText(text: String?) {
        binding.name.text = text
    }

    fun setEntryPoint(entryPoint: Int) {
        this.entryPoint = entryPoint
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    override fun initView() {
        setContentView(binding.root)
        clearParentBackground()
        setOnDismissListener(this)
    }

    override fun createPresenter(contextHashCode: Int) = RecommendWarrantyBarPresenter(contextHashCode)

    fun cancelSelection() {
        // Dismissing also triggers onDismiss, where dismissType decides whether a close is
        // reported as well.
        dismiss()
        presenter.onPurchaseClick(false, selectedTitle, entryPoint)
    }

    fun confirm() {
        dismiss()

        val selectedItem = selectedItem
        // The listener fires only when both an item and a nudge are set, which is not the case
        // after clearState.
        if (selectedItem != null && warrantyNudge != null) onItemSelectedListener?.onItemSelected(warrantyNudge!!, selectedItem)
        presenter.onPurchaseClick(true, selectedTitle, entryPoint)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(option: WarrantyNudge, item: AdditionalBundleOptionItemVO)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Report how the sheet was closed
        when (dismissType()) {
            1 -> presenter.onWarrantyCloseClick("swipe_down")
            3 -> presenter.onWarrantyCloseClick("background")
            4 -> presenter.onWarrantyCloseClick("swipe_down")
        }
    }

    override fun onStart() {
        super.onStart()

        presenter.onStart()
    }

    /**
     * Must come before bindNudge, because the check state is decided while the rows are built.
     */
    override fun setPreselectedItem(item: AdditionalBundleOptionItemVO) {
        this.preselectedItem = item
    }
}
