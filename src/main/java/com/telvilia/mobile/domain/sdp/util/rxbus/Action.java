/*
 * Defines a fixed set of typed message keys. Each static constant pairs a payload class with a
 * name, an optional delay in milliseconds and an optional RxJava Scheduler. Every constructor is
 * private, so the constants declared here are the only instances. Because equals and hashCode are
 * not overridden, two keys match only if they are the same object; the payload class and the name
 * do not decide it. The class stores these settings and exposes them through getters; it never
 * delays or schedules anything itself. ActionProcessor.setAction accepts a key whose type
 * parameter matches the payload the processor consumes.
 */
package com.telvilia.mobile.domain.sdp.util.rxbus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.sdp.common.model.SdpCheckout;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSummaryVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.InterstitialLandingUrlInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.RequestContextVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpMultiNudgeBarVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNudgeBarVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interstellar.model.FavoriteParam;
import com.telvilia.mobile.domain.sdp.interstellar.model.OneClickPurchaseEventDto;
import com.telvilia.mobile.domain.sdp.interstellar.model.OneClickPurchaseEventDtoV2;
import com.telvilia.mobile.domain.sdp.interstellar.vo.NewSdpCartVO;
import com.telvilia.mobile.domain.sdp.interstellar.vo.SdpCartVO;
import com.telvilia.mobile.domain.sdp.interstellar.vo.VideoConfigVO;
import com.telvilia.mobile.domain.sdp.interstellar.widget.snackbar.SnackBarPrams;
import com.telvilia.mobile.domain.sdp.interstellar.widget.tooltip.TooltipParams;
import com.telvilia.mobile.domain.sdp.log.LumberJackLog;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * T is the payload type. At runtime it is mirrored by payloadClass, so code that holds only a key
 * can still recover the payload type through getPayloadClass.
 */
public final class Action<T> {

    /**
     * Keys built with the two-argument constructor get delayMillis 0 and a null scheduler.
     * EmptyData serves as the payload type for keys that carry no value.
     */
    public static final Action<EmptyData> INIT_VIEW = new Action(EmptyData.class, "INIT_VIEW");
    public static final Action<EmptyData> RESET_STATUS = new Action(EmptyData.class, "RESET_STATUS");
    /**
     * A long literal in the third position selects the delay constructor rather than the Scheduler
     * one, so 500L lands in delayMillis. This class only reports it through getDelayMillis and
     * does not wait on it.
     */
    public static final Action<Boolean> OPEN_OPTION_LIST = new Action(Boolean.class, "OPEN_OPTION_LIST", 500L);
    public static final Action<EmptyData> CLOSE_OPTION_LIST = new Action(EmptyData.class, "CLOSE_OPTION_LIST", 500L);
    public static final Action<Integer> OPEN_FLEXIBLE_OPTION_LIST = new Action(Integer.class, "OPEN_FLEXIBLE_OPTION_LIST", 500L);
    public static final Action<EmptyData> OPTION_LIST_CLOSED = new Action(EmptyData.class, "OPTION_LIST_CLOSED");
    public static final Action<EmptyData> OPTION_SELECTED = new Action(EmptyData.class, "OPTION_SELECTED");
    /**
     * This is one of six keys built with the 500 ms delay. The others are the three option-list
     * keys above, OPEN_SHARE_DIALOG and REQUEST_QUANTITYBASE_INFO.
     */
    public static final Action<String> HANDLE_ACTION_SCHEME = new Action(String.class, "HANDLE_ACTION_SCHEME", 500L);
    public static final Action<EmptyData> OPEN_SHARE_DIALOG = new Action(EmptyData.class, "OPEN_SHARE_DIALOG", 500L);
    /**
     * The name string differs from the field name. Since toString uses the name string, this key
     * prints as Action_OPEN_DESCRIPTION_DIALOG.
     */
    public static final Action<String[]> OPEN_WEB_DIALOG = new Action(String[].class, "OPEN_DESCRIPTION_DIALOG");
    public static final Action<CartAnimationDialog.CartAnimAction> SET_ADD_CART_ANIM_VISIBLE = new Action(CartAnimationDialog.CartAnimAction.class, "SET_ADD_CART_ANIM_VISIBLE");
    public static final Action<Integer> OPEN_PRODUCT_HANDLEBAR = new Action<>(Integer.class,  "OPEN_PRODUCT_HANDLEBAR");
    public static final Action<String> CLOSE_PRODUCT_HANDLEBAR = new Action<>(String.class,  "CLOSE_PRODUCT_HANDLEBAR");
    public static final Action<AdditionalBundleOptionVO> OPEN_BUNDLE_OPTION_DIALOG = new Action(AdditionalBundleOptionVO.class, "OPEN_BUNDLE_OPTION_DIALOG");
    public static final Action<EmptyData> BUNDLE_OPTION_CHANGED = new Action(EmptyData.class, "BUNDLE_OPTION_CHANGED");
    public static final Action<EmptyData> HIDE_DIVIDER = new Action(EmptyData.class, "HIDE_DIVIDER");

