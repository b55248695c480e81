/*
 * Supplies a RecyclerView with shortcut cells, one per LinkVO, each showing a remote icon and a
 * styled name label. Callers fill it through replaceItems, which swaps the whole list and triggers
 * a full refresh. onBindViewHolder then styles the icon and label and installs a click handler
 * that reports the bound link to the registered OnItemClickListener. Each ViewHolder captures its
 * components' initial states when created, and binding derives new states from those captured
 * copies rather than from whatever the last bind set.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.rds.openplatform.image.applyRemoteImage
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.QuickCategoryGridShortcutItemBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.buildStyles
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.rds.openplatform.adapter.updateLabel

class QuickCategoryGridAdapter(private val context: Context) :
    RecyclerView.Adapter<QuickCategoryGridAdapter.ViewHolder>() {

    var gridSpan = 0

    val items = mutableListOf<LinkVO>()

    /**
     * A null list empties the adapter; the elements are copied into the adapter's own list, so
     * later changes to the caller's list don't show until the next call.
     */
    fun replaceItems(items: List<LinkVO>?) {
        this.items.clear()
        this.items.addAll(items ?: listOf())
        notifyDataSetChanged()
    }

    private var onItemClickListener: OnItemClickListener? = null

    private var itemSize: Int? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating against parent without attaching gives the root layout params built for the
        // RecyclerView, while the RecyclerView itself adds the view later.
        val binding = QuickCategoryGridShortcutItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val itemView = binding.root
        itemSize?.let { size ->
            val layoutParams = itemView.layoutParams as? ViewGroup.LayoutParams
            layoutParams?.let {
                it.width = Dp.toPixels(size, parent.context)
                itemView.layoutParams = it
            }
        }
        return ViewHolder(itemView, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val linkVO = items[position]
        bindIcon(holder, linkVO)
        bindLabel(holder, linkVO)
        // The handler reads onItemClickListener at click time, so a listener set after binding
        // still receives clicks; the link is stored as the view's tag before the callback runs.
        ClickHookDispatcher.setOnClickListener(holder.parentView) {
            it.tag = linkVO
            onItemClickListener?.onClick(it, linkVO)
        }
    }

    private fun bindIcon(holder: ViewHolder, linkVO: LinkVO?) {
        if (linkVO == null) return

        // The resource icon URL takes precedence over the link's image URL, and the default
        // category icon drawable is passed along with whichever is chosen.
        val iconUrl = linkVO.resource?.iconUrl ?: linkVO.image?.url
        holder.iconImage.applyRemoteImage(
            iconUrl,
            R.drawable.plp_rlux_category_icon_default,
            false,
            holder.iconState?.copy(styles = holder.iconState.styles.buildStyles {
                itemSize?.let {
                    width(it)
                    height(it)
                }
                padding(0)
            }),
            null,
            true
        )
    }

    private fun bindLabel(holder: ViewHolder, linkVO: LinkVO?) {
        if (linkVO == null) return

        itemSize?.let {
            val state = holder.nameState ?: LabelState()
            holder.nameLabel.component.setState(state.copy(styles = state.styles.buildLabelStyles {
                width(it)
            }))
        }

        // The name is rebuilt from nameAttr as a spannable on every bind, replacing the earlier
        // text in the reused label.
        holder.nameLabel.updateLabel(SpannedUtil.buildSpannableList(context, linkVO.nameAttr), true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view passed is the clicked cell's root, and linkItem is the LinkVO bound to it.
     */
    interface OnItemClickListener {
        fun onClick(view: View, linkItem: LinkVO?)
    }

    class ViewHolder(
        val parentView: View,
        binding: QuickCategoryGridShortcutItemBinding
    ) : RecyclerView.ViewHolder(parentView) {
        val iconImage: ImageComponentView = binding.iconImageRds
        val nameLabel: LabelComponentView = binding.nameTextRds
        /**
         * Read once when the holder is created, these hold the layout's initial component states
         * that each bind copies from.
         */
        val iconState = iconImage.component.getState() as ImageState?
        val nameState: LabelState? = nameLabel.component.getState() as LabelState?
    }
}
