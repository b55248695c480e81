/*
 * Drives the share button on a product detail screen. It pushes share info into the attached view,
 * and on a share tap it asks an affiliate-marketing model for a marketing link. It then builds a
 * share object and posts it on a LiveDataBus channel keyed by the ShareEvent openShare event and
 * this screen's instance. From the response, onSuccess and onFailure either post at once, open an
 * agreement popup, or leave the result for openShareAfterAgreement or handleBlacklistCheck. State
 * set by setShareInfo and setLandingParam feeds every path, attachView must run before openShare
 * can request a link, and nothing is posted while shareContext is null.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.share

import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.redesign.dto.ShareContext
import com.telvilia.mobile.domain.sdp.redesign.dto.ShareInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ShareEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.redesign.presenter.ProductDetailMvpBasePresenter
import com.telvilia.mobile.domain.sdp.redesign.utility.createShareVO
import com.telvilia.mobile.domain.sdp.util.SdpUtil
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.dto.JsonAffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInterface
import com.telvilia.mobile.domain.share.common.module.ShareModule
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import java.util.HashMap
import kotlin.reflect.KCallable

/**
 * The presenter passes itself as the callback of requestMarketingLink, so onSuccess and onFailure
 * receive the results of the request started in openShare.
 */
class ShareViewPresenter(private val progressHandler: NetworkProgressHandler<JsonAffiliateMarketingVO>,
                         contextHash : Int) : ProductDetailMvpBasePresenter<ProductDetailShareViewInterface>(contextHash),
    AffiliateMarketingInterface.Callback {
    /**
     * Taken from shareInfo in setShareInfo; it also carries the last affiliate response, which the
     * agreement and blacklist handlers read back later.
     */
    private var shareContext: ShareContext? = null
    private var shareInfo: ShareInfo? = null
    private var affiliateMarketing: AffiliateMarketingInterface? = null
    private var landingParam: ProductDetailLandingParam? = null
    /**
     * Becomes true after the first attachView, so setShareInfo refreshes the view only once a view
     * exists; before that, attachView's own updateView shows the stored info.
     */
    private var isViewInitialized = false

    public override fun onDestroy() {
        super.onDestroy()
        // Cancels any affiliate request still held by the model created in attachView.
        affiliateMarketing?.cancel()
    }

    override fun onSuccess(response: AffiliateMarketingVO?) {
        if (response == null) {
            // nullable이지만 실제로 데이터를 확인 할 수 없을 때는 제휴 콘텐츠 오픈 여부에 상관없이 데이터 전송함
            postShare(null, null)
            return
        }

        // With no popup URL the share goes out at once, using landingUrl or, when that is empty,
        // landingUrlForUnaccepted; e.g. landingUrl "" and landingUrlForUnaccepted "u" shares "u".
        if (StringUtil.isEmpty(response.popupUrl)) {
            val landingUrl  = response.landingUrl
            val finalMarketingLink = if (StringUtil.isEmpty(landingUrl)) {
                response.landingUrlForUnaccepted
            }else{
                 landingUrl
            }
            postShare(finalMarketingLink, null)
        } else {
            // Stored on the context so that openShareAfterAgreement and handleBlacklistCheck can
            // use this response after the user answers.
            shareContext?.affiliateMarketingVO = response

            // Only the UNACCEPTED status opens the popup, and nothing is posted in this branch; a
            // null popupUrl here also posts nothing.
            if("UNACCEPTED" == response.agreementDetailStatus ) {
                response.popupUrl?.let {
                    view().openPopupScheme(it, 232)
                }
            }else{
                val isBlacklist = response.isBlacklist
                // isBlacklist is nullable, so null is handled like false and takes the
                // postShareWithOption(true) path.
                if (isBlacklist == true) {
                    postShare(response.landingUrl, response.blacklistNoticeInfo)
                } else {
                    postShareWithOption(true)
                }
            }
        }
    }

    override fun onFailure() {
        // 제휴 콘텐츠 오픈 여부에 상관없이 데이터 전송함
        postShare(null, null)
    }

    public override fun attachView(view: ProductDetailShareViewInterface) {
        super.attachView(view)
        // A new model is created on each attach; until then affiliateMarketing is null and
        // openShare cannot request a link.
        affiliateMarketing = ModuleManager.get(ShareModule.SHARE_MODEL_PROVIDER).createModel(progressHandler)

        // The view is filled before the flag is set, so setShareInfo calls made from now on
        // refresh it directly.
        updateView()
        isViewInitialized = true
    }

    fun openShareAfterAgreement(isAgreed: Boolean) {
        // Without a stored affiliate response this call posts nothing.
        shareContext?.affiliateMarketingVO?.let { data ->
            val landingUrl = data.landingUrl
            val noticeDesc = data.noticeInfo
            // A refused agreement still shares, just without a marketing link or notice.
            if (isAgreed) {
                postShare(landingUrl, noticeDesc)
            } else {
                postShare(null, null)
            }
        }
    }

    fun handleBlacklistCheck(isAccept: Boolean) {
        // Nothing is posted when no response is stored or isBlacklist is null; a blacklisted
        // response always shares landingUrl with the blacklist notice, whatever isAccept is.
        shareContext?.affiliateMarketingVO?.let { data ->
            data.isBlacklist?.let { isBlacklist ->
                if (isBlacklist!!) {
                    val noticeDesc = data.blacklistNoticeInfo
                    postShare(data.landingUrl, noticeDesc)
                } else {
                    postShareWithOption(isAccept)
                }
            }
        }
    }

    fun openShare() {
        shareInfo?.let { shareInfo ->
            shareInfo.action?.let { action ->
                val url = action.event?.url
                // Only a non-empty event URL starts an affiliate request, and only when
                // shareContext is set; a null or empty URL posts a plain share directly.
                if (action.event?.url?.isNotEmpty()  == true) {
                    shareContext?.let { context ->
                        url?.let { it1 -> affiliateMarketing?.requestMarketingLink(it1, context.productId, context.itemId, context.vendorItemId, this) }
                    }
                }else{
                    postShare(null, null)
                }
                // The click log is sent on both branches, right after the request is started.
                ComponentLogFacade.sendLog(action.logging)
            }
        }
    }

    fun setLandingParam(landingParam: ProductDetailLandingParam) {
        this.landingParam = landingParam
    }

    fun setShareInfo(shareInfo: ShareInfo?) {
        this.shareInfo = shareInfo
        // Replacing the context also drops any affiliate response stored on the old one; passing
        // null clears both fields.
        shareContext = this.shareInfo?.shareContext
        if (isViewInitialized) {
            updateView()
        }
    }

    protected fun updateView() {
        view().setData(shareInfo)
        view().initClickListener()
    }

    /**
     * Starts from a share object with an empty marketing link. With isAccept false, url, webUrl
     * and marketingLink all become landingUrlForUnaccepted. With isAccept true, options are copied
     * unless the status is empty or "OPT-OUT", and the three URLs change only when landingUrl is
     * non-empty.
     */
    private fun postShareWithOption(isAccept: Boolean) {
        val map = landingParam?.params
        shareContext?.let { context ->
            val shareVO = buildShareVO(context, map)

            context.affiliateMarketingVO?.let { data ->
                if(!isAccept){
                    shareVO.url = data.landingUrlForUnaccepted
                    shareVO.webUrl = data.landingUrlForUnaccepted
                    shareVO.marketingLink = data.landingUrlForUnaccepted
                }else {
                    if (StringUtil.isNotEmpty(data.agreementDetailStatus) && "OPT-OUT" != data.agreementDetailStatus) {
                        shareVO.options = data.options
                    }
                    if (StringUtil.isNotEmpty(data.landingUrl)) {
                        shareVO.url = data.landingUrl
                        shareVO.webUrl = data.landingUrl
                        shareVO.marketingLink = data.landingUrl
                    }
                }
            }


            // createShareVO gets productId and itemId as strings, so the raw ids, visit key and
            // invalid flag are set on the result here.
            shareVO.also { it ->
                it.productId = context.productId
                it.itemId = context.itemId
                it.vendorItemId = context.vendorItemId
                it.sdpVisitKey = context.visitKey
                it.isInvalid = context.productIsInvalid
            }.also { it ->
                // The bus key is built from the event class, the event function name and the instance id
                val callable: KCallable<*> = ShareEvent::openShare
                var data: LiveDataBus.BusMutableLiveData<Any>? = null
                // A contextHash of 0 leaves no channel, so the share object is dropped after a
                // debug log.
                if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                } else {
                    val instanceId = ProductDetailInstanceManager.instanceIdFor(contextHash)
                    // The key has the form canonical class name + "/openShare/" + instance id,
                    // because callable.name is "openShare".
                    var key = ShareEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                    val annotation = ShareEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    // Only a fragment-scoped ShareEvent adds contextInfo, giving each context its
                    // own channel key.
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + contextInfo
                    }
                    L.info("EventHelper",
                        javaClass.simpleName + " post " + ShareEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]")
                    data = LiveDataBus.getInstance().getChannel(key)
                }
                // data is null only on the contextHash 0 path, in which case nothing is posted.
                data?.postValue(it)
            }
        }
    }

    /**
     * Posts a share with the given link and notice, with no options, using the same channel key
     * logic as postShareWithOption.
     */
    private fun postShare(marketingLink: String?, noticeDesc: MessageDescriptionVO?) {
        val map = landingParam?.params
        shareContext?.let { context ->
            val shareVO = createShareVO(
                context.shareImage, context.shareTitle,
                map?.get("KEY_SEARCH_KEYWORD"),
                SdpUtil.longToString(context.productId),
                context.vendorItemId,
                SdpUtil.longToString(context.itemId),
                map?.get("KEY_SEARCH_ID"),
                map?.get("KEY_VIP_ID"),marketingLink,noticeDesc
            )

            shareVO.also { it ->
                it.productId = context.productId
                it.itemId = context.itemId
                it.vendorItemId = context.vendorItemId
                it.sdpVisitKey = context.visitKey
                it.isInvalid = context.productIsInvalid
            }.also { it ->
                // The bus key is built from the event class, the event function name and the instance id
                val callable: KCallable<*> = ShareEvent::openShare
                var data: LiveDataBus.BusMutableLiveData<Any>? = null
                if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                } else {
                    val instanceId = ProductDetailInstanceManager.instanceIdFor(contextHash)
                    var key = ShareEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                    val annotation = ShareEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + contextInfo
                    }
                    L.info("EventHelper",
                        javaClass.simpleName + " post " + ShareEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]")
                    data = LiveDataBus.getInstance().getChannel(key)
                }
                data?.postValue(it)
            }
        }
    }

    /**
     * Passes "" as the marketing link and null as the notice; the search keyword, search id and
     * VIP id are null when the landing params lack them or were never set.
     */
    private fun buildShareVO(
        context: ShareContext,
        map: HashMap<String, String>?
    ) = createShareVO(
        context.shareImage,
        context.shareTitle,
        map?.get("KEY_SEARCH_KEYWORD"),
        SdpUtil.longToString(context.productId),
        context.vendorItemId,
        SdpUtil.longToString(context.itemId),
        map?.get("KEY_SEARCH_ID"),
        map?.get("KEY_VIP_ID"),
        "",
        null
    )
}
