/*
 * Renders the seller block of a product detail list: seller badge, name and an optional link, an
 * optional region flag with its description, and a brand-verified label whose tap opens a brand
 * validation dialog or routes an action. setData is the entry point. It unwraps the inner item,
 * sets the top divider and padding, binds the seller, region and brand parts in that order, then
 * sends exposure logs. The large-font layout change is applied once, at construction, before any
 * data arrives. Link and brand taps dispatch actions through shared handlers and log implicit
 * clicks.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.presentation.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSellerInfoOfJikguBinding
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

/**
 * Marks this view with the list view type string it renders.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_JIKGU_VENDOR_INFO")
class SellerInfoOfJikguView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle), IViewHolder<SellerInfoEntity?>,
    ContextEventHelper {
    private val binding: ProductDetailViewSellerInfoOfJikguBinding

    init {
        // The two-argument binding inflate adds the layout's children directly into this
        // LinearLayout, so they stack vertically below.
        binding = ProductDetailViewSellerInfoOfJikguBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Font scale is checked only here, so a later change in scale is not applied to an
        // existing instance.
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            updateLayoutForLargeFont()
        }
    }

    /**
     * A null entity or null inner item returns at once and leaves whatever was bound before on
     * screen.
     */
    override fun setData(entity: SellerInfoEntity?) {
        val item = entity?.entity ?: return
        setDivider(item.dividerStyle)
        setSellerInfo(item)
        bindRegionInfo(item.sellerRegionInfo)
        bindBrandInfo(item)
        ComponentLogFacade.sendExposureLogs(item.logging)
    }

    override fun adjustStyle(entity: SellerInfoEntity?) {
    }

    //region large-scale text scaling specific functions
    private fun updateLayoutForLargeFont() {
        // Drops the icon's top-to-bottom constraint and pins both its top and bottom to dummyView,
        // which centres it vertically on that view. Assigning the params back makes the change
        // take effect.
        val iconLayoutParams = binding.sellerRegionIcon.layoutParams
        if (iconLayoutParams is ConstraintLayout.LayoutParams) {
            iconLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            iconLayoutParams.topToTop = binding.dummyView.id
            iconLayoutParams.bottomToBottom = binding.dummyView.id
            binding.sellerRegionIcon.layoutParams = iconLayoutParams
        }

        // With enlarged text the description may wrap over any number of lines instead of being
        // cut with an ellipsis.
        binding.sellerRegionDescription.apply {
            maxLines = Int.MAX_VALUE
            ellipsize = null
        }
    }
    //endregion

    private fun setDivider(dividerStyle: DividerStyle?) {
        // The 16 dp spacing is converted to pixels once and shared by whichever divider branch
        // runs.
        val padding = dpToPixels(16, context)
        // The flag chooses between the server-styled topDivider and the fallback LinearLayout
        // divider drawable.
        FeatureControl.runFeatureOrFallback(
            "SPE-9427",
            { applyDivider(dividerStyle, this@SellerInfoOfJikguView, padding) },
            { applyDefaultDivider(this@SellerInfoOfJikguView, padding) }
        )
    }

    private fun applyDivider(dividerStyle: DividerStyle?, view: SellerInfoOfJikguView, padding: Int) {
        if (dividerStyle != null) {
            // The style string must equal a Divider.Style constant name, since valueOf maps it by
            // name.
            dividerStyle.style?.let { style -> view.binding.topDivider.applyStyle(Divider.Style.valueOf(style)) }
            when (dividerStyle.width) {
                // FULL leaves the container without side padding so the divider spans edge to
                // edge. The content below the divider gets the 16 dp sides instead.
                DividerWidth.FULL -> {
                    view.setPadding(0, padding, 0, 0)
                    view.binding.layoutBelowDivider.setPadding(padding, 0, padding, 0)
                }

                else -> {
                    // Any other width pads the whole view on top and both sides, as the null-style
                    // case does.
                    view.setPadding(padding, padding, padding, 0)
                }
            }
        } else {
            view.setPadding(padding, padding, padding, 0)
        }
        // Only this path shows topDivider; the fallback hides it and draws a drawable instead, so
        // one divider appears either way.
        view.binding.topDivider.visibility = VISIBLE
    }

    private fun applyDefaultDivider(view: SellerInfoOfJikguView, padding: Int) {
        view.setPadding(padding, padding, padding, 0)
        val divider = view.context.getDrawableSafely(R.drawable.product_detail_divider_1dp_gray)
        view.dividerDrawable = divider
        // SHOW_DIVIDER_BEGINNING draws the gray drawable before the first child, taking the place
        // of topDivider.
        view.showDividers = SHOW_DIVIDER_BEGINNING
        view.binding.topDivider.visibility = GONE
    }

    private fun setSellerInfo(item: SellerInfoItemDTO?) {
        item ?: return
        ProductDetailUtil.loadImage(binding.sellerIcon, item.sellerBadge, null)
        ProductDetailUtil.setTextWithColor(binding.sellerName, item.sellerName, true, "sellerName")
        val sellerLink = binding.sellerLink
        val sellerLinkText = item.sellerLink
        // Both branches set visibility, so a recycled view never keeps a link from earlier data.
        if (sellerLinkText == null) {
            sellerLink.setGone()
        } else {
            sellerLink.setVisible()
            sellerLink.bindClickableText(sellerLinkText, onClick = { view: View, action: ActionVO? ->
                handleSellerLinkClick(view, action)
            })
        }
    }

    /**
     * A null action returns false with no dispatch and no log. True reports that the tap was
     * handled.
     */
    private fun handleSellerLinkClick(view: View, action: ActionVO?): Boolean {
        if (action == null) return false
        CommonActionHandler.dispatchAction(view.context, action)
        view.logImplicitClick(logName = "sellerLink")
        return true
    }

    private fun bindBrandInfo(item: SellerInfoItemDTO?) {
        item ?: return
        ProductDetailUtil.setTextWithColor(binding.brandVerifiedLabel, item.brandLabel)
        ProductDetailUtil.loadImage(binding.brandVerifiedIcon, item.brandInfoIcon?.image, null)

        // Each bind replaces the listener, which holds the current item.
        ClickHookDispatcher.setOnClickListener(binding.brandVerifiedContainer) {
            val brandInfoIcon = item.brandInfoIcon
            brandInfoIcon?.action?.let { action ->
                val queryParamEventType =
                    SchemeUtil.getQueryParameter2(action.event?.url, QUERY_PARAM_EVENT_TYPE)
                if (queryParamEventType == EVENT_TYPE_VALIDATION_POPUP) {
                    item.brandValidationPopup?.let { dto -> showBrandValidationDialog(context, dto) }
                } else {
                    EventRouter.routeAction(context, action)
                }
            }
            it.logImplicitClick(logName = "sellerBrandValidationInfoIcon")
        }
    }

    private fun bindRegionInfo(item: SellerRegionInfo?) {
        // With no region info, both the icon and the description are hidden.
        item ?: run {
            binding.sellerRegionIcon.visibility = GONE
            binding.sellerRegionDescription.visibility = GONE
            return
        }

        ProductDetailUtil.loadImage(binding.sellerRegionIcon, item.regionFlagImage, null)
        SdpTextUtil.setPlainText(binding.sellerRegionDescription, item.descriptions)
        // Adds a default border of radius 4 only when a style exists without a border. The change
        // is made in place on the DTO.
        item.style?.let { if (it.border == null) it.border = BorderVO(radius = BORDER_RADIUS) }
        ComponentLogFacade.sendExposureLogs(item.logging)
    }

    private fun showBrandValidationDialog(context: Context, item: BrandValidationPopupDto) {
        // Without an Activity in the context chain, no dialog is shown.
        val activity: Activity = ActivityUtil.findActivity(context) ?: return
        val layout = activity.layoutInflater.inflate(R.layout.product_detail_dialog_brand_validation_info, null, false)

        val brandLabel: TextView = layout.findViewById(R.id.brand_verified_label)
        brandLabel.bindTextView(item.brandNameTitle)

        val brandLink: TextView = layout.findViewById(R.id.brand_verified_link)
        brandLink.bindClickableText(item.brandLink, onClick = ::handleBrandLinkClick)

        val brandLogoImage: ImageView = layout.findViewById(R.id.brand_logo)
        ProductDetailUtil.loadImage(brandLogoImage, item.brandLogo, null)

        val brandImage: ImageView = layout.findViewById(R.id.brand_image)
        ProductDetailUtil.loadImage(brandImage, item.brandImage, null)

        val marginView: View = layout.findViewById(R.id.brand_margin_view)

        // The margin view appears only when both logo and image are null, for example a popup with
        // just a title and a link.
        if (item.brandLogo == null && item.brandImage == null) marginView.setVisible()

        // createViewDialog may return null, in which case nothing is shown.
        val dialog = CommonDialog.createViewDialog(activity, layout)
        dialog?.let {
            TouchHookDispatcher.showDialog(it)
            it.window?.let { window ->
                val params = window.attributes
                // Width is fixed at 344 dp, converted to pixels.
                params.width = dpToPixels(344, context)
                window.attributes = params
            }
            // The close button inside the layout dismisses this dialog.
            ClickHookDispatcher.setOnClickListener(layout.findViewById<View>(R.id.close)) { _ -> it.dismiss() }
        }
    }

    /**
     * This handler logs before the null check, so a tap is logged even when there is no action to
     * dispatch.
     */
    private fun handleBrandLinkClick(view: View, action: ActionVO?): Boolean {
        view.logImplicitClick(logName = "sellerLink")
        action ?: return false
        CommonActionHandler.dispatchAction(view.context, action)
        return true
    }

    companion object {
        private const val QUERY_PARAM_EVENT_TYPE = "eventType"
        private const val EVENT_TYPE_VALIDATION_POPUP = "openBrandValidationPopup"
        private const val BORDER_RADIUS = 4
    }
}
