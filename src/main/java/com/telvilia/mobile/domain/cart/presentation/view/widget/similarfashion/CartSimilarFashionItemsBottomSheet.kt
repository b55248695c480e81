/*
 * Shows a bottom sheet of similar fashion items in a three-column grid and can show snack bars
 * over it. The constructor sets the content view, sizes the sheet from the screen and applies the
 * theme. Callers then pass items and an adapter to setSimilarItems, which wires up the
 * RecyclerView and keeps the adapter so refreshAdapterItems can use it later. showSnackBar adds
 * one CoordinatorLayout to the window decor view the first time, reuses it afterwards, and
 * dismisses any previous snack bar before showing the next one.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.similarfashion

import android.content.Context
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.cart.databinding.CartBottomSheetSimilarFashionItemsBinding
import com.telvilia.mobile.domain.cart.R as CartR
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.getStatusBarHeight
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

/**
 * appTheme picks both the dialog theme and the item decoration style, and skipDividers is only
 * passed through to that decoration.
 */
class CartSimilarFashionItemsBottomSheet(
    context: Context,
    @StyleRes popupStyle: Int = CartR.style.ProductBottomSheetDialog,
    private val appTheme: Theme = Theme.COUPANG,
    private val skipDividers: Boolean = false
    ) : BaseBottomSheetDialog(context, popupStyle) {
    private val binding = CartBottomSheetSimilarFashionItemsBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setShowTitle(true)
        setShowBarIcon(false)
        setShowDivider(false)

        setSkipCollapsed(true)

        val screenHeight = context.getScreenLongSide()

        // getScreenLongSide may report 0 or less, and in that case no content height is set.
        if (screenHeight > 0) {
            // Example: a long side of 2400px plus an 80px status bar, minus 88dp at density 3
            // (264px), gives a content height of 2216px.
            val height = screenHeight + context.getStatusBarHeight() - dpToPixels(88, context).toInt()

            setContentHeight(height)
        }

        applyTheme()
    }

    /**
     * Only Theme.RLUX changes the dialog theme; every other value keeps the style given as
     * popupStyle.
     */
    private fun applyTheme() {
        when (appTheme) {
            Theme.RLUX -> {
                setTheme(appTheme)
            }

            else -> {
            }
        }
    }

    /**
     * Grid-type items take one of spanCount columns, so with 3 they sit three to a row.
     */
    private fun createSpanSizeLookup(adapter: CommonListAdapter, spanCount: Int): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Accessory positions take the whole row whatever their item is.
                if (adapter.isAccessoryPosition(position)) {
                    return spanCount
                }

                // Grid-type entities take a single column
                adapter.getItem(position)?.run {
                    if (CommonViewType.isGridType(commonViewType)) {
                        return 1
                    }
                }

                // Non-grid items and positions where getItem returns null also take the whole row.
                return spanCount
            }
        }
    }

    /**
     * Measures the text at 14sp against the screen width minus 32dp, and minus another 32dp when
     * imageWidth is non-zero. Example: 1080px wide at density 3 gives 1080 - 96 - 96 = 888px when
     * imageWidth is non-zero.
     */
    private fun isTextOverflowing(text: String, imageWidth: Int): Boolean {
        // Returns false when there is no context or no display metrics.
        val initWidth = context?.resources?.displayMetrics?.run {
            widthPixels - dpToPixels(32, context) - if (imageWidth != 0) dpToPixels(32, context) else 0
        } ?: return false

        val textPaint = TextPaint().apply {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context?.resources?.displayMetrics)
        }

        val textWidth = textPaint.measureText(text)

        return textWidth > initWidth
    }

    private fun setupRecyclerView(adapter: CommonListAdapter) {
        // The 3 here must match the spanCount given to the lookup, so full-width entries fill
        // exactly one row.
        val layoutManager = GridLayoutManager(context, 3)

        layoutManager.spanSizeLookup = createSpanSizeLookup(adapter, 3)

        binding.similarItemsRecyclerView.layoutManager = layoutManager
        binding.similarItemsRecyclerView.addItemDecoration(CartSimilarFashionGridItemDecoration(theme = appTheme, skipDividers = skipDividers))
        binding.similarItemsRecyclerView.adapter = adapter

        // 애니메이션 비활성화
        binding.similarItemsRecyclerView.itemAnimator = null
    }

    fun getSimilarItemsRecyclerView(): RecyclerView {
        return binding.similarItemsRecyclerView
    }

    /**
     * Gives the bottom edge of the sheet in screen coordinates, which is its top on screen plus
     * its height.
     */
    fun getBottomSheetBottom(): Int {
        val bottomSheet: View? = window?.decorView?.findViewById<ViewGroup>(CartR.id.design_bottom_sheet)
        val location = IntArray(2)

        bottomSheet?.getLocationOnScreen(location)

        // If the sheet view is not found, location stays {0, 0} and the height counts as 0, so the
        // result is 0.
        return (location[1] + (bottomSheet?.height ?: 0))
    }

    /**
     * Does nothing until setSimilarItems has stored an adapter. It resubmits the current list as a
     * new ArrayList.
     */
    fun refreshAdapterItems() {
        adapter?.run {
            updateItemList(ArrayList(itemList))
        }
    }

    // 바텀시트 레이아웃 관련
    private var adapter: CommonListAdapter? = null
    private var snackBarContainer: CoordinatorLayout? = null
    private var snackBar: SnackBar? = null

    /**
     * Returns false for null or empty items without storing the adapter or touching the views.
     * Otherwise it returns true after the list is set.
     */
    fun setSimilarItems(title: String?, items: MutableList<CommonListEntity>?, adapter: CommonListAdapter): Boolean {
        if (items.isNullOrEmpty()) return false

        this.adapter = adapter

        setTitle(title ?: "")
        setupRecyclerView(adapter)
        getSimilarItemsRecyclerView().setVisible()

        adapter.setAndNotify(items)

        return true
    }

    fun showSnackBar(message: String, duration: Int) {
        val decorView = window?.decorView as? ViewGroup ?: return
        val bottomSheetLayout = decorView.findViewById<ViewGroup>(CartR.id.design_bottom_sheet) ?: return

        // 초기값 설정
        val isOverflowing = isTextOverflowing(message, duration)

        // The container is created and added to the decor view only once, then reused by later
        // calls.
        if (snackBarContainer == null) {
            snackBarContainer = CoordinatorLayout(ContextThemeWrapper(context, R.style.Theme_AppCompat)).apply {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    if (isOverflowing) {
                            topMargin += context.getStatusBarHeight()
                    }
                }

                decorView.addView(this)
            }
        } else if (isOverflowing) {
            snackBarContainer?.layoutParams.run {
                (this as? ViewGroup.MarginLayoutParams)?.apply {
                    // Checking that topMargin is 0 first keeps the status bar height from being
                    // added again on repeated overflowing messages.
                    if (topMargin == 0) {
                        topMargin += context.getStatusBarHeight()
                        snackBarContainer?.layoutParams = this
                    }
                }
            }
        }

        snackBarContainer?.run {
            snackBar?.dismiss()

            // Overflowing text shows at the top of the container; other messages are anchored to
            // the bottom sheet layout.
            snackBar = (if (isOverflowing) SnackBar.makeWithLayoutFix(this, null, -1, SnackBar.Location.TOP)
            else SnackBar.makeWithLayoutFix(this, bottomSheetLayout, -1).setAnchorView(bottomSheetLayout))
                .withText(message)
                .apply {
                    // A duration of 0 leaves the SnackBar's own duration unchanged.
                    if (duration != 0) withDuration(duration)
                }
                .apply {
                    show()
                }
        }
    }

    companion object
}
