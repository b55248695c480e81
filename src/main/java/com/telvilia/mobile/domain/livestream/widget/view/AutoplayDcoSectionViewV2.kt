/*
 * Shows a horizontal autoplay section of BpvaWidgetEntity items as video views in a RecyclerView,
 * on top of AutoplayHorizontalSectionView. The layout comes from a view binding built by
 * DcoSectionBindingFactory with this view as owner, and the recycler, header and footer containers
 * and page indicator are all read from that binding while the view is constructed. setItems fills
 * DcoVideoAdapter, which picks a full or scaled video view for each item, and then lets the base
 * class attach the adapter and layout manager. A child-attach listener sizes each attached item to
 * either the section's fixed size or the screen width.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator
import com.telvilia.mobile.domain.livestream.databinding.ViewHorizontalScrollerAutoplayBinding
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.ViewBindingProperty

class AutoplayDcoSectionViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoplayHorizontalSectionView<BpvaWidgetEntity>(context, attrs, defStyleAttr) {

    private val bindingProperty: ViewBindingProperty<ViewGroup, ViewHorizontalScrollerAutoplayBinding> =
        LazyViewBindingProperty(DcoSectionBindingFactory(this))
    private val binding by bindingProperty

    /**
     * Reading binding here runs at construction, so bindingProperty must stay declared above this
     * line or the delegate would still be unset.
     */
    override val recycler: RecyclerView = binding.scroller

    override val headerContainer: ViewGroup = binding.headerContainer
    override val footerContainer: ViewGroup = binding.footerContainer

    override val pageIndicator: PageIndicator = binding.pagerIndicator
    override val adapter: DcoVideoAdapter = DcoVideoAdapter()

    init {
        recycler.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {
                // This reads the section's own layout params, not the child's, so every item is
                // sized from the section.
                val containerLayoutParams: ViewGroup.LayoutParams? = layoutParams

                val containerWidth = containerLayoutParams?.width ?: 0
                val containerHeight = containerLayoutParams?.height ?: 0

                // Both sizes must be positive pixel values: MATCH_PARENT (-1), WRAP_CONTENT (-2)
                // or missing params (0) fall to the else branch. For example, a section with
                // params of 360x200 gives a FullDcoVideoView item 360x200, while a
                // ScaleDcoVideoView always gets the screen width.
                if ((containerWidth > 0 && containerHeight > 0) && view is FullDcoVideoView) {
                    // full-size items take the section's fixed size
                    if (view.layoutParams == null) {
                        view.layoutParams =
                            ViewGroup.LayoutParams(containerWidth, containerHeight)
                    } else {
                        view.layoutParams?.width = containerWidth
                        view.layoutParams?.height = containerHeight
                    }

                    // The cover and player container are given the same size as the item. Their
                    // layout params are used without a null check, so they must already be set.
                    if (view is BaseDcoVideoView) {
                        val coverView = view.coverView
                        coverView.layoutParams.width = containerWidth
                        coverView.layoutParams.height = containerHeight

                        val playerContainer = view.playerContainer
                        playerContainer.layoutParams.width = containerWidth
                        playerContainer.layoutParams.height = containerHeight
                    }
                } else {
                    // New params keep WRAP_CONTENT height. Existing params only have their width
                    // changed, so their height stays as it was.
                    val containerAndScreenWidth = DisplayMetricsProvider.getScreenWidth(view.context)

                    // other items span the screen width
                    if (view.layoutParams == null) {
                        view.layoutParams =
                            ViewGroup.LayoutParams(
                                containerAndScreenWidth,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                    } else {
                        view.layoutParams?.width = containerAndScreenWidth
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    /**
     * Walks up the parents and returns the nearest RecyclerView ancestor. The walk ends with null
     * once a parent is not a ViewGroup, because the safe cast yields null.
     */
    override fun getAncestorScrollView(): ViewGroup? {
        var parent: ViewParent? = this.parent
        while (parent != null) {
            if (parent is RecyclerView) {
                return parent
            }
            parent = parent.parent as? ViewGroup
        }
        return null
    }

    /**
     * The adapter is filled first so that the item count read by the base class's loop-position
     * logic already reflects the new list.
     */
    override fun setItems(items: List<*>) {
        adapter.setAndNotify(items)
        super.setItems(items)
    }

    class DcoVideoViewHolder(view: BaseDcoVideoView): RecyclerView.ViewHolder(view)

    class DcoVideoAdapter : RecyclerView.Adapter<DcoVideoViewHolder>() {

        /**
         * Entries may be null. A null entry is skipped at bind and gets TYPE_FULL.
         */
        private val items = mutableListOf<BpvaWidgetEntity?>()

        /**
         * A null or empty list leaves the adapter empty but still notifies, so old views are
         * removed.
         */
        fun setAndNotify(list: List<*>?) {
            items.clear()

            if (list?.isNotEmpty() == true) {
                items.addAll(list as Collection<BpvaWidgetEntity?>)
            }

            notifyDataSetChanged()
        }

        /**
         * Returns null for an out-of-range position instead of throwing.
         */
        fun getItemAt(position: Int): BpvaWidgetEntity? = items.getOrNull(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DcoVideoViewHolder {
            return if (viewType == TYPE_FULL) {
                DcoVideoViewHolder(FullDcoVideoView(parent.context))
            } else {
                DcoVideoViewHolder(ScaleDcoVideoView(parent.context))
            }
        }

        override fun onBindViewHolder(holder: DcoVideoViewHolder, position: Int) {
            // A null entry returns without calling bind.
            val item = items[position] ?: return

            (holder.itemView as? BaseDcoVideoView)?.bind(item, position)
        }

        override fun getItemCount(): Int = items.size

        /**
         * Only a contentMode of exactly "inside_scale" yields TYPE_SCALE. Any other value, a null
         * entry or an out-of-range position yields TYPE_FULL.
         */
        override fun getItemViewType(position: Int): Int {
            val item = getItemAt(position) ?: return TYPE_FULL

            return if (item.contentMode == "inside_scale") {
                TYPE_SCALE
            } else {
                TYPE_FULL
            }
        }

        companion object {
            const val TYPE_FULL = 0
            const val TYPE_SCALE = 1
        }
    }
}
