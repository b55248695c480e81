/*
 * Displays a product's bundle set as a header, a selectable item list and a summary, following the
 * MVP pattern. createPresenter takes the shared view model from the hosting context and passes it
 * to PDBundleSetViewPresenter, which then drives this view through
 * ProductDetailBundleSetViewInterface. setItems registers this view as the list's listener, so
 * item clicks, selection changes and removal requests come back to the last three methods. Those
 * methods either hand the item to the presenter or route its link.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.bundleset

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleHeaderVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSummaryVO
import com.telvilia.mobile.domain.sdp.common.model.dto.combineItems
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBundleSetViewBinding
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleSetItemListListener
import com.telvilia.mobile.domain.sdp.redesign.dto.BundleSummaryEntity
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import kotlin.jvm.JvmOverloads

class ProductDetailBundleSetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : MvpConstraintLayout<ProductDetailBundleSetViewInterface, PDBundleSetViewPresenter>(context, attrs, defStyle), ProductDetailBundleSetViewInterface,
    IViewHolder<BundleSummaryEntity>, BundleSetItemListListener {

    companion object {
        const val TAG = "ProductDetailBundleSetView"

        /**
         * Takes the bundle-set view as an explicit argument and passes the header to the
         * presenter's showMoreListView.
         */
        private fun onSeeMoreClick(view: ProductDetailBundleSetView, header: BundleHeaderVO, v: View) {
            view.presenter.showMoreListView(header)
        }
    }

    /**
     * Assigned only when the context is a ViewModelStoreOwner. In any other context,
     * createPresenter reads it before it is set and throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedViewModel: ProductDetailSharedViewModel
    /**
     * The binding inflates the layout with this view as parent, so the header, list, dividers and
     * space are children of this ConstraintLayout.
     */
    private val binding : ProductDetailViewBundleSetViewBinding = ProductDetailViewBundleSetViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // For example, 12dp becomes 36px at 3x density. It is applied to the left, top and right
        // of each list item, with a bottom padding of 0.
        val padding = 12.dpToPx(context)
        binding.bundleSetItemList.setItemPadding(padding, padding, padding, 0)
    }

    override fun createPresenter(): PDBundleSetViewPresenter {
        // Must run before the presenter is built, because the presenter's constructor reads
        // sharedViewModel.
        initSharedViewModel()
        return PDBundleSetViewPresenter(context.hashCode(), sharedViewModel)
    }

    /**
     * Hides only these five children and leaves this view's own visibility alone. showBundleSet
     * makes the root view visible, but it does not show these children again.
     */
    override fun hideAllViews() {
        binding.topDivider.visibility = View.GONE
        binding.bundleSetItemList.visibility = View.GONE
        binding.bundleSetHeader.visibility = View.GONE
        binding.bottomDivider.visibility = View.GONE
        binding.bottomSpace.visibility = View.GONE
    }

    private fun initSharedViewModel() {
        // The hosting context, usually an activity, is used as the ViewModelStoreOwner, so the
        // view model is shared with everything else scoped to that owner.
        val owner = context
        if (owner is ViewModelStoreOwner) {
            sharedViewModel = ViewModelProvider(owner).get(ProductDetailSharedViewModel::class.java)
        }
    }

    override fun onEmptyAction() {}

    override fun updateView(item: BundleSummaryEntity?) {}

    override fun bindView(entity: BundleSummaryEntity?, viewEventSender: ViewEventSender?) {}

    /**
     * Flips the flag on the item object itself and then redraws the list. This works only if the
     * list holds that same object.
     */
    override fun toggleSelection(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        bundleSetListItem.selected = !bundleSetListItem.selected
        binding.bundleSetItemList.refreshItems()
    }

    /**
     * A null header leaves the previous header binding as it was. The items and summary are always
     * set again.
     */
    override fun showBundleSet(bundleSetItem: BundleSetVO, bundleInfo: BundleInfoVO?) {
        visibility = View.VISIBLE
        bundleSetItem.header?.let { bindHeader(it) }
        // combineItems builds the list contents from the set. Passing this as the listener routes
        // item events back to the callbacks below.
        binding.bundleSetItemList.setItems(bundleSetItem.combineItems(), this, bundleInfo)
        bindSummary(bundleSetItem.summary)
    }

    /**
     * Refreshes only the list items. The header, summary and visibility stay unchanged.
     */
    override fun updateBundleSet(bundleSetItem: BundleSetVO, bundleInfo: BundleInfoVO?) {
        binding.bundleSetItemList.updateItems(bundleSetItem.combineItems(), bundleInfo)
    }

    /**
     * Passes the summary through even when it is null, and leaves the list to handle that case.
     */
    fun bindSummary(summary: BundleSummaryVO?) {
        binding.bundleSetItemList.setSummaryInfo(summary)
    }

    private fun bindHeader(header: BundleHeaderVO) {
        binding.bundleSetHeader.setTitle(SpannedUtil.makeStyledText(header.title))

        // The icon loads asynchronously and only when both iconImage and its url are non-null. If
        // the download returns a null bitmap, the title has no start icon.
        header.iconImage?.let { icon ->
            icon.url?.let { url ->
                ImageLoader.getInstance().load(url).asBitmap()
                        .download(object : ImageDownLoadBitmapListener {
                            override fun onDownloadCompleted(bitmap: Bitmap?) {
                                bitmap?.let {
                                    binding.bundleSetHeader.setTitleStartIcon(BitmapDrawable(resources, it))
                                    // Reads tintColor from header.iconImage again. If the color
                                    // can't be parsed, WidgetUtil.parseColor receives gray_aaaaaa
                                    // as its fallback resource.
                                    header.iconImage?.tintColor?.let { color ->
                                        binding.bundleSetHeader.setTitleStartIconTintColor(WidgetUtil.parseColor(color, R.color.gray_aaaaaa))
                                    }
                                }
                            }
                        })
            }
        }

        // A null label still goes through makePlainText, and its result then decides between the
        // two branches below.
        val seeMoreText = SpannedUtil.makePlainText(header.seeMoreLink?.label)

        // A non-empty label shows the button, turns on the action area and routes taps to
        // showMoreListView. An empty label hides only the button and does not change the action
        // area's visibility.
        if (seeMoreText.isNotEmpty()) {
            binding.bundleSetHeader.actionTextButton.visibility = View.VISIBLE
            binding.bundleSetHeader.actionTextButton.text = seeMoreText
            binding.bundleSetHeader.setActionAreaVisible(true)
            binding.bundleSetHeader.setOnActionClickListener { v -> onSeeMoreClick(this, header, v) }
        } else {
            binding.bundleSetHeader.actionTextButton.visibility = View.GONE
        }
    }

    /**
     * Asks the presenter to open the option list for this item instead of removing the item here.
     */
    override fun onItemRemoveRequested(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        presenter.showOptionListView(bundleSetListItem)
    }

    /**
     * The presenter decides how the selection change is applied.
     */
    override fun onItemSelectionChanged(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        presenter.selectBundleListItem(bundleSetListItem)
    }

    /**
     * Routes the item's link along with its logging data, with null as the final argument.
     */
    override fun onItemClicked(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        EventRouter.routeUrl(context, bundleSetListItem.link, bundleSetListItem.logging, null)
    }
}
