/*
 * Shows a bottom sheet's list content together with a progress indicator and error text. Items go
 * to a list adapter created from the application's Hilt entry point. updateItemList clears the
 * error and progress views, while showErrorMessage shows the error text and hides progress but
 * leaves the current items in the adapter.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.databinding.CommonBottomsheetContentCollapsibleBinding
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.getSpanCount
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.show
import dagger.hilt.android.EntryPointAccessors

class CollapsibleBottomSheetContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * One adapter is created per view through the application-level entry point, so this view
     * needs a Hilt application context.
     */
    private val listAdapter =
        EntryPointAccessors
            .fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .commonListAdapterFactory
            .create()

    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) = listAdapter.getSpanCount(position)
    }

    val binding = CommonBottomsheetContentCollapsibleBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 6).apply {
                spanSizeLookup = this@CollapsibleBottomSheetContentView.spanSizeLookup
            }
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
    }

    fun updateItemList(list: List<CommonListEntity>?) {
        // A null list is treated as empty, and notifyDataSetChanged rebinds every row.
        listAdapter.setItemList(list ?: emptyList())
        listAdapter.notifyDataSetChanged()
        // Hiding the error and progress views here means a successful load clears any earlier
        // error state.
        binding.errorMessage.setGone()
        binding.errorSubMessage.setGone()
        binding.progressView.setGone()
    }

    fun setProgressVisible(visible: Boolean) {
        binding.progressView.setVisible(visible)
    }

    fun showErrorMessage(message: String, subMessage: String? = null) {
        binding.apply {
            errorMessage.text = message
            errorSubMessage.text = subMessage
            errorMessage.show()
            // The sub-message view is shown only when subMessage is non-null; an empty string
            // still shows it.
            errorSubMessage.setVisible(subMessage != null)
            progressView.setGone()
        }
    }

    fun setChronometer(chronometer: Chronometer?) {
        // The chronometer is handed to the adapter as is, null included.
        listAdapter.setChronometer(chronometer)
    }
}
