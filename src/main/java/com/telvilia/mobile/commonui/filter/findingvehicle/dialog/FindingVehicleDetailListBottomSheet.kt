/*
 * Shows a titled bottom sheet that lists vehicle-detail entries with the current one checked.
 * Picking an entry reports it to the caller and closes the sheet, while the close view only closes
 * it. create fills in the title, list, selection and callback, and onCreate reads them to build
 * the title and adapter. Set these values before the dialog is first shown, because later changes
 * are not drawn.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelDetailVO
import com.telvilia.mobile.commonui.databinding.CommonBottomsheetFidingVehicleDetailBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class FindingVehicleDetailListBottomSheet(context: Context) : BottomSheetDialog(context) {

    private val binding: CommonBottomsheetFidingVehicleDetailBinding =
        CommonBottomsheetFidingVehicleDetailBinding.inflate(LayoutInflater.from(context))

    private var onItemClick: ((FindingVehicleByModelDetailVO) -> Unit)? = null
    private var selectedVo: FindingVehicleByModelDetailVO? = null
    /**
     * create copies entries into this list. The adapter maps it into its own list when onCreate
     * runs, so edits made after that do not appear.
     */
    private val items = mutableListOf<FindingVehicleByModelDetailVO>()
    private var title: String? = null

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the Material bottom-sheet container behind the content transparent. Nothing
        // happens if no view with that id is found.
        findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(
            ResourcesCompat.getColor(context.resources, android.R.color.transparent, null)
        )
        binding.titleView.text = title
        binding.recyclerView.adapter = FindingVehicleDetailAdapter(items, selectedVo, clickAction = this::handleItemSelected)
        ClickHookDispatcher.setOnClickListener(binding.closeView) {
            onCloseClicked()
        }
    }

    /**
     * The caller's callback runs before dismiss, so it receives the chosen entry before the sheet
     * closes.
     */
    private fun handleItemSelected(data: FindingVehicleByModelDetailVO) {
        onItemClick?.invoke(data)
        dismiss()
    }

    private fun onCloseClicked(){
        dismiss()
    }

    companion object {
        fun create(context: Context, title: String?, selectedVo: FindingVehicleByModelDetailVO?, list: List<FindingVehicleByModelDetailVO>, itemClickAction: (FindingVehicleByModelDetailVO) -> Unit): FindingVehicleDetailListBottomSheet {
            return FindingVehicleDetailListBottomSheet(context).apply {
                onItemClick = itemClickAction
                this.title = title
                items.clear()
                items.addAll(list)
                this.selectedVo = selectedVo
            }
        }
    }
}
