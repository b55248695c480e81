/*
 * Deserializes live-stream JSON responses so that every value declared as CommonListEntity becomes
 * a concrete subtype chosen by its dataType field. The class extends JsonExtractor and overrides
 * its parseJson hook, which receives the target class and a Reader. The override builds a Gson
 * from the provider's default builder plus a RuntimeTypeAdapterFactory that maps each dataType
 * string to an entity class, with DefaultEntity registered as the default subtype. It then reads
 * the whole response straight into the requested class.
 */
package com.telvilia.mobile.domain.livestream.network

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.livestream.dto.BestVodWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.CarouselWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.CommonTipsEntity
import com.telvilia.mobile.domain.livestream.dto.CoupangPickEntity
import com.telvilia.mobile.domain.livestream.dto.CouponEventEntity
import com.telvilia.mobile.domain.livestream.dto.CouponListEntity
import com.telvilia.mobile.domain.livestream.dto.DefaultEntity
import com.telvilia.mobile.domain.livestream.dto.DividerEntity
import com.telvilia.mobile.domain.livestream.dto.FollowProductWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.FollowWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.HistoryWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.IconTipsEntity
import com.telvilia.mobile.domain.livestream.dto.LiveHeaderEntity
import com.telvilia.mobile.domain.livestream.dto.LiveMessageBoxEntity
import com.telvilia.mobile.domain.livestream.dto.LiveProductEntity
import com.telvilia.mobile.domain.livestream.dto.LiveWebEntity
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.NormalWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.NoticeEntity
import com.telvilia.mobile.domain.livestream.dto.NoticeWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.RehearsalPreviewEntranceEntity
import com.telvilia.mobile.domain.livestream.dto.ShortFormWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.SpecialNoticeWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.StreamEntity
import com.telvilia.mobile.domain.livestream.dto.StreamerDetailTabEntity
import com.telvilia.mobile.domain.livestream.dto.StreamerEntity
import com.telvilia.mobile.domain.livestream.dto.SwitchEntity
import com.telvilia.mobile.domain.livestream.dto.TextEntity
import java.io.Reader

/**
 * T is only passed through to JsonExtractor. parseJson itself returns Any? and takes its target
 * type from responseClass rather than from T.
 */
class LivestreamExtractor<T> constructor(
    private val gsonProvider: CommonGsonProvider
) : JsonExtractor<T>(gsonProvider) {

    /**
     * The adapter factory and the Gson instance are both built anew on every call, so nothing is
     * cached between responses. The dataType-to-class mapping is therefore rebuilt for each
     * response parsed.
     */
    override fun parseJson(responseClass: Class<*>, reader: Reader): Any? {
        // Polymorphic list entities are resolved by their "dataType" field
        val adapter = RuntimeTypeAdapterFactory.of(CommonListEntity::class.java, "dataType")
            .registerSubtype(LiveWidgetEntity::class.java, "LIVE_WIDGET")
            .registerSubtype(LinkGroupEntity::class.java, "LINK_GROUP")
            .registerSubtype(StreamEntity::class.java, "STREAM_ENTITY")
            .registerSubtype(StreamerEntity::class.java, "STREAMER_ENTITY")
            .registerSubtype(StreamerDetailTabEntity::class.java, "STREAMER_DETAIL_TABS_ENTITY")
            .registerSubtype(CouponEventEntity::class.java, "COUPON_AND_EVENT")
            .registerSubtype(CouponListEntity::class.java, "COUPONS_ENTITY")
            .registerSubtype(NoticeWidgetEntity::class.java, "NOTICE_WIDGET_ENTITY")
            .registerSubtype(CarouselWidgetEntity::class.java, "CAROUSEL_WIDGET_ENTITY")
            .registerSubtype(CoupangPickEntity::class.java, "LIVE_COUPANG_PICK_ENTITY")
            .registerSubtype(BestVodWidgetEntity::class.java, "BEST_VOD_WIDGET_ENTITY")
            .registerSubtype(SpecialNoticeWidgetEntity::class.java, "SPECIAL_PREVIEW_WIDGET_ENTITY")
            .registerSubtype(ShortFormWidgetEntity::class.java, "SHORT_FORM_VIDEO_WIDGET_ENTITY")
            .registerSubtype(NormalWidgetEntity::class.java, "NORMAL_WIDGET")
            .registerSubtype(SwitchEntity::class.java, "SWITCH_ENTITY")
            .registerSubtype(LiveHeaderEntity::class.java, "HEADER_ENTITY")
            .registerSubtype(LiveWebEntity::class.java, "LIVE_WEBVIEW_ENTITY")
            .registerSubtype(TextEntity::class.java, "TEXT_ENTITY")
            .registerSubtype(LiveProductEntity::class.java, "PRODUCT_ENTITY")
            .registerSubtype(NoticeEntity::class.java, "NOTICE_ENTITY")
            .registerSubtype(DividerEntity::class.java, "DIVIDER_ENTITY")
            .registerSubtype(FollowWidgetEntity::class.java, "FOLLOW_LIST_ENTITY")
            .registerSubtype(FollowProductWidgetEntity::class.java, "FOLLOW_PRODUCT_ENTITY")
            .registerSubtype(HistoryWidgetEntity::class.java, "HISTORY_ENTITY")
            .registerSubtype(IconTipsEntity::class.java, "COUPON_TIPS")
            .registerSubtype(LiveMessageBoxEntity::class.java, "LIVE_FLEXBOX_ENTITY")
            .registerSubtype(CommonTipsEntity::class.java, "COMMON_TIPS")
            .registerSubtype(RehearsalPreviewEntranceEntity::class.java, "REHEARSAL_ENTITY")
            .registerDefaultSubtype(DefaultEntity::class.java)
        // The polymorphic factory is added on top of whatever the provider's default builder
        // already configures. create() then yields the Gson used for this single parse.
        val gson = gsonProvider.defaultGsonBuilder.registerTypeAdapterFactory(adapter).create()
        // Gson sends any field whose declared type is CommonListEntity, including list elements,
        // through the factory. For example, an element {"dataType":"TEXT_ENTITY",...} comes back
        // as a TextEntity. Gson returns null when the reader is already at end of input, and
        // malformed JSON throws instead of returning null.
        return gson.fromJson(reader, responseClass)
    }
}
