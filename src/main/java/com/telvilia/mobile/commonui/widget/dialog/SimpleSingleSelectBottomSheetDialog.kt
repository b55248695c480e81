/*
 * Shows a bottom sheet with a title, a list of single-choice options and a close button. The
 * create function sets the title, callback and items on a new dialog before it is shown. onCreate
 * then reads them to fill the title and build the adapter, so changing them after onCreate has run
 * does not change what is displayed. Tapping an option passes its return value to the callback and
 * then dismisses the sheet.
 */
package com.telvilia.mobile.commonui.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.databinding.CommonBottomsheetSimpleSingleSelectBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class SimpleSingleSelectBottomSheetDialog<T>(context: Context) : BottomSheetDialog(context) {

    private val items: MutableList<SimpleSingSelectData<T>> = ArrayList()

    /**
     * The binding is inflated and set as the content view while the dialog is being constructed,
     * so its views already exist when onCreate runs.
     */
    private val binding: CommonBottomsheetSimpleSingleSelectBinding = CommonBottomsheetSimpleSingleSelectBinding.inflate(LayoutInflater.from(context)).apply {
        setContentView(root)
    }

    private var title: String? = null
    private var onSelectAction: ((Any?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears the background of the Material sheet container so the layout's own background
        // shows; if no such view is found, this step is skipped.
        findViewById<View>(R.id.design_bottom_sheet)?.run{
            setBackgroundColor(ResourcesCompat.getColor(this@SimpleSingleSelectBottomSheetDialog.context.resources, android.R.color.transparent, null))
        }

        with(binding) {
            titleView.text = title
            // The callback runs before dismiss, so it still sees the dialog as showing.
            recyclerView.adapter = SimpleSingleSelectAdapter(items) { item ->
                onSelectAction?.invoke(item)
                dismiss()
            }
            ClickHookDispatcher.setOnClickListener(closeView) { dismiss() }
        }
    }

    companion object {
        fun <T> create(context: Context,
                       title: String?,
                       items: List<SimpleSingSelectData<T>>,
                       onSelectAction: (Any?) -> Unit): SimpleSingleSelectBottomSheetDialog<T> {
            return SimpleSingleSelectBottomSheetDialog<T>(context).also {
                it.title = title
                it.onSelectAction = onSelectAction
                // Clearing first leaves the dialog with exactly the items passed in, with no
                // duplicates.
                it.items.clear()
                it.items.addAll(items)
            }
        }
    }
}
