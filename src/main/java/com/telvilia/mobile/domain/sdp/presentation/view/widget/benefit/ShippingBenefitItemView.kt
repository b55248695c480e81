/*
 * Renders one shipping-promotion benefit row. setData fills the title, body text and badge from a
 * BenefitItemInfo, shows or hides a right-side button, and sets throttled clicks that route
 * actions through EventRouter and send implicit click logs. setImplicitLogInfo stores the index,
 * section index and section name that both click handlers read only when a click happens. Until it
 * is called, those values stay -1, -1 and empty. A null item leaves the view unchanged, and each
 * non-null item also sends exposure logs for its action.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.setThrottledClickListener
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemShippingPromotionBenefitBinding
import com.telvilia.mobile.domain.sdp.dto.BenefitItemInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.logImplicitClick

class ShippingBenefitItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper, IBenefitItemView {
    /**
     * The inflated views become children of this layout, and every bind method reaches them
     * through this binding.
     */
    private val binding: ProductDetailViewItemShippingPromotionBenefitBinding =
        ProductDetailViewItemShippingPromotionBenefitBinding.inflate(LayoutInflater.from(context), this)
    /**
     * These log position fields stay -1, -1 and empty until setImplicitLogInfo runs.
     */
    private var index = -1
    private var sectionIndex = -1
    private var sectionName = ""

    init {
        // 12 dp is converted to pixels once and the same value is used for all four sides.
        val padding = 12.dpToPixels(context)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(padding, padding, padding, padding)
    }

    private fun bindContent(content: BenefitItemInfo) {
        // When content is null, the earlier text in shippingBenefitContent is kept, not cleared.
        content.content?.let {
            SdpTextUtil.setPlainText(
                binding.shippingBenefitContent,
                it.description
            )
        }
    }

    private fun bindBadge(view: ImageView, info: BenefitItemInfo) {
        ProductDetailUtil.loadImage(view, info.badge, null)
    }

    private fun bindRightButton(benefitItem: BenefitItemInfo) {
        val rightButton = benefitItem.rightButton
        if (rightButton != null) {
            binding.rightButton.visibility = View.VISIBLE

            // The icon loads asynchronously and is drawn as the button's end icon once the bitmap
            // arrives.
            ImageLoader.requesterFromContext(context)
                .load(rightButton.image?.url)
                .size(
                    width.dpToPixels(context),
                    height.dpToPixels(context)
                )
                .into {
                    // A null bitmap leaves the current end icon as it is.
                    it?.let {
                        binding.rightButton.setEndIcon(BitmapDrawable(resources, it))
                    }
                }

            SdpTextUtil.setPlainText(binding.rightButton, rightButton.description)

            // The button's own action is used when present; otherwise the click falls back to the
            // row's action.
            binding.rightButton.setThrottledClickListener {
                rightButton.action?.let {
                    EventRouter.routeAction(context, it)
                } ?: EventRouter.routeAction(context, benefitItem.action)

                // This is logged as "rightButton" so it stays apart from whole-row clicks, which
                // log "benefitItem".
                this.logImplicitClick(
                    arrayOf(
                        "sectionName" to sectionName, "sectionIndex" to sectionIndex, "index" to index
                    ),
                    "rightButton"
                )
            }
        } else {
            // Hiding the button here keeps a rebound view from showing a button left over from an
            // earlier item.
            binding.rightButton.visibility = View.GONE
        }
    }

    private fun bindDescription(info: BenefitItemInfo) {
        // A null description keeps the earlier title text.
        info.description?.let {
            SdpTextUtil.setPlainText(
                binding.shippingBenefitTitle,
                it.description
            )
        }
    }

    private fun bindOnItemClick(benefitItem: BenefitItemInfo) {
        // Each setData call installs a new row listener, which replaces the earlier one.
        setThrottledClickListener {
            EventRouter.routeAction(context, benefitItem.action)

            this.logImplicitClick(
                arrayOf(
                    "sectionName" to sectionName, "sectionIndex" to sectionIndex, "index" to index
                ),
                "benefitItem"
            )
        }
    }

    override fun setData(benefitItem: BenefitItemInfo?) {
        benefitItem?.let {
            // 기본 텍스트 영역
            bindDescription(it)
            bindContent(it)
            bindBadge(binding.badge, it)

            // 오른쪽 버튼 영역
            bindRightButton(it)

            // 아이템 영역
            bindOnItemClick(it)

            // This runs on every non-null setData, after all parts are bound.
            ComponentLogFacade.sendExposureLogs(it.action?.logging)
        }
    }

    /**
     * These values are only stored, and the click handlers read them later.
     */
    override fun setImplicitLogInfo(index: Int, sectionIndex: Int, sectionName: String) {
        this.index = index
        this.sectionIndex = sectionIndex
        this.sectionName = sectionName
    }
}
