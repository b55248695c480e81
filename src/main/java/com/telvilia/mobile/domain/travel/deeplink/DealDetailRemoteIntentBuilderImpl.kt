/*
 * Collects detail-page parameters through chained setters and, in configureIntent, copies them
 * into an Intent as flat extras for the DETAIL deep link given to the superclass constructor.
 * Setters store their arguments directly, null included, and return the same instance, so all of
 * them must run before configureIntent reads the fields. Extra names live in private key
 * constants, apart from mabItemId, which uses a literal key.
 */
package com.telvilia.mobile.domain.travel.deeplink

import android.content.Intent

import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.logging.RecommendationVO
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.travel.common.deeplink.DealDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo
import com.telvilia.mobile.domain.travel.common.util.DaysOptionHolder

class DealDetailRemoteIntentBuilderImpl() : BaseRemoteIntentBuilder<DealDetailRemoteIntentBuilder>(
    TravelIntentLinkInfo.DETAIL.getDeepLink()
), DealDetailRemoteIntentBuilder {

    /**
     * These keys equal the literal names written on the DETAIL path of
     * CoupangDetailRemoteIntentBuilderImpl, so both builders produce the same extras for that
     * link.
     */
    private val coupangSrlKey = "coupang_srl"
    private val categoryIdKey = "cate_id"
    private val searchKeywordKey = "search_keyword"
    private val searchKeywordTypeKey = "search_keyword_type"
    private val searchCountKey = "search_count"
    private val searchRankKey = "search_rank"
    private val searchIdKey = "search_id"
    private val daysOptionHolderKey = "days_option_holder"
    private val rcmIdKey = "rcmId"
    private val rcmTypeKey = "rcmType"
    private val trAidKey = "trAid"
    private val trCidKey = "trCid"

    /**
     * Fields are nullable and setters don't coerce, so a null argument is stored and later written
     * as a null string extra, not the empty string CoupangDetailRemoteIntentBuilderImpl
     * substitutes.
     */
    private var coupangSrl: String? = ""
    private var categoryId: String? = ""
    private var searchKeyword: String? = ""
    private var searchKeywordType: String? = ""
    private var searchCount: String? = ""
    private var searchRank: String? = ""
    private var searchId: String? = ""
    private var daysOptionHolder: DaysOptionHolder? = null
    /**
     * -1 means unset.
     */
    private var mabItemId: Int = -1
    private var showCalendar: Boolean = false
    private var recommendation: RecommendationVO? = null
    private var contribution: ContributionVO? = null
    private var contributionBlocked: Boolean = false

    override fun coupangSrl(u: String?): DealDetailRemoteIntentBuilderImpl {
        this.coupangSrl = u
        return this
    }

    override fun categoryId(v: String?): DealDetailRemoteIntentBuilderImpl {
        this.categoryId = v
        return this
    }

    override fun searchKeyword(w: String?): DealDetailRemoteIntentBuilderImpl {
        this.searchKeyword = w
        return this
    }

    override fun searchKeywordType(x: String?): DealDetailRemoteIntentBuilderImpl {
        this.searchKeywordType = x
        return this
    }

    override fun searchCount(y: String?): DealDetailRemoteIntentBuilderImpl {
        this.searchCount = y
        return this
    }

    override fun searchRank(z: String?): DealDetailRemoteIntentBuilderImpl {
        this.searchRank = z
        return this
    }

    override fun searchId(s: String?): DealDetailRemoteIntentBuilderImpl {
        this.searchId = s
        return this
    }

    override fun daysOptionContainer(holder: DaysOptionHolder?): DealDetailRemoteIntentBuilderImpl {
        this.daysOptionHolder = holder
        return this
    }

    /**
     * A -1 argument is ignored, so mabItemId(3) then mabItemId(-1) keeps 3.
     */
    override fun mabItemId(i: Int): DealDetailRemoteIntentBuilderImpl {
        if (i != -1) {
            this.mabItemId = i
        }
        return this
    }

    override fun showCalendar(z: Boolean): DealDetailRemoteIntentBuilderImpl {
        this.showCalendar = z
        return this
    }

    override fun recommendation(vo: RecommendationVO?): DealDetailRemoteIntentBuilderImpl {
        this.recommendation = vo
        return this
    }

    override fun contribution(vo: ContributionVO?): DealDetailRemoteIntentBuilderImpl {
        this.contribution = vo
        return this
    }

    /**
     * The flag only moves from false to true and nothing resets it.
     */
    override fun blockContribution(): DealDetailRemoteIntentBuilderImpl {
        this.contributionBlocked = true
        return this
    }

    override fun configureIntent(intent: Intent) {
        // The provider is built with contributionBlocked as it is now, so blockContribution must
        // be called before configureIntent.
        addProvider(ContributionIntentProvider(contributionBlocked))
        // All seven search-related extras are written every time, even when null or empty.
        intent.putExtra(coupangSrlKey, coupangSrl)
        intent.putExtra(categoryIdKey, categoryId)
        intent.putExtra(searchKeywordKey, searchKeyword)
        intent.putExtra(searchKeywordTypeKey, searchKeywordType)
        intent.putExtra(searchCountKey, searchCount)
        intent.putExtra(searchRankKey, searchRank)
        intent.putExtra(searchIdKey, searchId)

        // Objects are added only when non-null, so an absent value shows up as a missing key.
        daysOptionHolder?.let {
            intent.putExtra(daysOptionHolderKey, it)
        }

        // The -1 default leaves the mabItemId key absent; only a real id is written.
        if(mabItemId != -1) {
            intent.putExtra("mabItemId", mabItemId)
        }

        recommendation?.let {
            intent.putExtra(rcmIdKey, it.rcmId)
            intent.putExtra(rcmTypeKey, it.rcmType)
        }

        contribution?.let {
            intent.putExtra(trAidKey, it.trAid)
            intent.putExtra(trCidKey, it.trCid)
        }
    }
}
