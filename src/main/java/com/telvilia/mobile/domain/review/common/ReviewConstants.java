/*
 * Holds the shared keys, limits and codes for the review screens: string keys for intent extras,
 * bundles and request parameters, integer request codes for screens opened for a result, server
 * and web path fragments, and small enums for modes, tabs, sorting and close behaviour. Nearly
 * every field is a compile-time constant, which Java copies into each class that reads it, so a
 * changed value reaches a caller only once that caller is recompiled. The exception is webEventId,
 * which runs code when the class is initialized. Two enums carry logic: CloseBehavior.safeValueOf
 * and the tab enum's byIndex turn loose input into a constant with a fixed fallback instead of
 * throwing.
 */
package com.telvilia.mobile.domain.review.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.WebEventManager;

import org.jetbrains.annotations.NotNull;

/**
 * Declared final, so it cannot be subclassed; its fields and nested enums are reached statically
 * through the class name.
 */
public final class ReviewConstants {
    /**
     * Sentinel for no position; -1 lies below every valid zero-based index, so a caller can tell a
     * real position from none by checking for a negative value or comparing with this constant.
     */
    public static final int INVALID_INDEX = -1;
    /**
     * Cap on attached images, kept separate from MAX_VIDEO_COUNT, which allows a single video.
     */
    public static final int MAX_IMAGE_COUNT = 10;
    public static final String SOURCE_MY_REVIEWER_PAGE = "my_reviewer_page";
    /**
     * The value "writable" is a plain word, not a scheme such as http, despite the field name.
     */
    public static final String MY_REVIEWS_SCHEME = "writable";
    public static final String IS_FROM_SELLER_EVALUATION = "isFromSellerEvaluation";
    /**
     * The keys written in upper case here and in the later groups are distinct strings from their
     * lower-case lookalikes, because Java string comparison is case-sensitive.
     */
    public static final String HAS_ONLY_IMAGE = "HAS_ONLY_IMAGE";
    public static final String REVIEW_SWIPER = "reviewSwiper";
    public static final String MULTIPLE_CHOICE = "MULTIPLE_CHOICE";
    public static final String REAL_NAME_GRANTED = "realNameGranted";
    public static final String REVIEW_REQUEST_WRITE = "review_write";
    public static final String REVIEW_TOOL_TIPS = "REVIEW_TOOL_TIPS";
    public static final String REVIEW_CONTENT_PLACE_HOLDER = "CONTENT_PLACE_HOLDER";
    public static final String REVIEW_FORM_TYPE = "form";
    public static final String SHOW_DESC = "showDesc";
    public static final String WRITE_FROM = "from";
    public static final int MAX_VIDEO_COUNT = 1;
    public static final int REVIEW_ATTACHED_IMAGE_WIDTH = 1024;
    /**
     * A full address including its host, unlike the adventurer paths that follow, which start with
     * a slash and carry no host.
     */
    public static final String DEFAULT_WRITE_POPUP_IMAGE_PATH = "https://images.cdn.example/image/store/review/mobile/list/img_popup_purchased_new.png";
    public static final String ADVENTURER_WEB_URL_GUIDE_MEMBER = "/m/adventurer/coupon/guide";
    public static final String ADVENTURER_WEB_URL_GUIDE_NOT_MEMBER = "/m/adventurer/howToAdventurer";
    public static final String ADVENTURER_WEB_URL_EXPERIENCE = "/m/adventurer/coupon/landing";
    /**
     * As error code values these match only strings with the same spelling and case under equals,
     * so a code that differs only in case will not match.
     */
    public static final String REVIEW_ERROR_CODE_INVALID_FORM = "INVALID_FORM";
    public static final String REVIEW_ERROR_CODE_INVALID_FORM_WITH_SELLER_RELATED_WORD = "INVALID_FORM_WITH_SELLER_RELATED_WORD";
    public static final String REVIEW_WRITE = "reviewWrite";

    public static final String FILTER_TYPE = "filterType";
    public static final String FILTER_VALUE = "filterValue";
    public static final String INTENT_ACTION = "intentAction";
    /**
     * One of many request codes in this class; see REVIEW_REQUEST_CODE_LIST for the rule that
     * keeps them apart.
     */
    public static final int REVIEW_REQUEST_CODE_FILE_UPLOAD_INFO = 22;
    public static final String PARAMETER_AUTO_TRANSLATE_REVIEW = "autoTranslateReview";
    public static final String PARAMETER_FILE_UPLOAD_PATH = "uploadedFilePath";
    public static final String PARAMETER_FILE_UPLOAD_TOKEN = "token";