    public static final Action<String> REDIRECT_BY_SCHEME = new Action<>(String.class,"REDIRECT_BY_SCHEME");

    public static final Action<EmptyData> BOTTOM_BUTTON_CLICKED = new Action<>(EmptyData.class, "BOTTOM_BUTTON_CLICKED");

    /**
     * AndroidSchedulers.a() is evaluated while the class initialises, and its result is stored in
     * this key. Keys built with a scheduler keep delayMillis at 0, and no key here sets both a
     * delay and a scheduler.
     */
    public static final Action<EmptyData> RUN_SINGLE_DELAYED_UI_TASKS = new Action<>(EmptyData.class, "RUN_SINGLE_DELAYED_UI_TASKS", AndroidSchedulers.a());
    /**
     * Schedulers.b() is likewise evaluated at class initialisation. The four logging keys that
     * follow are also built with the result of this call.
     */
    public static final Action<EmptyData> RUN_SINGLE_DELAYED_IO_TASKS = new Action<>(EmptyData.class, "RUN_SINGLE_DELAYED_IO_TASKS", Schedulers.b());

    public static final Action<LumberJackLog> SEND_LUMBERJACK_LOG = new Action<>(LumberJackLog.class, "SEND_LUMBERJACK_LOG", Schedulers.b());
    public static final Action<LoggingVO> SEND_AB_TRACKING_LOG = new Action<>(LoggingVO.class, "SEND_AB_TRACKING_LOG", Schedulers.b());
    public static final Action<LoggingVO> SEND_BYPASS_CLICK_LOG = new Action<>(LoggingVO.class, "SEND_BYPASS_CLICK_LOG", Schedulers.b());
    public static final Action<LoggingVO> SEND_BYPASS_IMPRESSION_LOG = new Action<>(LoggingVO.class, "SEND_BYPASS_IMPRESSION_LOG", Schedulers.b());

    public static final Action<EmptyData> CART_COUNT_UPDATED = new Action<>(EmptyData.class, "CART_COUNT_UPDATED");
    public static final Action<Integer> SYSTEM_UI_CHANGED = new Action<>(Integer.class, "SYSTEM_UI_CHANGED");

    /**
     * An array class literal such as int[].class serves as Class<T> when T is int[].
     * OPEN_WEB_DIALOG uses String[].class the same way.
     */
    public static final Action<int[]> ATF_IMAGE_SCROLLED = new Action<>(int[].class, "ATF_IMAGE_SCROLLED");

    public static final Action<EmptyData> FORCE_REFRESH_OPTIONS = new Action<>(EmptyData.class, "FORCE_REFRESH_OPTIONS");

    public static final Action<EmptyData> ON_FLOATING_COUPON_READY = new Action<>(EmptyData.class, "ON_FLOATING_COUPON_READY");
    public static final Action<EmptyData> ON_FLOATING_BETTER_VALUE_NUDGE_BAR_READY = new Action<>(EmptyData.class, "ON_FLOATING_BETTER_VALUE_NUDGE_BAR_READY");

    public static final Action<EmptyData> PUSH_FRAGMENT = new Action<>(EmptyData.class, "PUSH_FRAGMENT");
    public static final Action<EmptyData> POP_FRAGMENT = new Action<>(EmptyData.class, "POP_FRAGMENT");

    public static final Action<String> REFRESH_ATF_IMAGE = new Action<>(String.class, "REFRESH_ATF_IMAGE");

