/*
 * A ConstraintLayout row that shows one benefit: a badge icon, a description that may carry an
 * info icon, and an optional end icon that shows or hides a list of sub-benefit rows in
 * cashbackInfoContainer. setData binds in a fixed order (badge, description, expand button,
 * sub-benefits) and sends exposure logs for what it renders. Before the container is cleared, its
 * sub-benefit rows are moved into recycledViews, and a detached one is reused before a new layout
 * is inflated. Click handlers route actions through EventRouter and log the positions stored by
 * setImplicitLogInfo, so that call should precede user clicks for the logs to carry real values.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailSubItemBenefitBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemConsolidatePromotionBenefitBinding
import com.telvilia.mobile.domain.sdp.dto.BenefitItemInfo
import com.telvilia.mobile.domain.sdp.dto.ImageActionInfo
import com.telvilia.mobile.domain.sdp.dto.ImageButtonInfo
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.show

class ConsolidateBenefitItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
		ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper, IBenefitItemView {

	/**
	 * These -1 and empty defaults go into every click log until setImplicitLogInfo replaces them.
	 */
	private var index: Int = -1
	private var sectionIndex: Int = -1
	private var sectionName: String = ""
	/**
	 * Flipped on each click of the click area; setData does not reset it.
	 */
	private var expanded = false

	// Sub-benefit views detached from the container, kept for reuse
	private val recycledViews = mutableListOf<View>()

	/**
	 * Passing this as the parent attaches the inflated layout directly to this view.
	 */
	private val binding: ProductDetailViewItemConsolidatePromotionBenefitBinding = ProductDetailViewItemConsolidatePromotionBenefitBinding.inflate(LayoutInflater.from(context), this)

	init {
		// 12dp converted to pixels, used for start, end and bottom padding with no top padding.
		val padding = 12.dpToPixels(context)
		layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		setPadding(padding, 0, padding, padding)
	}

	private fun bindDescription(benefitItemInfo: BenefitItemInfo) {
		val description = benefitItemInfo.description
		if (description != null) {
			// Captured by the image callback to choose between an end compound drawable and an
			// inline icon.
			var hasEllipsis = false
			if (description.ellipsize != null) {
				hasEllipsis = true
				binding.description.ellipsize = description.ellipsize
				binding.description.isSingleLine = true
				binding.description.maxLines = 1
			}

			val image = benefitItemInfo.infoButton?.image
			if (image?.url != null) {
				// The text is set inside the callback, so when an icon url exists the description
				// is filled only after a non-null bitmap arrives.
				ImageLoader.requesterFromContext(context)
						.load(image.url!!)
						.size(image.width.dpToPixels(context), image.height.dpToPixels(context))
						.into { bitmap ->
							if (bitmap != null) {
								val drawable = BitmapDrawable(resources, bitmap)
								// Bounds are needed because setCompoundDrawablesRelative, unlike
								// the intrinsic-bounds variant, draws the drawable with the bounds
								// it already has.
								drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
								WidgetUtil.applyTint(drawable, image.tintColor)

								// A single-line description gets the icon as an end drawable instead of inline
								if (hasEllipsis) {
									SdpTextUtil.setText(binding.description, description.description)
									binding.description.setCompoundDrawablesRelative(null, null, drawable, null)
								} else {
									binding.description.text = SdpTextUtil.buildWithIcons(context, description.description, null, drawable)
								}
							}
						}
			} else {
				SdpTextUtil.setText(binding.description, description.description)
			}
		}

		// The listener is attached even when the item has no description.
		WidgetUtil.setThrottledClickListener(binding.description) { onDescriptionClick(benefitItemInfo) }
	}

	private fun getContentInfoView(): View {
		val view = recycledViews.obtainRecycledView()
		// With no detached view to reuse, a fresh sub-item layout is inflated without a parent so
		// the caller can add it to the container.
		return view ?: ProductDetailSubItemBenefitBinding.inflate(LayoutInflater.from(context)).root
	}

	private fun bindExpandButton(benefitItemInfo: BenefitItemInfo) {
		val expandButton = benefitItemInfo.expandImageButton
		if (expandButton != null) {
			binding.endIcon.visibility = View.VISIBLE
			loadImage(binding.endIcon, expandButton.image)
			// Whenever an expand button exists the sub-benefit list starts collapsed; without one
			// the container's visibility is left as it was.
			binding.cashbackInfoContainer.setVisible(false)
			WidgetUtil.setThrottledClickListener(binding.clickArea) { toggleExpand(benefitItemInfo) }
		} else {
			binding.endIcon.visibility = View.GONE
		}
	}

	/**
	 * A null list keeps the current rows, while an empty list clears them.
	 */
	private fun bindSubBenefits(subBenefits: List<BenefitItemInfo?>?) {
		if (subBenefits == null) {
			return
		}

		// Collecting must come before clearing, or the children would be gone; after
		// removeAllViews their parent is null, so obtainRecycledView can hand them out. With 3 old
		// rows and 2 new items, two rows are reused and one stays in recycledViews.
		collectRecycledViews()
		clearSubBenefitViews()

		subBenefits.forEachIndexed { idx: Int, item: BenefitItemInfo? ->
			val view = getContentInfoView()
			bindSubBenefit(view, item, idx)
			binding.cashbackInfoContainer.addView(view)

			// Called for every entry, including null ones, which pass null logging.
			ComponentLogFacade.sendExposureLogs(item?.action?.logging)
		}
	}

	private fun collectRecycledViews() {
		for (idx in 0 until binding.cashbackInfoContainer.childCount) {
			recycledViews.add(binding.cashbackInfoContainer.getChildAt(idx))
		}
	}

	/**
	 * Expanding shows the collapse icon and logs the expand button's click, since that button was
	 * the one pressed; collapsing does the reverse.
	 */
	private fun applyExpandState(expand: Boolean, benefitItemInfo: BenefitItemInfo) {
		binding.cashbackInfoContainer.setVisible(expand)

		if (expand) {
			setImage(benefitItemInfo.collapseImageButton)
			ComponentLogFacade.sendClickLogs(benefitItemInfo.expandImageButton?.action?.logging)
		} else {
			setImage(benefitItemInfo.expandImageButton)
			ComponentLogFacade.sendClickLogs(benefitItemInfo.collapseImageButton?.action?.logging)
		}

		this.logImplicitClick(
				"sectionName" to sectionName,
				"sectionIndex" to sectionIndex,
				"index" to index,
				"expand" to expand,
				area = "rightButton",
		)
	}

	// Removes entries while searching and returns the first one that has no parent
	private fun MutableList<View>.obtainRecycledView(): View? {
		// Entries that still have a parent are removed as well, not kept for later.
		val iterator = listIterator()
		while (iterator.hasNext()) {
			val view = iterator.next().also { iterator.remove() }
			if (view.parent == null) {
				return view
			}
		}
		return null
	}

	private fun clearSubBenefitViews() {
		binding.cashbackInfoContainer.removeAllViews()
	}

	private fun loadImage(view: ImageView, image: ProductDetailImage?) {
		if (image?.url != null) {
			view.show()
			ImageLoader.requesterFromContext(view.context)
					.load(image.url!!)
					.size(image.width.dpToPixels(view.context), image.height.dpToPixels(view.context))
					.into(view)
		} else {
			view.setGone()
		}
	}

	/**
	 * Views are only set, never reset: a reused row keeps earlier single-line settings, or earlier
	 * text, when the new item lacks a description or content.
	 */
	private fun bindSubBenefit(view: View, benefitItemInfo: BenefitItemInfo?, index: Int?) {
		if (benefitItemInfo == null) {
			return
		}

		val descriptionView = view.findViewById<TextView>(R.id.description)
		val contentView = view.findViewById<TextView>(R.id.content)
		val actionContainerView = view.findViewById<View>(R.id.action_container)
		val actionImageView = view.findViewById<ImageView>(R.id.action_image)
		val actionView = view.findViewById<TextView>(R.id.action)
		val description = benefitItemInfo.description
		if (description != null) {
			if (description.ellipsize != null) {
				descriptionView.ellipsize = description.ellipsize
				descriptionView.isSingleLine = true
				descriptionView.maxLines = 1
			}
			SdpTextUtil.setText(descriptionView, description.description)
		}

		val content = benefitItemInfo.content
		if (content != null) {
			if (content.ellipsize != null) {
				contentView.ellipsize = content.ellipsize
				contentView.isSingleLine = true
				contentView.maxLines = 1
			}
			SdpTextUtil.setText(contentView, content.description)
		}

		val rightButton = benefitItemInfo.rightButton
		if (rightButton != null) {
			// Visibility is set in both branches so a reused row never shows a button left over
			// from its previous item.
			actionContainerView.visibility = View.VISIBLE
			ProductDetailUtil.displayImage(actionImageView, rightButton.image, null)
			SdpTextUtil.setText(actionView, rightButton.description)
			// The sub-item's position is captured here and logged as subIndex.
			WidgetUtil.setThrottledClickListener(actionView) { onSubRightButtonClick(rightButton, index) }
			ComponentLogFacade.sendExposureLogs(rightButton.action?.logging)
		} else {
			actionContainerView.visibility = View.GONE
		}
	}

	override fun setData(benefitItemInfo: BenefitItemInfo?) {
		// A null item leaves the view exactly as it was.
		benefitItemInfo?.run {
			ProductDetailUtil.displayImage(binding.startIcon, badge, null)
			bindDescription(this)
			bindExpandButton(this)
			bindSubBenefits(subBenefitItems)
			ComponentLogFacade.sendExposureLogs(action?.logging)
		}
	}

	override fun setImplicitLogInfo(index: Int, sectionIndex: Int, sectionName: String) {
		this.index = index
		this.sectionIndex = sectionIndex
		this.sectionName = sectionName
	}

	private fun setImage(info: ImageButtonInfo?) {
		loadImage(binding.endIcon, info?.image)
	}

	private fun onDescriptionClick(benefitItemInfo: BenefitItemInfo) {
		benefitItemInfo.action?.let { action ->
			EventRouter.routeAction(context, action)
		}

		this.logImplicitClick(
				"sectionName" to sectionName,
				"sectionIndex" to sectionIndex,
				"index" to index,
				area = "benefitItem"
		)
	}

	private fun toggleExpand(benefitItemInfo: BenefitItemInfo) {
		// Shared state means the next click always shows the opposite of the last applied state.
		expanded = expanded.not()
		applyExpandState(expanded, benefitItemInfo)
	}

	private fun onSubRightButtonClick(imageActionInfo: ImageActionInfo, subIndex: Int?) {
		// With no action, only the click log is sent.
		imageActionInfo.action?.let { action ->
			EventRouter.routeAction(context, action)
		}

		// A null subIndex is logged as "-1", and subIndex is sent as a string, unlike the other
		// index values.
		this.logImplicitClick(
				"sectionName" to sectionName,
				"sectionIndex" to sectionIndex,
				"index" to index,
				"subIndex" to (subIndex ?: -1).toString(),
				area = "subBenefitRightButton"
		)
	}
}