    /**
     * Both paths begin with a version segment and hold no scheme or host.
     */
    public static final String MAPI_COUPANG_SRL = "/v3/reviewer/pdpLink";
    public static final String MAPI_BEST_REVIEW_LIST = "/v3/review/bestReview";

    public static final String RESULT_TYPE = "resultType";

    /**
     * Holds the same string as RANKING_ID, so either name addresses the same key;
     * PARAMETER_RANKING and RANKING, and PARAMETER_RANKING_SCORE and RANKING_SCORE, pair up the
     * same way.
     */
    public static final String PARAMETER_RANKING_ID = "rankingId";
    public static final String PARAMETER_RANKING = "ranking";
    public static final String PARAMETER_RANKING_SCORE = "rankingScore";
    public static final String PARAMETER_DELIVERY_CODE = "deliveryCompanyCode";
    public static final String PARAMETER_INCENTIVIZE = "incentivize";
    public static final String PARAMETER_IS_INCENTIVIZE_ITEM = "isIncentivizedItem";
    public static final String PARAMETER_IS_TEXT_LENGTH_MET = "isTextLengthMet";
    public static final String PARAMETER_IS_IMAGE_COUNT_MET = "isImageCountMet";
    public static final String PARAMETER_QUESTION_ID = "questionId";
    public static final String PARAMETER_QUESTION_ANSWER = "questionAnswer";
    public static final String PARAMETER_SUB_QUESTION_ANSWER = "subQuestionAnswers";
    public static final String PARAMETER_CAPTION = "caption";
    public static final String PARAMETER_INVOICE_NUMBER = "invoiceNumber";
    public static final String PARAMETER_REVIEW_COUNT = "reviewCount";
    public static final String PARAMETER_ATTACHMENTS = "attachments";
    public static final String PARAMETER_CONTENT = "content";
    public static final String PARAMETER_FILTER = "filter";
    public static final String PARAMETER_HAS_COMMENTS = "hasComments";
    public static final String PARAMETER_IMAGE_PRIVATE = "displayImagePrivate";
    public static final String PARAMETER_LANGUAGE_CODE = "languageCode";
    public static final String PARAMETER_MARKET = "market";
    /**
     * Shares "memberId" with MEMBER_ID; changing one value without the other would make a writer
     * and a reader of the same data use different keys.
     */
    public static final String PARAMETER_MEMBER_ID = "memberId";
    public static final String PARAMETER_OPTION_AMOUNT = "optionAmount";
    /**
     * PARAMETER_ORDER_ID and ORDER_ID share "orderId", and PARAMETER_PRODUCT_ID and PRODUCT_ID
     * share "productId", so each pair must keep equal values.
     */
    public static final String PARAMETER_ORDER_ID = "orderId";
    public static final String PARAMETER_PRODUCT_ID = "productId";
    public static final String PARAMETER_PRODUCT_REVIEW_RESULT_SUBMIT = "productReviewWriteSubmit";
    public static final String PARAMETER_RATING = "rating";
    public static final String PARAMETER_RATINGS = "ratings";
    public static final String PARAMETER_RECENT_SURVEY_SUMMARY_TAB_INDEX = "recentSurveySummaryTabIndex";
    public static final String PARAMETER_RESPONSE_TYPE = "responseType";
    public static final String PARAMETER_REVIEW_CONDITIONS = "reviewConditions";
    public static final String PARAMETER_REVIEW_EXTRA_PARAMS = "reviewExtraParams";
    public static final String PARAMETER_REVIEW_FIRST_LANDING = "isFirst";
    /**
     * Shares "reviewId" with REVIEW_ID, just as PARAMETER_SELLER_REVIEW_ID shares "sellerReviewId"
     * with SELLER_REVIEW_ID.
     */
    public static final String PARAMETER_REVIEW_ID = "reviewId";
    public static final String PARAMETER_REVIEW_SUBMIT_TYPE = "submitType";
    public static final String PARAMETER_SDP_VISIT_KEY = "sdpVisitKey";
    public static final String PARAMETER_SELLER_REVIEW_ID = "sellerReviewId";
    public static final String PARAMETER_SERVICE_TYPE = "serviceType";
    public static final String PARAMETER_SHIPMENT_BOX_ID = "shipmentBoxId";
    public static final String PARAMETER_SURVEY_QUESTION_ID = "reviewSurveyQuestionId";
    public static final String PARAMETER_SURVEY_SUMMARY = "surveySummary";
    public static final String PARAMETER_TEMPLATE_ID = "attachmentTemplateId";
    /**
     * "title" is also the value of TITLE and EXTRA_TITLE, so all three name one key.
     */
    public static final String PARAMETER_TITLE = "title";
    /**
     * PARAMETER_VENDOR_ID and VENDOR_ID share "vendorId", and PARAMETER_VENDOR_ITEM_ID and
     * VENDOR_ITEM_ID share "vendorItemId".
     */
    public static final String PARAMETER_VENDOR_ID = "vendorId";
    public static final String PARAMETER_VENDOR_ITEM_ID = "vendorItemId";
    public static final String PARAMETER_VIDEO_TEMPLATE_ID = "attachmentId";
    public static final String PARAMETER_WRITE_TYPE = "writeType";
    public static final String REPORT_PAGE = "reportPage";
    public static final String REPORT_SELLER_REVIEW_URL = "/m/report/sellerReviews";
    public static final String REPORT_REVIEW_URL = "/m/report/reviews";
    public static final String SELLER_REPORT_PAGE = "sellerReportPage";
    /**
     * QUERY and REVIEW_QUERY both hold "q"; likewise PAGE, REVIEW_PAGE and PARAMETER_PAGE_INDEX
     * all hold "page", and PARAMETER_MARKET, REVIEW_MARKET and MARKET all hold "market", so any
     * one of them reads what another wrote.
     */
    public static final String QUERY = "q";
    public static final String REVIEW_QUERY = "q";
    public static final String PRODUCT = "product";
    public static final String PRODUCT_IMAGE = "productImage";
    public static final String SEARCH_KEYWORD = "searchKeyword";
    public static final String SEARCH = "search";
    public static final String TEMPLATE = "template";
    /**
     * VIDEO, VIDEO_TAB and REVIEW_SWIPER_TYPE_VIDEO all equal "video", and IMAGE equals
     * REVIEW_SWIPER_TYPE_IMAGE; code comparing a value against any of them accepts the same input.
     */
    public static final String VIDEO = "video";
    public static final String IMAGE = "image";
    public static final String VIEWED_MEDIA_INFO = "viewed_media_info";
    public static final String SOURCE_TYPE = "sourceType";
    public static final String MEDIA_TYPE = "mediaType";
    public static final String PAGE_NAME = "pageName";
    public static final String ENTRY_PAGE_NAME = "entryPageName";
    public static final String RANKING_SCORE = "rankingScore";
    public static final String THEME = "theme";
    public static final String ROLE_CODE = "roleCode";
    public static final String TOTAL_PAGE = "totalPage";
    public static final String MEMBER_NAME = "memberName";
    public static final String REVIEW_MARKET = "market";
    public static final String SELLER_REVIEW_ID = "sellerReviewId";
    public static final String COLUMN_COUNT = "columnCount";
    public static final String COLUMN_NUM = "columnNum";
    public static final String ORDER_DATE = "orderDate";
    public static final String TAB = "tab";
    public static final String RDP = "RDP";
    public static final String TDP_CONTENT = "tdpContent";
    public static final String PDP_HEADER = "pdpHeader";
    public static final String PDP_CONTENT = "pdpContent";
    public static final String PDP_FOOTER = "pdpFooter";
    public static final String PDP_PRODUCT_SURVEY = "pdpProductSurvey";
    public static final String BTF = "BTF";
    public static final String DDP = "ddp";
    public static final String VIDEO_TAB = "video";
    public static final String RANKING = "ranking";
    public static final String RANKING_ID = "rankingId";
    public static final String VENDOR_ITEM_ID = "vendorItemId";
    public static final String IS_PROFILE_RENEWAL = "isProfileRenewal";
    public static final String IS_NORMAL_TEMPLATE = "isNormalTemplate";
    public static final String MODIFY_TEMPLATE_URL = "modifyTemplateUrl";
    public static final String SELLER_TEMPLATE_URL = "sellerTemplateUrl";
    public static final String REVIEW_MYREVIEW = "reviewMyreview";
    public static final String GALLERY_IMAGE = "galleryImage";
    public static final String GALLERY_VIDEO = "galleryVideo";
    public static final String IS_FROM_MY_COUPANG = "isFromMyCoupang";
    public static final String BACK_DESTINATION = "backDestination";
    /**
     * An upper-case value meant for BACK_DESTINATION; it compares equal only to
     * "REVIEW_DISCLAIMER"-style upper-case spelling, not to "review_detail".
     */
    public static final String BACK_DESTINATION_REVIEW_DETAIL = "REVIEW_DETAIL";
    public static final String REVIEW_REVAMP = "REVIEW_REVAMP";
    public static final String WRITE_REVIEW_TEMPLATE = "WRITE_REVIEW_TEMPLATE";
    public static final String REVIEW_VIEWER = "REVIEW_VIEWER";
    public static final String SAVE_RESULT = "reviewSaveResult";
    public static final String REVIEW_CONTENT = "CONTENT";
    public static final String REVIEW_IMAGE_POP_UP = "REVIEW_IMAGE_POP_UP";
    public static final String REVIEW_DISCLAIMER = "REVIEW_DISCLAIMER";
    public static final String ELIGIBLE_PERIOD_NOTICE_MASSAGE = "ELIGIBLE_PERIOD_NOTICE_MASSAGE";
    public static final String PARAMETER_FILTER_IMAGE_OR_VIDEO = "hasImageOrVideo";
    public static final String PARAMETER_OPTION_FILTER = "hasOptionFilter";
    public static final String PARAMETER_FILTER_OPTIONS_IMAGE_REVIEW_SDUI = "filterOptionsImageViewerSDUI";
    public static final String VIDEO_REJECT = "VIDEO_REJECT";
    public static final String VIDEO_UPLOAD_FAILED = "VIDEO_UPLOAD_FAILED";
    public static final String CHANNEL = "channel";
    public static final String IMAGE_URL = "imageUrl";
    public static final String IMAGE_URI = "imageUri";
    public static final String REVIEW_ID = "reviewId";
    public static final String INVOKER = "invoker";
    public static final String BACK_URL = "backUrl";
    public static final String PRODUCT_IMAGE_PATH = "productImagePath";
    public static final String START_TIME_US = "startTimeUs";
    public static final String END_TIME_US = "endTimeUs";
    public static final String VIDEO_URI_LIST = "videoUriList";
    public static final String IMAGE_URI_LIST = "imageUriList";
    public static final String LLM_KEYWORD_EXTRA_PARAM = "llmKeywordExtraParam";
    public static final String VENDOR_ID = "vendorId";
    public static final String RANK = "rank";
    public static final String REVIEW_LLM_KEYWORD_ID = "llmKeywordId";

