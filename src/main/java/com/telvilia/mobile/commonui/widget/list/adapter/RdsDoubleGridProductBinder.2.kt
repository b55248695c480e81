/*
 * Builds and fills a two-column grid product card. It adds badge, price, subscription and info
 * views into the groups of a ProductUnit once, then rewrites them for each product the card is
 * bound to. Each bind call wraps the entity in DisplayItemData and hides every child of the two
 * badge groups. Each bind step then shows only the views its data calls for, and any badge group
 * left with no visible child is hidden. Click handlers find the RecyclerView adapter as a
 * ViewEventSenderHolder and either send a ViewEvent or fall back to its click listener, while a
 * stored counter limits how often the top brand tooltip appears.
 */
package com.telvilia.mobile.commonui.widget.list.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.StrikethroughSpan
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.module.WidgetDataStore
import com.telvilia.mobile.commonui.rds.ProductUnit
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSenderHolder
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.dp
import com.telvilia.mobile.foundation.util.view.findRecyclerView
import com.telvilia.mobile.foundation.util.view.visible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.FlagBadge
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.TextBadge
import com.google.android.flexbox.FlexboxLayout

/**
 * Keeps one ProductUnit for its whole life, so a recycled card reuses the same child views. Every
 * bind must therefore reset or hide whatever the previous product showed. Views are created in the
 * constructor and bind may then be called any number of times, always on the main thread because
 * it touches views directly.
 */
class RdsDoubleGridProductBinder(val productUnit: ProductUnit) {

    /**
     * Resolved once from the card's context. These initializers run before the init block because
     * they are declared above it, so initViews can already tint badges with them. Moving init
     * above them would leave them at 0 when initViews reads them.
     */
    @ColorInt
    private val primaryColor: Int = ContextCompat.getColor(productUnit.context, R.color.rds_teal_600)
    @ColorInt
    private val priceColor: Int = ContextCompat.getColor(productUnit.context, R.color.rds_red_700)
    @ColorInt
    private val guaranteeColor: Int = ContextCompat.getColor(productUnit.context, R.color.rds_blue_600)
    @ColorInt
    private val discountColor: Int = ContextCompat.getColor(productUnit.context, R.color.rds_orange_600)
    @ColorInt
    private val secondaryTextColor: Int = ContextCompat.getColor(productUnit.context, R.color.rds_bluegray_600)
    @ColorInt
    private val titleColor: Int = ContextCompat.getColor(productUnit.context, R.color.rds_bluegray_900)

    /**
     * Looked up from ModuleManager only on first access, which happens in bindTopBrand once a
     * product carries top brand data with badge text.
     */
    private val widgetDataStore: WidgetDataStore by lazy {
        ModuleManager.get(CommonUiModule.WIDGET_DATA_STORE)
    }

    /**
     * Created by initViews and reused across binds. They stay attached to their groups and are
     * only shown or hidden, never removed.
     */
    private lateinit var preOrderBadgeView: FlagBadge
    private lateinit var pickBadgeView: ImageView
    private lateinit var freshnessGuaranteeBadgeView: TextBadge
    private lateinit var topBrandBadgeView: ImageView
    private lateinit var sponsoredBadgeRootLayout: View
    private lateinit var sponsoredBadgeLayout: View
    private lateinit var sponsoredBadgeTextView: TextView
    private lateinit var sponsoredBadgeImageBg: ImageView
    private lateinit var sponsoredBadgeImageView: ImageView
    private lateinit var newSponsoredBadgeLayout: View
    private lateinit var newSponsoredBadgeTextView: TextView
    private lateinit var newSponsoredBadgeIcon: ImageView
    private lateinit var carrierBadgeLayout: LinearLayout
    private lateinit var bestPriceBadgeView: ImageView
    private lateinit var benefitBadgeView: TextBadge
    private lateinit var falconServiceBadgeView: TextView
    private lateinit var benefitShippingBadgeView: TextBadge
    private lateinit var stockRemainingBadge: TextBadge
    private lateinit var shippingFeeAboveTitleBadgeView: TextBadge

    private lateinit var shippingFeeBelowPriceLayout: View
    private lateinit var shippingFeeBelowPriceImageView: ImageView
    private lateinit var shippingFeeBelowPriceTextView: TextView
    private lateinit var additionalInfoView: View
    private lateinit var subTitleView: TextView
    private lateinit var lowestPriceLayout: View
    private lateinit var lowestPriceTextView: TextView
    private lateinit var lowestPriceDescriptionView: TextView
    private lateinit var snsLargeBadgeView: ImageView
    private lateinit var snsPriceView: TextView
    private lateinit var snsBadgeView: ImageView
    private lateinit var snsDiscountRateView: Tag
    private lateinit var snsPromotionView: TextView
    private lateinit var outOfStockView: TextView
    private lateinit var secondaryInfoView: TextView
    private lateinit var tertiaryInfoView: TextView

    /**
     * Replaced on every bind and read by logSameDayTagImpression. The click handlers do not use
     * it; they look the sender up through the adapter at click time.
     */
    private var eventSender: ViewEventSender? = null

    /**
     * Null until a top brand tooltip first has to be shown. After that it stays in the image
     * container and is only hidden or shown on later binds.
     */
    private var tooltipView: View? = null
    private var tooltipTextView: TextView? = null

    init {
        // Must run before anything else: it creates every lateinit view and inflates the stubs
        // that bind relies on.
        initViews()

        // Same outer padding as the non-full-width branch of applyPaddings, which bind reapplies
        // every time.
        val paddingInPixel = productUnit.dp(8)
        val paddingBottomInPixel = productUnit.dp(16)
        productUnit.setPadding(paddingInPixel, paddingInPixel, paddingInPixel, paddingBottomInPixel)
        // This tag is the event name. dispatchClickEvent sends a clicked view's String tag as the
        // ViewEvent action, so brand container clicks go out under this string.
        productUnit.getBrandLinkContainer().tag = BRAND_SHOP_INFO_LAYOUT_CLICK_EVENT
        productUnit.setBackgroundColor(Color.WHITE)
        // View.setForeground exists only from API 23, hence the version gate. Older devices show
        // the card without the ripple foreground.
        if (VersionUtils.isMarshmallowOrAbove()) {
            productUnit.foreground = ContextCompat.getDrawable(productUnit.context,
                com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg)
        }
    }

