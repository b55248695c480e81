/*
 * Renders a stock status block: a badge image, a status text and an optional remaining-stock line,
 * stacked vertically. A gray 1dp divider sits above the first child. The list calls prepare to
 * apply padding, then bind to fill the views from the entity. A null entity leaves the views as
 * they were last bound.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.stockinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewStockInfoBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.StockInfoEntity
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

class StockInfoView(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<StockInfoEntity> {

  private val binding: ProductDetailViewStockInfoBinding

  init {
    binding = ProductDetailViewStockInfoBinding.inflate(LayoutInflater.from(context), this)
    layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dividerDrawable = getDrawableCompat(context, R.drawable.product_detail_divider_1dp_gray)
    // SHOW_DIVIDER_BEGINNING draws the divider only before the first child.
    showDividers = SHOW_DIVIDER_BEGINNING
    orientation = VERTICAL
  }

  override fun prepare(item: StockInfoEntity?) {
    // The padding is 16dp on the left, top and right and zero at the bottom. It is set here rather
    // than in init, so it is applied again on every prepare.
    val padding = dpToPx(16, context)
    setPadding(padding, padding, padding, 0)
  }

  override fun bind(stockInfoItemEntity: StockInfoEntity?, viewEventSender: ViewEventSender?) {
    // A null entity returns before every step below, including the update to the remaining-stock
    // visibility.
    val stockInfoItem = stockInfoItemEntity?.entity ?: return

    ProductDetailUtil.loadImage(binding.ivStockBadge, stockInfoItem.stockBadge, null)
    SdpTextUtil.setTextAttributes(binding.tvStockStatus, stockInfoItem.stockStatus)
    SdpTextUtil.setTextAttributes(binding.tvRemainStock, stockInfoItem.remainStock)
    // The remaining-stock row is shown only when remainStock has entries; an empty remainStock
    // hides it even though its text was set just above.
    binding.remainStockLayout.visibility = if (CollectionUtil.isEmpty(stockInfoItem.remainStock))
        View.GONE else View.VISIBLE
  }
}
