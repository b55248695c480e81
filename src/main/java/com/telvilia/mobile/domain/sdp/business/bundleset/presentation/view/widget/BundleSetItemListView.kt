/*
 * A ConstraintLayout widget that inflates a bundle-set layout holding a RecyclerView list and a
 * price summary view. The list's height mode is fixed once at construction from a styled
 * attribute, and a scroll listener reports to the current listener whenever the list can no longer
 * scroll down. Callers style the list with setListLayout, show or hide the summary with
 * setSummaryInfo, and feed rows either through setItems or through bindBundleInfo and updateItems,
 * which also rebuild the adapter's price map. Only bindBundleInfo hands the listener to the
 * adapter, and both replacing methods do nothing when the bundle info is null.
 */
package com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.adapter.BundleSetItemListAdapter
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetListViewBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSummaryVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyMargin
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp

class BundleSetItemListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SdpViewBundleSetListViewBinding =
        SdpViewBundleSetListViewBinding.inflate(LayoutInflater.from(context), this, true)
    var viewType = BundleSetListViewType.VIEW
    private val adapter: BundleSetItemListAdapter
    var bundleSetItemListListener: BundleSetItemListListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BundleSetItemListView)
        val viewTypeInt = typedArray.getInt(R.styleable.BundleSetItemListView_bundle_set_view_type, -1)
        // The attribute value is used as an ordinal into the enum, so 1 selects FRAGMENT, while a
        // missing attribute (read as -1) falls back to VIEW.
        viewType = if(viewTypeInt >= 0) BundleSetListViewType.values()[viewTypeInt] else BundleSetListViewType.VIEW
        typedArray.recycle()

        adapter = BundleSetItemListAdapter()
        binding.bundleSetList.adapter = adapter
        binding.bundleSetList.isNestedScrollingEnabled = false
        binding.bundleSetList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A direction of 1 asks about scrolling down, so this fires on each scroll
                // callback while the list sits at its bottom, which may repeat onEndOfList for one
                // end.
                if (!recyclerView.canScrollVertically(1)) {
                    bundleSetItemListListener?.onEndOfList()
                }
            }
        })
        // VIEW wraps content so the whole list lays out inside an outer scroller, which is why
        // nested scrolling is off; FRAGMENT uses height 0, which in a ConstraintLayout takes its
        // height from the layout's constraints.
        when(viewType) {
            BundleSetListViewType.VIEW -> binding.bundleSetList.layoutParams = binding.bundleSetList.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            BundleSetListViewType.FRAGMENT -> binding.bundleSetList.layoutParams = binding.bundleSetList.layoutParams.apply {
                height = 0
            }
        }
    }

    fun setListLayout(layoutStyle: StyleVO) {
        applyBorder(binding.bundleSetList, layoutStyle.border)
        binding.bundleSetList.applyMargin(
            MarginVO(
                layoutStyle.leftSpace,
                layoutStyle.topSpace,
                layoutStyle.rightSpace,
                layoutStyle.bottomSpace
            )
        )
    }

    /**
     * A null summary hides both the price view and the divider; a non-null one only shows and
     * binds the price view.
     */
    fun setSummaryInfo(bundleSummaryVO: BundleSummaryVO?) {
        if (bundleSummaryVO != null) {
            binding.bundleSetPriceView.visibility = View.VISIBLE
            binding.bundleSetPriceView.bind(bundleSummaryVO)
        } else {
            binding.bundleSetPriceView.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
    }

    fun setSummaryPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.bundleSetPriceView.setContentPadding(left, top, right, bottom)
    }

    private fun applyBorder(view: View, border: BorderVO?) {
        when {
            // A border is drawn only when it has a color and a positive width; any other case
            // clears the background entirely.
            border == null || border.width <= 0f || border.color == null -> {
                view.background = null
            }
            else -> {
                view.background = GradientDrawable().apply {
                    setShape(GradientDrawable.RECTANGLE)
                    border.color?.let {
                        // Radius and stroke width are given in dp and converted for this view's
                        // display, and the color string falls back to a default when it cannot be
                        // parsed.
                        cornerRadius = Dp.toPixels(border.radius, view.context).toFloat()
                        setStroke(Dp.toPixels(border.width, view.context), parseColorOrDefault(it))
                    }
                }
            }
        }
    }

    fun setItems(bundleSetListItems: List<BundleSetListItem>) {
        adapter.addItems(bundleSetListItems)
    }

    fun bindBundleInfo(
        bundleSetListItems: List<BundleSetListItem>,
        bundleSetItemListListener: BundleSetItemListListener,
        bundleInfoVO: BundleInfoVO?
    ) {
        if (bundleInfoVO == null) return
        this.bundleSetItemListListener = bundleSetItemListListener
        adapter.setListener(bundleSetItemListListener)
        // Each product is keyed by its selected item id, or its default id when none is selected,
        // so a product with no selection and default "A" is found under "A"; on duplicate keys the
        // last product wins, and null products give a null map.
        adapter.setPriceMap(bundleInfoVO.bundleProducts?.associateBy {
            it.selectedBundleItemId ?: it.defaultBundleItemId
        })
        adapter.replaceItems(bundleSetListItems)
    }

    fun refresh() {
        // Rebinds every row, for use after state shared with the adapter changes without a new
        // item list.
        adapter.notifyDataSetChanged()
    }

    /**
     * Same price-map rebuild and replacement as bindBundleInfo, but keeps whatever listener was
     * already set.
     */
    fun updateItems(bundleSetListItems: List<BundleSetListItem>, bundleInfoVO: BundleInfoVO?) {
        if (bundleInfoVO == null) return
        adapter.setPriceMap(bundleInfoVO.bundleProducts?.associateBy {
            it.selectedBundleItemId ?: it.defaultBundleItemId
        })
        adapter.replaceItems(bundleSetListItems)
    }

    enum class BundleSetListViewType {
        VIEW, FRAGMENT
    }
}
