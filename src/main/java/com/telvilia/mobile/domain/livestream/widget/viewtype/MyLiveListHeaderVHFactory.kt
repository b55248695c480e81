/*
 * Builds the header row of the live-history list and keeps references to its widgets so later
 * calls can change them. createViewHolder inflates the layout, wires the manage and delete buttons
 * and applies the stored state. bind and updateManageState then act on the most recently created
 * header. Calls made before any header exists only store state, because every view reference is
 * null until then, and createViewHolder applies that state when it runs.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.HistoryWidgetEntity
import com.telvilia.mobile.domain.livestream.util.ClickUtils
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.foundation.util.view.setVisible

/**
 * deleteListener gets fixed arguments when the delete button is tapped. managerDeleteListener gets
 * whether the delete panel is visible after each tap on the manage button.
 */
class MyLiveListHeaderVHFactory(
    private val deleteListener: (Int, Int, String) -> Unit,
    private val managerDeleteListener: (Boolean) -> Unit
) : CommonViewHolderFactory<CommonListEntity> {

    /**
     * These are overwritten on each createViewHolder call, so bind and updateManageState reach
     * only the last header created.
     */
    private var manageButton: TextView? = null
    private var deleteLayout: LinearLayout? = null
    private var context: Context? = null
    private var subTitleView: TextView? = null
    /**
     * Kept so that a header created after bind starts with the last enabled state and subtitle.
     */
    private var manageEnabled = true
    private var historyWidgetEntity: HistoryWidgetEntity? = null

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*> {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.view_my_live_header, parent, false)
        context = parent.context

        // subtitle
        subTitleView = layout.findViewById(R.id.sub_title)
        // Falls back to the default subtitle string when no entity was bound or its historyPeriod
        // is null.
        subTitleView?.text = historyWidgetEntity?.historyPeriod
            ?: context?.getString(R.string.my_live_list_header_subtitle)

        // manage button click
        manageButton = layout.findViewById(R.id.manage_button)
        deleteLayout = layout.findViewById(R.id.delete_layout)

        val manageView = layout.findViewById<View>(R.id.manage_button)
        manageView.applyRippleForeground()
        ClickHookDispatcher.setOnClickListener(manageView) {
            // Toggles the delete panel. From hidden, a tap shows it, sets the done label and
            // reports true; a second tap hides it, restores the history label and reports false.
            deleteLayout!!.setVisible(deleteLayout!!.visibility != View.VISIBLE)
            manageButton?.text = if (deleteLayout!!.visibility == View.VISIBLE) {
                manageView.context?.getString(R.string.my_live_list_header_manage_done)
            } else {
                manageView.context?.getString(R.string.my_live_list_header_manage_history)
            }
            managerDeleteListener?.invoke(deleteLayout!!.visibility == View.VISIBLE) // 클릭 이벤트 전달
        }

        // delete button click
        val deleteButton = layout.findViewById<View>(R.id.delete_btn)
        deleteButton.applyRippleForeground()
        ClickHookDispatcher.setOnClickListener(deleteButton) {
            // Taps that ClickUtils treats as rapid repeats are ignored.
            if (!ClickUtils.isRapidClick(it)) {
                deleteListener(2, 0, "")
            }
        }

        // 초기 manageEnabled 상태에 따라 버튼 활성화
        updateManageState(manageEnabled)

        return DefaultCommonViewHolder.create(layout)
    }

    /**
     * Stores both values for headers created later, then updates the current header. It applies
     * the enabled state and refreshes the subtitle with the same fallback as creation. It also
     * hides the delete panel and resets the label, so every bind leaves the header out of delete
     * mode.
     */
    fun bind(historyWidgetEntity: HistoryWidgetEntity?, manageEnabled: Boolean) {
        this.manageEnabled = manageEnabled
        this.historyWidgetEntity = historyWidgetEntity
        // manageEnabled 상태에 따라 버튼 활성화
        updateManageState(manageEnabled)
        subTitleView?.text = historyWidgetEntity?.historyPeriod
            ?: context?.getString(R.string.my_live_list_header_subtitle)

        deleteLayout?.visibility = View.GONE
        manageButton?.text = context?.getString(R.string.my_live_list_header_manage_history)
    }

    fun updateManageState(manageEnabled: Boolean) {
        // Enabling only re-enables the button and leaves the panel as it is. Disabling also hides
        // the panel and resets the label, so delete mode cannot stay open behind an unusable
        // button.
        if (manageEnabled) {
            manageButton?.isEnabled = true
        } else {
            manageButton?.isEnabled = false
            deleteLayout?.visibility = View.GONE
            manageButton?.text = context?.getString(R.string.my_live_list_header_manage_history)
        }
    }
}