    public static final String HIDE_GNB = "hideGNB";
    public static final String ORDER_ID = "orderId";
    public static final String PRODUCT_ID = "productId";
    public static final String SELLER_TYPE = "sellerType";
    public static final String REVIEW_VIDEO_PLAYER_MODE = "reviewVideoPlayerMode";
    public static final String REVIEW_VIDEO_PLAYER_IS_PORTRAIT = "reviewVideoPlayerIsPortrait";
    public static final String WRITE_MODE = "writeMode";
    public static final String IS_FROM_AI_IMAGES = "isFromAiImages";
    public static final String IS_VINE_TARGET = "isVineTarget";

    /**
     * The settings and delete codes, 34 and 33, sit next to each other but differ, so a result
     * handler can tell the two screens apart.
     */
    public static final int REVIEW_REQUEST_CODE_REVIEW_SETTING = 34;
    public static final int REVIEW_REQUEST_CODE_DELETE_REVIEW = 33;
    public static final String REVIEW_REFRESH = "review.refresh";
    public static final String BANNER = "banner";
    public static final String PARAMETER_REVIEW_CHANNEL_TYPE = "channelType";


    public static final String PUSH = "push";
    public static final String PUSH_TYPE = "pushType";
    public static final String REVIEW_PROFILE_IMAGE_REFRESH = "review.profile.image.refresh";
    public static final String PROFILE_IMAGE = "profileImage";
    public static final String MEMBER_ID = "memberId";
    public static final String BACK_TYPE = "back_type";
    public static final String CLOSE_BUTTON_BEHAVIOR = "closeButtonBehavior";
    public static final String WRITE_REVIEW_FROM = "writeReviewFrom";
    public static final String MAX_ITEM_SIZE = "maxItemSize";
    public static final String ATTRIBUTE_SUMMARY = "ATTRIBUTE_SUMMARY";
    public static final String ATTACH_SUMMARY_IMAGE = "ATTACH_SUMMARY_IMAGE";
    public static final String ATTACH_SUMMARY_VIDEO = "ATTACH_SUMMARY_VIDEO";
    public static final String ATTACH_LIST = "LIST";
    public static final String IS_NEW_GALLERY = "isNewGallery";
    public static final String PAGE = "page";
    public static final String REVIEW_PAGE = "page";
    public static final String ONE_PAGE_REVIEW_WRITE_TYPE = "onePageReviewWriteType";
    public static final String REVIEW_ITEM_ID = "reviewItemId";
    public static final String SURVEY = "survey";
    public static final String REVIEW_ITEMS = "items";
    public static final String USEFUL = "useful";
    public static final String CATE_CODE_2 = "cateCode2";
    public static final String CATEGORY_ID = "categoryId";
    public static final String REVIEW_VIEWER_FROM = "viewerFrom";
    public static final String REVIEW_MODIFY = "reviewModify";
    public static final String REVIEW_PRODUCT = "reviewProduct";
    public static final String IS_REVIEW_SUBMITTED = "isReviewSubmitted";
    public static final String IS_LAUNCH_CAMERA = "isLaunchCamera";
    public static final String REVIEW_WRITABLE_STYLE = "reviewWritableStyle";
    public static final String REVIEW_WRITABLE_PRODUCT_LIST = "reviewWritableProductList";
    public static final String REVIEW_CAPTION_IMAGE_LIST = "captionImageList";

