/*
 * A product-detail view that shows a bundle set as a header, a list of bundle items and a summary,
 * all inside one inflated layout. MvpConstraintLayout obtains the presenter through
 * createPresenter, which pulls services from Hilt entry points and a view model shared at activity
 * scope. Content arrives through the view-interface methods bindData, updateList, updateSummary,
 * failedUpdate and hideView, not through the empty IViewHolder hooks. Item taps from the inner
 * list come back through the listener callbacks, go either to the presenter or to EventRouter, and
 * are each logged as an implicit click with their own tag.
 */
package com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.viewmodels.presenter.PDBundleSetViewPresenter
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBundleSetViewBinding
import com.telvilia.mobile.domain.sdp.dto.BundleSummaryEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleHeaderVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.getAllBundleItems
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSummaryVO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.elements.R
import dagger.hilt.android.EntryPointAccessors

/**
 * Plays three roles: the MVP view for PDBundleSetViewPresenter, an IViewHolder whose hooks do
 * nothing, and the listener that the inner bundle list calls back.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_BUNDLE")
class ProductDetailBundleSetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MvpConstraintLayout<ProductDetailBundleSetViewInterface, PDBundleSetViewPresenter>(context, attrs, defStyleAttr),
        ProductDetailBundleSetViewInterface,
        IViewHolder<BundleSummaryEntity>,
        BundleSetItemListListener {

    /**
     * The two-argument inflate attaches the layout straight to this view, so no addView call
     * follows.
     */
    private val binding = ProductDetailViewBundleSetViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned only by initSharedViewModel, so this view must sit in an activity that is a
     * ViewModelStoreOwner, or the read in createPresenter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedViewModel: ProductDetailSharedViewModel

    /**
     * Sets full-width, wrap-height params and pads the list summary by 12dp on start, top and end
     * with none at the bottom; at density 2.0 each padded side is 24px.
     */
    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // 내부 요소에 대해 여백을 줌.
        binding.bundleSetListView.setSummaryPadding(
            12.dpToPixels(context),
            12.dpToPixels(context),
            12.dpToPixels(context),
            0
        )
    }

    /**
     * Sets the spanned title, starts the icon download and shows the see-more action only when its
     * label gives non-empty text.
     */
    private fun bindHeader(header: BundleHeaderVO) {
        val spannedTitle = SpannedUtil.buildSpannableList(context, header.title)
        binding.bundleSetListHeader.setTitle(spannedTitle)

        // The icon loads asynchronously, so it appears after the title, and it is skipped when the
        // URL is null or the bitmap comes back null.
        header.iconImage?.url?.run {
            ImageLoader.newRequester()
                .load(this)
                .asBitmap()
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        bitmap?.apply {
                            binding.bundleSetListHeader.setTitleStartIcon(BitmapDrawable(resources, this@apply))
                            header.iconImage?.tintColor?.apply {
                                // The tint string is parsed with rds_gray_500 given as the
                                // default, and the tint is only set when a tintColor is present.
                                binding.bundleSetListHeader.setTitleStartIconTintColor(
                                    WidgetUtil.parseColorOrDefault(this, R.color.rds_gray_500)
                                )
                            }
                        }
                    }
                })
        }

        val spannedActionCta = SpannedUtil.makePlainText(header.seeMoreLink?.label)
        if (spannedActionCta.isNotEmpty()) {
            binding.bundleSetListHeader.actionTextButton.visibility = VISIBLE
            binding.bundleSetListHeader.actionTextButton.text = spannedActionCta
            binding.bundleSetListHeader.setActionAreaVisible(true)
            binding.bundleSetListHeader.setOnActionClickListener {
                // The presenter receives the whole header so it can open the full list.
                presenter.showMoreListView(header)
                ImplicitLoggingUtil.logImplicitClick(this, emptyArray(), "seeMore")
            }
        } else {
            // Only the button is hidden here; the action-area flag and click listener from an
            // earlier bind are left as they were.
            binding.bundleSetListHeader.actionTextButton.visibility = GONE
        }
    }

    /**
     * Left empty, because content comes through the presenter-facing methods below.
     */
    override fun setData(data: BundleSummaryEntity?) {
    }

    override fun adjustStyle(data: BundleSummaryEntity?) {
    }

    /**
     * initSharedViewModel must run first, since sharedViewModel is passed to the presenter.
     */
    override fun createPresenter(): PDBundleSetViewPresenter {
        initSharedViewModel()
        // The id is the context's hash code, so two of these views in the same context pass equal
        // ids.
        val id = context.hashCode()
        // Each dependency comes from an application-level Hilt entry point, not from constructor
        // injection.
        val resourceWrapper: ResourceWrapper = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getResourceWrapper()
        val commonGsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getCommonGsonProvider()
        val commonModuleNetwork: CoupangNetwork = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getNetwork()

        return PDBundleSetViewPresenter(
            id,
            sharedViewModel,
            resourceWrapper,
            commonGsonProvider,
            commonModuleNetwork
        )
    }

    /**
     * ViewModelProvider on the activity returns the instance scoped to that activity, so other
     * views in it share the same object.
     */
    private fun initSharedViewModel() {
        val activity = ActivityUtil.findActivity(context)
        if (activity != null && activity is ViewModelStoreOwner) {
            sharedViewModel = ViewModelProvider(activity).get(ProductDetailSharedViewModel::class.java)
        }
    }

    /**
     * Shows the view, binds the header only when present, hands the flattened items to the list
     * with this as listener, and then applies the summary.
     */
    override fun bindData(bundleSetItem: BundleSetVO, placeholder: BundleInfoVO?) {
        setVisibility(VISIBLE)
        bundleSetItem.header?.apply {
            bindHeader(this)
        }
        binding.bundleSetListView.bindBundleInfo(bundleSetItem.getAllBundleItems(), this, placeholder)
        updateSummary(bundleSetItem.summary)
    }

    /**
     * Refreshes only the items, leaving the header and summary untouched.
     */
    override fun updateList(bundleSetItem: BundleSetVO, placeholder: BundleInfoVO?) {
        binding.bundleSetListView.updateItems(bundleSetItem.getAllBundleItems(), placeholder)
    }

    override fun updateSummary(summary: BundleSummaryVO?) {
        binding.bundleSetListView.setSummaryInfo(summary)
    }

    /**
     * Inverts the item's selected flag (true becomes false, false becomes true) and redraws the
     * list so the selection matches the flag.
     */
    override fun failedUpdate(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        bundleSetListItem.selected = !bundleSetListItem.selected
        binding.bundleSetListView.refresh()
    }

    /**
     * Hides the five child views but not this view itself; bindData's setVisibility(VISIBLE) does
     * not make these children visible again.
     */
    override fun hideView() {
        binding.appendBottom.visibility = View.GONE
        binding.bundleSetListView.visibility = View.GONE
        binding.bundleSetListHeader.visibility = View.GONE
        binding.divider.visibility = GONE
        binding.headerDivider.visibility = GONE
    }

    override fun onBundleProductClick(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        // Routes the item's link along with its logging data, with no extra argument.
        EventRouter.sendEvent(context, bundleSetListItem.link, bundleSetListItem.logging, null)
        ImplicitLoggingUtil.logImplicitClick(this, emptyArray(), "bundleProduct")
    }

    override fun onBundleSelected(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        // Selection handling goes to the presenter; this view only logs the tap.
        presenter.selectBundleSetItem(bundleSetListItem)
        ImplicitLoggingUtil.logImplicitClick(this, emptyArray(), "bundleSelected")
    }

    override fun onBundleOptionClick(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        presenter.showOptionListView(bundleSetListItem)
        ImplicitLoggingUtil.logImplicitClick(this, emptyArray(), "bundleOption")
    }

    /**
     * Reaching the end of the list triggers nothing.
     */
    override fun onEndOfList() {
        // do nothing
    }

    companion object {
        /**
         * Constant name for this view, not read anywhere in this class.
         */
        const val TAG = "ProductDetailBundleSetView"
    }
}
