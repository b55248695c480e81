/*
 * Builds and sends analytics events for live-stream and replay screens. Each public track method
 * hands a private build method to track, which runs it and passes the resulting SchemaModel to
 * report. report adds the banner id, trAid and trCid from SpLiveStore and, unless told not to,
 * source and sourceType, then sends the model through FluentLogger. Most builders read the current
 * LiveDetail and LiveDetailDynamic values of a DataRepository's loaders at call time, so a value
 * that has not loaded yet falls back to a placeholder such as "", "-1", 0 or false. Cart,
 * purchase, product-area and join tracking first look for server-supplied event models by schema
 * id and fill those in; the cart, purchase and join methods fall back to locally built events when
 * none is found. The object holds no state of its own: join and leave events depend on the join
 * time it stores in the repository, and the play-stop builders refresh the repository's lifecycle
 * data partway through.
 */
package com.telvilia.mobile.domain.livestream.log

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.widget.schema.SdpAddToCart
import com.telvilia.mobile.domain.livestream.dto.FollowItemDTO
import com.telvilia.mobile.domain.livestream.dto.FollowStreamerItemDTO
import com.telvilia.mobile.domain.livestream.dto.FollowWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryItemDTO
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryTagDTO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.PreviewFilterItemDTO
import com.telvilia.mobile.domain.livestream.dto.StreamEntity
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage
import com.telvilia.mobile.domain.livestream.log.bean.CouponReportData
import com.telvilia.mobile.domain.livestream.log.bean.StreamLifeCycleReportData
import com.telvilia.mobile.domain.livestream.log.schema.CmgLiveModuleStatus
import com.telvilia.mobile.domain.livestream.log.schema.FollowTabBannerClick
import com.telvilia.mobile.domain.livestream.log.schema.FollowTabBannerImpression
import com.telvilia.mobile.domain.livestream.log.schema.LiveAppPageView
import com.telvilia.mobile.domain.livestream.log.schema.LiveChatNotificationMsgLinkClick
import com.telvilia.mobile.domain.livestream.log.schema.LiveClickDownloadAllCoupon
import com.telvilia.mobile.domain.livestream.log.schema.LiveClickDownloadCoupon
import com.telvilia.mobile.domain.livestream.log.schema.LiveClickOpenVodClipList
import com.telvilia.mobile.domain.livestream.log.schema.LiveClickSubscribeCreator
import com.telvilia.mobile.domain.livestream.log.schema.LiveClickSubscribeLive
import com.telvilia.mobile.domain.livestream.log.schema.LiveClickUnsubscribeAllCreator
import com.telvilia.mobile.domain.livestream.log.schema.LiveClickUnsubscribeCreator
import com.telvilia.mobile.domain.livestream.log.schema.LiveClickUnsubscribeLive
import com.telvilia.mobile.domain.livestream.log.schema.LiveCommonIconClick
import com.telvilia.mobile.domain.livestream.log.schema.LiveEndClickEvent
import com.telvilia.mobile.domain.livestream.log.schema.LiveHomeClickSeeMoreLivePreview
import com.telvilia.mobile.domain.livestream.log.schema.LiveHomeMainTabListClick
import com.telvilia.mobile.domain.livestream.log.schema.LiveHomeMainTabStreamerClick
import com.telvilia.mobile.domain.livestream.log.schema.LiveNoticeDetailPageCouponSwipe
import com.telvilia.mobile.domain.livestream.log.schema.LivePipPlayEnd
import com.telvilia.mobile.domain.livestream.log.schema.LivePipPlayStart
import com.telvilia.mobile.domain.livestream.log.schema.LivePlayStart
import com.telvilia.mobile.domain.livestream.log.schema.LivePlayStatus
import com.telvilia.mobile.domain.livestream.log.schema.LivePlayStop
import com.telvilia.mobile.domain.livestream.log.schema.LivePlaySuccess
import com.telvilia.mobile.domain.livestream.log.schema.LiveQuizSelectOption
import com.telvilia.mobile.domain.livestream.log.schema.LiveQuizSubmitOption
import com.telvilia.mobile.domain.livestream.log.schema.LiveRoomCouponEntryClick
import com.telvilia.mobile.domain.livestream.log.schema.LiveRoomProductListEntryClick
import com.telvilia.mobile.domain.livestream.log.schema.LiveRoomRenderSuccess
import com.telvilia.mobile.domain.livestream.log.schema.LiveStreamCategoryClick
import com.telvilia.mobile.domain.livestream.log.schema.LiveStreamCategoryImpression
import com.telvilia.mobile.domain.livestream.log.schema.LiveStreamTagImpression
import com.telvilia.mobile.domain.livestream.log.schema.LiveTagClick
import com.telvilia.mobile.domain.livestream.log.schema.LiveUserClickActionForMtkOptIn
import com.telvilia.mobile.domain.livestream.log.schema.LiveViewQuizResult
import com.telvilia.mobile.domain.livestream.log.schema.LiveViewerClickCreator
import com.telvilia.mobile.domain.livestream.log.schema.LiveViewerSearchResult
import com.telvilia.mobile.domain.livestream.log.schema.LiveViewerSelectPreviewCalendar
import com.telvilia.mobile.domain.livestream.log.schema.LiveVodClipPlayStart
import com.telvilia.mobile.domain.livestream.log.schema.SdpDirectPurchase
import com.telvilia.mobile.domain.livestream.log.schema.TopTabClick
import com.telvilia.mobile.domain.livestream.log.schema.ViewerAddProductToCartInLiveRoomEvent
import com.telvilia.mobile.domain.livestream.log.schema.ViewerChatInLiveRoomEvent
import com.telvilia.mobile.domain.livestream.log.schema.ViewerCheckoutProductInLiveRoomEvent
import com.telvilia.mobile.domain.livestream.log.schema.ViewerClickAddCartOrCheckoutButton
import com.telvilia.mobile.domain.livestream.log.schema.ViewerClickJumpToSdpButton
import com.telvilia.mobile.domain.livestream.log.schema.ViewerFollowStreamerEvent
import com.telvilia.mobile.domain.livestream.log.schema.ViewerJoinLiveRoomEvent
import com.telvilia.mobile.domain.livestream.log.schema.ViewerLeaveLiveRoomEvent
import com.telvilia.mobile.domain.livestream.log.schema.ViewerLikeLiveRoomEvent
import com.telvilia.mobile.domain.livestream.log.schema.ViewerShareLiveRoomEvent
import com.telvilia.mobile.domain.livestream.log.schema.ViewerUnfollowStreamerEvent
import com.telvilia.mobile.domain.livestream.log.schema.VodPlayStart
import com.telvilia.mobile.domain.livestream.log.schema.VodPlayStatus
import com.telvilia.mobile.domain.livestream.log.schema.VodPlayStop
import com.telvilia.mobile.domain.livestream.log.schema.VodPlaySuccess
import com.telvilia.mobile.domain.livestream.log.schema.VodRoomRenderSuccess
import com.telvilia.mobile.domain.livestream.player.KeyConfig
import com.telvilia.mobile.domain.livestream.player.model.ClipVO
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeController
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.findEventModel
import com.telvilia.mobile.domain.livestream.util.isBuyboxFeedType
import com.telvilia.mobile.domain.livestream.util.isLiveRoom
import com.telvilia.mobile.domain.livestream.util.toPlainText
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.platform.member.init.Member

/**
 * Singleton with no fields beyond constants. Every method reads the shared stores (SpLiveStore,
 * SwipeController and DataRepository's companion) at the moment of the call, so each event
 * reflects whatever those hold then rather than a snapshot taken when the screen opened.
 */
object StreamTracker {
    const val TAG = "StreamTracker"
    const val SCHEMA_ID_6481 = "6481"

    /**
     * Icon name used with LIVE_COMMON_ICON_EVENT_NAME by trackAvatarClick; both are sent unchanged
     * as the icon name and event name of LiveCommonIconClick.
     */
    const val LIVE_COMMON_ICON_NAME = "creatorAvatar"
    /**
     * Keys for the extra map of play and room events. Several builders write the same keys as
     * string literals instead, such as "playNum" or "fromPage", so changing a constant's value
     * only changes the builders that reference the constant.
     */
    const val KEY_EXTRA_FROM_PAGE = "fromPage"
    const val KEY_EXTRA_PLAY_PAGE = "playPage"
    const val KEY_EXTRA_PLAY_WIDGET = "playWidget"
    const val KEY_EXTRA_EVENTS = "events"
    const val KEY_EXTRA_IS_PLAY_URL_PRE_READY = "isPlayUrlPreReady"
    const val KEY_EXTRA_POSITION = "playPosition"
    const val KEY_EXTRA_PRELOAD_MODE = "preLoadMode"
    /**
     * Join timestamp in milliseconds, written on join events. Leave events write KEY_TS_LEAVE with
     * the leave time and KEY_STAY_DURATION with whole seconds between the two.
     */
    const val KEY_TS_JOIN = "ts_join"
    const val KEY_TS_LEAVE = "ts_leave"
    const val KEY_STAY_DURATION = "stayDuration"

    // extra params
    const val KEY_EXTRA_CPU = "cpu"
    /**
     * Playback metrics copied from the repository's playStatusInfo by the status builders.
     * KEY_EXTRA_NETWORK_OPERATOR writes under the key "carrier", which the literal-key builders
     * also use.
     */
    const val KEY_EXTRA_NET_SPEED = "netSpeed"
    const val KEY_EXTRA_PLAY_NUM = "playNum"
    const val KEY_EXTRA_AUDIO_CACHE = "audioCache"
    const val KEY_EXTRA_VIDEO_CACHE = "videoCache"
    const val KEY_EXTRA_NETWORK_TYPE = "networkType"
    const val KEY_EXTRA_NETWORK_OPERATOR = "carrier"
    const val KEY_EXTRA_LIVE_STATUS = "liveStatus"
    /**
     * Orientation is written only by the join and leave events, from repository.orientation().
     */
    const val KEY_EXTRA_ORIENTATION = "orientation"
    const val KEY_EXTRA_REASON = "reason"
    const val KEY_EXTRA_WIDTH = "width"
    const val KEY_EXTRA_HEIGHT = "height"

    // swipe controller params
    const val KEY_LIVE_UNIQUE_VIEW_ID = "liveUniqueViewId"
    /**
     * Keys under which the SwipeController's current values are copied into join events and
     * swipe-end clicks; the join bypass and default paths both write all eight.
     */
    const val KEY_REFER_LIVE_BATCH_ID = "referLiveBatchId"
    const val KEY_REFER_LIVE_TYPE = "referLiveType"
    const val KEY_FIRST_LIVE_BATCH_ID = "firstLiveBatchId"
    const val KEY_FIRST_LIVE_TYPE = "firstLiveType"
    const val KEY_SHOW_SWIPE_GUIDE = "showSwipeGuide"
    const val KEY_SWIPE_NUMBER = "swipeNumber"
    const val KEY_SWIPE_DEPTH = "swipeDepth"

    /**
     * Key under which report copies SpLiveStore's live banner id into the extra map of every
     * event, but only when that id is not empty.
     */
    const val KEY_LIVE_BANNER_ID = "liveBannerId"

    /**
     * Compared with SpLiveStore.getSource() by the SDP cart and purchase events. When they are
     * equal, searchId takes the stored keyword and the search keyword takes getRkeyword; otherwise
     * searchId is the feeds id and the keyword is empty.
     */
    const val SRP_SOURCE = "sdw_search"

    const val LIVE_COMMON_ICON_EVENT_NAME = "live_preview_avatar_click"
    const val LOCATION_ADD_CART_LIST = "addCartList"
    const val LOCATION_CHECKOUT_LIST = "checkoutList"
    const val LOCATION_ADD_CART_DIALOG = "addCartDialog"
    const val LOCATION_CHECKOUT_DIALOG = "checkoutDialog"
    const val SUBSCRIBE_COUPON_DIALOG_TYPE = "bottomSheet_couponList"
    const val SUBSCRIBE_LUCKY_DRAW_DIALOG_TYPE = "bottomSheet_luckDraw"

    const val KEY_VOD_PLAY_START_PROGRESS_BAR = "progressBar"
    const val KEY_VOD_PLAY_START_CLIP_CARD = "clipCard"
    const val KEY_VOD_PLAY_START_WIDGET = "widget"
    const val KEY_VOD_PLAY_START_PRODUCT_LIST = "productList"
    const val KEY_VOD_PLAY_STAR_AUTO = "auto"

    /**
     * Int click types. The click builders pass clickType straight into LiveEndClickEvent and do
     * not check it against these values.
     */
    const val LIVE_ROOM_CLICK_HOME_BTN = 9
    const val LIVE_ROOM_CLICK_CART_BTN = 10
    const val LIVE_ROOM_CLICK_VENDOR_TITLE = 11
    const val LIVE_ROOM_CLICK_VENDOR_ICON = 12
    const val LIVE_ROOM_CLICK_RETURN_BUTTON = 13