    public static final String REVIEW_CATEGORY_ID = "reviewCategoryId";
    /**
     * Same value as CATEGORY_ID, and PARAMETER_REVIEW_CATEGORY_ID matches REVIEW_CATEGORY_ID, so
     * each pair addresses one key.
     */
    public static final String PARAMETER_CATEGORY_ID = "categoryId";
    public static final String PARAMETER_REVIEW_CATEGORY_ID = "reviewCategoryId";
    public static final String PARAMETER_SURVEY_ANSWER = "answer";
    public static final String PARAMETER_SURVEY_ANSWERS = "reviewSurveyAnswers";
    /**
     * Equal to VIDEO_ATTACHMENTS further down; the two names read and write the same entry.
     */
    public static final String PARAMETER_VIDEO_ATTACHMENTS = "videoAttachments";
    public static final String MARKET = "market";
    public static final String TITLE = "title";
    /**
     * The product and seller report codes, 61 and 62, differ by one so the two report screens
     * return distinguishable results.
     */
    public static final int REVIEW_REQUEST_CODE_PRODUCT_REPORT = 61;
    public static final int REVIEW_REQUEST_CODE_SELLER_REPORT = 62;
    public static final String ISPOPUP = "ispopup";

    public static final String CONTENT_URL = "contentUrl";
    public static final String CLOSE_BEHAVIOR = "closeBehavior";
    public static final String DISCLAIMER = "disclaimer";

