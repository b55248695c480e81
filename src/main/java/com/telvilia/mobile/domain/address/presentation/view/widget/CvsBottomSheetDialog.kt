/*
 * Bottom sheet that shows the given CvsSearchOption list through CvsBottomSheetAdapter with the
 * current option marked. Choosing an option calls doOnClick and then closes the sheet. The sheet
 * is configured first, then its binding is inflated, then the adapter is attached and set as
 * content.
 */
package com.telvilia.mobile.domain.address.presentation.view.widget

import android.content.Context
import android.view.LayoutInflater
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsSearchOption
import com.telvilia.mobile.domain.address.common.dto.cvs.SearchOptionType
import com.telvilia.mobile.global.domain.lightspeed.databinding.DialogCvsBottomBinding
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

internal class CvsBottomSheetDialog(
    context: Context,
    private val option: SearchOptionType,
    private val list: List<CvsSearchOption>,
    doOnClick: (CvsSearchOption) -> Unit,
): BaseBottomSheetDialog(context) {
    companion object {
        fun create(context: Context, searchOptionType: SearchOptionType, list: List<CvsSearchOption>, doOnClick: (CvsSearchOption) -> Unit): CvsBottomSheetDialog {
            return CvsBottomSheetDialog(context, searchOptionType, list, doOnClick)
        }
    }

    /**
     * Initializers run in declaration order, so these sheet settings are applied before the
     * binding is inflated.
     */
    init {
        setSkipCollapsed(true)
        setFullScreen(false)
        setShowBarIcon(false)
        setShowDivider(false)
        setShowTitle(true)
    }

    /**
     * The root of this binding is the RecyclerView, which receives the adapter.
     */
    private val binding = DialogCvsBottomBinding.inflate(LayoutInflater.from(context))

    init {
        val dialog = this
        // The adapter gets only this lambda, so it can close the sheet without holding the dialog
        // type.
        val dismissDialog = { dialog.dismiss() }
        binding.root.adapter = CvsBottomSheetAdapter(doOnClick, dismissDialog).apply {
            // The option type is set before setItems, whose notifyDataSetChanged then shows the
            // check mark.
            setOptionType(option)
            setItems(list as MutableList<CvsSearchOption>)
        }

        setContentView(binding.root)
    }
}
