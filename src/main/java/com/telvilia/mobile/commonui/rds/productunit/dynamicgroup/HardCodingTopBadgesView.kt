/*
 * Builds a wrapping Flexbox of product-unit badges: construction creates every badge child once,
 * in a fixed order that sets its display order, and keeps references in lateinit fields. Callers
 * then use the set* methods to fill a badge and hand it to updateVisibleStatus, and the hide*
 * methods to remove badges. Most setters also write R.id.logging_key and R.id.logging_value tags
 * on the badge they fill. badgeGroups splits the children into ordered line groups:
 * updateWrapBefore makes the first visible child of each group start a new line, and
 * hideOverflowInGroupOne and setBrandAuthenticity count visible children across those groups.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ColdStartBadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.AgingBadgeContainer
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.PickBadgeViewContainer
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.SellerPromotionPickBadgeViewContainer
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.SupportsOOSStyle
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.TopBrandBadgeContainer
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.ViewTagsRemover
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.BrandAuthenticityDetailInfoView
import com.telvilia.mobile.commonui.widget.badge.RegionMarkView
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.FlagBadge
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setFontWeight
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.telvilia.mobile.rds.extension.bindTextBadge
import com.telvilia.mobile.rds.extension.bindTagVO

/**
 * The class is built directly from code with all badge children created in init, so no XML
 * inflation of its own children is involved.
 */
