/*
 * Shows a bottom sheet listing family apps; it is normally made through the create factory. create
 * builds the dialog with the close icon and bar hidden, binds the list for the selected app type,
 * then stores the dismiss callback. Picking an item dismisses the sheet first, which fires that
 * callback, and only then passes the position and item to the caller.
 */
package com.telvilia.mobile.domain.eats.familyapp

import android.content.Context
import android.view.LayoutInflater

import com.telvilia.mobile.common.dto.widget.FamilyAppInfoVO
import com.telvilia.mobile.common.dto.widget.FamilyAppItemVO
import com.telvilia.mobile.common.dto.widget.FamilyAppType
import com.telvilia.mobile.domain.eats.databinding.FamilyAppSelectorBottomSheetBinding
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class FamilyAppSelectorBottomSheetDialog(context: Context) : BaseBottomSheetDialog(context) {

    /**
     * Set only by create after the list is bound; while null, dismissing reports nothing.
     */
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Inflated in the constructor and set as content in init, so the views exist before
     * populateList runs.
     */
    private val binding: FamilyAppSelectorBottomSheetBinding = FamilyAppSelectorBottomSheetBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    private fun populateList(type: FamilyAppType, vo: FamilyAppInfoVO, onClickItem: (Int, FamilyAppItemVO) -> Unit) {
        binding.familyAppListSelectorView.bindFamilyApps(type, vo) { position: Int, appItemVO: FamilyAppItemVO ->
            dismiss()
            onClickItem(position, appItemVO)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the base dismiss on every call, including the one triggered by an item click.
        onDismissCallback?.invoke()
    }

    /**
     * Defaults to the FIXED sheet style.
     */
    class Builder(context: Context, style: BaseBottomSheetDialog.BottomSheetStyle = BaseBottomSheetDialog.BottomSheetStyle.FIXED) : BaseBottomSheetDialog.Builder(context, style) {
        private val context: Context = context

        init {
            setShowCloseIcon(false)
            setShowBar(false)
        }

        override fun build(): FamilyAppSelectorBottomSheetDialog {
            // Each build call returns a new dialog with the builder's settings applied.
            return FamilyAppSelectorBottomSheetDialog(context).also { applyToDialog(it) }
        }
    }

    companion object {

        fun create(context: Context, selectedAppType: FamilyAppType, familyAppInfo: FamilyAppInfoVO, onClickItem: (Int, FamilyAppItemVO) -> Unit, dismissCallback: (() -> Unit)?): FamilyAppSelectorBottomSheetDialog {
            return Builder(context)
                    .build()
                    .also {
                        it.populateList(selectedAppType, familyAppInfo, onClickItem)
                        // Assigned after the list is bound, so a dismiss before this line would
                        // not invoke the callback.
                        it.onDismissCallback = dismissCallback
                    }
        }
    }
}
