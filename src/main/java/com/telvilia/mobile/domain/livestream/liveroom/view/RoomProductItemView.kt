/*
 * Renders one product row: sale and unit price, title, image, a playing tag or sequence number,
 * and a delivery icon. It then adjusts the sale price text for products that can't be used.
 * bindProduct also stores the product as data, which RoomProductItemSwitchView reads to decide on
 * product changes and report them.
 */
package com.telvilia.mobile.domain.livestream.liveroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewRoomProductItemBinding
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.ProductListItemView
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.util.bindImageVoWithSize
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.util.joinTexts
import com.telvilia.mobile.domain.livestream.util.setPriceText
import com.telvilia.mobile.domain.livestream.util.loadProductImage
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.setGone

class RoomProductItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Binds to the children that init inflates. It is lazy, so it must not be read before init has
     * run.
     */
    private val binding: ViewRoomProductItemBinding by lazy {
        ViewRoomProductItemBinding.bind(this)
    }

    var data: Product? = null
        private set

    /**
     * Attaches the layout to this view itself, which is the root that binding binds to.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_room_product_item, this, true)
    }

    fun bindProduct(product: Product) {
        product.run {
            val isUsable = !isSoldOut && isValid
            val isPlaying = isExplaining || isVideoPlayingItem
            // The sequence shows only for a product that is neither explained nor playing and has
            // a positive sequence. For example, sequence 3 shows "3", while 0 or a playing product
            // gives an empty string.
            val sequenceText =
                    if (!isPlaying && sequence > 0) sequence.toString()
                    else ""

            binding.tvSalePrice.let {
                // data is stored before any of the views are filled in.
                data = this
                it.setPriceText(salePrice)
            }
            binding.tvUnitPrice.setPriceText(unitPrice)
            binding.tvProductTitle.setTextOrHide(title.joinTexts())

            val defaultImage = R.drawable.product_unit_no_image
            binding.ivProductImage.loadProductImage(imageUrl, defaultImage)

            binding.tvExplainingTag.setVisible(isPlaying)
            binding.tvProductSequence.setTextOrHide(sequenceText)

            binding.ivDeliver.bindImageVoWithSize(deliveryIcon)
            if (binding.tvSalePrice?.isVisible == true && binding.tvUnitPrice.isVisible && binding.ivDeliver?.isVisible == true) {
                // 가격 영역이 한 줄에 들어가지 않으면 배송 아이콘을 숨긴다
                OneShotPreDrawListener.add(binding.flPriceUnitDeliver) {
                    val fl = binding.flPriceUnitDeliver
                    // flexLines is only known after layout, so this runs once on the next
                    // pre-draw. It is registered only when sale price, unit price and icon are all
                    // visible at bind time.
                    if (fl.flexLines.size > 1) {
                        binding.ivDeliver.setGone()
                    }
                }
            }

            // Unusable means sold out or not valid. Non-travel items, and travel items that are
            // only invalid, get ProductListItemView's foreground color on the sale price instead
            // of a label.
            if (!isUsable) {
                // 여행 상품인 경우 상품 이용 만료시 만료 라벨을 selling price 위치에 노출해준다.
                if (isTravel && isSoldOut) {
                    // A non-empty soldOutDescription replaces the sale price. Otherwise the
                    // generic sold-out string is shown in bluegray 900.
                    if (soldOutDescription?.isNotEmpty() == true) binding.tvSalePrice
                            .setPriceText(soldOutDescription)
                    else {
                        binding.tvSalePrice.setText(R.string.player_dialog_item_product_sold_out)
                        binding.tvSalePrice.setTextColor(WidgetUtil.getColorCompat(resources, R.color.rds_bluegray_900));
                    }
                } else ProductListItemView.applyForegroundColor(binding.tvSalePrice)
            }
        }
    }
}
