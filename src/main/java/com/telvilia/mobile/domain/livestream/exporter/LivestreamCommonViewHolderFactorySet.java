/*
 * Builds the livestream module's lookup table for list rows. Each entry ties a CommonViewType
 * constant to the entity class that row carries and to the view holder factory that draws it.
 * Every entry is added in the constructor through the inherited registerEntity, so a set is fully
 * populated as soon as it is created. Most entity classes appear under more than one view type,
 * each time with a different factory. For those, the view type constant, not the data class, is
 * what separates two layouts of the same data.
 */
package com.telvilia.mobile.domain.livestream.exporter;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet;
import com.telvilia.mobile.domain.livestream.dto.BannerGroupEntity;
import com.telvilia.mobile.domain.livestream.dto.BestVodWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetGroupEntity;
import com.telvilia.mobile.domain.livestream.dto.CarouselWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.CommonTipsEntity;
import com.telvilia.mobile.domain.livestream.dto.CoupangPickEntity;
import com.telvilia.mobile.domain.livestream.dto.CouponEventEntity;
import com.telvilia.mobile.domain.livestream.dto.CouponListEntity;
import com.telvilia.mobile.domain.livestream.dto.DividerEntity;
import com.telvilia.mobile.domain.livestream.dto.FollowWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.IconTipsEntity;
import com.telvilia.mobile.domain.livestream.dto.LiveHeaderEntity;
import com.telvilia.mobile.domain.livestream.dto.LiveProductEntity;
import com.telvilia.mobile.domain.livestream.dto.LiveWebEntity;
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetMoreEntity;
import com.telvilia.mobile.domain.livestream.dto.NoticeEntity;
import com.telvilia.mobile.domain.livestream.dto.NoticeWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.RehearsalPreviewEntranceEntity;
import com.telvilia.mobile.domain.livestream.dto.SpecialNoticeWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.StreamEntity;
import com.telvilia.mobile.domain.livestream.dto.StreamerDetailTabEntity;
import com.telvilia.mobile.domain.livestream.dto.StreamerEntity;
import com.telvilia.mobile.domain.livestream.dto.SwitchEntity;
import com.telvilia.mobile.domain.livestream.dto.TextEntity;
import com.telvilia.mobile.domain.livestream.dto.VideoLinkGroupEntity;
import com.telvilia.mobile.domain.livestream.widget.viewtype.AutoplayBannerVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.AutoplayBlurredBannerVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.AutoplayBpvaSectionViewVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.AutoplayProductVideoSectionVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.BestVODWidgetVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.BpvaBrandVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.BpvaProductVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.BpvaScaleBrandVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.CarouselWidgetVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.CollapsibleTextDescriptionVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.CommonTipsVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.CoupangPickItemVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.CoupangPickWidgetCardVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.CoupangPickWidgetVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.CouponEventVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.IconTipsVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.ImageBannerPagerVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveCouponVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveDividerVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveFollowWidgetVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveHeaderVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveImagePagerVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveImageTextNoticeVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveProductItemVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWebVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWidgetCardLargeVHFactoryV1;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWidgetCardLargeVHFactoryV4;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWidgetCardVHFactoryV1;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWidgetCardVHFactoryV4;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWidgetGroupVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWidgetMoreVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LoginNoticeVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.NormalWidgetVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.NoticeWidgetVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.RehearsalReviewEntranceVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.ShortFormHomeListCardVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.ShortFormWidgetCardVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.ShortFormWidgetVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.SimpleTextDesVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.SpecialNoticeWidgetVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.StreamDefaultItemVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.StreamerInfoVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.StreamerTabVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.SwitchInfoVHFactory;

/**
 * Declared final, so the registrations cannot be extended by subclassing. Each new livestream row
 * type needs its own registerEntity call in the constructor below.
 */
public final class LivestreamCommonViewHolderFactorySet extends CommonViewHolderFactorySet {