    // Video
    public static final String ORIGIN_VIDEO_PATH = "originVideoPath";
    public static final String REVIEW_VIDEO_URL = "reviewVideoUrl";
    public static final String REVIEW_VIDEO_UPLOADED = "reviewVideoUploaded";
    /**
     * Codes 50 to 55 form one consecutive block for video editing, re-editing, status updates, the
     * writable list, vendor item selection and the camera.
     */
    public static final int REVIEW_REQUEST_CODE_VIDEO_EDIT = 50;
    public static final int REVIEW_REQUEST_CODE_VIDEO_REEDIT = 51;
    public static final int REVIEW_REQUEST_CODE_UPDATE_VIDEO_STATUS = 52;
    public static final int REVIEW_REQUEST_CODE_REVIEW_WRITABLE = 53;
    public static final int REVIEW_REQUEST_CODE_SELECTION_VENDOR_ITEM = 54;
    public static final int REVIEW_REQUEST_CODE_IMAGE_CAMERA = 55;
    public static final String REVIEW_VIDEO_PAYER_MODE_SIMPLE = "SIMPLE";
    public static final String VIDEO_UPLOAD = "videoUpload";
    public static final String REEDIT_VIDEO = "deleteOrginFile";
    public static final int REVIEW_REQUEST_CODE_REVIEW_CONTENT = 43;
    public static final int REVIEW_REQUEST_CODE_REVIEW_CAPTION_IMAGE_LIST = 44;
    public static final int REVIEW_REQUEST_CODE_REVIEW_SMART_ATTACH = 45;
    public static final int REVIEW_REQUEST_CODE_SEARCH = 47;
    public static final String TOKEN = "token";
    /**
     * Every request code in this class has its own value, from 0 up to 1000123, with no two alike,
     * so a handler switching on the returned code reaches one branch; a new code must avoid all
     * existing values.
     */
    public static final int REVIEW_REQUEST_CODE_LIST = 0;
    public static final int REVIEW_REQUEST_CODE_WRITE = 1;
    public static final int REVIEW_REQUEST_CODE_MODIFY = 2;
    public static final int REVIEW_REQUEST_CODE_DETAIL = 3;
    public static final int REVIEW_REQUEST_CODE_REVIEW_WRITE_TEMPLATE = 30;
    public static final int REVIEW_REQUEST_CODE_ADVENTURER_EXPERIENCE = 10;
    public static final int REVIEW_REQUEST_CODE_ADVENTURER_GUIDE = 11;
    public static final int REVIEW_REQUEST_CODE_REVIEWER_PAGE = 9;

