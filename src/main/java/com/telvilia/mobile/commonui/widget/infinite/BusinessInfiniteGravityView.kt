package com.telvilia.mobile.commonui.widget.infinite

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.business.BusinessInfiniteGravityVO
import com.telvilia.front.datamodel.common.definition.business.InfiniteGravityItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichText

/**
 * Horizontal strip of gravity items that scrolls without end: the adapter reports a very large
 * count and maps each position onto the items in turn. Each item shows its image, title and price.
 * itemSpace (dp) separates the items; scaleRatio scales the item images against their given size.
 * A click hands the item's action to the action handler of the dependencies provider.
 */
class BusinessInfiniteGravityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val items = ArrayList<InfiniteGravityItemVO>()
    private var itemSpacePx = 0
    private var scaleRatio = 1f
    private var dependenciesProvider: DependenciesProvider? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = ItemAdapter()
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                outRect.right = itemSpacePx
            }
        })
    }

    fun bind(vo: BusinessInfiniteGravityVO, dependenciesProvider: DependenciesProvider) {
        this.dependenciesProvider = dependenciesProvider
        items.clear()
        vo.infiniteGravityItems?.let { items.addAll(it) }
        itemSpacePx = vo.itemSpace.dpToPixels(context)
        scaleRatio = vo.scaleRatio.takeIf { it > 0f } ?: 1f
        adapter?.notifyDataSetChanged()
        // Starts in the middle of the endless range, on the first item, so it scrolls both ways.
        if (items.isNotEmpty()) {
            val middle = Int.MAX_VALUE / 2
            scrollToPosition(middle - middle % items.size)
        }
    }

    private inner class ItemAdapter : Adapter<ItemViewHolder>() {
        override fun getItemCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL })

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(items[position % items.size])
        }
    }

    private inner class ItemViewHolder(private val layout: LinearLayout) : ViewHolder(layout) {
        private val image = ImageView(layout.context)
        private val title = TextView(layout.context)
        private val price = TextView(layout.context)

        init {
            layout.addView(image)
            layout.addView(title)
            layout.addView(price)
        }

        fun bind(item: InfiniteGravityItemVO) {
            val imageVO = item.image
            image.layoutParams = LinearLayout.LayoutParams(
                ((imageVO?.width ?: 0f) * scaleRatio).toInt().dpToPixels(layout.context),
                ((imageVO?.height ?: 0f) * scaleRatio).toInt().dpToPixels(layout.context)
            )
            ImageLoader.newRequester().load(imageVO?.url).into(image)
            title.renderRichText(item.title)
            price.renderRichText(item.price)
            layout.setOnClickListener { view ->
                item.action?.let { action ->
                    dependenciesProvider?.actionHandlerService?.handleAction(view.context, action)
                }
            }
        }
    }
}
