/*
 * Shows a product's bundle set as a list row: a header with a title, an optional icon and a
 * see-more action, then the bundle item list and a summary. setData stores the snackbar, reads the
 * bundle info again from the shared product-detail view model and hands both to bindData, which
 * fills the header and the list. Taps come back from the list through the listener callbacks. They
 * become events posted to LiveDataBus channels keyed to this page instance, plus click logs.
 * initSharedViewModel must run before anything reads the view model, since both init and setData
 * depend on it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget.BundleSetItemListListener
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBundleSetViewBinding
import com.telvilia.mobile.domain.sdp.dto.BundleInfoEntity
import com.telvilia.mobile.domain.sdp.dto.collectBundleItems
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleHeaderVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSummaryVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.extension.HeaderUtil
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KFunction1

@CommonViewTypeInList(type = "PRODUCT_DETAIL_BUNDLE_INFO")
class ProductDetailBundleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    IViewHolder<BundleInfoEntity>,
    BundleSetItemListListener,
    ContextEventHelper {

    /**
     * Inflating with this view as the parent makes the binding's views children of this
     * ConstraintLayout.
     */
    private val binding = ProductDetailViewBundleSetViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read once at construction; when true, bindHeaderView lets the header title wrap with no line
     * limit.
     */
    private val fontScaled: Boolean = FontScaleInfoProvider.isFontScaled(context)

    /**
     * Assigned only when the context resolves to an activity that is a ViewModelStoreOwner, so the
     * instance is shared with everything scoped to that activity.
     */
    private lateinit var sharedViewModel: ProductDetailSharedViewModel
    /**
     * Holds the snackbar from the last setData; while it is non-null, tapping see more shows it
     * instead of opening the see-more page.
     */
    private var snackBar: SnackbarVO? = null
    /**
     * Needed by both the see-more page and the option list page; each returns without posting an
     * event when this is null.
     */
    private var bundleInfo: BundleInfoVO? = null

    init {
        // Runs first because the bundleInfo read below goes through sharedViewModel.
        initSharedViewModel()
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Pads the summary by 16dp on the start, top and end sides, with no bottom padding.
        binding.bundleSetListView.setSummaryPadding(16.dpToPixels(context), 16.dpToPixels(context), 16.dpToPixels(context), 0)
        bundleInfo = sharedViewModel.dataStore.productDetail.itemDetail?.bundleInfo
        binding.divider.setVisibility(View.GONE)
        binding.rdsDivider.setVisibility(View.VISIBLE)
        (binding.bundleSetListHeader.layoutParams as? LayoutParams)?.apply{
            topToBottom = binding.rdsDivider.id
        }?.let(((binding.bundleSetListHeader)::setLayoutParams))
    }

    override fun adjustStyle(entity: BundleInfoEntity?) {
    }

    /**
     * Gives the event helper this view's own context.
     */
    override fun provideContext(): Context {
        return context
    }

    override fun setData(entity: BundleInfoEntity?) {
        val snackbarVO = entity?.entity?.snackBar
        // Read again on every bind, so the see-more and option clicks use the bundle info held by
        // the view model when the view was bound.
        bundleInfo = sharedViewModel.dataStore.productDetail.itemDetail?.bundleInfo
        snackBar = snackbarVO
        bindData(entity, bundleInfo)
    }

    override fun onEndOfList() {

    }

    /**
     * Called from the image loader callback; a null bitmap leaves the current icon as it is. The
     * tint applies only when the header supplies a tint string, with rds_gray_500 as the default.
     */
    private fun applyTitleStartIcon(header: BundleHeaderVO, bitmap: Bitmap?) {
        bitmap?.let {
            binding.bundleSetListHeader.setTitleStartIcon(BitmapDrawable(resources, it))
            header.iconImage?.tintColor?.let { color ->
                binding.bundleSetListHeader.setTitleStartIconTintColor(
                    WidgetUtil.parseColorOrDefault(color, R.color.rds_gray_500)
                )
            }
        }
    }

    /**
     * The see-more end icon is always tinted rds_blue_600, whatever colours the loaded image has.
     */
    private fun applyActionEndIcon(bitmap: Bitmap?) {
        bitmap?.let {
            binding.bundleSetListHeader.actionTextButton.setEndIcon(BitmapDrawable(resources, it))
            binding.bundleSetListHeader.actionTextButton.setEndIconTintColor(
                context.getColorStateListSafely(R.color.rds_blue_600)
            )
        }
    }

    override fun onBundleProductClick(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        // Hands the item's link and logging to EventRouter, then records an implicit click.
        EventRouter.sendEvent(context, bundleSetListItem.link, bundleSetListItem.logging, null)
        ImplicitLoggingUtil.logImplicitClick(this, "bundleProduct")
    }

    override fun onBundleOptionClick(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        showOptionListView(bundleSetListItem)
    }

    override fun onBundleSelected(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        // Posts the selected item on this instance's ActivityEvent.onBundleOptionSelect channel.
        postEvent(ActivityEvent::onBundleOptionSelect, bundleSetListItem)
        ImplicitLoggingUtil.logImplicitClick(this, "bundleSelected")
    }

    /**
     * bindData passes isLastHeader as true when the entity has no layoutStyle. For example,
     * layoutStyle null leads to isLastHeader true, and the header divider is shown.
     */
    private fun bindHeaderView(header: BundleHeaderVO, isLastHeader: Boolean) {
        // The header content is applied before setTitle, so the multiline settings are in place
        // when the title is laid out.
        if (fontScaled) {
            val headerVO = HeaderVO()
            headerVO.isNoRestrictMaxLine = true
            headerVO.isTitleMultiline = true
            HeaderUtil.bindContent(binding.bundleSetListHeader, headerVO)
        }
        binding.bundleSetListHeader.setTitle(SpannedUtil.buildSpannableList(context, header.title))
        // The icon loads asynchronously and is applied later, so the title shows without it until
        // the bitmap arrives.
        header.iconImage?.url?.let {
            ImageLoader.newRequester()
                .load(it)
                .asBitmap()
                .into { bitmap -> applyTitleStartIcon(header, bitmap) }
        }

        val seeMoreButton = header.seeMoreLink?.label
        val buttonText = SpannedUtil.makePlainText(seeMoreButton)
        // Makes the see-more button appear only when the label has non-empty plain text; a null
        // link or label hides it.
        if (buttonText.isNotEmpty()) {
            binding.bundleSetListHeader.actionTextButton.visibility = VISIBLE
            binding.bundleSetListHeader.actionTextButton.text = buttonText

            // Requests the end icon at the width and height the link specifies.
            header.seeMoreLink?.endIcon?.let { icon ->
                ImageLoader.newRequester()
                    .load(icon.url)
                    .size(icon.width, icon.height)
                    .asBitmap()
                    .into { bitmap ->
                        applyActionEndIcon(bitmap)
                    }
            }

            binding.bundleSetListHeader.setActionAreaVisible(true)
            // Set again on every bind, so the click handler captures the header from the latest
            // data.
            binding.bundleSetListHeader.setOnActionClickListener {
                onSeeMoreClick(header, it)
            }
        } else {
            binding.bundleSetListHeader.actionTextButton.visibility = View.GONE
        }


        if (isLastHeader) {
            binding.headerDivider.setVisible()
        } else {
            binding.headerDivider.setGone()
        }
    }

    private fun onSeeMoreClick(header: BundleHeaderVO, view: View?) {
        val snackBar = snackBar
        // The snackbar takes precedence: when setData stored one, see more only shows it and never
        // opens the page.
        if (snackBar != null) {
            postEvent(BodyEvent::showSnackBarMessage, ShowSnackBarDetailModel(snackBar))
        } else {
            showMoreListView(header)
        }
    }

    private fun initSharedViewModel() {
        ActivityUtil.findActivity(context)?.let {
            if (it is ViewModelStoreOwner) {
                sharedViewModel = ViewModelProvider(it)[ProductDetailSharedViewModel::class.java]
            }
        }
    }

    /**
     * Both logs are sent before the link check, so a tap counts even when no page opens.
     */
    private fun showMoreListView(headerVO: BundleHeaderVO) {
        ComponentLogFacade.sendClickLogs(headerVO.seeMoreLink?.logging)
        ImplicitLoggingUtil.logImplicitClick(this, "seeMore")
        if (headerVO.seeMoreLink?.link.isNullOrEmpty()) return
        val bundleInfo = bundleInfo
        if (headerVO.seeMoreLink?.link.isNullOrEmpty() || bundleInfo == null) return
        // The page receives the bundle info, the see-more link and the title as plain text through
        // these extras.
        val extra = hashMapOf<String, Any>()
        extra["bundle_info"] = bundleInfo
        extra["bundle_see_more_link"] = headerVO.seeMoreLink?.link!!
        extra["bundle_see_more_title"] = SpannedUtil.makePlainText(headerVO.title).toString()
        val eventInfo = EventInfo("coupang://productDetail?eventType=openPage&page=PAGE_BUNDLE_SEEMORE", extra)
        postEvent(ActivityEvent::openPage, eventInfo)
    }

    private fun showOptionListView(item: BundleSetListItem.BundleListItemVO) {
        val optionUrl = item.optionChangeAction?.event?.url
        val bundleInfo = bundleInfo
        // Returns before any logging, so an item with no option URL, or a view with no bundle
        // info, records nothing. This differs from showMoreListView.
        if (optionUrl.isNullOrEmpty() || bundleInfo == null) return
        val extra = hashMapOf<String, Any>()
        extra["bundle_option_url"] = optionUrl
        extra["bundle_vendor_item_id"] = item.vendorItemId
        extra["bundle_info"] = bundleInfo
        val eventInfo = EventInfo("coupang://productDetail?eventType=openPage&page=PAGE_PRODUCT_BUNDLE_OPTION_LIST", extra)
        postEvent(ActivityEvent::openPage, eventInfo)
        // Click logs go out only after the open-page event has been posted.
        ComponentLogFacade.sendClickLogs(item.optionChangeAction?.logging)
        ImplicitLoggingUtil.logImplicitClick(this, "bundleOption")
    }

    private fun bindData(entity: BundleInfoEntity?, bundleInfo: BundleInfoVO?) {
        // Set before the null check, so a null entity still leaves the view visible with whatever
        // it last showed.
        visibility = VISIBLE
        entity ?: return
        entity.entity?.let { bundleSetListEntity ->
            bundleSetListEntity.header?.let { header -> bindHeaderView(header, bundleSetListEntity.layoutStyle == null) }
            binding.bundleSetListView.bindBundleInfo(
                collectBundleItems(bundleSetListEntity),
                this,
                bundleInfo
            )
            // Without a layoutStyle the list keeps whatever layout it already has.
            bundleSetListEntity.layoutStyle?.let { layoutStyle -> binding.bundleSetListView.setListLayout(layoutStyle) }
            // Exposure logs are sent on every bind that has an inner entity, not only the first
            // one.
            ComponentLogFacade.sendExposureLogs(entity.loggingVO)

            // Passes the summary to the list view as it is, null included.
            updateSummary(bundleSetListEntity.summary)

            bundleSetListEntity.atfBottomSpacing?.let {
                // Publishes the spacing through the shared view model; when it is absent, the
                // earlier value stays.
                sharedViewModel.atfBottomSpacing.value = it.toInt()
            }

        }
    }

    private fun updateSummary(summary: BundleSummaryVO?) {
        binding.bundleSetListView.setSummaryInfo(summary)
    }

    /**
     * Posts [value] to the event bus channel of [event] for this page instance;
     * off the main thread the value is posted asynchronously and the call is reported.
     */
    private inline fun <reified T, V> postEvent(event: KFunction1<T, LiveDataBus.BusMutableLiveData<V>>, value: V) {
        // Comparing loopers detects the main thread. There setValue delivers right away, while
        // postValue hands the value to the main thread later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData<T, V>(event.name)?.setValue(value)
        } else {
            findEventLiveData<T, V>(event.name)?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T, V> findEventLiveData(eventName: String): LiveDataBus.BusMutableLiveData<V>? {
        // A zero contextHash returns null, so postEvent only logs this warning and delivers
        // nothing.
        if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
            return null
        }
        val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
        var key = T::class.java.canonicalName + "/" + eventName + "/" + instanceIndex
        if (T::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + contextInfo
        }
        L.debug(
            "EventHelper",
            javaClass.simpleName + " post " + T::class.java.simpleName + "::" + eventName + " [" + key + "]"
        )
        // The safe cast yields null when the channel is not a BusMutableLiveData, and the post is
        // then skipped.
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<V>
    }

    companion object {
        const val TAG = "ProductDetailBundleViewV2"
    }

}
