/*
 * Shows a bottom sheet that compares the products of one mixed product group side by side.
 * onCreateDialog inflates the sheet layout, sets up a rounded, non-draggable sheet that opens
 * fully expanded, and then calls populate. populate turns each ProductVitaminEntity into a
 * DisplayItemData, binds the header, adds one row of product summaries, and adds one row of spec
 * cells for each attribute position. Product clicks and the logging from the dismiss button go out
 * through bottomSheetClickListener. The lateinit behavior is shared by the show listener and the
 * sheet callback, so it must be assigned before the dialog is shown.
 */
package com.telvilia.mobile.domain.search.widget

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.util.DisplayUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ProductComparisonBottomSheet(private val mixedProductGroupEntity: MixedProductGroupEntity, val bottomSheetClickListener: BottomSheetClickListener) : BottomSheetDialogFragment() {

    /**
     * Runs when the dialog is shown and expands the sheet fully. It reads behavior, which
     * onCreateDialog sets before it returns the dialog.
     */
    private val onShowListener = DialogInterface.OnShowListener { behavior.setState(BottomSheetBehavior.STATE_EXPANDED) }

    // Keeps the sheet fully expanded whenever a drag starts
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // If a drag starts anyway, the state is forced back to expanded, so the sheet never stays
        // partly collapsed.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Keeps only the ProductVitaminEntity entries, in their original order, so the number of
     * columns equals the number of those entries. Any other entity type is skipped, and an empty
     * group gives an empty list.
     */
    private fun toDisplayItems(mixedProductGroup: MixedProductGroupEntity): List<DisplayItemData> {
        val result = mutableListOf<DisplayItemData>()

        for (query in mixedProductGroup.productEntities) {
            if (query is ProductVitaminEntity) {
                result.add(DisplayItemData(query.displayItem))
            }
        }
        return result
    }

    /**
     * With exactly two columns, each column takes half the screen width. With any other count, the
     * width is the device width minus three 27dp gaps, divided by two. For example, at 1080px wide
     * and 3x density: (1080 - 243) / 2 = 418px per column.
     */
    private fun computeColumnWidth(ncolumns: Int): Int {
        if (ncolumns == 2) {
            return DisplayUtil.getScreenWidth(requireContext()) / 2
        }
        return (DeviceInfoUtil.getDeviceWidth(context) - Dp.toPx(27, context) * 3) / 2
    }

    /**
     * Fills the full width, and the height is the system display height minus 88dp. With a 2000px
     * display at 3x density, that gives 2000 - 264 = 1736px.
     */
    private fun createContainerLayoutParams(): LinearLayout.LayoutParams {
        val resources = Resources.getSystem()
        val displayMetrics = resources.displayMetrics
        return LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayMetrics.heightPixels - Dp.toPx(88, context))
    }

    /**
     * Returns the largest number of key attributes on any item, which sets how many comparison
     * rows are built. Items with null keyAttributes or null attributes count as zero, and an empty
     * list returns 0.
     */
    private fun maxAttributeCount(displayItemDataList: List<DisplayItemData>): Int {
        var maxAttributeCount = 0
        for (displayItemData in displayItemDataList) {
            if ((displayItemData.keyAttributes?.attributes?.size ?: 0) > maxAttributeCount) {
                maxAttributeCount = displayItemData.keyAttributes?.attributes?.size ?: continue
            }
        }
        return maxAttributeCount
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The container gets fixed layout params before it becomes the dialog content, so the
        // sheet takes the computed height.
        val container = View.inflate(context, R.layout.product_comparison_bottom_sheet, null) as LinearLayout
        container.layoutParams = createContainerLayoutParams()
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(container)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnShowListener(onShowListener)
        // design_bottom_sheet only exists after setContentView, so it must be looked up after
        // content is set and before behavior is created from it.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundResource(R.drawable.bottom_sheet_dialog_rounded)
        behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.addBottomSheetCallback(sheetCallback)
        // Turns off user dragging. The callback above still snaps back to expanded if a drag state
        // is reported.
        behavior.isDraggable = false
        populate(container, mixedProductGroupEntity)
        return dialog
    }

    /**
     * Each view lookup is null-safe, so a missing header, title or dismiss view just skips that
     * part. The title text is set only when a header entity exists.
     */
    private fun bindHeader(header: RelativeLayout?, headerEntity: HeaderVO?, mixedEntity: MixedProductGroupEntity) {
        val title = header?.findViewById<View>(R.id.text_bottom_sheet_header_title) as? TextView
        val dismiss = header?.findViewById<View>(R.id.image_dismiss_bottom_sheet) as? ImageView
        if (headerEntity != null && title != null) {
            title.text = SpannedUtil.getSpannedText(headerEntity.nameAttr)
        }
        dismiss?.setOnClickListener {
            // Dismisses first, then forwards the button's logging data, but only if the button and
            // its logging are both non-null.
            this@ProductComparisonBottomSheet.dismiss()
            mixedEntity.button?.logging?.let {
                bottomSheetClickListener.onLoggingClick(it)
            }
        }
    }

    /**
     * Builds a single row with one ProductInfoOnBottomSheet per display item, each at the shared
     * column width, with vertical dividers between columns.
     */
    private fun fillProductTable(productTable: TableLayout, displayItemDataList: List<DisplayItemData>) {
        val ncolumn = displayItemDataList.size
        val columnWidth = computeColumnWidth(ncolumn)
        val productInfoRow = TableRow(context)
        productInfoRow.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        productInfoRow.dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.separator_vertical_compare_bottom_sheet)
        displayItemDataList.withIndex().forEach {
            val productInfo = ProductInfoOnBottomSheet(requireContext()).apply {
                minimumWidth = columnWidth
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = TableRow.LayoutParams(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                bind(it.value)
                setOnClickListener { _ ->
                    val entityList = mixedProductGroupEntity.entityList
                    // Looks up the entity at this column's index in entityList. The click is
                    // forwarded only when that entry exists and is a ProductVitaminEntity, so an
                    // out-of-range index or a null list does nothing.
                    val productEntity = entityList?.getOrNull(it.index)
                    if (productEntity is ProductVitaminEntity) {
                        bottomSheetClickListener.onProductViewClick(this@apply, productEntity)
                    }
                }
            }
            productInfoRow.addView(productInfo)
        }
        productTable.addView(productInfoRow)
    }

    /**
     * Builds one TableRow per attribute position, up to the maximum count. Each row has one cell
     * per item, placed in that item's column. For example, three items with 2, 4 and 3 attributes
     * give 4 rows of 3 cells.
     */
    private fun fillComparisonTable(productComparisonTable: TableLayout, displayItemDataList: List<DisplayItemData>) {
        val ncolumns = displayItemDataList.size
        val columnWidth = computeColumnWidth(ncolumns)
        val maxAttributeNum = maxAttributeCount(displayItemDataList)
        for (attributeIndex in 0 until maxAttributeNum) {
            val row = TableRow(context)
            row.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            row.dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.separator_vertical_compare_bottom_sheet)
            for (displayItemIndex in 0 until ncolumns) {
                val displayItem = displayItemDataList[displayItemIndex]
                val cellView = KeyProductSpecOnBottomSheetView(requireContext()).apply {
                    minimumWidth = columnWidth
                    bindRow(displayItem, attributeIndex)
                    layoutParams = TableRow.LayoutParams(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        column = displayItemIndex
                        span = 1
                    }
                }
                row.addView(cellView)
            }
            productComparisonTable.addView(row)
        }
    }

    /**
     * Each table is looked up by id with a safe cast, and a table that is missing is skipped. Both
     * tables are filled from the same filtered list, so their columns line up.
     */
    fun populate(bottomsheetContainer: LinearLayout, mixedProductGroupEntity: MixedProductGroupEntity) {
        val displayItems = toDisplayItems(mixedProductGroupEntity)
        val header = bottomsheetContainer.findViewById<View>(R.id.layout_bottom_sheet_header) as? RelativeLayout
        val productComparisonTable = bottomsheetContainer.findViewById<View>(R.id.table_product_comparison) as? TableLayout
        val productTable = bottomsheetContainer.findViewById<View>(R.id.table_product) as? TableLayout

        bindHeader(header, mixedProductGroupEntity.header, mixedProductGroupEntity)

        productTable?.let {
            // An end divider draws a horizontal separator below the product row, between it and
            // the comparison rows.
            it.showDividers = LinearLayout.SHOW_DIVIDER_END
            it.dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.separator_horizontal_compare_bottom_sheet)
            fillProductTable(productTable, displayItems)
        }
        productComparisonTable?.let { fillComparisonTable(productComparisonTable, displayItems) }
    }
}