    /**
     * The batch id comes from DataRepository's companion current batch rather than a repository
     * instance, so it names whichever room is current when the link is clicked.
     */
    private fun buildChatNotificationLinkClick(phoneNumber: String, linkUrl: String): SchemaModel {
        val builder = LiveChatNotificationMsgLinkClick.Builder()
        builder.liveBatchId(DataRepository.getCurBatchId())
        builder.phoneNumber(phoneNumber)
        builder.linkUrl(linkUrl)
        // memberSrl and pcid come from the DeviceUser module; the cast throws if ModuleManager
        // returns another type for that key.
        val deviceUser = ModuleManager.get(CommonModule.DEVICE_USER) as DeviceUser
        builder.memberSrl(deviceUser.memberSrl)
        builder.pcid(deviceUser.pcid)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    /**
     * Funnel used by almost every track method. It builds the model only when called and reports
     * it with needBanner left true, so report adds source and sourceType if the model's mandatory
     * map has no "source" key.
     */
    private fun track(action: () -> SchemaModel) {
        report(action())
    }

    /**
     * Fills the server-provided cart model (param) and SDP model (param1) in place and reports
     * each one that is non-null. trackAddToCart calls this when at least one of them exists, so
     * either may be null. A null feedsId becomes "-1" in every field derived from it.
     */
    private fun trackAddToCartBypass(
        param: SchemaModel?,
        param1: SchemaModel?,
        feedsId: String?,
        pageName: String,
        productNumber: Long,
        playPosition: Long,
        liveBatchId: String,
        liveType: Long,
        streamerUserId: String,
        streamer_nick_name: String
    ) {
        // The cart model is reported with needBanner true, but source is set in mandatory below,
        // so report finds the key and does not overwrite it.
        param?.run {
            mandatory["pageName"] = pageName
            mandatory["feedsId"] = feedsId ?: "-1"
            mandatory["source"] = SpLiveStore.getSource()
            mandatory["sourceType"] = SpLiveStore.getSourceType()
            mandatory["trAid"] = SpLiveStore.getTrAId()
            mandatory["trCid"] = SpLiveStore.getTrCId()
            mandatory["productNumber"] = productNumber.toString()
            mandatory["streamerUserId"] = streamerUserId
            mandatory["streamerNickName"] = streamer_nick_name
            mandatory["liveBatchId"] = liveBatchId
            // objectId repeats the batch id. objectType is the liveType chosen by the caller: 5
            // for short-form content, else the feed type.
            mandatory["objectId"] = liveBatchId
            mandatory["objectType"] = liveType
            extra["playPosition"] = playPosition
            // timeShiftMode is written as 0 in every cart and purchase event this object builds or
            // fills.
            extra["timeShiftMode"] = 0
            report(this)
        }

        // The SDP model gets sourceType but no source and is reported with needBanner false, so
        // report adds no source either.
        param1?.run {
            mandatory["pageName"] = pageName
            mandatory["sdpVisitKey"] = feedsId ?: "-1"
            mandatory["sourceType"] = SpLiveStore.getSourceType()
            mandatory["trAid"] = SpLiveStore.getTrAId()
            mandatory["trCid"] = SpLiveStore.getTrCId()
            // Example: with source "sdw_search" and stored keyword "shoes", searchId is "shoes"
            // and q is the getRkeyword value. With any other source and a null feedsId, searchId
            // is "-1" and q is empty.
            mandatory["searchId"] =
                if (SpLiveStore.getSource() == SRP_SOURCE) SpLiveStore.getKeyword() else (feedsId ?: "-1")
            mandatory["q"] = if (SpLiveStore.getSource() == SRP_SOURCE) SpLiveStore.getRkeyword() else ""
            // quantity is stored as a Long here, while the cart model above stores productNumber
            // as a String.
            mandatory["quantity"] = productNumber
            extra["liveFeedsId"] = feedsId ?: "-1"
            extra["objectId"] = liveBatchId
            extra["objectType"] = liveType
            extra["timeShiftMode"] = 0
            report(this, false)
        }
    }

    /**
     * is_home is sent as the selected flag and location as a string position. attribute is empty
     * and abTest is fixed to "baseline"; a null tag id or display name becomes an empty string.
     */
    private fun buildTagClick(tab_name: String, cur_tag_item: LiveCategoryTagDTO, is_home: Boolean, location: Int): SchemaModel {
        val builder = LiveTagClick.Builder()
        builder.pageName(tab_name)
        builder.tagId(cur_tag_item.id ?: "")
        builder.tagName(cur_tag_item.displayName ?: "")
        builder.attribute("")
        builder.abTest("baseline")
        builder.selected(is_home)
        builder.position(location.toString())
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    /**
     * Product fields are always set. Room fields are set only when payload is non-null, and each
     * is read afresh from the detail or dynamic loader's current value rather than cached once.
     */
    private fun buildAddToCartEvent(
        pageName: String,
        product: Product,
        quantity: Long,
        payload: DataRepository?
    ): SchemaModel {
        val builder = ViewerAddProductToCartInLiveRoomEvent.Builder()
        builder.pageName(pageName)
        builder.itemId(product.itemId.toString())
        builder.productId(product.productId.toString())
        // firstOrNull keeps only the first text run of each rich-text list, so a title split into
        // several runs reports just its first part, and a missing list gives "".
        builder.productTitle(product.title?.firstOrNull()?.text ?: "")
        builder.quantity(quantity.toString())
        builder.originalPrice(product.originalPrice?.firstOrNull()?.text ?: "")
        builder.salePrice(product.salePrice?.firstOrNull()?.text ?: "")
        builder.vendorItemId(product.vendorItemId.toString())
        payload?.run {
            builder.liveBatchId(liveBatchId())
            builder.feedsId(feedsId())
            builder.liveTitle((detailLoader().liveData().value as LiveDetail?)?.title ?: "")
            builder.followState((dynamicLoader().liveData().value as LiveDetailDynamic?)?.followState ?: false)
            builder.streamerUserId((detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "")
            builder.streamerNickName((detailLoader().liveData().value as LiveDetail?)?.streamerUserName ?: "")
            // liveRealStartTime is used only if it is a Number, converted to Long; any other type
            // or null gives 0.
            builder.liveStartTime(((detailLoader().liveData().value as LiveDetail?)?.liveRealStartTime as? Number)?.toLong() ?: 0L)
            builder.signature(product.signature)
            // isLive asks isLiveRoom about the detail's feed type; without a loaded detail it is
            // false.
            builder.isLive((detailLoader().liveData().value as LiveDetail?)?.let { isLiveRoom(it.feedType) } ?: false)
            builder.trAid(SpLiveStore.getTrAId())
            builder.trCid(SpLiveStore.getTrCId())
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.objectId((detailLoader().liveData().value as LiveDetail?)?.liveRoomBatchId ?: "")
            // objectType here is the raw feed type even for short-form content, with -1 when no
            // detail is loaded; the bypass path uses 5 for short-form content.
            builder.objectType((detailLoader().liveData().value as LiveDetail?)?.feedType?.toLong() ?: -1L)
            builder.extra("playPosition", playPosition())
            builder.extra("timeShiftMode", 0)
        }
        return builder.build()
    }

    /**
     * Page name, the three ids, itemRank -1 and isBundleItem false are set regardless. Quantity
     * and every tracking field are set only when payload is non-null, so a null payload gives an
     * event without a quantity.
     */
    private fun buildSdpAddToCart(liveProductVO: Product, payload: DataRepository?, quantity: Long): SchemaModel {
        val builder = SdpAddToCart.Builder()
        builder.pageName("liveRoom")
        builder.productId(liveProductVO.productId)
        builder.itemId(liveProductVO.itemId)
        builder.vendorItemId(liveProductVO.vendorItemId)
        builder.itemRank(-1L)
        builder.isBundleItem(false)
        payload?.run {
            builder.quantity(quantity)
            builder.extra("liveFeedsId", feedsId())
            builder.extra("liveBatchId", liveBatchId())
            builder.trAid(SpLiveStore.getTrAId())
            builder.trCid(SpLiveStore.getTrCId())
            // sdpVisitKey is the repository's feeds id. searchId switches to the stored keyword
            // only when the source equals SRP_SOURCE.
            builder.sdpVisitKey(feedsId())
            builder.searchId(if (SpLiveStore.getSource() == SRP_SOURCE) SpLiveStore.getKeyword() else feedsId())
            builder.searchKeyword(if (SpLiveStore.getSource() == SRP_SOURCE) SpLiveStore.getRkeyword() else "")
            builder.sourceType(SpLiveStore.getSourceType())
            val deviceUser = ModuleManager.get(CommonModule.DEVICE_USER) as DeviceUser
            // accountType is the enum constant's name, or null when the device user has no account
            // type.
            builder.accountType(deviceUser.accountType?.name)
            builder.extra("objectId", (detailLoader().liveData().value as LiveDetail?)?.liveRoomBatchId)
            builder.extra("objectType", (detailLoader().liveData().value as LiveDetail?)?.feedType?.toLong())
            builder.extra("timeShiftMode", 0)
        }
        return builder.build()
    }

    /**
     * isFollow is always true, and source fields come from SpLiveStore. The optional extras use
     * different tests, so a caller's default value can still produce an extra.
     */
    private fun buildSubscribeCreator(
        pageName: String,
        feedsId: String?,
        streamId: Long,
        dialogName: String?,
        isAutoVia: Boolean,
        streamerNickname: String,
        streamerUserId: String?,
        actionFrom: String?,
        previousGate: String?,
        programId: String?,
        isProgramBatchSubscription: Boolean
    ): SchemaModel {
        val builder = LiveClickSubscribeCreator.Builder()
        builder.pageName(pageName)
        builder.feedsId(feedsId)
        builder.liveType(streamId)
        // A null dialog name is sent as "-1".
        builder.dialogName(dialogName ?: "-1")
        builder.isFollow(true)
        builder.isAutoVia(isAutoVia)
        builder.streamerNickName(streamerNickname)
        builder.streamerUserId(streamerUserId)
        // actionFrom is added whenever it is non-null, so an empty string is still sent.
        // previousGate, by contrast, is skipped when null or blank.
        if (actionFrom != null) {
            builder.extra("actionFrom", actionFrom)
        }
        if (!previousGate.isNullOrBlank()) {
            builder.extra("previousGate", previousGate)
        }
        // Example: programId "p1" with isProgramBatchSubscription true adds both programId and
        // isProgramBatchSubscription. programId "" or "  " adds neither, whatever the flag says.
        if (!programId.isNullOrBlank()) {
            builder.extra("programId", programId)
            if (isProgramBatchSubscription) {
                builder.extra("isProgramBatchSubscription", true)
            }
        }
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    private fun buildTopTabClick(pageName: String, currentTabName: String, clickTabName: String): SchemaModel {
        val builder = TopTabClick.Builder()
        builder.pageName(pageName)
        builder.currentTabName(currentTabName)
        builder.clickTabName(clickTabName)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    private fun buildUnsubscribeAllCreator(cancel_num: Int): SchemaModel {
        val builder = LiveClickUnsubscribeAllCreator.Builder()
        builder.unsubscribeCount(cancel_num.toString())
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    private fun buildNoticeCouponSwipe(liveBatchId: String): SchemaModel {
        val builder = LiveNoticeDetailPageCouponSwipe.Builder()
        builder.liveBatchId(liveBatchId)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    /**
     * The liveBatchId parameter becomes quizId as a string, questionTitle becomes quizType and
     * is_vod becomes isLiveMode. Room fields and source fields come only with a non-null payload.
     */
    private fun buildQuizSelectOption(questionIdx: Int, liveBatchId: Long, questionTitle: String, is_vod: Boolean, payload: DataRepository?): SchemaModel {
        val builder = LiveQuizSelectOption.Builder()
        builder.optionIndex(questionIdx)
        builder.quizId(liveBatchId.toString())
        builder.quizType(questionTitle)
        builder.isLiveMode(is_vod)
        builder.pageName("liveRoom")
        payload?.let {
            builder.liveBatchId(it.liveBatchId())
            builder.feedsId(it.feedsId())
            builder.followState((it.dynamicLoader().liveData().value as LiveDetailDynamic?)?.followState ?: false)
            builder.streamerUserId((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "")
            builder.liveTitle((it.detailLoader().liveData().value as LiveDetail?)?.title ?: "")
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
        }
        return builder.build()
    }

    /**
     * Chosen by trackPreviewFilterClick for category items. The page name is fixed to
     * "homeFollowTab" and the category id is the item's value as a string.
     */
    private fun buildCategoryClick(filter_tag: PreviewFilterItemDTO): SchemaModel {
        val builder = LiveStreamCategoryClick.Builder()
        builder.categoryId(filter_tag.value.toString())
        builder.pageName("homeFollowTab")
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        builder.categoryName(filter_tag.desc)
        return builder.build()
    }

    /**
     * isFollowed is always true. A null feeds id or nickname becomes "", and programId is added as
     * an extra only when not blank.
     */
    private fun buildUnsubscribeCreator(pageName: String, feedsId: String?, streamerNickname: String?, programId: String?): SchemaModel {
        val builder = LiveClickUnsubscribeCreator.Builder()
        builder.pageName(pageName)
        builder.feedsId(feedsId ?: "")
        builder.isFollowed(true)
        builder.streamerNickName(streamerNickname ?: "")
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        if (!programId.isNullOrBlank()) {
            builder.extra("programId", programId)
        }
        return builder.build()
    }

    /**
     * Tag counterpart of buildCategoryClick. It sets no source fields itself, so report adds them
     * if the model's mandatory map has no "source" entry.
     */
    private fun buildFilterTagClick(filter_tag: PreviewFilterItemDTO): SchemaModel {
        val builder = LiveTagClick.Builder()
        builder.tagId(filter_tag.value.toString())
        builder.tagName(filter_tag.desc)
        builder.attribute(filter_tag.attribute)
        builder.selected(true)
        builder.pageName("homeFollowTab")
        return builder.build()
    }

    private fun buildShareLiveRoom(
        location: String,
        id: String,
        title: String,
        focus: Boolean,
        streamer_id: String,
        streamer_nickname: String,
        shareTo: String,
        feedsId: String,
        liveType: Long
    ): SchemaModel {
        val builder = ViewerShareLiveRoomEvent.Builder()
        // Example: area "live" or "replay" gives page name "liveRoom", "notice" gives
        // "noticeDetail", and any other area an empty page name. objectId repeats the room id.
        val pageName = when (location) {
            "live", "replay" -> "liveRoom"
            "notice" -> "noticeDetail"
            else -> ""
        }
        builder.pageName(pageName)
        builder.liveBatchId(id)
        builder.liveTitle(title)
        builder.followState(focus)
        builder.streamerUserId(streamer_id)
        builder.streamerNickName(streamer_nickname)
        builder.shareTo(shareTo)
        builder.feedsId(feedsId)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        builder.objectId(id)
        builder.objectType(liveType)
        return builder.build()
    }

    /**
     * Product ids are set only when the product loader currently holds a Product. With a null
     * payload this method sets no fields at all.
     */
    private fun buildCouponEntryClick(payload: DataRepository?): SchemaModel {
        val builder = LiveRoomCouponEntryClick.Builder()
        payload?.let { viewModel ->
            builder.liveBatchId(viewModel.liveBatchId())
            builder.streamerUserId((viewModel.detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "")
            (viewModel.productLoader().liveData().value as Product?)?.let {
                builder.itemId(it.itemId.toString())
                builder.productId(it.productId.toString())
                builder.vendorItemId(it.vendorItemId.toString())
            }
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
        }
        return builder.build()
    }

    /**
     * Shares LiveEndClickEvent with the swipe, back, VOD-end and room click builders; this one
     * sets only sourceType and clickType.
     */
    private fun buildEndClick(clickType: Int): SchemaModel {
        val builder = LiveEndClickEvent.Builder()
        builder.sourceType(SpLiveStore.getSourceType())
        builder.clickType(clickType)
        return builder.build()
    }

    /**
     * Flattens the exposed items into two parallel lists rendered by ArrayList.toString. Example:
     * items with values 3 and 7 and descs "A" and null give tagIds "[3, 7]" and tagNames "[A,
     * EMPTY]". isRefresh picks exposureType "landing", otherwise "scroll".
     */
    private fun buildPreviewTagImpression(
        pageName: String,
        isRefresh: Boolean,
        value: String,
        filter_arr: ArrayList<PreviewFilterItemDTO>,
        rateStr: String
    ): SchemaModel {
        val builder = LiveStreamTagImpression.Builder()
        builder.pageName(pageName)
        builder.exposureType(if (isRefresh) "landing" else "scroll")
        builder.selectedTagId(value)
        val id_list = ArrayList<String>()
        val name_list = ArrayList<String>()
        filter_arr.forEach { filter ->
            id_list.add(filter.value.toString())
            name_list.add(filter.desc ?: "EMPTY")
        }
        builder.tagIds(id_list.toString())
        builder.tagNames(name_list.toString())
        builder.rank(rateStr)
        return builder.build()
    }

    /**
     * Copies the SwipeController's values at the moment of the click, so the extras describe the
     * swipe session as it stands then.
     */
    private fun buildEndSwipeClick(clickType: Int): SchemaModel {
        val builder = LiveEndClickEvent.Builder()
        builder.sourceType(SpLiveStore.getSourceType())
        builder.clickType(clickType)

        builder.extra(KEY_LIVE_UNIQUE_VIEW_ID, SwipeController.liveUniqueViewId)
        builder.extra(KEY_REFER_LIVE_BATCH_ID, SwipeController.referLiveBatchId)
        builder.extra(KEY_REFER_LIVE_TYPE, SwipeController.referLiveType)
        builder.extra(KEY_FIRST_LIVE_BATCH_ID, SwipeController.firstLiveBatchId)
        builder.extra(KEY_FIRST_LIVE_TYPE, SwipeController.firstLiveType)
        builder.extra(KEY_SHOW_SWIPE_GUIDE, SwipeController.showSwipeGuide)
        builder.extra(KEY_SWIPE_NUMBER, SwipeController.swipeNumber)
        builder.extra(KEY_SWIPE_DEPTH, SwipeController.swipeDepth)

        return builder.build()
    }

    /**
     * Same fields as buildQuizSelectOption on the submit schema; a field added to one needs adding
     * to the other to keep both events in step.
     */
    private fun buildQuizSubmitOption(
        questionIdx: Int,
        liveBatchId: Long,
        questionTitle: String,
        is_vod: Boolean,
        payload: DataRepository?
    ): SchemaModel {
        val builder = LiveQuizSubmitOption.Builder()
        builder.optionIndex(questionIdx)
        builder.quizId(liveBatchId.toString())
        builder.quizType(questionTitle)
        builder.isLiveMode(is_vod)
        builder.pageName("liveRoom")
        payload?.let {
            builder.liveBatchId(it.liveBatchId())
            builder.feedsId(it.feedsId())
            builder.followState((it.dynamicLoader().liveData().value as LiveDetailDynamic?)?.followState ?: false)
            builder.streamerUserId((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "")
            builder.liveTitle((it.detailLoader().liveData().value as LiveDetail?)?.title ?: "")
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
        }
        return builder.build()
    }

    /**
     * A null category id becomes "-1" and a null name "". Example: items (id "5", name null) and
     * (id null, name "Food") give categoryIds "[5, -1]" and categoryNames "[, Food]".
     */
    private fun buildCategoryImpression(pageName: String, isRefresh: Boolean, tagId: String, filter_arr: ArrayList<LiveCategoryItemDTO>): SchemaModel {
        val builder = LiveStreamCategoryImpression.Builder()
        builder.pageName(pageName)
        builder.exposureType(if (isRefresh) "landing" else "scroll")
        builder.selectedCategory(tagId)
        val id_list = ArrayList<String>()
        val name_list = ArrayList<String>()
        filter_arr.forEach { filter ->
            id_list.add(filter.categoryId ?: "-1")
            name_list.add(filter.categoryName ?: "")
        }
        builder.categoryIds(id_list.toString())
        builder.categoryNames(name_list.toString())

        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())

        return builder.build()
    }

    /**
     * The button extra separates the system back key from the top back button by the isSystemBack
     * flag.
     */
    private fun buildEndBackClick(clickType: Int, isSystemBack: Boolean): SchemaModel {
        val builder = LiveEndClickEvent.Builder()
        builder.sourceType(SpLiveStore.getSourceType())
        builder.clickType(clickType)
        builder.extra("button", if (isSystemBack) "system_back_button" else "top_back_button")
        return builder.build()
    }

    /**
     * Null list strings become "-1", a null coupon flag false and a null stream id -1. selectDate
     * is always present, as "-1" when dialogTime is null, while subPageName is added only when
     * non-null.
     */
    private fun buildSubscribeLive(
        pageName: String,
        subscribeLiveList: String?,
        subscribeCreatorList: String?,
        subscribeModifyList: String?,
        isCoupon: Boolean?,
        streamId: Long?,
        dialogType: String?,
        dialogName: String?,
        dialogTime: String?,
        subPageName: String?
    ): SchemaModel {
        val builder = LiveClickSubscribeLive.Builder()
        builder.pageName(pageName)
        builder.subscribeLiveList(subscribeLiveList ?: "-1")
        builder.subscribeCreatorList(subscribeCreatorList ?: "-1")
        builder.subscribeModifyList(subscribeModifyList ?: "-1")
        builder.isCoupon(isCoupon ?: false)
        builder.streamId(streamId ?: -1L)
        builder.dialogType(dialogType)
        builder.dialogName(dialogName)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        builder.extra("selectDate", dialogTime ?: "-1")
        subPageName?.let { builder.extra("subPageName", subPageName) }
        return builder.build()
    }

    /**
     * Same list flattening as buildPreviewTagImpression over LiveCategoryTagDTO: null ids become
     * "-1" and null names "EMPTY". This one also sets source and sourceType.
     */
    private fun buildTagImpression(pageName: String, isRefresh: Boolean, tagId: String, filter_arr: ArrayList<LiveCategoryTagDTO>, rateStr: String): SchemaModel {
        val builder = LiveStreamTagImpression.Builder()
        builder.pageName(pageName)
        builder.exposureType(if (isRefresh) "landing" else "scroll")
        builder.selectedTagId(tagId)
        val id_list = ArrayList<String>()
        val name_list = ArrayList<String>()
        filter_arr.forEach { filter ->
            id_list.add(filter.id ?: "-1")
            name_list.add(filter.displayName ?: "EMPTY")
        }
        builder.tagIds(id_list.toString())
        builder.tagNames(name_list.toString())
        builder.rank(rateStr)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    /**
     * Parameters map by position: isUp becomes liveBatchId, articleName becomes feedsId and
     * subjectIdx becomes isLive, with "-1", "-1" and false for nulls.
     */
    private fun buildOpenVodClipList(isUp: String?, articleName: String?, subjectIdx: Boolean?): SchemaModel {
        val builder = LiveClickOpenVodClipList.Builder()
        builder.liveBatchId(isUp ?: "-1")
        builder.feedsId(articleName ?: "-1")
        builder.isLive(subjectIdx ?: false)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    /**
     * The nickname is the text of the first streamerUserName entry, or "-1" when there is none.
     * liveBatchId is fixed to "-1" and abTest to "baseline".
     */
    private fun buildFollowListCreatorClick(rankStr: String, entity: FollowStreamerItemDTO): SchemaModel {
        val builder = LiveViewerClickCreator.Builder()
        builder.rank(rankStr)
        builder.streamerUserId(entity.streamerUserId ?: "-1")
        builder.streamerNickName(entity.streamerUserName?.getOrNull(0)?.text ?: "-1")
        builder.followState(entity.followState)
        builder.pageName("followList")
        builder.liveBatchId("-1")
        builder.subscribeState(entity.subscribeStreamerState)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        builder.abTest("baseline")
        return builder.build()
    }

    /**
     * The constructor takes eight values in a fixed order: sale price, original price, title,
     * follow state, nickname, streamer id, live title and batch id. Each falls back to "-1", or
     * false for follow state. Reordering them would hand values to different constructor slots
     * with no type error among the strings.
     */
    private fun buildAddCartOrCheckoutClick(product: Product, payload: DataRepository?, from: String): SchemaModel {
        // liveType is 5 for short-form detail, otherwise the player state's live type, which is
        // null when payload is null. feedsId comes from DataRepository's companion.
        // winnerVendorItemId parses to Long, so "123" gives 123 and a non-numeric or null value
        // gives -1.
        return ViewerClickAddCartOrCheckoutButton.Builder(
            product.salePrice?.firstOrNull()?.text ?: "-1",
            product.originalPrice?.firstOrNull()?.text ?: "-1",
            product.title?.firstOrNull()?.text ?: "-1",
            (payload?.dynamicLoader()?.liveData()?.value as LiveDetailDynamic?)?.followState ?: false,
            (payload?.detailLoader()?.liveData()?.value as LiveDetail?)?.streamerUserName ?: "-1",
            (payload?.detailLoader()?.liveData()?.value as LiveDetail?)?.streamerUserId ?: "-1",
            (payload?.detailLoader()?.liveData()?.value as LiveDetail?)?.title ?: "-1",
            payload?.liveBatchId() ?: "-1"
        ).location(from).sourceType(SpLiveStore.getSourceType())
            .source(SpLiveStore.getSource()).liveBatchId(payload?.liveBatchId() ?: "-1").liveType(
                if ((payload?.detailLoader()?.liveData()?.value as LiveDetail?)?.isShortForm == true) {
                    5L
                } else {
                    payload?.playerState()?.liveType()?.toLong()
                }
            ).feedsId(DataRepository.getCurLiveId()).winnerVendorItemId(product.winnerVendorItemId?.toLongOrNull() ?: -1L)
            .itemId(product.itemId).productId(product.productId).build()
    }

    /**
     * liveBatchId doubles as objectId. openBy is added only when non-empty, while searchType and
     * searchKeyword are always sent, even when empty.
     */
    private fun buildPageView(
        pageName: String,
        liveBatchId: String,
        feedsId: String,
        isBg: Boolean?,
        searchType: String,
        searchKeyword: String,
        openBy: String
    ): SchemaModel {
        val builder = LiveAppPageView.Builder()
        builder.pageName(pageName)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        builder.trAid(SpLiveStore.getTrAId())
        builder.trCid(SpLiveStore.getTrCId())

        builder.liveBatchId(liveBatchId)
        builder.feedsId(feedsId)
        builder.objectId(liveBatchId)

        // objectType encodes isBg: true gives 2, false gives 3 and null gives -1. isLive is set
        // only when isBg is non-null.
        builder.objectType(
            isBg?.let {
                if (it) {
                    2L
                } else {
                    3L
                }
            } ?: -1L
        )

        isBg?.let {
            builder.isLive(it)
        }
        builder.extra("searchType", searchType)
        builder.extra("searchKeyword", searchKeyword)
        if (openBy.isNotEmpty()) {
            builder.extra("openBy", openBy)
        }

        return builder.build()
    }

    /**
     * Follow event whose page name is the followActionFrom value. Room fields need a non-null
     * payload, and the start time falls back to 0 as in the other room events.
     */
    private fun buildFollowStreamer(
        builderBlock: ((ViewerFollowStreamerEvent.Builder) -> Unit)?,
        followActionFrom: String,
        payload: DataRepository?,
        isLiveItem: Boolean
    ): SchemaModel {
        val builder = ViewerFollowStreamerEvent.Builder()
        // The caller's block runs first, so pageName, source and the room fields set afterwards
        // overwrite anything the block set for those same fields.
        builderBlock?.invoke(builder)
        builder.pageName(followActionFrom)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        payload?.run {
            builder.liveBatchId(liveBatchId())
            builder.liveType((detailLoader().liveData().value as LiveDetail?)?.feedType?.toLong() ?: -1L)
            builder.liveTitle((detailLoader().liveData().value as LiveDetail?)?.title ?: "")

            // Live items take the streamer from the detail itself. Other items take it from
            // vendorLiveStreamer, giving "" when that is absent.
            if (isLiveItem) {
                builder.streamerUserId((detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "")
                builder.streamerNickName((detailLoader().liveData().value as LiveDetail?)?.streamerUserName ?: "")
            } else {
                builder.streamerUserId((detailLoader().liveData().value as LiveDetail?)?.vendorLiveStreamer?.streamerId ?: "")
                builder.streamerNickName((detailLoader().liveData().value as LiveDetail?)?.vendorLiveStreamer?.streamerName ?: "")
            }

            builder.liveStartTime(((detailLoader().liveData().value as LiveDetail?)?.liveRealStartTime as? Number)?.toLong()
                ?: 0L)
            builder.feedsId(feedsId())

            builder.extra("playPosition", playPosition())
        }
        return builder.build()
    }

    /**
     * A missing or blank streamer id is sent as "-1". Start and end times come from the lifecycle
     * data, or 0 when there is none. preLoadMode is 0 when DataRepository.isVOD accepts the batch
     * id and 1 otherwise.
     */
    private fun buildLiveRoomRenderSuccess(repository: DataRepository?): SchemaModel {
        val builder = LiveRoomRenderSuccess.Builder()
        repository?.let {
            builder.streamerUserId((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserId?.takeIf { id -> id.isNotBlank() } ?: "-1")
            builder.liveBatchId(it.liveBatchId())
            builder.playerType(it.playerInfo().playerType())
            builder.startTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.startTime() ?: 0L)
            builder.endTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.endTime() ?: 0L)
            builder.playUrl(getPlayUrl(it, false))
            builder.playMode(it.playMode())
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.feedsId(it.feedsId())
            builder.liveType(it.playerState().liveType().toLong())
            builder.extra("playNum", it.playNum())
            builder.extra("liveStatus", it.liveStatus())
            builder.extra("networkType", it.networkType())
            builder.extra("carrier", it.networkOperator())
            builder.extra("fromPage", it.fromPage())
            builder.extra("events", it.events())
            builder.extra("playPage", it.playPage())
            builder.extra("playWidget", it.playWidget())
            builder.extra("isPlayUrlPreReady", it.isPlayUrlPreReady())
            builder.extra("playPosition", it.playPosition())
            builder.extra("preLoadMode", if (DataRepository.isVOD(it.liveBatchId())) 0 else 1)
        }
        return builder.build()
    }

    /**
     * Every field is set only for a non-null payload. pageName receives the source parameter, and
     * feedsId comes from DataRepository's companion.
     */
    private fun buildJumpToSdpClick(payload: DataRepository?, product: Product, source: String): SchemaModel {
        val builder = ViewerClickJumpToSdpButton.Builder()
        payload?.let {
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.discountRate(product.discountRate?.firstOrNull()?.text ?: "-1")
            builder.liveBatchId(it.liveBatchId())
            // 5 for short-form detail, otherwise the player state's live type.
            builder.liveType(
                if ((it.detailLoader().liveData().value as LiveDetail?)?.isShortForm == true) {
                    5L
                } else {
                    it.playerState().liveType().toLong()
                }
            )
            builder.feedsId(DataRepository.getCurLiveId())
            builder.salePrice(product.salePrice?.firstOrNull()?.text ?: "-1")
            builder.originalPrice(product.originalPrice?.firstOrNull()?.text ?: "-1")
            builder.productTitle(product.title?.firstOrNull()?.text ?: "-1")
            builder.winnerVendorItemId(product.winnerVendorItemId ?: "-1")
            builder.itemId(product.itemId.toString())
            builder.followState((it.dynamicLoader().liveData().value as LiveDetailDynamic?)?.followState ?: false)
            builder.streamerNickName((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserName ?: "-1")
            builder.streamerUserId((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "-1")
            builder.liveTitle((it.detailLoader().liveData().value as LiveDetail?)?.title ?: "-1")
            builder.productId(product.productId.toString())
            builder.objectId(it.liveBatchId())
            builder.pageName(source)
            builder.extra("liveBuyboxWinnerType", (it.detailLoader().liveData().value as LiveDetail?)?.liveBuyboxWinnerType ?: "")
            // buyboxWinnerProduct is added only for a loaded, non-short-form detail whose feed
            // type isBuyboxFeedType accepts; a null flag on the product is sent as false.
            val detail = it.detailLoader().liveData().value as LiveDetail?
            if (detail != null && isBuyboxFeedType(detail.feedType) && !detail.isShortForm) {
                builder.extra("buyboxWinnerProduct", product.buyboxWinnerProduct ?: false)
            }
        }
        return builder.build()
    }

    /**
     * liveStatus is 2 for a living entry and -1 otherwise. contentId -1, bannerId "-1" and abTest
     * "baseline" are fixed.
     */
    private fun buildFollowBannerClick(rankStr: String, entity: FollowItemDTO): SchemaModel {
        val builder = FollowTabBannerClick.Builder()
        builder.rank(rankStr)
        builder.streamerUserId(entity.streamerUserId ?: "-1")
        builder.streamerNickName(entity.streamerUserName ?: "-1")
        builder.contentId(-1L)
        if (entity.living) {
            builder.liveStatus(2L)
        } else {
            builder.liveStatus(-1L)
        }
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        builder.bannerId("-1")
        builder.abTest("baseline")
        return builder.build()
    }

    /**
     * As in the VOD start and status builders, the streamer id comes from
     * repository.streamerUserId() rather than the detail loader; a blank id gives "-1".
     */
    private fun buildLivePlayStart(payload: DataRepository?): SchemaModel {
        val builder = LivePlayStart.Builder()
        payload?.let {
            builder.liveBatchId(it.liveBatchId())
            builder.playerType(it.playerInfo().playerType())
            builder.streamerUserId(it.streamerUserId().takeIf { id -> id.isNotBlank() } ?: "-1")
            builder.startTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.startTime() ?: 0L)
            builder.endTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.endTime() ?: 0L)
            builder.playUrl(getPlayUrl(it, false))
            builder.playMode(it.playMode())
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.feedsId(it.feedsId())
            builder.liveType(it.playerState().liveType().toLong())
            builder.extra("playNum", it.playNum())
            builder.extra("liveStatus", it.liveStatus())
            builder.extra("networkType", it.networkType())
            builder.extra("carrier", it.networkOperator())
            builder.extra("fromPage", it.fromPage())
            builder.extra("events", it.events())
            builder.extra("playPage", it.playPage())
            builder.extra("playWidget", it.playWidget())
            builder.extra("isPlayUrlPreReady", it.isPlayUrlPreReady())
            builder.extra("playPosition", it.playPosition())
            builder.extra("preLoadMode", if (DataRepository.isVOD(it.liveBatchId())) 0 else 1)
        }
        return builder.build()
    }

    /**
     * Builds one entry per item in six parallel lists rendered with ArrayList.toString; a null
     * itemList leaves every list and source field unset. Example: two items, living then not, give
     * rankList "[1, 2]", contentIds "[-1, -1]", contentTypes "[1, 1]", liveStatuses "[2, -1]",
     * bannerIds "[-1, -1]" and abTest "[baseline, baseline]".
     */
    private fun buildFollowBannerImpression(followEntity: FollowWidgetEntity): SchemaModel {
        val builder = FollowTabBannerImpression.Builder()
        followEntity.itemList?.let { items ->
            val rankList = ArrayList<Int>()
            val streamerId = ArrayList<String>()
            val placementId = ArrayList<Int>()
            val contentId = ArrayList<Int>()
            val ratio = ArrayList<Int>()
            var index = 0
            val isBgList = ArrayList<String>()
            val bannerIdList = ArrayList<String>()

            items.forEach { item ->
                index += 1
                rankList.add(index)
                streamerId.add(item.streamerUserId ?: "-1")
                placementId.add(-1)
                contentId.add(1)
                if (item.living) {
                    ratio.add(2)
                } else {
                    ratio.add(-1)
                }
                isBgList.add("baseline")
                bannerIdList.add("-1")
            }

            builder.rankList(rankList.toString())
            builder.streamerUserIds(streamerId.toString())
            builder.contentIds(placementId.toString())
            builder.contentTypes(contentId.toString())
            builder.liveStatuses(ratio.toString())
            builder.bannerIds(bannerIdList.toString())
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.abTest(isBgList.toString())
        }
        return builder.build()
    }

    /**
     * Snapshot of playback quality at the time of the call. Bitrate, frame rate, resolution and
     * the cpu, network speed and cache extras come from playStatusInfo; the remaining fields match
     * the other live play events.
     */
    private fun buildLivePlayStatus(payload: DataRepository?): SchemaModel {
        val builder = LivePlayStatus.Builder()
        payload?.let {
            builder.liveBatchId(it.liveBatchId())
            builder.playerType(it.playerInfo().playerType())
            builder.streamerUserId((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserId?.takeIf { id -> id.isNotBlank() } ?: "-1")
            builder.startTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.startTime() ?: 0L)
            builder.endTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.endTime() ?: 0L)
            builder.playUrl(getPlayUrl(it, false))
            // takeIf drops a blank code, so "" and "  " both become "-1", as does a missing
            // lifecycle value.
            builder.errorCode((it.lifeCycleData().value as StreamLifeCycleReportData?)?.errorCode()?.takeIf { code -> code.isNotBlank() } ?: "-1")
            builder.bitrate(it.playStatusInfo().bitrate())
            builder.frameRate(it.playStatusInfo().frameRate())
            builder.resolution(it.playStatusInfo().resolution())
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.feedsId(it.feedsId())
            builder.liveType(it.playerState().liveType().toLong())
            builder.extra(KEY_EXTRA_CPU, it.playStatusInfo().cpu())
            builder.extra(KEY_EXTRA_NET_SPEED, it.playStatusInfo().netSpeed())
            builder.extra(KEY_EXTRA_AUDIO_CACHE, it.playStatusInfo().audioCache())
            builder.extra(KEY_EXTRA_VIDEO_CACHE, it.playStatusInfo().videoCache())
            builder.extra(KEY_EXTRA_PLAY_NUM, it.playNum())
            builder.extra(KEY_EXTRA_LIVE_STATUS, it.liveStatus())
            builder.extra(KEY_EXTRA_NETWORK_TYPE, it.networkType())
            builder.extra(KEY_EXTRA_NETWORK_OPERATOR, it.networkOperator())
            builder.extra(KEY_EXTRA_FROM_PAGE, it.fromPage())
            builder.extra(KEY_EXTRA_EVENTS, it.events())
            builder.extra(KEY_EXTRA_PLAY_PAGE, it.playPage())
            builder.extra(KEY_EXTRA_PLAY_WIDGET, it.playWidget())
            builder.extra(KEY_EXTRA_IS_PLAY_URL_PRE_READY, it.isPlayUrlPreReady())
            builder.extra(KEY_EXTRA_POSITION, it.playPosition())
            builder.extra(KEY_EXTRA_PRELOAD_MODE, if (DataRepository.isVOD(it.liveBatchId())) 0 else 1)
        }
        return builder.build()
    }

    // Falls back to the repository's own url when the live detail has none.
    private fun getPlayUrl(repository: DataRepository, isVod: Boolean): String {
        val playUrl = (repository.detailLoader().liveData().value as LiveDetail?)?.playUrl
        // A url made only of spaces also counts as missing.
        return if (playUrl == null || playUrl.isBlank()) repository.defaultPlayUrl() else playUrl
    }

    /**
     * Final report of a live play session with its duration, stuck and buffer figures, each 0 when
     * lifecycle data is absent. The width and height extras default to 0.
     */
    private fun buildLivePlayStop(payload: DataRepository?): SchemaModel {
        val builder = LivePlayStop.Builder()
        payload?.let {
            builder.liveBatchId(it.liveBatchId())
            builder.playerType(it.playerInfo().playerType())
            builder.streamerUserId((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserId?.takeIf { id -> id.isNotBlank() } ?: "-1")
            builder.startTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.startTime() ?: 0L)
            builder.endTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.endTime() ?: 0L)
            builder.playUrl(getPlayUrl(it, false))
            builder.errorCode((it.lifeCycleData().value as StreamLifeCycleReportData?)?.errorCode()?.takeIf { code -> code.isNotBlank() } ?: "-1")
            builder.playDuration((it.lifeCycleData().value as StreamLifeCycleReportData?)?.playDuration() ?: 0L)
            builder.stuckCount((it.lifeCycleData().value as StreamLifeCycleReportData?)?.stuckCount() ?: 0L)
            builder.stuckDuration((it.lifeCycleData().value as StreamLifeCycleReportData?)?.stuckDuration() ?: 0L)
            // Fields above this call (error code, play duration, stuck count and duration) come
            // from the lifecycle data before the refresh. Buffer values, width and height below
            // are read after it, so moving the call changes which snapshot each field reports.
            it.updateLifeCycleData()
            builder.bufferCount((it.lifeCycleData().value as StreamLifeCycleReportData?)?.bufferCount() ?: 0L)
            builder.bufferDuration((it.lifeCycleData().value as StreamLifeCycleReportData?)?.bufferDuration() ?: 0L)
            builder.feedsId(it.feedsId())
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.liveType(it.playerState().liveType().toLong())

            builder.extra("width", (it.lifeCycleData().value as StreamLifeCycleReportData?)?.width() ?: 0)
            builder.extra("height", (it.lifeCycleData().value as StreamLifeCycleReportData?)?.height() ?: 0)
            builder.extra(KEY_EXTRA_PLAY_NUM, it.playNum())
            builder.extra(KEY_EXTRA_LIVE_STATUS, it.liveStatus())
            builder.extra(KEY_EXTRA_NETWORK_TYPE, it.networkType())
            builder.extra(KEY_EXTRA_NETWORK_OPERATOR, it.networkOperator())
            builder.extra(KEY_EXTRA_FROM_PAGE, it.fromPage())
            builder.extra(KEY_EXTRA_EVENTS, it.events())
            builder.extra(KEY_EXTRA_PLAY_PAGE, it.playPage())
            builder.extra(KEY_EXTRA_PLAY_WIDGET, it.playWidget())
            builder.extra(KEY_EXTRA_IS_PLAY_URL_PRE_READY, it.isPlayUrlPreReady())
            builder.extra(KEY_EXTRA_POSITION, it.playPosition())
            builder.extra(KEY_EXTRA_PRELOAD_MODE, if (DataRepository.isVOD(it.liveBatchId())) 0 else 1)
        }
        return builder.build()
    }

    private fun buildSearchResult(pageName: String, searchType: String, resultCount: String, keyword: String): SchemaModel {
        val builder = LiveViewerSearchResult.Builder()
        builder.pageName(pageName)
        builder.searchType(searchType)
        builder.resultCount(resultCount)
        builder.keyword(keyword)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    /**
     * A null feeds id becomes "" here, while buildPipPlayStart sends "-1" for null or blank.
     */
    private fun buildPipPlayEnd(feedsId: String?): SchemaModel {
        val builder = LivePipPlayEnd.Builder()
        builder.feedsId(feedsId ?: "")
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    /**
     * Carries the play duration and error code at the moment playback succeeded, with the same
     * extras as the live start event.
     */
    private fun buildLivePlaySuccess(payload: DataRepository?): SchemaModel {
        val builder = LivePlaySuccess.Builder()
        payload?.let {
            builder.liveBatchId(it.liveBatchId())
            builder.playerType(it.playerInfo().playerType())
            builder.streamerUserId((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserId?.takeIf { id -> id.isNotBlank() } ?: "-1")
            builder.startTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.startTime() ?: 0L)
            builder.endTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.endTime() ?: 0L)
            builder.playUrl(getPlayUrl(it, false))
            builder.errorCode((it.lifeCycleData().value as StreamLifeCycleReportData?)?.errorCode()?.takeIf { code -> code.isNotBlank() } ?: "-1")
            builder.playDuration((it.lifeCycleData().value as StreamLifeCycleReportData?)?.playDuration() ?: 0L)
            builder.feedsId(it.feedsId())
            builder.liveType(it.playerState().liveType().toLong())
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.extra("playNum", it.playNum())
            builder.extra("liveStatus", it.liveStatus())
            builder.extra("networkType", it.networkType())
            builder.extra("carrier", it.networkOperator())
            builder.extra("fromPage", it.fromPage())
            builder.extra("events", it.events())
            builder.extra("playPage", it.playPage())
            builder.extra("playWidget", it.playWidget())
            builder.extra("isPlayUrlPreReady", it.isPlayUrlPreReady())
            builder.extra("playPosition", it.playPosition())
            builder.extra("preLoadMode", if (DataRepository.isVOD(it.liveBatchId())) 0 else 1)
        }
        return builder.build()
    }

    /**
     * A null or blank feeds id is sent as "-1". pipStyle passes through unchanged.
     */
    private fun buildPipPlayStart(feedsId: String?, pipStyle: String): SchemaModel {
        val builder = LivePipPlayStart.Builder()
        builder.feedsId(feedsId?.takeIf { it.isNotBlank() } ?: "-1")
        builder.pipStyle(pipStyle)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    /**
     * Mirror of buildLiveRoomRenderSuccess on the VOD schema, with the same fallbacks; a field
     * added to one needs adding to the other.
     */
    private fun buildVodRoomRenderSuccess(payload: DataRepository?): SchemaModel {
        val builder = VodRoomRenderSuccess.Builder()
        payload?.let {
            builder.streamerUserId((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserId?.takeIf { id -> id.isNotBlank() } ?: "-1")
            builder.liveBatchId(it.liveBatchId())
            builder.playerType(it.playerInfo().playerType())
            builder.startTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.startTime() ?: 0L)
            builder.endTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.endTime() ?: 0L)
            builder.playUrl(getPlayUrl(it, false))
            builder.playMode(it.playMode())
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.feedsId(it.feedsId())
            builder.liveType(it.playerState().liveType().toLong())
            builder.extra("playNum", it.playNum())
            builder.extra("liveStatus", it.liveStatus())
            builder.extra("networkType", it.networkType())
            builder.extra("carrier", it.networkOperator())
            builder.extra("fromPage", it.fromPage())
            builder.extra("events", it.events())
            builder.extra("playPage", it.playPage())
            builder.extra("playWidget", it.playWidget())
            builder.extra("isPlayUrlPreReady", it.isPlayUrlPreReady())
            builder.extra("playPosition", it.playPosition())
            builder.extra("preLoadMode", if (DataRepository.isVOD(it.liveBatchId())) 0 else 1)
        }
        return builder.build()
    }

    /**
     * isAutoPlay is 1 for a live item and 0 otherwise. The viewer number and discount rate take
     * the first text entry or "-1", and the liked count falls back to "-1".
     */
    private fun buildMainTabListClick(payload: StreamEntity, rankStr: String, abTestId: String, isLiveItem: Boolean, itemPosition: Int): SchemaModel {
        val builder = LiveHomeMainTabListClick.Builder()
        builder.rank(rankStr)
        builder.liveBatchId(payload.liveRoomBatchId ?: "-1")
        builder.streamerUserId(payload.streamerUserId ?: "-1")
        builder.contentId(-1L)
        builder.liveType(payload.streamType)
        builder.feedsId(payload.feedsId ?: "-1")
        builder.abTest(abTestId)
        builder.isAutoPlay(if (isLiveItem) 1L else 0L)
        builder.position(itemPosition.toLong())
        builder.likeNumber(payload.likeNumber ?: "-1")
        builder.viewerNumber(payload.viewerInfo?.getOrNull(0)?.text ?: "-1")
        builder.discountRate(payload.product?.discountRate?.getOrNull(0)?.text ?: "-1")
        // Category fields come from SpLiveStore.CategoryInfo's current values, not from the
        // clicked entity.
        SpLiveStore.CategoryInfo.apply {
            builder.categoryId(categoryId())
            builder.categoryName(categoryName())
            builder.subCategoryId(subCategoryId())
            builder.subCategoryName(subCategoryName())
        }
        builder.trAid(SpLiveStore.getTrAId())
        builder.trCid(SpLiveStore.getTrCId())
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    /**
     * The only builder here that takes source and sourceType as parameters instead of reading them
     * from SpLiveStore.
     */
    private fun buildSelectPreviewCalendar(feedsId: String, source: String, sourceType: String, selectDate: String, preSelectDate: String, location: String): SchemaModel {
        val builder = LiveViewerSelectPreviewCalendar.Builder()
        builder.feedsId(feedsId)
        builder.source(source)
        builder.sourceType(sourceType)
        builder.selectDate(selectDate)
        builder.preSelectDate(preSelectDate)
        builder.location(location)
        return builder.build()
    }

    /**
     * VOD start event with pageName fixed to "liveRoom" and objectId set to the batch id. Unlike
     * the live start event, it has no liveStatus extra.
     */
    private fun buildVodPlayStart(payload: DataRepository?): SchemaModel {
        val builder = VodPlayStart.Builder()
        payload?.let {
            builder.playerType(it.playerInfo().playerType())
            builder.streamerUserId(it.streamerUserId().takeIf { id -> id.isNotBlank() } ?: "-1")
            builder.liveBatchId(it.liveBatchId())
            builder.startTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.startTime() ?: 0L)
            builder.endTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.endTime() ?: 0L)
            builder.playUrl(getPlayUrl(it, true))
            builder.playMode(it.playMode())
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.feedsId(it.feedsId())
            builder.objectId(it.liveBatchId())
            builder.liveType(it.playerState().liveType().toLong())
            builder.pageName("liveRoom")
            builder.extra("playNum", it.playNum())
            builder.extra("networkType", it.networkType())
            builder.extra("carrier", it.networkOperator())
            builder.extra("fromPage", it.fromPage())
            builder.extra("events", it.events())
            builder.extra("playPage", it.playPage())
            builder.extra("playWidget", it.playWidget())
            builder.extra("isPlayUrlPreReady", it.isPlayUrlPreReady())
            builder.extra("playPosition", it.playPosition())
            builder.extra("preLoadMode", if (DataRepository.isVOD(it.liveBatchId())) 0 else 1)
        }
        return builder.build()
    }

    /**
     * As in buildFollowStreamer, builderBlock runs first and later setters win. The streamer here
     * always comes from the detail itself, with "" when absent.
     */
    private fun buildUnfollowStreamer(builderBlock: ((ViewerUnfollowStreamerEvent.Builder) -> Unit)?, unFollowSrc: String, payload: DataRepository?): SchemaModel {
        val builder = ViewerUnfollowStreamerEvent.Builder()
        builderBlock?.invoke(builder)
        builder.pageName(unFollowSrc)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        payload?.run {
            builder.liveBatchId(liveBatchId())
            builder.liveTitle((detailLoader().liveData().value as LiveDetail?)?.title ?: "")
            builder.streamerUserId((detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "")
            builder.streamerNickName((detailLoader().liveData().value as LiveDetail?)?.streamerUserName ?: "")
            builder.liveStartTime(((detailLoader().liveData().value as LiveDetail?)?.liveRealStartTime as? Number)?.toLong() ?: 0L)
            builder.extra("playPosition", playPosition())
            builder.feedsId(feedsId())
        }
        return builder.build()
    }

    /**
     * Buffer count and duration come from playStatusInfo here, while the stop builders read them
     * from lifecycle data. pageName is fixed to "liveRoom".
     */
    private fun buildVodPlayStatus(payload: DataRepository?): SchemaModel {
        val builder = VodPlayStatus.Builder()
        payload?.let {
            builder.playerType(it.playerInfo().playerType())
            builder.streamerUserId(it.streamerUserId().takeIf { id -> id.isNotBlank() } ?: "-1")
            builder.liveBatchId(it.liveBatchId())
            builder.startTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.startTime() ?: 0L)
            builder.endTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.endTime() ?: 0L)
            builder.playDuration((it.lifeCycleData().value as StreamLifeCycleReportData?)?.playDuration() ?: 0L)
            builder.playUrl(getPlayUrl(it, true))
            builder.errorCode((it.lifeCycleData().value as StreamLifeCycleReportData?)?.errorCode()?.takeIf { code -> code.isNotBlank() } ?: "-1")
            builder.bitrate(it.playStatusInfo().bitrate())
            builder.frameRate(it.playStatusInfo().frameRate())
            builder.bufferCount(it.playStatusInfo().bufferCount())
            builder.bufferDuration(it.playStatusInfo().bufferDuration())
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.feedsId(it.feedsId())
            builder.liveType(it.playerState().liveType().toLong())
            builder.objectId(it.liveBatchId())
            builder.pageName("liveRoom")
            builder.extra(KEY_EXTRA_CPU, it.playStatusInfo().cpu())
            builder.extra(KEY_EXTRA_NET_SPEED, it.playStatusInfo().netSpeed())
            builder.extra(KEY_EXTRA_PLAY_NUM, it.playNum())
            builder.extra(KEY_EXTRA_AUDIO_CACHE, it.playStatusInfo().audioCache())
            builder.extra(KEY_EXTRA_VIDEO_CACHE, it.playStatusInfo().videoCache())
            builder.extra(KEY_EXTRA_NETWORK_TYPE, it.networkType())
            builder.extra(KEY_EXTRA_NETWORK_OPERATOR, it.networkOperator())
            builder.extra(KEY_EXTRA_FROM_PAGE, it.fromPage())
            builder.extra(KEY_EXTRA_EVENTS, it.events())
            builder.extra(KEY_EXTRA_PLAY_PAGE, it.playPage())
            builder.extra(KEY_EXTRA_PLAY_WIDGET, it.playWidget())
            builder.extra(KEY_EXTRA_IS_PLAY_URL_PRE_READY, it.isPlayUrlPreReady())
            builder.extra(KEY_EXTRA_PRELOAD_MODE, if (DataRepository.isVOD(it.liveBatchId())) 0 else 1)
            // The position extra is taken from vodPlayPosition, converted to Long, and is added
            // only when that value is non-null.
            it.vodPlayPosition()?.let { p -> builder.extra(KEY_EXTRA_POSITION, p.toLong()) }
        }
        return builder.build()
    }

    /**
     * Fallback used by trackJoinLiveRoom when the repository has no bypass join event; the builder
     * stamps the join time itself.
     */
    private fun trackJoinLiveRoomDefault(payload: DataRepository) {
        track {
            buildJoinLiveRoom(payload)
        }
    }

    /**
     * Has a side effect: it stamps the repository's join time before reading it back into
     * KEY_TS_JOIN. buildLeaveLiveRoom later subtracts that time to get the stay duration.
     */
    private fun buildJoinLiveRoom(payload: DataRepository?): SchemaModel {

        val builder = ViewerJoinLiveRoomEvent.Builder()

        payload?.let {
            it.setJoinTime(System.currentTimeMillis())

            builder.liveBatchId(it.liveBatchId())
            builder.followState((it.dynamicLoader().liveData().value as LiveDetailDynamic?)?.followState ?: false)
            builder.streamerUserId((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "")
            builder.streamerNickName((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserName ?: "")
            builder.isLive((it.detailLoader().liveData().value as LiveDetail?)?.let { detail -> isLiveRoom(detail.feedType) } ?: false)
            builder.liveStartTime(((it.detailLoader().liveData().value as LiveDetail?)?.liveRealStartTime as? Number)?.toLong() ?: 0L)
            builder.triggerMethod(it.triggerMethod())
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.trAid(SpLiveStore.getTrAId())
            builder.trCid(SpLiveStore.getTrCId())
            // feedsId comes from DataRepository's companion current live id, not from the
            // repository's own feedsId.
            builder.feedsId(DataRepository.getCurLiveId())

            builder.extra(KEY_EXTRA_ORIENTATION, it.orientation())
            builder.extra(KEY_EXTRA_FROM_PAGE, it.fromPage())
            builder.extra(KEY_EXTRA_PLAY_PAGE, it.playPage())
            builder.extra(KEY_EXTRA_PLAY_WIDGET, it.playWidget())

            // swipe controller
            builder.extra(KEY_LIVE_UNIQUE_VIEW_ID, SwipeController.liveUniqueViewId)
            builder.extra(KEY_REFER_LIVE_BATCH_ID, SwipeController.referLiveBatchId)
            builder.extra(KEY_REFER_LIVE_TYPE, SwipeController.referLiveType)
            builder.extra(KEY_FIRST_LIVE_BATCH_ID, SwipeController.firstLiveBatchId)
            builder.extra(KEY_FIRST_LIVE_TYPE, SwipeController.firstLiveType)
            builder.extra(KEY_SHOW_SWIPE_GUIDE, SwipeController.showSwipeGuide)
            builder.extra(KEY_SWIPE_NUMBER, SwipeController.swipeNumber)
            builder.extra(KEY_SWIPE_DEPTH, SwipeController.swipeDepth)

            builder.extra(KEY_TS_JOIN, it.joinTime())
        }

        return builder.build()
    }

    /**
     * Every duration and count, including the seek, buffer and stuck values, is read before
     * updateLifeCycleData. Only width and height are read after it, which differs from
     * buildLivePlayStop.
     */
    private fun buildVodPlayStop(payload: DataRepository?): SchemaModel {
        val builder = VodPlayStop.Builder()
        payload?.let {
            builder.liveBatchId(it.liveBatchId())
            builder.playerType(it.playerInfo().playerType())
            builder.streamerUserId((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserId?.takeIf { id -> id.isNotBlank() } ?: "-1")
            builder.startTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.startTime() ?: 0L)
            builder.endTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.endTime() ?: 0L)
            builder.playUrl(getPlayUrl(it, true))
            builder.errorCode((it.lifeCycleData().value as StreamLifeCycleReportData?)?.errorCode()?.takeIf { code -> code.isNotBlank() } ?: "-1")
            builder.playDuration((it.lifeCycleData().value as StreamLifeCycleReportData?)?.playDuration() ?: 0L)
            builder.bufferCount((it.lifeCycleData().value as StreamLifeCycleReportData?)?.bufferCount() ?: 0L)
            builder.bufferDuration((it.lifeCycleData().value as StreamLifeCycleReportData?)?.bufferDuration() ?: 0L)
            builder.stuckCount((it.lifeCycleData().value as StreamLifeCycleReportData?)?.stuckCount() ?: 0L)
            builder.stuckDuration((it.lifeCycleData().value as StreamLifeCycleReportData?)?.stuckDuration() ?: 0L)
            builder.seekCount((it.lifeCycleData().value as StreamLifeCycleReportData?)?.seekCount() ?: 0L)
            builder.seekDuration((it.lifeCycleData().value as StreamLifeCycleReportData?)?.seekDuration() ?: 0L)
            // Reads below this call see whatever updateLifeCycleData left in the lifecycle data.
            it.updateLifeCycleData()
            builder.playMode(it.playMode())
            builder.feedsId(it.feedsId())
            builder.liveType(it.playerState().liveType().toLong())
            builder.objectId(it.liveBatchId())
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.pageName("liveRoom")

            builder.extra("width", (it.lifeCycleData().value as StreamLifeCycleReportData?)?.width() ?: 0)
            builder.extra("height", (it.lifeCycleData().value as StreamLifeCycleReportData?)?.height() ?: 0)
            builder.extra("playNum", it.playNum())
            builder.extra("networkType", it.networkType())
            builder.extra("carrier", it.networkOperator())
            builder.extra("fromPage", it.fromPage())
            builder.extra("events", it.events())
            builder.extra("playPage", it.playPage())
            builder.extra("playWidget", it.playWidget())
            builder.extra("isPlayUrlPreReady", it.isPlayUrlPreReady())
            builder.extra("playPosition", it.playPosition())
            builder.extra("preLoadMode", if (DataRepository.isVOD(it.liveBatchId())) 0 else 1)
        }
        return builder.build()
    }

    /**
     * Same defaults as buildSubscribeLive, on the unsubscribe schema.
     */
    private fun buildUnsubscribeLive(
        pageName: String,
        subscribeLiveList: String?,
        subscribeCreatorList: String?,
        subscribeModifyList: String?,
        isCoupon: Boolean?,
        streamId: Long?,
        dialogType: String?,
        dialogName: String?,
        dialogTime: String?,
        subPageName: String?
    ): SchemaModel {
        val builder = LiveClickUnsubscribeLive.Builder()
        builder.pageName(pageName)
        builder.subscribeLiveList(subscribeLiveList ?: "-1")
        builder.subscribeCreatorList(subscribeCreatorList ?: "-1")
        builder.subscribeModifyList(subscribeModifyList ?: "-1")
        builder.isCoupon(isCoupon ?: false)
        builder.streamId(streamId ?: -1L)
        builder.dialogType(dialogType)
        builder.dialogName(dialogName)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        builder.extra("selectDate", dialogTime ?: "-1")
        subPageName?.let { builder.extra("subPageName", subPageName) }
        return builder.build()
    }

    /**
     * message is the string form of msg.data. viewerId is set only when uid is above 0, and
     * imModuleVersion only when positive. role and roomId, with "" for a null roomId, are set only
     * with a non-null payload.
     */
    private fun buildChat(msg: ImMessage, uid: Long, payload: DataRepository?, role: Int, roomId: String?, imModuleVersion: Int): SchemaModel {
        val builder = ViewerChatInLiveRoomEvent.Builder()
        builder.message(msg.data.toString())
        builder.userName(msg.user.name)
        if (uid > 0L) {
            builder.viewerId(uid)
        }
        payload?.let { viewModel ->
            builder.liveBatchId(viewModel.liveBatchId())
            builder.liveTitle((viewModel.detailLoader().liveData().value as LiveDetail?)?.title ?: "")
            builder.followState((viewModel.dynamicLoader().liveData().value as LiveDetailDynamic?)?.followState ?: false)
            builder.streamerUserId((viewModel.detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "")
            builder.streamerNickName((viewModel.detailLoader().liveData().value as LiveDetail?)?.streamerUserName ?: "")
            builder.liveStartTime(((viewModel.detailLoader().liveData().value as LiveDetail?)?.liveRealStartTime as? Number)?.toLong()
                ?: 0L)

            builder.feedsId(viewModel.feedsId())
            // Example: a message stamped 10,000 ms and reported at 10,250 ms gives a sendDelay of
            // 250.
            builder.sendDelay(System.currentTimeMillis() - msg.timestamp)
            builder.role(role)

            builder.roomId(roomId ?: "")
            if (imModuleVersion > 0) {
                builder.extra("imModuleVersion", imModuleVersion)
            }
        }
        return builder.build()
    }

    /**
     * VOD success event with pageName "liveRoom" and objectId set to the batch id. It reads
     * playDuration and the error code from the lifecycle data as they stand at call time.
     */
    private fun buildVodPlaySuccess(payload: DataRepository?): SchemaModel {
        val builder = VodPlaySuccess.Builder()
        payload?.let {
            builder.playerType(it.playerInfo().playerType())
            builder.streamerUserId((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserId?.takeIf { id -> id.isNotBlank() } ?: "-1")
            builder.liveBatchId(it.liveBatchId())
            builder.startTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.startTime() ?: 0L)
            builder.endTime((it.lifeCycleData().value as StreamLifeCycleReportData?)?.endTime() ?: 0L)
            builder.playUrl(getPlayUrl(it, false))
            builder.errorCode((it.lifeCycleData().value as StreamLifeCycleReportData?)?.errorCode()?.takeIf { code -> code.isNotBlank() } ?: "-1")
            builder.playDuration((it.lifeCycleData().value as StreamLifeCycleReportData?)?.playDuration() ?: 0L)
            builder.feedsId(it.feedsId())
            builder.liveType(it.playerState().liveType().toLong())
            builder.objectId(it.liveBatchId())
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.pageName("liveRoom")
            builder.extra("playNum", it.playNum())
            builder.extra("networkType", it.networkType())
            builder.extra("carrier", it.networkOperator())
            builder.extra("fromPage", it.fromPage())
            builder.extra("events", it.events())
            builder.extra("playPage", it.playPage())
            builder.extra("playWidget", it.playWidget())
            builder.extra("isPlayUrlPreReady", it.isPlayUrlPreReady())
            builder.extra("playPosition", it.playPosition())
            builder.extra("preLoadMode", if (DataRepository.isVOD(it.liveBatchId())) 0 else 1)
        }
        return builder.build()
    }

    /**
     * stayDuration is whole seconds by integer division: joining at 1,000,000 ms and leaving at
     * 1,065,900 ms gives 65. It needs a join event to have stamped joinTime on this repository
     * first. The same current time is sent as KEY_TS_LEAVE.
     */
    private fun buildLeaveLiveRoom(payload: DataRepository?): SchemaModel {
        val builder = ViewerLeaveLiveRoomEvent.Builder()
        payload?.let {
            val currentTimeMillis = System.currentTimeMillis()
            val stayDuration = (currentTimeMillis - it.joinTime()) / 1000
            builder.liveBatchId(it.liveBatchId())
            builder.liveTitle((it.detailLoader().liveData().value as LiveDetail?)?.title ?: "")
            builder.followState((it.dynamicLoader().liveData().value as LiveDetailDynamic?)?.followState ?: false)
            builder.streamerUserId((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "")
            builder.streamerNickName((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserName ?: "")
            builder.isLive((it.detailLoader().liveData().value as LiveDetail?)?.let { detail -> isLiveRoom(detail.feedType) } ?: false)
            builder.liveStartTime(((it.detailLoader().liveData().value as LiveDetail?)?.liveRealStartTime as? Number)?.toLong() ?: 0L)
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.triggerMethod(it.triggerMethod())
            builder.feedsId(DataRepository.getCurLiveId())
            builder.extra(KEY_EXTRA_ORIENTATION, it.orientation())
            builder.extra(KEY_EXTRA_FROM_PAGE, it.fromPage())
            builder.extra(KEY_EXTRA_PLAY_PAGE, it.playPage())
            builder.extra(KEY_EXTRA_PLAY_WIDGET, it.playWidget())
            builder.extra(KEY_EXTRA_POSITION, it.playPosition())
            builder.extra(KEY_TS_LEAVE, currentTimeMillis)
            builder.extra(KEY_STAY_DURATION, stayDuration)
        }
        return builder.build()
    }

    /**
     * quizResult is set only when answerStr is non-null. The other quiz fields follow
     * buildQuizSelectOption.
     */
    private fun buildQuizResult(answerStr: String?, answerIdx: Int, quizId: Long, quizType: String, is_vod: Boolean, payload: DataRepository?): SchemaModel {
        val builder = LiveViewQuizResult.Builder()
        if (answerStr != null) {
            builder.quizResult(answerStr)
        }
        builder.optionIndex(answerIdx)
        builder.quizId(quizId.toString())
        builder.quizType(quizType)
        builder.isLiveMode(is_vod)
        builder.pageName("liveRoom")
        payload?.let {
            builder.liveBatchId(it.liveBatchId())
            builder.feedsId(it.feedsId())
            builder.followState((it.dynamicLoader().liveData().value as LiveDetailDynamic?)?.followState ?: false)
            builder.streamerUserId((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "")
            builder.liveTitle((it.detailLoader().liveData().value as LiveDetail?)?.title ?: "")
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
        }
        return builder.build()
    }

    private fun buildVodEndClick(clickType: Int): SchemaModel {
        val builder = LiveEndClickEvent.Builder()
        builder.sourceType(SpLiveStore.getSourceType())
        builder.clickType(clickType)
        return builder.build()
    }

    /**
     * likeCount is always set. Room fields, source fields and the playPosition extra come only
     * with a payload.
     */
    private fun buildLike(likeCount: Int, payload: DataRepository?): SchemaModel {
        val builder = ViewerLikeLiveRoomEvent.Builder()
        builder.likeCount(likeCount)
        payload?.let {
            builder.liveBatchId(it.liveBatchId())
            builder.liveTitle((it.detailLoader().liveData().value as LiveDetail?)?.title ?: "")
            builder.followState((it.dynamicLoader().liveData().value as LiveDetailDynamic?)?.followState ?: false)
            builder.streamerUserId((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "")
            builder.streamerNickName((it.detailLoader().liveData().value as LiveDetail?)?.streamerUserName ?: "")
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.liveStartTime(((it.detailLoader().liveData().value as LiveDetail?)?.liveRealStartTime as? Number)?.toLong() ?: 0L)
            builder.extra("playPosition", it.playPosition())
        }
        return builder.build()
    }

    /**
     * Sends the checkout event and then the SDP direct-purchase event as two separate reports.
     */
    private fun trackDirectPurchaseDefault(repository: DataRepository, product: Product, quantity: Long, pageName: String) {
        track { buildCheckoutEvent(pageName, product, quantity, repository) }
        track { buildSdpDirectPurchase(product, repository, quantity) }
    }

    /**
     * Clip ids are set only for a non-null clip, with clipId "-1" when the clip has no info or id.
     * A null selectProgressFrom is sent as the four-letter string "null", while progressFrom and
     * isPlaying pass through as given. pageName receives the source parameter.
     */
    private fun buildVodClipPlayStart(
        feedsId: String?,
        clip: ClipVO?,
        progressFrom: String?,
        selectProgressFrom: String?,
        isPlaying: Boolean?,
        source: String?
    ): SchemaModel {
        val builder = LiveVodClipPlayStart.Builder()
        builder.feedsId(feedsId ?: "")
        if (clip != null) {
            builder.vendorItemId(clip.vendorItemId.toString())
            builder.itemId(clip.itemId.toString())
            builder.productId(clip.productId.toString())
            builder.clipId(clip.clipInfo?.id?.toString() ?: "-1")
        }
        builder.progressFrom(progressFrom)
        builder.selectProgressFrom(selectProgressFrom ?: "null")
        builder.isPlaying(isPlaying)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        builder.pageName(source)
        return builder.build()
    }

    /**
     * Room fields, including the page name and coupon ids, are set only when a LiveDetail is
     * loaded; follow state is set separately from the dynamic loader. objectType is 5 for
     * short-form detail, else the feed type.
     */
    private fun buildDownloadAllCoupon(repository: DataRepository, couponIds: String?): SchemaModel {
        val builder = LiveClickDownloadAllCoupon.Builder()
        (repository.detailLoader().liveData().value as LiveDetail?)?.let { value ->
            builder.pageName("liveRoom")
            builder.liveBatchId(value.liveRoomBatchId)
            builder.liveTitle(value.title)
            builder.streamerUserId(value.streamerUserId)
            builder.couponIds(couponIds)
            builder.objectId(value.liveRoomBatchId)
            builder.objectType(if (value.isShortForm) 5L else value.feedType.toLong())
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
        }
        (repository.dynamicLoader().liveData().value as LiveDetailDynamic?)?.let {
            builder.followState(it.followState)
        }
        return builder.build()
    }

    /**
     * Checkout counterpart of buildAddToCartEvent. It requires a non-null repository, so the room
     * fields are always set, each with its usual fallback.
     */
    private fun buildCheckoutEvent(
        pageName: String,
        product: Product,
        quantity: Long,
        repository: DataRepository
    ): SchemaModel {
        val builder = ViewerCheckoutProductInLiveRoomEvent.Builder()
        builder.pageName(pageName)
        builder.itemId(product.itemId.toString())
        builder.productId(product.productId.toString())
        builder.productTitle(product.title?.firstOrNull()?.text ?: "")
        builder.quantity(quantity.toString())
        builder.originalPrice(product.originalPrice?.firstOrNull()?.text ?: "")
        builder.salePrice(product.salePrice?.firstOrNull()?.text ?: "")
        builder.vendorItemId(product.vendorItemId.toString())
        builder.liveBatchId(repository.liveBatchId())
        builder.feedsId(repository.feedsId())
        builder.liveTitle((repository.detailLoader().liveData().value as LiveDetail?)?.title ?: "")
        builder.followState((repository.dynamicLoader().liveData().value as LiveDetailDynamic?)?.followState ?: false)
        builder.streamerUserId((repository.detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "")
        builder.streamerNickName((repository.detailLoader().liveData().value as LiveDetail?)?.streamerUserName ?: "")
        builder.liveStartTime(((repository.detailLoader().liveData().value as LiveDetail?)?.liveRealStartTime as? Number)?.toLong() ?: 0L)
        builder.signature(product.signature)
        builder.isLive((repository.detailLoader().liveData().value as LiveDetail?)?.let { isLiveRoom(it.feedType) } ?: false)
        builder.trAid(SpLiveStore.getTrAId())
        builder.trCid(SpLiveStore.getTrCId())
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        builder.objectId((repository.detailLoader().liveData().value as LiveDetail?)?.liveRoomBatchId ?: "")
        builder.objectType((repository.detailLoader().liveData().value as LiveDetail?)?.feedType?.toLong() ?: -1L)
        builder.extra("playPosition", repository.playPosition())
        builder.extra("timeShiftMode", 0)
        return builder.build()
    }

    private fun buildSeeMorePreview(pageName: String): SchemaModel {
        val builder = LiveHomeClickSeeMoreLivePreview.Builder()
        builder.pageName(pageName)
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    /**
     * couponType "PRICE" maps to "price" and any other value to "rate". location is "couponList"
     * or "couponPushPopup". Without a loaded LiveDetail, none of the coupon fields are set.
     */
    private fun buildDownloadCoupon(
        repository: DataRepository?,
        coupon: CouponReportData,
        isCouponList: Boolean,
        url: String?,
        isOpenedCoupon: Boolean
    ): SchemaModel {
        val builder = LiveClickDownloadCoupon.Builder()
        (repository?.detailLoader()?.liveData()?.value as LiveDetail?)?.let { value ->
            builder.pageName("liveRoom")
            builder.liveBatchId(value.liveRoomBatchId)
            builder.liveTitle(value.title)
            builder.streamerUserId(value.streamerUserId)
            builder.couponId(coupon.couponId())
            builder.promotionId(coupon.promotionId())
            builder.couponName(coupon.couponName())
            builder.couponType(if (coupon.couponType() == "PRICE") "price" else "rate")
            builder.discount(coupon.discount())
            builder.location(if (isCouponList) "couponList" else "couponPushPopup")
            builder.url(url)
            builder.isOpened(isOpenedCoupon)
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.objectId(value.liveRoomBatchId)
            builder.objectType(if (value.isShortForm) 5L else value.feedType.toLong())
        }
        (repository?.dynamicLoader()?.liveData()?.value as LiveDetailDynamic?)?.let {
            builder.followState(it.followState)
        }
        return builder.build()
    }

    /**
     * Direct-purchase counterpart of buildSdpAddToCart. It requires a repository, so quantity and
     * the tracking fields are always present.
     */
    private fun buildSdpDirectPurchase(product: Product, repository: DataRepository, quantity: Long): SchemaModel {
        val builder = SdpDirectPurchase.Builder()
        builder.pageName("liveRoom")
        builder.productId(product.productId)
        builder.itemId(product.itemId)
        builder.vendorItemId(product.vendorItemId)
        builder.sdpVisitKey(repository.feedsId())
        builder.itemRank(-1L)
        val fromPage = repository.fromPage()
        builder.sourceType(fromPage.takeUnless { it.isNullOrEmpty() } ?: "live_stream")
        builder.quantity(quantity)
        builder.extra("liveFeedsId", repository.feedsId())
        builder.extra("liveBatchId", repository.liveBatchId())
        builder.trAid(SpLiveStore.getTrAId())
        builder.trCid(SpLiveStore.getTrCId())
        builder.searchId(if (SpLiveStore.getSource() == SRP_SOURCE) SpLiveStore.getKeyword() else repository.feedsId())
        builder.searchKeyword(if (SpLiveStore.getSource() == SRP_SOURCE) SpLiveStore.getRkeyword() else "")
        builder.sourceType(SpLiveStore.getSourceType())
        builder.quantity(quantity)
        val deviceUser = ModuleManager.get(CommonModule.DEVICE_USER) as DeviceUser
        builder.accountType(deviceUser.accountType?.name)
        builder.extra("objectId", (repository.detailLoader().liveData().value as LiveDetail?)?.liveRoomBatchId)
        builder.extra("objectType", (repository.detailLoader().liveData().value as LiveDetail?)?.feedType?.toLong())
        builder.extra("timeShiftMode", 0)
        return builder.build()
    }

    /**
     * Same filling as trackAddToCartBypass, for the purchase and SDP bypass models. Here
     * liveBatchId and liveType may be null and are stored as null when no LiveDetail is loaded.
     */
    private fun trackDirectPurchaseBypass(
        param: SchemaModel?,
        param1: SchemaModel?,
        feedsId: String?,
        pageName: String,
        productNumber: Long,
        playPosition: Long,
        liveBatchId: String?,
        liveType: Long?,
        streamerUserId: String,
        streamerNickName: String
    ) {
        param?.run {
            mandatory["feedsId"] = feedsId ?: "-1"
            mandatory["pageName"] = pageName
            mandatory["source"] = SpLiveStore.getSource()
            mandatory["sourceType"] = SpLiveStore.getSourceType()
            mandatory["trAid"] = SpLiveStore.getTrAId()
            mandatory["trCid"] = SpLiveStore.getTrCId()
            mandatory["productNumber"] = productNumber.toString()
            mandatory["streamerUserId"] = streamerUserId
            mandatory["liveBatchId"] = liveBatchId
            mandatory["streamerNickName"] = streamerNickName
            mandatory["objectId"] = liveBatchId
            mandatory["objectType"] = liveType
            extra["playPosition"] = playPosition
            extra["timeShiftMode"] = 0
            report(this)
        }

        param1?.run {
            mandatory["sdpVisitKey"] = feedsId ?: "-1"
            mandatory["pageName"] = pageName
            mandatory["sourceType"] = SpLiveStore.getSourceType()
            mandatory["trAid"] = SpLiveStore.getTrAId()
            mandatory["trCid"] = SpLiveStore.getTrCId()
            mandatory["searchId"] =
                if (SpLiveStore.getSource() == SRP_SOURCE) SpLiveStore.getKeyword() else (feedsId ?: "-1")
            mandatory["q"] = if (SpLiveStore.getSource() == SRP_SOURCE) SpLiveStore.getRkeyword() else ""
            mandatory["quantity"] = productNumber
            extra["liveFeedsId"] = feedsId ?: "-1"
            extra["objectId"] = liveBatchId
            extra["objectType"] = liveType
            extra["timeShiftMode"] = 0
            report(this, false)
        }
    }

    /**
     * Icon name "flag" and the event name are fixed; a null flag name or status becomes "". It
     * sets no sourceType of its own.
     */
    private fun buildFlagClick(flagName: String?, flagStatus: String?): SchemaModel {
        val builder = LiveCommonIconClick.Builder()
        builder.pageName("liveRoom")
        builder.iconName("flag")
        builder.source(SpLiveStore.getSource())
        builder.targetId(flagName ?: "")
        builder.eventName("live_room_flag_click")
        builder.iconStatus(flagStatus ?: "")
        return builder.build()
    }

    private fun buildRoomClick(clickType: Int): SchemaModel {
        val builder = LiveEndClickEvent.Builder()
        builder.sourceType(SpLiveStore.getSourceType())
        builder.clickType(clickType)
        return builder.build()
    }

    /**
     * programId is both the target id, "" when null, and, when not blank, an extra. A null page
     * name or event name becomes "".
     */
    private fun buildProgramFlagClick(pageName: String?, programId: String?, eventName: String?): SchemaModel {
        val builder = LiveCommonIconClick.Builder()
        builder.pageName(pageName ?: "")
        builder.iconName("flag")
        builder.source(SpLiveStore.getSource())
        builder.targetId(programId ?: "")
        builder.eventName(eventName ?: "")
        builder.iconStatus("")
        if (!programId.isNullOrBlank()) {
            builder.extra("programId", programId)
        }
        return builder.build()
    }

    /**
     * Like buildCouponEntryClick, product ids depend on the product loader's current value. It
     * also adds the detail's buybox winner type, "" when absent.
     */
    private fun buildProductListEntryClick(payload: DataRepository?): SchemaModel {
        val builder = LiveRoomProductListEntryClick.Builder()
        payload?.let { viewModel ->
            builder.liveBatchId(viewModel.liveBatchId())
            builder.streamerUserId((viewModel.detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "")
            (viewModel.productLoader().liveData().value as Product?)?.let {
                builder.itemId(it.itemId.toString())
                builder.productId(it.productId.toString())
                builder.vendorItemId(it.vendorItemId.toString())
            }
            builder.source(SpLiveStore.getSource())
            builder.sourceType(SpLiveStore.getSourceType())
            builder.extra("liveBuyboxWinnerType", (viewModel.detailLoader().liveData().value as LiveDetail?)?.liveBuyboxWinnerType ?: "")
        }
        return builder.build()
    }

    /**
     * Like buildMainTabListClick, but abTest is fixed to "baseline" and there are no autoplay,
     * position or category fields.
     */
    private fun buildMainTabStreamerClick(payload: StreamEntity, rankStr: String): SchemaModel {
        val builder = LiveHomeMainTabStreamerClick.Builder()
        builder.rank(rankStr)
        builder.liveBatchId(payload.liveRoomBatchId ?: "-1")
        builder.streamerUserId(payload.streamerUserId ?: "-1")
        builder.contentId(-1L)
        builder.liveType(payload.streamType)
        builder.feedsId(payload.feedsId ?: "-1")
        builder.abTest("baseline")
        builder.likeNumber(payload.likeNumber ?: "-1")
        builder.viewerNumber(payload.viewerInfo?.getOrNull(0)?.text ?: "-1")
        builder.discountRate(payload.product?.discountRate?.getOrNull(0)?.text ?: "-1")
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    /**
     * Reads a LiveWidgetEntity. The like number is fixed to "-1" and the viewer number is
     * viewerNum as a string. The discount rate is the plain text of the first product's rate, or
     * null when there is no product.
     */
    private fun buildWidgetStreamerClick(entity: LiveWidgetEntity, rankStr: String): SchemaModel {
        val builder = LiveHomeMainTabStreamerClick.Builder()
        builder.rank(rankStr)
        builder.liveBatchId(entity.liveRoomBatchId)
        builder.streamerUserId(entity.streamerUserId.toString())
        builder.contentId(-1L)
        builder.liveType(entity.feedType)
        builder.feedsId(entity.feedsId)
        builder.abTest("baseline")
        builder.likeNumber("-1")
        builder.viewerNumber(entity.viewerNum.toString())
        builder.discountRate(entity.productList?.firstOrNull()?.discountRate?.toPlainText())
        builder.source(SpLiveStore.getSource())
        builder.sourceType(SpLiveStore.getSourceType())
        return builder.build()
    }

    /**
     * Sends the live-room add-to-cart event and then the SDP add-to-cart event.
     */
    private fun trackAddToCartDefault(repository: DataRepository, product: Product, quantity: Long, pageName: String) {
        track { buildAddToCartEvent(pageName, product, quantity, repository) }
        track { buildSdpAddToCart(product, repository, quantity) }
    }

    fun trackChatNotificationLinkClick(phoneNumber: String, linkUrl: String) {
        track {
            buildChatNotificationLinkClick(phoneNumber, linkUrl)
        }
    }

    // Uses the bypass events of the product when present, else builds the add-to-cart events locally.
    fun trackAddToCart(
        repository: DataRepository?,
        product: Product,
        pageName: String,
        quantity: Long
    ) {
        // A null repository means nothing is reported, not even a default event.
        if (repository == null) {
            return
        }
        // Looks up schema ids "4728" and "10" in the product's bypass list. fillEventModel may
        // still return null, which counts as absent.
        val cartEvent = findEventModel(product.bypass, "4728")
        val cartModel = if (cartEvent != null) repository.fillEventModel(cartEvent, true, true) else null
        val sdpEvent = findEventModel(product.bypass, "10")
        val sdpModel = if (sdpEvent != null) repository.fillEventModel(sdpEvent, false, false) else null
        // Falls back only when both models are absent. If just one exists, only that one is sent,
        // with no locally built partner.
        if (cartModel == null && sdpModel == null) {
            trackAddToCartDefault(repository, product, quantity, pageName)
        } else {
            val feedsId = DataRepository.getCurLiveId()
            val playPosition = repository.playPosition()
            val liveBatchId = (repository.detailLoader().liveData().value as LiveDetail?)?.liveRoomBatchId ?: ""
            // 5 for short-form content, else the feed type, or -1 without a detail.
            val liveType = if ((repository.detailLoader().liveData().value as LiveDetail?)?.isShortForm == true) {
                5L
            } else {
                (repository.detailLoader().liveData().value as LiveDetail?)?.feedType?.toLong() ?: -1L
            }
            val streamerUserId = (repository.detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "-1"
            val streamerNickname = (repository.detailLoader().liveData().value as LiveDetail?)?.streamerUserName ?: ""
            trackAddToCartBypass(
                cartModel,
                sdpModel,
                feedsId,
                pageName,
                quantity,
                playPosition,
                liveBatchId,
                liveType,
                streamerUserId,
                streamerNickname
            )
        }
    }

    fun trackTagClick(tagDTO: LiveCategoryTagDTO, is_home: Boolean, tag_position: Int, pageName: String) {
        track {
            buildTagClick(pageName, tagDTO, is_home, tag_position)
        }
    }

    /**
     * The default actionFrom "" is non-null and so is still sent as an extra, while the default ""
     * previousGate and programId are dropped. Pass null to omit actionFrom.
     */
    fun trackSubscribeCreator(
        pageName: String,
        dialogName: String?,
        isAutoVia: Boolean,
        streamerName: String,
        streamerUserId: String? = "",
        feedsId: String?,
        streamId: Long = -1L,
        actionFrom: String? = "",
        previousGate: String? = "",
        programId: String? = "",
        isProgramBatchSubscription: Boolean = false
    ) {
        track {
            buildSubscribeCreator(
                pageName,
                feedsId,
                streamId,
                dialogName,
                isAutoVia,
                streamerName,
                streamerUserId,
                actionFrom,
                previousGate,
                programId,
                isProgramBatchSubscription
            )
        }
    }

    fun trackTopTabClick(pageName: String, curTabName: String, clickTabName: String) {
        track { buildTopTabClick(pageName, curTabName, clickTabName) }
    }

    /**
     * Built and reported directly with needBanner false, so report adds the banner and tr ids but
     * no source fields. The level is "ERROR" when isFailure is set, else "INFO", whatever the
     * status code.
     */
    fun trackImModuleStatus(isFailure: Boolean, statusCode: Long, roomBatchId: String, imSDKErrorCode: String?, imLoginErrorCode: String?, imModuleVersion: Int) {
        val builder = CmgLiveModuleStatus.Builder()
        builder.module("IM")
        builder.level(if (isFailure) "ERROR" else "INFO")
        builder.code(statusCode)
        // Codes 10000 to 10004 each get a message; any other code leaves the message unset. Null
        // error codes print as empty text.
        when (statusCode) {
            10000L -> {
                builder.message("IM success")
            }
            10001L -> {
                builder.message("IM initSDK error. Tencent ErrorCode: ${imSDKErrorCode ?: ""}")
            }

            10002L -> {
                builder.message("IM login error. Tencent ErrorCode: ${imSDKErrorCode ?: ""}. ErrorInfo: ${imLoginErrorCode ?: ""}")
            }

            10003L -> {
                builder.message("IM enterGroup error. Tencent ErrorCode: ${imSDKErrorCode ?: ""}. ErrorInfo: ${imLoginErrorCode ?: ""}")
            }

            10004L -> {
                builder.message("IM userSig error. ${imLoginErrorCode ?: ""}")
            }
        }
        builder.extra("liveBatchId", roomBatchId)
        builder.extra("imSdkAppId", KeyConfig.getIMSDKAppId())
        // imModuleVersion is added only when positive, as in buildChat.
        if (imModuleVersion > 0) {
            builder.extra("imModuleVersion", imModuleVersion)
        }
        report(builder.build(), false)
    }

    fun trackUnsubscribeAllCreator(cancel_num: Int) {
        track { buildUnsubscribeAllCreator(cancel_num) }
    }

    fun trackNoticeCouponSwipe(liveBatchId: String) {
        track {
            buildNoticeCouponSwipe(liveBatchId)
        }
    }

    /**
     * Defaults are option index 0 and is_vod true.
     */
    fun trackQuizSelectOption(payload: DataRepository?, liveBatchId: Long, quizType: String, questionIdx: Int = 0, is_vod: Boolean = true) {
        track {
            buildQuizSelectOption(questionIdx, liveBatchId, quizType, is_vod, payload)
        }
    }

    fun trackUnsubscribeCreator(
        pageName: String,
        feedsId: String?,
        streamerNickname: String?,
        programId: String? = ""
    ) {
        track { buildUnsubscribeCreator(pageName, feedsId, streamerNickname, programId) }
    }

    /**
     * isCategory decides between the category-click and tag-click schemas; exactly one event is
     * sent.
     */
    fun trackPreviewFilterClick(previewFilterItemDTO: PreviewFilterItemDTO) {
        if (previewFilterItemDTO.isCategory) {
            track {
                buildCategoryClick(previewFilterItemDTO)
            }
        } else {
            track {
                buildFilterTagClick(previewFilterItemDTO)
            }
        }
    }

    fun trackShareLiveRoom(
        roomId: String,
        roomTitle: String,
        focus: Boolean,
        streamerId: String,
        streamerNickName: String,
        liveType: Long,
        area: String,
        shareTo: String,
        feedsId: String = ""
    ) {
        track {
            buildShareLiveRoom(
                area,
                roomId,
                roomTitle,
                focus,
                streamerId,
                streamerNickName,
                shareTo,
                feedsId,
                liveType
            )
        }
    }

    fun trackCouponEntryClick(payload: DataRepository?) {
        track { buildCouponEntryClick(payload) }
    }

    fun trackLiveEndClick(click_type: Int) {
        track { buildEndClick(click_type) }
    }

    fun trackQuizSubmitOption(payload: DataRepository?, liveBatchId: Long, quizType: String, questionIdx: Int = 0, is_vod: Boolean = true) {
        track {
            buildQuizSubmitOption(questionIdx, liveBatchId, quizType, is_vod, payload)
        }
    }

    fun trackPreviewTagImpression(pageName: String, isRefresh: Boolean, selectedTagId: String, exposureList: ArrayList<PreviewFilterItemDTO>, rankStr: String) {
        track { buildPreviewTagImpression(pageName, isRefresh, selectedTagId, exposureList, rankStr) }
    }

    fun trackLiveEndSwipeClick(clickType: Int) {
        track { buildEndSwipeClick(clickType) }
    }

    fun trackCategoryImpression(pageName: String, isRefresh: Boolean, selectedCategoryName: String, exposureList: ArrayList<LiveCategoryItemDTO>) {
        track { buildCategoryImpression(pageName, isRefresh, selectedCategoryName, exposureList) }
    }

    fun trackLiveEndBackClick(clickType: Int, isSystemBack: Boolean) {
        track { buildEndBackClick(clickType, isSystemBack) }
    }

    fun trackSubscribeLive(
        pageName: String,
        subscribe_live_list: String?,
        subscibe_creator_list: String?,
        subscribe_modify_list: String?,
        is_coupon: Boolean?,
        streamId: Long?,
        dialogType: String?,
        dialogName: String? = "",
        dialogTime: String? = null,
        subPageName: String? = null
    ) {
        track {
            buildSubscribeLive(
                pageName,
                subscribe_live_list,
                subscibe_creator_list,
                subscribe_modify_list,
                is_coupon,
                streamId,
                dialogType,
                dialogName,
                dialogTime,
                subPageName
            )
        }
    }

    fun trackTagImpression(pageName: String, isRefresh: Boolean, selectedTagId: String, exposureList: ArrayList<LiveCategoryTagDTO>, rankStr: String) {
        track { buildTagImpression(pageName, isRefresh, selectedTagId, exposureList, rankStr) }
    }

    fun trackOpenVodClipList(isUp: String?, articleName: String?, subjectIdx: Boolean?) {
        track {
            buildOpenVodClipList(isUp, articleName, subjectIdx)
        }
    }

    /**
     * All defaults are empty, and is_bg null gives objectType -1 with no isLive. This method takes
     * searchKeyword before searchType while buildPageView takes them the other way round, and the
     * call below maps them back; named arguments avoid mixing them up.
     */
    fun trackPageView(pageName: String, liveBatchId: String = "", feedsId: String = "", is_bg: Boolean? = null, searchKeyword: String = "", searchType: String = "", openBy: String = "") {
        track { buildPageView(pageName, liveBatchId, feedsId, is_bg, searchType, searchKeyword, openBy) }
    }

    fun trackAddCartOrCheckoutButtonClick(payload: DataRepository?, product: Product, location: String) {
        track { buildAddCartOrCheckoutClick(product, payload, location) }
    }

    /**
     * isLiveItem defaults to true, which takes the streamer from the detail itself.
     */
    fun trackFollowStreamer(
        payload: DataRepository?,
        pageName: String,
        isLiveItem: Boolean = true,
        builderBlock: ((ViewerFollowStreamerEvent.Builder) -> Unit)? = null
    ) {
        track {
            buildFollowStreamer(builderBlock, pageName, payload, isLiveItem)
        }
    }

    /**
     * Reports every entry. With isFull, source and sourceType are first overwritten from
     * SpLiveStore; otherwise report adds them only to entries without a "source" key. A null list
     * does nothing.
     */
    fun reportEvents(list: List<EventModel>?, isFull: Boolean = false) {
        list?.run {
            forEach {
                if (isFull) {
                    it.mandatory["source"] = SpLiveStore.getSource()
                    it.mandatory["sourceType"] = SpLiveStore.getSourceType()
                }
                report(it)
            }
        }
    }

    fun trackLiveRoomRenderSuccess(payload: DataRepository?) {
        track {
            buildLiveRoomRenderSuccess(payload)
        }
    }

    fun trackJumpToSdpClick(payload: DataRepository?, product: Product, pageName: String) {
        track { buildJumpToSdpClick(payload, product, pageName) }
    }

    fun trackFollowBannerClick(entity: FollowItemDTO, rankStr: String) {
        track { buildFollowBannerClick(rankStr, entity) }
    }

    fun trackLivePlayStart(repository: DataRepository?) {
        track {
            buildLivePlayStart(repository)
        }
    }

    /**
     * Reports every entry whose id matches, not just the first. Their fields stay unchanged apart
     * from what report adds.
     */
    fun reportEventsById(list: List<EventModel>?, schemaId: String) {
        list?.run {
            forEach {
                if (it.id == schemaId) {
                    report(it)
                }
            }
        }
    }

    fun trackFollowBannerImpression(followEntity: FollowWidgetEntity) {
        track {
            buildFollowBannerImpression(followEntity)
        }
    }

    fun trackLivePlayStatus(repository: DataRepository?) {
        track {
            buildLivePlayStatus(repository)
        }
    }

    // Returns the last event in the list whose id is one of the given ids.
    private fun findEvent(list: List<EventModel>?, vararg ids: String): EventModel? {
        // Scans the whole list without stopping, which is why the last match wins. For example,
        // entries with ids "6012" and then "5335" return the "5335" entry.
        var ret: EventModel? = null
        list?.run {
            forEach {
                if (ids.contains(it.id)) {
                    ret = it
                }
            }
        }
        return ret
    }

    /**
     * Every event passes through here. Banner id, trAid and trCid are copied to extra only when
     * non-empty, replacing any value already there. source and sourceType are added only when
     * needBanner is true and mandatory has no "source" key, so a caller that set source keeps it.
     */
    fun report(model: SchemaModel, needBanner: Boolean = true) {
        if (SpLiveStore.getLiveBannerId().isNotEmpty()) {
            model.extra[KEY_LIVE_BANNER_ID] = SpLiveStore.getLiveBannerId()
        }
        if (SpLiveStore.getTrAId().isNotEmpty()) {
            model.extra["trAid"] = SpLiveStore.getTrAId()
        }
        if (SpLiveStore.getTrCId().isNotEmpty()) {
            model.extra["trCid"] = SpLiveStore.getTrCId()
        }

        if (needBanner && !model.mandatory.containsKey("source")) {
            model.mandatory["source"] = SpLiveStore.getSource()
            model.mandatory["sourceType"] = SpLiveStore.getSourceType()
        }

        // Sends through FluentLogger's new-log API; nothing is returned or checked here.
        FluentLogger.newLog().schema(model).send()
    }

    fun trackLivePlayStop(payload: DataRepository?) {
        track {
            buildLivePlayStop(payload)
        }
    }

    fun trackSearchResult(pageName: String, searchType: String, resultCount: String, keyword: String) {
        track { buildSearchResult(pageName, searchType, resultCount, keyword) }
    }

    fun trackPipPlayEnd(feedsId: String?) {
        track { buildPipPlayEnd(feedsId) }
    }

    fun trackLivePlaySuccess(repository: DataRepository?) {
        track {
            buildLivePlaySuccess(repository)
        }
    }

    // Maps the store's page type to the page name used in logs.
    fun getListPageName(): String {
        // Any page type other than 0, 1 or 2 gives "", which reportPlayUrlEvent then sends as the
        // page name.
        return when (SpLiveStore.getPageType()) {
            0 -> "homeMainTab"
            1 -> "homeFollowTab"
            2 -> "specialLiveList"
            else -> ""
        }
    }

    fun trackPipPlayStart(feedsId: String?, pipStyle: String) {
        track { buildPipPlayStart(feedsId, pipStyle) }
    }

    /**
     * Writes rank and the source fields into mandatory, replacing any existing values. report then
     * leaves source alone because the key exists.
     */
    fun reportRankedEvent(model: EventModel, rank: Int) {
        model.mandatory["rank"] = rank
        model.mandatory["source"] = SpLiveStore.getSource()
        model.mandatory["sourceType"] = SpLiveStore.getSourceType()
        report(model)
    }

    fun trackVodRoomRenderSuccess(repository: DataRepository?) {
        track {
            buildVodRoomRenderSuccess(repository)
        }
    }

    fun trackMainTabListClick(
        entity: StreamEntity,
        rankStr: String,
        isLiveItem: Boolean,
        index: Int,
        abTestStr: String
    ) {
        track { buildMainTabListClick(entity, rankStr, abTestStr, isLiveItem, index) }
    }

    fun trackSelectPreviewCalendar(
        feedsId: String,
        source: String,
        sourceType: String,
        selectDate: String,
        preSelectDate: String,
        location: String
    ) {
        track {
            buildSelectPreviewCalendar(
                feedsId,
                source,
                sourceType,
                selectDate,
                preSelectDate,
                location
            )
        }
    }

    fun trackVodPlayStart(repository: DataRepository?) {
        track {
            buildVodPlayStart(repository)
        }
    }

    /**
     * Forces source and sourceType from SpLiveStore, replacing any values the event already had,
     * before reporting.
     */
    fun reportWithSource(model: EventModel) {
        model.mandatory["source"] = SpLiveStore.getSource()
        model.mandatory["sourceType"] = SpLiveStore.getSourceType()
        report(model)
    }

    fun trackUnfollowStreamer(payload: DataRepository?, pageName: String, builderBlock: ((ViewerUnfollowStreamerEvent.Builder) -> Unit)?) {
        track {
            buildUnfollowStreamer(builderBlock, pageName, payload)
        }
    }

    /**
     * Changes the entries without reporting them. With no schemaId, every entry gets the source
     * fields; with one, only the first entry with that id does. A null or empty list is left
     * alone.
     */
    fun fillSource(list: List<EventModel>?, schemaId: String? = null) {
        if (!list.isNullOrEmpty()) {
            if (schemaId.isNullOrEmpty()) {
                list.forEach {
                    it.mandatory["source"] = SpLiveStore.getSource()
                    it.mandatory["sourceType"] = SpLiveStore.getSourceType()
                }
            } else {
                list.firstOrNull {
                    it.id == schemaId
                }?.let {
                    it.mandatory["source"] = SpLiveStore.getSource()
                    it.mandatory["sourceType"] = SpLiveStore.getSourceType()
                }
            }

        }
    }

    fun trackVodPlayStatus(repository: DataRepository?) {
        track {
            buildVodPlayStatus(repository)
        }
    }

    fun trackUnsubscribeLive(
        pageName: String,
        subscribe_live_list: String?,
        subscribe_creator_list: String?,
        subscribe_modify_list: String?,
        is_coupon: Boolean?,
        streamId: Long?,
        dialogType: String?,
        dialogName: String? = "",
        dialogTime: String? = null,
        subPageName: String? = null
    ) {
        track {
            buildUnsubscribeLive(
                pageName,
                subscribe_live_list,
                subscribe_creator_list,
                subscribe_modify_list,
                is_coupon,
                streamId,
                dialogType,
                dialogName,
                dialogTime,
                subPageName
            )
        }
    }

    fun trackVodPlayStop(repository: DataRepository?) {
        track {
            buildVodPlayStop(repository)
        }
    }

    fun trackChat(payload: DataRepository?, imMsg: ImMessage, uid: Long, role: Int, roomId: String?, imModuleVersion: Int) {
        track {
            buildChat(imMsg, uid, payload, role, roomId, imModuleVersion)
        }
    }

    // Prefers the server-provided join event; falls back to a locally built one.
    fun trackJoinLiveRoom(repository: DataRepository?) {
        // A null repository reports nothing.
        if (repository == null) return
        // Looks for the bypass event with schema id "4709". When there is none, the locally built
        // event is used, and it stamps the join time itself.
        val item = repository.getBypassEvent("4709", false, false)
        if (item == null) {
            trackJoinLiveRoomDefault(repository)
            return
        }
        // The join time is stamped before KEY_TS_JOIN reads it back, and trackLeaveLiveRoom
        // measures the stay from this value.
        repository.setJoinTime(System.currentTimeMillis())
        item.mandatory["pageName"] = "liveRoom"
        item.mandatory["feedsId"] = DataRepository.getCurLiveId()
        item.mandatory["triggerMethod"] = repository.triggerMethod()

        item.mandatory["trAid"] = SpLiveStore.getTrAId()
        item.mandatory["trCid"] = SpLiveStore.getTrCId()

        // source is written into mandatory here, so report keeps it.
        item.mandatory["sourceType"] = SpLiveStore.getSourceType()
        item.mandatory["source"] = SpLiveStore.getSource()

        item.extra[KEY_EXTRA_ORIENTATION] = repository.orientation()

        item.extra[KEY_EXTRA_FROM_PAGE] = repository.fromPage()
        item.extra[KEY_EXTRA_PLAY_PAGE] = repository.playPage()
        item.extra[KEY_EXTRA_PLAY_WIDGET] = repository.playWidget()

        // swipe controller
        item.extra[KEY_LIVE_UNIQUE_VIEW_ID] = SwipeController.liveUniqueViewId
        item.extra[KEY_REFER_LIVE_BATCH_ID] = SwipeController.referLiveBatchId
        item.extra[KEY_REFER_LIVE_TYPE] = SwipeController.referLiveType
        item.extra[KEY_FIRST_LIVE_BATCH_ID] = SwipeController.firstLiveBatchId
        item.extra[KEY_FIRST_LIVE_TYPE] = SwipeController.firstLiveType
        item.extra[KEY_SHOW_SWIPE_GUIDE] = SwipeController.showSwipeGuide
        item.extra[KEY_SWIPE_NUMBER] = SwipeController.swipeNumber
        item.extra[KEY_SWIPE_DEPTH] = SwipeController.swipeDepth

        item.extra[KEY_TS_JOIN] = repository.joinTime()

        report(item)
    }

    fun trackVodPlaySuccess(payload: DataRepository?) {
        track {
            buildVodPlaySuccess(payload)
        }
    }

    /**
     * Defaults are answer index 0 and is_vod true, matching the select and submit quiz events.
     */
    fun trackQuizResult(
        payload: DataRepository?,
        quizId: Long,
        quizType: String,
        answerStr: String?,
        answerIdx: Int = 0,
        is_vod: Boolean = true
    ) {
        track {
            buildQuizResult(
                answerStr,
                answerIdx,
                quizId,
                quizType,
                is_vod,
                payload
            )
        }
    }

    /**
     * Expects trackJoinLiveRoom to have run on the same repository, because the stay duration is
     * computed from the join time stamped there.
     */
    fun trackLeaveLiveRoom(payload: DataRepository?) {
        track {
            buildLeaveLiveRoom(payload)
        }
    }

    /**
     * pageName fills both pageName and currentPage. memberSrl comes from Member.getInstance()
     * rather than the DeviceUser module. Reported with needBanner false, so only the source set
     * here is sent and no sourceType.
     */
    fun trackMarketingOptInClick(pageName: String, btnName: String) {
        val builder = LiveUserClickActionForMtkOptIn.Builder()
        builder.pageName(pageName)
        builder.currentPage(pageName)
        builder.buttonName(btnName)
        builder.domain("cmgLive")
        builder.eventName("LiveUserClickAction")
        builder.source(SpLiveStore.getSource())
        builder.memberSrl(Member.getInstance().memberSrl)
        report(builder.build(), false)
    }

    fun trackVodEndClick(clickType: Int) {
        track {
            buildVodEndClick(clickType)
        }
    }

    /**
     * Uses the two avatar constants. Reported with needBanner false, so no sourceType is added.
     */
    fun trackAvatarClick(userId: String, iconStatus: String?, pageName: String) {
        val builder = LiveCommonIconClick.Builder()
        builder.pageName(pageName)
        builder.iconName(LIVE_COMMON_ICON_NAME)
        builder.source(SpLiveStore.getSource())
        builder.targetId(userId)
        builder.eventName(LIVE_COMMON_ICON_EVENT_NAME)
        builder.iconStatus(iconStatus ?: "")
        report(builder.build(), false)
    }

    fun trackLike(repository: DataRepository?, likeCount: Int) {
        track {
            buildLike(likeCount, repository)
        }
    }

    fun trackVodClipPlayStart(feedsId: String?, clip: ClipVO?, isPlaying: Boolean?, selectProgressFrom: String?, progressFrom: String?, source: String?) {
        track {
            buildVodClipPlayStart(
                feedsId,
                clip,
                progressFrom,
                selectProgressFrom,
                isPlaying,
                source
            )
        }
    }

    /**
     * Requires a repository. Without a loaded detail, only follow state may be set.
     */
    fun trackDownloadAllCoupon(model: DataRepository, couponIds: String?) {
        track {
            buildDownloadAllCoupon(model, couponIds)
        }
    }

    /**
     * isCouponList defaults to false, which gives the location "couponPushPopup".
     */
    fun trackDownloadCoupon(coupon: CouponReportData, repository: DataRepository?, isCouponList: Boolean = false, url: String?, isOpenedCoupon: Boolean) {
        track {
            buildDownloadCoupon(repository, coupon, isCouponList, url, isOpenedCoupon)
        }
    }

    // Uses the bypass events of the product when present, else builds the purchase events locally.
    fun trackDirectPurchase(repository: DataRepository?, product: Product, pageName: String, quantity: Long) {
        // A null repository reports nothing.
        if (repository == null) return

        // Schema ids "4729" and "11" are looked up and filled the same way as in trackAddToCart,
        // with the same rule that the fallback runs only when both are absent.
        val purchaseEvent = findEventModel(product.bypass, "4729")
        val purchaseModel = if (purchaseEvent != null) repository.fillEventModel(purchaseEvent, true, true) else null
        val sdpEvent = findEventModel(product.bypass, "11")
        val sdpModel = if (sdpEvent != null) repository.fillEventModel(sdpEvent, false, false) else null

        if (purchaseModel == null && sdpModel == null) {
            trackDirectPurchaseDefault(repository, product, quantity, pageName)
        } else {
            val feedsId = DataRepository.getCurLiveId()
            val playPosition = repository.playPosition()
            // Unlike trackAddToCart, a missing detail leaves liveBatchId and liveType null instead
            // of "" and -1.
            val liveBatchId = (repository.detailLoader().liveData().value as LiveDetail?)?.liveRoomBatchId
            val liveType: Long? = if ((repository.detailLoader().liveData().value as LiveDetail?)?.isShortForm == true) {
                5L
            } else {
                (repository.detailLoader().liveData().value as LiveDetail?)?.feedType?.toLong()
            }
            val streamerUserId = (repository.detailLoader().liveData().value as LiveDetail?)?.streamerUserId ?: "-1"
            val streamerNickname = (repository.detailLoader().liveData().value as LiveDetail?)?.streamerUserName ?: ""
            trackDirectPurchaseBypass(
                purchaseModel,
                sdpModel,
                feedsId,
                pageName,
                quantity,
                playPosition,
                liveBatchId,
                liveType,
                streamerUserId,
                streamerNickname
            )
        }
    }

    fun trackSeeMorePreview(pageName: String) {
        track {
            buildSeeMorePreview(pageName)
        }
    }

    fun trackFlagClick(flagName: String?, flagStatus: String?) {
        track {
            buildFlagClick(flagName, flagStatus)
        }
    }

    fun trackLiveRoomClick(clickType: Int) {
        track {
            buildRoomClick(clickType)
        }
    }

    /**
     * Reports only when the product's bypass list has schema id "4715" and fillEventModel returns
     * a model; there is no locally built fallback. The location is set from area.
     */
    fun trackProductAreaClick(repository: DataRepository?, area: String, product: Product, pageName: String) {
        if (repository == null) return

        val event = findEventModel(product.bypass, "4715")
        if (event != null) {
            repository.fillEventModel(event, true, true)?.also {
                it.mandatory["location"] = area
                report(it)
            }
        }
    }

    fun trackProgramFlagClick(programId: String?, pageName: String?, eventName: String?) {
        track { buildProgramFlagClick(pageName, programId, eventName) }
    }

    fun trackWidgetStreamerClick(entity: LiveWidgetEntity, rankStr: String) {
        track { buildWidgetStreamerClick(entity, rankStr) }
    }

    fun trackProductListEntryClick(payload: DataRepository?) {
        track {
            buildProductListEntryClick(payload)
        }
    }

    fun trackMainTabStreamerClick(entity: StreamEntity, rankStr: String) {
        track {
            buildMainTabStreamerClick(entity, rankStr)
        }
    }

    /**
     * Picks the last entry with id "6012" or "5335", sets its page name from getListPageName and
     * its source fields, then reports it. Nothing is sent when neither id is present.
     */
    fun reportPlayUrlEvent(list: List<EventModel>?) {
        val ret: EventModel? = findEvent(list, "6012", "5335")
        ret?.also {
            it.mandatory["pageName"] = getListPageName()
            it.mandatory["source"] = SpLiveStore.getSource()
            it.mandatory["sourceType"] = SpLiveStore.getSourceType()
            report(it)
        }
    }
}
