/*
 * Holds the data for a first-review nudge list item: title layers, product details, action
 * buttons, snackbar contents and the current star rating. It joins the common list through
 * CommonListEntity by mapping its viewType string to a CommonViewType and exposing its logging.
 * Fields declared var, such as rating, reviewId, id and updateRequestedRating, can change after
 * construction. Buttons are looked up by action type, and the button and snackbar helpers append
 * the review id to their stored URLs as extra query parameters.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.foundation.dto.VO

class FirstReviewNudgeEntity(
    var reviewId: String? = null,
    val orderId: String? = null,
    var id: String? = null,
    val itemId: String? = null,
    val vendorItemId: String? = null,
    val viewType: String? = null,

    /**
     * 텍스트로만 이루어진 Title 레이어
     */
    val title: TextAttributeVO? = null,

    val sduiTitle: UDynamicLayoutVO? = null,

    val nudgeTitle: List<TextAttributeVO>? = null,

    val image: String? = null,

    /**
     * 상품의 정보를 나타내는 레이어
     */
    val productTitle: TextAttributeVO? = null,
    val productTitleMaxLine: Int? = null,
    val deliveryDate: TextAttributeVO? = null,
    val productUrl: String? = null,

    val textLinkButton: TextLinkButtonVO? = null,

    val actionUrls: ActionUrlVO? = null,
    val buttons: List<ReviewNudgeButtonVO> = emptyList(),

    /**
     * 별점 변경 스낵바 content
     */
    val ratingChangeSnackBarData: SnackBarDataVO? = null,

    /**
     * 리뷰 유도 스낵바 content
     */
    val induceSnackBarData: SnackBarDataVO? = null,

    /**
     * 오류 발생 시 스낵바 content
     */
    val errorSnackBarData: ErrorSnackBarDataVO? = null,

    var rating: Float = INITIAL_RATING,

    var logging: LoggingVO? = null,
    var updateRequestedRating: Float? = null,
    val feedbackTextList: List<List<RichTextItemVO<*>>>? = null,

    /**
     * 이미지, Flexbox 로 이루어진 Title 레이어
     */
    val topIcon: ImageVO? = null,
    val titleFlexbox: FlexBoxVO? = null,
    val description: FlexBoxVO? = null,
    val subDescription: List<RichTextItemVO<*>>? = null,

    val entryPoint: String? = null
): CommonListEntity, VO {
    companion object {
        const val FAKE_ID = "fakeId"
        /**
         * The rating field starts at zero until a value is assigned.
         */
        private const val INITIAL_RATING = 0.0f
    }

    /**
     * Returns the first button whose actionType matches, or null when none matches or the list is
     * empty; any later duplicates are ignored.
     */
    fun getButton(actionType: ReviewNudgeButtonVO.ActionType): ReviewNudgeButtonVO? {
        return buttons.find { it.actionType == actionType }
    }

    /**
     * Passes the raw, possibly null viewType string to findCommonViewType, which decides how
     * unknown or null values map.
     */
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    /**
     * All fields except editV2Url are required and non-null.
     */
    data class ActionUrlVO(
        val submitUrl: String,
        val editUrl: String,
        val editV2Url: String?,
        val logging: LoggingVO
    ): VO

    data class TextLinkButtonVO(
        val text: List<TextAttributeVO>? = null,
        val endIcon: String? = null,
        val landingUrl: String? = null,
        val logging: LoggingVO? = null
    ): VO

    data class ReviewNudgeButtonVO(
        val viewType: String,
        val actionType: ActionType,
        val title: TextAttributeVO,
        val style: String,
        private val schemeUri: String,
        val logging: LoggingVO
    ): VO {
        /**
         * Each constant's value is the same text as its name.
         */
        enum class ActionType(
            val value: String
        ) {
            NO_ACTION("NO_ACTION"),
            WRITE("WRITE"),
            DONE("DONE")
        }

        /**
         * Adds reviewId with a leading ampersand, so schemeUri must already contain a query
         * string; a null reviewId becomes the literal text "null", as in "x?a=1&reviewId=null".
         */
        fun getSchemeUri(reviewId: String?): String {
            return "$schemeUri&reviewId=$reviewId"
        }

        /**
         * Works like the one-argument form and then adds source; for schemeUri "s?x=1", reviewId
         * "7" and source "list", the result is "s?x=1&reviewId=7&source=list".
         */
        fun getSchemeUri(reviewId: String?, source: String): String {
            return "$schemeUri&reviewId=$reviewId&source=$source"
        }
    }

    data class SnackBarDataVO(
        var text: String = "",
        val duration: Int = 0,
        var actionText: String = "",
        var logging: LoggingVO? = null,
        var reviewId: String? = null,
        var actionUrl: String = ""
    ): VO {
        /**
         * Uses this snackbar's own mutable reviewId, so that field must be set before the call, or
         * the URL will carry "reviewId=null".
         */
        fun getActionUrlWithReviewId(): String {
            return "$actionUrl&reviewId=$reviewId"
        }
    }

    /**
     * Has the same shape as SnackBarDataVO but is read-only and has no reviewId, so it offers no
     * URL helper.
     */
    data class ErrorSnackBarDataVO(
        val text: String = "",
        val duration: Int = 0,
        val actionText: String = "",
        val logging: LoggingVO? = null,
        val actionUrl: String = ""
    ): VO
}
