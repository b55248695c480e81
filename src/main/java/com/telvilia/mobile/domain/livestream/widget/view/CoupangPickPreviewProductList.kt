/*
 * Shows a horizontal, scrolling row of product previews, each a fixed-width cell with a cover
 * image and a title. The adapter reads the products list by position and builds a
 * PickPreviewProductItemView for each holder. The holder passes the product, its position and the
 * shared click listener on to that view's bind. Cell width is worked out once per item view from
 * the screen width, so every cell in the row gets the same size.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewPickPreviewProductItemBinding
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.bindText
import com.telvilia.mobile.domain.livestream.vod.utils.dpToPx
import com.telvilia.mobile.image.loader.ImageLoader

class CoupangPickPreviewProductList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Backing data for the adapter; both the item count and the product bound at each position are
     * read from here.
     */
    private val products = mutableListOf<LiveProductVO>()
    /**
     * One callback shared by every cell; it takes no arguments, so a click does not tell the
     * caller which product was tapped.
     */
    private var itemClickListener: (() -> Unit)? = null

    private val listAdapter = object : Adapter<PickPreviewProductItemVH>() {
        override fun getItemCount(): Int {
            return products.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickPreviewProductItemVH {
            // Cells are built in code rather than inflated from a layout, then wrapped in a
            // holder.
            return PickPreviewProductItemView(parent.context).let(::PickPreviewProductItemVH)
        }

        override fun onBindViewHolder(holder: PickPreviewProductItemVH, position: Int) {
            holder.bind(products[position], position, itemClickListener)
        }
    }

    init {
        layoutManager = LinearLayoutManager(context).apply { orientation = HORIZONTAL }
        adapter = listAdapter
    }

    class PickPreviewProductItemVH(
        private val target: PickPreviewProductItemView
    ) : ViewHolder(target) {
        fun bind(entity: LiveProductVO, position: Int, listener: (() -> Unit)?) {
            target.bind(entity, position, listener)
        }
    }

    class PickPreviewProductItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private val binding: ViewPickPreviewProductItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
            ViewPickPreviewProductItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        }

        /**
         * Screen width less 56 dp, split into four cells: on a 1080 px screen at density 3, 56 dp
         * is 168 px, which leaves 912 px and cells of 228 px.
         */
        private val availableWidth = DisplayUtil.getScreenWidth(context) - 56.dpToPx(context)
        private var itemWidth = availableWidth / 4

        init {
            applyRippleForeground()
        }

        fun bind(entity: LiveProductVO, position: Int, listener: (() -> Unit)?) {
            // Layout params are replaced on each bind so a recycled cell keeps the fixed width
            // whatever size it had before.
            layoutParams = ConstraintLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The square cover is 4 dp narrower than the cell; in the example above, 228 - 12
            // gives 216 px per side.
            val itemImageSize = itemWidth - 4.dpToPx(context)
            ImageLoader.foundation(context)
                .load(entity.image?.url)
                .size(itemImageSize, itemImageSize)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(binding.productCover)
            binding.productTitle.bindText(entity.title)
            ClickHookDispatcher.setOnClickListener(this) {
                listener?.invoke()
            }
        }
    }
}