    private fun initViews() {
        // Badges join the primary group in the order below. arrangeFlexboxWrap relies on that
        // order when it walks from bestPriceBadgeView to benefitShippingBadgeView.
        preOrderBadgeView = FlagBadge(productUnit.context).apply {
            setBackgroundTintColor(primaryColor)
            productUnit.getPrimaryBadgeGroup().addView(this)
        }

        pickBadgeView = ImageView(productUnit.context).apply {
            adjustViewBounds = true
            // A fixed 20dp height with adjustViewBounds lets the loaded image pick its own width
            // and keep its aspect ratio; the top brand badge below does the same at 16dp.
            productUnit.getPrimaryBadgeGroup().addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, productUnit.dp(20)))
        }

        freshnessGuaranteeBadgeView = TextBadge(productUnit.context).apply {
            startIcon = ContextCompat.getDrawable(productUnit.context, R.drawable.rds_ic_guarantee_filled)
            startIconTintColor = guaranteeColor
            setTextColor(guaranteeColor)
            productUnit.getPrimaryBadgeGroup().addView(this)
        }
        topBrandBadgeView = ImageView(productUnit.context).apply {
            adjustViewBounds = true
            productUnit.getPrimaryBadgeGroup().addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, productUnit.dp(16)))
        }

        // Inflated without a parent. The legacy and the new sponsored badge both live in this one
        // layout, and bindSponsoredBadge decides which of them is shown.
        val sponsoredLayout = View.inflate(productUnit.context,
            com.telvilia.mobile.commonui.R.layout.item_sponsored_badge_in_double_grid_view, null)
        sponsoredBadgeLayout = sponsoredLayout.findViewById(com.telvilia.mobile.commonui.R.id.sponsored_badge_layout)
        sponsoredBadgeTextView = sponsoredLayout.findViewById(com.telvilia.mobile.commonui.R.id.sponsored_badge_text)
        sponsoredBadgeImageBg = sponsoredLayout.findViewById(com.telvilia.mobile.commonui.R.id.sponsored_badge_bg)
        sponsoredBadgeImageView = sponsoredLayout.findViewById(com.telvilia.mobile.commonui.R.id.sponsored_badge_image)
        newSponsoredBadgeLayout = sponsoredLayout.findViewById(com.telvilia.mobile.commonui.R.id.sponsored_new_badge_layout)
        newSponsoredBadgeTextView = sponsoredLayout.findViewById(com.telvilia.mobile.commonui.R.id.sponsored_new_badge_text)
        newSponsoredBadgeIcon = sponsoredLayout.findViewById(com.telvilia.mobile.commonui.R.id.sponsored_new_badge_icon)
        sponsoredBadgeRootLayout = sponsoredLayout

        // wrapBefore together with a 100% flex basis puts the sponsored block alone on its own
        // full-width row. The carrier, stock and shipping fee badges below use the same settings
        // for the same reason.
        productUnit.getPrimaryBadgeGroup()
            .addView(sponsoredBadgeRootLayout, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                wrapBefore = true
                flexBasisPercent = 100f
            })

        carrierBadgeLayout = LinearLayout(productUnit.context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, dp(2), 0, dp(2))
            productUnit.getPrimaryBadgeGroup()
                .addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.MATCH_PARENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                    wrapBefore = true
                    flexBasisPercent = 100f
                })
        }

        // Starts a new row at creation. arrangeFlexboxWrap later rewrites wrapBefore on this badge
        // and the ones after it, depending on which of them are visible.
        bestPriceBadgeView = ImageView(productUnit.context).apply {
            productUnit.getPrimaryBadgeGroup()
                .addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                    wrapBefore = true
                })
        }

        benefitBadgeView = TextBadge(productUnit.context).apply {
            startIcon = ContextCompat.getDrawable(productUnit.context, R.drawable.rds_ic_cash_filled)
            startIconTintColor = priceColor
            setTextColor(priceColor)
            productUnit.getPrimaryBadgeGroup().addView(this)
        }

        falconServiceBadgeView = TextView(productUnit.context).apply {
            WidgetUtil.setTextAppearance(this, com.telvilia.mobile.design.R.style.Text_Falcon)
            productUnit.getPrimaryBadgeGroup().addView(this)
        }

        benefitShippingBadgeView = TextBadge(productUnit.context).apply {
            startIcon = ContextCompat.getDrawable(productUnit.context, R.drawable.rds_ic_check_outline)
            startIconTintColor = secondaryTextColor
            setTextColor(secondaryTextColor)
            productUnit.getPrimaryBadgeGroup().addView(this)
        }

        stockRemainingBadge = TextBadge(productUnit.context).apply {
            startIcon = ContextCompat.getDrawable(productUnit.context, R.drawable.rds_ic_clock_filled)
            startIconTintColor = priceColor
            setTextColor(priceColor)
            productUnit.getPrimaryBadgeGroup().addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                wrapBefore = true
                flexBasisPercent = 100f
            })
        }

        shippingFeeAboveTitleBadgeView = TextBadge(productUnit.context).apply {
            setTextColor(ContextCompat.getColor(productUnit.context, com.telvilia.mobile.commonui.R.color.gray_888888))
            productUnit.getPrimaryBadgeGroup().addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                wrapBefore = true
                flexBasisPercent = 100f
            })
        }

        // The layout resource is assigned before inflate is called. The returned view, not the
        // stub, is used afterwards to find the subtitle.
        productUnit.getAdditionalInfo().layoutResource = com.telvilia.mobile.commonui.R.layout.item_additional_info_in_product_unit_view
        val additionalInfoView = productUnit.getAdditionalInfo().inflate()
        subTitleView = additionalInfoView.findViewById(com.telvilia.mobile.commonui.R.id.subtitle_view)
        // Its visibility is set at the end of bind from whether subTitleView ended up visible.
        this.additionalInfoView = additionalInfoView

        // Holds the lowest price block and the below-price shipping fee block, both driven from
        // bindLowestPrice and bindShippingFee.
        productUnit.getSecondaryAdditionalInfo().layoutResource = com.telvilia.mobile.commonui.R.layout.item_secondary_additional_info_in_product_unit_view
        val secondaryAdditionalInfoView = productUnit.getSecondaryAdditionalInfo().inflate()
        lowestPriceLayout = secondaryAdditionalInfoView.findViewById(com.telvilia.mobile.commonui.R.id.lowest_price_layout)
        lowestPriceTextView = secondaryAdditionalInfoView.findViewById(com.telvilia.mobile.commonui.R.id.text_lowest_price)
        lowestPriceDescriptionView = secondaryAdditionalInfoView.findViewById(com.telvilia.mobile.commonui.R.id.text_lowest_price_description)
        shippingFeeBelowPriceLayout = secondaryAdditionalInfoView.findViewById(com.telvilia.mobile.commonui.R.id.shipping_fee_below_price_layout)
        shippingFeeBelowPriceImageView = secondaryAdditionalInfoView.findViewById(com.telvilia.mobile.commonui.R.id.shipping_fee_below_price_image)
        shippingFeeBelowPriceTextView = secondaryAdditionalInfoView.findViewById(com.telvilia.mobile.commonui.R.id.shipping_fee_below_price_text)

        // Secondary group order: large subscription badge, subscription price, subscription badge,
        // discount tag and promotion text. After those come the out-of-stock text and one info
        // line, each starting a new row, followed by a second info line on the same row.
        snsLargeBadgeView = ImageView(productUnit.context).apply {
            productUnit.getSecondaryBadgeGroup().addView(this)
        }
        snsPriceView = TextView(productUnit.context).apply {
            WidgetUtil.setTextAppearance(this, com.telvilia.mobile.design.R.style.Text_Sale_Price)
            productUnit.getSecondaryBadgeGroup().addView(this)
        }
        snsBadgeView = ImageView(productUnit.context).apply {
            productUnit.getSecondaryBadgeGroup().addView(this)
        }
        // The text appearance is applied after Tag.create, so it overrides whatever text style the
        // tag style set.
        snsDiscountRateView = Tag.create(productUnit.context, Tag.Style.TINT_ORANGE_SMALL).apply {
            setStartIconResource(R.drawable.rds_ic_recharge_filled)
            setStartIconTintColor(discountColor)
            TextViewCompat.setTextAppearance(this, R.style.T5_Medium)
            productUnit.getSecondaryBadgeGroup().addView(this)
        }
        // Its text is fixed from a string resource at creation; bindSubscriptionBadge only toggles
        // its visibility.
        snsPromotionView = TextView(productUnit.context).apply {
            text = resources.getString(com.telvilia.mobile.commonui.R.string.sns_promotion)
            maxLines = 1
            setTextSize(COMPLEX_UNIT_SP, 12f)
            setTextColor(WidgetUtil.parseColor("#e97200"))
            productUnit.getSecondaryBadgeGroup().addView(this)
        }
        // Takes a full row so the sold-out text never shares a line with the subscription views.
        outOfStockView = TextView(productUnit.context).apply {
            WidgetUtil.setTextAppearance(this, com.telvilia.mobile.design.R.style.Text_Body2_Bold)
            setTextColor(titleColor)
            productUnit.getSecondaryBadgeGroup().addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                wrapBefore = true
                flexBasisPercent = 100f
            })
        }
        secondaryInfoView = TextView(productUnit.context).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextSize(COMPLEX_UNIT_SP, 12f)
            setTextColor(WidgetUtil.parseColor("#111111"))
            productUnit.getSecondaryBadgeGroup().addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                wrapBefore = true
            })
        }
        tertiaryInfoView = TextView(productUnit.context).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextSize(COMPLEX_UNIT_SP, 12f)
            setTextColor(WidgetUtil.parseColor("#111111"))
            productUnit.getSecondaryBadgeGroup().addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    fun bind(item: ProductBaseEntity?, viewEventSender: ViewEventSender?) {
        this.eventSender = viewEventSender

        // Hiding every child first lets each step below only switch on what its data needs.
        // Without it, a view shown for the previous product would survive the rebind of a recycled
        // card.
        productUnit.getPrimaryBadgeGroup().run { hideChildren(this) }
        productUnit.getSecondaryBadgeGroup().run { hideChildren(this) }

        // Every bind step reads from this one wrapper. logSameDayTagImpression and the click
        // handlers build their own wrapper from the raw entity.
        val displayItemData = DisplayItemData(item)

        bindProductImage(displayItemData)
        applyPaddings(displayItemData)

        // Image badges are rebuilt instead of toggled. The group is emptied here, then highlight
        // badges are added first and the image badge after them.
        productUnit.getImageBadgeGroup().removeAllViews()

        bindHighlightBadges(displayItemData)
        bindImageBadge(displayItemData)
        bindTopBrand(displayItemData)
        bindPreOrderBadge(displayItemData)
        bindPickBadge(displayItemData)
        bindFreshnessBadge(displayItemData)
        bindTopBrandBadge(displayItemData)
        bindSponsoredBadge(displayItemData)
        bindCarrierBadges(displayItemData)
        bindBestPriceBadge(displayItemData)
        bindBenefitBadge(displayItemData)
        bindFalconServiceBadge(displayItemData)
        bindShippingBadge(displayItemData)
        bindStockRemaining(displayItemData)
        bindShippingFee(displayItemData)
        bindBrandInfo(displayItemData)

        // The span text is turned into a plain String, so any styling from makeSpannedText is
        // dropped from the title.
        productUnit.setTitle(SpannedUtil.makeSpannedText(displayItemData.title).toString())

        bindSubTitle(displayItemData)
        bindPricing(displayItemData)
        bindLowestPrice(displayItemData)
        bindDeliveryInfo(displayItemData)
        bindFalconDeliveryBadge(displayItemData)

        bindSubscriptionLargeBadge(displayItemData)
        bindSubscriptionPrice(displayItemData)
        bindSubscriptionBadge(displayItemData)

        bindOutOfStock(displayItemData)
        bindBottomInfo(displayItemData)
        bindRating(displayItemData)
        bindTertiaryBadges(displayItemData)

        // Group visibility can only be decided after every step has run. arrangeFlexboxWrap
        // returns early for a GONE group, so it runs after the primary group's visibility is
        // known.
        updateGroupVisibility(productUnit.getPrimaryBadgeGroup())
        arrangeFlexboxWrap(productUnit.getPrimaryBadgeGroup(), bestPriceBadgeView, benefitShippingBadgeView)
        updateGroupVisibility(productUnit.getSecondaryBadgeGroup())
        additionalInfoView.visible(subTitleView.visibility == View.VISIBLE)

        // Listeners are reattached on every bind so that they capture the current entity.
        bindItemClick(item)
        logSameDayTagImpression(item)
    }

    /**
     * Sends only when cutoffDateInfo has entries and bind received a non-null sender. The event is
     * sent with position -1.
     */
    private fun logSameDayTagImpression(data: ProductBaseEntity?) {
        val tags = DisplayItemData(data).cutoffDateInfo
        if (tags.isNotEmpty()) {
            eventSender?.send(ViewEvent(SENDER_SAME_DAY_TAG_IMPRESSION, productUnit, data, -1))
        }
    }

    /**
     * The placeholder shows until the load finishes. The latency listener is created for the same
     * URL and image view.
     */
    private fun bindProductImage(data: DisplayItemData) {
        ImageLoader.getInstance().load(data.productImageUrl)
            .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
            .intoWithListener(productUnit.getProductImage(), LatencyManager.getInstance().createListener(data.productImageUrl, productUnit.getProductImage()))
    }

    /**
     * Full width: the card gets no left, top or right padding and 16dp at the bottom, with content
     * inset by 12dp, so the image reaches the card edges. Otherwise the card gets 8dp on three
     * sides and 16dp at the bottom, with a 4dp content inset.
     */
    private fun applyPaddings(data: DisplayItemData) {
        if (data.isImageFullWidth) {
            productUnit.setContentPaddingLeft(productUnit.dp(12))
            productUnit.setContentPaddingRight(productUnit.dp(12))

            productUnit.setPadding(0, 0, 0, productUnit.dp(16))
        } else {
            productUnit.setContentPaddingLeft(productUnit.dp(4))
            productUnit.setContentPaddingRight(productUnit.dp(4))

            productUnit.setPadding(productUnit.dp(8), productUnit.dp(8), productUnit.dp(8), productUnit.dp(16))
        }
    }

    /**
     * Each entry is a raw map. Its "text" becomes the tag label, and its style's background colour
     * is used for both the fill and the border. A background that Color.parseColor rejects makes
     * it throw, and the catch substitutes the fallback colour.
     */
    private fun bindHighlightBadges(data: DisplayItemData) {
        if (data.originalHighlightBadges.isNotEmpty()) {
            productUnit.getImageBadgeGroup().visible(true)
        }

        data.originalHighlightBadges.forEach {
            val tag = Tag.create(productUnit.context, Tag.Style.FILL_RED_SMALL)
            val text = DisplayItemExtractUtil.getTextAttributeVOList(it["text"])
            if (text != null) {
                tag.text = SpannedUtil.makeSpannedTextForViewType(text, CommonViewType.DOUBLE_GRID).toString()
            }
            val style = DisplayItemExtractUtil.getStyleVO(DisplayItemExtractUtil.getObjectFrom(it, "style"))
            if (style != null) {
                tag.setSolidColor(
                    try {
                        Color.parseColor(style.background)
                    } catch (e: Exception) {
                        Color.parseColor("#ffffff")
                    }
                )
                tag.setBorderColor(
                    try {
                        Color.parseColor(style.background)
                    } catch (e: Exception) {
                        Color.parseColor("#ffffff")
                    }
                )
            }
            productUnit.getImageBadgeGroup().addView(tag)
        }
    }

    /**
     * TagUtil.applyImageBadge styles the tag from the image badge data. The tag goes after any
     * highlight badges already in the group.
     */
    private fun bindImageBadge(data: DisplayItemData) {
        if (data.imageBadge != null) {
            productUnit.getImageBadgeGroup().visible(true)
            val tag = Tag.create(productUnit.context, Tag.Style.FILL_RED_SMALL).also {
                TagUtil.applyImageBadge(it, data.imageBadge)
            }
            productUnit.getImageBadgeGroup().addView(tag)
        }
    }

    /**
     * This step and the small badge steps after it only ever show their view; hiding comes from
     * hideChildren at the start of bind.
     */
    private fun bindPreOrderBadge(data: DisplayItemData) {
        val spannableDescription = data.preOrderBadgeText
        if (spannableDescription.isNotEmpty()) {
            preOrderBadgeView.text = SpannedUtil.makeSpannableText(data.preOrderBadgeText)
            preOrderBadgeView.visible(true)
        }
    }

    private fun bindPickBadge(data: DisplayItemData) {
        val url = data.pickIconUrl
        if (url.isNotEmpty()) {
            ImageLoader.getInstance().load(data.pickIconUrl).into(pickBadgeView)
            pickBadgeView.visible(true)
        }
    }

    private fun bindFreshnessBadge(data: DisplayItemData) {
        val guaranteeText = data.freshnessGuarantee
        if (guaranteeText.isNotEmpty()) {
            freshnessGuaranteeBadgeView.text = SpannedUtil.makeSpannedText(data.freshnessGuaranteeText).toString()
            freshnessGuaranteeBadgeView.visibility = View.VISIBLE
        }
    }

    private fun bindTopBrandBadge(data: DisplayItemData) {
        val topBrand = data.topBrand
        // Both the top brand data and a badge URL are needed; either one alone leaves the badge
        // hidden.
        if (topBrand.isNotEmpty() && data.topBrandBadgeUrl.isNotEmpty()) {
            ImageLoader.getInstance().load(data.topBrandBadgeUrl).into(topBrandBadgeView)
            topBrandBadgeView.visibility = View.VISIBLE
        }
    }

    /**
     * No sponsored data at all leaves the root hidden. If sponsoredProperties is present, the new
     * badge is shown. Otherwise the legacy badge shows its text on a background when
     * sponsoredIconUrl is empty, or only the icon when a URL is given. For example, non-empty
     * sponsoredText with an empty icon URL shows text and background and hides the image view.
     */
    private fun bindSponsoredBadge(data: DisplayItemData) {
        if(data.sponsoredProperties == null && data.sponsoredIconUrl.isEmpty() && data.sponsoredText.isEmpty()) return

        sponsoredBadgeRootLayout.visibility = View.VISIBLE

        val newBadgeVO = data.sponsoredProperties
        // The new badge takes priority, and this return skips all of the legacy setup below.
        newBadgeVO?.let {
            bindNewSponsoredBadge(it)
            return
        }

        sponsoredBadgeTextView.visible(data.sponsoredIconUrl.isEmpty())
        WidgetUtil.setTextAppearance(sponsoredBadgeTextView, com.telvilia.mobile.design.R.style.Text_Body1_Bold)
        sponsoredBadgeTextView.text = data.sponsoredText

        sponsoredBadgeImageBg.visible(data.sponsoredIconUrl.isEmpty())
        sponsoredBadgeImageBg.setBackgroundResource(com.telvilia.mobile.design.R.drawable.dc_btn_info_fill_black)
        sponsoredBadgeImageView.visible(data.sponsoredIconUrl.isNotEmpty())
        ImageLoader.getInstance().load(data.sponsoredIconUrl).into(sponsoredBadgeImageView)

        newSponsoredBadgeLayout.visible(false)
        sponsoredBadgeLayout.visible(true)
    }

    private fun bindNewSponsoredBadge(newBadgeVO: SponsoredPropertiesVO) {
        // Only the first title element's text is used. A missing list or element gives an empty
        // title, which hides the text view.
        val title = newBadgeVO.title?.getOrNull(0)?.text ?: ""
        val icon = newBadgeVO.icon
        newSponsoredBadgeTextView.text = title
        newSponsoredBadgeTextView.visible(title.isNotBlank())
        // The icon's layout params are changed in place, using width and height as given with no
        // dp conversion. requestLayout then makes the new size take effect.
        val iconSize = newSponsoredBadgeIcon.layoutParams
        iconSize.width = icon.width
        iconSize.height = icon.height
        ImageLoader.getInstance().load(icon.url).into(newSponsoredBadgeIcon)
        newSponsoredBadgeIcon.requestLayout()

        // Exactly one of the two sponsored layouts is left visible.
        sponsoredBadgeLayout.visible(false)
        newSponsoredBadgeLayout.visible(true)
    }

    private fun bindCarrierBadges(data: DisplayItemData) {
        val carrierBadges = data.carrierBadges
        // bindCarrierBadgeViews removes the previous product's carrier images before adding the
        // new ones.
        if (!carrierBadges.isNullOrEmpty()) {
            bindCarrierBadgeViews(carrierBadgeLayout, data.carrierBadges)
            carrierBadgeLayout.visible(true)
        }
    }

    private fun bindBestPriceBadge(data: DisplayItemData) {
        val badgeUrl = data.bestPriceBadgeIconUrl
        if (badgeUrl.isNotEmpty()) {
            ImageLoader.getInstance().load(data.bestPriceBadgeIconUrl).into(bestPriceBadgeView)
            // Alpha is set on both branches because a recycled view keeps the last product's
            // value. A sold-out item dims the badge to 0.4.
            if (data.soldOutText.isEmpty()) {
                bestPriceBadgeView.alpha = 1f
            } else {
                bestPriceBadgeView.alpha = 0.4f
            }
            bestPriceBadgeView.visible(true)
        }
    }

    private fun bindBenefitBadge(data: DisplayItemData) {
        // findBadgeByType returns an empty map when no entry has backgroundType BENEFIT. The text
        // is then empty and the badge stays hidden.
        val badge = findBadgeByType(data.badgeList, "backgroundType", "BENEFIT")
        val badgeText = getStringOrEmpty(badge, "text")
        if (badgeText.isNotEmpty()) {
            benefitBadgeView.text = badgeText
            benefitBadgeView.visible(true)
        }
    }

    private fun bindFalconServiceBadge(data: DisplayItemData) {
        val badgeList = data.badgeList
        val shippingSpeedBadge = findBadgeByType(badgeList, "backgroundType", "SHIPPING_SPEED")

        if (shippingSpeedBadge.isNotEmpty()) {
            var text = getStringOrEmpty(shippingSpeedBadge, "text")
            // The fallback joins prefix and postfix with nothing between them, so prefix "a" with
            // postfix "b" gives "ab".
            if (text.isEmpty()) {
                text = String.format("%s%s", getStringOrEmpty(shippingSpeedBadge, "prefix"), getStringOrEmpty(shippingSpeedBadge, "postfix"))
            }
            falconServiceBadgeView.text = text

            // A sold-out item uses a fixed colour. Otherwise the badge's own "color" string is
            // parsed, and a missing or malformed value falls back to the colour in the catch.
            if (data.soldOutText.isNotEmpty()) {
                falconServiceBadgeView.setTextColor(
                    try {
                        Color.parseColor("#cccccc")
                    } catch (e: Exception) {
                        Color.parseColor("#ffffff")
                    }
                )
            } else {
                val badgeColor = getStringOrEmpty(shippingSpeedBadge, "color")
                falconServiceBadgeView.setTextColor(
                    try {
                        Color.parseColor(badgeColor)
                    } catch (e: Exception) {
                        Color.parseColor("#ffffff")
                    }
                )
            }
            falconServiceBadgeView.visible(true)
        }
    }

    private fun bindShippingBadge(data: DisplayItemData) {
        // Text is built the same way as in the falcon badge: the "text" value, or else prefix and
        // postfix joined directly.
        val shippingTypeBadge = findBadgeByType(data.badgeList, "backgroundType", "SHIPPINGTYPE")
        if(shippingTypeBadge.isNotEmpty()) {
            var text = getStringOrEmpty(shippingTypeBadge, "text")
            data.extractImageVO(shippingTypeBadge["image"] as? Map<String, Any?>)
            if(text.isEmpty()) {
                text = String.format("%s%s", getStringOrEmpty(shippingTypeBadge, "prefix"), getStringOrEmpty(shippingTypeBadge, "postfix"))
            }
            benefitShippingBadgeView.text = text
            benefitShippingBadgeView.visible(true)
        }
    }

    private fun bindStockRemaining(data: DisplayItemData) {
        // The badge shows only when the position is exactly "TOP"; any other position leaves it
        // hidden.
        if (TOP == data.stockRemainingPosition) {
            stockRemainingBadge.text = SpannedUtil.makeSpannableText(data.stockRemainingText).toString()
            stockRemainingBadge.visible(true)
        }
    }

    private fun bindShippingFee(data: DisplayItemData) {
        // A V3 badge fills the below-price layout and loads its icon straight into an ImageView. A
        // V2 badge fills the text badge above the title, whose icon arrives later as a downloaded
        // bitmap. If neither is found, both places are hidden.
        val (shippingTypeBadge, isOnlyShippingFee) = findShippingTypeBadge(data.badgeList)
        if (shippingTypeBadge.isEmpty()) {
            shippingFeeAboveTitleBadgeView.visible(false)
            shippingFeeBelowPriceLayout.visible(false)
        } else {
            if (isOnlyShippingFee) {
                val isOOS = data.soldOutText.isNotEmpty()
                bindShippingTypeText(shippingFeeBelowPriceTextView, shippingTypeBadge, isOOS)
                var imageLoader: ImageOption? = null
                val image = data.extractImageVO(shippingTypeBadge["image"] as? Map<String, Any?>)
                if (image != null) {
                    shippingFeeBelowPriceImageView.visible(true)
                    // Alpha is replaced only when the image supplies a positive value; otherwise
                    // the view keeps its current alpha.
                    if (image.alpha > 0f) {
                        shippingFeeBelowPriceImageView.alpha = image.alpha
                    }
                    imageLoader = ImageLoader.with(productUnit.context).load(image.url)
                    // Resizing happens only when both sizes are positive. The sizes are passed as
                    // given here, while bindDeliveryInfo converts its sizes to dp first.
                    if (image.width > 0 && image.height > 0) {
                        imageLoader.resize(image.width, image.height)
                    }
                    imageLoader.into(shippingFeeBelowPriceImageView)
                }
                // imageLoader stays null when no image could be extracted, and in that case the
                // icon view is hidden.
                imageLoader ?: shippingFeeBelowPriceImageView.visible(false)

                shippingFeeBelowPriceLayout.visible(true)
                shippingFeeAboveTitleBadgeView.visible(false)
            } else {
                val isOOS = data.soldOutText.isNotEmpty()
                bindShippingTypeText(shippingFeeAboveTitleBadgeView, shippingTypeBadge, isOOS)
                var imageLoader: ImageOption? = null
                val image = data.extractImageVO(shippingTypeBadge["image"] as? Map<String, Any?>)
                if (image != null) {
                    imageLoader = ImageLoader.with(productUnit.context).load(image.url)
                    if (image.width > 0 && image.height > 0) {
                        imageLoader.resize(image.width, image.height)
                    }
                    // The start icon is set when the bitmap arrives. A null bitmap leaves the icon
                    // as it was.
                    imageLoader.download(object : ImageDownLoadBitmapListener {
                        override fun onDownloaded(src: Bitmap?) {
                            src?.let {
                                shippingFeeAboveTitleBadgeView.startIcon = BitmapDrawable(productUnit.resources, it)
                            }
                        }
                    })
                }
                // Without an image the start icon is cleared, so the previous product's icon does
                // not remain.
                imageLoader ?: shippingFeeAboveTitleBadgeView.setStartIcon(null)

                shippingFeeBelowPriceLayout.visible(false)
                shippingFeeAboveTitleBadgeView.visible(true)
            }
        }
    }

    private fun bindShippingTypeText(view: TextView, shippingTypeBadgeMap: Map<String, Any?>, isOos: Boolean) {
        // Only a Boolean true under "bold" selects bold. The appearance is applied before the
        // colour because a text appearance can carry its own colour, which would otherwise
        // overwrite the one set below.
        if(shippingTypeBadgeMap["bold"] == true) {
            WidgetUtil.setTextAppearance(view, com.telvilia.mobile.design.R.style.Text_Body1_Bold)
        } else {
            WidgetUtil.setTextAppearance(view, com.telvilia.mobile.design.R.style.Text_Body1_Regular)
        }

        if(isOos) {
            view.setTextColor(
                try {
                    Color.parseColor("#cccccc")
                } catch (e: Exception) {
                    Color.parseColor("#ffffff")
                }
            )
        } else {
            // With an empty colour string, the colour from the text appearance set above is kept.
            val badgeColor = getStringOrEmpty(shippingTypeBadgeMap, "color")
            if(badgeColor.isNotEmpty()) {
                view.setTextColor(
                    try {
                        Color.parseColor(badgeColor)
                    } catch (e: Exception) {
                        Color.parseColor("#ffffff")
                    }
                )
            }
        }

        // Text "A" with postfix "B" gives "A\nB" on two lines. An empty text with prefix "P" and
        // postfix "B" gives "PB" on one line.
        var text = getStringOrEmpty(shippingTypeBadgeMap, "text")
        if(text.isNotEmpty()) {
            val postfix = getStringOrEmpty(shippingTypeBadgeMap, "postfix")
            if(postfix.isNotEmpty()) {
                text = String.format("%s\n%s", text, postfix)
            }
        } else {
            text = String.format("%s%s", getStringOrEmpty(shippingTypeBadgeMap, "prefix"), getStringOrEmpty(shippingTypeBadgeMap, "postfix"))
        }
        view.text = text
    }

    private fun bindBrandInfo(data: DisplayItemData) {
        val container = productUnit.getBrandLinkContainer()
        val brandInfos = data.brandInfo
        // The container follows whether the brand map is empty. bindBrandLink returns early for an
        // empty map, so nothing else changes in that case.
        container.visible(brandInfos.isNotEmpty())
        bindBrandLink(data.brandInfo)
    }

    private fun bindSubTitle(data: DisplayItemData) {
        val subtitle = data.basePriceDescription
        // Its visibility also decides additionalInfoView's visibility at the end of bind.
        subTitleView.visible(subtitle.isNotEmpty())
        subTitleView.text = data.basePriceDescription
    }

    private fun bindPricing(data: DisplayItemData) {
        bindPrice(data)
        bindSalePrice(data)
        // The pricing unit is disabled for sold-out items, after both prices have been set.
        productUnit.getPricingUnit().setEnabled(data.soldOutText.isEmpty())
    }

    private fun bindPrice(data: DisplayItemData) {
        val pricingUnit = productUnit.getPricingUnit()
        val discountInfo = data.discountInfo
        // Without discountInfo, the instant discount, rate and original price come from their own
        // fields. The original price needs both list elements; they are joined with no separator
        // and struck through over their full length, so ["1,000", "x"] becomes "1,000x". With
        // discountInfo, that text replaces all three, and sold-out items get no discount text at
        // all.
        if (discountInfo.isEmpty()) {
            pricingUnit.setInstantDiscount(data.instantDiscount)
            pricingUnit.setDiscountRate(data.discountRate)
            val instantOrigin = data.originalPrice
            if (instantOrigin.getOrNull(0) != null && instantOrigin.getOrNull(1) != null) {
                val origin = String.format("%s%s", data.originalPrice[0], data.originalPrice[1])
                pricingUnit.setOriginalPrice(SpannableStringBuilder(origin).apply {
                    setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
            } else {
                pricingUnit.setOriginalPrice(null)
            }
        } else {
            pricingUnit.setInstantDiscount(if (data.soldOutText.isNotEmpty()) null else SpannedUtil.makeSpannableText(data.discountInfo))
            pricingUnit.setDiscountRate(null)
            pricingUnit.setOriginalPrice(null)
        }
    }

    private fun bindSalePrice(data: DisplayItemData) {
        val pricingUnit = productUnit.getPricingUnit()

        // A hidden sale price clears the price and also hides the delivery badge.
        if (data.isSalePriceHidden) {
            pricingUnit.setSalePrice(null)
            pricingUnit.getDeliveryBadge().run { visible(false) }
        } else {
            val spannablePrice = data.salePriceExpression

            // A non-empty salePriceExpression wins. Otherwise the first salesPrice element is used
            // if it is a String, joined with the second element; a non-String first element gives
            // no sale price.
            val spannableSalePrice = if (spannablePrice.isNotEmpty()) {
                SpannedUtil.makeSpannedText(data.salePriceExpression)
            } else {
                val salePriceText = data.salesPrice
                val last = salePriceText.getOrNull(0) as? String
                if (last == null) {
                    null
                } else {
                    last + data.salesPrice.getOrNull(1)
                }
            }
            pricingUnit.setSalePrice(spannableSalePrice)

            val deliveryBadgeVO = data.deliveryBadgeImage
            // True when the badge image is null, has a null URL or has an empty URL, and then the
            // plain deliveryBadgeIconUrl is loaded. Otherwise the image's own width and height are
            // converted to dp and set on the badge before its URL is loaded.
            if(deliveryBadgeVO?.url?.isEmpty() != false) {
                ImageLoader.getInstance().load(data.deliveryBadgeIconUrl).into(pricingUnit.getDeliveryBadge())
            } else {
                deliveryBadgeVO?.let {
                    val layoutParams = pricingUnit.getDeliveryBadge().layoutParams
                    layoutParams.width = productUnit.dp(it.width)
                    layoutParams.height = productUnit.dp(it.height)
                    ImageLoader.getInstance().load(it.url).into(pricingUnit.getDeliveryBadge())
                }
            }

            pricingUnit.getDeliveryBadge().run { visible(true) }
        }

        val unitPrice = data.unitPriceExpression
        // The unit price is set on every path, even when the sale price is hidden. A non-empty
        // expression wins over the plain unitPrice.
        pricingUnit.setUnitPrice(if (unitPrice.isNotEmpty()) SpannedUtil.makeSpannedText(data.unitPriceExpression) else data.unitPrice)
    }

    private fun bindLowestPrice(data: DisplayItemData) {
        val lowestPrice = data.lowestPrice
        val isLowestPrice = !lowestPrice.isNullOrEmpty()
        val lowestPriceDesc = data.lowestPriceDescription
        val isLowestPriceDesc = !lowestPriceDesc.isNullOrEmpty()
        // The layout shows if either part has text, and each text view shows only when its own
        // part does.
        lowestPriceLayout.visible(isLowestPrice || isLowestPriceDesc)
        if (isLowestPrice) {
            lowestPriceTextView.text = SpannedUtil.makeSpannedText(data.lowestPrice)
            lowestPriceTextView.visibility = View.VISIBLE
        } else {
            lowestPriceTextView.visibility = View.GONE
        }

        if (isLowestPriceDesc) {
            lowestPriceDescriptionView.text = SpannedUtil.makeSpannedText(data.lowestPriceDescription)
            lowestPriceDescriptionView.visibility = View.VISIBLE
        } else {
            lowestPriceDescriptionView.visibility = View.GONE
        }

        // Alpha is reset to 1 for in-stock items because recycled cards keep the 0.4 set for a
        // sold-out product.
        if(data.soldOutText.isEmpty()) {
            lowestPriceLayout.alpha = 1f
        } else {
            lowestPriceLayout.alpha = 0.4f
        }
    }

    private fun bindDeliveryInfo(data: DisplayItemData) {
        // Shown only for in-stock items that have promised delivery text. Without an image URL,
        // the text alone is set at once. With a URL, the bitmap is downloaded and the text is set
        // when it arrives, or the text alone if no bitmap comes back.
        if(data.promiseDeliveryDate.isNotEmpty() && data.soldOutText.isEmpty()) {
            val deliveryInfoVO = data.promiseDeliveryDateImage
            val deliveryInfo = data.promiseDeliveryDate

            if (deliveryInfoVO == null || deliveryInfoVO.url.isNullOrEmpty()) {
                productUnit.setDeliveryInfo(SpannedUtil.makeSpannedText(deliveryInfo))
            } else {
                val imageLoader = ImageLoader.getInstance().load(deliveryInfoVO.url)

                if (deliveryInfoVO.width > 0 && deliveryInfoVO.height > 0) {
                    // Resizing is done only when both sizes are positive, and the sizes are
                    // converted to dp first.
                    imageLoader.resize(productUnit.dp(deliveryInfoVO.width), productUnit.dp(deliveryInfoVO.height))
                }

                imageLoader.asBitmap()
                    .download(object : ImageDownLoadBitmapListener {
                        override fun onDownloaded(src: Bitmap?) {
                            val spannableText = if (src != null) {
                                BitmapDrawable(productUnit.resources, src).apply {
                                    // Bounds must be set before the drawable goes into a span,
                                    // because the span measures and draws it by its bounds.
                                    setBounds(0, 0, src.width, src.height)
                                    // A 0..1 fraction is mapped to the 0..255 range: 0.4 gives
                                    // 102. Values above 1, and values at or below 0, both give the
                                    // full 255.
                                    alpha = if (deliveryInfoVO.alpha > 1) {
                                        255
                                    } else if (deliveryInfoVO.alpha > 0) {
                                        (deliveryInfoVO.alpha * 255).toInt()
                                    } else {
                                        255
                                    }
                                }.let { makeSpannableDrawableText(it, deliveryInfo) }
                            } else {
                                SpannedUtil.makeSpannedText(deliveryInfo)
                            }
                            productUnit.setDeliveryInfo(spannableText)
                        }
                    })
            }
        } else {
            productUnit.setDeliveryInfo(null)
        }
    }

    private fun bindFalconDeliveryBadge(data: DisplayItemData) {
        // Needs a badge URL, an in-stock item and non-empty tips. The bitmap is cached and kept at
        // its original size. The secondary delivery info is set only when a bitmap actually
        // arrives.
        if(data.eligibleFalconBadgeIconUrl.isNotEmpty() && data.soldOutText.isEmpty()) {
            val badgeUrl = data.eligibleFalconBadgeIconUrl
            val deliveryInfo = SpannedUtil.makeTextAttributeVOListFromObjList(data.eligibleFalconPddTips)

            if (deliveryInfo.isNotEmpty() && badgeUrl.isNotEmpty()) {
                ImageLoader.getInstance().load(badgeUrl).setCacheEnabled(true)
                    .asBitmap()
                    .keepOriginalSize()
                    .download(object : ImageDownLoadBitmapListener {
                        override fun onDownloaded(src: Bitmap?) {
                            src?.let {
                                val drawable = BitmapDrawable(productUnit.resources, src).apply {
                                    setBounds(0, 0, src.width, src.height)
                                }
                                productUnit.setSecondaryDeliveryInfo(makeSpannableDrawableText(drawable, deliveryInfo))
                            }
                        }
                    })
            }
        } else {
            productUnit.setSecondaryDeliveryInfo(null)
        }
    }

    private fun bindSubscriptionLargeBadge(data: DisplayItemData) {
        val subscriptionText = data.subscriptionBadge
        // Needs subscriptionBadge text, a subscription price prefix and a large badge image. Even
        // then the badge shows only for subscribable, in-stock items, sized in dp from the image's
        // width and height.
        if (subscriptionText.isNotEmpty()) {
            val originalText = data.subscribeSalesPricePrefix
            val badge = data.subscriptionLargeBadgeImage
            if (originalText.isNotEmpty() && badge != null) {
                badge?.let {
                    val layoutParams = snsLargeBadgeView.layoutParams
                    layoutParams.width = productUnit.dp(it.width)
                    layoutParams.height = productUnit.dp(it.height)
                    ImageLoader.getInstance().load(it.url).into(snsLargeBadgeView)
                }
                snsLargeBadgeView.visible(data.isSubscribable && data.soldOutText.isEmpty())
            }
        }
    }

    private fun bindSubscriptionPrice(data: DisplayItemData) {
        // The first element must be non-null to show the price. If it is not a String, the text
        // becomes null. For example, ["9,900", "x"] shows "9,900x".
        if (data.soldOutText.isEmpty() && data.subscribeSalesPrice.getOrNull(0) != null) {
            val discountPrice = (data.subscribeSalesPrice.getOrNull(0) as? String)?.let { "$it${data.subscribeSalesPrice.getOrNull(1)}" }
            snsPriceView.text = discountPrice
            snsPriceView.visible(true)
        } else {
            snsPriceView.visible(false)
        }
    }

    private fun bindSubscriptionBadge(data: DisplayItemData) {
        val subscriptionText = data.subscriptionBadge

        // Once this branch is entered, the badge is always visible because subscriptionText is
        // already known to be non-empty. The discount tag shows according to
        // subscribeDiscountRate, but its text comes from subscribeDiscountRateText. The promotion
        // also needs the item to be subscribable.
        if (data.soldOutText.isEmpty() && subscriptionText.isNotEmpty()) {
            data.subscriptionBadgeImage?.let {
                val layoutParams = snsBadgeView.layoutParams
                layoutParams.width = productUnit.dp(it.width)
                layoutParams.height = productUnit.dp(it.height)
                ImageLoader.getInstance().load(it.url).into(snsBadgeView)
            }
            snsBadgeView.visible(subscriptionText.isNotEmpty())
            snsDiscountRateView.text = SpannedUtil.makeSpannableText(data.subscribeDiscountRateText).toString()
            snsDiscountRateView.visible(data.subscribeDiscountRate.isNotEmpty())
            snsPromotionView.visible(data.subscriptionPromotion.isNotEmpty() && data.isSubscribable)
        } else {
            snsBadgeView.visible(false)
            snsDiscountRateView.visible(false)
            snsPromotionView.visible(false)
        }
    }

    private fun bindOutOfStock(data: DisplayItemData) {
        // Non-empty soldOutText is the sold-out flag used throughout this class. It dims badges,
        // uses grey badge text, hides delivery and subscription info and disables pricing.
        outOfStockView.visible(data.soldOutText.isNotEmpty())
        outOfStockView.text = data.soldOutText
    }

    private fun bindBottomInfo(data: DisplayItemData) {
        // bottomInfoText "A" and bottomInfoSubText "B" give "A B". An empty first part gives just
        // "B", and a part that yields a null span adds nothing.
        val builder = SpannableStringBuilder()
        val topInfo = data.bottomInfoText
        builder.append(SpannedUtil.makeSpannableText(topInfo) ?: "")
        if (builder.isNotEmpty()) {
            builder.append(" ")
        }
        val bottomInfo = data.bottomInfoSubText
        builder.append(SpannedUtil.makeSpannableText(bottomInfo) ?: "")
        productUnit.setBottomInfo(builder)
    }

    private fun bindRating(data: DisplayItemData) {
        val ratingCount = data.ratingCount
        val isRatingCountExists = ratingCount.isNotEmpty()
        // The rating and its bracketed count are set only when a count exists; without one, the
        // whole rating unit is hidden.
        if (isRatingCountExists) {
            val ratingUnit = productUnit.getRatingUnit()
            ratingUnit.setRating(
                data.rating
            )
            ratingUnit.setEndTextColor(secondaryTextColor)
            ratingUnit.setEndTextWithBracket(
                data.ratingCount
            )
        }
        productUnit.getRatingUnit().visible(isRatingCountExists)
    }

    private fun bindTertiaryBadges(data: DisplayItemData) {
        val tertiaryGroup = productUnit.getTertiaryBadgeGroup()
        // Tertiary badges are rebuilt on every bind. Each one is styled from its badge data by
        // TagUtil.applyImage, then forced to bold.
        tertiaryGroup.removeAllViews()

        if (CollectionUtil.isEmpty(data.tertiaryBadges)) {
            tertiaryGroup.run { visible(false) }
        } else {
            data.tertiaryBadges.forEach { badge ->
                val tertiaryBadge = Tag.create(tertiaryGroup.context, Tag.Style.TINT_BLUEGRAY_SMALL)
                TagUtil.applyImage(tertiaryBadge, badge)
                tertiaryBadge.setTypeface(null, Typeface.BOLD)
                tertiaryGroup.addView(tertiaryBadge)
            }
            tertiaryGroup.run { visible(true) }
        }
    }

    private fun bindItemClick(data: ProductBaseEntity?) {
        // When the adapter is not a ViewEventSenderHolder, the click does nothing except log an
        // exception through the CRASHLYTICS module.
        productUnit.setOnClickListener {
            productUnit.let { unit ->
                findViewEventSenderHolder(unit)?.also { holder ->
                    dispatchClick(holder, it, data)
                } ?: ModuleManager.get(CommonModule.CRASHLYTICS)
                    .logException(Exception(STR_ERROR_NO_SENDER))
            }
        }

        bindSponsoredClicks(data)
    }

    private fun bindSponsoredClicks(data: ProductBaseEntity?) {
        // Both sponsored layouts get a listener, whichever one is currently visible.
        setSponsoredClickListener(sponsoredBadgeLayout, data)
        setSponsoredClickListener(newSponsoredBadgeLayout, data)
        setBrandLinkClickListener(productUnit.getBrandLinkContainer(), data)
    }

    private fun setBrandLinkClickListener(container: View, data: ProductBaseEntity?) {
        // Sends the tagged brand event first. It then sends a click log only when the brand shop
        // info has a non-empty help URL. The entity is parsed again at click time.
        container.setOnClickListener { view ->
            findViewEventSenderHolder(container)?.also { holder ->
                dispatchClickEvent(holder, view, data)
                val brandInfo = DisplayItemData(data).brandShopInfo
                if (brandInfo != null && StringUtil.isNotEmpty(brandInfo.helpUrl)) {
                    ViewEventLogHelper.sendClickLog(holder.eventSender, view, brandInfo.logging)
                }
            } ?: ModuleManager.get(CommonModule.CRASHLYTICS)
                .logException(Exception(STR_ERROR_NO_SENDER))
        }
    }

    /**
     * The click log uses sponsoredProperties' logging, so the legacy badge only sends the tagged
     * event.
     */
    private fun setSponsoredClickListener(view: View, data: ProductBaseEntity?) {
        view.setOnClickListener {
            findViewEventSenderHolder(view)?.also { holder ->
                dispatchClickEvent(holder, it, data)
                val badgeVO = DisplayItemData(data).sponsoredProperties
                if (badgeVO != null) {
                    ViewEventLogHelper.sendClickLog(holder.eventSender, it, badgeVO.logging)
                }
            } ?: ModuleManager.get(CommonModule.CRASHLYTICS)
                .logException(Exception(STR_ERROR_NO_SENDER))
        }
    }

    // Sends the view's tag as the event name; falls back to the click listener without a sender
    private fun dispatchClickEvent(holder: ViewEventSenderHolder, v: View, item: ProductBaseEntity?) {
        if (holder.eventSender == null) {
            holder.clickListener?.onItemClick(item, v)
        } else {
            (v.tag as? String)?.let {
                holder.eventSender?.send(ViewEvent(it, v, item, -1))
            }
        }
    }

    private fun hideChildren(group: ViewGroup) {
        var index = 0
        // The child count is read once. Children are only hidden, never removed.
        val childCount = group.childCount
        while (index < childCount) {
            group.getChildAt(index).visible(false)
            index++

        }
    }

    private fun bindBrandLink(brandInfos: Map<String, Any?>) {
        if(brandInfos.isEmpty()) {
            return
        }
        // The brand name text is set only when the list has entries. The logo is shown only for a
        // non-blank URL and hidden otherwise.
        val brandName = DisplayItemExtractUtil.getTextAttributeVOList(brandInfos["brandName"])
        if (brandName != null && brandName.isNotEmpty()) {
            productUnit.getBrandLinkText().text = SpannedUtil.makeSpannedText(brandName)
        }

        val brandLogoUrl = DisplayItemExtractUtil.getStringFrom(brandInfos, "brandLogo", "")
        if (brandLogoUrl.isNotBlank()) {
            ImageLoader.getInstance().load(brandLogoUrl).into(productUnit.getBrandLinkImage())
            productUnit.getBrandLinkImage().visibility = View.VISIBLE
        } else {
            productUnit.getBrandLinkImage().visibility = View.GONE
        }
    }

    // Shows the top brand tooltip until it has been seen the allowed number of times or closed
    private fun bindTopBrand(data: DisplayItemData) {
        // Hidden first so a recycled card does not keep the previous product's tooltip; every
        // return below leaves it hidden.
        tooltipView?.visibility = View.GONE
        val topBrandProperties = data.typedTopBrand
        if (topBrandProperties.isEmpty()) {
            return
        }

        val badgeTextList = DisplayItemExtractUtil.getListFrom(topBrandProperties, "badgeText")
        if (badgeTextList.isEmpty()) {
            return
        }
        // With a maximum of 3, a stored count of 2 and unchecked data, the tooltip shows and the
        // count is stored as 3. The next product then has 3 >= 3 and returns. A missing maximum
        // defaults to 0, so the method returns whenever the stored count is 0 or more.
        val maxVisibleCount = DisplayItemExtractUtil.getIntFrom(topBrandProperties, "badgeTextMaxVisibleCount", 0)
        val isBadgeChecked = DisplayItemExtractUtil.getBooleanFrom(topBrandProperties, "isChecked", false)
        val isBadgeClosed = DisplayItemExtractUtil.getBooleanFrom(topBrandProperties, "isClosed", false)
        var viewedCount = widgetDataStore.getInt(DATA_STORE_KEY_TOP_BRAND)

        if (viewedCount >= maxVisibleCount || isBadgeClosed) {
            return
        }

        val badgeTextSpannable = data.topBrandBadgeText
        if (badgeTextSpannable.isEmpty()) {
            return
        }
        // Created once per card. A click hides it and sets isClosed in typedTopBrand. Zero width
        // with left and right constraints stretches it across the image container, and the bottom
        // constraint pins it to the bottom.
        if (tooltipView == null) {
            tooltipView = View.inflate(productUnit.context, com.telvilia.mobile.commonui.R.layout.item_tooltip_in_double_grid_view, null).apply {
                setOnClickListener {
                    it.visibility = View.GONE
                    data.typedTopBrand["isClosed"] = true
                }
                productUnit.imageContainer.addView(this, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT))

                val tooltipId = id
                ConstraintSet().apply {
                    clone(productUnit.imageContainer)
                    connect(tooltipId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                    connect(tooltipId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                    connect(tooltipId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                    applyTo(productUnit.imageContainer)
                }
                tooltipTextView = findViewById(com.telvilia.mobile.commonui.R.id.tooltip_text)
            }
        }

        // The counter is raised only while isChecked is false, and isChecked is then set in
        // typedTopBrand, which is the value the check above reads.
        if (!isBadgeChecked) {
            widgetDataStore.putInt(DATA_STORE_KEY_TOP_BRAND, ++viewedCount)
            data.typedTopBrand["isChecked"] = true
        }

        tooltipTextView?.text = SpannedUtil.makeSpannableText(badgeTextSpannable)
        tooltipView?.visibility = View.VISIBLE
    }

    // Within the given range, only the first visible child starts a new line
    private fun arrangeFlexboxWrap(group: ViewGroup, startView: View, endView: View) {
        // wrapBefore is written only for visible children. GONE children keep whatever value they
        // had, but they take no space.
        if (group.visibility == View.GONE) {
            return
        }
        // Take the order bestPrice, benefit, falcon, benefitShipping with only falcon and
        // benefitShipping visible. Falcon gets wrapBefore true and benefitShipping gets false, so
        // the two share one new row.
        val startIndex = group.indexOfChild(startView)
        val endIndex = group.indexOfChild(endView)
        if (startIndex == -1 || endIndex == -1 || startIndex >= endIndex) {
            return
        }
        var isPreviousWrapped = false
        for (index in startIndex..endIndex) {
            val view = group.getChildAt(index)
            if (view.visibility == View.VISIBLE) {
                (view.layoutParams as? FlexboxLayout.LayoutParams)?.wrapBefore = !isPreviousWrapped
                isPreviousWrapped = true
            }
        }
    }

    private fun bindCarrierBadgeViews(carrierBadgeLayout: LinearLayout, carrierBadgeList: List<ImageVO>?) {
        // Old images are removed first. Each ImageVO gets its width and height in dp plus a 4dp
        // right margin. A null list leaves the layout empty.
        carrierBadgeLayout.removeAllViews()
        carrierBadgeList?.forEach {
            val imageView = ImageView(carrierBadgeLayout.context).apply {
                layoutParams = LinearLayout.LayoutParams(carrierBadgeLayout.dp(it.width), carrierBadgeLayout.dp(it.height)).apply {
                    rightMargin = carrierBadgeLayout.dp(4)
                }
                carrierBadgeLayout.addView(this)
            }
            ImageLoader.getInstance().load(it.url).into(imageView)
        }
    }

    private fun makeSpannableDrawableText(drawable: Drawable, textAttr: List<TextAttributeVO>?): SpannableString {
        // The image comes first, then a space only when text follows, then the text. ALIGN_BOTTOM
        // lines the image up with the bottom of the line.
        return SpannedUtil.SpannableBuilder().run {
            makeSpannableImage(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
            if (!textAttr.isNullOrEmpty()) {
                addSpace()
            }
            makeSpannableString(textAttr)
            makeString()
        }
    }

    private fun updateGroupVisibility(group: ViewGroup) {
        // The group is visible if any direct child is visible, and gone otherwise.
        val isVisible = (0 until group.childCount).any { group.getChildAt(it).visibility == View.VISIBLE }
        group.visible(isVisible)
    }

    private fun findBadgeByType(list: List<*>, key: String, value: String): Map<String, Any> {
        // Generic types are erased, so any Map passes this cast and entries that are not maps are
        // dropped. The first match is returned, or a new empty map, which callers test with
        // isNotEmpty.
        return list.mapNotNull { it as? Map<String, Any> }
            .filter {
                getStringOrEmpty(it, key) == value
            }.getOrNull(0) ?: mutableMapOf()
    }

    private fun getStringOrEmpty(map: Map<String, Any?>, key: String): String {
        // A missing key or a null value gives "". A value of any other type makes the cast throw
        // ClassCastException.
        return (map[key] ?: "") as String
    }

    private fun findViewEventSenderHolder(view: View): ViewEventSenderHolder? {
        // Searches up from the view's parent for a RecyclerView. The result is null when none is
        // found or when its adapter is not a holder.
        return (view.parent.findRecyclerView()?.adapter as? ViewEventSenderHolder)
    }

    // Prefers the V3 badge, shown below the price; otherwise the V2 badge shown above the title
    private fun findShippingTypeBadge(tagGroup: List<*>): Pair<Map<String, Any>, Boolean> {
        // The Boolean is true for V3. When neither badge is present, an empty map with false is
        // returned, and bindShippingFee hides both places.
        val shippingTypeBadge = findBadgeByType(tagGroup, "backgroundType", "SHIPPINGTYPE_V3")
        if(shippingTypeBadge.isNotEmpty()) {
            return Pair(shippingTypeBadge, true)
        }
        return Pair(findBadgeByType(tagGroup, "backgroundType", "SHIPPINGTYPE_V2"), false)
    }

    private fun dispatchClick(holder: ViewEventSenderHolder, v: View, item: ProductBaseEntity?) {
        // A click on the card body sends the LANDING action. Badge and brand clicks send their
        // view's tag instead.
        if (holder.eventSender == null) {
            holder.clickListener?.onItemClick(item, v)
        } else {
            holder.eventSender?.send(
                ViewEvent(
                    ViewEvent.Action.LANDING, v, item, -1
                )
            )
        }
    }

    companion object {
        /**
         * Key of the stored counter in the shared data store. The tooltip limit therefore counts
         * views across all products and cards that use the store, not per card.
         */
        private const val DATA_STORE_KEY_TOP_BRAND = "top_brand"

        private const val SENDER_SAME_DAY_TAG_IMPRESSION = "same-day-tag-impression"
        private const val BRAND_SHOP_INFO_LAYOUT_CLICK_EVENT = "/brand_shop_info_layout_click"

        /**
         * Compared with stockRemainingPosition in bindStockRemaining.
         */
        private const val TOP = "TOP"
        private const val STR_ERROR_NO_SENDER = "adapter is not ViewEventSenderHolder"
    }
}
