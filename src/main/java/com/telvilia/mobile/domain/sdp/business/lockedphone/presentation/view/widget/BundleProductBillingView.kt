/*
 * Renders a bundle product's billing breakdown: a header, a scrollable list of price groups and a
 * footer, all in a layout inflated once at construction. Callers push data in through setHeader,
 * setPriceGroups and setFooter. setPriceGroups rebuilds the list from scratch on every call,
 * turning each group into a padded vertical block of unit rows, optional message boxes and
 * dividers, with an optional image between groups. The selected flag goes from setPriceGroups down
 * through each group to every row, so one call switches the whole list between its two paddings
 * and backgrounds. Header and footer each show either a message box component or plain text, never
 * both.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget

import android.content.Context
import android.content.res.ColorStateList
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

import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributeHeaderFooterVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundlePriceGroupVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundlePriceUnitVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView
import com.telvilia.mobile.rds.extension.applyDivider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.bindMessageBox
import com.telvilia.mobile.rds.openplatform.adapter.resolveState
import com.telvilia.mobile.rds.parts.Divider

class BundleProductBillingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Child views are looked up lazily, on first access, because property initializers run before
     * the init block; an eager findViewById here would run before the layout is inflated and
     * return null.
     */
    private val headerImageView: ImageView by lazy { findViewById<ImageView>(R.id.image_header) }
    private val headerTextView: TextView by lazy { findViewById<TextView>(R.id.text_header) }
    private val headerMessageBox: MessageBoxComponentView by lazy { findViewById<MessageBoxComponentView>(R.id.messagebox_header) }
    private val footerTextView: TextView by lazy { findViewById<TextView>(R.id.text_footer) }
    private val footerMessageBox: MessageBoxComponentView by lazy { findViewById<MessageBoxComponentView>(R.id.messagebox_footer) }
    private val priceGroupLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.layout_price_group) }
    private val scrollView: NestedScrollView by lazy { findViewById<NestedScrollView>(R.id.scroll_parent) }
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    init {
        // Inflates the layout with this view as parent and attaches it, so its children become
        // children of this view and the lazy lookups above can find them.
        View.inflate(context, R.layout.sdp_view_bundle_product_billing, this)
    }

    /**
     * Plain colored line of fixed thickness, used between billing items only when no design-system
     * divider is supplied; it fills the group block's width.
     */
    private fun createDivider(): View {
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Dp.viewToPixels(this, 1))
        layoutParams.topMargin = Dp.viewToPixels(this, 12)
        val colorGrayLine02 = ContextCompat.getColor(context, com.telvilia.mobile.design.R.color.gray_line_bg_02)
        val divider = View(context)
        divider.layoutParams = layoutParams
        divider.setBackgroundColor(colorGrayLine02)
        return divider
    }

    /**
     * Centered text box with a minimum height and a drawable background for an item's message; the
     * description list goes to SdpTextUtil unchanged, even when null.
     */
    private fun createMessageView(description: List<TextAttributeVO>?): View {
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = Dp.viewToPixels(this, 12)
        val messageBox = ContextCompat.getDrawable(context, R.drawable.sdp_bg_description_message_box)
        val message = TextView(context)
        message.layoutParams = layoutParams
        message.minHeight = Dp.viewToPixels(message, 30)
        message.gravity = Gravity.CENTER
        message.setBackgroundDrawable(messageBox)
        SdpTextUtil.setPlainText(message, description)
        return message
    }

    /**
     * Image placed between price groups; a tint is applied only when tintColor is present, and
     * parseColorOrDefault supplies a fallback for a string it cannot parse.
     */
    private fun createImageView(imageVO: ImageVO): View {
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = Dp.viewToPixels(this, 10)
        layoutParams.gravity = 1
        val image = ImageView(context)
        image.layoutParams = layoutParams
        SdpImageUtil.loadThumbnail(image, imageVO.url, imageVO.width, imageVO.height, false)
        imageVO.tintColor?.also {
            image.imageTintList = ColorStateList.valueOf(it.parseColorOrDefault("#768695"))
        }
        return image
    }

    /**
     * Inflates one price row against root so that layout params can be generated, but does not
     * attach it, because the caller adds it to the group block; its params are then replaced with
     * full width and wrapped height.
     */
    private fun createPriceUnitView(
        item: BundlePriceUnitVO,
        root: ViewGroup,
        selected: Boolean
    ): View {
        val rootParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val layout = inflater.inflate(R.layout.sdp_view_bundle_price_row_unit, root, false)
        layout.layoutParams = rootParams
        val imageView: ImageView = layout.findViewById(R.id.image_icon)
        val textTitle: TextView = layout.findViewById(R.id.text_name)
        val textValue: TextView = layout.findViewById(R.id.text_price)

        // Selected rows get extra top padding on the container and a right margin on the icon;
        // unselected rows keep the layout's own spacing.
        if (selected) {
            layout.findViewById<RelativeLayout>(R.id.conatiner).setPadding(0, Dp.toPixels(16, context), 0, 0)
            val marginParams = imageView.layoutParams as? ViewGroup.MarginLayoutParams
            marginParams?.rightMargin = Dp.toPixels(4, context)
            imageView.layoutParams = marginParams
        }

        // With no title image the icon is set to GONE, so it takes no space instead of staying
        // blank; the tint applies only when the image carries tintColor.
        item.title?.image?.also { image ->
            SdpImageUtil.loadThumbnail(imageView, image.url, image.width, image.height, false)
            image.tintColor?.also {
                imageView.imageTintList = ColorStateList.valueOf(it.parseColorOrDefault("#919EAB"))
            }
        } ?: run { imageView.visibility = View.GONE }

        SdpTextUtil.setPlainText(textTitle, item.title?.description)
        SdpTextUtil.setPlainText(textValue, item.value)
        return layout
    }

    /**
     * Wraps one group's billing items in a vertical block; selected picks the tighter top and
     * bottom padding (4 and 16 instead of 8 and 20) and the other background drawable.
     */
    private fun createPriceGroupView(
        vo: BundlePriceGroupVO,
        root: ViewGroup,
        selected: Boolean
    ): View {
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = Dp.viewToPixels(this, 10)
        val layout = LinearLayout(context)
        layout.layoutParams = layoutParams
        layout.orientation = LinearLayout.VERTICAL

        if (selected) {
            layout.setPadding(
                Dp.viewToPixels(layout, 16),
                Dp.viewToPixels(layout, 4),
                Dp.viewToPixels(layout, 16),
                Dp.viewToPixels(layout, 16)
            )
            layout.setBackgroundResource(R.drawable.bg_rectangle_bluegray_300_stroke_corner_8)
        } else {
            layout.setPadding(
                Dp.viewToPixels(layout, 16),
                Dp.viewToPixels(layout, 8),
                Dp.viewToPixels(layout, 16),
                Dp.viewToPixels(layout, 20)
            )
            layout.setBackgroundResource(R.drawable.sdp_bg_bundle_attribute_unselected)
        }

        // For each item this adds its row, then its message if any, then at most one divider. A
        // design-system divider takes precedence, and the plain divider is drawn only when
        // rdsDivider is null and drawDivider is true, so an item with both gets only the
        // design-system one. A null billingItems list gives an empty but padded block.
        vo.billingItems?.forEach {
            layout.addView(createPriceUnitView(it, root, selected))
            it.message?.also { message ->
                layout.addView(createMessageView(message))
            }
            it.rdsDivider?.also { divider ->
                layout.addView(createRdsDivider(divider))
            } ?: run {
                if (it.drawDivider) {
                    layout.addView(createDivider())
                }
            }
        }
        return layout
    }

    /**
     * Design-system divider styled by applyDivider from the DividerVO, with a larger top margin
     * than the plain divider (16 against 12).
     */
    private fun createRdsDivider(rdsDivider: DividerVO): View {
        val layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = Dp.viewToPixels(this, 16)
        val dividerComponent = Divider(context).also {
            it.layoutParams = layoutParams
            it.applyDivider(rdsDivider)
        }
        return dividerComponent
    }

    /**
     * A null footer returns before any view is touched, so the footer keeps what it showed before.
     * Otherwise exactly one branch runs: a message box wins over the description, and a null or
     * empty description hides both views.
     */
    fun setFooter(footer: AttributeHeaderFooterVO?) {
        if (footer == null) return

        when {
            footer.estimatedPageDescriptionMessageBox != null -> {
                footerTextView.visibility = View.GONE
                footerMessageBox.visibility = View.VISIBLE
                footer.estimatedPageDescriptionMessageBox?.also {
                    footerMessageBox.component.setState(it.resolveState(context))
                    footerMessageBox.bindMessageBox(it, RdsExtensionServiceProvider.provider())
                }
            }

            footer.description.isNullOrEmpty() -> {
                footerTextView.visibility = View.GONE
                footerMessageBox.visibility = View.GONE
            }

            else -> {
                footerTextView.visibility = View.VISIBLE
                footerMessageBox.visibility = View.GONE
                SdpTextUtil.setPlainText(footerTextView, footer.description)
            }
        }
    }

    /**
     * Same precedence as setFooter: message box first, then both hidden on an empty description,
     * then plain text. The header image is handled separately and is hidden when header.image is
     * null.
     */
    fun setHeader(header: AttributeHeaderFooterVO?) {
        if (header == null) return

        header.image?.also { image ->
            SdpImageUtil.loadThumbnail(headerImageView, image.url, image.width, image.height, false)
        } ?: run { headerImageView.visibility = View.GONE }

        when {
            header.estimatedPageDescriptionMessageBox != null -> {
                headerTextView.visibility = View.GONE
                headerMessageBox.visibility = View.VISIBLE
                header.estimatedPageDescriptionMessageBox?.also {
                    headerMessageBox.component.setState(it.resolveState(context))
                    headerMessageBox.bindMessageBox(it, RdsExtensionServiceProvider.provider())
                }
            }

            header.description.isNullOrEmpty() -> {
                headerTextView.visibility = View.GONE
                headerMessageBox.visibility = View.GONE
            }

            else -> {
                headerTextView.visibility = View.VISIBLE
                headerMessageBox.visibility = View.GONE
                SdpTextUtil.setPlainText(headerTextView, header.description)
            }
        }
    }

    /**
     * Forwards to the inner NestedScrollView, so callers react to scrolling of the content and not
     * of this RelativeLayout.
     */
    fun setOnScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener) {
        scrollView.setOnScrollChangeListener(listener)
    }

    /**
     * Removes all earlier children first, so each call replaces the list, and a null list leaves
     * it empty. Each group's divider image, when present, is added as a separate child after it,
     * so two groups that both have one give four children.
     */
    fun setPriceGroups(priceGroups: List<BundlePriceGroupVO>?, selected: Boolean) {
        priceGroupLayout.removeAllViews()
        priceGroups?.forEachIndexed { _, item ->
            priceGroupLayout.addView(createPriceGroupView(item, priceGroupLayout, selected))
            item.divider?.also { vo ->
                priceGroupLayout.addView(createImageView(vo))
            }
        }
    }
}
