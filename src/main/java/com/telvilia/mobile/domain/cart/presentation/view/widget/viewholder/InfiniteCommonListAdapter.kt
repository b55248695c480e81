/*
 * A CommonListAdapter for use as a ViewPager2 page adapter. Lists of two or more items are padded
 * with a copy of the last item in front and of the first item at the end, so every real page has a
 * neighbour on both sides. Every created holder is also forced to match the pager's width and
 * height. Binding is left entirely to the base class.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder

class InfiniteCommonListAdapter(
    private val crashlyticsWrapper: CrashlyticsWrapper,
    viewTypeManager: CommonViewTypeStore,
    dynamicViewTypeManager: DynamicCommonVHFactoryManager
) : CommonListAdapter(viewTypeManager, dynamicViewTypeManager, crashlyticsWrapper) {

    override fun setItemList(itemList: List<CommonListEntity>) {
        // Empty and single-item lists pass through unchanged, so there is nothing to wrap.
        if (itemList.isEmpty() || itemList.size == 1) {
            super.setItemList(itemList)
            return
        }

        // For example, [A, B, C] becomes [C, A, B, C, A], so real item i sits at adapter position
        // i + 1 and the list grows by 2.
        val mutableItemList = mutableListOf<CommonListEntity>().apply {
            add(itemList.last())
            addAll(itemList)
            add(itemList.first())
        }
        super.setItemList(mutableItemList)
    }

    override fun onBindViewHolder(viewHolder: CommonViewHolder<*>, position: Int) {
        super.onBindViewHolder(viewHolder, position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewTypeIndex: Int): CommonViewHolder<*> {
        val vh = super.onCreateViewHolder(parent, viewTypeIndex)

        // ViewPager2에서는 ViewHolder의 크기가 무조건 꽉 차야지, 보이는 ViewHolder와 보이지 않는 ViewHolder를 정확하게 구분
        // 해당 조건을 만족하지 않는다면 ViewTypeIndex에 맞게 의도하지 않은 ViewHolder가 바인딩 될 수 있음
        if (vh.itemView.layoutParams?.width != LinearLayout.LayoutParams.MATCH_PARENT ||
            vh.itemView.layoutParams?.height != LinearLayout.LayoutParams.MATCH_PARENT
        ) {
            // A holder whose root is not MATCH_PARENT in both directions is reported as a
            // non-fatal exception. Its params are then overwritten, with new
            // RecyclerView.LayoutParams created when none exist, so it still fills the page.
            crashlyticsWrapper.logException(
                PagerItemRenderException("CartFreeFruitRecoPager Warning: ViewHolder has incorrect width / height to be used in ViewPager2. ViewHolder.class: ${vh::class.java}")
            )
            vh.itemView.apply {
                layoutParams = (layoutParams ?: RecyclerView.LayoutParams(0, 0)).apply {
                    width = LinearLayout.LayoutParams.MATCH_PARENT
                    height = LinearLayout.LayoutParams.MATCH_PARENT
                }
            }
        }
        return vh
    }
}
