/*
 * Renders a bundle set as a header, a list of items and a summary inside a ConstraintLayout-based
 * MVP view. The view serves both as the presenter's display target and as the list's item
 * listener. The presenter drives it through showBundleSet, updateBundleSetItem,
 * toggleItemSelection and hideBundleSet. List events such as remove, selection change and click
 * are passed straight back to the presenter. The binding is inflated during construction, so the
 * layout exists before the presenter calls any of these methods.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleHeaderVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSummaryVO
import com.telvilia.mobile.domain.sdp.common.model.dto.combineItems
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetViewBinding
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SdpBundleSetViewPresenter
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class SdpBundleSetView @JvmOverloads constructor(context: Context
                                                   , attrs: AttributeSet? = null
                                                   , defStyleAttr: Int = 0)
        : MvpConstraintLayout<SdpBundleSetViewInterface, SdpBundleSetViewPresenter>(context, attrs, defStyleAttr),
                                SdpBundleSetViewInterface,
                                BundleSetItemListListener {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * view.
     */
    var binding: SdpViewBundleSetViewBinding = SdpViewBundleSetViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun createPresenter(): SdpBundleSetViewPresenter {
        // The presenter gets the hash code of the hosting context as its only argument.
        return SdpBundleSetViewPresenter(context.hashCode())
    }

    /**
     * Sets the styled title, then starts the icon download, then shows or hides the see-more
     * action. The icon may arrive after the action button has already been bound.
     */
    private fun bindHeader(bundleHeader: BundleHeaderVO) {
        binding.headerView.setTitle(SpannedUtil.makeStyledText(bundleHeader.title))
        bundleHeader.iconImage?.url?.let {
            // The icon loads asynchronously. The callback sets it only when the bitmap is
            // non-null, and applies the tint after the icon so the tint goes onto the newly set
            // drawable. gray_aaaaaa is passed to parseColor together with the tint string.
            ImageLoader.getInstance().load(it)
                    .asBitmap()
                    .download(object : ImageDownLoadBitmapListener {
                        override fun onDownloaded(bitmap: Bitmap?) {
                            bitmap?.let {
                                binding.headerView.setTitleStartIcon(BitmapDrawable(resources, it))
                                bundleHeader.iconImage?.tintColor?.let {
                                    binding.headerView.setTitleStartIconTintColor(WidgetUtil.parseColor(it, R.color.gray_aaaaaa))
                                }
                            }
                        }
                    })
        }

        // A null label passes through makePlainText too. Only a non-empty result shows the button,
        // marks the action area visible and routes clicks to the presenter with the whole header.
        SpannedUtil.makePlainText(bundleHeader.seeMoreLink?.label)
                .let {
                    if (it.isNotEmpty()) {
                        binding.headerView.actionTextButton.visibility = View.VISIBLE
                        binding.headerView.actionTextButton.text = it
                        binding.headerView.setActionAreaVisible(true)

                        binding.headerView.setOnActionClickListener {
                            presenter.onSeeMoreClicked(bundleHeader)
                        }
                    } else {
                        // Only the button is hidden here; the action area's visibility is left as
                        // it was.
                        binding.headerView.actionTextButton.visibility = View.GONE
                    }
                }
    }

    override fun bindSummary(summary: BundleSummaryVO?) {
        binding.bundleSetListView.setSummaryInfo(summary)
    }

    /**
     * Flattens the set again with combineItems and updates the existing list, without rebinding
     * the header, the listener or the summary.
     */
    override fun updateBundleSetItem(bundleSetItem: BundleSetVO, bundleInfo: BundleInfoVO?) {
        binding.bundleSetListView.updateItems(combineItems(bundleSetItem), bundleInfo)
    }

    /**
     * Order: make the view visible, bind the header only when it is present, set the items with
     * this view as the listener, then bind the summary.
     */
    override fun showBundleSet(bundleSetItem: BundleSetVO, bundleInfo: BundleInfoVO?) {
        this.visibility = View.VISIBLE
        bundleSetItem.header?.let { bindHeader(it) }
        binding.bundleSetListView.setItems(combineItems(bundleSetItem), this, bundleInfo)
        bindSummary(bundleSetItem.summary)
    }

    override fun hideBundleSet() {
        this.visibility = View.GONE
    }

    /**
     * A remove request does not remove anything here; it asks the presenter to show an option list
     * for the item.
     */
    override fun onItemRemoveRequested(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        presenter.showOptionList(bundleSetListItem)
    }

    override fun onItemSelectionChanged(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        presenter.selectBundleSetItem(bundleSetListItem)
    }

    /**
     * Flips the flag on the item object in place, e.g. true becomes false, then redraws the list
     * so the change appears.
     */
    override fun toggleItemSelection(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        bundleSetListItem.selected = !bundleSetListItem.selected
        binding.bundleSetListView.refreshItems()
    }

    override fun onItemClicked(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        presenter.redirectToLink(bundleSetListItem)
    }

    /**
     * The empty-state action has no effect in this view.
     */
    override fun onEmptyAction() {
    }
}
