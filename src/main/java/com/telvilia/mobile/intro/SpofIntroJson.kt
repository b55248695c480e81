/*
 * Holds a fixed intro response as one JSON string. Its envelope carries rCode, rMessage and an
 * rData object. rData holds one home section, theme info, an API version, a cache lifetime, a
 * large serviceInfo block of endpoint path templates, CDN bases and thumbnail sizes, and ad view
 * metric ranges. All of it is literal text except currentDate, which is filled from CURRENT_DATE.
 * Both properties sit in a private companion and are computed together once during initialization,
 * then never change.
 */
package com.telvilia.mobile.intro

import com.telvilia.mobile.foundation.util.date.DateUtil

/**
 * Has no instance state; all content lives in the companion. In the JSON, the newline and space
 * padding before and after the root object is whitespace that JSON parsers skip. Every inner quote
 * is written as \" so the Kotlin literal stays intact. Placeholders in braces such as {productId}
 * or {componentId} are plain characters to Kotlin because no dollar sign precedes them, and
 * nothing in this file replaces them. A literal dollar sign added before an identifier would
 * instead become a template and would need escaping as ${'$'}.
 */
internal class SpofIntroJson {
    /**
     * Initializers here run top to bottom, so INTRO_JSON can embed CURRENT_DATE only because that
     * property is declared above it. Two numbers in the JSON exceed the Int maximum of 2147483647:
     * expiredIntroCacheTimeMS 2592000000 and minProductId 100000000000. Any parser mapping them
     * needs a 64-bit type. Read as milliseconds, as its key suggests, 2592000000 divided by
     * 86400000 per day comes to 30 days.
     */
    companion object {
        /**
         * Formatted with the pattern yyyyMMddHHmmss, giving 14 digits from a four-digit year down
         * to seconds with no separators. The value is taken once during initialization, so every
         * later read of INTRO_JSON carries that same currentDate rather than the time of the read.
         */
        private val CURRENT_DATE: String =
            DateUtil.formatNow(DateUtil.createFormat("yyyyMMddHHmmss"))

        //@formatter:off
        private val INTRO_JSON = "\n        {\n" +
                "            \"rCode\": \"RET0000\",\n" +
                "            \"rMessage\": \"성공\",\n" +
                "            \"rData\": {\n" +
                "                \"homeSectionList\": [{\n" +
                "                    \"index\": 1,\n" +
                "                    \"footerType\": \"NONE\",\n" +
                "                    \"headerType\": \"NONE\",\n" +
                "                    \"requestUri\": \"/modular/v1/pages/32/home/main\",\n" +
                "                    \"id\": \"TODAY_RECOMMENDATIONS\",\n" +
                "                    \"title\": \"오늘의 추천\",\n" +
                "                    \"type\": \"HOME\",\n" +
                "                    \"tracking\": {\n" +
                "                        \"view\": {\n" +
                "                            \"code\": \"/home_today_recommendation\"\n" +
                "                        }\n" +
                "                    }\n" +
                "                }],\n" +
                "                \"themeInfo\": {\n" +
                "                    \"gnbIconWidth\": 0,\n" +
                "                    \"gnbIconHeight\": 0,\n" +
                "                    \"splashImageUrl\": \"\"\n" +
                "                },\n" +
                "                \"apiVersion\": \"2.2.1\",\n" +
                "                \"expiredIntroCacheTimeMS\": 2592000000,\n" +
                "                \"serviceInfo\": {\n" +
                "                    \"updateFlag\": \"none\",\n" +
                "                    \"sellerUris\": {\n" +
                "                        \"sellerCollectionDetail\": \"/modular/v1/pages/10/seller/collection/detail\",\n" +
                "                        \"storeSearch\": \"/modular/v1/pages/2/seller/store/webView?webViewType=SEARCH\",\n" +
                "                        \"sellerCollectionCategories\": \"/modular/v1/endpoints/600/seller/collection/categories?componentId={componentId}\",\n" +
                "                        \"sellerCollectionSearchList\": \"/modular/v1/pages/29/seller/collection/search?pageType=COLLECTION_SEARCH_RESULT\",\n" +
                "                        \"storeMain\": \"/modular/v1/pages/2/seller/store/webView?webViewType=HOME\",\n" +
                "                        \"storeSubCategory\": \"/modular/v1/pages/2/seller/store/webView?webViewType=CATEGORY&componentId={componentId}\"\n" +
                "                    },\n" +
                "                    \"notificationServerInfo\": {\n" +
                "                        \"showPosition\": \"TOPRIGHTSHOWN\",\n" +
                "                        \"domainUrl\": \"notification-front-web.shop.example\",\n" +
                "                        \"landingUrl\": \"https://notification-front-web.shop.example/m/index\"\n" +
                "                    },\n" +
                "                    \"reviewUris\": {\n" +
                "                        \"commentList\": \"/v3/review/comment/list\",\n" +
                "                        \"dislike\": \"/v3/review/dislike\",\n" +
                "                        \"save\": \"/v3/review/save\",\n" +
                "                        \"delete\": \"/v3/review/delete\",\n" +
                "                        \"demandReviewProducts\": \"/v3/reviewer/demandReviewProducts\",\n" +
                "                        \"reviewerPdpLink\": \"/v3/reviewer/pdpLink\",\n" +
                "                        \"reviewerProfileAndReviews\": \"/v3/reviewer-search/profile-with-reviews\",\n" +
                "                        \"writableInfo\": \"/v3/review/writable-info\",\n" +
                "                        \"productIdInfo\": \"/v3/review/category\",\n" +
                "                        \"writeTemplate\": \"/v3/review/write-template\",\n" +
                "                        \"bestReview\": \"/v3/review/bestReview\",\n" +
                "                        \"attachedImageList\": \"/v3/review/attachment/images\",\n" +
                "                        \"find\": \"/v3/review\",\n" +
                "                        \"adventurerProductList\": \"/v3/reviewer/adventurer/product/list\",\n" +
                "                        \"commentDelete\": \"/v3/review/comment/delete\",\n" +
                "                        \"commentSave\": \"/v3/review/comment/save\",\n" +
                "                        \"reviewSearch\": \"/v3/review-search\",\n" +
                "                        \"reviewHome\": \"/v3/review/home\",\n" +
                "                        \"interactionHistoryCheck\": \"/v3/review/interactionHistory/check\",\n" +
                "                        \"reviewerDisplayImageUpload\": \"/v3/reviewer/display-image\",\n" +
                "                        \"surveyTotalSummary\": \"/v3/review/survey-total-summary\",\n" +
                "                        \"like\": \"/v3/review/like\",\n" +
                "                        \"interactionHistoryList\": \"/v3/review/interactionHistory\",\n" +
                "                        \"reviewAdventurer\": \"/v3/review/adventurer\",\n" +
                "                        \"reviewerWritableProducts\": \"/v3/reviewer/writableProducts\",\n" +
                "                        \"ratingTotalSummary\": \"/v3/review/rating-total-summary\",\n" +
                "                        \"reviewerSearchReviews\": \"/v3/reviewer-search/reviews\",\n" +
                "                        \"reviewer\": \"/v3/reviewer\",\n" +
                "                        \"list\": \"/v3/review/list\",\n" +
                "                        \"deleteReviewableProduct\": \"/v3/reviewer/reviewableProduct/delete\",\n" +
                "                        \"reviewerTop\": \"/v3/reviewer/top\",\n" +
                "                        \"reviewerReviews\": \"/v3/reviewer/reviews\",\n" +
                "                        \"fileUploadInfo\": \"/v3/review/file-upload-info\",\n" +
                "                        \"reviewProductWithCondition\": \"/v3/reviewer/reviewProductWithCondition\",\n" +
                "                        \"modifyTemplate\": \"/v3/review/modify-template\",\n" +
                "                        \"reviewVideoUpload\": \"/v3/review/video\",\n" +
                "                        \"reviewerDisplayImageReset\": \"/v3/reviewer/display-image/reset\",\n" +
                "                        \"attachedVideoList\": \"/v3/review/attachment/videos\",\n" +
                "                        \"smartFilters\": \"/v3/review-search/smart-filters\"\n" +
                "                    },\n" +
                "                    \"lowCdnUrl\": \"http://thumbnail9.shopcdn.example/thumbnails/remote/mlow/image/\",\n" +
                "                    \"mobileWebServer\": \"https://m.shop.example\",\n" +
                "                    \"currentDate\": \"$CURRENT_DATE\",\n" +
                "                    \"travelServiceInfo\": {\n" +
                "                        \"urls\": {\n" +
                "                            \"gatewayLayout\": \"/modular/v1/endpoints/34/travel/gateway/layout\",\n" +
                "                            \"getProducts\": \"/v3/travel/api/v1/products/{productIdOrVendorItemPackageId}\"\n" +
                "                        },\n" +
                "                        \"minProductId\": 100000000000\n" +
                "                    },\n" +
                "                    \"highCdnUrl\": \"http://thumbnail9.shopcdn.example/thumbnails/remote/mhigh/image/\",\n" +
                "                    \"sellerReviewUris\": {\n" +
                "                        \"sellerWriteTemplate\": \"/v3/sellerreview/writing-template\",\n" +
                "                        \"modifyInfo\": \"/v3/sellerreview/modify-info\",\n" +
                "                        \"save\": \"/v3/sellerreview/save\",\n" +
                "                        \"evaluationRegistration\": \"/v3/seller/evaluation/registration\",\n" +
                "                        \"list\": \"/v3/sellerreview/list\"\n" +
                "                    },\n" +
                "                    \"travelBookingUris\": {\n" +
                "                        \"OVERSEAS_REGION\": \"/v3/travel/booking/overseas/regions\",\n" +
                "                        \"TRAVEL_BOOKING\": \"/v3/travel/booking\",\n" +
                "                        \"OVERSEAS_HOTEL\": \"/v3/travel/booking/overseas/hotels\"\n" +
                "                    },\n" +
                "                    \"panoramaThumbnailHeight\": 280,\n" +
                "                    \"promotionThumbnailWidth\": 600,\n" +
                "                    \"requestUris\": {\n" +
                "                        \"productDetailContents\": \"/v3/deal/content/{productId}\",\n" +
                "                        \"bestCategories\": \"/v3/modular/home/preference-categories?preference={preference}\",\n" +
                "                        \"categoryTypePromotion\": \"/v3/promotions/{categoryType}\",\n" +
                "                        \"targetPromotionNudging\": \"/modular/v1/endpoints/555/target-promotion-nudging?displayedNudges={displayedNudges}\",\n" +
                "                        \"firstReviewNudging\": \"/modular/v1/endpoints/10057/first-review-nudging\",\n" +
                "                        \"noticePopup\": \"/modular/v1/endpoints/12432/notice-popup\",\n" +
                "                        \"sectionInfo\": \"/v3/sections\",\n" +
                "                        \"promotionProductList\": \"/modular/v1/pages/20/products/promotions/{promotionId}\",\n" +
                "                        \"brandShop\": \"/modular/v1/pages/11/products/brand-shop?brandName={brandName}\",\n" +
                "                        \"redirectKeyword\": \"/v3/redirectKeyword/scheme?type={type}&keyword={keyword}\",\n" +
                "                        \"optInConsent\": \"/v3/events/types/consent\",\n" +
                "                        \"options\": \"/v3/products/{productId}/options\",\n" +
                "                        \"categoryList\": \"/modular/v1/endpoints/11053/category-page-meta/{idType}/{id}?depth={childrenDepth}\",\n" +
                "                        \"brandWish\": \"/v3/endpoint/brand-wish/{action}\",\n" +
                "                        \"brandShopSubCategory\": \"/modular/v1/pages/12/products/brand-shop/components/{componentId}?brandName={brandName}\",\n" +
                "                        \"optInPopupNudging\": \"/modular/v1/endpoints/605/opt-in-popup-nudging\",\n" +
                "                        \"pushOptInNudging\": \"/modular/v1/endpoints/604/app-installed-popup-nudging\",\n" +
                "                        \"messageBoxNudgingUrl\": \"/modular/v1/endpoints/5553/bottom/message-box-nudging\",\n" +
                "                        \"brandShopSearchBox\": \"/modular/v1/pages/11/products/brand-shop?brandName={brandName}&keyword={keyword}\",\n" +
                "                        \"travelCalendarOffdays\": \"/v3/travel/offdays\",\n" +
                "                        \"homeRelatedProduct\": \"/v3/products/types/ASYNC?contentTypes=HOME_RELATED_PRODUCT:{productId}&cartSessionId={cartSessionId}\",\n" +
                "                        \"brandShopCollection\": \"/modular/v1/pages/7/products/brand-shop/collection?codeId={codeId}&type={type}&sortType={sortType}&preview={preview}&componentId={componentId}\",\n" +
                "                        \"categoriesHome\": \"/v3/categories/home\",\n" +
                "                        \"refreshCutOffInfo\": \"/modular/v1/endpoints/10062/cart/tooltipInfo\",\n" +
                "                        \"mainLiteConfig\": \"/modular/v1/endpoints/11041/main-lite-config\"\n" +
                "                    },\n" +
                "                    \"promotionThumbnailHeight\": 268,\n" +
                "                    \"testGroupId\": 0,\n" +
                "                    \"panoramaThumbnailWidth\": 600\n" +
                "                },\n" +
                "                \"adServiceInfo\": {\n" +
                "                    \"view\": {\n" +
                "                        \"metrics\": {\n" +
                "                            \"exposureTime\": {\n" +
                "                                \"min\": 1,\n" +
                "                                \"max\": 1000\n" +
                "                            },\n" +
                "                            \"viewTime\": {\n" +
                "                                \"min\": 1,\n" +
                "                                \"max\": 1000\n" +
                "                            }\n" +
                "                        }\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "        "
        //@formatter:on
    }
}