    public static final int REVIEW_REQUEST_CODE_COMPLETE_PAGE = 63;
    public static final int REVIEW_REQUEST_CODE_EDIT = 64;
    public static final String SUMMARY = "summary";
    /**
     * Holds the same "submitType" string as PARAMETER_REVIEW_SUBMIT_TYPE.
     */
    public static final String SUBMIT_TYPE = "submitType";
    public static final String IS_RETAIL = "isRetail";
    public static final String SUB_ACTION = "subAction";
    public static final int REVIEW_REQUEST_CODE_LOGIN = 7;
    public static final int REVIEW_REQUEST_CODE_PICK_FROM_GALLERY = 5;
    public static final int REVIEW_REQUEST_CODE_IMAGE_GALLERY = 8;
    /**
     * Far larger than the other request codes, so it stays well clear of the small values used
     * elsewhere in this class.
     */
    public static final int REVIEW_REQUEST_CODE_POPUP_WEB_VIEW = 1000123;

    // 페이징 키
    public static final String PARAMETER_NEXT_PAGE_KEY = "nextPageKey";

    // Tab
    public static final String PARAMETER_TAB_CONTAINER = "tabContainer";
    public static final String SELECTED_TAB = "selectedTab";

    // Writable & Modify(Vine)
    public static final String TAB_TAG_COUPANG_ADVENTURER = "coupangAdventurer";
    public static final String TAB_TAG_REVIEWABLE_PRODUCT = "reviewableProduct";
    public static final String TAB_TAG_WRITTEN_REVIEW = "writtenReview";
    public static final String MAX_VIDEO_ITEM_SIZE = "maxVideoItemSize";
    public static final String VIDEO_ATTACHMENTS = "videoAttachments";

    // Detail
    public static final String ITEM_ID = "itemId";
    /**
     * Shares "position" with REVIEW_POSITION.
     */
    public static final String POSITION = "position";

    // Web Event
    public static final String EXTRA_WEB_URL = "web_url";
    public static final String EXTRA_TITLE = "title";
    /**
     * Unlike the string fields, this is not a compile-time constant: its initializer calls the
     * event store once, when the class is initialized, and every reader then sees the same id
     * object for as long as the class stays loaded.
     */
    public static final IWebEventId webEventId = WebEventManager.getEventStore().newId();
    public static final String DETAIL_WRITE_REVIEW_FROM = "detailWriteReviewFrom";

    public static final String REST_IMAGE_COUNT = "restImageCount";
    public static final String FROM_SOURCE = "fromSource";
    public static final String FROM_SOURCE_MYCOUPANG = "mycoupang";
    public static final String EXPAND_SURVEY = "expandSurvey";
    public static final String REVIEW_VIEWER_EXTRA_PARAM = "viewerExtraParam";

