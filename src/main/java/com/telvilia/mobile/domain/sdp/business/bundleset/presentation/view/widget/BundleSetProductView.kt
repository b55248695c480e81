/*
 * Binds one bundle-set item into a row with a thumbnail, title, option-change link, price,
 * low-stock note, star rating, checkbox, divider icon and authenticity block. bindData sets or
 * resets the visibility of every part on each call, so a view bound again shows only the new
 * item's data. Taps leave the view in one of two ways. Most go as callbacks to
 * bundleSetProductViewListener. When the item carries a snackBarVO, the option link and the
 * disabled overlay instead send a ShowSnackBarDetailModel to a LiveDataBus channel whose key is
 * built from the ContextEventHelper values contextHash and contextInfo.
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
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayout
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetProductBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem.BundleListItemVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.actionServiceProvider
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithClick
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors
import kotlin.jvm.JvmOverloads

class BundleSetProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper {

    /**
     * Inflated in init with the attach flag set to true, so the layout is added as a child of this
     * ConstraintLayout; assigned only there.
     */
    private var binding: SdpViewBundleSetProductBinding
    /**
     * Optional receiver for row, option, checkbox and checkbox-change events; each callback is
     * skipped when this is null.
     */
    var bundleSetProductViewListener: BundleSetProductViewListener? = null

    //font scale 기능 flag
    private val fontScaleEnabled: Boolean

    init {
        binding = SdpViewBundleSetProductBinding.inflate(LayoutInflater.from(context), this, true)
        // Read once at construction and never refreshed, so every bindData on the same view takes
        // the same font-scale branch.
        fontScaleEnabled = FontScaleInfoProvider.isFontScaleEnabled(context)
    }

    fun bindData(
        bundleListItem: BundleListItemVO,
        isLastElement: Boolean,
        showInterstellarPrice: Map<Long, BundleProductVO>?,
    ) {

        // A null or empty URL shows the placeholder drawable; otherwise a missing width or height
        // is passed as 0, and hideIfFailure false keeps the icon shown even if loading fails.
        if (!bundleListItem.thumbnailImage?.url.isNullOrEmpty()) {
            SdpImageUtil.loadThumbnail(
                binding.productIcon,
                imageUrl = bundleListItem.thumbnailImage?.url,
                imageWidth = bundleListItem.thumbnailImage?.width ?: 0,
                imageHeight = bundleListItem.thumbnailImage?.height ?: 0,
                hideIfFailure = false
            )
        } else {
            binding.productIcon.setImageResource(R.drawable.list_loadingimage_hc)
        }

        //font scale 이 적용되면 텍스트 2줄까지 노출
        if (fontScaleEnabled) {
            // These font-scale adjustments are never undone in bindData. That is fine only because
            // fontScaleEnabled cannot change for a given view.
            binding.productTitle.maxLines = 2
            binding.productTitle.ellipsize = TextUtils.TruncateAt.END
            binding.productOptionChange.setFontScale(true)
            // Caps the option link at 100dp and gives the price view a 16dp end margin. The params
            // are assigned back so the new margin is applied.
            binding.productOptionChange.maxWidth = dpToPixels(100, context)
            val productPriceView = binding.productPriceView
            (productPriceView.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.marginEnd = dpToPixels(16, context)
                productPriceView.layoutParams = params
            }
        }

        // View.INVISIBLE is passed as the fallback state, which, unlike GONE, keeps the view's
        // space in the layout.
        SdpTextUtil.setTextWithFallbackVisibility(binding.productTitle, bundleListItem.title, View.INVISIBLE)
        SdpTextUtil.setTextWithFallbackVisibility(
            binding.productOptionChange,
            bundleListItem.optionChangeTitle,
            View.INVISIBLE
        )

        // This overrides the option link visibility set just above. The link is shown only when
        // the map has an entry for vendorItemId with more than one bundleItems, e.g. 2 items show
        // it and 1 item hides it. A null map or a missing key also hides it.
        showInterstellarPrice?.let { bundleItemMap ->
            bundleItemMap[bundleListItem.vendorItemId]?.let { bundleProductVO ->
                if (bundleProductVO.bundleItems.size > 1) {
                    binding.productOptionChange.visibility = View.VISIBLE
                } else {
                    binding.productOptionChange.visibility = View.GONE
                }
            } ?: run {
                binding.productOptionChange.visibility = View.GONE
            }
        } ?: run {
            binding.productOptionChange.visibility = View.GONE
        }
        // A tap anywhere on the row reports onItemProductInfoClick.
        ClickHookDispatcher.setOnClickListener(binding.root) {
            bundleSetProductViewListener?.onItemProductInfoClick()
        }
        // If the item has a snackBarVO, the tap only posts the snackbar event and
        // onOptionButtonClick is not called; otherwise the listener gets onOptionButtonClick.
        ClickHookDispatcher.setOnClickListener(binding.productOptionChange) {
            val snackBarVO = bundleListItem.snackBarVO
            if (snackBarVO != null) {
                val eventFunction = BodyEvent::showSnackBarMessage
                val model = ShowSnackBarDetailModel(snackBarVO)
                // 메인 스레드가 아니면 postValue 로 전달하고 오류를 수집
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    // The event key is "<BodyEvent canonical
                    // name>/showSnackBarMessage/<instanceId>", with "/<contextInfo>" appended when
                    // BodyEvent's ProductDetailEvent annotation has scope "SCOPE_FRAGMENT".
                    var liveData: LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>? = null
                    // A contextHash of 0 only logs a debug line. liveData stays null, so nothing
                    // is delivered.
                    if (contextHash == 0) {
                        L.d("EventHelper", "Invalid context hash")
                    } else {
                        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                        var eventKey = "${BodyEvent::class.java.canonicalName}/${eventFunction.name}/$instanceId"
                        val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        if (annotation?.scope == "SCOPE_FRAGMENT") {
                            eventKey = "$eventKey/$contextInfo"
                        }
                        L.info(
                            "EventHelper",
                            "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${eventFunction.name} [$eventKey]"
                        )
                        liveData = LiveDataBus.getInstance().getChannel(eventKey)
                            // If the channel is not a BusMutableLiveData, the safe cast yields
                            // null and the model is silently dropped.
                            as? LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>
                    }
                    // setValue on the main thread delivers to active observers at once.
                    liveData?.value = model
                } else {
                    var liveData: LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>? = null
                    if (contextHash == 0) {
                        L.d("EventHelper", "Invalid context hash")
                    } else {
                        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                        var eventKey = "${BodyEvent::class.java.canonicalName}/${eventFunction.name}/$instanceId"
                        val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        if (annotation?.scope == "SCOPE_FRAGMENT") {
                            eventKey = "$eventKey/$contextInfo"
                        }
                        L.info(
                            "EventHelper",
                            "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${eventFunction.name} [$eventKey]"
                        )
                        liveData = LiveDataBus.getInstance().getChannel(eventKey)
                            as? LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>
                    }
                    // postValue hands delivery to the main thread. A later post made before that
                    // dispatch replaces this value.
                    liveData?.postValue(model)
                    // The off-main-thread case is reported to the error collector as a created,
                    // not thrown, exception; the click still completes.
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                        Exception("EventHelper.postEvent() not in main Thread!")
                    )
                }
            } else {
                bundleSetProductViewListener?.onOptionButtonClick()
            }
        }

        // A priceWidget takes precedence over prices, and in that case priceInfo is passed as
        // null. With neither, the price view is hidden.
        bundleListItem.priceWidget?.let {
            binding.productPriceView.visibility = View.VISIBLE
            binding.productPriceView.bindPrice(
                priceInfo = null,
                buyBadgeVO = bundleListItem.deliveryBadge,
                priceWidget = it,
            )
        } ?: run {
            bundleListItem.prices?.let {
                binding.productPriceView.visibility = View.VISIBLE
                binding.productPriceView.bindPrice(priceInfo = it, buyBadgeVO = bundleListItem.deliveryBadge)
            } ?: run {
                binding.productPriceView.visibility = View.GONE
            }
        }

        // Low-stock info is shown only when almostOOSInfo is present.
        bundleListItem.almostOOSInfo?.let {
            binding.productOosInfo.visibility = View.VISIBLE
            binding.productOosInfo.bindImageDescription(it)
        } ?: run {
            binding.productOosInfo.visibility = View.GONE
        }
        // Defaults to true and changes only when bundleListItem.enable is non-null; first read
        // after the checkbox state is set.
        var enable = true
        // A null ratingCount passes null as the end text while the stars are still shown.
        bundleListItem.ratingAverage?.let { ratingAverage ->
            val starRating = ratingAverage.toDouble()
            binding.productStarRating.visibility = View.VISIBLE
            binding.productStarRating.setRating(starRating)
            binding.productStarRating.setEndText(bundleListItem.ratingCount?.toString())
        } ?: run {
            binding.productStarRating.visibility = View.GONE
        }

        // The checked-change listener is set to null before the state is applied and attached
        // again further down. This way setting the bound state is not reported to
        // onItemCheckedChangeListener as a user change.
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(binding.productCheckbox, null)
        binding.productCheckbox.setChecked(bundleListItem.selected, false)
        bundleListItem.enable?.let {
            enable = it
        }
        // A disabled item disables the checkbox and shows an overlay that catches taps on the row.
        binding.productCheckbox.isEnabled = enable
        if (!enable) {
            binding.productClickableOverlay.setVisible()
            // The overlay posts the same snackbar event as the option link, built by the same key
            // steps. When snackBarVO is null, the tap does nothing and no listener callback runs.
            ClickHookDispatcher.setOnClickListener(binding.productClickableOverlay) {
                val snackBarVO = bundleListItem.snackBarVO
                if (snackBarVO != null) {
                    val eventFunction = BodyEvent::showSnackBarMessage
                    val model = ShowSnackBarDetailModel(snackBarVO)
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        var liveData: LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>? = null
                        if (contextHash == 0) {
                            L.d("EventHelper", "Invalid context hash")
                        } else {
                            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                            var eventKey = "${BodyEvent::class.java.canonicalName}/${eventFunction.name}/$instanceId"
                            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                            if (annotation?.scope == "SCOPE_FRAGMENT") {
                                eventKey = "$eventKey/$contextInfo"
                            }
                            L.info(
                                "EventHelper",
                                "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${eventFunction.name} [$eventKey]"
                            )
                            liveData = LiveDataBus.getInstance().getChannel(eventKey)
                                as? LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>
                        }
                        liveData?.value = model
                    } else {
                        var liveData: LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>? = null
                        if (contextHash == 0) {
                            L.d("EventHelper", "Invalid context hash")
                        } else {
                            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                            var eventKey = "${BodyEvent::class.java.canonicalName}/${eventFunction.name}/$instanceId"
                            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                            if (annotation?.scope == "SCOPE_FRAGMENT") {
                                eventKey = "$eventKey/$contextInfo"
                            }
                            L.info(
                                "EventHelper",
                                "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${eventFunction.name} [$eventKey]"
                            )
                            liveData = LiveDataBus.getInstance().getChannel(eventKey)
                                as? LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>
                        }
                        liveData?.postValue(model)
                        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                            Exception("EventHelper.postEvent() not in main Thread!")
                        )
                    }
                }
            }
        } else {
            // Enabled items hide the overlay, so taps reach the row and the checkbox again.
            binding.productClickableOverlay.setGone()
        }

        // Attached only after the checked state and isEnabled are set, so only later toggles are
        // reported.
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(binding.productCheckbox) { _, isChecked ->
            bundleSetProductViewListener?.onItemCheckedChangeListener(isChecked)
        }

        // The divider plus icon sits between items, so the last element hides it.
        binding.dividerPlusIcon.visibility = if (isLastElement) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // sduiAuthenticity takes precedence. A new DependenciesProviderImpl is built on each bind,
        // with the Gson provider taken from the application's Hilt entry point.
        bundleListItem.sduiAuthenticity?.let {
            binding.authenticityLayout.setVisible()
            binding.authenticityLayout.bindFlexLayout(
                flexData = it,
                dependenciesProvider = DependenciesProviderImpl(
                    commonGsonProvider = EntryPointAccessors.fromApplication(
                        context,
                        CommonUiModuleEntryPoint::class.java
                    ).getCommonGsonProvider(),
                    protocol = Protocol.UNIFIED_PROTOCOL,
                    actionService = actionServiceProvider
                )
            )
        } ?: run {
            // The fallback binds the plain authenticity model with maxWidth 0. With neither model
            // present, the block is hidden.
            bundleListItem.authenticity?.let {
                binding.authenticityLayout.setVisible()
                binding.authenticityLayout.bindDataModelWithClick(
                    dm = it,
                    maxWidth = 0
                )
            } ?: kotlin.run {
                binding.authenticityLayout.setGone()
            }
        }
    }
}
