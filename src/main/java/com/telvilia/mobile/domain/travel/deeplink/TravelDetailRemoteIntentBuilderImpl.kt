/*
 * Collects travel detail-page parameters through chained setters and, in configureIntent, packs
 * them into one serialized TravelDetailPageIntentData bundle for the TRAVEL_DETAIL_PAGE deep link
 * given to the superclass constructor. Search, source and attribution values are first gathered
 * into a TravelLogDataInfo. The page data then carries it along with the product id, vendor item,
 * item, image and calendar flag. No flat extras are written and nothing branches on the product
 * id, so every call yields the same bundle shape. Setters change shared fields and return the same
 * instance, so only values set before configureIntent are used.
 */
package com.telvilia.mobile.domain.travel.deeplink

import android.content.Intent

import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.logging.RecommendationVO
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.travel.common.deeplink.TravelDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.source.TravelDetailPageIntentData
import com.telvilia.mobile.domain.travel.common.util.DaysOptionHolder

class TravelDetailRemoteIntentBuilderImpl() : BaseRemoteIntentBuilder<TravelDetailRemoteIntentBuilder>(
    TravelIntentLinkInfo.TRAVEL_DETAIL_PAGE.getDeepLink()
), TravelDetailRemoteIntentBuilder {

    /**
     * These nullable fields take null from their setters and hand it on unchanged to
     * TravelLogDataInfo and setProductId.
     */
    private var coupangSrl: String? = ""
    private var categoryId: String? = ""
    private var searchKeyword: String? = ""
    private var searchKeywordType: String? = ""
    private var searchCount: String? = ""
    private var searchRank: String? = ""
    private var searchId: String? = ""
    private var daysOptionHolder: DaysOptionHolder? = null
    private var mabItemId: Int = -1
    private var showCalendar: Boolean = false
    private var recommendation: RecommendationVO? = null
    private var contribution: ContributionVO? = null
    private var contributionBlocked: Boolean = false
    /**
     * These non-null fields start empty, and their setters keep the previous value when given
     * null.
     */
    private var sourceType = ""
    private var subSourceType = ""

    // 여행상품용
    private var vendorItemId = ""
    private var itemId = ""
    private var productImage = ""

    override fun coupangSrl(i: String?): TravelDetailRemoteIntentBuilderImpl {
        this.coupangSrl = i
        return this
    }

    override fun categoryId(j: String?): TravelDetailRemoteIntentBuilderImpl {
        this.categoryId = j
        return this
    }

    override fun searchKeyword(k: String?): TravelDetailRemoteIntentBuilderImpl {
        this.searchKeyword = k
        return this
    }

    override fun searchKeywordType(l: String?): TravelDetailRemoteIntentBuilderImpl {
        this.searchKeywordType = l
        return this
    }

    override fun searchCount(m: String?): TravelDetailRemoteIntentBuilderImpl {
        this.searchCount = m
        return this
    }

    override fun searchRank(n: String?): TravelDetailRemoteIntentBuilderImpl {
        this.searchRank = n
        return this
    }

    override fun searchId(o: String?): TravelDetailRemoteIntentBuilderImpl {
        this.searchId = o
        return this
    }

    override fun daysOptionContainer(r: DaysOptionHolder?): TravelDetailRemoteIntentBuilderImpl {
        this.daysOptionHolder = r
        return this
    }

    /**
     * A -1 argument is ignored, so mabItemId(9) then mabItemId(-1) keeps 9.
     */
    override fun mabItemId(s: Int): TravelDetailRemoteIntentBuilderImpl {
        if (s != -1) {
            this.mabItemId = s
        }
        return this
    }

    override fun showCalendar(u: Boolean): TravelDetailRemoteIntentBuilderImpl {
        this.showCalendar = u
        return this
    }

    override fun recommendation(t: RecommendationVO?): TravelDetailRemoteIntentBuilderImpl {
        this.recommendation = t
        return this
    }

    override fun contribution(v: ContributionVO?): TravelDetailRemoteIntentBuilderImpl {
        this.contribution = v
        return this
    }

    override fun blockContribution(): TravelDetailRemoteIntentBuilderImpl {
        this.contributionBlocked = true
        return this
    }

    /**
     * Null is skipped rather than stored, so sourceType("x") then sourceType(null) keeps "x"; the
     * setters below behave the same way.
     */
    override fun sourceType(p: String?): TravelDetailRemoteIntentBuilderImpl {
        p?.let { this.sourceType = it }
        return this
    }

    override fun subSourceType(q: String?): TravelDetailRemoteIntentBuilderImpl {
        q?.let { this.subSourceType = it }
        return this
    }

    override fun vendorItemId(x: String?): TravelDetailRemoteIntentBuilderImpl {
        x?.let { vendorItemId = it }
        return this
    }

    override fun itemId(y: String?): TravelDetailRemoteIntentBuilderImpl {
        y?.let { itemId = it }
        return this
    }

    override fun productImage(z: String?): TravelDetailRemoteIntentBuilderImpl {
        z?.let { productImage = it }
        return this
    }

    override fun configureIntent(intent: Intent) {
        // The provider gets contributionBlocked as it is at this moment, so blockContribution has
        // to come first.
        addProvider(ContributionIntentProvider(contributionBlocked))
        // Qualified this@ references are needed because TravelLogDataInfo declares same-named
        // properties, which unqualified names inside apply would read instead.
        val logDataInfo = TravelLogDataInfo().apply {
            searchKeyword = this@TravelDetailRemoteIntentBuilderImpl.searchKeyword
            searchKeywordType = this@TravelDetailRemoteIntentBuilderImpl.searchKeywordType
            searchCount = this@TravelDetailRemoteIntentBuilderImpl.searchCount
            searchRank = this@TravelDetailRemoteIntentBuilderImpl.searchRank
            searchId = this@TravelDetailRemoteIntentBuilderImpl.searchId
            categoryId = this@TravelDetailRemoteIntentBuilderImpl.categoryId
            sourceType = this@TravelDetailRemoteIntentBuilderImpl.sourceType
            subSourceType = this@TravelDetailRemoteIntentBuilderImpl.subSourceType
            // When recommendation or contribution is null, the matching rcm or tr fields are
            // simply not assigned.
            recommendation?.let {
                rcmId = it.rcmId
                rcmType = it.rcmType
            }
            contribution?.let {
                trAid = it.trAid
                trCid = it.trCid
            }
        }
        val bundle = TravelBundleWrapper.create()
            .setSerializable(
                TravelDetailPageIntentData.create()
                    .setProductId(coupangSrl)
                    .setVendorItemId(vendorItemId)
                    .setStatusData(
                        AvailabilityStatusData.empty()
                            .setShowCalendar(showCalendar)
                    )
                    .setLogDataInfo(logDataInfo)
                    .apply {
                        // apply returns the page data itself, so any value these two setters
                        // return is discarded, and only their effect on that object matters.
                        setItemId(this@TravelDetailRemoteIntentBuilderImpl.itemId)
                        setProductImage(this@TravelDetailRemoteIntentBuilderImpl.productImage)
                    }
            )
        // putExtras merges the wrapper's bundle into the intent, keeping extras the intent already
        // holds under other keys.
        intent.putExtras(bundle.bundle)

    }

}
