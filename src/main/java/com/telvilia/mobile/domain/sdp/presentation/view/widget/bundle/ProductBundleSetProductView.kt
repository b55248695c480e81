/*
 * Shows one product row of a bundle set in a list, built from a bundle set item, and lets the user
 * open the product, change its option, or tick it for selection. setData looks up the latest
 * bundle info in the activity-scoped shared view model, keys the bundle products by item id, and
 * passes them to bindData, which fills image, title, price, stock, rating and checkbox and wires
 * the click handlers. Checkbox changes are checked against the bundle's selection limit, and
 * results go out through postEvent on the activity event bus. The option list page is opened the
 * same way.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle

import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import android.content.Context
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetProductBinding
import com.telvilia.mobile.domain.sdp.dto.BundleSetItemEntity
import com.telvilia.mobile.domain.sdp.dto.BundleSetListItemDTO.BundleSetItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.VendorItem
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.implicitSearchLogging
import kotlin.reflect.KFunction1

@CommonViewTypeInList(type = "PRODUCT_DETAIL_BUNDLE_SET_ITEM")
class ProductBundleSetProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), IViewHolder<BundleSetItemEntity>, ContextEventHelper {

    private var binding: SdpViewBundleSetProductBinding
    private lateinit var sharedViewModel: ProductDetailSharedViewModel

    init {
        // Inflates the layout attached to this view, so the binding's root and this view share one
        // hierarchy. The view model must be looked up next, because setData and the click handlers
        // read it.
        binding = SdpViewBundleSetProductBinding.inflate(LayoutInflater.from(context), this, true)
        initSharedViewModel()
        // Full width, height wrapping the content, so each row sizes itself inside the list.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Gets the view model from the host activity, so every row of the same activity shares one
     * instance and one data store. It is assigned only when the activity is a ViewModelStoreOwner,
     * and later reads assume that it was.
     */
    private fun initSharedViewModel() {
        val activity = ActivityUtil.findActivity(context)
        if (activity is ViewModelStoreOwner) {
            sharedViewModel = ViewModelProvider(activity).get(ProductDetailSharedViewModel::class.java)
        }
    }

    /**
     * Returns true only for an item not yet selected while the count of selected ids has reached
     * the maximum. For example, max 3 with 3 ids blocks a fourth item, but an already selected
     * item can still be unticked. A null max counts as 0, so any unselected item is blocked. With
     * no item detail or bundle info, nothing is blocked.
     */
    private fun isSelectionLimitReached(item: BundleSetItemDTO): Boolean {
        val vendorItem: VendorItem? = sharedViewModel.dataStore.getLatestData().itemDetail

        vendorItem?.bundleInfo?.let {
            val maxSelectableItemCount = it.maxSelectableItemCount ?: 0
            val selectedItemCount = it.selectedSeemoreOptionItemIds.size

            return maxSelectableItemCount <= selectedItemCount && !item.selected
        }

        return false
    }

    private fun showOptionListView(item: BundleSetItemDTO) {
        // A missing action, event or url becomes an empty string and ends the method with no page
        // opened.
        val url = item.optionChangeAction?.event?.url ?: ""
        if (url.isEmpty()) {
            return
        }
        val option = hashMapOf<String, Any>()
        option["bundle_option_url"] = url
        option["bundle_vendor_item_id"] = item.vendorItemId

        val bundleInfo = sharedViewModel.dataStore.getLatestData().itemDetail?.bundleInfo

        // Without bundle info neither the page event nor the click log is sent, even when the url
        // is set.
        if (bundleInfo != null) {
            option["bundle_info"] = bundleInfo

            postEvent(
                    ActivityEvent::openPage,
                    EventInfo("coupang://productDetail?eventType=openPage&page=PAGE_PRODUCT_BUNDLE_SEE_MORE_OPTION_LIST", option)
            )
            ComponentLogFacade.sendClickLogs(item.logging)
        }
    }

    // Posts the value to the event bus channel of the given activity event for this view's context
    private fun <T> postEvent(event: KFunction1<ActivityEvent, LiveDataBus.BusMutableLiveData<T>>, value: T) {
        // Setting the value happens at once on the main thread. From other threads it is posted
        // for later, and an exception is reported to the crash collector.
        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
        // A context hash of 0 gives no channel, so the value is dropped after a debug log.
        val liveData = if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
            // The bus key is the event class name, the event function's name and the instance id
            // of this context's product detail screen. Two open detail screens therefore get
            // separate channels.
            var key = ActivityEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
            val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // Fragment-scoped events add the context info to the key, which narrows the channel to
            // one fragment.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + getContextInfo()
            }
            L.info("EventHelper",
                    javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" + event.name + " [" + key + "]")
            LiveDataBus.getInstance().with<T>(key) as? LiveDataBus.BusMutableLiveData<T>
        }
        if (isMainThread) {
            liveData?.setValue(value)
        } else {
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    override fun adjustStyle(entity: BundleSetItemEntity?) {}

    /**
     * A null entity or missing item leaves the row as it was. A product id of 0 hides the row and
     * skips binding.
     */
    override fun setData(data: BundleSetItemEntity?) {
        if (data == null) {
            return
        }
        val bundleProduct = data.entity ?: return
        if (bundleProduct.productId == 0L) {
            binding.root.visibility = View.GONE
            return
        }

        val bundleInfo = sharedViewModel.dataStore.getLatestData().itemDetail?.bundleInfo ?: return
        // Each bundle product is keyed by its selected item id, or its default one when none is
        // selected. For selected null and default 55, the key is 55. bindData looks these keys up
        // by vendor item id. For equal keys, associate keeps the last product.
        val priceInfos = bundleInfo.bundleProducts?.associate { (it.selectedBundleItemId ?: it.defaultBundleItemId) to it }
        bindData(bundleProduct, priceInfos)
    }

    fun bindData(bundleListItem: BundleSetItemDTO, priceInfos: Map<Long, BundleProductVO>?) {
        if (bundleListItem.thumbnailImage?.url?.isNotEmpty() == true) {
            SdpImageUtil.loadThumbnail(binding.productIcon, bundleListItem.thumbnailImage?.url,
                bundleListItem.thumbnailImage?.width ?: 0, bundleListItem.thumbnailImage?.height ?: 0, false)
        } else {
            binding.productIcon.setImageResource(R.drawable.list_loadingimage_hc)
        }

        SdpTextUtil.setTextWithFallbackVisibility(binding.productTitle, bundleListItem.title, View.INVISIBLE)
        // With large font scaling, the title is held to two lines and the option button to 100dp.
        // Otherwise the button has no width cap.
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            binding.productTitle.maxLines = 2
            binding.productTitle.ellipsize = TextUtils.TruncateAt.END
            binding.productOptionChange.setFontScale(true)
            binding.productOptionChange.maxWidth = 100.dpToPixels(context)

        } else {
            binding.productOptionChange.setFontScale(false)
            binding.productOptionChange.maxWidth = -1
        }
        binding.productOptionChange.text = SpannedUtil.joinText(bundleListItem.optionChangeTitle).toString()
        // The option change button shows only when this item has a bundle product with more than
        // one bundle item to choose between.
        if (priceInfos != null) {
            val priceInfo = priceInfos[bundleListItem.vendorItemId]

            if (priceInfo != null) {
                if (priceInfo.bundleItems.size > 1) {
                    binding.productOptionChange.visibility = View.VISIBLE
                } else {
                    binding.productOptionChange.visibility = View.GONE
                }

            } else {
                binding.productOptionChange.visibility = View.GONE
            }
        } else {
            binding.productOptionChange.visibility = View.GONE
        }

        // Both handlers are set again on every bind, so they act on the item most recently bound
        // to this recycled view.
        ClickHookDispatcher.setOnClickListener(binding.root) {
            navigateToLink(bundleListItem, this)
        }

        ClickHookDispatcher.setOnClickListener(binding.productOptionChange) {
            onOptionChangeClick(bundleListItem, this)
        }

        // for price
        val priceWidget = bundleListItem.priceWidget
        val prices = bundleListItem.prices
        // The price widget wins over plain prices. With a widget, no prices object is passed and
        // the unit price is always enabled.
        if (priceWidget != null) {
            binding.productPriceView.visibility = View.VISIBLE
            binding.productPriceView.bindPrice(null, bundleListItem.deliveryBadge, priceWidget, hasUnitPrice = true)
        } else if (prices != null) {
            binding.productPriceView.visibility = View.VISIBLE
            binding.productPriceView.bindPrice(prices, bundleListItem.deliveryBadge, hasUnitPrice = prices.productUnitFlexbox != null)
        } else {
            binding.productPriceView.visibility = View.GONE
        }
        // for oos text
        val almostOOSInfo = bundleListItem.almostOOSInfo
        if (almostOOSInfo != null) {
            binding.productOosInfo.visibility = View.VISIBLE
            binding.productOosInfo.bind(almostOOSInfo)
        } else {
            binding.productOosInfo.visibility = View.GONE
        }

        // for rating
        val averageRating = bundleListItem.ratingAverage?.toDouble()
        if (averageRating != null) {
            binding.productStarRating.visibility = View.VISIBLE
            binding.productStarRating.rating = averageRating.toDouble()
            binding.productStarRating.endText = bundleListItem.ratingCount?.toString()
        } else {
            binding.productStarRating.visibility = View.GONE
        }
        // for checkBox
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(binding.productCheckbox, null)
        binding.productCheckbox.setChecked(bundleListItem.selected, false)
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(binding.productCheckbox) { buttonView, isChecked ->
            handleCheckedChange(bundleListItem, buttonView, isChecked)
        }

        // Set product unit price layout
        val unitPrices = bundleListItem.prices
        // This layout block runs only when there is a unit price flexbox. It must stay after the
        // option button's visibility is set above, since the right margin depends on it.
        if (unitPrices != null && unitPrices.productUnitFlexbox != null) {
            binding.productTitle.maxLines = 2
            binding.productTitle.ellipsize = TextUtils.TruncateAt.END
            WidgetUtil.setMargins(binding.productTitle, 12.dpToPixels(context), 0, 2.dpToPixels(context), 0)

            val authenticityLayoutParams = binding.authenticityLayout.layoutParams as? LayoutParams

            authenticityLayoutParams?.let {
                it.topMargin = 10.dpToPixels(context)
                it.goneTopMargin = 0
                binding.authenticityLayout.layoutParams = it
            }

            WidgetUtil.setLeftMargin(binding.productOosInfo, 12.dpToPixels(context))
            WidgetUtil.setLeftMargin(binding.authenticityLayout, 12.dpToPixels(context))
            WidgetUtil.setLeftMargin(binding.productIcon, 46.dpToPixels(context))
            // The icon sits 8dp from the top without the plus icon and 12dp with it.
            val topMargin = (if (!bundleListItem.showPlus) 8 else 12).dpToPixels(context)
            WidgetUtil.setTopMargin(binding.productIcon, topMargin)
            WidgetUtil.setBottomPadding(binding.root, 8.dpToPixels(context))

            // Without the option change button the title gets a right margin
            if (binding.productOptionChange.visibility == View.GONE) {
                WidgetUtil.setRightMargin(binding.productTitle, 16.dpToPixels(context))
            }

            binding.dividerPlusIcon.imageTintList = ContextCompat.getColorStateList(context, com.telvilia.mobile.commonui.R.color.rds_bluegray_600)
        }

        binding.dividerPlusIcon.visibility = if (bundleListItem.showPlus) View.VISIBLE else View.GONE

        // The bottom divider shows only on the row whose vendor item id equals the first key of
        // the map. The map keeps the order of the bundle products, so that is the first product in
        // the list.
        binding.bottomDivider.visibility = if (priceInfos == null || priceInfos.keys.first() != bundleListItem.vendorItemId) View.GONE else View.VISIBLE
    }

    private fun handleCheckedChange(item: BundleSetItemDTO, buttonView: CompoundButton, isChecked: Boolean) {
        // At the limit, the checkbox is set back to its previous state and a limit event is posted
        // instead of a selection.
        if (isSelectionLimitReached(item)) {
            binding.productCheckbox.setChecked(!isChecked)
            postEvent(ActivityEvent::onBundleSeeMoreOptionLimit, true)
        } else {
            // Flips the stored selection rather than copying isChecked, and posts the changed item
            // to the selection channel. The implicit log below runs in both branches.
            item.selected = !item.selected
            postEvent(ActivityEvent::onBundleSeeMoreOptionSelect, item)
        }

        this.implicitSearchLogging(action = "checkBox", checked = isChecked)
    }

    companion object {

        /**
         * Routes the item's link with its logging data through the event router for this view's
         * context, then records an implicit click log.
         */
        private fun navigateToLink(item: BundleSetItemDTO, view: ProductBundleSetProductView) {
            EventRouter.sendEvent(view.context, item.link, item.logging, null)
            view.implicitSearchLogging()
        }

        /**
         * Opens the option list page if the item has a url and bundle info is present. The
         * option-change log is recorded either way.
         */
        private fun onOptionChangeClick(item: BundleSetItemDTO, view: ProductBundleSetProductView) {
            view.showOptionListView(item)
            view.implicitSearchLogging(action = "optionChange")
        }
    }
}
