/*
 * Shows a price-and-delivery block whose layout is described by a node tree from the entity,
 * rendered into an inflated flexbox. The shared view model is found once, at construction, from
 * the hosting activity. The host supplies padding and margins through adjustStyle and the scoped
 * store through bindScopedModuleStore. The store has to be bound before setData for its extension
 * provider to be used. When the rendered tree contains a business coupon node, setData also logs
 * an impression built from ids in the shared view model's data store.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPriceAndPddInfoFlexboxBinding
import com.telvilia.mobile.domain.sdp.dto.PriceAndPddEntity
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpCouponGraphicImpression
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.dynamiclayout.applyFlexBoxLayout
import com.telvilia.mobile.rds.extension.dynamiclayout.hasChildOfType
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

@CommonViewTypeInList(type = "PRODUCT_DETAIL_PRICE_AND_PDD_INFO_FLEXBOX")
class PriceAndPddInfoFlexboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ProductDetailScopedModuleStoreBinder, IViewHolder<PriceAndPddEntity>, ContextEventHelper {

    /**
     * The two-argument inflate puts the layout's views directly under this FrameLayout.
     */
    private val binding: ProductDetailViewPriceAndPddInfoFlexboxBinding =
        ProductDetailViewPriceAndPddInfoFlexboxBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until bindScopedModuleStore runs, and setData then falls back to a newly created
     * default provider.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    /**
     * Stays null when the context does not resolve to an activity that is a ViewModelStoreOwner,
     * and coupon impressions are then skipped.
     */
    private var sharedViewModel: ProductDetailSharedViewModel? = null

    init {
        initSharedViewModel()
        // Gives the view MarginLayoutParams from the start so the cast in adjustStyle can succeed
        // before a parent assigns its own params.
        layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    private fun initSharedViewModel() {
        ActivityUtil.findActivity(context)
            ?.let { activity ->
                if (activity is ViewModelStoreOwner) {
                    // Scoping to the activity returns the same instance that other views and
                    // screens of that activity get.
                    sharedViewModel = ViewModelProvider(activity).get(ProductDetailSharedViewModel::class.java)
                }
            }
    }

    /**
     * Each missing side becomes 0, so a style with only top padding clears any left, right or
     * bottom padding set earlier.
     */
    override fun adjustStyle(viewEntity: PriceAndPddEntity?) {
        viewEntity?.getEntity()?.style?.let { style ->
            style.padding?.let { padding ->
                setPadding(
                    Dp.toPixels(padding.left ?: 0, context),
                    Dp.toPixels(padding.top ?: 0, context),
                    Dp.toPixels(padding.right ?: 0, context),
                    Dp.toPixels(padding.bottom ?: 0, context)
                )
            }
        }

        // Margins are skipped silently when the current layout params are not MarginLayoutParams.
        viewEntity?.getEntity()?.style?.let { style ->
            style.margin?.let { margin ->
                (layoutParams as? MarginLayoutParams)?.let {
                    it.setMargins(
                        Dp.toPixels(margin.left ?: 0, context),
                        Dp.toPixels(margin.top ?: 0, context),
                        Dp.toPixels(margin.right ?: 0, context),
                        Dp.toPixels(margin.bottom ?: 0, context)
                    )

                    // Assigning the params back makes the view request a new layout, so the
                    // changed margins take effect.
                    layoutParams = it
                }
            }
        }
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    /**
     * A null entity or a missing flexbox node leaves the previously rendered content unchanged.
     */
    override fun setData(viewEntity: PriceAndPddEntity?) {
        viewEntity?.getEntity()?.priceAndPddInfoFlexBox?.let { rdsNodeEntity ->
            binding.productDetailFlexbox.applyFlexBoxLayout(
                rdsNodeEntity = rdsNodeEntity,
                rdsExtensionServiceProvider = scopedModuleStore?.getRdsConfig()?.value?.serviceExtensionProvider
                    ?: RdsExtensionServiceProvider.create(),
                layoutWidth = MATCH_PARENT,
                layoutHeight = WRAP_CONTENT
            )

            // Log an impression when the flexbox contains a business coupon component
            if (rdsNodeEntity.hasChildOfType(componentType = "RDS_BUSINESS_COUPON")) {
                // Nullable ids are passed through as they are, so the event can be built with some
                // ids absent.
                sharedViewModel?.getDataStore()?.property?.let { property ->
                    SdpCouponGraphicImpression.Builder()
                        .withItemId(property.itemDetail?.itemId)
                        .withProductId(property.itemDetail?.productId)
                        .withVendorItemId(property.itemDetail?.vendorItemId)
                        .withSdpVisitKey(property.pageSession?.sdpVisitKey)
                        .build()
                        .let {
                            // Each setData call with a coupon node sends one more event, even when
                            // the same data is bound again.
                            FluentLogger.createEventBuilder()
                                .log(it)
                                .send()
                        }
                }
            }
        }
    }
}