    /**
     * A parameterised Map has no class literal of its own. The concrete StringMap subclass
     * therefore supplies a Class<StringMap> for this key and for OPEN_DOWNLOAD_BAR.
     */
    public static final Action<StringMap> LOGIN = new Action<>(StringMap.class, "LOGIN");
    public static final Action<StringMap> OPEN_DOWNLOAD_BAR = new Action<>(StringMap.class, "OPEN_DOWNLOAD_BAR");

    public static final Action<Boolean> BTF_TOOL_BAR_ZOOM_CLICK = new Action<>(Boolean.class, "BTF_TOOL_BAR_ZOOM_CLICK");
    public static final Action<Boolean> BTF_TOOL_BAR_GOTO_TOP_CLICK = new Action<>(Boolean.class, "BTF_TOOL_BAR_GOTO_TOP_CLICK");

    public static final Action<String> REQUEST_OOS_RESTOCK = new Action<>(String.class, "REQUEST_OOS_RESTOCK");

    /**
     * TTI_FINISHED has no payload but does carry the scheduler from AndroidSchedulers.a(), so
     * getScheduler returns non-null for it.
     */
    public static final Action<EmptyData> TTI_FINISHED = new Action<>(EmptyData.class, "TTI_FINISHED", AndroidSchedulers.a());
    public static final Action<SdpVendorItemVO> START_VI_UPDATE = new Action<>(SdpVendorItemVO.class, "START_VI_UPDATE");
    public static final Action<SdpVendorItemVO> START_VI_UPDATE_WITHOUT_SCROLL_RESET = new Action<>(SdpVendorItemVO.class, "START_VI_UPDATE_WITHOUT_SCROLL_RESET");

    public static final Action<SdpVendorItemVO> VI_UPDATED = new Action<>(SdpVendorItemVO.class, "VI_UPDATED");
    public static final Action<Long> NEW_UPDATE_OOS_RESTOCK = new Action<>(Long.class, "NEW_UPDATE_OOS_RESTOCK");

    public static final Action<FavoriteParam> REQUEST_FAVORITE = new Action<>(FavoriteParam.class, "REQUEST_FAVORITE");
    public static final Action<FavoriteParam> FAVORITE_UPDATED = new Action<>(FavoriteParam.class, "FAVORITE_UPDATED");

    public static final Action<EmptyData> QUANTITYBASE_INFO_UPDATED = new Action<>(EmptyData.class, "QUANTITYBASE_INFO_UPDATED");
    /**
     * REQUEST_QUANTITYBASE_INFO is built with the 500 ms delay, unlike QUANTITYBASE_INFO_UPDATED
     * above, which uses the defaults.
     */
    public static final Action<Integer> REQUEST_QUANTITYBASE_INFO = new Action<>(Integer.class, "REQUEST_QUANTITYBASE_INFO", 500L);

    public static final Action<SdpCartVO> REQUEST_ADD_TO_CART = new Action<>(SdpCartVO.class, "REQUEST_ADD_TO_CART");
    /**
     * REQUEST_ADD_TO_CART and REQUEST_ADD_TO_CART_V2 are separate keys with different payload
     * classes. Sending one never matches the other, because keys are compared by identity.
     */
    public static final Action<NewSdpCartVO> REQUEST_ADD_TO_CART_V2 = new Action<>(NewSdpCartVO.class, "REQUEST_ADD_TO_CART_V2");

    /**
     * This key carries the AndroidSchedulers.a() scheduler even though its payload is EmptyData.
     * The coupon keys below it use the defaults.
     */
    public static final Action<EmptyData> REQUEST_COUPON_DOWNLOAD = new Action<>(EmptyData.class, "REQUEST_COUPON_DOWNLOAD", AndroidSchedulers.a());
    public static final Action<CouponDownloadDTO> COUPON_DOWNLOAD_UPDATED = new Action<>(CouponDownloadDTO.class, "COUPON_DOWNLOAD_UPDATED");
    public static final Action<EmptyData> COUPON_DOWNLOAD_FAILURE = new Action<>(EmptyData.class, "COUPON_DOWNLOAD_FAILURE");
    public static final Action<EmptyData> CANCEL_REQUESTS = new Action<>(EmptyData.class, "CANCEL_REQUESTS");

