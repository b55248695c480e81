/*
 * Builds a bottom-sheet dialog that compares the products of a MixedProductGroupEntity side by
 * side. onCreateDialog inflates and sizes the layout, keeps the sheet expanded, and then calls
 * setupContent. setupContent turns the group's ProductVitaminEntity items into DisplayItemData and
 * fills a header, one row of product cells and a grid of spec rows. Every cell in both tables uses
 * the single column width from calculateColumnWidth. Clicks on the dismiss button and on product
 * cells go to the BottomSheetClickListener passed to the constructor.
 */
package com.telvilia.mobile.domain.search.presentation.view.dialog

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

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.util.DisplayUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.presentation.view.widget.specs.KeyProductSpecOnBottomSheetView
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

/**
 * 상품비교 바텀시트
 *
 * DialogFragment 기반으로 구현된 제품 비교 바텀시트입니다.
 *
 * @param mixedProductGroupEntity 비교할 상품 그룹 정보
 * @param bottomSheetClickListener 바텀시트 클릭 이벤트 리스너
 */
@AndroidEntryPoint
class ProductComparisonBottomSheet(
    private val mixedProductGroupEntity: MixedProductGroupEntity,
    private val bottomSheetClickListener: BottomSheetClickListener
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateDialog before the dialog is shown. The show listener and the state
     * callback both read it, so neither may run before that assignment.
     */
    private lateinit var behavior: BottomSheetBehavior<*>

    /**
     * 다이얼로그가 시작될 때 상태 업데이트
     */
    private val dialogListener = DialogInterface.OnShowListener { dialog ->
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * 바텀시트가 드래그 되었을 경우 고정 상태로 유지
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any drag snaps the sheet back to expanded, so it cannot be pulled down or
                // collapsed. Together with isDraggable = false below, this keeps the sheet fixed
                // in place.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    /**
     * 바텀시트 레이아웃 설정
     */
    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetLayout = View.inflate(context, R.layout.product_comparison_bottom_sheet, null) as LinearLayout
        // ContainerLayout의 레이아웃 파라미터 설정
        bottomSheetLayout.layoutParams = createContainerLayoutParams()
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setContentView(bottomSheetLayout)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnShowListener(dialogListener)
        // design_bottom_sheet is the frame BottomSheetDialog wraps the content in, so this lookup
        // comes after setContentView. The cast throws if the frame is not found.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundResource(R.drawable.bottom_sheet_dialog_rounded)
        // The behavior must be set here, because the show listener registered above expands it as
        // soon as the dialog appears.
        behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.addBottomSheetCallback(bottomSheetCallback)
        behavior.isDraggable = false
        // Content is bound while the dialog is being built, from the entity passed to the
        // constructor.
        setupContent(bottomSheetLayout, mixedProductGroupEntity)
        return dialog
    }

    /**
     * 컨테이너 레이아웃의 파라미터 설정
     */
    private fun createContainerLayoutParams(): LinearLayout.LayoutParams {
        // Reads the system Resources display metrics, not this fragment's context. For example,
        // with a 2400px screen height and 88dp converting to 264px, the content height is 2136px.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // 화면 높이에서 88dp를 제외한 높이
        val contentHeight = screenHeight - Dp.toPixels(48 + 40, context)

        return LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight)
    }

    /**
     * 바텀시트 콘텐츠 설정
     */
    fun setupContent(bottomsheetContainer: LinearLayout, mixedProductGroupEntity: MixedProductGroupEntity) {
        // Only ProductVitaminEntity items become columns, so the column count and order follow
        // productEntities filtered to that type.
        val displayItems = toDisplayItems(mixedProductGroupEntity)
        // Views are looked up with safe casts. A missing or differently typed view makes the
        // matching section be skipped without error.
        val layoutHeader = bottomsheetContainer.findViewById<View>(R.id.layout_bottom_sheet_header) as? RelativeLayout
        val productComparisonTable = bottomsheetContainer.findViewById<View>(R.id.table_product_comparison) as? TableLayout
        val productInfoTable = bottomsheetContainer.findViewById<View>(R.id.table_product) as? TableLayout

        layoutHeader.bindHeader(mixedProductGroupEntity.header, mixedProductGroupEntity)

        productInfoTable?.let {
            // The end divider is drawn after the single product row this table holds.
            it.showDividers = LinearLayout.SHOW_DIVIDER_END
            it.dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.separator_horizontal_compare_bottom_sheet)
            it.addProductInfoRow(displayItems)
        }

        // 스펙 정보
        productComparisonTable?.addSpecRows(displayItems)
    }


    /**
     * 다이얼로그 헤더 영역
     */
    private fun RelativeLayout?.bindHeader(header: HeaderVO?, entity: MixedProductGroupEntity) {
        val headerTitle = this?.findViewById<View>(R.id.text_bottom_sheet_header_title) as? TextView
        val dismissButton = this?.findViewById<View>(R.id.image_dismiss_bottom_sheet) as? ImageView
        // The title is set only when the entity has a header; SpannedUtil turns its nameAttr into
        // styled text.
        header?.let { headerTitle?.text = SpannedUtil.buildSpannableList(headerTitle.context, it.nameAttr) }

        if (dismissButton != null) {
            ClickHookDispatcher.setOnClickListener(dismissButton) {
                // The sheet is dismissed first. The dismissal is logged only when the entity's
                // button carries logging data.
                dismiss()

                entity.button?.logging?.let {
                    bottomSheetClickListener.logDismiss(it)
                }
            }
        }
    }

    /**
     * 테이블 레이아웃에 행 삽입
     * @param displayItems 상품정보 리스트
     */
    private fun TableLayout.addProductInfoRow(displayItems: List<DisplayItemData>) {
        // 열 너비를 구한다.
        val columnWidth = calculateColumnWidth(displayItems.count())
        // All product cells share one TableRow, with a vertical separator drawn between
        // neighbouring cells.
        val row = TableRow(this@ProductComparisonBottomSheet.context).apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.separator_vertical_compare_bottom_sheet)
        }

        // 셀 인덱스 추적
        var cellIndex = 0

        // 구해진 열 수만큼 열 생성
        for (item in displayItems) {
            // Copied into a val so each click listener keeps its own position. Capturing the var
            // instead would give every listener its final value.
            val index = cellIndex
            val productInfo = ProductInfoOnBottomSheet(requireContext()).apply {
                minimumWidth = columnWidth
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = TableRow.LayoutParams(columnWidth, TableRow.LayoutParams.WRAP_CONTENT)
                bindDisplayItem(item)
                ClickHookDispatcher.setOnClickListener(this) {
                    // The index is the position among the displayed items; dispatchProductClick
                    // resolves it against entityList.
                    dispatchProductClick(this, index)
                }
            }

            row.addView(productInfo)
            cellIndex++
        }

        addView(row)
    }

    /**
     * 테이블 레이아웃에 행 삽입
     * @param displayItems 스펙정보 리스트
     */
    private fun TableLayout.addSpecRows(displayItems: List<DisplayItemData>){
        // 열 너비를 구한다.
        val itemCount = displayItems.count()

        val columnWidth = calculateColumnWidth(itemCount)

        // 테이블의 행 구성
        val rowNumber = getMaxAttributeCount(displayItems)

        // 행 만큼 반복문을 실행하여 행을 추가한다.
        var cellIndex: Int = 0
        // Adds one TableRow per attribute position, up to the largest attribute count. For
        // example, items with 3, 5 and 4 attributes give 5 rows of 3 cells each.
        while (cellIndex < rowNumber) {
            val row = TableRow(this@ProductComparisonBottomSheet.context).apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.separator_vertical_compare_bottom_sheet)
            }

            for (itemIndex in 0 until itemCount) {
                val displayItem = displayItems[itemIndex]
                val specCell = KeyProductSpecOnBottomSheetView(requireContext()).apply {
                    minimumWidth = columnWidth
                    // Here cellIndex is the attribute position, so each cell is bound to its item
                    // for the current row.
                    bindItem(displayItem, cellIndex)
                }

                val columnLayoutParams = TableRow.LayoutParams(columnWidth, TableRow.LayoutParams.WRAP_CONTENT).apply {
                    // An explicit column index keeps each item in the same column in every row.
                    column = itemIndex
                    span = 1
                }

                specCell.layoutParams = columnLayoutParams
                row.addView(specCell)
            }

            addView(row)

            cellIndex++
        }
    }

    /**
     * 제품정보 중 가장 속성값이 많은 리스트의 개수
     */
    private fun getMaxAttributeCount(displayItems: List<DisplayItemData>): Int {
        // Items whose keyAttributes or attributes are null count as 0. An empty list, or one with
        // no attributes, yields 0, and addSpecRows then adds no rows.
        var max = 0

        for (item in displayItems) {
            val currentSize = item.keyAttributes?.attributes?.size ?: 0
            if (currentSize > max) {
                max = item.keyAttributes?.attributes?.size ?: 0
            }
        }

        return max
    }

    /**
     * 열 너비 계산
     */
    private fun calculateColumnWidth(itemCount: Int): Int{
        // With two items, each column is half the display width. Any other count uses (screen
        // width - 3 x 27dp) / 2. For example, if 27dp converts to 81px on a 1080px screen, the
        // width is (1080 - 243) / 2 = 418px after integer division.
        return if(itemCount == 2) {
            DisplayUtil.getDisplayWidth(requireContext()) / 2
        } else {
            (DeviceInfoUtil.getScreenWidth(context) - ( Dp.toPixels(27, context) * 3)) / 2
        }
    }

    private fun dispatchProductClick(view: View, index: Int) {
        // A null list, an out-of-range index or an entry that is not a ProductVitaminEntity drops
        // the click without notifying the listener.
        val productEntities = mixedProductGroupEntity.entityList?.getOrNull(index) as? ProductVitaminEntity ?: return
        bottomSheetClickListener.handleProductClick(view, productEntities)
    }

    /**
     * Builds a new list that wraps each ProductVitaminEntity's displayItem in DisplayItemData. It
     * keeps the order of productEntities and skips entities of other types.
     */
    private fun toDisplayItems(
        productGroup: MixedProductGroupEntity
    ) = ArrayList<DisplayItemData>().apply {
        for (productEntity in productGroup.productEntities) {
            if (productEntity is ProductVitaminEntity) {
                add(DisplayItemData(productEntity.displayItem))
            }
        }
    }

}
