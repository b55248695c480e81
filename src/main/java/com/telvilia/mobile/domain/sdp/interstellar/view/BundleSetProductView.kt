/*
 * Binds one selectable product row in a bundle set list: thumbnail, title, option-change button,
 * price, stock notice, star rating, selection checkbox and divider. bindBundleListItem takes the
 * row item plus a map of bundle products keyed by vendor item id, and that map decides whether the
 * option-change button appears. Clicks and checkbox changes go to bundleSetProductViewListener.
 * The handlers read that field when an event fires, so setting it after binding still works. While
 * the item's selected state is applied, the checkbox listener is detached so that binding itself
 * reports no change.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetProductBinding

class BundleSetProductView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: SdpViewBundleSetProductBinding

    init {
        binding = SdpViewBundleSetProductBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Set by the owner of the row. While it is null, clicks and checks are dropped.
     */
    var bundleSetProductViewListener: BundleSetProductViewListener? = null

    fun bindBundleListItem(
        bundleListItem: BundleSetListItem.BundleListItemVO,
        isRemoveDividerIcon: Boolean,
        bundleProducts: Map<Long, BundleProductVO>?
    ) {
        val bannerImageVO = bundleListItem.thumbnailImage
        if (bannerImageVO?.url.isNullOrEmpty()) {
            binding.thumbnailImage.setImageResource(R.drawable.list_loadingimage_hc)
        } else {
            with(binding.thumbnailImage) {
                val url = bannerImageVO?.url
                val width = bannerImageVO?.width ?: 0
                val height = bannerImageVO?.height ?: 0
                SdpImageUtil.loadImage(this, url, width, height, false)
            }
        }

        SdpTextUtil.setTextWithVisibility(binding.productTitle, bundleListItem.title, View.INVISIBLE)
        // The spannable is turned into a plain String, so any span styling is lost on the button.
        binding.optionChangeButton.text = SpannedUtil.getSpannable(bundleListItem.optionChangeTitle).toString()
        // Example: an entry whose bundleItems has 3 elements shows the button. An entry with 1
        // element, a missing entry or a null map all hide it.
        val bundleProduct = bundleProducts?.get(bundleListItem.vendorItemId)
        when {
            bundleProduct == null -> binding.optionChangeButton.visibility = View.GONE
            bundleProduct.bundleItems.size > 1 -> binding.optionChangeButton.visibility = View.VISIBLE
            else -> binding.optionChangeButton.visibility = View.GONE
        }

        // Handlers are set again on every bind and replace the earlier ones, so a recycled row
        // never keeps two handlers.
        binding.root.setOnClickListener {
            bundleSetProductViewListener?.onRootClick()
        }
        binding.optionChangeButton.setOnClickListener {
            bundleSetProductViewListener?.onOptionClick()
        }

        val sdpPriceInfoVO = bundleListItem.prices
        if (sdpPriceInfoVO == null) {
            binding.productPriceView.visibility = View.GONE
        } else {
            binding.productPriceView.visibility = View.VISIBLE
            binding.productPriceView.setPriceInfo(sdpPriceInfoVO, bundleListItem.deliveryBadge)
        }

        val almostOOSInfo = bundleListItem.almostOOSInfo
        if (almostOOSInfo == null) {
            binding.almostOosView.visibility = View.GONE
        } else {
            binding.almostOosView.visibility = View.VISIBLE
            binding.almostOosView.bind(almostOOSInfo)
        }

        val ratingAverage = bundleListItem.ratingAverage
        if (ratingAverage == null) {
            binding.starRating.visibility = View.GONE
        } else {
            binding.starRating.visibility = View.VISIBLE
            // The average is converted to Double for the rating view. A null ratingCount passes
            // null as the end text.
            binding.starRating.rating = ratingAverage.toDouble()
            binding.starRating.setEndText(bundleListItem.ratingCount?.toString())
        }

        // 선택 상태 반영 중 리스너가 호출되지 않도록 잠시 해제
        binding.selectCheckBox.setOnCheckedChangeListener(null)
        binding.selectCheckBox.setChecked(bundleListItem.selected, false)
        // Attached only after setChecked, so onCheckedChanged gets changes made after this bind,
        // not the bound value itself.
        binding.selectCheckBox.setOnCheckedChangeListener { _, isChecked -> bundleSetProductViewListener?.onCheckedChanged(isChecked) }
        // The caller decides per row whether the divider icon shows. true hides it with GONE,
        // freeing its space.
        binding.dividerIcon.visibility = if (isRemoveDividerIcon) View.GONE else View.VISIBLE
    }
}
