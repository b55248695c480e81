/*
 * A horizontal RecyclerView carousel backed by a CommonListAdapter that comes from a Hilt entry
 * point. init sets up a horizontal LinearLayoutManager, the adapter and a fixed size. Both setData
 * overloads swap in the new list, reinstall the one item decoration and call a full
 * notifyDataSetChanged. Null input leaves the items shown before untouched. The decoration reads
 * its dp values from LayoutInformation and converts them per child view.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartAlternativeCarouselWidgetData
import com.telvilia.mobile.domain.cart.databinding.MiveLioAlternativeCarouselWidgetsBinding
import com.telvilia.mobile.foundation.util.view.Dp
import dagger.hilt.android.EntryPointAccessors

class MiveLioAlternativeCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Values are in dp. The decoration reads topPadding, bottomPadding and itemSpacing.
     */
    class LayoutInformation(
        private val startPadding: Int,
        val topPadding: Int,
        private val endPadding: Int,
        val bottomPadding: Int,
        val itemSpacing: Int
    )

    private val binding: MiveLioAlternativeCarouselWidgetsBinding =
        MiveLioAlternativeCarouselWidgetsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each carousel gets its own adapter from the application-level adapter factory.
     */
    private val adapter: CommonListAdapter = EntryPointAccessors.fromApplication(
        context,
        CommonUiModuleEntryPoint::class.java
    ).getCommonListAdapterFactory().create()

    /**
     * With these values each item gets 2dp on top, 0dp at the bottom and an 8dp gap before every
     * item but the first.
     */
    private val layoutInfo: LayoutInformation = LayoutInformation(16, 2, 16, 0, 8)

    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The first item gets no left offset, so gaps fall only between items. For example,
            // three items give two 8dp gaps.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0
            } else {
                outRect.left = Dp.viewToPixels(view, layoutInfo.itemSpacing)
            }
            outRect.top = Dp.viewToPixels(view, layoutInfo.topPadding)
            outRect.bottom = Dp.viewToPixels(view, layoutInfo.bottomPadding)
        }
    }

    /**
     * Removes from the last index down so the remaining indexes stay valid. This leaves exactly
     * one decoration, so offsets do not pile up when setData is called again.
     */
    private fun RecyclerView.replaceItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        for (i in itemDecorationCount - 1 downTo 0) {
            removeItemDecorationAt(i)
        }
        addItemDecoration(itemDecoration)
    }

    init {
        binding.rv.apply {
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            adapter = this@MiveLioAlternativeCarouselView.adapter
            // Stops the list from taking focus in touch mode.
            isFocusableInTouchMode = false
            // Tells RecyclerView that adapter changes do not resize it, which lets it skip
            // relayout of its own size.
            setHasFixedSize(true)
        }
    }

    fun setData(data: List<CommonListEntity>?) {
        data?.run {
            adapter.setItemList(this)
            binding.rv.replaceItemDecoration(itemDecoration)
            // Rebinds every item, since no diff is computed.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Uses the entity list from the widget data; null data or a null list skips the update.
     */
    fun setData(data: CartAlternativeCarouselWidgetData?) {
        data?.entityList?.run {
            adapter.setItemList(this)
            binding.rv.replaceItemDecoration(itemDecoration)
            adapter.notifyDataSetChanged()
        }
    }
}