    public static final Action<EmptyData> LOGIN_SUCCESS = new Action<>(EmptyData.class, "LOGIN_SUCCESS");
    public static final Action<EmptyData> CHANGE_ACCOUNT_SUCCESS = new Action<>(EmptyData.class, "CHANGE_ACCOUNT_SUCCESS");
    public static final Action<String> TIME_COUNT_DOWN_ACTION = new Action<>(String.class, "TIME_COUNT_DOWN_ACTION");

    public static final Action<EmptyData> REQUEST_OPTION_DETAIL = new Action<>(EmptyData.class, "REQUEST_OPTION_DETAIL");
    public static final Action<EmptyData> REFRESH_PDD = new Action<>(EmptyData.class, "REFRESH_PDD");

    public static final Action<EmptyData> MOVE_CART_CLICKED = new Action<>(EmptyData.class, "MOVE_CART_CLICKED");

    public static final Action<String> CHECK_OUT = new Action<>(String.class, "CHECK_OUT");
    /**
     * CHECK_OUT takes a String, while this variant takes SdpCheckout. Payload type is fixed per
     * key, so the two cannot be swapped.
     */
    public static final Action<SdpCheckout> CHECK_OUT_NO_DOWNLOAD_COUPON = new Action<>(SdpCheckout.class, "CHECK_OUT_NO_DOWNLOAD_COUPON");

    public static final Action<OneClickPurchaseEventDto> ONE_CLICK_PURCHASE = new Action<>(OneClickPurchaseEventDto.class, "ONE_CLICK_PURCHASE");
    public static final Action<OneClickPurchaseEventDtoV2> ONE_CLICK_PURCHASE_V2 = new Action<>(OneClickPurchaseEventDtoV2.class, "ONE_CLICK_PURCHASE_V2");


    public static final Action<EmptyData> RECOMMENDATION_BAR_SHOWED = new Action<>(EmptyData.class, "RECOMMENDATION_BAR_SHOWED");

    public static final Action<CouponDownloadDTO> OPEN_COUPON_BAR = new Action<>(CouponDownloadDTO.class, "OPEN_COUPON_BAR");

    public static final Action<EmptyData> REQUEST_SUBSCRIPTION = new Action<>(EmptyData.class, "REQUEST_SUBSCRIPTION");;

    public static final Action<EmptyData> NOTIFY_VIEW_DISAPPEAR = new Action<>(EmptyData.class, "NOTIFY_VIEW_DISAPPEAR");

    public static final Action<Boolean> BTF_REACHED_TOP = new Action<>(Boolean.class, "BTF_REACHED_TOP");;

    public static final Action<SdpProductBannerVO> TOP_BANNER_UPDATED = new Action<>(SdpProductBannerVO.class, "TOP_BANNER_UPDATED");
    public static final Action<EmptyData> TOP_BANNER_READY = new Action<>(EmptyData.class, "TOP_BANNER_READY");
    public static final Action<EmptyData> TOP_BANNER_SHOW_ANIMATION_END = new Action<>(EmptyData.class, "TOP_BANNER_SHOW_ANIMATION_END");
    public static final Action<SdpProductBannerVO> TOP_BANNER_ADMARK_CLICK = new Action<>(SdpProductBannerVO.class, "TOP_BANNER_ADMARK_CLICK");

    public static final Action<Boolean> SHOW_OR_HIDE_GNB = new Action<>(Boolean.class, "SHOW_OR_HIDE_GNB");;

    public static final Action<BundleOptionDetailVO> START_LINKED_VI_UPDATE = new Action<>(BundleOptionDetailVO.class, "START_LINKED_VI_UPDATE");;

    public static final Action<EmptyData> HIDE_TOOLTIP = new Action<>(EmptyData.class, "HIDE_TOOLTIP");

    /**
     * INIT_RDS_TOOLTIP and HIDE_RDS_TOOLTIP share TooltipParams.Display as their payload class.
     * Keys are told apart by instance, never by payload class.
     */
    public static final Action<TooltipParams.Display> INIT_RDS_TOOLTIP = new Action<>(TooltipParams.Display.class, "INIT_RDS_TOOLTIP");
    public static final Action<TooltipParams.Position> UPDATE_RDS_TOOLTIP = new Action<>(TooltipParams.Position.class, "UPDATE_RDS_TOOLTIP");
    public static final Action<TooltipParams.Display> HIDE_RDS_TOOLTIP = new Action<>(TooltipParams.Display.class, "HIDE_RDS_TOOLTIP");

