/*
 * Shows a bottom sheet with a rich-text description and a set of selectable chips built from a
 * CCIDBottomSheetVO. Each chip's Chip style is kept in step with the selected flag on its chip VO.
 * The Builder stores the VO and calls initView, which binds the chips and records each one in
 * chipViews by id. A click goes to toggleChip, which updates flags and styles and then lets
 * syncAllChipState fall back to the ALL chip.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.CCIDBottomSheetVO
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonViewFilterCcidBottomSheetBinding
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class CCIDDialog(context: Context) : BaseBottomSheetDialog(context, R.style.BaseBottomDialog) {

    private var ccidBottomSheet: CCIDBottomSheetVO? = null
    private val binding = CommonViewFilterCcidBottomSheetBinding.inflate(LayoutInflater.from(context))
    /**
     * Lets state changes find a chip's view to restyle it; a null id is stored under the empty
     * string.
     */
    private var chipViews: MutableMap<String?, Chip> = LinkedHashMap()

    init {
        setContentView(binding.root)
        setSkipCollapsed(true)
        setFullScreen(false)
        setShowBarIcon(false)
        setShowTitle(true)
        setShowDivider(false)
    }

    fun bindData(vo: CCIDBottomSheetVO?) {
        // A null VO leaves the current views untouched.
        vo ?: return
        
        binding.description.renderRichTextWithFlag(vo.description)
        
        vo.ccidChips?.let {
            // Clears earlier chips so that rebinding does not duplicate them.
            binding.optionList.removeAllViews()
            it.forEach { ccidChipInfoVO ->
                val chipInfo = ccidChipInfoVO.chipInfo
                val chip = Chip.build(context, chipStyleFor(chipInfo?.selected)).apply { 
                    this.text = chipInfo?.text
                }
                // Copies the initial selection into the VO flag that toggle and reset read,
                // treating a missing value as unselected.
                ccidChipInfoVO.selected = chipInfo?.selected ?: false
                ClickHookDispatcher.setOnClickListener(chip) { 
                    toggleChip(ccidChipInfoVO.id) 
                }
                chipViews[ccidChipInfoVO.id ?: ""] = chip
                binding.optionList.addView(chip)
            }
            // Runs after every chip exists, so an initial state with none or all but one selected
            // is normalised at once.
            syncAllChipState()
        }
    }

    // Falls back to the ALL chip when nothing, or everything except one chip, is selected.
    private fun syncAllChipState() {
        val selectedCount = ccidBottomSheet?.ccidChips?.count { it.selected }
        // For example, with ALL plus four other chips (size 5), selecting the four others gives 4
        // = 5 - 1, so only ALL stays selected. If ccidBottomSheet is null, the count is null and
        // neither test matches.
        if (selectedCount == 0 || selectedCount == (ccidBottomSheet?.ccidChips?.size ?: 0) - 1) {
            resetChipSelection()
        }
    }

    private fun chipStyleFor(selected: Boolean?): Chip.Style {
        return if (selected == true) Chip.Style.OUTLINE_BLUE_MEDIUM else Chip.Style.OUTLINE_BLUEGRAY_MEDIUM
    }

    private fun initScopedModules() {
        (ActivityUtil.findActivity(context) as? FragmentActivity)?.takeIf { it is HasScopedModuleContainer }?.let {
            ScopedModuleExporter.Builder()
                .forActivity(it)
                .bind(BoundController::class.java, { DefaultBoundController() })
                .bind(ExposureController::class.java, { DefaultExposureController() })
        }
    }

    private fun resetChipSelection() {
        ccidBottomSheet?.ccidChips?.forEach {
            if (it.id == ALL) {
                it.selected = true
                chipViews[it.id]?.style = chipStyleFor(it.selected)
            } else {
                it.selected = false
                chipViews[it.id]?.style = chipStyleFor(it.selected)
            }
        }
    }

    private fun toggleChip(id: String?) {
        if (id == ALL) {
            resetChipSelection()
        } else {
            // Any other id turns ALL off and flips only the matching chip, so several non-ALL
            // chips can stay selected together.
            ccidBottomSheet?.ccidChips?.forEach {
                if (it.id == ALL) {
                    it.selected = false
                    chipViews[it.id]?.style = chipStyleFor(it.selected)
                }
                if (it.id == id) {
                    it.selected = !it.selected
                    chipViews[it.id]?.style = chipStyleFor(it.selected)
                }
            }
        }
        syncAllChipState()
    }

    fun initView() {
        bindData(this.ccidBottomSheet)
    }

    override fun onStart() {
        super.onStart()
        initScopedModules()
    }

    class Builder protected constructor() : BaseBottomSheetDialog.Builder(null) {
        private lateinit var context: Context
        private var bottomSheetVO: CCIDBottomSheetVO? = null

        override fun build(): CCIDDialog =
            CCIDDialog(context).also {
                // Only a non-null VO replaces the dialog's data before initView binds it.
                this.bottomSheetVO?.let { vo -> it.ccidBottomSheet = vo }
                it.initView()
                // Applies the base builder's settings after the chips are bound.
                this.apply(it)
            }
    }

    companion object {
        const val ALL = "ALL"
    }
}
