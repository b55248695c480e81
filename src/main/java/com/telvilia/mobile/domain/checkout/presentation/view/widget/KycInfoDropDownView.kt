/*
 * Shows a titled drop-down field for one KYC item and lets the user pick one of its options from a
 * bottom sheet. `bind` fills the title and the displayed choice, stores the options for the
 * adapter, sets the error background and arms the click that opens the sheet. Opening the sheet
 * attaches the shared adapter to the sheet's list and sizes it. It scrolls to the checked option
 * on show. A picked row dismisses the sheet and forwards the option and position to
 * `onItemClicked`.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.theme.ThemeableView
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemKycInfoDropdownItemBinding
import com.telvilia.mobile.domain.checkout.dto.KycInfoItem
import com.telvilia.mobile.domain.checkout.dto.KycInfoOptionsItem
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class KycInfoDropDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ThemeableView {

    private val binding: CheckoutViewItemKycInfoDropdownItemBinding = CheckoutViewItemKycInfoDropdownItemBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = KycInfoDropDownAdapter()

    /**
     * Built once per view and reused for every opening; the divider shows for every theme except
     * `Theme.RLUX`.
     */
    private val dialog = BaseBottomSheetDialog.Builder(context, BaseBottomSheetDialog.BottomSheetStyle.FIXED)
        .setContentView2(R.layout.checkout_dialog_dropdown_kyc)
        .setShowCloseIcon(true)
        .setShowBar(false)
        .setTheme(getTheme())
        .setShowDivider(getTheme() != Theme.RLUX)
        .build()

    /**
     * Options from the latest `bind`; the sheet's show and dismiss listeners read this field when
     * they run, so they see the current list.
     */
    private var options: List<KycInfoOptionsItem>? = null

    /**
     * Receives the picked option and its adapter position, or null and -1 from the dismiss path.
     */
    var onItemClicked: ((KycInfoOptionsItem?, Int) -> Unit)? = null

    init {
        layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT).apply {
            topMargin = dpToPixels(10, context)
        }
        // The sheet is dismissed before the callback runs, so the dismiss listener fires as part
        // of each pick.
        adapter.setOnItemClickListener { data, position ->
            dialog.dismiss()
            onItemClicked?.invoke(data, position)
        }
    }

    fun bind(info: KycInfoItem?) {
        info?.let {
            binding.title.renderRichTextWithFlag(info.name)
            options = info.options
            // `indexOfFirst` yields -1 when no option is checked, and `getOrNull(-1)` is null, so
            // the hint is shown; for example, with [A, B checked] the index is 1 and B's text is
            // shown.
            val selectedOptionIndex = options?.toList()?.indexOfFirst { it.checked == true } ?: -1
            val text = options?.getOrNull(selectedOptionIndex)?.text
            if (text.isNullOrEmpty()) {
                binding.dropdownItem.text = info.optionHint
            } else {
                binding.dropdownItem.text = text
            }
            // With null options the adapter keeps the items it already had.
            options?.let {
                adapter.setItems(options)
            }
            if (info.error == null) {
                setErrorState(false)
            } else {
                setErrorState(info.error!!)
            }
        }
        // Registered even for a null info, in which case the sheet gets a null title and the
        // stored options from an earlier bind.
        ClickHookDispatcher.setOnClickListener(binding.dropdownItem) {
            setDropDownPopUp(info?.optionTitle)
            ComponentLogFacade.sendClickLogs(info?.clickLogging)
        }
    }

    /**
     * true gives the red error background, false the blue-gray default.
     */
    private fun setErrorState(show: Boolean) {
        if (show) {
            binding.dropdownItem.background = getDrawableSafely(binding.dropdownItem.context, R.drawable.kyc_dropdown_red)
        } else {
            binding.dropdownItem.background = getDrawableSafely(binding.dropdownItem.context, R.drawable.bg_rds_dropdown_bluegray)
        }
    }


    override fun getViewContext(): Context {
        return context
    }

    private fun setDropDownPopUp(title: String?) {
        val decidedOptions = options?.toList()
        // An empty or missing list never opens the sheet.
        if (decidedOptions.isNullOrEmpty()) {
            return
        }
        // Re-attaches the adapter and layout manager on each opening, because the sheet's list is
        // looked up fresh each time.
        setupDropdownList(dialog)
        dialog.setTitle(title)
        dialog.setOnShowListener { di ->
            val indexOfCheckedOption = options?.toList()?.indexOfFirst { it.checked == true } ?: -1
            // Scrolls only when some option is checked, so the selection is visible when the sheet
            // opens.
            if (indexOfCheckedOption != -1) {
                dialog.findViewById<RecyclerView>(R.id.rv_dropdown_list)?.scrollToPosition(indexOfCheckedOption)
            }
        }
        dialog.setOnDismissListener {
            // `indexOfFirst` gives -1 rather than null when nothing is checked, so this branch
            // runs only when `options` itself is null at dismiss time.
            val selectedOptionIndex = options?.toList()?.indexOfFirst { it.checked == true }
            if (selectedOptionIndex == null) {
                onItemClicked?.invoke(null, -1)
            }
        }
        TouchHookDispatcher.showDialog(dialog)
    }

    private fun setupDropdownList(dialog: BaseBottomSheetDialog) {
        val dropDownList = dialog.findViewById<RecyclerView>(R.id.rv_dropdown_list)
        dropDownList?.apply {
            adapter = this@KycInfoDropDownView.adapter
            itemAnimator = null
            setHasFixedSize(false)
            layoutManager = object : LinearLayoutManager(context) {
                override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
                    // With more than 8 rows, cap the sheet at the title plus seven and a half rows
                    if (childCount > 8) {
                        // The first row's measured height stands for every row; for example, 48 px
                        // rows and a 60 px title give 7.5 × 48 + 60 = 420 px.
                        val childView = recycler.getViewForPosition(0)
                        measureChild(childView, widthSpec, heightSpec)
                        dialog.setContentHeight((7.5 * childView.measuredHeight).toInt() + (dialog.getTitleText()?.measuredHeight ?: 0))
                    }
                    // Runs in every case, so normal list measurement follows any height cap.
                    super.onMeasure(recycler, state, widthSpec, heightSpec)
                }
            }
        }
    }
}
