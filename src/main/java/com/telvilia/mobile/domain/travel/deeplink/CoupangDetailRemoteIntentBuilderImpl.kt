/*
 * Collects detail-page parameters through chained setters and, when configureIntent runs, writes
 * them into an Intent in one of two shapes. isTravelProduct parses coupangSrl as a Long and asks
 * TravelSharedPref.isProductIdOverMin. True selects the TRAVEL_DETAIL_PAGE link and a single
 * serialized TravelDetailPageIntentData bundle. False, or an id that doesn't parse, selects the
 * DETAIL link and flat extras. Each setter changes shared fields and returns the same instance, so
 * configureIntent sees only what was set before it runs.
 */
package com.telvilia.mobile.domain.travel.deeplink

import android.content.Intent

import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.logging.RecommendationVO
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.source.TravelDetailPageIntentData
import com.telvilia.mobile.domain.travel.common.util.DaysOptionHolder
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl
import com.telvilia.mobile.domain.travel.model.preference.TravelSharedPref

class CoupangDetailRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<CoupangDetailRemoteIntentBuilder>(
    TravelIntentLinkInfo.DETAIL.getAppLink()
), CoupangDetailRemoteIntentBuilder {
    /**
     * Every String field starts empty and no setter stores null, so an unset value is written as
     * an empty string.
     */
    private var coupangSrl: String = ""
    private var categoryId: String = ""
    private var searchKeyword: String = ""
    private var searchKeywordType: String = ""
    private var searchCount: String = ""
    private var searchRank: String = ""
    private var searchId: String = ""
    private var daysOptionHolder: DaysOptionHolder? = null
    /**
     * -1 marks the id as unset, and configureIntent writes mabItemId only when it differs from -1.
     */
    private var mabItemId: Int = -1
    private var showCalendar: Boolean = false
    private var recommendation: RecommendationVO? = null
    private var contribution: ContributionVO? = null
    private var contributionBlocked: Boolean = false
    private var sourceType = ""
    private var channel = ""

    // 여행상품용
    private var vendorItemId = ""
    private var itemId = ""
    private var productImage = ""

    /**
     * This and the next six setters turn null into an empty string, so null clears an earlier
     * value: coupangSrl("42") then coupangSrl(null) leaves "", which isTravelProduct cannot parse.
     */
    override fun coupangSrl(v: String?): CoupangDetailRemoteIntentBuilderImpl {
        coupangSrl = v ?: ""
        return this
    }

    override fun categoryId(v: String?): CoupangDetailRemoteIntentBuilderImpl {
        categoryId = v ?: ""
        return this
    }

    override fun searchKeyword(v: String?): CoupangDetailRemoteIntentBuilderImpl {
        searchKeyword = v ?: ""
        return this
    }

    override fun searchKeywordType(v: String?): CoupangDetailRemoteIntentBuilderImpl {
        searchKeywordType = v ?: ""
        return this
    }

    override fun searchCount(v: String?): CoupangDetailRemoteIntentBuilderImpl {
        searchCount = v ?: ""
        return this
    }

    override fun searchRank(v: String?): CoupangDetailRemoteIntentBuilderImpl {
        searchRank = v ?: ""
        return this
    }

    override fun searchId(v: String?): CoupangDetailRemoteIntentBuilderImpl {
        searchId = v ?: ""
        return this
    }

    override fun daysOptionContainer(v: DaysOptionHolder?): CoupangDetailRemoteIntentBuilderImpl {
        daysOptionHolder = v
        return this
    }

    /**
     * A -1 argument is ignored, so once a real id is set it cannot be cleared: mabItemId(7) then
     * mabItemId(-1) keeps 7.
     */
    override fun mabItemId(v: Int): CoupangDetailRemoteIntentBuilderImpl {
        if (v != -1) mabItemId = v
        return this
    }

    override fun showCalendar(v: Boolean): CoupangDetailRemoteIntentBuilderImpl {
        showCalendar = v
        return this

    }

    override fun recommendation(v: RecommendationVO?): CoupangDetailRemoteIntentBuilderImpl {
        recommendation = v
        return this
    }

    override fun contribution(v: ContributionVO?): CoupangDetailRemoteIntentBuilderImpl {
        contribution = v
        return this
    }

    /**
     * Nothing resets the flag; it only matters if set before configureIntent builds the
     * ContributionIntentProvider.
     */
    override fun blockContribution(): CoupangDetailRemoteIntentBuilderImpl {
        contributionBlocked = true
        return this
    }

    /**
     * Unlike the search setters, this and the setters below skip null, so sourceType("a") then
     * sourceType(null) keeps "a".
     */
    override fun sourceType(v: String?): CoupangDetailRemoteIntentBuilderImpl {
        v?.let { sourceType = it }
        return this
    }

    override fun channel(v: String?): CoupangDetailRemoteIntentBuilderImpl {
        v?.let { channel = it }
        return this
    }

    override fun vendorItemId(v: String?): CoupangDetailRemoteIntentBuilderImpl {
        v?.let { vendorItemId = it }
        return this
    }

    override fun itemId(v: String?): CoupangDetailRemoteIntentBuilderImpl {
        v?.let { itemId = it }
        return this
    }

    override fun productImage(v: String?): CoupangDetailRemoteIntentBuilderImpl {
        v?.let { productImage = it }
        return this
    }

    override fun configureIntent(intent: Intent) {
        // The provider receives contributionBlocked as it is at this call.
        addProvider(ContributionIntentProvider(contributionBlocked))

        val isTravelProduct = isTravelProduct()
        val finalLink = when (isTravelProduct) {
            true -> TravelIntentLinkInfo.TRAVEL_DETAIL_PAGE
            false -> TravelIntentLinkInfo.DETAIL
        }
        // uri is assigned here from the chosen link's getDeepLink(), after the constructor was
        // given DETAIL's getAppLink().
        uri = finalLink.getDeepLink()

        if(isTravelProduct) {
            // Travel path: everything goes into one TravelDetailPageIntentData inside a
            // TravelBundleWrapper bundle, and daysOptionHolder and mabItemId are left out.
            intent.putExtras(
                TravelBundleWrapper.create()
                .setSerializable(TravelDetailPageIntentData.create()
                    .setProductId(coupangSrl)
                    .setStatusData(AvailabilityStatusData.empty()
                        .setShowCalendar(showCalendar))
                    .setLogDataInfo(TravelLogDataInfo().apply {
                        // The qualified this is needed because TravelLogDataInfo has same-named
                        // properties, which an unqualified name inside apply would read instead.
                        searchKeyword = this@CoupangDetailRemoteIntentBuilderImpl.searchKeyword
                        searchKeywordType = this@CoupangDetailRemoteIntentBuilderImpl.searchKeywordType
                        searchCount = this@CoupangDetailRemoteIntentBuilderImpl.searchCount
                        searchRank = this@CoupangDetailRemoteIntentBuilderImpl.searchRank
                        searchId = this@CoupangDetailRemoteIntentBuilderImpl.searchId
                        categoryId = this@CoupangDetailRemoteIntentBuilderImpl.categoryId
                        // When recommendation or contribution is null, the matching rcm or tr
                        // fields are not assigned.
                        recommendation?.let {
                            rcmId = it.rcmId
                            rcmType = it.rcmType
                        }
                        contribution?.let {
                            trAid = it.trAid
                            trCid = it.trCid
                        }
                        sourceType = this@CoupangDetailRemoteIntentBuilderImpl.sourceType
                        channel = this@CoupangDetailRemoteIntentBuilderImpl.channel
                    })
                    .setVendorItemId(vendorItemId)
                    .setItemId(itemId)
                    .setProductImage(productImage)).bundle)
        } else {
            // Non-travel path: each search value becomes its own string extra under a snake_case
            // key, even when empty.
            intent.putExtra("coupang_srl", coupangSrl)
            intent.putExtra("cate_id", categoryId)
            intent.putExtra("search_keyword", searchKeyword)
            intent.putExtra("search_keyword_type", searchKeywordType)
            intent.putExtra("search_count", searchCount)
            intent.putExtra("search_rank", searchRank)
            intent.putExtra("search_id", searchId)

            // Optional values are added only when present, so an absent holder, recommendation or
            // contribution appears as a missing key.
            daysOptionHolder?.let { intent.putExtra("days_option_holder", it) }

            if (mabItemId.toInt() != -1) {
                intent.putExtra("mabItemId", mabItemId)
            }

            recommendation?.let {
                intent.putExtra("rcmId", it.rcmId)
                intent.putExtra("rcmType", it.rcmType)
            }

            contribution?.let {
                intent.putExtra("trAid", it.trAid)
                intent.putExtra("trCid", it.trCid)
            }
        }

    }

    /**
     * Any parse failure returns false and routes to DETAIL. An empty coupangSrl makes toLong
     * throw, is logged through InternalLogImpl and never reaches isProductIdOverMin, while "12345"
     * becomes 12345L and is passed on.
     */
    private fun isTravelProduct() : Boolean {
        val product = try {
            coupangSrl.toLong()
        } catch (e: Exception) {
            InternalLogImpl().log(CoupangDetailRemoteIntentBuilderImpl::class.java, e)
            return false
        }
        return TravelSharedPref.isProductIdOverMin(product)
    }

}
