/*
 * Implements the live player's network calls. Each method builds a GET or POST through the
 * injected network client on a path from buildUrl, executes it with an HttpResponseCallback, and
 * turns the reply into onResponse or onError on the caller's callback. Single-request operations
 * keep their in-flight IRequest in a nullable field and cancel the previous one first, so only the
 * newest call of that kind stays active. Operations that may overlap (follow, unfollow, user
 * signature, subscriptions) add each request to a list and remove it once a response or error
 * arrives. The nested classes bind NestedJsonResponse to each payload type so the client can parse
 * a typed rdata.
 */
package com.telvilia.mobile.domain.livestream

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.FloatVideoDTO
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryDTO
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryItemDTO
import com.telvilia.mobile.domain.livestream.dto.SubscribeResponse
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushInteractor
import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse
import com.telvilia.mobile.domain.livestream.player.model.AnnounceInfo
import com.telvilia.mobile.domain.livestream.player.model.CartItemCount
import com.telvilia.mobile.domain.livestream.player.model.CouponMissionDto
import com.telvilia.mobile.domain.livestream.player.model.CouponPage
import com.telvilia.mobile.domain.livestream.player.model.CouponToolTips
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.FeedVideoModel
import com.telvilia.mobile.domain.livestream.player.model.GetAllCouponResult
import com.telvilia.mobile.domain.livestream.player.model.GetCouponResult
import com.telvilia.mobile.domain.livestream.player.model.HostChatListDto
import com.telvilia.mobile.domain.livestream.player.model.InteractionAnnounceInfo
import com.telvilia.mobile.domain.livestream.player.model.InteractionRewards
import com.telvilia.mobile.domain.livestream.player.model.LikeDto
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.LogFetchTask
import com.telvilia.mobile.domain.livestream.player.model.LogUploadResult
import com.telvilia.mobile.domain.livestream.player.model.MessageDto
import com.telvilia.mobile.domain.livestream.player.model.NickNameDto
import com.telvilia.mobile.domain.livestream.player.model.NudgeDTO
import com.telvilia.mobile.domain.livestream.player.model.PidOptionDto
import com.telvilia.mobile.domain.livestream.player.model.PlayUrlInfo
import com.telvilia.mobile.domain.livestream.player.model.ProductDetailPage
import com.telvilia.mobile.domain.livestream.player.model.ProductPage
import com.telvilia.mobile.domain.livestream.player.model.ReplyMessagesDTO
import com.telvilia.mobile.domain.livestream.player.model.SpecialCouponPage
import com.telvilia.mobile.domain.livestream.player.model.UserSignResult
import com.telvilia.mobile.domain.livestream.player.net.LivePlayerInteractor
import com.telvilia.mobile.domain.livestream.player.net.NetEngineCallback
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.reward.RewardInteractor
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

/**
 * Takes the network client for its own requests and passes it, with shareAffiliateManager, to
 * RewardInteractor. shareAffiliateManager is not stored here, so only the superclass uses it.
 */