    /**
     * Values here are camel-case keys; REVIEW_POSITION repeats POSITION's string, and
     * REVIEW_PAGE_FROM holds "pageFrom", distinct from REVIEW_VIEWER_FROM's "viewerFrom".
     */
    public static final String ALLOW_SUBMIT_RATING = "allowSubmitRating";
    public static final String REPORT_COMPLETE_MESSAGE = "reportCompleteMessage";
    public static final String SURVEY_AVAILABLE = "surveyAvailable";
    public static final String REVIEW_PAGE_FROM = "pageFrom";
    public static final String PAGE_SIZE = "pageSize";
    public static final String REVIEW_POSITION = "position";
    public static final String SKIP_REVIEW_COMPLETION_PAGE = "skipCompletionPage";
    public static final String DIRECTION = "direction";
    public static final String REVERSE_TRANSITION = "reverseTransition";
    public static final String ONLY_RATING_AVAILABLE = "onlyRatingAvailable";
    public static final String GAINED_SCORE_TEXT = "gainedScoreText";
    public static final String REVIEW_ATTACHMENT_OFFSET = "attachmentOffset";
    public static final String REVIEW_LAST_ATTACHMENT_OFFSET = "lastAttachmentOffset";
    public static final String REVIEW_IS_VIEWER = "isViewer";
    public static final String REVIEW_REQUEST_CODE = "requestCode";
    public static final String IS_SIZE_REVIEW_SHOWN = "isSizeReviewShown";

    public static final String NEXT_PAGE_PARAM = "nextPageParam";
    public static final String REVIEW_IMAGE_INFO = "reviewImageInfo";

    public static final String PRODUCT_QUALITY = "productQuality";
    public static final String PARAMETER_VENDOR_ITEM_IDS = "vendorItemIds";
    public static final String PARAMETER_COMPLETED_ORDER_VENDOR_ITEM_ID = "completedOrderVendorItemId";
    public static final String SORT = "sort";

    public static final String ADVENTURER_PRODUCT_ID = "adventurerProductId";

    public static final String IS_MY_REVIEW = "isMyReview";
    public static final String IS_FROM_WRITE_REVIEW = "isFromWriteReview";
    /**
     * Same strings as ENTRY_PAGE_NAME and PAGE_NAME respectively, so each pair addresses one key.
     */
    public static final String PARAMETER_REVIEW_ENTRY_PAGE_NAME = "entryPageName";
    public static final String PARAMETER_REVIEW_PAGE_NAME = "pageName";
    public static final String REVIEWER_MEMBER_ID = "reviewerMemberId";
    public static final String ITEM_IMAGE_PATH = "itemImagePath";
    public static final String DEMAND_TYPE = "demandType";
    /**
     * Paging uses "page" for the index and "size" for the item count; "page" is shared with PAGE
     * and REVIEW_PAGE.
     */
    public static final String PARAMETER_PAGE_INDEX = "page";
    public static final String PARAMETER_PAGE_ITEM_SIZE = "size";
    public static final String PARAMETER_SORT_BY = "sortBy";

    public static final String BUNDLE = "bundle";
    public static final String VIEW_TYPE = "viewType";
    public static final String VALUE_DATE_DESC = "DATE_DESC";
    public static final String IMAGE_URL_LIST = "imageUrlList";
    public static final String VIDEO_MEDIA_ID = "videoMediaId";

    public static final String PARAMETER_IS_DEMAND = "isDemand";
    public static final String PARAMETER_PRODUCT_IDS = "productIds";

    public static final String ATTACHED_VIDEO_LIST = "attachedVideoList";
    public static final String IS_ATTACH_MEDIA = "isAttachMedia";
    public static final String GALLERY = "Gallery";
    /**
     * Shares "rating" with PARAMETER_RATING.
     */
    public static final String RATING = "rating";

    // 사용자 직접 선택 값
    @NotNull
    public static final String QUANTITY_PICKER_VALUE = "quantityPickerValue";


    /**
     * Holds a single constant, so any value of this type is OPEN_GALLERY unless it is null.
     */
    public enum ReviewWebPopupAfterAction {
        OPEN_GALLERY
    }

    public static final String ACTION_TYPE = "ACTION_TYPE";
    public static final String ACTION_HELPFUL = "HELPFUL";

    public static final String PARAMETER_LEGACY_PRODUCT_ID = "legacyProductId";

    public static final String REVIEW_SWIPER_TYPE = "type";
    public static final String REVIEW_SWIPER_TYPE_IMAGE = "image";
    public static final String REVIEW_SWIPER_TYPE_VIDEO = "video";

    public static final String VALUE_HELPFUL_DESC = "ORDER_SCORE_ASC";

    public static final String CAMERA = "camera";
    public static final String ENTRY_POINT = "entryPoint";
    public static final String SELLER = "seller";
    public static final String PARAMETER_RATING_SUMMARY = "ratingSummary";
    /**
     * Shares CLOSE and MOVE_TO_REVIEW_HOME with CloseBehavior but adds a third constant; the two
     * enums are separate types, so moving a value from one to the other must go by name, and
     * MOVE_TO_REVIEW_HOME_WRITE_TAB has no counterpart in CloseBehavior.
     */
    public enum CloseButtonBehavior {
        CLOSE,
        MOVE_TO_REVIEW_HOME,
        MOVE_TO_REVIEW_HOME_WRITE_TAB
    }

