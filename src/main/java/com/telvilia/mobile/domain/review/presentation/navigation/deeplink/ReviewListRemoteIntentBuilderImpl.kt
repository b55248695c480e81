/*
 * Implements ReviewListRemoteIntentBuilder by collecting review-list query and display options and
 * writing them as extras for ReviewListActivity. The activity class, not a deep link, goes to the
 * base constructor. Each interface method stores one field and returns this typed as the
 * interface, so chains stay on that type. configureIntent first registers a
 * ContributionIntentProvider built from the contribution flag, then writes the remaining fields.
 * Several extra keys are spelled differently from their fields, so readers must use the key.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.review.common.deeplink.ReviewListRemoteIntentBuilder
import com.telvilia.mobile.domain.review.presentation.view.activity.ReviewListActivity
import com.telvilia.mobile.platform.rds.theme.Theme

class ReviewListRemoteIntentBuilderImpl :
    BaseRemoteIntentBuilder<ReviewListRemoteIntentBuilder?>(ReviewListActivity::class.java),
    ReviewListRemoteIntentBuilder {
    private var productId: String? = null
    private var reviewId: String? = null
    private var vendorId: String? = null
    /**
     * Starts true, as does surveyAvailable, so both are sent as true unless the matching method is
     * called with false.
     */
    private var ratingOnly = true
    private var surveyAvailable = true
    private var reviewCategoryId: String? = null
    private var ddp = false
    private var popUp = false
    private var invoker: String? = null
    private var search: String? = null
    private var expandSurvey = false
    private var roleCode: String? = null
    /**
     * Starts false. Only blockContribution changes it, and only to true, so nothing here switches
     * it back on the same builder.
     */
    private var contribution = false
    private var isSizeReviewShown = false
    /**
     * Non-null with a default of 0, so "vendorItemId" is always a primitive long extra, 0 when
     * never set. The nullable itemId behaves differently.
     */
    private var vendorItemId: Long = 0
    private var market: String? = null
    private var optionAmount: String? = null
    private var sdpVisitKey: String? = null
    private var sortBy: String? = null
    private var searchQuery: String? = null
    private var reviewExtraParams: String? = null
    private var hideGNB = false
    private var reviewWritableStyle: String? = null
    private var theme: Theme? = null
    private var llmKeywordId: String? = null
    /**
     * Being nullable, this value goes through the Serializable overload as a boxed Long, and when
     * unset the "itemId" key holds null.
     */
    private var itemId: Long? = null
    private var sourceType: String? = null

    override fun configureIntent(intent: Intent) {
        // Registers the provider before the extras are written, passing the current contribution
        // value: false by default, true after blockContribution.
        addProvider(ContributionIntentProvider(contribution))
        intent.putExtra("productId", productId)
        intent.putExtra("reviewId", reviewId)
        intent.putExtra("vendorId", vendorId)
        // ratingOnly is sent under "onlyRatingAvailable", not under its field name.
        intent.putExtra("onlyRatingAvailable", ratingOnly)
        intent.putExtra("surveyAvailable", surveyAvailable)
        intent.putExtra("reviewCategoryId", reviewCategoryId)
        intent.putExtra("ddp", ddp)
        // popUp is sent under the lowercase key "ispopup".
        intent.putExtra("ispopup", popUp)
        intent.putExtra("invoker", invoker)
        intent.putExtra("search", search)
        intent.putExtra("expandSurvey", expandSurvey)
        intent.putExtra("roleCode", roleCode)
        intent.putExtra("isSizeReviewShown", isSizeReviewShown)
        intent.putExtra("vendorItemId", vendorItemId)
        intent.putExtra("market", market)
        intent.putExtra("optionAmount", optionAmount)
        intent.putExtra("sdpVisitKey", sdpVisitKey)
        intent.putExtra("sortBy", sortBy)
        // searchQuery is sent under "q", separate from the "search" extra written earlier, so the
        // two values never overwrite each other.
        intent.putExtra("q", searchQuery)
        intent.putExtra("reviewExtraParams", reviewExtraParams)
        intent.putExtra("hideGNB", hideGNB)
        intent.putExtra("reviewWritableStyle", reviewWritableStyle)
        intent.putExtra("theme", theme)
        intent.putExtra("llmKeywordId", llmKeywordId)
        intent.putExtra("itemId", itemId)
        intent.putExtra("sourceType", sourceType)
    }

    override fun expandSurvey(expandSurvey: Boolean): ReviewListRemoteIntentBuilder {
        this.expandSurvey = expandSurvey
        return this
    }

    /**
     * The argument, whatever its name, is stored directly in hideGNB, so hideGNB(true) sends
     * "hideGNB" as true.
     */
    override fun hideGNB(show: Boolean): ReviewListRemoteIntentBuilder {
        this.hideGNB = show
        return this
    }

    override fun invoker(invoker: String?): ReviewListRemoteIntentBuilder {
        this.invoker = invoker
        return this
    }

    override fun isDdp(ddp: Boolean): ReviewListRemoteIntentBuilder {
        this.ddp = ddp
        return this
    }

    override fun isPopUp(isPopUp: Boolean): ReviewListRemoteIntentBuilder {
        popUp = isPopUp
        return this
    }

    override fun isRatingOnly(ratingOnly: Boolean): ReviewListRemoteIntentBuilder {
        this.ratingOnly = ratingOnly
        return this
    }

    override fun isSizeReviewShown(isSizeReviewShown: Boolean): ReviewListRemoteIntentBuilder {
        this.isSizeReviewShown = isSizeReviewShown
        return this
    }

    override fun isSurveyAvailable(surveyAvailable: Boolean): ReviewListRemoteIntentBuilder {
        this.surveyAvailable = surveyAvailable
        return this
    }

    override fun itemId(itemId: Long?): ReviewListRemoteIntentBuilder {
        this.itemId = itemId
        return this
    }

    override fun llmKeywordId(llmKeywordId: String?): ReviewListRemoteIntentBuilder {
        this.llmKeywordId = llmKeywordId
        return this
    }

    override fun optionAmount(optionAmount: String?): ReviewListRemoteIntentBuilder {
        this.optionAmount = optionAmount
        return this
    }

    override fun productId(productId: String?): ReviewListRemoteIntentBuilder {
        this.productId = productId
        return this
    }

    override fun reviewCategoryId(reviewCategoryId: String?): ReviewListRemoteIntentBuilder {
        this.reviewCategoryId = reviewCategoryId
        return this
    }

    override fun reviewExtraParams(reviewExtraParams: String?): ReviewListRemoteIntentBuilder {
        this.reviewExtraParams = reviewExtraParams
        return this
    }

    override fun reviewId(reviewId: String?): ReviewListRemoteIntentBuilder {
        this.reviewId = reviewId
        return this
    }

    override fun reviewWritableStyle(reviewWritableStyle: String?): ReviewListRemoteIntentBuilder {
        this.reviewWritableStyle = reviewWritableStyle
        return this
    }

    override fun roleCode(roleCode: String?): ReviewListRemoteIntentBuilder {
        this.roleCode = roleCode
        return this
    }

    override fun search(search: String?): ReviewListRemoteIntentBuilder {
        this.search = search
        return this
    }

    override fun searchQuery(query: String?): ReviewListRemoteIntentBuilder {
        searchQuery = query
        return this
    }

    override fun sdpVisitKey(sdpVisitKey: String?): ReviewListRemoteIntentBuilder {
        this.sdpVisitKey = sdpVisitKey
        return this
    }

    override fun setMarket(market: String?): ReviewListRemoteIntentBuilder {
        this.market = market
        return this
    }

    override fun sortBy(sortBy: String?): ReviewListRemoteIntentBuilder {
        this.sortBy = sortBy
        return this
    }

    override fun sourceType(sourceType: String?): ReviewListRemoteIntentBuilder {
        this.sourceType = sourceType
        return this
    }

    override fun theme(theme: Theme?): ReviewListRemoteIntentBuilder {
        this.theme = theme
        return this
    }

    override fun vendorId(vendorId: String?): ReviewListRemoteIntentBuilder {
        this.vendorId = vendorId
        return this
    }

    /**
     * Takes a non-null Long, so the value cannot be cleared. Passing 0 gives the same result as
     * never calling this.
     */
    override fun vendorItemId(vendorItemId: Long): ReviewListRemoteIntentBuilder {
        this.vendorItemId = vendorItemId
        return this
    }

    /**
     * Sets contribution to true, and configureIntent hands that value to
     * ContributionIntentProvider. Repeated calls have the same effect as one.
     */
    override fun blockContribution(): ReviewListRemoteIntentBuilder {
        contribution = true
        return this
    }
}
