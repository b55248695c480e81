/*
 * Binds a list of LinkVO links to grid cells, each with a remote icon and a styled label, and
 * passes taps to a listener. setItems replaces the list and rebinds everything, onCreateViewHolder
 * sizes the cell, and onBindViewHolder runs bindIcon and bindName and then attaches the click
 * handler. The optional itemWidth is shared by the cell sizing and both binders. When it is set,
 * it switches the cell, icon and label to that width, and when it is null they keep the layout's
 * values.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.categorygrid

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.rds.openplatform.image.applyRemoteImage
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.RluxItemCategoryGridRdsBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.image.imageStyle
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.label.labelStyle
import com.telvilia.mobile.rds.openplatform.adapter.updateLabel

/**
 * RLUX 카테고리 그리드 아이템 어댑터 (RDS 전용).
 */
class RluxCategoryGridAdapter(private val context: Context) : RecyclerView.Adapter<RluxCategoryGridAdapter.ViewHolder>() {

    /**
     * Called from the click handler set in onBindViewHolder; while it is null a tap only tags the
     * view.
     */
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Backing list read by getItemCount and onBindViewHolder; the owning holder also reads it for
     * impression logging, so it must mirror what is displayed.
     */
    val items = mutableListOf<LinkVO>()
    /**
     * Width in dp; when non-null it sets the cell width, a square icon size and the label width.
     */
    private var itemWidth: Int? = null
    var columnCount: Int = 0

    /**
     * A null argument clears the grid; the whole list is replaced and every cell rebinds, so no
     * per-item change animation runs.
     */
    fun setItems(linkVOS: List<LinkVO>?) {
        items.clear()
        items.addAll(linkVOS ?: emptyList())
        notifyDataSetChanged()
    }

    private fun bindIcon(holder: ViewHolder, vo: LinkVO?) {
        vo ?: return

        // The resource icon URL wins over the generic image URL; when both are null only the
        // placeholder drawable is passed as content.
        val iconUrl = vo.resource?.iconUrl ?: vo.image?.url

        // 아이템 너비가 정해져 있으면 아이콘 크기를 그 너비에 맞추고 패딩을 없앤다.
        val iconState = holder.iconState?.let { state ->
            state.copy(styles = state.styles.imageStyle { applyIconStyle(this@RluxCategoryGridAdapter) })
        }

        // Latency tracking is attached only when there is a URL to measure, so a null URL passes a
        // null listener.
        val latencyListener = iconUrl?.let {
            LatencyManager.create().wrapListenerForView(
                "CATEGORY", it, holder.iconView
            )
        }

        // Passes the adjusted copy rather than the holder's captured state, so the captured state
        // stays the base for the next bind.
        holder.iconView.applyRemoteImage(
            imageUrl = iconUrl,
            placeholder = R.drawable.plp_rlux_category_icon_default,
            isForceCache = false,
            state = iconState,
            downLoadListener = latencyListener,
            true,
        )
    }

    private fun bindName(holder: ViewHolder, vo: LinkVO?) {
        vo ?: return

        // Copies from the state captured when the holder was created, not from the current one, so
        // repeated binds don't stack width changes; without a captured state a default LabelState
        // is used.
        itemWidth?.let { width ->
            val baseState = holder.nameState ?: LabelState()
            val adjusted = baseState.copy(styles = baseState.styles.labelStyle { applyLabelStyle(width) })
            holder.nameView.component.state = adjusted
        }

        // Text is built from the rich-text attributes of the link, not from a plain string.
        holder.nameView.updateLabel(
            SpannedUtil.buildSpannableList(context, vo.nameAttr), true
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * Runs again for every recycled holder, so icon, label and click handler are all replaced for
     * the new position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = items[position]

        bindIcon(holder, vo)
        bindName(holder, vo)

        // Set on every bind and capturing this position's vo; the vo is stored as the view's tag
        // before calling out, so the receiver can also read it from the view.
        ClickHookDispatcher.setOnClickListener(holder.rootView) {
            it.tag = vo
            onItemClickListener?.onClick(it, vo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RluxItemCategoryGridRdsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )

        val rootView = binding.root
        // Cell width is applied only at creation, so a later itemWidth change reaches icons and
        // labels on bind but not cells already created. For example, itemWidth 64 becomes 64 dp in
        // pixels for the current density, and reassigning the params makes the view pick it up.
        itemWidth?.let { width ->
            rootView.layoutParams?.let { params ->
                params.width = Dp.toPixels(width, parent.context)
                rootView.layoutParams = params
            }
        }

        return ViewHolder(rootView, binding)
    }

    interface OnItemClickListener {
        fun onClick(view: View, vo: LinkVO?)
    }

    /**
     * States are read once from the freshly inflated components and kept as the baseline each bind
     * copies.
     */
    class ViewHolder(val rootView: View, binding: RluxItemCategoryGridRdsBinding) : RecyclerView.ViewHolder(rootView) {
        val iconView: ImageComponentView = binding.iconImageRds
        val nameView: LabelComponentView = binding.nameTextRds
        val iconState: ImageState? = iconView.component.state as ImageState?
        val nameState: LabelState? = nameView.component.state as LabelState?
    }

    private companion object {
        /**
         * Receives the same dp value used for the cell width.
         */
        fun LabelStyleBuilder.applyLabelStyle(itemWidth: Int) {
            setWidth(itemWidth)
        }

        /**
         * Takes the adapter so it can read its private itemWidth; padding is always cleared, while
         * the square size is set only when a width exists.
         */
        fun ImageStyleBuilder.applyIconStyle(adapter: RluxCategoryGridAdapter) {
            adapter.itemWidth?.let { size ->
                setWidth(size)
                setHeight(size)
            }
            setPadding(0)
        }
    }
}