    /**
     * The trailing comma after PRODUCT is allowed by Java and adds no constant.
     */
    public enum ReviewTarget {
        SELLER,
        PRODUCT,
    }

    public enum ReviewWriteMode {
        MODE_NEW,
        MODE_MODIFY
    }

    public enum SortType {
        SORT_BY_RECOMMEND,
        SORT_BY_LATEST
    }

    /**
     * All is written in mixed case, so its name() is "All" and valueOf("ALL") throws, while LIKE
     * and DISLIKE are upper case.
     */
    public enum SellerFilterType {
        All,
        LIKE,
        DISLIKE
    }

    /**
     * Mirrors ReviewWriteMode with different constant names, so converting between the two must
     * map MODE_NEW to WRITE and MODE_MODIFY to MODIFY by hand.
     */
    public enum OnePageReviewWriteType {
        WRITE,
        MODIFY
    }

    /**
     * valueOf on this enum needs the exact constant names, including NUDGE_SUMMIT as spelled here.
     */
    public enum ReviewSubmitType {
        NORMAL,     // nudge form을 사용하다가 normal로 작성하는 경우
        STAR_RATING,    // ★ 평가만 바로 하는 경우
        STAR_RATING_MODIFY,  // ★ 평가를 수정하는 경우
        NUDGE_SUMMIT, //정식을 변경하여 nudge 형태로 적용하는 경우
        SUBMISSION_PAGE_SUBMIT //불편사항 등록하고 버튼 클릭하는 경우
    }

    public enum ReviewChannelType {
        REVIEW_HOME,
        REVIEW_COMPLETE_PAGE
    }

    public enum ReviewPageName {
        REVIEW_WRITE_PAGE,
        REVIEW_COMPLETE_PAGE,
        REVIEWABLE_PRODUCT_LIST,
        REVIEW_HOME
    }

    /**
     * Each constant carries a lower-case string that differs from its name(), so text meant for
     * output should come from getValue, not name().
     */
    public enum ReviewRemoveType {
        SWIPE("swipe"),
        BUTTON("button");

        @NonNull
        private final String value;

        /**
         * Enum constructors run once per constant when the enum is initialized, so value is fixed
         * for the life of the program.
         */
        ReviewRemoveType(@NonNull final String value) {
            this.value = value;
        }

        @NonNull
        public String getValue() {
            return value;
        }
    }

    /**
     * Two constants only; unknown input never maps to CLOSE, which is returned only for that exact
     * name.
     */
    public enum CloseBehavior {
        CLOSE,
        MOVE_TO_REVIEW_HOME;

        @NonNull
        public static CloseBehavior safeValueOf(@Nullable final String value) {
            try {
                // Handles null before valueOf, which would throw a NullPointerException for a null
                // name.
                if (null == value) {
                    return MOVE_TO_REVIEW_HOME;
                }

                // valueOf matches the declared name exactly, with case and no trimming, so "
                // CLOSE" with a leading space does not match.
                return CloseBehavior.valueOf(value);
            } catch(Exception e) {
                return MOVE_TO_REVIEW_HOME;
            }
        }
    }

    /**
     * The declaration order defines the index each tab maps to in byIndex: 0, 1 and 2 in the order
     * listed, so reordering or inserting constants changes that mapping.
     */
    public enum MyCoupangReviewTab {
        REVIEW_WRITABLE_PAGE_TAB,
        MY_REVIEW_PAGE_TAB,
        VINE_PAGE_TAB;

        @NonNull
        public static MyCoupangReviewTab byIndex(final int index) {
            // The upper bound follows values().length, so the check keeps working if constants are
            // added.
            if (index < 0 || index >= MyCoupangReviewTab.values().length) {
                return REVIEW_WRITABLE_PAGE_TAB;
            }

            // values() returns a fresh copy of the array on each call, so indexing it cannot
            // change the enum itself.
            return MyCoupangReviewTab.values()[index];
        }
    }

    /**
     * Holds a single constant, ONE_CLICK_NUDGE.
     */
    public enum ReviewNudgeType {
        ONE_CLICK_NUDGE
    }
}
