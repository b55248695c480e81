/*
 * Shows the sort options of one filter group as a bottom sheet and, on request, a popup explaining
 * how search rankings are ordered. The sheet's look is fixed when it is constructed, but the list
 * and event handling only start once bindViewModel supplies the view model, which then feeds a
 * BottomSheetResultShortcutAdapter with the group's filters. From then on the view model drives
 * the sheet: a toggled filter closes it, and a regulation event opens the explanatory popup.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.adapters

import android.content.Context
import androidx.annotation.StringRes
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.LayoutResultShortcutBottomSheetBinding
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.ResultShortcutBarWithBottomSheetViewModel
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.richtext.creator.RichTextBuilder
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class ResultShortcutBottomSheetDialog(context: Context, private val filterGroup: FilterGroup?, private val theme: Theme?) :
        BaseBottomSheetDialog(context) {

    private lateinit var adapter: BottomSheetResultShortcutAdapter
    private lateinit var viewModel: ResultShortcutBarWithBottomSheetViewModel

    /**
     * Declared before the init block so the binding is already inflated when init passes its root
     * to setContentView, since property initializers and init blocks run in source order.
     */
    private val binding: LayoutResultShortcutBottomSheetBinding = LayoutResultShortcutBottomSheetBinding.inflate(layoutInflater)

    init {
        // BaseBottomSheetDialog 초기화 설정
        setContentView(binding.root)
        setSkipCollapsed(true)
        setFullScreen(false)
        setShowTitle(true)
        setShowDivider(false)
        setShowBarIcon(false)
        setTitle(context.resources.getString(R.string.sort))
        setTheme(theme)
    }

    /**
     * Reads viewModel, so it can only run after bindViewModel has set it; a null filterGroup hands
     * null to submitList.
     */
    private fun setupAdapter() {
        adapter = BottomSheetResultShortcutAdapter(viewModel, theme).also {
            binding.resultShortcutRecyclerView.adapter = it
            it.submitList(filterGroup?.filters)
        }
    }

    /**
     * Passes the dialog itself as the lifecycle owner, so both observers are tied to the dialog's
     * lifecycle.
     */
    private fun observeEvents() {
        viewModel.filterToggledEvent.observe(this, EventObserver {
            dismiss()
        })

        viewModel.regulationPopupEvent.observe(this, EventObserver {
            showRegulationPopup()
        })
    }

    /**
     * Builds the message as one rich-text run: the intro, four bold label and plain message pairs,
     * then the outro. text1 ends with a newline and each label starts with one, so every bullet
     * opens its own line and its message follows the label's tab on that same line. The outro is
     * added last even though it is built second, and its two leading newlines set it apart.
     */
    private fun showRegulationPopup() {
        val popupTemplate = PopupTemplateVO()

        val buttonVO = PopupButtonVO()

        val text1 = TextVO(context.getString(R.string.search_regulation_ranking_intro) + "\n")
        val text2 = TextVO("\n\n" + context.getString(R.string.search_regulation_ranking_outro))
        val text3 = createBulletText(R.string.search_regulation_ranking_label_1)
        val text4 = TextVO(context.getString(R.string.search_regulation_ranking_message_1))
        val text5 = createBulletText(R.string.search_regulation_ranking_label_2)
        val text6 = TextVO(context.getString(R.string.search_regulation_ranking_message_2))
        val text7 = createBulletText(R.string.search_regulation_ranking_label_3)
        val text8 = TextVO(context.getString(R.string.search_regulation_ranking_message_3))
        val text9 = createBulletText(R.string.search_regulation_ranking_label_4)
        val text10 = TextVO(context.getString(R.string.search_regulation_ranking_message_4))

        popupTemplate.positiveButton = buttonVO.apply { text = context.getString(android.R.string.dialog_alert_title) }
        popupTemplate.title = context.getString(R.string.search_regulation_ranking_title)
        popupTemplate.positiveButton = PopupButtonVO(context.getString(R.string.str_confirm))
        popupTemplate.theme = theme?.name
        popupTemplate.messageExpression = RichTextBuilder()
                .addText(text1)
                .addText(text3)
                .addText(text4)
                .addText(text5)
                .addText(text6)
                .addText(text7)
                .addText(text8)
                .addText(text9)
                .addText(text10)
                .addText(text2)
                .getItems()

        RdsPopupUtils.buildFixDialog(context, popupTemplate, null, { action: ActionVO -> onPopupAction(action) })
    }

    /**
     * For a label string "Price" this yields "\n  •  Price : \t" marked BOLD, so the matching
     * message text lands right after the tab.
     */
    private fun createBulletText(@StringRes messageId: Int) =
            TextVO("\n  •  " + context.getString(messageId) + " : \t", null, 0, "BOLD")

    private fun onPopupAction(action: ActionVO): Boolean {
        return true
    }


    /**
     * Must be called before the sheet relies on its list or events, because viewModel and adapter
     * are lateinit and are read by setupAdapter and observeEvents. A second call builds a new
     * adapter and registers a second pair of observers.
     */
    fun bindViewModel(viewModel: ResultShortcutBarWithBottomSheetViewModel) {
        this.viewModel = viewModel
        setupAdapter()
        observeEvents()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
