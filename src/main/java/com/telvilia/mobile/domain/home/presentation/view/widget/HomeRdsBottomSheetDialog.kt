/*
 * Shows a deal list in a bottom sheet. Builder collects the data and a dismiss callback; build
 * creates the dialog, pushes the deals into its list adapter, installs the listener and then
 * applies the base builder settings. The adapter comes lazily from the Hilt application entry
 * point and is attached to the RecyclerView in onCreate, so items set during build are already in
 * the adapter when the list first shows.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.home.databinding.HomeRdsBottomSheetContentBinding
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.EntryPointAccessors

class HomeRdsBottomSheetDialog(context: Context, themeResId: Int = 0) : BaseBottomSheetDialog(context, themeResId) {

    /**
     * Inflated and set as content during construction, so the list view exists before
     * Builder.build calls updateDealList.
     */
    private val binding = HomeRdsBottomSheetContentBinding.inflate(LayoutInflater.from(context)).also {
        setContentView(it.root)
    }
    private val listAdapter: CommonListAdapter by lazy {
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .commonListAdapterFactory
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.list.adapter = listAdapter
    }

    /**
     * The callback fires only if the dismissed dialog is an RDSBottomSheetDialog whose sheet is
     * expanded, hidden or dragging; any other state, or a null callback, does nothing.
     */
    private fun setDismissListener(dismissListener: (() -> Unit)?) {
        setOnDismissListener {
            if (it is RDSBottomSheetDialog) {
                val state = it.getBottomSheetState()
                if ((state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_HIDDEN || state == BottomSheetBehavior.STATE_DRAGGING) && dismissListener != null) {
                    dismissListener()
                }
            }
        }
    }

    /**
     * Null data or a null entity list leaves the adapter untouched; the first access here also
     * creates the lazy adapter.
     */
    private fun updateDealList(dealList: DealListVO?) {
        dealList?.entityList?.let {
            listAdapter.updateItemList(it)
        }
    }

    class Builder(
        private val context: Context,
        bottomSheetStyle: BaseBottomSheetDialog.BottomSheetStyle = BaseBottomSheetDialog.BottomSheetStyle.FIXED
    ) : BaseBottomSheetDialog.Builder(context, bottomSheetStyle) {
        private var cancelListener: (() -> Unit)? = null
        private var dealList: DealListVO? = null

        fun setCancelListener(listener: () -> Unit): Builder {
            cancelListener = listener
            return this
        }

        fun setData(
            data: DealListVO
        ): Builder {
            dealList = data
            return this
        }

        /**
         * Always builds with the default theme id 0, and the dismiss listener is installed before
         * applyToDialog runs.
         */
        override fun build(): BaseBottomSheetDialog {
            val dialog = HomeRdsBottomSheetDialog(context)
            dialog.updateDealList(dealList)
            dialog.setDismissListener(cancelListener)

            applyToDialog(dialog)
            return dialog
        }
    }
}
