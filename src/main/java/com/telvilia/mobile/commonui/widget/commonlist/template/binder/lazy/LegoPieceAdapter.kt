/*
 * RecyclerView adapter that hands all row bookkeeping to a LazyNodeForAdapterProcessorImpl and
 * wraps each built view in a LegoPieceViewHolder. Callers first call bindChildren to create nodes,
 * then bindDataAndRefresh or bindDataSilently to expand them into rows. RecyclerView's item count,
 * view type, create and bind calls are then answered by the processor. measureMaxItemHeight reuses
 * the same create and bind path to size every row off screen.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.rds.list.DividerableAdapter
import kotlin.math.max

/**
 * legoData adapter
 * bindChildren method should be called to attach children nodes to it.
 * then, use bindDataAndRefresh method
 *
 * @see bindChildren
 * @see bindDataAndRefresh
 */
open class LegoPieceAdapter(
    private val context: Context,
    private val legoDOMConfig: LegoDOMConfig,
) : RecyclerView.Adapter<TemplateNodeViewHolder>(), DividerableAdapter {

    /**
     * Kept from the last bind call; until one is made, onCreateViewHolder returns
     * NoViewFoundViewHolder.
     */
    private var dependenciesProvider: DependenciesProvider? = null

    protected val processor: LazyNodeForAdapterProcessor = LazyNodeForAdapterProcessorImpl(context, legoDOMConfig)

    fun bindChildren(children: List<LegoPieceVO<*>?>?, parentNode: TemplateNode) {
        processor.bindChildrenLegoPiece(children, parentNode)
    }

    fun bindDataAndRefresh(
        legoData: LegoData,
        dependenciesProvider: DependenciesProvider,
    ) {
        this.dependenciesProvider = dependenciesProvider
        processor.bindData(legoData, dependenciesProvider)
        notifyDataSetChanged()
    }

    /**
     * Rebinds like bindDataAndRefresh but sends no notify. The processor gets the provider wrapped
     * by withEmptyLogging, while view holders get the unwrapped one.
     */
    fun bindDataSilently(
        legoData: LegoData,
        dependenciesProvider: DependenciesProvider,
    ) {
        this.dependenciesProvider = dependenciesProvider
        processor.bindData(legoData, DependenciesProviderImpl.withEmptyLogging(dependenciesProvider))
    }

    fun findNodeById(id: String?): TemplateNode? = processor.findTemplateNodeById(id)

    fun getLazyItemCount(): Int = processor.getLazyItemCount()

    override fun onBindViewHolder(holder: TemplateNodeViewHolder, position: Int) {
        // The holder gets the row's offset within its node's run rather than the adapter position;
        // for example, the second row of a node gets 1.
        val index = processor.calculateDataIndexForViewType(position)
        val data = processor.getLegoData(position)

        holder.bind(data, index)
    }

    override fun getItemCount(): Int = processor.getItemCount()

    override fun getItemViewType(position: Int): Int = processor.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateNodeViewHolder {
        val viewHolder = processor.createLegoViewHolder(viewType)
        // Views without layout params get WRAP_CONTENT in both directions, which
        // LegoPieceViewHolder.bind relies on when it reads and writes the width.
        if (viewHolder?.view?.layoutParams == null) {
            viewHolder?.view?.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val dp = dependenciesProvider
        // Falls back to NoViewFoundViewHolder when no data was bound through this adapter or the
        // processor built no view.
        return if (dp != null && viewHolder != null) {
            LegoPieceViewHolder(viewHolder, dp)
        } else {
            NoViewFoundViewHolder(parent.context)
        }
    }

    /**
     * Creates and binds a fresh holder for every row with a throwaway FrameLayout parent and
     * returns the tallest height. A positive fixed height counts as it is; otherwise the view is
     * measured with an unspecified height. With no rows the result is 0.
     */
    fun measureMaxItemHeight(maxWidth: Int?): Int {
        var maxHeight = 0
        val itemCount = getItemCount()

        for (i in 0 until itemCount) {
            val viewHolder = onCreateViewHolder(FrameLayout(context), getItemViewType(i))
            onBindViewHolder(viewHolder, i)
            val heightMeasuredSpec: Int
            val widthMeasuredSpec: Int
            val itemView = viewHolder.itemView
            if (itemView is LegoContainerView) {
                // For a LegoContainerView, the first child's fixed height counts. A MATCH_PARENT
                // child and its container are both switched to WRAP_CONTENT, since there is no
                // parent height to match.
                itemView.getChildAt(0)?.let { child ->
                    val childHeight = child.layoutParams?.height ?: 0
                    if (childHeight > 0) {
                        maxHeight = max(maxHeight, childHeight)
                    } else if (childHeight == -1) {
                        child.layoutParams?.height = -2
                        itemView.layoutParams?.height = -2
                    }
                }
            } else if (itemView.layoutParams?.height == -1) {
                itemView.layoutParams?.height = -2
            }
            // h is read again after the changes above, so a container whose child was switched to
            // WRAP_CONTENT gets measured instead of skipped.
            val h = itemView.layoutParams?.height ?: 0
            if (h > 0) {
                maxHeight = max(maxHeight, h)
            } else {
                heightMeasuredSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                // Width spec order: a positive maxWidth exactly, else the view's own positive
                // width exactly, else unspecified.
                if (maxWidth != null && maxWidth > 0) {
                    widthMeasuredSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY)
                } else {
                    val w = itemView.layoutParams?.width ?: -2
                    widthMeasuredSpec = if (w > 0) {
                        View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY)
                    } else {
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    }
                }
                viewHolder.itemView.measure(widthMeasuredSpec, heightMeasuredSpec)
                maxHeight = max(maxHeight, itemView.measuredHeight)
            }
        }

        return maxHeight
    }

    /**
     * Only rows from a OneToManyTemplateNode are reported as dividerable.
     */
    override fun isItemDividerable(position: Int): Boolean {
        return processor.isVirtualItem(position)
    }

    fun overrideItemHeight(height: Int) {
        processor.overrideItemHeight(height)
    }

    fun overrideItemWidth(width: Int) {
        processor.overrideItemWidth(width)
    }
}