class LivePlayerInteractorImpl(
    private val network: CoupangNetwork,
    shareAffiliateManager: ShareAffiliateManager
) : RewardInteractor(network, shareAffiliateManager), LivePlayerInteractor {
    /**
     * Built on the same network client, so live-room subscriptions share its transport;
     * cancelAllRequests reaches its request through cancelRequest.
     */
    private val manualPushInteractor: ManualPushContract.Interactor = ManualPushInteractor(network)
    /**
     * Several follow calls may be in flight at once. Each is kept here from execute until its
     * callback runs, so it can still be cancelled.
     */
    private val followRequests = ArrayList<IRequest>()
    private val unfollowRequests = ArrayList<IRequest>()
    /**
     * Each nullable request field holds at most one request: the method that sets it first cancels
     * the old value, so a second call supersedes the first rather than running beside it.
     */
    private var followStatusRequest : IRequest?= null
    private var livePlayUrlRequest : IRequest?= null
    private var liveRoomRequest: IRequest?= null
    private var candidateProductRequest: IRequest?= null
    private var couponRequest: IRequest?= null
    private var reportRequest: IRequest?= null
    private var logFetchTaskRequest: IRequest?= null
    private var productRequest: IRequest?= null
    private var cartItemCountRequest: IRequest?= null
    private var liveProductDetailRequest: IRequest?= null
    /**
     * Lists for calls that are allowed to overlap. Each entry is removed in both onResponse and
     * onError, so a list holds only requests that have not yet completed.
     */
    private val userSignRequests = mutableListOf<IRequest>()
    private val subscribeCreatorRequests = ArrayList<IRequest>()
    private val subscribeProgramRequests = ArrayList<IRequest>()

    /**
     * Cancels the ten single-slot requests, each request still in the follow, unfollow,
     * user-signature and creator-subscription lists, the rewardRequest inherited from
     * RewardInteractor, and the manual push interactor's request. Safe-call operators make a null
     * slot a no-op.
     */
    override fun cancelAllRequests() {
        followStatusRequest?.cancel()
        livePlayUrlRequest?.cancel()
        liveRoomRequest?.cancel()
        candidateProductRequest?.cancel()
        couponRequest?.cancel()
        // Cancelling does not clear these lists; an entry leaves only when its own callback
        // removes it.
        followRequests.forEach {
            it.cancel()
        }
        unfollowRequests.forEach {
            it.cancel()
        }
        userSignRequests.forEach {
            it.cancel()
        }
        reportRequest?.cancel()
        logFetchTaskRequest?.cancel()
        productRequest?.cancel()
        subscribeCreatorRequests.forEach {
            it.cancel()
        }
        cartItemCountRequest?.cancel()
        liveProductDetailRequest?.cancel()
        rewardRequest?.cancel()
        manualPushInteractor.cancelRequest()
    }

    override fun follow(followUserId: String, netCallback: NetEngineCallback) {
        // followUserId travels as a query parameter even though the method is POST, and the reply
        // is parsed as StandardResponse with an untyped payload.
        val request = network.post(buildUrl("/modular/v1/endpoints/10034/api/v1/live-room-interact/follow/add"), StandardResponse::class.java)
            .addQueryParameter("followUserId", followUserId)
            .build()
        // The request is added before execute, so a cancelAllRequests call made while the request
        // is pending can still reach it.
        followRequests.add(request)
        request.execute(object : HttpResponseCallback<StandardResponse>() {
                override fun onResponse(response: StandardResponse?) {
                    followRequests.remove(request)
                    // A null reply and a reply whose isSuccess is false both count as failure; the
                    // caller receives only the server message, which may itself be null.
                    if (response == null || !response.isSuccess) {
                        netCallback.onError(response?.message)
                    } else {
                        // On success an absent rdata becomes an empty string, so the caller never
                        // gets null in onResponse.
                        netCallback.onResponse(response.rdata ?: "")
                    }
                }

                override fun onError(e: HttpNetworkError) {
                    followRequests.remove(request)
                    netCallback.onError(e)
                }
            }
        )
    }

    override fun getCandidateProduct(liveBatchId: String, feedType: String, callback: NetEngineCallback) {
        // Sends liveBatchId, feedType and a fixed pageSize of 99, so a single page of up to 99
        // products is asked for. source2 from SpLiveStore goes through addParamIfNotEmpty rather
        // than addQueryParameter.
        val builder = network.get(buildUrl("/modular/v1/endpoints/12519/api/v3/viewer/live-room/product-list"), ProductPageResponse::class.java)
            .addQueryParameter("liveBatchId", liveBatchId)
            .addQueryParameter("feedType", feedType)
            .addQueryParameter("pageSize", "99")
            .addParamIfNotEmpty("source", SpLiveStore.source2)
        // lastSource, taken from MemLiveStore.roomTitle, is attached only when the pending room id
        // in DataRepository equals this liveBatchId. For example, pending "A" with liveBatchId "A"
        // adds it, while pending "A" with liveBatchId "B" does not.
        if (DataRepository.getPendingRoomIds() == liveBatchId) {
            builder.addParamIfNotEmpty("lastSource", MemLiveStore.roomTitle)
        }

        val request = builder.build()
        // Replacing the slot after cancelling means a fast room switch delivers only the latest
        // product list.
        candidateProductRequest?.cancel()
        candidateProductRequest = request
        request.execute(object : HttpResponseCallback<ProductPageResponse?>() {
            override fun onResponse(response: ProductPageResponse?) {
                // Success here is judged only by a non-null rdata; isSuccess is not consulted, so
                // a payload is delivered whenever one was parsed.
                val rdata = response?.rdata
                if (rdata != null) {
                    callback.onResponse(rdata)
                } else {
                    callback.onError(response?.message)
                }
            }

            override fun onError(e: HttpNetworkError) {
                callback.onError(e)
            }
        })
    }

    override fun getCartItemCount(userId: Long, callback: NetEngineCallback?) {
        // userId is a Long and is turned into a string for the query. The reply type is
        // CardItemCountResponse, whose payload is CartItemCount.
        val request = network.get(buildUrl("/modular/v1/endpoints/10127/api/v1/viewer/cart/itemCount"), CardItemCountResponse::class.java)
            .addQueryParameter("userId", userId.toString())
            .build()
        cartItemCountRequest?.cancel()
        cartItemCountRequest = request
        request.execute(object : HttpResponseCallback<CardItemCountResponse?>() {
            override fun onResponse(response: CardItemCountResponse?) {
                // On failure the whole response object, possibly null, is handed to onError rather
                // than just its message; the callback itself is optional.
                if (response != null && response.isSuccess) {
                    callback?.onResponse(response.rdata)
                } else {
                    callback?.onError(response)
                }
            }
        })
    }

    override fun getLivePlayUrl(streamerId: String, liveRoomBatchId: String, callback: NetEngineCallback) {
        // Fetches the pull URL for one broadcast, identified by both the streamer and the room
        // batch id.
        val request = network.get(buildUrl("/modular/v1/endpoints/10056/api/v1/viewer/live-room-batch/get-pull-url"), LivePlayUrlResponse::class.java)
            .addQueryParameter("streamerUserId", streamerId)
            .addQueryParameter("liveRoomBatchId", liveRoomBatchId)
            .build()
        livePlayUrlRequest?.cancel()
        livePlayUrlRequest = request
        request.execute(object : HttpResponseCallback<LivePlayUrlResponse?>() {
            override fun onResponse(response: LivePlayUrlResponse?) {
                // All three failure conditions collapse into one onError carrying the server
                // message. The let below re-reads rdata after this non-null check, so onResponse
                // receives a non-null PlayUrlInfo.
                if (response == null || !response.isSuccess || response.rdata == null) {
                    callback.onError(response?.message)
                } else {
                    response.rdata?.let {
                        callback.onResponse(it)
                    }
                }
            }

            override fun onError(e: HttpNetworkError) {
                callback.onError(e)
            }
        })
    }

    override fun getLogFetchTask(userId: Long, callback: NetEngineCallback?) {
        // Asks whether the server has pending log tasks for this user. The payload type is a list
        // of LogFetchTask.
        val request = network.get(buildUrl("/modular/v1/endpoints/10105/api/viewer/task/check-task"), LogFetchTaskResponse::class.java)
            .addQueryParameter("userId", userId.toString())
            .build()
        logFetchTaskRequest?.cancel()
        logFetchTaskRequest = request
        request.execute(object : HttpResponseCallback<LogFetchTaskResponse?>() {
            override fun onResponse(response: LogFetchTaskResponse?) {
                // Success passes rdata as it is, so the callback may receive null or an empty
                // list; failure passes the whole response.
                if (response != null && response.isSuccess) {
                    callback?.onResponse(response.rdata)
                } else {
                    callback?.onError(response)
                }
            }

            override fun onError(e: HttpNetworkError) {
                super.onError(e)
            }
        }) 
    }

    override fun getUserSign(netCallback: NetEngineCallback) {
        // No parameters are sent; the request is identified only by whatever the network client
        // attaches.
        val r = network.get(buildUrl("/modular/v1/endpoints/10048/api/v1/viewer/userSig"), UserSignResponse::class.java)
            .build()
        userSignRequests.add(r)
        r.execute(
            object : HttpResponseCallback<UserSignResponse>() {
                override fun onResponse(response: UserSignResponse?) {
                    userSignRequests.remove(r)
                    // The early return keeps onResponse from running when rdata is missing, so the
                    // let below only ever sees a parsed UserSignResult.
                    if (response == null || !response.isSuccess || response.rdata == null) {
                        netCallback.onError(response?.message)
                        return
                    }
                    response.rdata?.let {
                        netCallback.onResponse(it)
                    }
                }

                override fun onError(e: HttpNetworkError?) {
                    userSignRequests.remove(r)
                    netCallback.onError(e)
                }
            }
        )
    }

    override fun report(liveRoomBatchId: String, streamerId: String, complainKey: String, netCallback: NetEngineCallback?) {
        // The complaint is sent as a JSON-style body map of three string fields rather than as
        // query parameters, unlike follow and unFollow.
        val body = mutableMapOf<String, String>()
        body["liveRoomBatchId"] = liveRoomBatchId
        body["streamerId"] = streamerId
        body["complainKey"] = complainKey

        val request = network.post(buildUrl("/modular/v1/endpoints/10041/api/v1/viewer/live-room-batch/complain"), StandardResponse::class.java)
            .setBody(body)
            .build()
        reportRequest?.cancel()
        reportRequest = request
        request.execute(object : HttpResponseCallback<StandardResponse?>() {
            override fun onResponse(response: StandardResponse?) {
                if (response != null && response.isSuccess) {
                    // An absent rdata becomes an empty string, so a successful complaint always
                    // yields an onResponse call when netCallback is set.
                    netCallback?.onResponse(response.rdata ?: "")
                } else {
                    netCallback?.onError(response?.message)
                }
            }

            override fun onError(e: HttpNetworkError) {
                netCallback?.onError(e)
            }
        })
    }

    override fun requestLiveProductDetail(vendorItemId: Long, netCallback: NetEngineCallback?) {
        // The body map is typed Any so vendorItemId keeps its Long type instead of being
        // stringified.
        val data = mutableMapOf<String, Any>()
        data["vendorItemId"] = vendorItemId

        val request = network.post(buildUrl("/modular/v1/endpoints/11020/api/v1/viewer/product/getImageList"), LiveProductDetailResponse::class.java)
            .setBody(data)
            .build()
        liveProductDetailRequest?.cancel()
        liveProductDetailRequest = request
        request.execute(object : HttpResponseCallback<LiveProductDetailResponse?>() {
            override fun onResponse(response: LiveProductDetailResponse?) {
                // Only a non-null rdata reaches the callback; isSuccess is not checked.
                response?.rdata?.let { netCallback?.onResponse(it) }
            }

            override fun onError(e: HttpNetworkError) {
                netCallback?.onError(e)
            }
        })
    }

    override fun requestMarketingLink(roomId: String, callback: RewardContract.GetCallback) {
        // Delegates straight to the inherited getMarketingLink, so the reward callback contract
        // applies unchanged.
        getMarketingLink(roomId, callback)
    }

    /**
     * 라이브 구독, 구독취소
     */
    override fun subscribeCoupangLive(subscribe: Boolean, liveId: String?, callback: ManualPushContract.Callback, source: String?) {
        // The subscribe flag selects subscribe or cancel inside ManualPushInteractor. The target
        // type is the fixed "liveRoom" and liveId may be null.
        manualPushInteractor.subscribeManualPush(subscribe, "liveRoom", liveId, callback, 0, source)
    }

    override fun subscribeCreator(streamerId: String, enableNightSend: Boolean, netCallback: NetEngineCallback?) {
        // enableNightSend is passed as its string form, "true" or "false", because the builder
        // parameters are strings.
        val request = network.post(buildUrl("/modular/v1/endpoints/10121/api/v1/subscribe-streamer"), SubscribeResponse::class.java)
            .addParamIfNotEmpty("streamerUserId", streamerId)
            .addParamIfNotEmpty("enableNightSend", "$enableNightSend")
            .build()
        // Tracked in a list because a user may subscribe to several creators before any reply
        // returns.
        subscribeCreatorRequests.add(request)
        request.execute(object : HttpResponseCallback<SubscribeResponse?>() {
            override fun onResponse(response: SubscribeResponse?) {
                subscribeCreatorRequests.remove(request)
                if (response == null || !response.isSuccess) {
                    netCallback?.onError(response)
                } else {
                    netCallback?.onResponse(response.rdata ?: "")
                }
            }

            override fun onError(e: HttpNetworkError?) {
                subscribeCreatorRequests.remove(request)
                netCallback?.onError(e)
            }
        })
    }

    override fun subscribeProgram(programId: String, enableNightSend: Boolean, subscribe: Boolean, sourcePagename: String, sourceType: String, netCallback: NetEngineCallback?) {
        // Picks the endpoint from subscribe. For example, subscribe=true posts to the
        // subscribe-program path, while subscribe=false posts to the unsubscribe-program path.
        val subscribeEndPoint = if (subscribe)
            "/modular/v1/endpoints/12740/api/v1/subscribe-program"
        else "/modular/v1/endpoints/12741/api/v1/unsubscribe-program"

        val request = network.post(buildUrl(subscribeEndPoint), SubscribeResponse::class.java)
            .addParamIfNotEmpty("programId", programId)
            .addParamIfNotEmpty("enableNightSend", if (subscribe) "$enableNightSend" else null)
            .addParamIfNotEmpty("sourcePagename", sourcePagename)
            .addParamIfNotEmpty("sourceType", sourceType)
            .build()
        subscribeProgramRequests.add(request)
        request.execute(object : HttpResponseCallback<SubscribeResponse?>() {
            override fun onResponse(response: SubscribeResponse?) {
                subscribeProgramRequests.remove(request)
                if (response == null || !response.isSuccess) {
                    netCallback?.onError(response)
                } else {
                    netCallback?.onResponse(response.rdata ?: "")
                }
            }

            override fun onError(e: HttpNetworkError?) {
                subscribeProgramRequests.remove(request)
                netCallback?.onError(e)
            }
        })
    }

    override fun unFollow(followUserId: String, netCallback: NetEngineCallback) {
        // Mirrors follow: the same query parameter, the same StandardResponse parsing and the same
        // empty-string fallback for rdata, but on the remove path.
        val request = network.post(buildUrl("/modular/v1/endpoints/10051/api/v1/live-room-interact/follow/remove"), StandardResponse::class.java)
            .addQueryParameter("followUserId", followUserId)
            .build()
        // Kept in its own list, separate from followRequests, so a pending follow and a pending
        // unfollow are tracked independently.
        unfollowRequests.add(request)
        request.execute(object : HttpResponseCallback<StandardResponse?>() {
            override fun onResponse(response: StandardResponse?) {
                unfollowRequests.remove(request)
                if (response == null || !response.isSuccess) {
                    netCallback.onError(response?.message)
                } else {
                    netCallback.onResponse(response.rdata ?: "")
                }
            }

            override fun onError(e: HttpNetworkError) {
                unfollowRequests.remove(request)
                netCallback.onError(e)
            }
        })
    }

    /**
     * Untyped payload wrapper used by follow, unFollow and report; those callers forward only
     * message or rdata, never a typed model.
     */
    class StandardResponse: NestedJsonResponse<Any>()

    class AnnouncementResponse : NestedJsonResponse<AnnounceInfo>()

    class FloatVideoResponse : NestedJsonResponse<FloatVideoDTO>()

    class CouponPageResponse : NestedJsonResponse<CouponPage>()

    class CouponToolTipsResponse : NestedJsonResponse<CouponToolTips>()

    class LikeResponse : NestedJsonResponse<LikeDto>()

    class LiveDetailResponse : NestedJsonResponse<LiveDetail>()

    class VendorReplyResponse : NestedJsonResponse<HostChatListDto>()

    class LiveNudgeResponse : NestedJsonResponse<NudgeDTO>()

    class FAQMessageResponse : NestedJsonResponse<ReplyMessagesDTO>()

    class SpecialCouponPageResponse : NestedJsonResponse<SpecialCouponPage>()

    /**
     * Reply wrapper for getCartItemCount. The CartItemCount payload reaches the callback as the
     * rdata of a successful reply.
     */
    class CardItemCountResponse : NestedJsonResponse<CartItemCount>()

    class NicknameResponse : NestedJsonResponse<NickNameDto>()

    class ImHistoryResponse : NestedJsonResponse<List<MessageDto>>()

    /**
     * Reply wrapper for getCandidateProduct. A non-null ProductPage is enough for success there.
     */
    class ProductPageResponse : NestedJsonResponse<ProductPage>()

    class CouponGetResponse : NestedJsonResponse<GetCouponResult>()

    class CouponGetAllResponse : NestedJsonResponse<GetAllCouponResult>()

    class CouponMissionResponse : NestedJsonResponse<CouponMissionDto>()

    class PidOptionsResponse : NestedJsonResponse<PidOptionDto>()

    /**
     * Reply wrapper for getUserSign; its UserSignResult is delivered only after the null and
     * isSuccess checks.
     */
    class UserSignResponse : NestedJsonResponse<UserSignResult>()

    class PollOptionResponse : NestedJsonResponse<List<Long>>()

    class InteractionAnnouncementResponse : NestedJsonResponse<InteractionAnnounceInfo>()

    class FeedVideoModelResponse : NestedJsonResponse<FeedVideoModel>()

    class PlayerConfig : NestedJsonResponse<Any>()

    /**
     * Reply wrapper for getLivePlayUrl, carrying PlayUrlInfo as its payload.
     */
    class LivePlayUrlResponse : NestedJsonResponse<PlayUrlInfo>()

    class LogUploadResultResponse : NestedJsonResponse<LogUploadResult>()

    /**
     * The payload is a list, so a single reply can describe several LogFetchTask entries for
     * getLogFetchTask.
     */
    class LogFetchTaskResponse : NestedJsonResponse<List<LogFetchTask>>()

    /**
     * Reply wrapper for requestLiveProductDetail, carrying ProductDetailPage as its payload.
     */
    class LiveProductDetailResponse : NestedJsonResponse<ProductDetailPage>()

    class FollowCategoryResponse : NestedJsonResponse<List<LiveCategoryItemDTO>>()

    class LiveCategoryResponse : NestedJsonResponse<LiveCategoryDTO>()

    class LiveDetailDynamicResponse : NestedJsonResponse<LiveDetailDynamic>()

    class InteractionRewardsResponse : NestedJsonResponse<InteractionRewards>()
}
