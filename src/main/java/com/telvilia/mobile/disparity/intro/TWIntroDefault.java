/*
 * Serves a fixed intro payload as one JSON string. The payload holds a success code, a single home
 * section, theme settings and an age-confirmation policy. It also holds a cache lifetime and maps
 * of relative request paths and host addresses for sellers, reviews, travel, addresses and
 * promotions. The only value that varies is currentDate, which is filled from a timestamp taken
 * when the object is built and spliced between two text blocks. Both fields are set once at
 * construction, so getResponse returns the same string for the object's whole life. A newer date
 * needs a new instance, and the generated factory builds one on each get call.
 */
package com.telvilia.mobile.disparity.intro;

import com.telvilia.mobile.foundation.util.date.DateUtil;

/**
 * Implements IntroDefault by holding the whole response in a final field instead of building it
 * per request. Nothing here parses or validates the JSON, so the text must be kept well-formed by
 * hand. The relative paths carry placeholders such as {productId}, {componentId} or {brandName},
 * and this class never fills them in; they reach callers exactly as written.
 */
public final class TWIntroDefault implements IntroDefault {
    /**
     * Must stay declared before response, because instance field initializers run in source order
     * and response concatenates this value. If this line moved below response, the text null would
     * be spliced into currentDate. The pattern yields 14 digits with no separators: four for the
     * year, then two each for month, day, hour, minute and second. The value is computed once per
     * object, so it records when the instance was created, not when getResponse is called.
     */
    private final String timestamp = DateUtil.formatNow(DateUtil.createFormat("yyyyMMddHHmmss"));

