/*
 * Renders an anchor product row: an image, a dynamic info flexbox, a tap-to-detail action, and an
 * optional quick add-to-cart button whose quantity and enabled state follow an Rx Flowable. bind
 * sets everything from an AnchorProductVO. It needs anchorWidgetActionHandler assigned first,
 * because clicks, the status flow and cart taps all go through it. The status subscription is held
 * in one Disposable: bind and onAttachedToWindow subscribe again to the stored flow, and
 * onDetachedFromWindow disposes it. Status updates therefore arrive only while a subscription is
 * live.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.action.AddToCartActionVO
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailActionVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.AnchorProductVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.commonui.databinding.AnchorProductWidgetBinding
import com.telvilia.mobile.commonui.widget.parts.EntityListBottomSheetDialog
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.extension.loadImageWithOptions
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

class AnchorProductWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = AnchorProductWidgetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Receives product and add-to-cart clicks and supplies the status flow. If it is null, taps do
     * nothing and no status flow is stored.
     */
    var anchorWidgetActionHandler: EntityListBottomSheetDialog.AnchorWidgetActionHandler? = null
    /**
     * At most one subscription is live, because each subscribe call disposes the previous one
     * first.
     */
    private var subscription: Disposable? = null
    /**
     * Kept so onAttachedToWindow can subscribe again after a detach.
     */
    private var addToCartStatusFlow: Flowable<Result<ListAddToCartVO?>>? = null

    fun bind(
        anchorProductVO: AnchorProductVO?,
        entity: CommonListEntity?,
    ) {
        // A null VO hides the whole widget and returns before any child view or listener is
        // touched.
        this.setVisible(anchorProductVO != null)

        anchorProductVO ?: return
        val moveToProductDetailActionVO =
            anchorProductVO.action as? MoveToProductDetailActionVO
        // A tap opens detail only for a LegoProductEntity or UWidgetEntity; any other entity makes
        // the tap a no-op. No listener is set when the action carries no data.
        moveToProductDetailActionVO?.data?.let { moveToProductDetailVO ->
            ClickHookDispatcher.setOnClickListener(this) {
                (entity as? LegoProductEntity)?.let {
                    anchorWidgetActionHandler?.onProductCLicked(
                        moveToProductDetailVO,
                        it,
                    )
                }
                (entity as? UWidgetEntity)?.let {
                    anchorWidgetActionHandler?.onProductCLicked(
                        moveToProductDetailVO,
                        it,
                    )
                }
            }
        }
        binding.anchorProductImage.loadImageWithOptions(
            (anchorProductVO.image as? RdsImageRichTextItemVO)?.data,
        )
        binding.anchorProduct.bindDataModelWithOptions(
            anchorProductVO.anchorInfoFlexbox,
        )
        // Deferred with post, so the reset runs after the flexbox binding above has taken effect.
        binding.anchorProduct.post {
            // 폭을 0(match constraint)으로 되돌림
            val anchorProductWidget = binding.anchorProduct
            (anchorProductWidget.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.apply { width = 0 }
                anchorProductWidget.layoutParams = params
            }
        }

        // Qatc
        val dynamicVO = (anchorProductVO.addToCartInfo as? QatcDynamicViewItemVO)
        val qatcViewItemVO: QatcViewItemVO? = dynamicVO?.data
        val action = qatcViewItemVO?.action
        // The quick add-to-cart button appears only when the QATC item's action is an
        // AddToCartActionVO; any other shape hides it.
        if (action is AddToCartActionVO) {
            // The status stream is keyed by the vendor item id. It is subscribed right away, so an
            // already-attached widget shows the current state without waiting for an attach.
            addToCartStatusFlow = anchorWidgetActionHandler?.getAddToCartStatus(
                action.data?.vendorItemId ?: "",
            )
            subScribeAddToCartStatus()

            binding.addToCartWithQuantityLayout.setVisible(true)
            // Throttled so rapid taps do not fire repeated cart actions. Each tap forwards the
            // action data to the handler and then sends click logs.
            WidgetUtil.setThrottledClickListener(binding.addToCartWithQuantityLayout) {
                this.anchorWidgetActionHandler?.onAddToCartClicked(
                    action.data,
                    null,
                )

                // Logging is parsed only when it is a Map; otherwise null is passed to the log
                // call.
                val logging = action.data?.logging
                ComponentLogFacade.sendClickLogs(
                    when (logging) {
                        is Map<*, *> -> {
                            parseLoggingVo(logging)
                        }

                        else -> {
                            null
                        }
                    },
                )
            }
        } else {
            binding.addToCartWithQuantityLayout.setVisible(false)
        }
    }

    private fun unsubscribe() {
        subscription?.dispose()
        subscription = null
    }

    private fun subScribeAddToCartStatus() {
        subscription?.dispose()

        // An error ends this subscription. No further updates arrive until the next bind or attach
        // subscribes again.
        subscription =
            addToCartStatusFlow?.subscribe(
                {
                    // A failed Result becomes null and takes the reset branch of
                    // updateAddToCartView.
                    updateAddToCartView(it.getOrNull())
                },
                {
                    // 오류는 무시
                },
            )
    }

    /**
     * Example: currentQuantity 3 with the flag on shows "3". A quantity of 0, or the flag off,
     * hides the label. The enabled value is applied to the cart image, the label and the whole
     * widget.
     */
    private fun updateAddToCartView(success: ListAddToCartVO?) {
        if (success != null) {
            if (success.currentQuantity > 0 &&
                FeatureFlagMap.get(CommonFeatureFlag.qatcViewShowQuantityKey)
            ) {
                binding.labelOfAddToCartQuantity.text = success.currentQuantity.toString()
                binding.labelOfAddToCartQuantity.setVisible()
            } else {
                binding.labelOfAddToCartQuantity.setGone()
            }
            binding.addToCartImage.isEnabled = success.enabled
            binding.labelOfAddToCartQuantity.isEnabled = success.enabled
            isEnabled = success.enabled
        } else {
            // INVISIBLE keeps the label's space, unlike GONE in the success branch, and every part
            // is enabled again.
            binding.labelOfAddToCartQuantity.visibility = View.INVISIBLE
            binding.labelOfAddToCartQuantity.isEnabled = true
            binding.addToCartImage.isEnabled = true
            isEnabled = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the subscription disposed on detach, using the flow stored by the last bind.
        subScribeAddToCartStatus()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unsubscribe()
    }
}
