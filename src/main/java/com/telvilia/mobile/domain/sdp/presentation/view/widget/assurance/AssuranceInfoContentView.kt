/*
 * Lays out assurance items, each an image over a description, in a centred horizontal row with
 * thin vertical dividers between neighbours. setItems first clears old views, then adds each item
 * with a divider after every item except the last. Finally it gives every item the same fixed
 * width and equal side margins, derived from the activity window width. itemViews holds the item
 * views but not the dividers, so the layout step touches only the items. A null or empty list
 * hides the view.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.assurance

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ItemInstallationInfoHorizontalBinding
import com.telvilia.mobile.domain.sdp.dto.AssuranceInfoItem
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyMargin
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.pxToDp
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone

class AssuranceInfoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Item width and the padding on each side of the row are in dp; calculateSpacing works in dp
     * before any conversion.
     */
    private val ITEM_WIDTH = 64
    private val PADDING_SIDE = 16
    /**
     * Filled by createItemView and emptied by clearItems, so it always matches the item views
     * currently attached.
     */
    private val itemViews = mutableListOf<View>()

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setItems(itemList: List<AssuranceInfoItem>?) {
        clearItems()
        // Old views are already removed by this point, so an empty list leaves the view hidden and
        // with no children.
        if (itemList.isNullOrEmpty()) {
            setGone()
            return
        }

        addItemViews(itemList)
        applyItemLayout(itemList.size)
    }


    /**
     * 아이템 뷰 추가 헬퍼
     * @param itemList 아이템 리스트
     */
    private fun addItemViews(itemList: List<AssuranceInfoItem>) {
        itemList.forEachIndexed { index, item ->
            val itemView = createItemView(item)
            addView(itemView)

            // itemView의 높이를 얻기 위해 측정
            itemView.measure(0, 0)

            // 구분선 추가 조건 (마지막 아이템 제외)
            if (index < itemList.lastIndex) {
                // The divider height comes from an unconstrained measure taken before
                // applyItemLayout fixes the item width. It therefore reflects the item's natural
                // height rather than its height at 64dp wide.
                val divider = createDivider(itemView.measuredHeight)
                addView(divider)
            }
        }
    }


    /**
     * 각 아이템 뷰의 레이아웃 설정 헬퍼
     * @param itemCount 아이템 개수
     */
    private fun applyItemLayout(itemCount: Int) {
        // Without an activity, items keep their default width and no margins.
        val spacing = calculateSpacing(itemCount) ?: return

        itemViews.forEach { itemView ->
            itemView.applyMargin(MarginVO(spacing, 0, spacing, 0))
            // Every item gets the same spacing on both sides, so two neighbours are 2 × spacing
            // apart plus the divider.
            itemView.layoutParams.width = ITEM_WIDTH.dpToPixels(context)
        }
    }

    /**
     * 간격 계산 헬퍼
     * @param itemCount 아이템 개수
     * @return 계산된 간격 (액티비티가 없을 경우 null)
     */
    private fun calculateSpacing(itemCount: Int): Int? {
        // Example with a 360dp window and 3 items: 360 − 32 − 192 = 136, and 136 / 6 gives 22dp
        // per side after integer division. With 6 items the result is (360 − 32 − 384) / 12 = −4,
        // so the value can be negative.
        val activity = ActivityUtil.findActivity(context) ?: return null
        val decorView = activity.window.decorView
        val parentWidth = decorView.width.pxToDp(context)
        val sidePadding = PADDING_SIDE * 2
        val totalItemWidth = itemCount * ITEM_WIDTH
        val totalSpacing = parentWidth - sidePadding - totalItemWidth
        return totalSpacing / (itemCount * 2)
    }

    /**
     * 아이템 뷰 생성
     * @param item 아이템 정보
     * @return 생성된 뷰
     */
    private fun createItemView(item: AssuranceInfoItem?): View {
        // Inflated without a parent, so the root gets default layout params when addView attaches
        // it.
        val binding = ItemInstallationInfoHorizontalBinding.inflate(LayoutInflater.from(context))
        ProductDetailUtil.loadImage(binding.image, item?.image, null)
        binding.description.apply {
            renderRichTextWithFlag(item?.description)
            // Under a large font scale the text size is in sp and follows the user's font setting;
            // otherwise it stays a fixed 12dp.
            if (FontScaleInfoProvider.isLargeFontScale(context)) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
        }
        // Registered here so that applyItemLayout can size this item later.
        itemViews.add(binding.root)
        return binding.root
    }

    /**
     * 구분선 생성
     * @param height 높이
     * @return 생성된 구분선
     */
    private fun createDivider(height: Int): Divider {
        // Width wraps; height is forced to the measured item height so the divider spans the item
        // beside it.
        return Divider.create(context, Divider.Style.VERTICAL_SMALL).apply {
            layoutParams = MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                this.height = height
            }

            setBackgroundColor(context.getColorSafely(R.color.rds_bluegray_200))
        }
    }

    /**
     * 아이템 뷰 제거
     */
    fun clearItems() {
        // Removes dividers as well as items, because removeAllViews clears every child.
        removeAllViews()
        itemViews.clear()
    }
}