    /**
     * Built from two text blocks joined around timestamp. The first block ends with the opening
     * quote of currentDate followed by a backslash, which removes the line break so the timestamp
     * sits directly after the quote. The second block starts with the closing quote and comma.
     * Common leading indentation is stripped from each block, and the final \s keeps the last
     * line's trailing spaces; JSON ignores this whitespace. expiredIntroCacheTimeMS is 2592000000
     * milliseconds, which is 30 days. The ad view metrics give exposure and view times a range of
     * 1 to 1000.
     */
    private final String response = """

                    {
                        "rCode": "RET0000",
                        "rMessage": "Success",
                        "rData": {
                            "homeSectionList": [{
                                "index": 1,
                                "footerType": "NONE",
                                "headerType": "NONE",
                                "requestUri": "/modular/v1/pages/45/home/main",
                                "id": "TODAY_RECOMMENDATIONS",
                                "title": "오늘의 추천",
                                "type": "HOME",
                                "tracking": {
                                    "view": {
                                        "code": "/home_today_recommendation"
                                    }
                                }
                            }],
                            "apiVersion": "2.2.1",
                            "themeInfo": {
                                "gnbIconWidth": 0,
                                "homeSearchViewStyle": "SEARCH_BAR"
                            },
                            "staticPolicies": {
                                "POLICY_ADULT_IMAGE_VIEW": {
                                    "acceptUrl": "/modular/v1/endpoints/11170/member-agreement/confirm/policyOver18Agreement",
                                    "title": "Are you over 18 years of age?",
                                    "content": "Purchase by customers under the age of 18 is prohibited. Shopmart reserves the right to check identification before delivery of the product."
                                }
                            },
                            "expiredIntroCacheTimeMS": 2592000000,
                            "serviceInfo": {
                                "updateFlag": "none",
                                "sellerUris": {
                                    "sellerCollectionDetail": "/modular/v1/pages/10/seller/collection/detail",
                                    "storeSearch": "/modular/v1/pages/2/seller/store/webView?webViewType=SEARCH",
                                    "sellerCollectionCategories": "/modular/v1/endpoints/600/seller/collection/categories?componentId={componentId}",
                                    "sellerCollectionSearchList": "/modular/v1/pages/29/seller/collection/search?pageType=COLLECTION_SEARCH_RESULT",
                                    "storeMain": "/modular/v1/pages/2/seller/store/webView?webViewType=HOME",
                                    "storeSubCategory": "/modular/v1/pages/2/seller/store/webView?webViewType=CATEGORY&componentId={componentId}"
                                },
                                "notificationServerInfo": {
                                    "showPosition": "TOPRIGHTSHOWN",
                                    "domainUrl": "notification-front-web.tw.shop.example",
                                    "landingUrl": "https://notification-front-web.tw.shop.example/m/index"
                                },
                                "reviewUris": {
                                    "commentList": "/v3/review/comment/list",
                                    "dislike": "/v3/review/dislike",
                                    "save": "/v3/review/save",
                                    "delete": "/v3/review/delete",
                                    "demandReviewProducts": "/v3/reviewer/demandReviewProducts",
                                    "reviewerPdpLink": "/v3/reviewer/pdpLink",
                                    "reviewerProfileAndReviews": "/v3/reviewer-search/profile-with-reviews",
                                    "writableInfo": "/v3/review/writable-info",
                                    "productIdInfo": "/v3/review/category",
                                    "writeTemplate": "/v3/review/write-template",
                                    "bestReview": "/v3/review/bestReview",
                                    "attachedImageList": "/v3/review/attachment/images",
                                    "find": "/v3/review",
                                    "adventurerProductList": "/v3/reviewer/adventurer/product/list",
                                    "commentDelete": "/v3/review/comment/delete",
                                    "commentSave": "/v3/review/comment/save",
                                    "reviewSearch": "/v3/review-search",
                                    "reviewHome": "/v3/review/home",
                                    "interactionHistoryCheck": "/v3/review/interactionHistory/check",
                                    "reviewerDisplayImageUpload": "/v3/reviewer/display-image",
                                    "surveyTotalSummary": "/v3/review/survey-total-summary",
                                    "like": "/v3/review/like",
                                    "interactionHistoryList": "/v3/review/interactionHistory",
                                    "reviewAdventurer": "/v3/review/adventurer",
                                    "reviewerWritableProducts": "/v3/reviewer/writableProducts",
                                    "ratingTotalSummary": "/v3/review/rating-total-summary",
                                    "reviewerSearchReviews": "/v3/reviewer-search/reviews",
                                    "reviewer": "/v3/reviewer",
                                    "list": "/v3/review/list",
                                    "deleteReviewableProduct": "/v3/reviewer/reviewableProduct/delete",
                                    "reviewerTop": "/v3/reviewer/top",
                                    "reviewerReviews": "/v3/reviewer/reviews",
                                    "fileUploadInfo": "/v3/review/file-upload-info",
                                    "reviewProductWithCondition": "/v3/reviewer/reviewProductWithCondition",
                                    "modifyTemplate": "/v3/review/modify-template",
                                    "reviewVideoUpload": "/v3/review/video",
                                    "reviewerDisplayImageReset": "/v3/reviewer/display-image/reset",
                                    "attachedVideoList": "/v3/review/attachment/videos",
                                    "smartFilters": "/v3/review-search/smart-filters"
                                },
                                "lowCdnUrl": "http://thumbnail9.shopcdn.example/thumbnails/remote/mlow/image/",
                                "mobileWebServer": "https://m.tw.shop.example",
                                "farawayAddressNotifications": {
                                    "maxLocationDeviation": 1000,
                                    "tooltip": "Is this delivery address correct?"
                                },
                                "currentDate": "\
            """ + timestamp + """
            ",
                                "travelServiceInfo": {
                                    "urls": {
                                        "gatewayLayout": "/modular/v1/endpoints/34/travel/gateway/layout",
                                        "getProducts": "/v3/travel/api/v1/products/{productIdOrVendorItemPackageId}"
                                    },
                                    "minProductId": 100000000000
                                },
                                "highCdnUrl": "http://thumbnail9.shopcdn.example/thumbnails/remote/mhigh/image/",
                                "sellerReviewUris": {
                                    "sellerWriteTemplate": "/v3/sellerreview/writing-template",
                                    "modifyInfo": "/v3/sellerreview/modify-info",
                                    "save": "/v3/sellerreview/save",
                                    "evaluationRegistration": "/v3/seller/evaluation/registration",
                                    "list": "/v3/sellerreview/list"
                                },
                                "travelBookingUris": {
                                    "OVERSEAS_REGION": "/v3/travel/booking/overseas/regions",
                                    "TRAVEL_BOOKING": "/v3/travel/booking",
                                    "OVERSEAS_HOTEL": "/v3/travel/booking/overseas/hotels"
                                },
                                "panoramaThumbnailHeight": 280,
                                "hostUrls": {
                                    "myCoupangUrl": "https://mc.tw.shop.example/ssr",
                                    "reviewUrl": "https://review.tw.shop.example",
                                    "memberUrl": "https://member.tw.shop.example",
                                    "shareProductUrl": "https://link.tw.shop.example",
                                    "paymentUrl": "https://pay.tw.shop.example",
                                    "cartFrontUrl": "https://cart-front-api.tw.shop.example"
                                },
                                "promotionThumbnailWidth": 600,
                                "requestUris": {
                                    "productDetailContents": "/v3/deal/content/{productId}",
                                    "bestCategories": "/v3/modular/home/preference-categories?preference={preference}",
                                    "addressAutoComplete": "/modular/v1/endpoints/12371/address/autocomplete",
                                    "categoryTypePromotion": "/v3/promotions/{categoryType}",
                                    "targetPromotionNudging": "/modular/v1/endpoints/555/target-promotion-nudging?displayedNudges={displayedNudges}",
                                    "firstReviewNudging": "/modular/v1/endpoints/10057/first-review-nudging",
                                    "upsertCVSAddress": "/modular/v1/endpoints/12428/address/upsert-cvs",
                                    "addressGuide": "/modular/v1/endpoints/11172/address/guide",
                                    "getAddressTags": "/modular/v1/endpoints/12381/address/alltags",
                                    "getDefaultAddress": "/modular/v1/endpoints/12374/address/default",
                                    "getUserCVSList": "/modular/v1/endpoints/12426/address/get-user-cvs-list",
                                    "sectionInfo": "/v3/sections",
                                    "promotionProductList": "/modular/v1/pages/20/products/promotions/{promotionId}",
                                    "brandShop": "/modular/v1/pages/11/products/brand-shop?brandName={brandName}",
                                    "redirectKeyword": "/v3/redirectKeyword/scheme?type={type}&keyword={keyword}",
                                    "optInConsent": "/v3/events/types/consent",
                                    "retailLaunchNotice": "/modular/v1/endpoints/112271/superapp-retail-upgraded-popup",
                                    "options": "/v3/products/{productId}/options",
                                    "categoryList": "/modular/v1/endpoints/11053/category-page-meta/{idType}/{id}?depth={childrenDepth}",
                                    "coord2Location": "/modular/v1/endpoints/12373/address/coord2location",
                                    "getAddressRecommend": "/modular/v1/endpoints/12379/address/recommend",
                                    "brandWish": "/v3/endpoint/brand-wish/{action}",
                                    "getAddressForm": "/modular/v1/endpoints/12376/address/get-form",
                                    "addressStore": "/modular/v1/endpoints/11171/address/store-info",
                                    "brandShopSubCategory": "/modular/v1/pages/12/products/brand-shop/components/{componentId}?brandName={brandName}",
                                    "optInPopupNudging": "/modular/v1/endpoints/605/opt-in-popup-nudging",
                                    "searchCVS": "/modular/v1/endpoints/12427/address/search-cvs",
                                    "keyword2Location": "/modular/v1/endpoints/12377/address/keyword2location",
                                    "updateCVSPickup": "/modular/v1/endpoints/12429/address/update-cvs-pickup",
                                    "onBoarding": "/modular/v1/endpoints/12370/global/on-boarding?onBoardingType={onBoardingType}",
                                    "upsertAddress": "/modular/v1/endpoints/12382/address/upsert",
                                    "deleteAddress": "/modular/v1/endpoints/12375/address/delete",
                                    "messageBoxNudgingUrl": "/modular/v1/endpoints/5553/bottom/message-box-nudging",
                                    "brandShopSearchBox": "/modular/v1/pages/11/products/brand-shop?brandName={brandName}&keyword={keyword}",
                                    "normalizeAddress": "/modular/v1/endpoints/12378/address/normalize",
                                    "setDefaultAddress": "/modular/v1/endpoints/12380/address/set-default",
                                    "travelCalendarOffdays": "/v3/travel/offdays",
                                    "getAddressBook": "/modular/v1/endpoints/12372/address/get-address-book",
                                    "homeRelatedProduct": "/v3/products/types/ASYNC?contentTypes=HOME_RELATED_PRODUCT:{productId}&cartSessionId={cartSessionId}",
                                    "brandShopCollection": "/modular/v1/pages/7/products/brand-shop/collection?codeId={codeId}&type={type}&sortType={sortType}&preview={preview}&componentId={componentId}",
                                    "addressTooltip": "/modular/v1/endpoints/12503/address/tooltip",
                                    "categoriesHome": "/modular/v1/endpoints/12383/global/categories/home",
                                    "refreshCutOffInfo": "/modular/v1/endpoints/10062/cart/tooltipInfo",
                                    "mainLiteConfig": "/modular/v1/endpoints/11041/main-lite-config"
                                },
                                "promotionThumbnailHeight": 268,
                                "testGroupId": 0,
                                "panoramaThumbnailWidth": 600
                            },
                            "adServiceInfo": {
                                "view": {
                                    "metrics": {
                                        "exposureTime": {
                                            "min": 1,
                                            "max": 1000
                                        },
                                        "viewTime": {
                                            "min": 1,
                                            "max": 1000
                                        }
                                    }
                                }
                            }
                        }
                    }
               \s""";

    /**
     * Returns the string prepared at construction, so the same reference comes back on every call
     * for one instance. Java strings are immutable, so a caller cannot alter what later callers
     * receive. To get a fresh currentDate, obtain a new TWIntroDefault rather than calling this
     * again.
     */
    @Override
    public String getResponse() {
        return response;
    }
}