    public static final Action<EmptyData> HIDE_EGIFT_TOOLTIP = new Action<>(EmptyData.class, "HIDE_EGIFT_TOOLTIP");

    public static final Action<EmptyData> SHOW_BOTTOM_BUTTON_TOOLTIP = new Action<>(EmptyData.class, "SHOW_BOTTOM_BUTTON_TOOLTIP");
    public static final Action<EmptyData> HIDE_BOTTOM_BUTTON_TOOLTIP = new Action<>(EmptyData.class, "HIDE_BOTTOM_BUTTON_TOOLTIP");

    /** INTERSTELLAR */
    public static final Action<VideoConfigVO> SHOW_FULL_SCREEN_VIDEO = new Action<>(VideoConfigVO.class, "UPDATE_VIDEO_DATA");
    /**
     * This key shares VideoConfigVO with SHOW_FULL_SCREEN_VIDEO above, whose name string is
     * UPDATE_VIDEO_DATA. That key therefore prints as Action_UPDATE_VIDEO_DATA.
     */
    public static final Action<VideoConfigVO> UPDATE_VIDEO_CONFIGURATION = new Action<>(VideoConfigVO.class, "UPDATE_VIDEO_CONFIGURATION");

    public static final Action<SnackBarPrams> SHOW_SNACK_BAR = new Action<>(SnackBarPrams.class, "SHOW_SNACK_BAR");

    /** 묶음배송 Bundle Set */
    public static final Action<Boolean> REQUEST_BUNDLE_SET_LIST  = new Action<>(Boolean.class, "REQUEST_BUNDLE_SET_LIST", AndroidSchedulers.a());
    /**
     * SHOW_BUNDLE_SET_LIST and UPDATE_BUNDLE_SET_LIST share BundleSetVO. Among the bundle-set
     * keys, only REQUEST_BUNDLE_SET_LIST just above is built with a scheduler.
     */
    public static final Action<BundleSetVO> SHOW_BUNDLE_SET_LIST = new Action<>(BundleSetVO.class, "SHOW_BUNDLE_SET_LIST");
    public static final Action<BundleSetVO> UPDATE_BUNDLE_SET_LIST = new Action<>(BundleSetVO.class, "UPDATE_BUNDLE_SET_LIST");
    public static final Action<BundleSummaryVO> UPDATE_BUNDLE_SET_SUMMARY = new Action<>(BundleSummaryVO.class, "UPDATE_BUNDLE_SET_SUMMARY");
    /**
     * Three keys share BundleSetListItem.BundleListItemVO as their payload:
     * UPDATE_FAILED_BUNDLE_SET_LIST, SHOW_BUNDLE_SET_OPTION_LIST and SELECT_BUNDLE_SET_ITEM.
     */
    public static final Action<BundleSetListItem.BundleListItemVO> UPDATE_FAILED_BUNDLE_SET_LIST = new Action<>(BundleSetListItem.BundleListItemVO.class, "UPDATE_FAILED_BUNDLE_SET_LIST");
    public static final Action<EmptyData> HIDE_BUNDLE_SET_LIST  = new Action<>(EmptyData.class, "HIDE_BUNDLE_SET_LIST");
    public static final Action<String> SHOW_BUNDLE_SET_MORE_LIST = new Action<>(String.class, "SHOW_BUNDLE_SET_MORE_LIST");
    public static final Action<BundleSetListItem.BundleListItemVO> SHOW_BUNDLE_SET_OPTION_LIST = new Action<>(BundleSetListItem.BundleListItemVO.class, "SHOW_BUNDLE_SET_OPTION_LIST");
    public static final Action<BundleSetListItem.BundleListItemVO> SELECT_BUNDLE_SET_ITEM = new Action<>(BundleSetListItem.BundleListItemVO.class, "SELECT_BUNDLE_SET_ITEM");
    public static final Action<Integer> UPDATE_PURCHASE_BUTTON_TEXT = new Action<>(Integer.class, "UPDATE_PURCHASE_BUTTON_TEXT");
    public static final Action<Boolean> UPDATE_PURCHASE_BUTTON_DEFAULT_STYLE = new Action<>(Boolean.class, "UPDATE_PURCHASE_BUTTON_DEFAULT_STYLE");
    public static final Action<EmptyData> SHOW_BOTTOM_BUTTON_LOADING = new Action<>(EmptyData.class, "SHOW_BOTTOM_BUTTON_LOADING");

