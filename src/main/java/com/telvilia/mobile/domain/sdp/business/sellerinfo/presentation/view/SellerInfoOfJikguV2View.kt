/*
 * Renders a product-detail list item showing the seller badge, name, label and link, a region
 * description, and a brand-verified row. setData is the single entry point. It unwraps the entity
 * and then applies the divider, seller info, region info and brand info in that order before
 * sending exposure logs. A seller-link click dispatches its action through CommonActionHandler. A
 * brand-row click reads the eventType query parameter of the action URL and, depending on it,
 * either opens a local dialog built from the popup DTO or hands the action to EventRouter.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.presentation.view

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSellerInfoOfJikguV2Binding
import com.telvilia.mobile.domain.sdp.dto.BrandValidationPopupDto
import com.telvilia.mobile.domain.sdp.dto.DividerStyle
import com.telvilia.mobile.domain.sdp.dto.DividerWidth
import com.telvilia.mobile.domain.sdp.dto.SellerInfoEntity
import com.telvilia.mobile.domain.sdp.dto.SellerInfoItemDTO
import com.telvilia.mobile.domain.sdp.dto.SellerRegionInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.bindClickableText
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(type = "PRODUCT_DETAIL_JIKGU_VENDOR_INFO_V2")
class SellerInfoOfJikguV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<SellerInfoEntity>, ContextEventHelper {
    /**
     * The two-argument binding inflate attaches the layout's children directly to this
     * LinearLayout, so the orientation and padding set below apply to them.
     */
    private val binding = ProductDetailViewSellerInfoOfJikguV2Binding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Both the wrapper and its inner entity must be non-null; otherwise nothing is rebound and the
     * views keep whatever the previous bind left.
     */
    override fun setData(entity: SellerInfoEntity?) {
        entity?.let {
            it.entity?.let { item ->
                setDivider(item.dividerStyle)
                setSellerInfo(item)
                bindRegionInfo(item.sellerRegionInfo)
                bindBrandVerifiedInfo(item)
                // Exposure logs go out on every setData call, so binding the same view again logs
                // again.
                ComponentLogFacade.sendExposureLogs(item.logging)
            }
        }
    }

    override fun adjustStyle(entity: SellerInfoEntity?) {}

    private fun setDivider(dividerStyle: DividerStyle?) {
        // One 16dp value in pixels serves as both the top padding and the horizontal padding in
        // every branch.
        val padding = dpToPixels(16, context)
        // Enabled: styled top divider view; otherwise a drawable divider at the beginning of the layout.
        FeatureControl.runFeatureOrFallback("SPE-9427", {
            // Enum valueOf throws IllegalArgumentException if the style string does not match a
            // Divider.Style constant name exactly.
            dividerStyle?.let {
                it.style?.let { style ->
                    binding.topDivider.applyStyle(Divider.Style.valueOf(style))
                }
                when (it.width) {
                    // A FULL-width divider spans edge to edge, so horizontal padding moves from
                    // this view to the inner layout below the divider; any other width pads the
                    // whole view.
                    DividerWidth.FULL -> {
                        setPadding(0, padding, 0, 0)
                        binding.layoutBelowDivider.setPadding(padding, 0, padding, 0)
                    }
                    else -> {
                        setPadding(padding, padding, padding, 0)
                    }
                }
            } ?: run {
                setPadding(padding, padding, padding, 0)
            }
            binding.topDivider.visibility = View.VISIBLE
        }, {
            setPadding(padding, padding, padding, 0)
            // The fallback draws the divider as a LinearLayout drawable before the first child and
            // hides the styled divider view instead.
            dividerDrawable = context.getDrawableSafely(R.drawable.product_detail_divider_1dp_gray)
            showDividers = SHOW_DIVIDER_BEGINNING
            binding.topDivider.visibility = View.GONE
        })
    }

    private fun setSellerInfo(data: SellerInfoItemDTO?) {
        data?.let {
            ProductDetailUtil.loadImage(binding.sellerIcon, data.sellerBadge, null)
            ProductDetailUtil.bindText(binding.sellerName, data.sellerName, true, "sellerName")
            SdpTextUtil.setPlainText(binding.sellerNameLabel, data.sellerNameLabel)
            val sellerLink = data.sellerLink
            // A null link hides the link view; otherwise the view is shown again, since recycled
            // views may have hidden it earlier.
            if (sellerLink == null) {
                binding.sellerLink.setGone()
            } else {
                binding.sellerLink.setVisible()
                binding.sellerLink.bindClickableText(sellerLink,
                    onClicked = { view, actionVO ->
                        return@bindClickableText onSellerLinkClick(view, actionVO)
                    })
            }
        }
    }

    private fun onSellerLinkClick(view: View, actionVO: ActionVO?): Boolean {
        // Returns true only when an action exists, and only then is the click dispatched and
        // logged; a null action returns false.
        return actionVO?.let {
            CommonActionHandler.dispatchAction(view.context, it)
            view.logImplicitClick(logKey = "sellerLink")
            return@let true
        } ?: false
    }

    private fun bindBrandVerifiedInfo(data: SellerInfoItemDTO?) {
        data?.let {
            ProductDetailUtil.bindText(binding.brandVerifiedLabel, it.brandLabel)
            ProductDetailUtil.loadImage(binding.brandVerifiedIcon, it.brandInfoIcon?.image, null)
            // The listener is replaced on every bind and captures the item of that bind.
            ClickHookDispatcher.setOnClickListener(binding.brandVerifiedContainer) { view ->
                onBrandVerifiedIconClick(it, view)
            }
        }
    }

    private fun onBrandVerifiedIconClick(
        item: SellerInfoItemDTO,
        view: View,
    ) {
        // A null action skips routing, but the click is still logged below.
        item.brandInfoIcon?.action?.let {
            // For example, an event URL with eventType=openBrandValidationPopup opens the local
            // dialog, while any other value or a missing parameter routes the action instead.
            if (SchemeUtil.getQueryParameter(it.event?.url, EVENT_TYPE) == OPEN_BRAND_VALIDATION_POPUP) {
                // If the popup DTO is null, the click shows nothing but is still logged.
                item.brandValidationPopup?.let { dto ->
                    showBrandValidationDialog(context, dto)
                }
            } else {
                EventRouter.routeAction(context, it)
            }

        }
        view.logImplicitClick(logKey = "sellerBrandValidationInfoIcon")
    }

    private fun showBrandValidationDialog(context: Context, dto: BrandValidationPopupDto) {
        // Without a hosting Activity, no dialog is shown.
        val activity = ActivityUtil.findActivity(context) ?: return
        // The view is inflated with no parent, so the root's XML layout params are not applied;
        // the dialog width is set explicitly after showing.
        val dialogView = activity.layoutInflater.inflate(
            R.layout.product_detail_dialog_brand_validation_info,
            null,
            false
        )

        val title = dialogView.findViewById<TextView>(R.id.brand_verified_label)
        val link = dialogView.findViewById<TextView>(R.id.brand_verified_link)
        val icon = dialogView.findViewById<ImageView>(R.id.brand_logo)
        val image = dialogView.findViewById<ImageView>(R.id.brand_image)
        val emptyViewMargin = dialogView.findViewById<View>(R.id.brand_margin_view)

        title.bindTextView(dto.brandNameTitle)
        link.bindClickableText(dto.brandLink,
            onClicked = { v: View, actionVO: ActionVO? ->
                return@bindClickableText onBrandVerifiedLinkClick(v, actionVO)
            }
        )
        ProductDetailUtil.loadImage(icon, dto.brandLogo, null)
        ProductDetailUtil.loadImage(image, dto.brandImage, null)
        // The spacer is made visible only when both images are absent; it is never hidden here.
        if (dto.brandLogo == null && dto.brandImage == null) {
            emptyViewMargin.setVisible()
        }

        // createViewDialog may return null, in which case nothing is shown and no close listener
        // is set.
        val dialog = CommonDialog.createViewDialog(activity, dialogView)

        dialog?.let {
            TouchHookDispatcher.showDialog(it)
            // The width is set on the window attributes after showing and overrides the layout's
            // own width: 344dp converted to pixels.
            it.window?.apply {
                attributes = attributes.apply {
                    width = dpToPixels(DIALOG_WIDTH, context)
                }
            }
            ClickHookDispatcher.setOnClickListener(dialogView.findViewById<View>(R.id.close)) { v ->
                v.dismissDialog(it)
            }
        }
    }

    private fun onBrandVerifiedLinkClick(v: View, actionVO: ActionVO?): Boolean {
        // Unlike onSellerLinkClick, this logs before checking the action, so a click with a null
        // action is still logged.
        v.logImplicitClick(logKey = "sellerLink")
        return actionVO?.let {
            CommonActionHandler.dispatchAction(v.context, it)
            return@let true
        } ?: false
    }

    private fun View.dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    companion object {
        /**
         * Query parameter read from the brand icon's event URL.
         */
        const val EVENT_TYPE = "eventType"
        const val OPEN_BRAND_VALIDATION_POPUP = "openBrandValidationPopup"
        /**
         * Dialog width in dp, converted to pixels when applied.
         */
        const val DIALOG_WIDTH = 344
    }

    private fun bindRegionInfo(data: SellerRegionInfo?) {
        data?.let {
            SdpTextUtil.setPlainText(binding.sellerRegionDescription, data.descriptions)

            // Writes a default 4-radius border into the DTO itself when a style exists without a
            // border; a null style is left untouched.
            if (data.style?.border == null) data.style?.border = BorderVO(radius = 4)
            ComponentLogFacade.sendExposureLogs(data.logging)
        }
            ?: run { binding.sellerRegionDescription.visibility = View.GONE }
    }
}
