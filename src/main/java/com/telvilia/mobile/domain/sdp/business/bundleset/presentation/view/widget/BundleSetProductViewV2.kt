/*
 * Renders one selectable product row of a bundle set. bindData fills the inflated layout from a
 * BundleListItemVO: it decides the thumbnail, the option-change button, price, low-stock info,
 * rating, authenticity badges and the trailing divider, and wires the click handlers. Clicks go to
 * the one BundleSetProductViewListener set through setBundleSetProductViewListener; until one is
 * set, row, checkbox and option clicks do nothing. If the item carries snackBarVO, option and
 * disabled-row clicks instead publish a ShowSnackBarDetailModel on a LiveDataBus channel keyed by
 * event name and screen instance id. bindData may be called again on the same view and
 * re-registers its handlers each time.
 */
package com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetItemPriceInfoView
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetProductV2Binding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.actionServiceProvider
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBoxWithOptions
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

import dagger.hilt.android.EntryPointAccessors

import kotlin.reflect.KCallable

class BundleSetProductViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper {

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this
     * ConstraintLayout and live as long as the view.
     */
    private val binding: SdpViewBundleSetProductV2Binding =
        SdpViewBundleSetProductV2Binding.inflate(LayoutInflater.from(context), this, true)

    private var listener: BundleSetProductViewListener? = null
    /**
     * Read once at construction, so a font scale change is seen only by a newly created view.
     */
    private val fontScaled: Boolean = FontScaleInfoProvider.isLargeFontScale(context)

    /**
     * bundleOptionMap is looked up by the item's vendorItemId to decide whether other options
     * exist; last hides the plus icon between rows for the final row.
     */
    fun bindData(bundleListItem: BundleSetListItem.BundleListItemVO, last: Boolean, bundleOptionMap: Map<String, BundleProductVO?>?) {
        // A missing or empty URL falls back to the loading placeholder drawable; missing thumbnail
        // dimensions are passed as 0.
        if (bundleListItem.thumbnailImage?.url != null && bundleListItem.thumbnailImage?.url?.isNotEmpty() == true) {
            SdpImageUtil.loadThumbnail(
                binding.productIcon, bundleListItem.thumbnailImage?.url,
                bundleListItem.thumbnailImage?.width ?: 0, bundleListItem.thumbnailImage?.height ?: 0, false
            )
        } else {
            binding.productIcon.setImageResource(R.drawable.list_loadingimage_hc)
        }

        // With a large font scale the title is capped at two lines with an end ellipsis, and the
        // option button is narrowed to at most 100dp so it does not push the title out.
        if (fontScaled) {
            binding.productTitle.maxLines = 2
            binding.productTitle.ellipsize = TextUtils.TruncateAt.END
            binding.productOptionChange.apply {
                setFontScale(true)
                maxWidth = 100.dpToPixels(context)
            }
        }

        SdpTextUtil.setTextWithFallbackVisibility(binding.productTitle, bundleListItem.title, View.INVISIBLE)
        SdpTextUtil.setTextWithFallbackVisibility(binding.productOptionChange, bundleListItem.optionChangeTitle, View.INVISIBLE)

        // The option-change button shows only when the map has an entry for this vendor item with
        // more than one bundle item: 3 items shows it, while 1 item, no entry or no map hides it.
        // When hidden, the title gets a 16dp right margin instead.
        if (bundleOptionMap != null) {
            if (bundleOptionMap[bundleListItem.vendorItemId] != null) {
                if (bundleOptionMap[bundleListItem.vendorItemId]!!.bundleItems.size > 1) {
                    binding.productOptionChange.visibility = View.VISIBLE
                } else {
                    binding.productOptionChange.visibility = View.GONE
                    WidgetUtil.setRightMargin(binding.productTitle, 16.dpToPixels(context))
                }
            } else {
                binding.productOptionChange.visibility = View.GONE
                WidgetUtil.setRightMargin(binding.productTitle, 16.dpToPixels(context))
            }
        } else {
            binding.productOptionChange.visibility = View.GONE
            WidgetUtil.setRightMargin(binding.productTitle, 16.dpToPixels(context))
        }

        // The lambdas pass this view explicitly; the clicked View argument is ignored by every
        // handler.
        ClickHookDispatcher.setOnClickListener(binding.root) { view -> onProductInfoClick(this, view) }
        ClickHookDispatcher.setOnClickListener(binding.productOptionChange) { view -> onOptionClick(bundleListItem, this, view) }

        // priceWidget takes precedence over prices; with neither, the price view is removed from
        // layout.
        if (bundleListItem.priceWidget != null) {
            binding.productPriceView.visibility = View.VISIBLE
            binding.productPriceView
                .bindPrice(null, bundleListItem.deliveryBadge, bundleListItem.priceWidget, isBundleItem = true)
        } else if (bundleListItem.prices != null) {
            binding.productPriceView.visibility = View.VISIBLE
            binding.productPriceView
                .bindPrice(bundleListItem.prices, bundleListItem.deliveryBadge, isBundleItem = true)
        } else {
            binding.productPriceView.visibility = View.GONE
        }

        if (bundleListItem.almostOOSInfo != null) {
            binding.productOosInfo.visibility = View.VISIBLE
            binding.productOosInfo.bind(bundleListItem.almostOOSInfo!!)
        } else {
            binding.productOosInfo.visibility = View.GONE
        }

        // The average is converted to Double for the star widget; a null ratingCount passes null
        // as the end text.
        if (bundleListItem.ratingAverage != null) {
            val rating: Double = bundleListItem.ratingAverage!!.toDouble()

            binding.productStarRating.visibility = View.VISIBLE
            binding.productStarRating.setRating(rating)
            binding.productStarRating.setEndText(bundleListItem.ratingCount?.toString())
        } else {
            binding.productStarRating.visibility = View.GONE
        }

        // The checked state comes only from the model; the second argument is passed as false.
        binding.productCheckbox.setChecked(bundleListItem.selected, false)

        // A null enable flag counts as enabled.
        val isEnableProduct = if (bundleListItem.enable != null) bundleListItem.enable!! else true
        binding.productCheckbox.setEnabled(isEnableProduct)
        if (isEnableProduct) {
            binding.productClickableOverlay.setGone()
        } else {
            binding.productClickableOverlay.setVisible()
            // A disabled row shows an overlay that catches taps; those taps only ever show the
            // item's snack bar, if it has one.
            ClickHookDispatcher.setOnClickListener(binding.productClickableOverlay) { view -> onDisabledProductClick(bundleListItem, this, view) }
        }
        // The checkbox click does not toggle anything here; it reports the opposite of the current
        // checked state to the listener as the requested state, and the box changes only when
        // bindData runs again with a new selected value.
        ClickHookDispatcher.setOnClickListener(binding.productCheckbox) { view -> onCheckedClick(this, view) }

        // The last row drops the plus icon and gives the divider 16dp horizontal padding.
        if (last) {
            binding.dividerPlusIcon.visibility = View.GONE
            binding.divider.setPadding(16.dpToPixels(context), 0, 16.dpToPixels(context),0)
        } else {
            binding.dividerPlusIcon.visibility = View.VISIBLE
        }
        // Server-driven sduiAuthenticity wins over the older authenticity layout; each is bound
        // with its own flex binder, and with neither the block is removed.
        if (bundleListItem.sduiAuthenticity != null) {
            binding.authenticityLayout.setVisible()
            binding.authenticityLayout.bindFlexLayoutSized(
                dynamicLayout = bundleListItem.sduiAuthenticity!!,
                depsProvider = DependenciesProviderImpl(
                    commonGsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonGsonProvider,
                    rdsCustomExtensionServiceProvider = actionServiceProvider,
                    extProtocol = Protocol.UNIFIED_PROTOCOL
                )
            )

        } else if (bundleListItem.authenticity != null) {
            binding.authenticityLayout.setVisible()
            binding.authenticityLayout.bindFlexBoxWithOptions(
                bundleListItem.authenticity!!,
                horizontalPadding = 0
            )
        } else {
            binding.authenticityLayout.setGone()
        }
    }


