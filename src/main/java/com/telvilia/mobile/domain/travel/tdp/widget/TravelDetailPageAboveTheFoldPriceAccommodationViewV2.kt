/*
 * A custom RelativeLayout that draws the top-of-page price block for a travel detail page. It
 * starts in a skeleton loading state and then shows either a bound price layout or a sold-out
 * label. Accommodation data goes through bindAccommodationPrice, which binds every field inline.
 * DisplayPriceData goes through bindPrice, which calls bindDiscount, bindBadges and
 * bindTaxAndTags, then bindSalePrice picks one of three sale-price layouts. Every path writes to
 * the same lazily inflated binding. The A/B flag and badge listener stay as fields, and the bound
 * badge views read the listener when they are bound.
 */
package com.telvilia.mobile.domain.travel.tdp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil
import com.telvilia.mobile.domain.travel.R
import com.telvilia.mobile.domain.travel.abtest.TravelABTest
import com.telvilia.mobile.domain.travel.databinding.TravelDetailPageAboveTheFoldAccommodationPriceV2Binding
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView
import com.telvilia.mobile.foundation.util.StringUtil

class TravelDetailPageAboveTheFoldPriceAccommodationViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Read once when the view is built. Only bindAccommodationPrice checks it, so the bindPrice
     * path shows dynamic discount fields whatever the flag says.
     */
    private val abTestEnabled: Boolean = TravelABTest.isSupported()

    /**
     * Null until setOnClickBadgeImageListener runs. The bind methods set it on the badge views
     * each time they bind badges.
     */
    private var clickBadgeImageListener: TravelBadgeImageListView.OnEventListener? = null

    /**
     * The lazy delegate must be declared above the init block, because Kotlin runs initializers in
     * source order and init already reads binding. If init moved above this line, the delegate
     * would still be null when showLoadingState runs.
     */
    private val binding: TravelDetailPageAboveTheFoldAccommodationPriceV2Binding by lazy {
        createBinding(context)
    }

    init {
        // Inflates the layout and shows the skeleton. The content stays gone until a bind path
        // calls showDefaultState.
        showLoadingState()
    }

    private fun createBinding(
        context: Context
    ): TravelDetailPageAboveTheFoldAccommodationPriceV2Binding {
        // Inflating with this as parent and attachToParent true adds the layout's root as a child
        // of this RelativeLayout, so no separate addView is needed.
        return TravelDetailPageAboveTheFoldAccommodationPriceV2Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Order matters. bindTaxAndTags derives discountRateGroup from discountRate, which it has just
     * set. bindSalePrice runs last because bindWowMemberPrice may hide dynamicDiscountPrice after
     * bindDiscount has shown it.
     */
    private fun bindPrices(data: DisplayPriceData) {
        bindDiscount(data)
        bindBadges(data)
        bindTaxAndTags(data)
        bindSalePrice(data)
    }

    private fun bindDiscount(data: DisplayPriceData) {
        // If the list is null or empty, this view is not touched and keeps whatever visibility an
        // earlier bind left.
        if (!data.dynamicDiscountPrice.isNullOrEmpty()) {
            WidgetUtil.setTextOrHide(
                binding.dynamicDiscountPrice,
                TravelSpannedUtil.buildSpannableFromList(context, data.dynamicDiscountPrice)
            )
        }
        if (!data.originalPrice.isNullOrEmpty()) {
            WidgetUtil.setTextOrHide(
                binding.dynamicDiscountPrice,
                TravelSpannedUtil.buildSpannableFromList(context, data.originalPrice)
            )
        }
        // Unlike the two fields above, the rate always goes through setTextOrHide, even when its
        // list is null.
        WidgetUtil.setTextOrHide(
            binding.dynamicDiscountRate,
            TravelSpannedUtil.buildSpannableFromList(context, data.dynamicDiscountRate)
        )
    }

    private fun bindBadges(data: DisplayPriceData) {
        // The badge list and listener are only set when a badge object exists. Setting the
        // listener here means one registered before this bind still applies.
        if (data.badgeImage != null) {
            binding.badgeImages.setBadges(listOf(data.badgeImage))
            binding.badgeImages.setButtonClickListener(clickBadgeImageListener)
        }
        // Both a badge object and a non-empty imageUrl are needed for the view to show. A badge
        // with an empty URL is still set on the view, but the view is then gone.
        WidgetUtil.setVisibleOrGone(
            binding.badgeImages,
            data.badgeImage != null && StringUtil.isNotEmpty(data.badgeImage?.imageUrl)
        )

        if (data.priceBadge != null) {
            binding.priceBadgeImages.setBadges(listOf(data.priceBadge))
            binding.priceBadgeImages.setButtonClickListener(clickBadgeImageListener)
        }
        // Same rule as badgeImages: visible only when priceBadge is non-null and its imageUrl is
        // non-empty.
        WidgetUtil.setVisibleOrGone(
            binding.priceBadgeImages,
            data.priceBadge != null && StringUtil.isNotEmpty(data.priceBadge?.imageUrl)
        )
    }

    private fun bindTaxAndTags(data: DisplayPriceData) {
        WidgetUtil.setTextOrHide(
            binding.taxDescriptionText,
            TravelSpannedUtil.buildSpannableFromList(context, data.taxDescription)
        )
        // The two tags are single attributes, so they use buildSpannableFromAttribute instead of
        // the list builder.
        WidgetUtil.setTextOrHide(
            binding.salesPriceTag,
            TravelSpannedUtil.buildSpannableFromAttribute(context, data.priceTag)
        )
        WidgetUtil.setTextOrHide(
            binding.noWowMemberPriceTag,
            TravelSpannedUtil.buildSpannableFromAttribute(context, data.noWowMemberPriceTag)
        )
        WidgetUtil.setTextOrHide(
            binding.discountRate,
            TravelSpannedUtil.buildSpannableFromList(context, data.discountRate)
        )
        // Reads the visibility that setTextOrHide has just given discountRate, so it must stay
        // after that call.
        WidgetUtil.setVisibleOrGone(binding.discountRateGroup, binding.discountRate.visibility == VISIBLE)
    }


    private fun bindSalePrice(data: DisplayPriceData) {
        // The branches are checked in order. If discountedSalePrice is set, it wins even when
        // wowMemberPrice is also present.
        when {
            data.discountedSalePrice != null -> {
                // In the discounted branch, salePrice fills the originalPrice slot and
                // discountedSalePrice fills salesPrice. originalUnitPrice and wowMemberPriceTag
                // are not touched here, so they keep their earlier state.
                WidgetUtil.setTextOrHide(
                    binding.originalPrice,
                    TravelSpannedUtil.buildSpannableFromList(context, data.salePrice)
                )

                WidgetUtil.setTextOrHide(
                    binding.salesPrice,
                    TravelSpannedUtil.buildSpannableFromList(context, data.discountedSalePrice)
                )

                // 객실 1박당 가격 - 액센트
                WidgetUtil.setTextOrHide(
                    binding.unitPrice,
                    TravelSpannedUtil.buildSpannableFromList(context, data.unitPrice)
                )
            }

            data.wowMemberPrice != null -> {
                bindWowMemberPrice(data)
            }

            else -> {
                bindBasicPrice(data)
            }
        }
    }

    /**
     * Returns true if any one of four fields has content; null gives false. unitPrice, the rates
     * and badges are ignored. bindAccommodationPrice uses this result to decide whether to leave
     * the skeleton.
     */
    fun hasAccommodationPrice(data: DisplayPriceAccommodationData?): Boolean {
        if (data == null) return false

        return !data.salePrice.isNullOrEmpty() ||
            !data.originalPrice.isNullOrEmpty() ||
            data.wowMemberPrice != null ||
            !data.descriptions.isNullOrEmpty()
    }

    /**
     * Applies the same four-field test to DisplayPriceData. bindPrice uses it to choose between
     * prices and the sold-out label.
     */
    fun hasDisplayPrice(data: DisplayPriceData?): Boolean {
        if (data == null) return false

        return !data.salePrice.isNullOrEmpty() ||
            !data.originalPrice.isNullOrEmpty() ||
            data.wowMemberPrice != null ||
            !data.descriptions.isNullOrEmpty()
    }

    /**
     * The inverse of showLoadingState. Both swap the same two views.
     */
    fun showDefaultState() {
        binding.skeletonView.root.visibility = GONE
        binding.contentContainer.visibility = VISIBLE
    }

    /**
     * Returns the internal view itself. Bind calls still write its text, so a caller's changes may
     * be replaced by the next bind.
     */
    fun getOriginalUnitPriceView(): TextView {
        return binding.originalUnitPrice
    }

    fun getUnitPriceView(): TextView {
        return binding.unitPrice
    }

    /** 숙소의 가격을 바인딩 하는 메서드 */
    fun bindAccommodationPrice(data: DisplayPriceAccommodationData?, showPrice: Boolean) {
        // Null data returns early, leaving the current visibility and the loading or content state
        // unchanged.
        if (data == null) return

        // The view is made visible before the branch, so the price path and the sold-out path both
        // end up showing this view.
        visibility = VISIBLE
        // When showPrice is false, the else branch does the same steps as showSoldOut.
        if (showPrice) {
            // 할인 구좌 가격
            WidgetUtil.setTextOrHide(
                binding.dynamicDiscountPrice,
                when (abTestEnabled) {
                    // With the flag off, null is passed, so this field is never filled from data.
                    true -> TravelSpannedUtil.buildSpannableFromList(context, data.dynamicDiscountPrice)
                    else -> null
                }
            )

            // 할인 설정 구좌 노출할 텍스트
            WidgetUtil.setTextOrHide(
                binding.dynamicDiscountRate,
                when (abTestEnabled) {
                    // Same flag rule as the dynamic discount price above.
                    true -> TravelSpannedUtil.buildSpannableFromList(context, data.dynamicDiscountRate)
                    else -> null
                }
            )

            // Same badge handling as bindBadges: set the list and listener only when the badge
            // exists.
            if (data.badgeImage != null) {
                binding.badgeImages.setBadges(listOf(data.badgeImage))
                binding.badgeImages.setButtonClickListener(clickBadgeImageListener)
            }
            WidgetUtil.setVisibleOrGone(
                binding.badgeImages,
                data.badgeImage != null && StringUtil.isNotEmpty(data.badgeImage?.imageUrl)
            )

            // The priceBadge view follows the same rule as the badgeImages view above.
            if (data.priceBadge != null) {
                binding.priceBadgeImages.setBadges(listOf(data.priceBadge))
                binding.priceBadgeImages.setButtonClickListener(clickBadgeImageListener)
            }
            WidgetUtil.setVisibleOrGone(binding.priceBadgeImages, data.priceBadge != null && StringUtil.isNotEmpty(data.priceBadge?.imageUrl))

            // 세금 안내 문구
            WidgetUtil.setTextOrHide(
                binding.taxDescriptionText,
                TravelSpannedUtil.buildSpannableFromList(context, data.taxDescription)
            )

            // 대표가격 tags
            WidgetUtil.setTextOrHide(
                binding.salesPriceTag,
                TravelSpannedUtil.buildSpannableFromAttribute(context, data.priceTag)
            )
            // Written on every price bind. Unlike wowMemberPriceTag, the wow and non-wow branches
            // below do not hide or reset it.
            WidgetUtil.setTextOrHide(
                binding.noWowMemberPriceTag,
                TravelSpannedUtil.buildSpannableFromAttribute(context, data.noWowMemberPriceTag)
            )

            // 할인 전 총 가격
            WidgetUtil.setTextOrHide(
                binding.originalPrice,
                TravelSpannedUtil.buildSpannableFromList(context, data.originalPrice)
            )

            // 할인율
            WidgetUtil.setTextOrHide(
                binding.discountRate,
                TravelSpannedUtil.buildSpannableFromList(context, data.discountRate)
            )

            // 할인율 그룹 - 할인율이 없는 경우 그룹 자체를 가리도록 설정
            WidgetUtil.setVisibleOrGone(binding.discountRateGroup, binding.discountRate.visibility == VISIBLE)

            // 와우회원가
            if (data.wowMemberPrice != null) {
                // Overwrites the originalPrice text bound a few steps above. With a wow price, the
                // originalPrice slot shows salePrice and salesPrice shows the wow price. Without
                // one, it keeps originalPrice.
                WidgetUtil.setTextOrHide(
                    binding.originalPrice,
                    TravelSpannedUtil.buildSpannableFromList(context, data.salePrice)
                )

                // 와우로 할인받을 수 있는 최종 가격 (wow 회원가 노출)
                WidgetUtil.setTextOrHide(
                    binding.salesPrice,
                    TravelSpannedUtil.buildSpannableFromList(context, data.wowMemberPrice?.price)
                )

                // 와우로 할인받을 수 있는 객실 총 가격 (wow 회원가 노출)
                WidgetUtil.setTextOrHide(
                    binding.originalUnitPrice,
                    TravelSpannedUtil.buildSpannableFromList(context, data.unitPrice)
                )

                // 와우 회원가 1박당 가격
                WidgetUtil.setTextOrHide(
                    binding.unitPrice,
                    TravelSpannedUtil.buildSpannableFromList(context, data.wowMemberPrice?.unitPrice)
                )

                // 와우 회원가 태그 노출
                WidgetUtil.setTextOrHide(
                    binding.wowMemberPriceTag,
                    TravelSpannedUtil.buildSpannableFromList(context, data.wowMemberPrice?.priceTag)
                )
            } else {
                // 판매가 (기본/와우혜택 미노출)
                WidgetUtil.setTextOrHide(
                    binding.salesPrice,
                    TravelSpannedUtil.buildSpannableFromList(context, data.salePrice)
                )

                // 객실 1박당 가격 - 액센트 (기본/와우혜택 미노출)
                WidgetUtil.setTextOrHide(
                    binding.unitPrice,
                    TravelSpannedUtil.buildSpannableFromList(context, data.unitPrice)
                )

                // 와우 멤버십 가격 노출시에만 사용되고, 아닐땐 노출되지 않아야 합니다.
                WidgetUtil.setVisibleOrGone(binding.originalUnitPrice, false)
                // The non-wow branch must hide both wow-only views, because an earlier wow bind
                // may have left them visible.
                WidgetUtil.setVisibleOrGone(binding.wowMemberPriceTag, false)
            }

            // Descriptions are bound whichever price branch ran.
            binding.infoDescriptionText.bindDescriptions(data.descriptions)

            // Data with empty salePrice, originalPrice and descriptions and no wowMemberPrice
            // keeps the skeleton up, even though the fields above were written.
            if (hasAccommodationPrice(data)) {
                showDefaultState()
            }
        } else {
            // 할인 구좌 가격
            WidgetUtil.setVisibleOrGone(binding.dynamicDiscountPrice, false)

            // 할인 설정 구좌 노출할 텍스트
            WidgetUtil.setVisibleOrGone(binding.dynamicDiscountRate, false)
            // The sold-out branch hides every price piece, then puts the sold-out string in
            // salesPrice.
            WidgetUtil.setVisibleOrGone(binding.badgeImages, false)
            WidgetUtil.setVisibleOrGone(binding.priceBadgeImages, false)

            // 할인율 그룹
            WidgetUtil.setVisibleOrGone(binding.discountRateGroup, false)

            // 할인 전 총 가격
            WidgetUtil.setVisibleOrGone(binding.originalPrice, false)

            // 와우로 할인받을 수 있는 객실 총 가격 (wow 회원가 노출)
            WidgetUtil.setVisibleOrGone(binding.originalUnitPrice, false)

            // 회원 여부에 따른 태그
            WidgetUtil.setVisibleOrGone(binding.noWowMemberPriceTag, false)
            // Both member tags are hidden, whatever the data's membership fields say.
            WidgetUtil.setVisibleOrGone(binding.wowMemberPriceTag, false)
            WidgetUtil.setVisibleOrGone(binding.salesPriceTag, false)

            // 객실 1박당 가격 - 액센트
            WidgetUtil.setVisibleOrGone(binding.unitPrice, false)

            // 판매가
            WidgetUtil.setTextOrHide(
                binding.salesPrice,
                TravelSpannedUtil.buildSpannableFromAttribute(
                    context,
                    TravelSpannedUtil.createAttribute(context.getString(R.string.travel_sold_out_product), "#999999", true, 18)
                ),
            )

            // 가격 설명문구
            binding.infoDescriptionText.bindDescriptions(null)

            // The sold-out path always leaves the skeleton, whatever the data holds.
            showDefaultState()
        }
    }

    /** 숙소의 가격을 바인딩 하는 메서드 */
    fun bindPrice(data: DisplayPriceData?, showPrice: Boolean) {
        // Null data returns without changing the view.
        if (data == null) return

        visibility = VISIBLE
        // A price is shown only when both conditions hold. For example, showPrice true with
        // salePrice and originalPrice empty, no wowMemberPrice and no descriptions falls through
        // to showSoldOut.
        if (showPrice && hasDisplayPrice(data)) {
            bindPrices(data)
            // Descriptions are bound after bindPrices, and bindPrices does not touch them.
            binding.infoDescriptionText.bindDescriptions(data.descriptions)
            showDefaultState()
        } else {
            // Covers both a false showPrice and data with nothing to price.
            showSoldOut()
        }
    }

    /**
     * Only sets salesPrice and unitPrice and hides the wow-only views. It does not write
     * originalPrice, so that view keeps its last content.
     */
    fun bindBasicPrice(data: DisplayPriceData) {
        // 판매가 (기본/와우혜택 미노출)
        WidgetUtil.setTextOrHide(
            binding.salesPrice,
            TravelSpannedUtil.buildSpannableFromList(context, data.salePrice)
        )

        // 객실 1박당 가격 - 액센트 (기본/와우혜택 미노출)
        WidgetUtil.setTextOrHide(
            binding.unitPrice,
            TravelSpannedUtil.buildSpannableFromList(context, data.unitPrice)
        )

        // 와우 멤버십 가격 노출시에만 사용되고, 아닐땐 노출되지 않아야 합니다.
        WidgetUtil.setVisibleOrGone(binding.originalUnitPrice, false)
        WidgetUtil.setVisibleOrGone(binding.wowMemberPriceTag, false)
    }

    /**
     * salePrice fills the originalPrice slot. If salePrice is empty, originalPrice is used
     * instead. With salePrice empty and originalPrice non-empty, the slot shows originalPrice and
     * dynamicDiscountPrice is hidden.
     */
    fun bindWowMemberPrice(data: DisplayPriceData) {
        if (data.salePrice.isNullOrEmpty()) {
            // 할인 전 총 가격
            WidgetUtil.setTextOrHide(
                binding.originalPrice,
                TravelSpannedUtil.buildSpannableFromList(context, data.originalPrice)
            )
            // Hides dynamicDiscountPrice, which bindDiscount may have shown, only when the
            // originalPrice fallback actually has content.
            if (!data.originalPrice.isNullOrEmpty()) {
                // 할인 구좌 가격
                WidgetUtil.setVisibleOrGone(binding.dynamicDiscountPrice, false)
            }
        } else {
            // 할인 전 총 가격
            WidgetUtil.setTextOrHide(
                binding.originalPrice,
                TravelSpannedUtil.buildSpannableFromList(context, data.salePrice)
            )
        }

        // 와우로 할인받을 수 있는 최종 가격 (wow 회원가 노출)
        WidgetUtil.setTextOrHide(
            binding.salesPrice,
            TravelSpannedUtil.buildSpannableFromList(context, data.wowMemberPrice?.price)
        )

        // 와우로 할인받을 수 있는 객실 총 가격 (wow 회원가 노출)
        WidgetUtil.setTextOrHide(
            binding.originalUnitPrice,
            TravelSpannedUtil.buildSpannableFromList(context, data.unitPrice)
        )

        // 와우 회원가 1박당 가격
        WidgetUtil.setTextOrHide(
            binding.unitPrice,
            TravelSpannedUtil.buildSpannableFromList(context, data.wowMemberPrice?.unitPrice)
        )

        // 와우 회원가 태그 노출
        WidgetUtil.setTextOrHide(
            binding.wowMemberPriceTag,
            TravelSpannedUtil.buildSpannableFromList(context, data.wowMemberPrice?.priceTag)
        )
    }

    /**
     * Hides each price view and shows the sold-out string in salesPrice, styled by createAttribute
     * with fixed arguments. taxDescriptionText and discountRate are not written here.
     */
    fun showSoldOut() {
        // 할인 구좌 가격
        WidgetUtil.setVisibleOrGone(binding.dynamicDiscountPrice, false)

        // 할인 설정 구좌 노출할 텍스트
        WidgetUtil.setVisibleOrGone(binding.dynamicDiscountRate, false)
        WidgetUtil.setVisibleOrGone(binding.badgeImages, false)
        WidgetUtil.setVisibleOrGone(binding.priceBadgeImages, false)

        // 할인율 그룹
        WidgetUtil.setVisibleOrGone(binding.discountRateGroup, false)

        // 할인 전 총 가격
        WidgetUtil.setVisibleOrGone(binding.originalPrice, false)

        // 와우로 할인받을 수 있는 객실 총 가격 (wow 회원가 노출)
        WidgetUtil.setVisibleOrGone(binding.originalUnitPrice, false)

        // 회원 여부에 따른 태그
        WidgetUtil.setVisibleOrGone(binding.noWowMemberPriceTag, false)
        WidgetUtil.setVisibleOrGone(binding.wowMemberPriceTag, false)
        WidgetUtil.setVisibleOrGone(binding.salesPriceTag, false)

        // 객실 1박당 가격 - 액센트
        WidgetUtil.setVisibleOrGone(binding.unitPrice, false)

        // 판매가
        WidgetUtil.setTextOrHide(
            binding.salesPrice,
            TravelSpannedUtil.buildSpannableFromAttribute(
                context,
                TravelSpannedUtil.createAttribute(context.getString(R.string.travel_sold_out_product), "#999999", true, 18)
            )
        )

        // 가격 설명문구
        binding.infoDescriptionText.bindDescriptions(null)

        // Always leaves the skeleton, so a sold-out bind never stays in loading state.
        showDefaultState()
    }

    /**
     * Called from init and can be called again to return to the skeleton until the next bind.
     */
    fun showLoadingState() {
        binding.skeletonView.root.visibility = VISIBLE
        binding.contentContainer.visibility = GONE
    }

    /**
     * Passing null clears the stored listener.
     */
    fun setOnClickBadgeImageListener(listener: TravelBadgeImageListView.OnEventListener?) {
        clickBadgeImageListener = listener
        // Only badgeImages gets the listener right away. priceBadgeImages receives it on the next
        // bind that has a priceBadge.
        binding.badgeImages.setButtonClickListener(listener)
    }
}
