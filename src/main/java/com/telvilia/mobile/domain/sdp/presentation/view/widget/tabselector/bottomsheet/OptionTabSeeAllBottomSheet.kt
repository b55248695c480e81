/*
 * Builds a full-screen bottom sheet with no bar icon and no divider. Its title is the DTO's styled
 * see-all title, and its content is a vertical RecyclerView holding a single tab styled with the
 * DTO's theme. show is createDialog followed by TouchHookDispatcher.showDialog, so a dialog from
 * createDialog alone is not yet shown.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.bottomsheet

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.domain.sdp.dto.OptionTabSeeAllContentDTO
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorAdapter
import com.telvilia.mobile.implicitlogging.R
import com.telvilia.mobile.rds.openplatform.adapter.toStyledText
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

object OptionTabSeeAllBottomSheet {

    fun createDialog(context: Context, data: OptionTabSeeAllContentDTO): BaseBottomSheetDialog {
        return BaseBottomSheetDialog(context).also {
            it.setSkipCollapsed(true)
            it.setFullScreen(true)
            it.setShowBarIcon(false)
            it.setShowTitle(true)
            it.setShowDivider(false)
            it.setTheme(data.theme)
            it.setTitle(data.seeAllTitle.toStyledText(context))
            val contentView = RecyclerView(context).apply {
                adapter = TabSelectorAdapter().apply {
                    // The adapter always receives a one-element list built from data.tab, which
                    // the check below shows may be null.
                    setItems(listOf(data.tab))
                    setTheme(data.theme)
                    setHighlighted(data.useNewStyle)
                }
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            it.setContentView(contentView)
            // The whole DTO, not just the tab, is tagged on the content view, and only when the
            // tab has an implicit log.
            if (data.tab?.implicitLog != null) {
                contentView.setTag(R.id.implicit_logging_tag, data)
            }
        }
    }

    fun show(context: Context, data: OptionTabSeeAllContentDTO): BaseBottomSheetDialog {
        return createDialog(context, data).also {
            TouchHookDispatcher.showDialog(it)
        }
    }
}
