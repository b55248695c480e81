/*
 * Supplies review endpoint paths. Most are read from the default shared preferences on every
 * access, under the prefKey of a ReviewUrlType, and are null when nothing is stored. The rest are
 * fixed paths built from constants. Nothing is cached, so a stored value that changes is seen on
 * the next read.
 */
package com.telvilia.mobile.domain.review.data.sharedpref

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.review.data.legacy.requeststep.ReviewNetworkRequests.ReviewUrlType

class ReviewUrlDataSourceImpl : ReviewUrlDataSource {

    companion object {
        /**
         * Used only as a prefix to the writable-filter path when the migration flag is on.
         */
        private const val REVIEW_ENDPOINT_ID_URL = "/modular/v1/endpoints/12977"
        private const val REVIEW_WRITABLE_FILTER_URL_VER3 = "/v3/review/writable-info"
        private const val REVIEW_VIDEO_LIST_URL = "/modular/v1/pages/56/rlp/carousel/video-gallery"
        private const val REVIEW_UPLOAD_VIDEO_STATUS_URL = "/v3/review/video"
        private const val REVIEW_MEDIA_VIEWER_LIST = "/modular/v1/pages/49/rlp/landing"
    }

    /**
     * Each nullable getter reads the default preferences instance directly and passes null as the
     * default, so callers must handle a missing URL.
     */
    override val reviewAdventurerUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.REVIEW_ADVENTURER.prefKey, null)
        }

    override val adventurerProductListUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.ADVENTURER_PRODUCT_LIST.prefKey, null)
        }

    override val modifyTemplateUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.MODIFY_TEMPLATE.prefKey, null)
        }

    override val writeTemplateUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.WRITE_TEMPLATE.prefKey, null)
        }

    override val reviewableProductListUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.REVIEWER_WRITABLE_PRODUCT.prefKey, null)
        }

    /**
     * The bulk and non-bulk condition URLs use separate keys, so either one can be null while the
     * other is set.
     */
    override val reviewableProductListWithConditionBulkUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.REVIEW_PRODUCT_WITH_CONDITION_BULK.prefKey, null)
        }

    override val reviewableProductListWithConditionUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.REVIEW_PRODUCT_WITH_CONDITION.prefKey, null)
        }

    override val deleteReviewableProductUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.DELETE_REVIEWABLE_PRODUCT.prefKey, null)
        }

    override val reviewDetailUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.FIND.prefKey, null)
        }

    /**
     * The with-ad variant has its own key and does not fall back to the plain detail URL.
     */
    override val reviewDetailWithAdUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.FIND_WITH_AD.prefKey, null)
        }

    /**
     * Reads the same FIND key as reviewDetailUrl, so both properties always return the same value.
     */
    override val singleReviewUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.FIND.prefKey, null)
        }

    override val reviewDeleteUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.DELETE.prefKey, null)
        }

    override val reviewSaveUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.SAVE.prefKey, null)
        }

    override val coupangSrlUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.PRODUCT_COUPANG_SRL.prefKey, null)
        }

    override val attachedImageListUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.ATTACHED_IMAGE_LIST.prefKey, null)
        }

    /**
     * Like the detail URLs, the with-ad image list does not fall back to the plain image list when
     * its own key is empty.
     */
    override val attachedImageListUrlWithAd: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.ATTACHED_IMAGE_LIST_WITH_AD.prefKey, null)
        }

    override val sellerAttachedImageListUrl: String?
        get() {
            return CoupangSharedPref.getDefaultInstance().getSharedPreferences(ReviewUrlType.SELLER_ATTACHED_IMAGE_LIST.prefKey, null)
        }

    /**
     * Never null, because it is built only from constants.
     */
    override val reviewWritableFilterUrl: String
        get() {
            // Checked on every read, so a change to the flag takes effect immediately. With the
            // flag on the result is "/modular/v1/endpoints/12977/v3/review/writable-info", and
            // with it off the result is "/v3/review/writable-info".
            return if (CommonABTest.isReviewMemberSrlMigrationEnabled()) REVIEW_ENDPOINT_ID_URL + REVIEW_WRITABLE_FILTER_URL_VER3
            else REVIEW_WRITABLE_FILTER_URL_VER3
        }

    /**
     * This and the next two paths are fixed and never read from preferences.
     */
    override val reviewVideoListUrl: String
        get() {
            return REVIEW_VIDEO_LIST_URL
        }

    override val reviewUploadVideoStatusUrl: String
        get() {
            return REVIEW_UPLOAD_VIDEO_STATUS_URL
        }

    override val reviewMediaLViewerListUrl: String
        get() {
            return REVIEW_MEDIA_VIEWER_LIST
        }
}
