/*
 * Builds a white bar with one checkbox row for each filter shortcut, checks the rows whose ids
 * were given as pre-checked, and reports checkbox taps to a listener. setFilterDataSet stores the
 * listener and the pre-checked ids before it rebuilds the rows, because row binding reads both
 * fields. Each row is wrapped in ShortcutViewHolder, which fills the row's content through
 * FilterContentViewBinder and opens an alert dialog for POPUP content actions. setLoadingStatus
 * only changes whether the row container is clickable or enabled.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.view.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.filter.FilterContentAction
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.databinding.ItemFilterCheckboxRdsLeftCBinding
import com.telvilia.mobile.commonui.filter.widget.FilterContentViewBinder
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.view.AlternativePageContract
import com.telvilia.mobile.domain.sdp.databinding.ViewFilterShortcutServiceAlternativePageBinding
import com.telvilia.mobile.foundation.util.view.Dp

class AlternativePageServiceShortcutBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), AlternativePageContract.ShortcutFilter {

    private val binding: ViewFilterShortcutServiceAlternativePageBinding =
        ViewFilterShortcutServiceAlternativePageBinding.inflate(LayoutInflater.from(context), this)
    private var checkboxClickListener: CheckboxClickListener? = null
    private var preCheckedFilterIds: List<String> = emptyList()

    init {
        setBackgroundResource(R.color.rds_white)
    }

    private fun setServiceShortcutViews(shortcuts: List<FilterShortcut>) {

        val content = binding.layoutContent
        // Clears the old rows first, so a repeated call replaces the rows instead of appending to
        // them.
        content.removeAllViews()

        shortcuts.withIndex().forEach { item ->

            val index = item.index
            val shortcut = item.value

            // Every row except the last gets a right margin. With 3 shortcuts, indices 0 and 1 get
            // the 4dp gap and index 2 gets none.
            val children = createCheckboxBinding(content, index < shortcuts.size - 1)
            val checkboxHolderViewHolder: ShortcutViewHolder = ShortcutViewHolder(children)
            checkboxHolderViewHolder.bind(shortcut, checkboxClickListener, preCheckedFilterIds)
            content.addView(checkboxHolderViewHolder.binding.root)
        }
    }

    private fun createCheckboxBinding(parent: ViewGroup,marginRight: Boolean): ItemFilterCheckboxRdsLeftCBinding {
        val params = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT)
        if(marginRight) {
            // Converts the 4dp gap to pixels for the device density.
            params.rightMargin = Dp.convertToPixels(parent.context, 4)
        }

        val binding = inflateCheckboxBinding(parent)
        binding.root.layoutParams = params
        return binding
    }

    private fun inflateCheckboxBinding(parent: ViewGroup): ItemFilterCheckboxRdsLeftCBinding {
        // Passing false for attach keeps the row out of the parent, so createCheckboxBinding can
        // set its layout params before it is added.
        return ItemFilterCheckboxRdsLeftCBinding.inflate(LayoutInflater.from(context),parent, false)
    }

    override fun setFilterDataSet(
        shortcutBar: FilterShortcutBar,
        preCheckedFilterIds: List<String>,
        checkboxClickListener: CheckboxClickListener
    ) {
        this.checkboxClickListener = checkboxClickListener
        this.preCheckedFilterIds = preCheckedFilterIds
        // Null shortcuts leave the current rows as they are, while an empty list clears them.
        shortcutBar.shortcuts?.let {
            setServiceShortcutViews(it)
        }
    }

    override fun setLoadingStatus(status: FilterLoadingStatus) {
        val layoutContent = binding.layoutContent
        // FAIL also disables the container. Any status not listed here leaves the container
        // unchanged.
        when (status) {
            FilterLoadingStatus.LOADING -> {
                layoutContent.isClickable = false
            }
            FilterLoadingStatus.DONE -> {
                layoutContent.isClickable = true
            }
            FilterLoadingStatus.FAIL -> {
                layoutContent.isClickable = false
                layoutContent.isEnabled = false
            }
            else -> {
            }
        }
    }

    private class ShortcutViewHolder(val binding: ItemFilterCheckboxRdsLeftCBinding) {

        private val contentBinder: FilterContentViewBinder = FilterContentViewBinder(binding.root.context, binding.layoutLeft, null)

        init {
            // Routes POPUP content actions on this row to showTooltip.
            contentBinder.registerAction(FilterContentAction.Type.POPUP) { showTooltip(it) }
        }

        fun bind(filterShortcut: FilterShortcut,
                 listener: CheckboxClickListener?,
                 preCheckedFilterIds: List<String>) {
            val id: String? = filterShortcut.id

            // Runs before the click listener is attached. It can only set the checkbox to checked
            // and never unchecks it.
            applyPreChecked(preCheckedFilterIds, id)

            ClickHookDispatcher.setOnClickListener(binding.checkbox) {
                // The listener is captured when the row is bound. When it is null, taps on the
                // checkbox are ignored.
                if(listener != null) {
                    listener.onClickCheckbox(id, binding.checkbox.isChecked)
                }
            }
            contentBinder.bind(filterShortcut.layout)
        }

        private fun applyPreChecked(selectedFilterIds: List<String>, id: String?) {
            // A shortcut without an id, or an empty pre-checked list, leaves the checkbox
            // untouched.
            if (id == null || selectedFilterIds.isEmpty()) {
                return
            }

            selectedFilterIds.find { o -> o == id }?.let {
                binding.checkbox.isChecked = true
            }
        }

        /**
         * Each call returns null. A missing tooltip, title or text becomes an empty string, so the
         * alert still opens.
         */
        private fun showTooltip(action: FilterContentAction?): Void? {

            val title = action?.tooltip?.title?.let {
                SpannedUtil.getSpannedText(binding.root.context, it, false, null, null, true).toString()
            } ?: ""

            val text = action?.tooltip?.text?.let {
                SpannedUtil.getSpannedText(binding.root.context, it, false, null, null, true).toString()
            } ?: ""

            CommonDialog.showAlert(binding.root.context, title, text,
                binding.root.resources.getString(R.string.str_identify), null, null)

            // The click log is sent after the dialog is shown, even when the action or its tooltip
            // is null.
            ComponentLogFacade.sendClickLogs(action?.tooltip?.logging)

            return null
        }
    }

    /**
     * filterId can be null when the shortcut has no id, because bind passes the id through
     * unchanged.
     */
    interface CheckboxClickListener {
        /**
         * @param checked true : 선택, false : 해제
         */
        fun onClickCheckbox(filterId: String?, checked: Boolean)
    }
}