    public static final Action<SdpNudgeBarVO> NUDGE_BAR_UPDATED = new Action<>(SdpNudgeBarVO.class, "NUDGE_BAR_UPDATED");
    public static final Action<SdpMultiNudgeBarVO> MULTI_NUDGE_BAR_UPDATED = new Action<>(SdpMultiNudgeBarVO.class, "MULTI_NUDGE_BAR_UPDATED");

    public static final Action<InterstitialLandingUrlInfo> INTERSTITIAL_LANDING = new Action<>(InterstitialLandingUrlInfo.class, "INTERSTITIAL_LANDING");

    public static final Action<Integer> OPEN_RECOMMEND_CE = new Action<>(Integer.class, "OPEN_RECOMMEND_CE");;
    public static final Action<Boolean> FILTER_OPTION_ROCKET_DELIVERY = new Action<>(Boolean.class, "FILTER_OPTION_ROCKET_DELIVERY");;

    public static final Action<EmptyData> RECREATE_BTF_VIEW  = new Action<>(EmptyData.class, "RECREATE_BTF_VIEW");

    /**
     * This is the last key declared. Every key above is a distinct object, even where two keys
     * share a payload class.
     */
    public static final Action<RequestContextVO> SHOW_ATTRIBUTE_RECOMMENDATION_VIEW = new Action<>(RequestContextVO.class, "SHOW_ATTRIBUTE_RECOMMENDATION_VIEW");

    /**
     * The runtime counterpart of T. For array keys it is an array class such as int[].class, and
     * for payload-less keys it is EmptyData.class.
     */
    @NonNull
    private final Class<T> payloadClass;

    /**
     * Used only by toString, behind an Action_ prefix. Nothing checks that names are unique or
     * that they match the field name.
     */
    @NonNull
    private final String name;

    /**
     * The value is 0 for every key built without an explicit delay, and 500 for the six keys that
     * pass 500L.
     */
    private final long delayMillis;

    /**
     * The field is null unless the key was built with a Scheduler. Nine keys here set it: the two
     * RUN_SINGLE_DELAYED keys, the four logging keys, TTI_FINISHED, REQUEST_COUPON_DOWNLOAD and
     * REQUEST_BUNDLE_SET_LIST.
     */
    @Nullable
    private final Scheduler scheduler;

    @NonNull
    public Class<T> getPayloadClass() {
        return payloadClass;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    /**
     * Most keys return null here, so callers must handle the null case before using the result.
     */
    @Nullable
    public Scheduler getScheduler() {
        return scheduler;
    }

    /**
     * For example, INIT_VIEW prints as Action_INIT_VIEW. The delay and scheduler are not included,
     * so two keys with the same name string would print alike.
     */
    @NonNull
    @Override
    public String toString() {
        return "Action_" + name;
    }

    /**
     * Chains to the delay constructor with 0L, which in turn passes a null scheduler.
     */
    private Action(@NonNull Class<T> payloadClass, @NonNull String name) {
        this(payloadClass, name, 0L);
    }

    /**
     * This overload is chosen when the third argument is a long literal such as 500L.
     */
    private Action(@NonNull Class<T> payloadClass,
                   @NonNull String name,
                   long delayMillis) {
        this(payloadClass, name, delayMillis, null);
    }

    /**
     * This overload is chosen when the third argument is a Scheduler. It fixes the delay at 0,
     * which is why no key combines a scheduler with a delay.
     */
    private Action(@NonNull Class<T> payloadClass,
                   @NonNull String name,
                   @Nullable Scheduler scheduler) {
        this(payloadClass, name, 0L, scheduler);
    }

    private Action(@NonNull Class<T> payloadClass,
                   @NonNull String name,
                   long delayMillis,
                   @Nullable Scheduler scheduler) {
        this.payloadClass = payloadClass;
        this.name = name;
        this.delayMillis = delayMillis;
        this.scheduler = scheduler;
    }
}
