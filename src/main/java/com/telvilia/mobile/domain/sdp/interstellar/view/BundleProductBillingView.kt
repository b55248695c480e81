/*
 * Builds a scrolling billing breakdown for a bundle product, made of a header (optional image plus
 * text), a stack of price-group cards and a footer. setBillingGroup empties the price-group
 * container and rebuilds it: each group becomes a padded vertical card of inflated unit rows, and
 * each row may be followed by a message box and a divider line. An optional banner image can
 * follow each card. The child views are looked up lazily from the layout that init inflates, so
 * they resolve on first use.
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

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.AttributeHeaderFooterVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundlePriceGroupVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundlePriceUnitVO
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.Dp

class BundleProductBillingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs findViewById on first access and caches the result, so it depends on the
     * layout already having been inflated into this view by init.
     */
    private val headerImageView: ImageView by lazy { findViewById<ImageView>(R.id.image_header) }
    private val headerTextView: TextView by lazy { findViewById<TextView>(R.id.text_header) }
    private val footerTextView: TextView by lazy { findViewById<TextView>(R.id.text_footer) }
    private val priceGroupLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.layout_price_group) }
    private val scrollView: NestedScrollView by lazy { findViewById<NestedScrollView>(R.id.scroll_parent) }
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    init {
        // Inflates the layout and attaches it to this RelativeLayout; every lazy view field relies
        // on this having run first.
        inflate(context, R.layout.sdp_view_bundle_product_billing, this)
    }

    // 라인
    private fun createDivider(): View {
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Dp.toPx(this, 1)
        ).apply {
            topMargin = Dp.toPx(this@BundleProductBillingView, 12)
        }
        val dividerColor = ContextCompat.getColor(context, com.telvilia.mobile.design.R.color.gray_line_bg_02)
        return View(context).apply {
            this.layoutParams = layoutParams
            setBackgroundColor(dividerColor)
        }
    }

    // 노피스 추가 설명
    private fun createMessageView(explanation: List<TextAttributeVO>): View {
        // The box spans the card width and grows with its text, 12dp below the row it explains.
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = Dp.toPx(this@BundleProductBillingView, 12)
        }
        val background = ContextCompat.getDrawable(context, R.drawable.sdp_bg_description_message_box)
        return TextView(context).apply {
            this.layoutParams = layoutParams
            // The minimum height of 30dp plus centered gravity keep a one-line message vertically
            // centered in its box.
            minHeight = Dp.toPx(this, 30)
            gravity = Gravity.CENTER
            setBackgroundDrawable(background)
            SdpTextUtil.setTextAttributes(this, explanation)
        }
    }

    // 배너
    private fun createImageView(image: ImageVO): View {
        // The banner keeps its own size and is centered horizontally. It is added straight to
        // priceGroupLayout between cards, not inside a card.
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = Dp.toPx(this@BundleProductBillingView, 10)
            gravity = Gravity.CENTER_HORIZONTAL
        }
        return ImageView(context).apply {
            this.layoutParams = layoutParams
            SdpImageUtil.loadImage(this, image.url, image.width, image.height, false)
        }
    }

    /**
     * Inflates one name/price row for a billing item and fills it from the unit.
     */
    private fun createUnitView(unit: BundlePriceUnitVO, rootViewGroup: ViewGroup): View {
        val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // attachToRoot is false, so the parent is only used to resolve layout attributes; the
        // caller adds the row to the group card instead.
        val rootView = inflater.inflate(R.layout.sdp_view_bundle_price_row_unit, rootViewGroup, false)
        rootView.apply {
            // These plain params replace the inflated ones, so the row fills the card width and
            // wraps its height.
            this.layoutParams = layoutParams
            val iconView = findViewById<ImageView>(R.id.image_icon)
            val nameTextView = findViewById<TextView>(R.id.text_name)
            val priceTextView = findViewById<TextView>(R.id.text_price)
            // If the title or its image is null, the icon is hidden. The name and price are set
            // either way.
            unit.title?.image?.let {
                SdpImageUtil.loadImage(iconView, it.url, it.width, it.height, false)
            } ?: run {
                iconView.visibility = View.GONE
            }
            SdpTextUtil.setTextAttributes(nameTextView, unit.title?.description)
            SdpTextUtil.setTextAttributes(priceTextView, unit.value)
        }
        return rootView
    }

    /**
     * Each group becomes a card with a 10dp gap above it, 16dp side padding, 8dp top padding and
     * 20dp bottom padding.
     */
    private fun createGroupView(group: BundlePriceGroupVO, rootViewGroup: ViewGroup): View {
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = Dp.toPx(this@BundleProductBillingView, 10)
        }

        return LinearLayout(context).apply {
            layoutParams = params
            orientation = LinearLayout.VERTICAL
            setPadding(Dp.toPx(this, 16), Dp.toPx(this, 8),
                       Dp.toPx(this, 16), Dp.toPx(this, 20))
            setBackgroundResource(R.drawable.sdp_bg_bundle_attribute_unselected)
            // A null item list yields an empty padded card. Per item the order is row, then
            // optional message, then optional divider.
            group.billingItems?.forEach {
                addView(createUnitView(unit = it, rootViewGroup = rootViewGroup))
                it.message?.let { item -> addView(createMessageView(explanation = item)) }
                if (it.drawDivider) addView(createDivider())
            }
        }
    }

    /**
     * For example, two groups where only the first has a divider image produce the children card1,
     * banner, card2.
     */
    fun setBillingGroup(groups: List<BundlePriceGroupVO>?) {
        // The old children are cleared first so repeated calls do not stack cards. A null list
        // leaves the container empty.
        priceGroupLayout.removeAllViews()
        groups?.forEach {
            priceGroupLayout.addView(createGroupView(group = it, rootViewGroup = priceGroupLayout))
            it.divider?.let { item -> priceGroupLayout.addView(createImageView(image = item)) }
        }
    }

    fun setFooter(footer: AttributeHeaderFooterVO?) {
        // A null footer leaves whatever text the footer view already shows.
        footer?.let { SdpTextUtil.setTextAttributes(footerTextView, it.description) }
    }

    fun setHeader(header: AttributeHeaderFooterVO?) {
        // A null header leaves the header views as they are. A header without an image hides the
        // image view but still sets the text.
        header?.let {
            it.image?.let { image -> SdpImageUtil.loadImage(headerImageView,
                                                            image.url,
                                                            image.width,
                                                            image.height,
                                                            false)
            } ?: run { headerImageView.visibility = View.GONE }
            SdpTextUtil.setTextAttributes(headerTextView, it.description)
        }
    }

    /**
     * The listener goes to the inner NestedScrollView that holds the content, not to this
     * RelativeLayout.
     */
    fun setOnScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener) {
        scrollView.setOnScrollChangeListener(listener)
    }

}
