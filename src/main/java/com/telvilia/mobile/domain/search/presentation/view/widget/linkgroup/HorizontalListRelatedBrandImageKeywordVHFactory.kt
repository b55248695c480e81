/*
 * Builds a view holder that shows a horizontally scrolling row of image keyword links for a
 * LinkGroupEntity, with an optional divider, header and padding above and around it. The factory
 * wraps a new CommonHorizontalSectionView in VH, whose init sets up the section's RecyclerView
 * with a horizontal layout manager, a spacing decoration and a private adapter that reports clicks
 * back to VH. On each bind, VH logs a view event, hides the whole item when there are no links,
 * toggles the divider and header, and pushes the links into the adapter. A keyword click travels
 * from the item view through the adapter's listener to VH, which passes the link and the bound
 * position to the injected navigator.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.HeaderUtil
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.units.HeaderUnit

class HorizontalListRelatedBrandImageKeywordVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    /**
     * Keeps its own copy of the links, and updateLinks replaces that copy as a whole, so the
     * caller's list can change afterwards without affecting the rows.
     */
    private class ImageKeywordAdapter(
        val keywordClickListener: RelatedBrandImageKeywordItemView.KeywordClickListener
    ) : RecyclerView.Adapter<ImageKeywordAdapter.ViewHolder>() {
        private val links: MutableList<LinkVO> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(RelatedBrandImageKeywordItemView(parent.context))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(links[position])
        }

        override fun getItemCount(): Int {
            return links.size
        }

        /**
         * Clears the list, copies in the new links, then notifies a full data change, so every
         * visible row is bound again with no diffing or item animation.
         */
        fun updateLinks(links: List<LinkVO>) {
            this.links.clear()
            this.links.addAll(links)
            notifyDataSetChanged()
        }

        inner class ViewHolder(private val keywordView: RelatedBrandImageKeywordItemView) : RecyclerView.ViewHolder(keywordView) {
            /**
             * Visibility is set on every bind because item views are recycled, so a view that was
             * hidden earlier shows again once it gets a link; a null link hides the view.
             */
            fun bind(vo: LinkVO?) {
                vo?.apply {
                    keywordView.apply {
                        visibility = View.VISIBLE
                        bind(vo, keywordClickListener)
                    }
                } ?: run {
                    keywordView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * VH is also the keyword click listener, and init passes it to the adapter, so every item
     * click ends in onKeywordClick.
     */
    class VH(private val sectionView: CommonHorizontalSectionView) : CommonViewHolder<LinkGroupEntity>(sectionView), RelatedBrandImageKeywordItemView.KeywordClickListener {
        private val trackingLogger: TrackingLogger? by inject()
        private val linkNavigator: LinkNavigator? by inject()

        init {
            sectionView.containerView.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.bottomMargin = 0
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                }
            }

            sectionView.recyclerView.apply {
                addItemDecoration(SpacesItemDecoration())
                layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
                adapter = ImageKeywordAdapter(this@VH)
            }
        }

        // Wider spacing before the first item and after the last one.
        private class SpacesItemDecoration : RecyclerView.ItemDecoration() {

            /**
             * Each item gets a left offset: 16dp for position 0 and 12dp for the others. The last
             * item also gets 16dp on the right. With three items the left offsets are 16, 12 and
             * 12, and item 2 gets 16 on the right; a single item gets 16dp on both sides.
             */
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)

                if (position == 0) {
                    outRect.left = Dp.viewToPixels(view, SPACING_SIDE)
                } else {
                    outRect.left = Dp.viewToPixels(view, SPACING_NORMAL)
                }

                if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                    outRect.right = Dp.viewToPixels(view, SPACING_SIDE)
                }

            }

            companion object {
                private const val SPACING_SIDE = 16
                private const val SPACING_NORMAL = 12
            }
        }

        /**
         * The view event is logged before the empty check, so it is sent whenever loggingVO is
         * present, even when the item is then hidden for having no links.
         */
        override fun bindEntity(entity: LinkGroupEntity?) {
            entity?.loggingVO?.let { vo ->
                ViewEventLogHelper.logViewEvent(trackingLogger, sectionView.recyclerView, vo)
            }

            if (entity == null || entity.links.isNullOrEmpty()) {
                itemView.visibility = View.GONE
                return
            }

            entity.dividerVO?.run {
                sectionView.divider?.visibility = View.VISIBLE
                bindDivider(this)
            } ?: run {
                sectionView.divider?.visibility = View.GONE
            }

            entity.header?.run {
                sectionView.headerContainer?.visibility = View.VISIBLE
                bindHeader(this)
            } ?: run {
                sectionView.headerContainer?.visibility = View.GONE
            }

            if (entity.links != null) {
                sectionView.recyclerView.visibility = View.VISIBLE
                bindLinks(entity.links ?: emptyList())
            } else {
                sectionView.recyclerView.visibility = View.GONE
            }

            entity.style?.run { applyStyle(this) }
        }

        /**
         * Only a SMALL top type selects the small style; any other value, or a null vo, gives the
         * medium style. The background color is parsed from the vo's color string.
         */
        private fun bindDivider(vo: DividerVO?) {
            sectionView.divider?.applyStyle(
                if (vo?.top == DividerType.SMALL) Divider.Style.HORIZONTAL_SMALL else Divider.Style.HORIZONTAL_MEDIUM
            )
            sectionView.divider?.setBackgroundColor(WidgetUtil.parseColor(vo?.backgroundColor))
        }

        /**
         * The container is emptied before a fresh HeaderUnit is added, so binding the same holder
         * again does not stack headers. Only titleExpression is copied into the header model that
         * HeaderUtil applies.
         */
        private fun bindHeader(vo: HeaderVO) {
            sectionView.headerContainer?.removeAllViews()
            sectionView.headerContainer?.addView(
                HeaderUnit(sectionView.context).apply {
                    HeaderUtil.applyHeader(this,
                        com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO(
                            titleExpression = vo.titleExpression
                        ))
                }
            )
        }

        /**
         * The safe cast drops the links without error if the RecyclerView's adapter is not an
         * ImageKeywordAdapter.
         */
        private fun bindLinks(links: List<LinkVO>) {
            (sectionView.recyclerView.adapter as? ImageKeywordAdapter)?.updateLinks(links)
        }

        /**
         * Each side converts a dp value to pixels with the section's context, for example
         * leftSpace 16 becomes 16dp of left padding.
         */
        private fun applyStyle(styleVO: StyleVO) {
            sectionView.containerView.setPadding(
                Dp.toPixels(styleVO.leftSpace, sectionView.context),
                Dp.toPixels(styleVO.topSpace, sectionView.context),
                Dp.toPixels(styleVO.rightSpace, sectionView.context),
                Dp.toPixels(styleVO.bottomSpace, sectionView.context)
            )
        }

        /**
         * The link is passed with this holder's boundPosition, and the click does nothing when no
         * navigator was injected.
         */
        override fun onKeywordClick(itemView: View, linkVO: LinkVO) {
            linkNavigator?.clickCategoryLink(linkVO, boundPosition)
        }
    }
}