@Suppress("unused")
class HardCodingTopBadgesView
/**
 * The three-argument constructor lets the view be created from code or from a layout, with
 * defaults for attrs and style.
 */
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlexboxLayout(context, attrs, defStyleAttr),
    PickBadgeViewContainer, TopBrandBadgeContainer, SellerPromotionPickBadgeViewContainer,
    SupportsOOSStyle,
    ViewTagsRemover,
    AgingBadgeContainer {
    // Every lateinit field below is assigned during init by addLastPurchaseView or addBadgeViews;
    // reading one before init finishes would throw.
    private lateinit var premiumBadgeIcon: ImageView
    private lateinit var coldStartTag: Tag
    private lateinit var asHandymanBadge: Tag
    private lateinit var profileTag: Tag
    private lateinit var profileBadge: TextBadge
    private lateinit var freebiesBadge: Tag
    private lateinit var brandAuthenticityDetailInfoView: BrandAuthenticityDetailInfoView
    private lateinit var promotionBadges: TextView
    private lateinit var wowBenefitTextView: TextView
    private lateinit var lastPurchaseTextView: TextView
    private lateinit var cartReminderTextView: TextView
    private lateinit var brandInfoFlexBox: FlexboxLayout
    private lateinit var preOrderBadgeView: FlagBadge
    private lateinit var regionMark: RegionMarkView
    private lateinit var pickBadgeView: ImageView
    private lateinit var sellerPromotionpickBadgeView: ImageView
    private lateinit var freshnessGuaranteeBadgeView: TextBadge
    private lateinit var pbiTag: Tag
    // Overrides the property required by TopBrandBadgeContainer, so the shared top-brand binding
    // logic writes into this 16dp-tall image.
    override lateinit var topBrandBadgeView: ImageView
    private lateinit var agingBadgeTag: Tag
    private lateinit var sponsoredBadgeRootLayout: View
    private lateinit var sponsoredBadgeImageView: ImageView
    private lateinit var carrierBadgeLayout: LinearLayout
    // Internal rather than private and also exposed through getFineTableImg, so code outside this
    // class can reach the image directly.
    internal lateinit var fineTableImg: ImageView
    private lateinit var bestPriceBadgeView: ImageView
    private lateinit var benefitBadgeView: TextBadge
    private lateinit var falconServiceBadgeView: TextView
    private lateinit var benefitShippingBadgeView: TextBadge
    private lateinit var stockRemainingBadge: TextBadge
    private lateinit var latestModelTag: Tag
    private lateinit var wholeSaleTag: Tag
    private lateinit var liveTag: Tag
    private lateinit var bizBadge: ImageView

    // The four colors are resolved once per instance from the design-system palette and reused by
    // the badges that share them.
    private val tealColor = ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_teal_600)
    private val redColor = ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_red_700)
    private val blueColor = ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_blue_600)
    private val bluegrayColor = ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_bluegray_600)

    // The cash icon drawable is loaded only on the first setCashBenefitBadge call with addIcon
    // true, then the same Drawable instance is reused for every later call on this view.
    private val benefitBadgeStartIconLazy = lazy {
        loadCashIcon(context)
    }

    // Wrapping is enabled so badges that overflow a line move to the next one, and
    // SHOW_DIVIDER_MIDDLE draws dividers only between children and lines, never at the edges.
    init {
        flexWrap = FlexWrap.WRAP
        showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        showDividerVertical = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        // The 6dp and 4dp DividerDrawables act as the gaps between badges and lines, so no badge
        // needs its own margin for spacing.
        dividerDrawableHorizontal = DividerDrawable(
            context.dpToPxRounded(6),
            context.dpToPxRounded(6),
        )

        dividerDrawableVertical = DividerDrawable(
            context.dpToPxRounded(4),
            context.dpToPxRounded(4),
        )
        // The last-purchase text is added before all other badges, so it is the first child and
        // sits on its own line above the sponsored layout.
        addLastPurchaseView()
        addBadgeViews()
    }

    // This must stay below the init block: Kotlin runs initializers in declaration order, so the
    // lateinit views are already assigned when these lists are built; moving it above init would
    // fail on the first uninitialized field. wowBenefitTextView, cartReminderTextView,
    // lastPurchaseTextView and brandInfoFlexBox are in no group, so updateWrapBefore and the
    // visibility counts ignore them.
    private val badgeGroups: List<List<View>> = listOf(
        listOf(sponsoredBadgeRootLayout),
        listOf(
            freebiesBadge,
            pbiTag,
            preOrderBadgeView,
            pickBadgeView,
            asHandymanBadge,
            freshnessGuaranteeBadgeView,
            topBrandBadgeView,
            agingBadgeTag,
            fineTableImg,
            wholeSaleTag,
            bizBadge,
            liveTag,
            sellerPromotionpickBadgeView,
            promotionBadges,
        ),
        listOf(coldStartTag, latestModelTag, profileTag, profileBadge),
        listOf(stockRemainingBadge, premiumBadgeIcon),
        listOf(bestPriceBadgeView, benefitBadgeView, falconServiceBadgeView),
        listOf(regionMark, benefitShippingBadgeView),
        listOf(carrierBadgeLayout),
        listOf(brandAuthenticityDetailInfoView),
    )

    // The order of addView calls is the order badges appear in the flex layout; inserting a badge
    // elsewhere changes where it renders relative to the others.
    private fun addBadgeViews() {
        // The sponsored layout is inflated with a null root, so the returned view is the layout's
        // own root, which is kept both as sponsoredBadgeRootLayout and as the child added here.
        View.inflate(context, R.layout.product_unit_group_hard_coding_ad_badges, null).apply {
            sponsoredBadgeImageView = findViewById(R.id.sponsored_badge_image)
            sponsoredBadgeRootLayout = this
        }.also {
            // Wrapping before the view and taking 100% flex basis puts it on a line of its own.
            val params = FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                isWrapBefore = true // 개행
                flexBasisPercent = 100f // 한줄에 1개
            }
            addView(it, params)
        }

        // The wow-benefit text starts gone and only appears after setWowBenefit receives non-null
        // text; its 2dp bottom margin adds to the divider gap below it.
        TextView(context).also {
            val params = FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                isWrapBefore = true // 개행
                flexBasisPercent = 100f // 한줄에 1개
                bottomMargin = it.context.dpToPxRounded(2)
            }
            addView(it, params)
            it.setGone()
            wowBenefitTextView = it
        }

        // Added with default layout params, so it flows inline with the badges that follow.
        cartReminderTextView = TextView(context)
        addView(cartReminderTextView)

        Tag.create(context, Tag.Style.OUTLINE_BLUEGRAY_SMALL).let {
            addView(it)
            freebiesBadge = it
        }

        Tag.create(context, Tag.Style.OUTLINE_BLUEGRAY_SMALL).let {
            addView(it)
            pbiTag = it
        }

        FlagBadge(context).also {
            it.setBackgroundTintColor(tealColor)
            addView(it)
            preOrderBadgeView = it
        }

        // With adjustViewBounds and a fixed 20dp height, the width follows the loaded image's
        // aspect ratio; a 3:1 image would end up 60dp wide.
        ImageView(context).also {
            it.adjustViewBounds = true
            val params = FlexboxLayout.LayoutParams(
                WRAP_CONTENT,
                it.context.dpToPxRounded(20),
            )
            addView(it, params)
            pickBadgeView = it
        }

        Tag.create(context, Tag.Style.OUTLINE_LIGHTBLUE_SMALL).let {
            addView(it)
            asHandymanBadge = it
        }

        ImageView(context).also {
            it.adjustViewBounds = true
            val params = FlexboxLayout.LayoutParams(
                WRAP_CONTENT,
                it.context.dpToPxRounded(20),
            )
            addView(it, params)
            sellerPromotionpickBadgeView = it
        }

        // The guarantee icon and blue tint are set here once; setFreshnessGuaranteeBadge later
        // changes only the text.
        TextBadge(context).also {
            it.startIcon = ContextCompat.getDrawable(
                it.context,
                com.telvilia.mobile.rds.elements.R.drawable.rds_ic_guarantee_filled,
            )
            it.startIconTintColor = blueColor
            it.setTextColor(blueColor)
            addView(it)
            freshnessGuaranteeBadgeView = it
        }

        // Same aspect-ratio sizing as the pick badge, but capped at 16dp tall.
        ImageView(context).also {
            it.adjustViewBounds = true
            val params = FlexboxLayout.LayoutParams(
                WRAP_CONTENT,
                it.context.dpToPxRounded(16),
            )
            addView(it, params)
            topBrandBadgeView = it
        }

        Tag.create(context, Tag.Style.OUTLINE_RED_SMALL).let {
            addView(it)
            agingBadgeTag = it
        }

        // fineTableImg and bizBadge get default params and no preset size; their pixel size comes
        // from the ImageVO dimensions when an image is loaded.
        addView(ImageView(context).apply { fineTableImg = this })

        Tag.create(context, Tag.Style.FILL_GREEN_SMALL).let {
            addView(it)
            wholeSaleTag = it
        }

        addView(ImageView(context).apply { bizBadge = this })

        Tag.create(context, Tag.Style.OUTLINE_RED_SMALL).let {
            addView(it)
            liveTag = it
        }

        // Unlike the other tags this one uses the plain constructor with no preset style, so its
        // look comes entirely from the TagVO bound in setProfileTag.
        Tag(context).let {
            addView(it)
            profileTag = it
        }

        TextView(context).also {
            addView(it)
            promotionBadges = it
        }

        Tag.create(context, Tag.Style.TINT_BLUE_SMALL).let {
            addView(it)
            coldStartTag = it
        }

        Tag.create(context, Tag.Style.BASE_SMALL).let {
            addView(it)
            latestModelTag = it
        }

        TextBadge(context).let {
            addView(it)
            profileBadge = it
        }

        // The stock badge carries a red clock icon and red text from construction and takes a full
        // line; clearStockRemainingIcon is the only code here that removes the icon.
        TextBadge(context).apply {
            startIcon = ContextCompat.getDrawable(context, com.telvilia.mobile.rds.elements.R.drawable.rds_ic_clock_filled)
            startIconTintColor = redColor
            setTextColor(redColor)
        }.also {
            val params = FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                isWrapBefore = true // 개행
                flexBasisPercent = 100f // 한줄에 1개
            }
            addView(it, params)
            stockRemainingBadge = it
        }

        // Only wrap-before is set, so the premium icon starts a new line but keeps its own width
        // instead of filling the line.
        addView(
            ImageView(context).also { premiumBadgeIcon = it },
            FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                isWrapBefore = true
            },
        )

        ImageView(context).also { imageView ->
            bestPriceBadgeView = imageView
            addView(
                imageView,
                FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    isWrapBefore = true
                },
            )
        }

        // The benefit badge gets its red tint here, but no icon; setCashBenefitBadge supplies or
        // clears the icon on each call.
        addView(
            TextBadge(context).also {
                it.startIconTintColor = redColor
                it.setTextColor(redColor)
                benefitBadgeView = it
            },
        )

        addView(
            TextView(context).also {
                falconServiceBadgeView = it
                // setTextAppearanceSafe applies the Text_Falcon style, which setFalconServiceText
                // may later override with an explicit text color.
                WidgetUtil.setTextAppearanceSafe(it, com.telvilia.mobile.design.R.style.Text_Falcon)
            },
        )

        addView(
            RegionMarkView(context).also {
                regionMark = it
            },
        )

        TextBadge(context).apply {
            startIcon = ContextCompat.getDrawable(context, com.telvilia.mobile.rds.elements.R.drawable.rds_ic_check_outline)
            startIconTintColor = bluegrayColor
            setTextColor(bluegrayColor)
        }.also {
            val params = FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                isWrapBefore = true
            }
            addView(
                it,
                params,
            )
            benefitShippingBadgeView = it
        }

        // carrierBadgeLayout
        LinearLayout(context).also {
            it.orientation = LinearLayout.HORIZONTAL
            it.setPadding(0, it.context.dpToPxRounded(2), 0, it.context.dpToPxRounded(2))
            addView(it)
            carrierBadgeLayout = it
        }

        // Brand Authenticity - Detail Info
        addView(
            BrandAuthenticityDetailInfoView(context).also {
                brandAuthenticityDetailInfoView = it
            },
        )

        // The nested FlexboxLayout holds brand-info content built from a data model, and is the
        // last child added.
        addView(FlexboxLayout(context).also { brandInfoFlexBox = it })
    }

    // The last-purchase line spans the full width and starts gone until setLastPurchase gets
    // non-null text.
    private fun addLastPurchaseView() {
        TextView(context).also {
            val params = FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                isWrapBefore = true // 개행
                flexBasisPercent = 100f // 한줄에 1개
            }
            addView(it, params)
            it.setGone()
            lastPurchaseTextView = it
        }
    }

    private fun loadCashIcon(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, com.telvilia.mobile.rds.elements.R.drawable.rds_ic_cash_filled)
    }

    // Existing children are removed first, so repeated binds replace the carrier images instead of
    // stacking them. Each image is sized from its ImageVO width and height in dp, for example 30
    // by 14 becomes dpToPxRounded(30) by dpToPxRounded(14) pixels, with a 4dp gap after it. An
    // empty list leaves the row with no children.
    private fun addCarrierImages(parent: LinearLayout, carrierBadges: List<ImageVO>) {
        parent.removeAllViews()

        carrierBadges.forEach {
            val imageViewLayoutParams = LinearLayout.LayoutParams(
                parent.context.dpToPxRounded(it.width),
                parent.context.dpToPxRounded(it.height),
            ).apply {
                rightMargin = parent.context.dpToPxRounded(4)
            }

            val view = ImageView(parent.context).also {
                it.layoutParams = imageViewLayoutParams
            }
            parent.addView(view)

            // The image loads asynchronously into the view, while the logging tags on the view are
            // set right away.
            ImageLoader.newRequester().load(it.url).into(view)
            view.setTag(R.id.logging_key, "badges")
            view.setTag(R.id.logging_value, "carrierBadges")
        }
    }

    // Reading this property triggers the lazy load on first access only.
    private val benefitBadgeStartIcon: Drawable?
        get() = benefitBadgeStartIconLazy.value

    // getAgingBadgeView supplies the Tag that the interface's default setAgingBadge and
    // hideAgingBadge implementations act on.
    override fun getAgingBadgeView(): Tag {
        return agingBadgeTag
    }

    // Both aging methods delegate to the default implementations in
    // AgingBadgeContainer.DefaultImpls, passing this view as the receiver.
    override fun setAgingBadge(badge: TagVO?, updateVisible: Boolean) =
        AgingBadgeContainer.DefaultImpls.setAgingBadge(this, badge, updateVisible)

    override fun hideAgingBadge() = AgingBadgeContainer.DefaultImpls.hideAgingBadge(this)

    // region PickBadgeViewContainer override functions
    override val pickImageView: ImageView get() = pickBadgeView

    // The seller-promotion pick image is exposed to PickBadgeViewContainer so shared binding code
    // can load into it.
    override val sellerPromotionPickImageView: ImageView get() =
        sellerPromotionpickBadgeView
    // endregion

    fun getFineTableImg() = fineTableImg

    // Callers should run this after changing badge visibility, because wrap-before depends on
    // which children are currently not GONE. It edits the existing layout params in place.
    // Example: if coldStartTag is GONE and latestModelTag and profileTag are visible,
    // latestModelTag gets wrap-before true and profileTag gets false.
    fun updateWrapBefore() {
        // Only the first visible view of each group starts a new line.
        badgeGroups.forEach {
            // Reset for each group, so every group's first non-gone view starts a line.
            var wrapBefore = true
            it.forEach {
                // INVISIBLE views still count here, since only GONE is skipped; an invisible first
                // view would take the line break.
                if (it.visibility != View.GONE) {
                    (it.layoutParams as? FlexboxLayout.LayoutParams)?.let { param ->
                        param.isWrapBefore = wrapBefore
                    }
                    // After the first non-gone view, every later view in the group continues on
                    // the same line unless the flex layout wraps it for width.
                    wrapBefore = false
                }
            }
        }
    }

    // The hide methods each hide one badge. Some of them also pass the badge to removeLoggingTags
    // and some do not, so a hide method's effect on logging differs by badge.
    fun hideWowBenefit() {
        wowBenefitTextView.setGone()
    }

    fun hideRegionMark() {
        regionMark.setGone()
    }

    fun hideFreeShippingBadge() {
        benefitShippingBadgeView.setVisible(false)
        removeLoggingTags(benefitShippingBadgeView)
    }

    fun hideHandymanBadge() {
        asHandymanBadge.setGone()
        removeLoggingTags(asHandymanBadge)
    }

    fun hideCashBenefitBadge() {
        benefitBadgeView.setVisible(false)
        removeLoggingTags(benefitBadgeView)
    }

    fun hideBestPriceBadge() {
        bestPriceBadgeView.setVisible(false)
    }

    fun hideBizBadge() {
        bizBadge.setGone()
        removeLoggingTags(bizBadge)
    }

    fun hideBrandAuthenticity() {
        brandAuthenticityDetailInfoView.setVisible(false)
    }

    fun hideBrandInfoFlexBox() {
        brandInfoFlexBox.setGone()
    }

    fun hideCarrierBadges() {
        carrierBadgeLayout.setVisible(false)
        removeLoggingTags(carrierBadgeLayout)
    }

    fun hideColdStartBadge() {
        coldStartTag.setVisible(false)
        removeLoggingTags(coldStartTag)
    }

    fun hideFalconServiceText() {
        falconServiceBadgeView.setGone()
    }

    fun hideFineTableBadge() {
        fineTableImg.setGone()
    }

    fun hideFreebiesBadge() {
        freebiesBadge.setGone()
    }

    fun hideFreshnessGuaranteeBadge() {
        freshnessGuaranteeBadgeView.setVisible(false)
        removeLoggingTags(freshnessGuaranteeBadgeView)
    }

    fun hideLatestModelBadge() {
        latestModelTag.setGone()
        removeLoggingTags(latestModelTag)
    }

    fun hideLiveBadge() {
        liveTag.setGone()
        removeLoggingTags(liveTag)
    }

    fun hidePbiBadge() {
        pbiTag.setGone()
    }

    fun hidePreOrderBadge() {
        preOrderBadgeView.setGone()
        removeLoggingTags(preOrderBadgeView)
    }

    fun hidePremiumBadgeIcon() {
        premiumBadgeIcon.setVisible(false)
    }

    fun hideProfileBadge() {
        profileBadge.setGone()
    }

    fun hideProfileTag() {
        profileTag.setGone()
    }

    fun hidePromotionBadges() {
        promotionBadges.setGone()
    }

    fun hideSponsoredBadge() {
        sponsoredBadgeRootLayout.setVisible(false)
    }

    fun hideStockRemainingBadge() {
        stockRemainingBadge.setVisible(false)
        removeLoggingTags(stockRemainingBadge)
    }

    fun hideWholeSaleTag() {
        wholeSaleTag.setGone()
        removeLoggingTags(wholeSaleTag)
    }

    // Existing children are removed before applyDataModel so a new model never renders on top of
    // the previous one.
    fun setBrandInfoFlexBox(vo: FlexBoxVO?) {
        brandInfoFlexBox.removeAllViews()
        brandInfoFlexBox.applyDataModel(vo)
    }

    // Non-null text shows the reminder and marks it with the isCartItemList logging tag; null
    // clears both tags before hiding it, so a hidden reminder carries no logging data. An empty
    // list counts as non-null and still shows the view.
    fun setCartReminderBadge(promotionText: List<RichTextItemVO<*>>?) {
        if (promotionText != null) {
            cartReminderTextView.setVisible()
            cartReminderTextView.renderRichTextWithFlag(promotionText)
            cartReminderTextView.setTag(R.id.logging_key, "isCartItemList")
            cartReminderTextView.setTag(R.id.logging_value, true)
        } else {
            cartReminderTextView.setTag(R.id.logging_key, null)
            cartReminderTextView.setTag(R.id.logging_value, null)
            cartReminderTextView.setGone()
        }
    }

    // Only null hides the wow-benefit line; any non-null list, even an empty one, makes it visible
    // and renders it.
    fun setWowBenefit(benefitText: List<RichTextItemVO<*>>?) {
        if (benefitText != null) {
            wowBenefitTextView.setVisible()
            wowBenefitTextView.renderRichTextWithFlag(benefitText)
        } else {
            wowBenefitTextView.setGone()
        }
    }

    // Passing addIcon false sets startIcon to null, which removes an icon left from an earlier
    // call on a reused view.
    fun setCashBenefitBadge(benefitText: CharSequence, addIcon: Boolean, requestLayout: Boolean) {
        benefitBadgeView.text = benefitText
        benefitBadgeView.startIcon = if (addIcon) benefitBadgeStartIcon else null

        updateVisibleStatus(benefitBadgeView, requestLayout)

        benefitBadgeView.setTag(R.id.logging_key, "badges")
        benefitBadgeView.setTag(R.id.logging_value, "CASH_AMASSMENT")
    }

    // Both colors are trimmed before parsing, so values with surrounding spaces still parse. The
    // size is applied in sp, so 12 means 12sp.
    fun setColdStartBadge(badgeVO: ColdStartBadgeVO) {
        coldStartTag.text = badgeVO.text
        coldStartTag.setTextColor(WidgetUtil.parseColor(badgeVO.color?.trim()))
        coldStartTag.solidColor = ColorStateList.valueOf(WidgetUtil.parseColor(badgeVO.backgroundColor?.trim()))
        coldStartTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, badgeVO.size.toFloat())

        // The typeface is reset only when there is none or its bold state differs from
        // badgeVO.bold, so repeated binds with the same weight skip setTypeface.
        if (coldStartTag.typeface == null || coldStartTag.typeface.isBold != badgeVO.bold) {
            coldStartTag.setTypeface(null, if (badgeVO.bold) Typeface.BOLD else Typeface.NORMAL)
        }

        coldStartTag.setVisible(true)
        coldStartTag.setTag(R.id.logging_key, "badges")
        coldStartTag.setTag(R.id.logging_value, "COLD_START")
    }

    // The explicit text color is applied only when requestLayout is false; with true, the color
    // from the Text_Falcon style or an earlier call stays.
    fun setFalconServiceText(falconServiceText: String, textColor: String, requestLayout: Boolean) {
        falconServiceBadgeView.text = falconServiceText
        updateVisibleStatus(falconServiceBadgeView, requestLayout)

        if (!requestLayout) {
            falconServiceBadgeView.setTextColor(parseColorOrDefault(textColor))
        }
    }

    // A null ImageVO or an empty url returns before any change, so the image keeps whatever it
    // showed before.
    fun setFineTableBadge(data: ImageVO?, addIcon: Boolean) {
        if (data == null || data.url.isNullOrEmpty()) {
            return
        }
        updateVisibleStatus(fineTableImg, addIcon)

        val request = ImageLoader.requesterFromContext(context).load(data.url)
        // An explicit size is requested only when both dimensions are positive; 40 by 0 falls back
        // to the loader's default sizing.
        if (data.width > 0 && data.height > 0) {
            request.size(context.dpToPxRounded(data.width), context.dpToPxRounded(data.height))
        }
        request.into(fineTableImg)

        fineTableImg.setTag(R.id.logging_key, "badges")
        fineTableImg.setTag(R.id.logging_value, "FRESH_PREMIUM")
    }

    // The badge is made visible before binding, even when tagVO is null.
    fun setFreebiesBadge(tagVO: TagVO?) {
        freebiesBadge.setVisible()
        bindTagVO(freebiesBadge, tagVO)
    }

    // The spannable is turned into a String, so the badge receives plain characters and the spans'
    // styling is not kept.
    fun setFreshnessGuaranteeBadge(freshnessGuaranteeText: List<TextAttributeVO>, addIcon: Boolean) {
        freshnessGuaranteeBadgeView.text =
            SpannedUtil.buildSpannableList(freshnessGuaranteeBadgeView.context, freshnessGuaranteeText).toString()

        updateVisibleStatus(freshnessGuaranteeBadgeView, addIcon)

        freshnessGuaranteeBadgeView.setTag(R.id.logging_key, "badges")
        freshnessGuaranteeBadgeView.setTag(R.id.logging_value, "freshnessGuarantee")
    }

    fun setFreeShippingBadge(data: CharSequence?, addIcon: Boolean) {
        benefitShippingBadgeView.text = data
        updateVisibleStatus(benefitShippingBadgeView, addIcon)
        benefitShippingBadgeView.setTag(R.id.logging_key, "badges")
        benefitShippingBadgeView.setTag(R.id.logging_value, "FREE_SHIPPING")
    }

    fun setHandymanBadge(tagVO: TagVO, requestLayout: Boolean) {
        updateVisibleStatus(asHandymanBadge, requestLayout)

        bindTagVO(asHandymanBadge, tagVO)

        asHandymanBadge.setTag(R.id.logging_key, "badges")
        asHandymanBadge.setTag(R.id.logging_value, "handymanBadge")
    }

    // The image request starts before the visibility update, and the url is passed to the loader
    // as given.
    fun setBestPriceBadge(bestPriceBadgeIconUrl: String, addIcon: Boolean) {
        ImageLoader.newRequester().load(bestPriceBadgeIconUrl).into(bestPriceBadgeView)
        updateVisibleStatus(bestPriceBadgeView, addIcon)
    }

    // Same guard and sizing rule as setFineTableBadge; after updateVisibleStatus the badge is also
    // set to VISIBLE explicitly, so it ends up shown whenever a url is present.
    fun setBizBadge(data: ImageVO?, addIcon: Boolean) {
        if (data == null || data.url.isNullOrEmpty()) {
            return
        }
        updateVisibleStatus(bizBadge, addIcon)

        val request = ImageLoader.requesterFromContext(context).load(data.url)
        if (data.width > 0 && data.height > 0) {
            request.size(context.dpToPxRounded(data.width), context.dpToPxRounded(data.height))
        }
        request.into(bizBadge)

        bizBadge.visibility = View.VISIBLE

        bizBadge.setTag(R.id.logging_key, "badges")
        bizBadge.setTag(R.id.logging_value, "bizBadge")
    }

    // The latest-model, live and wholesale badges share one pattern: update visibility, bind the
    // BadgeVO with TagUtil.bindBadge, then set a logging value that identifies the badge.
    fun setLatestModelBadge(tagData: BadgeVO, requestLayout: Boolean) {
        updateVisibleStatus(latestModelTag, requestLayout)
        com.telvilia.mobile.commonui.rds.TagUtil.bindBadge(latestModelTag, tagData)
        latestModelTag.setTag(R.id.logging_key, "badges")
        latestModelTag.setTag(R.id.logging_value, "latestModelBadge")
    }

    fun setLiveBadge(tagData: BadgeVO, requestLayout: Boolean) {
        updateVisibleStatus(liveTag, requestLayout)
        com.telvilia.mobile.commonui.rds.TagUtil.bindBadge(liveTag, tagData)
        liveTag.setTag(R.id.logging_key, "badges")
        liveTag.setTag(R.id.logging_value, "vodTagBadge")
    }

    // An empty list hides the pre-order badge and leaves its logging tags as they were. This
    // version builds its text with SpannedUtil.fromObjectList over untyped items;
    // setPreOrderBadgePlain does the same for TextAttributeVO lists with buildSpannableList.
    fun setPreOrderBadge(preOrderBadgeText: List<*>, addIcon: Boolean) {
        val isDataAvailable = preOrderBadgeText.isNotEmpty()
        if (isDataAvailable) {
            preOrderBadgeView.text = SpannedUtil.fromObjectList(preOrderBadgeView.context, preOrderBadgeText)
            updateVisibleStatus(preOrderBadgeView, addIcon)

            preOrderBadgeView.setTag(R.id.logging_key, "badges")
            preOrderBadgeView.setTag(R.id.logging_value, "preOrderInfo")
        } else {
            preOrderBadgeView.setVisible(false)
        }
    }

    fun setPreOrderBadgePlain(preOrderBadgeText: List<TextAttributeVO>, addIcon: Boolean) {
        val isDataAvailable = preOrderBadgeText.isNotEmpty()
        if (isDataAvailable) {
            preOrderBadgeView.text =
                SpannedUtil.buildSpannableList(preOrderBadgeView.context, preOrderBadgeText)
            updateVisibleStatus(preOrderBadgeView, addIcon)

            preOrderBadgeView.setTag(R.id.logging_key, "badges")
            preOrderBadgeView.setTag(R.id.logging_value, "preOrderInfo")
        } else {
            preOrderBadgeView.setVisible(false)
        }
    }

    // The image request is issued even when the url is empty; visibility is decided last from the
    // url alone, so an empty or null url leaves the icon hidden.
    fun setPremiumBadgeIcon(badgeImageVO: ImageVO) {
        val request = ImageLoader.requesterFromContext(context).load(badgeImageVO.url)
        if (badgeImageVO.width > 0 && badgeImageVO.height > 0) {
            request.size(
                context.dpToPxRounded(badgeImageVO.width),
                context.dpToPxRounded(badgeImageVO.height),
            )
        }
        request.into(premiumBadgeIcon)

        // Margins are applied only when imageMargin is present and the params are
        // MarginLayoutParams, which holds for FlexboxLayout params; a missing side becomes 0, so a
        // margin with only left 4 gives 4dp start and 0 on the other sides.
        badgeImageVO.imageMargin?.also {
            val layoutParams = premiumBadgeIcon.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let { lp ->
                lp.marginStart = context.dpToPxRounded(it.left ?: 0)
                lp.topMargin = context.dpToPxRounded(it.top ?: 0)
                lp.marginEnd = context.dpToPxRounded(it.right ?: 0)
                lp.bottomMargin = context.dpToPxRounded(it.bottom ?: 0)
                premiumBadgeIcon.layoutParams = lp
            }
        }

        premiumBadgeIcon.setVisible(!badgeImageVO.url.isNullOrEmpty())
    }

    fun setProfileBadge(textBadge: TextBadgeVO?, requestLayout: Boolean) {
        updateVisibleStatus(profileBadge, requestLayout)
        bindTextBadge(profileBadge, textBadge, false, false)
    }

    fun setProfileTag(vo: TagVO?, isRequestLayout: Boolean) {
        updateVisibleStatus(profileTag, isRequestLayout)
        bindTagVO(profileTag, vo)
    }

    // Each text attribute is copied field by field into a TextVO and wrapped as an RDS_TEXT
    // rich-text item, and the tag is styled as an outlined small blue-gray component. A null list
    // produces a TagVO with null items.
    fun setPbiBadge(textAttributes: List<TextAttributeVO>?) {
        val componentVO = ComponentVO("OUTLINE", "SMALL", "BLUEGRAY")
        val richTextItems = textAttributes?.map { attribute ->
            val textVO = TextVO(
                attribute.text,
                attribute.color,
                attribute.size,
                attribute.fontWeight,
                attribute.isStrikethrough,
                attribute.isUnderline,
                attribute.isItalic,
                attribute.isDip,
                attribute.applySystemFontSize,
            )
            RdsTextRichTextItemVO("RDS_TEXT", textVO)
        }
        val tagVO = TagVO(componentVO, null, richTextItems)
        bindTagVO(pbiTag, tagVO)
    }

    fun setPromotionBadges(promotionBadge: List<RichTextItemVO<*>>?, requestLayout: Boolean) {
        updateVisibleStatus(promotionBadges, requestLayout)
        promotionBadges.renderRichTextWithFlag(promotionBadge)
        promotionBadges.setTag(R.id.logging_key, "badges")
        promotionBadges.setTag(R.id.logging_value, "promotionBadges")
    }

    // Unlike most setters, the region data is bound before the visibility update runs.
    fun setRegionMark(vo: ImageVO?, textCompat: List<TextAttributeVO>?, requestLayout: Boolean) {
        regionMark.bindRegion(vo, textCompat, requestLayout)
        updateVisibleStatus(regionMark, requestLayout)
    }

    fun setStockRemainingText(badgeText: CharSequence, addIcon: Boolean) {
        stockRemainingBadge.text = badgeText

        updateVisibleStatus(stockRemainingBadge, addIcon)

        stockRemainingBadge.setTag(R.id.logging_key, "badges")
        stockRemainingBadge.setTag(R.id.logging_value, "stockRemainingInfo")
    }

    // This removes the clock icon and switches to regular weight; nothing in this class puts the
    // icon back, so on a reused view it stays removed for later setStockRemainingText calls.
    fun clearStockRemainingIcon() {
        stockRemainingBadge.startIcon = null
        stockRemainingBadge.setFontWeight(RdsFontWeight.REGULAR)
    }

    // When logEventId is null, only the logging key is written, and the logging value keeps what
    // it held before. Null text hides the line and clears both tags.
    fun setLastPurchase(promotionText: List<RichTextItemVO<*>>?, logEventId: String?) {
        if (promotionText != null) {
            lastPurchaseTextView.setVisible()
            lastPurchaseTextView.renderRichTextWithFlag(promotionText)
            lastPurchaseTextView.setTag(R.id.logging_key, "pastPurchasedMonth")
            logEventId?.let {
                lastPurchaseTextView.setTag(R.id.logging_value, it)
            }
        } else {
            lastPurchaseTextView.setGone()
            lastPurchaseTextView.setTag(R.id.logging_key, null)
            lastPurchaseTextView.setTag(R.id.logging_value, null)
        }
    }

    fun setWholesaleBadge(tagData: BadgeVO, requestLayout: Boolean) {
        updateVisibleStatus(wholeSaleTag, requestLayout)
        com.telvilia.mobile.commonui.rds.TagUtil.bindBadge(wholeSaleTag, tagData)
        wholeSaleTag.setTag(R.id.logging_key, "badges")
        wholeSaleTag.setTag(R.id.logging_value, "wholesaleBadge")
    }

    // visibilitiesBetweenGroups is true when more than one child in badgeGroups is VISIBLE. The
    // brand view is itself in a group, so it counts toward that total: with it and one other badge
    // visible the count is 2 and it gets 4dp of top padding; with it alone the count is 1 and the
    // padding is 0.
    fun setBrandAuthenticity(productTitle: ImageVO?, brandBadge: ImageVO?) {
        brandAuthenticityDetailInfoView.bindImages(productTitle, brandBadge)

        val visibilitiesBetweenGroups = badgeGroups.flatMap { views ->
            views.filter {
                it.visibility == View.VISIBLE
            }
        }.size > 1

        val marginTop = if (brandAuthenticityDetailInfoView.visibility == View.VISIBLE && visibilitiesBetweenGroups) {
            context.dpToPxRounded(4)
        } else {
            0
        }
        // The computed value is applied as top padding, not as a layout margin.
        brandAuthenticityDetailInfoView.setPadding(
            0,
            marginTop,
            0,
            0,
        )
    }

    // The carrier images are rebuilt first, then the row's visibility is updated through
    // updateVisibleStatus.
    fun setCarrierBadges(carrierBadges: List<ImageVO>, requestLayout: Boolean) {
        addCarrierImages(
            carrierBadgeLayout,
            carrierBadges,
        )
        updateVisibleStatus(carrierBadgeLayout, requestLayout)
    }

    // Unlike setBrandInfoFlexBox, this method does not remove existing children itself and leaves
    // rebinding to bindFlexLayoutSized with a common dependency provider.
    fun setSduiBrandInfoFlexBox(dataModel: UDynamicLayoutVO?) {
        brandInfoFlexBox.bindFlexLayoutSized(
            dataModel,
            DependenciesProviderImpl.createCommonProvider(context),
        )
    }

    /**
     * group one 의 앞 두개까지만 노출, 세개 이상은 가린다.
     */
    fun hideOverflowInGroupOne() {
        (1..1).map { index -> badgeGroups[index] }.flatMap { views -> views.filter { it.visibility == View.VISIBLE } }
            .drop(2)
            .forEach { it.setVisible(false) }
    }
}