    /**
     * Java runs the CommonViewHolderFactorySet constructor before this body, so any state the
     * parent sets up is in place before the first registerEntity call. Each line creates its own
     * factory instance, even where the same factory class is used for several view types.
     */
    public LivestreamCommonViewHolderFactorySet() {
        // CommonListEntity backs three view types here: LIVE_WIDGET_GROUP, and further down
        // NORMAL_WIDGET and SHORT_FORM_VIDEO_WIDGET. Each of the three is paired with a different
        // factory.
        registerEntity(CommonViewType.LIVE_WIDGET_GROUP, CommonListEntity.class, new LiveWidgetGroupVHFactory());
        // LiveWidgetEntity is the most shared entity in this table. It backs eight view types: the
        // V1 and V4 cards, their two large variants, the CoupangPick card and item, and the two
        // short-form cards. Each of the eight is paired with its own factory, so the view type
        // alone decides which of them draws the row.
        registerEntity(CommonViewType.LIVE_WIDGET_CARD_V1, LiveWidgetEntity.class, new LiveWidgetCardVHFactoryV1());
        registerEntity(CommonViewType.LIVE_WIDGET_CARD_V4, LiveWidgetEntity.class, new LiveWidgetCardVHFactoryV4());
        registerEntity(CommonViewType.LIVE_WIDGET_CARD_LARGE_V4, LiveWidgetEntity.class, new LiveWidgetCardLargeVHFactoryV4());
        // LIVE_WIDGET_MORE sits among the card registrations but carries its own
        // LiveWidgetMoreEntity rather than LiveWidgetEntity.
        registerEntity(CommonViewType.LIVE_WIDGET_MORE, LiveWidgetMoreEntity.class, new LiveWidgetMoreVHFactory());
        registerEntity(CommonViewType.LIVE_WIDGET_CARD_LARGE_V1, LiveWidgetEntity.class, new LiveWidgetCardLargeVHFactoryV1());
        // LIVE_IMAGE_PAGER takes LinkGroupEntity from the common widget package rather than a
        // livestream dto class.
        registerEntity(CommonViewType.LIVE_IMAGE_PAGER, LinkGroupEntity.class, new LiveImagePagerVHFactory());
        registerEntity(CommonViewType.LIVE_HEADER, LiveHeaderEntity.class, new LiveHeaderVHFactory());
        registerEntity(CommonViewType.LIVE_WEBVIEW_LINK, LiveWebEntity.class, new LiveWebVHFactory());
        registerEntity(CommonViewType.LIVE_DIVIDER, DividerEntity.class, new LiveDividerVHFactory());
        // NoticeEntity is shared by this image-text notice and LOGIN_NOTICE on the next line. A
        // notice row's layout therefore depends on which of the two view types it is tagged with.
        registerEntity(CommonViewType.LIVE_IMAGE_TEXT_NOTICE, NoticeEntity.class, new LiveImageTextNoticeVHFactory());
        registerEntity(CommonViewType.LOGIN_NOTICE, NoticeEntity.class, new LoginNoticeVHFactory());
        // TextEntity backs two view types, a plain description and a collapsible one. The same
        // text payload can be shown either way depending on the view type.
        registerEntity(CommonViewType.SIMPLE_TEXT_DESCRIPTION, TextEntity.class, new SimpleTextDesVHFactory());
        registerEntity(CommonViewType.COLLAPSIBLE_TEXT_DESCRIPTION, TextEntity.class, new CollapsibleTextDescriptionVHFactory());
        registerEntity(CommonViewType.STREAM_DEFAULT_ITEM, StreamEntity.class, new StreamDefaultItemVHFactory());
        // COUPONS_SLIDER uses CouponListEntity, while COUPON_AND_EVENT further down uses
        // CouponEventEntity. The two coupon rows do not share an entity class.
        registerEntity(CommonViewType.COUPONS_SLIDER, CouponListEntity.class, new LiveCouponVHFactory());
        registerEntity(CommonViewType.LIVE_NOTICE_WIDGET_ITEM, NoticeWidgetEntity.class, new NoticeWidgetVHFactory());
        registerEntity(CommonViewType.SPECIAL_PREVIEW_WIDGET_ENTITY, SpecialNoticeWidgetEntity.class, new SpecialNoticeWidgetVHFactory());
        registerEntity(CommonViewType.LIVE_PRODUCT_ITEM, LiveProductEntity.class, new LiveProductItemVHFactory());
        registerEntity(CommonViewType.LIVE_CAROUSEL_WIDGET, CarouselWidgetEntity.class, new CarouselWidgetVHFactory());
        registerEntity(CommonViewType.LIVE_COUPANG_PICK_WIDGET, CoupangPickEntity.class, new CoupangPickWidgetVHFactory());
        // The CoupangPick card and item both carry LiveWidgetEntity. The CoupangPick widget on the
        // line above uses CoupangPickEntity instead.
        registerEntity(CommonViewType.LIVE_COUPANG_PICK_CARD, LiveWidgetEntity.class, new CoupangPickWidgetCardVHFactory());
        registerEntity(CommonViewType.LIVE_COUPANG_PICK_ITEM, LiveWidgetEntity.class, new CoupangPickItemVHFactory());
        registerEntity(CommonViewType.BEST_VOD_WIDGET, BestVodWidgetEntity.class, new BestVODWidgetVHFactory());
        registerEntity(CommonViewType.NORMAL_WIDGET, CommonListEntity.class, new NormalWidgetVHFactory());
        registerEntity(CommonViewType.SHORT_FORM_VIDEO_WIDGET, CommonListEntity.class, new ShortFormWidgetVHFactory());
        registerEntity(CommonViewType.SHORT_FORM_VIDEO_WIDGET_CARD, LiveWidgetEntity.class, new ShortFormWidgetCardVHFactory());
        registerEntity(CommonViewType.SHORT_FORM_VIDEO_HOME_LIST_CARD, LiveWidgetEntity.class, new ShortFormHomeListCardVHFactory());
        registerEntity(CommonViewType.STREAMER_INFO, StreamerEntity.class, new StreamerInfoVHFactory());
        registerEntity(CommonViewType.COUPON_AND_EVENT, CouponEventEntity.class, new CouponEventVHFactory());
        registerEntity(CommonViewType.STREAMER_DETAIL_TABS, StreamerDetailTabEntity.class, new StreamerTabVHFactory());
        registerEntity(CommonViewType.SWITCH_INFO, SwitchEntity.class, new SwitchInfoVHFactory());
        registerEntity(CommonViewType.FOLLOW_ITEM, FollowWidgetEntity.class, new LiveFollowWidgetVHFactory());
        registerEntity(CommonViewType.ICON_TIPS, IconTipsEntity.class, new IconTipsVHFactory());
        registerEntity(CommonViewType.COMMON_ICON_TIPS, CommonTipsEntity.class, new CommonTipsVHFactory());
        registerEntity(CommonViewType.REHEARSAL_ITEM, RehearsalPreviewEntranceEntity.class, new RehearsalReviewEntranceVHFactory());
        // Both banner pagers take VideoLinkGroupEntity. They differ only in the factory they are
        // paired with: the plain autoplay banner or the blurred one.
        registerEntity(CommonViewType.IMAGE_VIDEO_BANNER_PAGER, VideoLinkGroupEntity.class, new AutoplayBannerVHFactory());
        registerEntity(CommonViewType.BLURRED_IMAGE_VIDEO_BANNER_PAGER, VideoLinkGroupEntity.class, new AutoplayBlurredBannerVHFactory());
        // Three group view types map to AutoplayBpvaSectionViewVHFactory, each with a separate
        // instance: GW_MID_VIDEO_ADS_GROUP, GW_C3_VIDEO_ADS_GROUP and SSVA_SINGLE_VIDEO_ADS_GROUP.
        // GW_MID_MULTI_VIDEO_ADS_GROUP also carries BpvaWidgetGroupEntity but is routed to
        // AutoplayProductVideoSectionVHFactory instead.
        registerEntity(CommonViewType.GW_MID_VIDEO_ADS_GROUP, BpvaWidgetGroupEntity.class, new AutoplayBpvaSectionViewVHFactory());
        registerEntity(CommonViewType.GW_C3_VIDEO_ADS_GROUP, BpvaWidgetGroupEntity.class, new AutoplayBpvaSectionViewVHFactory());
        registerEntity(CommonViewType.GW_MID_MULTI_VIDEO_ADS_GROUP, BpvaWidgetGroupEntity.class, new AutoplayProductVideoSectionVHFactory());
        registerEntity(CommonViewType.SSVA_SINGLE_VIDEO_ADS_GROUP, BpvaWidgetGroupEntity.class, new AutoplayBpvaSectionViewVHFactory());
        // The three SSVA single-ad view types all carry BpvaWidgetEntity. They choose the brand,
        // product or scaled-brand factory purely by view type.
        registerEntity(CommonViewType.SSVA_BRAND_VIDEO_ADS, BpvaWidgetEntity.class, new BpvaBrandVHFactory());
        registerEntity(CommonViewType.SSVA_PRODUCT_VIDEO_ADS, BpvaWidgetEntity.class, new BpvaProductVHFactory());
        registerEntity(CommonViewType.SSVA_SCALE_BRAND_VIDEO_ADS, BpvaWidgetEntity.class, new BpvaScaleBrandVHFactory());
        // AD_BANNER_CAROUSEL is the only view type here that uses BannerGroupEntity, and it is
        // drawn by ImageBannerPagerVHFactory.
        registerEntity(CommonViewType.AD_BANNER_CAROUSEL, BannerGroupEntity.class, new ImageBannerPagerVHFactory());
    }
}