    /**
     * Forwards a tap anywhere on the row to the listener; with no listener the tap is dropped.
     */
    private fun onProductInfoClick(view: BundleSetProductViewV2, @Suppress("UNUSED_PARAMETER") view2: View?) {
        if (view.listener != null) {
            view.listener!!.onItemProductInfoClick()
        }
    }

    private fun onCheckedClick(view: BundleSetProductViewV2, @Suppress("UNUSED_PARAMETER") view2: View?) {
        if (view.listener != null) {
            view.listener!!.onItemCheckedChangeListener(!view.binding.productCheckbox.isChecked)
        }
    }

    /**
     * A snack bar message, when present, replaces the option-button callback entirely, so the
     * listener is not called for that item.
     */
    private fun onOptionClick(
        bundleItem: BundleSetListItem.BundleListItemVO, view: BundleSetProductViewV2, @Suppress("UNUSED_PARAMETER") view2: View?
    ) {
        if (bundleItem.snackBarVO != null) {
            this.postShowSnackBarEvent(ShowSnackBarDetailModel(bundleItem.snackBarVO!!))
        } else if (view.listener != null) {
            view.listener!!.onOptionButtonClick()
        }
    }

    /**
     * With no snackBarVO the tap on a disabled row has no effect.
     */
    private fun onDisabledProductClick(
        bundleItem: BundleSetListItem.BundleListItemVO, view: BundleSetProductViewV2, @Suppress("UNUSED_PARAMETER") view2: View?
    ) {
        if (bundleItem.snackBarVO != null) {
            this.postShowSnackBarEvent(
                ShowSnackBarDetailModel(bundleItem.snackBarVO!!)
            )
        }
    }

    // Posts the model to the BodyEvent::showSnackBarMessage channel of this screen's event bus
    @Suppress("UNCHECKED_CAST")
    private fun postShowSnackBarEvent(model: ShowSnackBarDetailModel) {
        val callable: KCallable<*> = BodyEvent::showSnackBarMessage
        var liveData: LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>? = null
        // A zero contextHash leaves liveData null, so the model is silently not delivered and only
        // a warning is logged.
        if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // The channel key is "<BodyEvent canonical name>/showSnackBarMessage/<instanceId>".
            // With instance id 3 that is
            // "com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent/showSnackBarMessage/3".
            var key = "${BodyEvent::class.java.canonicalName}/${callable.name}/$instanceId"
            // Fragment-scoped events append contextInfo to the key so that each fragment gets its
            // own channel.
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.debug(
                "EventHelper",
                "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$key]"
            )
            // The safe cast yields null if the channel is not a BusMutableLiveData, in which case
            // nothing is posted.
            liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>
        }
        // On the main thread setValue delivers immediately to observers.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.setValue(model)
        } else {
            // Off the main thread the value is queued for the main thread, and an exception is
            // reported to the crash collector to flag the off-thread call.
            liveData?.postValue(model)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Exposes the current listener read-only; it is null until setBundleSetProductViewListener is
     * called.
     */
    val bundleSetProductViewListener: BundleSetProductViewListener?
        get() = listener

    /**
     * Passing null detaches the listener, after which row, checkbox and option taps do nothing
     * unless a snack bar applies.
     */
    fun setBundleSetProductViewListener(listener: BundleSetProductViewListener?) {
        this.listener = listener
    }
}
