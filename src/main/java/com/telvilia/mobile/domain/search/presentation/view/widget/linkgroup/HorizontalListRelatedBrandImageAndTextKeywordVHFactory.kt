/*
 * Shows a link group as a horizontal section with an optional header, an optional top divider and
 * a scrolling list of image-and-text keyword items. VH sets up a one-row staggered grid whose
 * adapter reports clicks back to VH. It then sends each click, with the holder's boundPosition, to
 * LinkNavigator. bindItem logs an impression first and hides the whole item when there is no
 * entity or no links. It then toggles the divider and header, and bindLinks picks one or two rows
 * from the link count and resets the spacing decoration. The adapter keeps its own copy of the
 * links and redraws all items on every submit.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO as HeaderUnitHeaderVO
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
import com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup.RelatedBrandImageAndTextKeywordItemView.KeywordClickListener
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindContent
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.units.HeaderUnit

internal class HorizontalListRelatedBrandImageAndTextKeywordVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

	override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
		val view = CommonHorizontalSectionView(parent.context)
		return VH(view)
	}

	class VH(
		private val sectionView: CommonHorizontalSectionView,
	) : CommonViewHolder<LinkGroupEntity>(sectionView),
		KeywordClickListener {
		private val trackingLogger by inject<TrackingLogger>()
		/**
		 * Both are resolved lazily through inject. The navigator is called with a safe call, so a
		 * null navigator makes keyword clicks do nothing.
		 */
		private val linkNavigator by inject<LinkNavigator>()

		/**
		 * The bottom margin is removed and the height set to wrap content so the section is only
		 * as tall as its list. This runs only when the container's params are MarginLayoutParams.
		 */
		init {
			(sectionView.containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
				params.bottomMargin = 0
				params.height = ViewGroup.LayoutParams.WRAP_CONTENT
				sectionView.containerView.layoutParams = params
			}
			// A span count of 1 with horizontal orientation gives a single scrolling row.
			// bindLinks raises it to 2 for larger groups.
			sectionView.recyclerView.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
			// The adapter takes this holder as its KeywordClickListener, which is how item clicks
			// reach onKeywordClick.
			sectionView.recyclerView.adapter =
				ImageAndTextKeywordAdapter(
					this,
				)
		}

		override fun onKeywordClick(
			itemView: View,
			linkVO: LinkVO,
		) {
			linkNavigator?.clickCategoryLink(linkVO, boundPosition)
		}

		override fun bindItem(entity: LinkGroupEntity?) {
			// The impression is logged before the null and empty checks, so it is sent even for an
			// entity that is then hidden.
			entity?.loggingVO?.let { logging ->
				ViewEventLogHelper.logImpressionInstant(trackingLogger, sectionView.recyclerView, logging)
			}
			val linkGroup = entity ?: return run { itemView.isGone = true }
			val links = linkGroup.links
			if (links.isNullOrEmpty()) return run { itemView.isGone = true }
			// This must be set again because a recycled holder may have been hidden by an earlier
			// bind with no links.
			itemView.isVisible = true
			linkGroup.dividerVO
				?.also {
					sectionView.divider?.isVisible = true
					bindDivider(it)
				}
				?: run {
					sectionView.divider?.isGone = true
				}
			linkGroup.header
				?.also {
					sectionView.headerContainer?.isVisible = true
					bindHeader(it)
				}
				?: run {
					sectionView.headerContainer?.isGone = true
				}
			links
				?.also {
					sectionView.recyclerView.isVisible = true
					bindLinks(it)
				}
				?: run {
					sectionView.recyclerView.isGone = true
				}
			// A null style skips bindStyle, so padding set by an earlier bind stays in place.
			linkGroup.style?.let(::bindStyle)
		}

		/**
		 * Any top other than SMALL, including a null value, gets the medium style.
		 */
		private fun bindDivider(vo: DividerVO?) {
			sectionView.divider?.applyStyle(
				if (vo?.top == DividerType.SMALL) {
					Divider.Style.HORIZONTAL_SMALL
				} else {
					Divider.Style.HORIZONTAL_MEDIUM
				},
			)
			sectionView.divider?.setBackgroundColor(WidgetUtil.parseColor(vo?.backgroundColor))
		}

		/**
		 * The header unit is rebuilt on each bind and replaces whatever the container held before.
		 */
		private fun bindHeader(vo: HeaderVO) {
			sectionView.headerContainer?.removeAllViews()
			sectionView.headerContainer?.addView(HeaderUnit(sectionView.context).apply { bindContent(HeaderUnitHeaderVO(titleExpression = vo.titleExpression)) })
		}

		private fun bindLinks(links: List<LinkVO>) {
			// Drop spacing decorations from an earlier bind so their offsets do not add up.
			for (index in sectionView.recyclerView.itemDecorationCount - 1 downTo 0) {
				if (sectionView.recyclerView.getItemDecorationAt(index) is HorizontalGridSpacingItemDecoration) {
					sectionView.recyclerView.removeItemDecorationAt(index)
				}
			}
			// More than GRID_THRESHOLD links gives two rows. For example, 6 links give two rows of
			// about three, while 5 links stay in one row.
			if (links.size > GRID_THRESHOLD) {
				(sectionView.recyclerView.layoutManager as? StaggeredGridLayoutManager)?.spanCount = 2
				sectionView.recyclerView.addItemDecoration(HorizontalGridSpacingItemDecoration(2))
			} else {
				sectionView.recyclerView.addItemDecoration(HorizontalGridSpacingItemDecoration(1))
				(sectionView.recyclerView.layoutManager as? StaggeredGridLayoutManager)?.spanCount = 1
			}
			(sectionView.recyclerView.adapter as? ImageAndTextKeywordAdapter)?.submitLinks(links)
		}

		private fun bindStyle(vo: StyleVO) {
			sectionView.containerView.setPadding(
				Dp.toPixels(vo.leftSpace, sectionView.context),
				Dp.toPixels(vo.topSpace, sectionView.context),
				Dp.toPixels(vo.rightSpace, sectionView.context),
				Dp.toPixels(vo.bottomSpace, sectionView.context),
			)
		}
	}

	private class ImageAndTextKeywordAdapter(
		private var clickListener: KeywordClickListener?,
	) : RecyclerView.Adapter<ImageAndTextKeywordAdapter.ViewHolder>() {
		private val links = mutableListOf<LinkVO>()

		@SuppressLint("NotifyDataSetChanged")
		fun submitLinks(links: List<LinkVO>) {
			this.links.clear()
			this.links += links
			notifyDataSetChanged()
		}

		override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int,
		): ViewHolder = ViewHolder(RelatedBrandImageAndTextKeywordItemView(parent.context))

		override fun onBindViewHolder(
			holder: ViewHolder,
			position: Int,
		) {
			holder.bindLink(links[position])
		}

		override fun getItemCount(): Int = links.size

		private inner class ViewHolder(
			private val keywordView: RelatedBrandImageAndTextKeywordItemView,
		) : RecyclerView.ViewHolder(keywordView) {
			fun bindLink(vo: LinkVO?) {
				// A null link hides its item view instead of binding it.
				vo
					?.also {
						keywordView.isVisible = true
						keywordView.bindLink(it, clickListener)
					}
					?: run {
						keywordView.isGone = true
					}
			}
		}
	}

	/**
	 * Each item gets 6dp of right spacing, and the last adapter item gets 16dp instead. Items that
	 * start a row get 16dp on the left: position 0 for one row, and positions 0 and 1 for two
	 * rows.
	 */
	private class HorizontalGridSpacingItemDecoration(
		private val spanCount: Int,
	) : RecyclerView.ItemDecoration() {
		override fun getItemOffsets(
			outRect: Rect,
			view: View,
			parent: RecyclerView,
			state: RecyclerView.State,
		) {
			// A view being removed can report NO_POSITION (-1). It then matches none of the start
			// checks and gets the 6dp right spacing, unless the adapter is empty.
			val position = parent.getChildAdapterPosition(view)

			outRect.right =
				if (parent.adapter?.let { position == it.itemCount - 1 } == true) {
					Dp.viewToPixels(view, 16)
				} else {
					Dp.viewToPixels(view, 6)
				}

			if (spanCount == 1) {
				if (position == 0) {
					outRect.left = Dp.viewToPixels(view, 16)
				}
			} else {
				if (position == 0 || position == 1) {
					outRect.left = Dp.viewToPixels(view, 16)
				}
			}
		}
	}

	companion object {
		/**
		 * This is the largest link count still shown in a single row.
		 */
		private const val GRID_THRESHOLD = 5
	}
}
