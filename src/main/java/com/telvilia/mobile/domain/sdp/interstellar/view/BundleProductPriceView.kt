/*
 * Renders a bundle product's price breakdown as a row of per-target price columns, with optional
 * divider images between them, plus a total-price line below a divider view. The layout is
 * inflated in init, and the lazy child lookups only resolve when first used, which is after
 * inflation. setBillingInfo is the entry point: it hands the summary to bindSummary, which fills
 * the target row and then the total row. Each bind method clears its container first, so a
 * repeated call replaces the content rather than appending to it. A null billing or summary leaves
 * whatever was bound before on screen.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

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

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.BundlePriceSummaryVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundlePriceUnitVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductBillingVO
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.Dp

import kotlin.jvm.JvmOverloads

class BundleProductPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * The lazy delegates are created before init runs, but findViewById only runs on first access,
     * so the inflated layout already exists by then.
     */
    private val targetPriceLayout by lazy {
        findViewById<LinearLayout>(R.id.layout_price_group)
    }

    private val totalPriceLayout by lazy {
        findViewById<LinearLayout>(R.id.layout_price_summary)
    }

    private val divider by lazy {
        findViewById<View>(R.id.view_divider)
    }

    private val inflater by lazy {
        LayoutInflater.from(context)
    }

    init {
        View.inflate(context, R.layout.sdp_view_bundle_product_price, this)
    }

    /**
     * The image gets a fixed size taken from the divider's own width and height, and is centred
     * vertically between the columns.
     */
    private fun createImageView(vo: ImageVO): View {
        val params = LinearLayout.LayoutParams(Dp.d(this, vo.width), Dp.d(this, vo.height)).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        return ImageView(context).apply {
            layoutParams = params
            SdpImageUtil.loadImage(this, vo.url, vo.width, vo.height, false)
        }
    }

    private fun createContentView(text: List<TextAttributeVO>, parent: ViewGroup): View {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            // Bottom gravity lines the total text up with the bottom of the row.
            gravity = Gravity.BOTTOM
        }
        val view = inflater.inflate(R.layout.sdp_view_bundle_price_content, parent, false)
        view.layoutParams = params
        SdpTextUtil.setTextAttributes(view.findViewById<TextView>(R.id.text_name), text)
        return view
    }

    private fun createUnitView(unit: BundlePriceUnitVO, parent: ViewGroup): View {
        // A zero width with weight 1 makes the unit columns share the width left after the
        // fixed-size dividers. For example, three units each get a third of that width.
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        val view = inflater.inflate(R.layout.sdp_view_bundle_price_column_unit, parent, false)
        view.layoutParams = params

        val icon = view.findViewById<ImageView>(R.id.image_icon)
        val description = view.findViewById<TextView>(R.id.text_description)
        val price = view.findViewById<TextView>(R.id.text_price)
        val exp = view.findViewById<TextView>(R.id.text_explanation)

        // Without an image the icon is set to GONE, so it takes up no space in the column.
        unit.title?.image?.let {
            SdpImageUtil.loadImage(icon, it.url, it.width, it.height, false)
        } ?: run { icon.visibility = View.GONE }
        SdpTextUtil.setTextAttributes(description, unit.title?.description)
        SdpTextUtil.setTextAttributes(price, unit.value)
        SdpTextUtil.setTextAttributes(exp, unit.explanation)

        return view
    }

    private fun bindSummary(summary: BundlePriceSummaryVO?) {
        // A null summary returns early, so the previous target and total rows stay as they are.
        summary ?: return
        bindTargetPrices(summary.summaryByTarget, summary.divider)
        bindTotalPrice(summary.summaryByTotal)
    }

    private fun bindTargetPrices(units: List<BundlePriceUnitVO>?, divider: ImageVO?) {
        targetPriceLayout.removeAllViews()
        units?.forEachIndexed { index, unit ->
            targetPriceLayout.addView(createUnitView(unit, targetPriceLayout))
            // Dividers go only between units. With 3 units, a divider follows index 0 and index 1,
            // giving 2 dividers and none after the last unit. A null divider adds none.
            if(index < units.size - 1 && divider != null) {
                targetPriceLayout.addView(createImageView(divider))
            }
        }
    }

    private fun bindTotalPrice(text: List<TextAttributeVO>?) {
        totalPriceLayout.removeAllViews()
        // A null or empty total list hides both the total row and the divider view above it, so no
        // lone divider line is left showing.
        if(text.isNullOrEmpty()) {
            totalPriceLayout.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            totalPriceLayout.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            totalPriceLayout.addView(createContentView(text, totalPriceLayout))
        }
    }

    fun setBillingInfo(billing: BundleProductBillingVO?) {
        billing ?: return
        billing.summary?.let { bindSummary(it) }
    }
}
