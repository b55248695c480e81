/*
 * Renders a bundle product's billing summary as a row of per-target price units with separators
 * between them, plus an optional total-price block below a divider. bindBilling is the public
 * entry point. It passes a non-null summary to bindSummary, which fills the target row and then
 * the total block, and then bindBilling switches between the top shadow and the top divider. Child
 * views are looked up lazily from the layout inflated in init. The isRds flag and the
 * large-font-scale setting both choose the layouts, margins and separator kind. Each bind clears
 * its container first, so binding again replaces the content instead of appending to it.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO
import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundlePriceSummaryVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundlePriceUnitVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductBillingVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.applyDividerDefaults
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class BundleProductPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * These are lazy so the lookups run only after init has inflated the layout into this view;
     * reading one earlier would search for a child that does not exist yet.
     */
    private val targetPriceLayout: LinearLayout by lazy { findPriceGroupLayout() }
    private val totalPriceLayout: LinearLayout by lazy { findSummaryLayout() }
    private val divider: View by lazy { findDividerView() }
    private val inflater: LayoutInflater by lazy { createInflater(context) }
    private val topShadow: View by lazy { findTopShadowView() }
    private val topDivider: View by lazy { findTopDividerView() }

    init {
        // With this view as the root, the layout's children are attached directly, which is what
        // the lazy lookups rely on.
        View.inflate(context, R.layout.sdp_view_bundle_product_price, this)
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            // Only RelativeLayout params are changed. Switching to wrap content lets the summary
            // grow with enlarged text instead of keeping the height set in the layout, and the
            // params are reassigned so the change takes effect.
            totalPriceLayout.layoutParams?.let { it as? LayoutParams }?.let { param ->
                param.height = LayoutParams.WRAP_CONTENT
                totalPriceLayout.layoutParams = param
            }
        }

    }

    /**
     * Builds an image separator between price units, sized in dp from the image data and given
     * 14dp side margins when the font scale is large.
     */
    private fun createImageView(imageVO: ImageVO): View {
        val params = LinearLayout.LayoutParams(
            Dp.viewToPixels(this, imageVO.width),
            Dp.viewToPixels(this, imageVO.height)
        )
        params.gravity = Gravity.CENTER_VERTICAL
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            params.setStartEndMargins(dpToPixels(14, context), dpToPixels(14, context))
        }
        val view = ImageView(context)
        view.layoutParams = params
        SdpImageUtil.loadThumbnail(view, imageVO.url, imageVO.width, imageVO.height, false)
        return view
    }

    /**
     * The view is inflated without being attached to the parent; the caller adds it, so the parent
     * is used here only to resolve layout params.
     */
    private fun createTotalPriceView(list: List<ImageDescriptionVO>?, viewGroup: ViewGroup): View {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM
        val view = inflater.inflate(R.layout.sdp_view_bundle_price_content, viewGroup, false)
        view.layoutParams = params
        SdpTextUtil.setPlainText(view.findViewById<TextView>(R.id.text_name), list)
        return view
    }

    /**
     * Width 0 with weight 1 makes the units share the row equally; for example, three units each
     * take a third of the width.
     */
    private fun createPriceUnitView(
        bundlePriceUnitVO: BundlePriceUnitVO,
        viewGroup: ViewGroup,
        isRds: Boolean
    ): View {
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        // Large font scale or isRds selects the font-scale layout; isRds also clears the
        // container's minimum height so the unit shrinks to its content.
        val view: View = if (FontScaleInfoProvider.isLargeFontScale(context) || isRds) {
            inflater.inflate(R.layout.sdp_view_bundle_price_column_unit_fontscale, viewGroup, false)
                .also { view ->
                    view.layoutParams = params
                    if (isRds) view.findViewById<View>(R.id.container).minimumHeight = 0
                }
        } else {
            inflater.inflate(R.layout.sdp_view_bundle_price_column_unit, viewGroup, false)
                .also { view ->
                    view.layoutParams = params
                }
        }
        val imageView = view.findViewById<ImageView>(R.id.image_icon)
        val descriptionView: TextView = view.findViewById(R.id.text_description)
        val valueView: TextView = view.findViewById(R.id.text_price)
        val explanationView: TextView = view.findViewById(R.id.text_explanation)
        // When the title has no image, the icon is set to GONE so it takes no space in the unit.
        bundlePriceUnitVO.title?.image?.let { imageVO ->
            SdpImageUtil.loadThumbnail(
                imageView,
                imageVO.url,
                imageVO.width,
                imageVO.height,
                false
            )
        } ?: run {
            imageView.visibility = View.GONE
        }
        SdpTextUtil.setPlainText(descriptionView, bundlePriceUnitVO.title?.description)
        SdpTextUtil.setPlainText(valueView, bundlePriceUnitVO.value)
        SdpTextUtil.setPlainText(explanationView, bundlePriceUnitVO.explanation)
        return view
    }

    /**
     * Builds an RDS separator that fills the row's height, with a 6dp top margin and 14dp side
     * margins in large-font or RDS mode.
     */
    private fun createDivider(
        dividerVo: DividerVO,
        isRds: Boolean
    ): View {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER_VERTICAL
        params.topMargin = Dp.viewToPixels(this@BundleProductPriceView, 6)
        if (FontScaleInfoProvider.isLargeFontScale(context) || isRds) {
            params.setStartEndMargins(dpToPixels(14, context), dpToPixels(14, context))
        }

        val divider = Divider(context)
        divider.layoutParams = params
        divider.applyDividerDefaults(dividerVo)
        return divider
    }

    /**
     * A null summary leaves whatever was bound before unchanged.
     */
    private fun bindSummary(summary: BundlePriceSummaryVO?, isRds: Boolean) {
        summary?.let {
            bindTargetPrices(it.summaryByTarget, it.divider, it.rdsDivider, isRds)
            bindTotalPrices(it.summaryByTotal)
        }
    }

    private fun updateTopDividerVisibility(isRds: Boolean) {
        if (isRds) {
            topShadow.setGone()
            topDivider.setVisible()
        } else {
            topShadow.setVisible()
            topDivider.setGone()
        }
    }

    /**
     * The RDS divider takes precedence over the image separator. For three units the row holds
     * unit, separator, unit, separator, unit, which is five children. If neither separator is set,
     * the units sit side by side.
     */
    private fun bindTargetPrices(
        list: List<BundlePriceUnitVO>?, dividerVo: ImageVO?, rdsDIvider: DividerVO?, isRds: Boolean
    ) {
        // The 16dp margins and centering are written on every bind, but nothing restores them if a
        // later bind runs with isRds false and a normal font scale.
        if (FontScaleInfoProvider.isLargeFontScale(context) || isRds) {
            targetPriceLayout.layoutParams =
                targetPriceLayout.layoutParams.setStartEndMargins(
                    dpToPixels(16, context),
                    dpToPixels(16, context)
                )
            targetPriceLayout.gravity = Gravity.CENTER_VERTICAL
        }
        // The row is cleared first so that binding again does not duplicate the units.
        targetPriceLayout.removeAllViews()
        list?.forEachIndexed { index, bundlePriceUnitVO ->
            targetPriceLayout.addView(createPriceUnitView(bundlePriceUnitVO, targetPriceLayout, isRds))
            // separators only between units, never after the last one
            if (index < list.size - 1) {
                if (rdsDIvider != null) {
                    targetPriceLayout.addView(createDivider(rdsDIvider, isRds))
                } else if (dividerVo != null) targetPriceLayout.addView(createImageView(dividerVo))
            }
        }
    }

    private fun bindTotalPrices(descriptions: List<ImageDescriptionVO>?) {
        totalPriceLayout.removeAllViews()
        // A null or empty list hides both the total block and the divider above it, so no stray
        // line is left showing.
        if (descriptions.isNullOrEmpty()) {
            totalPriceLayout.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            totalPriceLayout.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            totalPriceLayout.addView(createTotalPriceView(descriptions, totalPriceLayout))
        }
    }

    private fun findDividerView(): View = findViewById(R.id.view_divider)

    private fun createInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

    private fun findPriceGroupLayout(): LinearLayout = findViewById(R.id.layout_price_group)

    private fun findTopDividerView(): View = findViewById(R.id.topDivider)

    private fun findTopShadowView(): View = findViewById(R.id.topShadow)

    private fun findSummaryLayout(): LinearLayout = findViewById(R.id.layout_price_summary)

    /**
     * Nothing changes, including the top shadow and divider, when either the billing object or its
     * summary is null.
     */
    fun bindBilling(bundleProductBillingVO: BundleProductBillingVO?, isRds: Boolean){
        bundleProductBillingVO?.let { billing ->
            billing.summary?.let { data ->
                bindSummary(data, isRds)
                updateTopDividerVisibility(isRds)
            }
        }

    }
}
