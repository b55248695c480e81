/*
 * Gathers the many parameters for the LIVE_ROOM deep link through chained setters, each storing
 * one field and returning the builder, and writes them into the intent in onPutExtras. Free-form
 * key/value pairs from extras() go in first, then a contribution provider is registered, then the
 * fixed keys follow. A fixed key therefore overwrites any free-form pair with the same name.
 * Fields with non-null types are always written, while productId, showProductDetail, buyBoxWinner
 * and openProductList are written only when set.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.livestream.common.deeplink.LiveRoomRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo
import java.io.Serializable

class LiveRoomRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<LiveRoomRemoteIntentBuilder>(LivestreamIntentLinkInfo.LIVE_ROOM.deepLink), LiveRoomRemoteIntentBuilder {

    private var batchId: String? = null
    /**
     * Defaults to 0 and is always sent, as seekPosition is with 0L, so the receiver sees an unset
     * value the same as an explicit zero.
     */
    private var liveType: Int = 0
    private var playUrl: String? = null
    private var streamerId: String? = null
    private var coverUrl: String? = null
    private var source: String? = null
    private var feedsId: String? = null
    private var carouselIds: String? = null
    private var productVIds: String? = null
    private var liveClosed = false
    private var applyFilter =false
    /**
     * Null leaves useBuyboxWinner out of the intent, while true or false is written.
     * openProductList and showProductDetail follow the same rule.
     */
    private var buyBoxWinner :Boolean? = null
    private var productId :String? = null
    private var productVId :String? = null
    private var seekPosition :Long = 0L
    private var openProductList :Boolean? = null
    private var showProductDetail :Boolean? = null
    /**
     * Defaults to true, unlike liveClosed and applyFilter, so extra_swipe is sent as true unless
     * swipe(false) is called.
     */
    private var swipe:Boolean=true

    /**
     * Holds caller-supplied pairs. A repeated key keeps its last value, and every entry is written
     * as a String extra before the fixed keys.
     */
    private var extraParams:MutableMap<String,String> = mutableMapOf()

    override fun extras(key:String,value:String):LiveRoomRemoteIntentBuilderImpl{
        // The local name refers to the same map, so the put updates extraParams in place and the
        // reassignment keeps the same object.
        val newExtraParams = extraParams
        newExtraParams[key] = value
        extraParams = newExtraParams
        return this
    }

    override fun batchId(batchId: String?): LiveRoomRemoteIntentBuilderImpl {
        this.batchId = batchId
        return this
    }

    override fun liveType(liveType: Int): LiveRoomRemoteIntentBuilderImpl {
        this.liveType = liveType
        return this
    }

    override fun playUrl(playUrl: String?): LiveRoomRemoteIntentBuilderImpl {
        this.playUrl = playUrl
        return this
    }

    override fun streamerId(streamerId: String?): LiveRoomRemoteIntentBuilderImpl {
        this.streamerId = streamerId
        return this
    }

    override fun coverUrl(coverUrl: String?): LiveRoomRemoteIntentBuilderImpl {
        this.coverUrl = coverUrl
        return this
    }

    override fun source(source: String?): LiveRoomRemoteIntentBuilderImpl {
        this.source = source
        return this
    }

    override fun feedsId(feedsId: String?): LiveRoomRemoteIntentBuilderImpl {
        this.feedsId = feedsId
        return this
    }

    override fun carouselIds(carouselIds: String?): LiveRoomRemoteIntentBuilderImpl {
        this.carouselIds = carouselIds
        return this
    }

    override fun productVIds(productVIds: String?):LiveRoomRemoteIntentBuilderImpl {
        this.productVIds = productVIds
        return this
    }

    override fun liveClosed(liveClosed: Boolean) : LiveRoomRemoteIntentBuilderImpl {
        this.liveClosed = liveClosed
        return this
    }

    override fun applyFilter(applyFilter: Boolean) : LiveRoomRemoteIntentBuilderImpl {
        this.applyFilter = applyFilter
        return this
    }

    override fun buyBoxWinner(buyBoxWinner: Boolean?) : LiveRoomRemoteIntentBuilderImpl{
        this.buyBoxWinner = buyBoxWinner
        return this
    }

    override fun productId(productId: String?) : LiveRoomRemoteIntentBuilderImpl{
        this.productId = productId
        return this
    }

    override fun productVId(productVId: String?) : LiveRoomRemoteIntentBuilderImpl{
        this.productVId = productVId
        return this
    }

    override fun seekPosition(seekPosition: Long): LiveRoomRemoteIntentBuilderImpl {
        this.seekPosition = seekPosition
        return this
    }

    override fun openProductList(openProductList: Boolean?): LiveRoomRemoteIntentBuilderImpl {
        this.openProductList = openProductList
        return this
    }

    override fun showProductDetail(showProductDetail: Boolean?): LiveRoomRemoteIntentBuilderImpl{
        this.showProductDetail = showProductDetail
        return this
    }

    override fun swipe(swipe: Boolean): LiveRoomRemoteIntentBuilderImpl {
        this.swipe = swipe
        return this
    }

    override fun onPutExtras(intent: Intent) {
        // Runs before the fixed keys. For example, extras("extra_id", "42") is replaced when
        // batchId is written under extra_id below, even when batchId is null.
        extraParams.forEach {
            intent.putExtra(it.key,it.value)
        }
        // Goes through the inherited addProvider and runs each time this method runs.
        addProvider(ContributionIntentProvider(false))
        intent.putExtra("extra_id", batchId)
        intent.putExtra("feeds_id", feedsId)
        intent.putExtra("extra_type", liveType)
        intent.putExtra("extra_video_url", playUrl)
        intent.putExtra("streamerUserId", streamerId)
        intent.putExtra("extra_cover_url", coverUrl)
        intent.putExtra("extra_source", source)
        intent.putExtra("live_closed", liveClosed)
        intent.putExtra("apply_category", applyFilter)
        // vendorItemId carries the single productVId and vidList carries the productVIds string.
        // idList takes carouselIds.
        intent.putExtra("vendorItemId",productVId)
        intent.putExtra("seekPosition",seekPosition)
        intent.putExtra("idList", carouselIds)
        intent.putExtra("vidList", productVIds)
        intent.putExtra("extra_swipe", swipe)

        // run executes only on a non-null receiver, so productId and showProductDetail are omitted
        // entirely when unset.
        productId?.run {
            intent.putExtra("productId",this)
        }

        showProductDetail?.run {
            intent.putExtra("showProductDetail", this)
        }

        buyBoxWinner?.run {
            // The cast selects the Serializable putExtra overload, so the Boolean is stored as an
            // object. showProductDetail above goes through the boolean overload.
            intent.putExtra("useBuyboxWinner",this as Serializable)
        }

        openProductList?.run {
            intent.putExtra("openProductList",this as Serializable)
        }
    }
}
