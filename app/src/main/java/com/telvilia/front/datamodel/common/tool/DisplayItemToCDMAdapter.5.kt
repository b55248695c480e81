package com.telvilia.front.datamodel.common.tool

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableHeaderInfoVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableOptionItemVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableOriginalItemVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableReplaceCartVO
import com.telvilia.front.datamodel.common.definition.action.PUPCoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.PUPCoupangSchemeVO
import com.telvilia.front.datamodel.common.definition.action.PopupActionVO
import com.telvilia.front.datamodel.common.definition.action.ProductReviewSurveyActionVO
import com.telvilia.front.datamodel.common.definition.action.ProductReviewSurveyDetailsQuestionAnswerVO
import com.telvilia.front.datamodel.common.definition.action.ProductReviewSurveyDetailsQuestionVO
import com.telvilia.front.datamodel.common.definition.action.ProductReviewSurveyDetailsVO
import com.telvilia.front.datamodel.common.definition.rds.business.PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.PaymentDiscountNudgeRectangleBadgeVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoBorderVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoStyleVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoVO
import com.telvilia.front.datamodel.common.definition.rds.business.optionpicker.PillBadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.optionpicker.PillBadgeVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ProductListDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ParagraphStyleRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ParagraphStyleVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO

/**
 * 원시 모델의 객체(Map)를 CDM에 정의된 형태로 변환하는 Adapter.
 */
object DisplayItemToCDMAdapter {

    @JvmStatic
    fun getOpenBottomSheetActionVO(map: Any?): OpenBottomSheetActionVO? {
        // Any input that is not a Map, including null, yields null rather than throwing. Every
        // getter in this object follows the same rule, so a missing or mistyped nested section
        // becomes a null field and the parent object is still built.
        if (map !is Map<*, *>) return null
        // Only the outer value must be a map. If "data" is absent or not a map, this still returns
        // an action that keeps its type and has a null data field.
        return OpenBottomSheetActionVO(
            type = map.getString("type"),
            data = getOpenBottomSheetVO(map["data"]),
        )
    }

    @JvmStatic
    fun getOpenBottomSheetVO(map: Any?): OpenBottomSheetVO? {
        if (map !is Map<*, *>) return null
        // logging is passed through as the raw value, with no conversion.
        return OpenBottomSheetVO(
            header = getHeaderVO(map["header"]),
            footer = getDynamicComponentItemVO(map["footer"]),
            content = getContentVO(map["content"]),
            container = getDefaultBottomSheetContainerVO(map["container"]),
            logging = map.getAny("logging", null),
        )
    }

    @JvmStatic
    fun getOptionTableBottomSheetVO(map: Any?): OptionTableBottomSheetVO? {
        if (map !is Map<*, *>) return null
        // Unlike OpenBottomSheetVO, the header here uses the option-table header shape. This map
        // carries no logging field.
        return OptionTableBottomSheetVO(
            header = getOptionTableHeaderInfoVO(map["header"]),
            footer = getDynamicComponentItemVO(map["footer"]),
            title = getRichTextItemVOList(map["title"]),
            selectedOption = getOptionTableOptionItemVO(map["selectedOption"]),
            content = getContentVO(map["content"]),
            container = getDefaultBottomSheetContainerVO(map["container"]),
        )
    }

    @JvmStatic
    fun getOptionTableHeaderInfoVO(map: Any?): OptionTableHeaderInfoVO? {
        if (map !is Map<*, *>) return null
        return OptionTableHeaderInfoVO(
            image = getImageVO(map["image"]),
            titleExpression = getRichTextItemVOList(map["titleExpression"]),
            moveCart = getDynamicComponentItemVO(map["moveCart"]),
            endButton = getDynamicComponentItemVO(map["endButton"]),
        )
    }

    @JvmStatic
    fun getOptionTableOptionItemVO(map: Any?): OptionTableOptionItemVO? {
        if (map !is Map<*, *>) return null
        // optionTitle, optionPrice and savingInfo each become null on their own when their entry
        // is not a map.
        return OptionTableOptionItemVO(
            backgroundColor = map.getString("backgroundColor"),
            optionTitle = getRdsTextViewVO(map["optionTitle"]),
            optionPrice = getRdsTextViewVO(map["optionPrice"]),
            selectedOptionText = getRichTextItemVOList(map["selectedOptionText"]),
            savingInfo = getRdsTextViewVO(map["savingInfo"]),
            replaceCartInfo = getOptionTableReplaceCartVO(map["replaceCartInfo"]),
        )
    }

    @JvmStatic
    fun getOptionTableOriginalItemVO(map: Any?): OptionTableOriginalItemVO? {
        if (map !is Map<*, *>) return null
        return OptionTableOriginalItemVO(
            itemId = map.getString("itemId"),
            productId = map.getString("productId"),
            vendorItemId = map.getString("vendorItemId"),
        )
    }

    @JvmStatic
    fun getOptionTableReplaceCartVO(map: Any?): OptionTableReplaceCartVO? {
        if (map !is Map<*, *>) return null
        // The item, product and vendor-item ids are read twice: once at the top level and once
        // inside originalItem. The two sets are independent and are not cross-checked.
        return OptionTableReplaceCartVO(
            buttonType = map.getString("buttonType"),
            replaceButton = getDynamicComponentItemVO(map["replaceButton"]),
            itemId = map.getString("itemId"),
            productId = map.getString("productId"),
            vendorItemId = map.getString("vendorItemId"),
            logging = map.getAny("logging", null),
            originalItem = getOptionTableOriginalItemVO(map["originalItem"]),
            replaceCartUrl = map.getString("replaceCartUrl"),
        )
    }

    @JvmStatic
    fun getPUPCoupangSchemeActionVO(map: Any?): PUPCoupangSchemeActionVO? {
        if (map !is Map<*, *>) return null
        return PUPCoupangSchemeActionVO(
            type = map.getString("type"),
            data = getPUPCoupangSchemeVO(map["data"]),
        )
    }

    @JvmStatic
    fun getPUPCoupangSchemeVO(map: Any?): PUPCoupangSchemeVO? {
        if (map !is Map<*, *>) return null
        return PUPCoupangSchemeVO(
            logging = map.getAny("logging", null),
            scheme = map.getString("scheme"),
        )
    }

    @JvmStatic
    fun getPaddingVO(map: Any?): PaddingVO? {
        if (map !is Map<*, *>) return null
        // Each side gets the default both when the key is missing and when the getter itself
        // yields null, so every side of the PaddingVO is non-null. A map with only "top" = 8 gives
        // (8, 0, 0, 0).
        return PaddingVO(
            top = map.getFloat("top", 0f) ?: 0f,
            start = map.getFloat("start", 0f) ?: 0f,
            bottom = map.getFloat("bottom", 0f) ?: 0f,
            end = map.getFloat("end", 0f) ?: 0f,
        )
    }

    @JvmStatic
    fun getParagraphStyleRichTextItemVO(map: Any?): ParagraphStyleRichTextItemVO? {
        if (map !is Map<*, *>) return null
        return ParagraphStyleRichTextItemVO(
            type = map.getString("type"),
            data = getParagraphStyleVO(map["data"]),
            id = map.getString("id"),
        )
    }

    @JvmStatic
    fun getParagraphStyleVO(map: Any?): ParagraphStyleVO? {
        if (map !is Map<*, *>) return null
        // paragraphSpacing falls back to 0 and useDp to false. applySystemFontSize is kept as a
        // raw string, not parsed into a boolean.
        return ParagraphStyleVO(
            paragraphData = getRichTextItemVOList(map["paragraphData"]),
            paragraphSpacing = map.getFloat("paragraphSpacing", 0f) ?: 0f,
            useDp = map.getBoolean("useDp", false) ?: false,
            applySystemFontSize = map.getString("applySystemFontSize"),
            textBackground = getTextBackgroundVO(map["textBackground"]),
        )
    }

    @JvmStatic
    fun getPaymentDiscountNudgeRectangleBadgeDynamicViewItemVO(map: Any?): PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        // The sixth constructor argument is passed positionally as null and never read from the
        // map. Mixing named and positional arguments compiles only while that parameter stays
        // sixth in the constructor.
        return PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO(
            type = map.getString("type"),
            data = getPaymentDiscountNudgeRectangleBadgeVO(map["data"]),
            id = map.getString("id"),
            style = getDynamicViewItemStyleVO(map["style"]),
            exposureStrategy = getCommonExposureVO(map["exposureStrategy"]),
            null,
        )
    }

    @JvmStatic
    fun getPaymentDiscountNudgeRectangleBadgeVO(map: Any?): PaymentDiscountNudgeRectangleBadgeVO? {
        if (map !is Map<*, *>) return null
        return PaymentDiscountNudgeRectangleBadgeVO(
            textExpression = getRichTextItemVOList(map["textExpression"]),
            backgroundColor = map.getString("backgroundColor"),
        )
    }

    @JvmStatic
    fun getPillBadgeDynamicViewItemVO(map: Any?): PillBadgeDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        // As with the other dynamic view items, the trailing positional null must stay matched to
        // the sixth constructor parameter.
        return PillBadgeDynamicViewItemVO(
            type = map.getString("type"),
            data = getPillBadgeVO(map["data"]),
            id = map.getString("id"),
            style = getDynamicViewItemStyleVO(map["style"]),
            exposureStrategy = getCommonExposureVO(map["exposureStrategy"]),
            null,
        )
    }

    @JvmStatic
    fun getPillBadgeVO(map: Any?): PillBadgeVO? {
        if (map !is Map<*, *>) return null
        return PillBadgeVO(
            textExpression = getRichTextItemVOList(map["textExpression"]),
            borderColor = map.getString("borderColor"),
            action = getActionVO(map["action"]),
            logging = map.getAny("logging", null),
        )
    }

    @JvmStatic
    fun getPopupActionVO(map: Any?): PopupActionVO? {
        if (map !is Map<*, *>) return null
        return PopupActionVO(
            type = map.getString("type"),
            data = getPopupTemplateVO(map["data"]),
        )
    }

    @JvmStatic
    fun getPopupButtonVO(map: Any?): PopupButtonVO? {
        if (map !is Map<*, *>) return null
        // text and textExpression are read independently, so a button can carry both, either or
        // neither.
        return PopupButtonVO(
            text = map.getString("text"),
            textExpression = getRichTextItemVOList(map["textExpression"]),
            style = map.getString("style"),
            action = getActionVO(map["action"]),
            logging = map.getAny("logging", null),
        )
    }

    @JvmStatic
    fun getPopupTemplateVO(map: Any?): PopupTemplateVO? {
        if (map !is Map<*, *>) return null
        // Missing flags fall back differently. dismissOnTouchOutside defaults to true, while
        // hideCloseButton and showTitleDivider default to false. minHeight falls back to -1, not
        // 0, so an absent value stays distinct from an explicit 0.
        return PopupTemplateVO(
            title = map.getString("title"),
            titleExpression = getRichTextItemVOList(map["titleExpression"]),
            message = map.getString("message"),
            messageExpression = getRichTextItemVOList(map["messageExpression"]),
            hideCloseButton = map.getBoolean("hideCloseButton", false) ?: false,
            dismissOnTouchOutside = map.getBoolean("dismissOnTouchOutside", true) ?: true,
            showTitleDivider = map.getBoolean("showTitleDivider", false) ?: false,
            buttonLayoutOrientation = map.getString("buttonLayoutOrientation"),
            logging = map.getAny("logging", null),
            positiveButton = getPopupButtonVO(map["positiveButton"]),
            negativeButton = getPopupButtonVO(map["negativeButton"]),
            minHeight = map.getInt("minHeight", -1) ?: -1,
            closeButtonLogging = map.getAny("closeButtonLogging", null),
            theme = map.getString("theme"),
        )
    }

    @JvmStatic
    fun getProductListDynamicViewItemVO(map: Any?): ProductListDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        return ProductListDynamicViewItemVO(
            type = map.getString("type"),
            data = null,
            id = map.getString("id"),
            style = getDynamicViewItemStyleVO(map["style"]),
            exposureStrategy = getCommonExposureVO(map["exposureStrategy"]),
            null,
        )
    }

    @JvmStatic
    fun getProductReviewSurveyActionVO(map: Any?): ProductReviewSurveyActionVO? {
        if (map !is Map<*, *>) return null
        return ProductReviewSurveyActionVO(
            type = map.getString("type"),
            data = getProductReviewSurveyDetailsVO(map["data"]),
        )
    }

    @JvmStatic
    fun getProductReviewSurveyDetailsQuestionAnswerVO(map: Any?): ProductReviewSurveyDetailsQuestionAnswerVO? {
        if (map !is Map<*, *>) return null
        // percentage defaults to 0 and isWinner to false, so an answer without numbers still
        // builds. percentageString is read separately and is not derived from percentage.
        return ProductReviewSurveyDetailsQuestionAnswerVO(
            answer = map.getString("answer"),
            answerExpression = getRichTextItemVOList(map["answerExpression"]),
            emptyColor = map.getString("emptyColor"),
            filledColor = map.getString("filledColor"),
            percentage = map.getFloat("percentage", 0F) ?: 0F,
            percentageString = map.getString("percentageString"),
            percentageStringExpression = getRichTextItemVOList(map["percentageStringExpression"]),
            isWinner = map.getBoolean("isWinner", false) ?: false,
        )
    }

    @JvmStatic
    fun getProductReviewSurveyDetailsQuestionAnswerVOList(list: Any?): List<ProductReviewSurveyDetailsQuestionAnswerVO>? {
        // A non-list or an empty list gives null, not an empty list. Callers that treat null as
        // "no answers" cover both cases.
        return if (list is List<*> && list.isNotEmpty()) {
            val resultList: MutableList<ProductReviewSurveyDetailsQuestionAnswerVO> = mutableListOf()
            list.forEach {
                // Entries that are not maps are dropped without error. A non-empty input whose
                // entries are all non-maps therefore returns an empty list, not null. For example,
                // [1, "x"] gives [].
                getProductReviewSurveyDetailsQuestionAnswerVO(it)?.also { vo ->
                    resultList.add(vo)
                }
            }
            // The order of the input is kept for the entries that survive.
            resultList
        } else {
            null
        }
    }

    @JvmStatic
    fun getProductReviewSurveyDetailsQuestionVO(map: Any?): ProductReviewSurveyDetailsQuestionVO? {
        if (map !is Map<*, *>) return null
        // Answers go through the list helper, so a question with no answers carries null or an
        // empty list, and both must be handled.
        return ProductReviewSurveyDetailsQuestionVO(
            answers = getProductReviewSurveyDetailsQuestionAnswerVOList(map["answers"]),
            attributedQuestion = getKeyAttributeVO(map["attributedQuestion"]),
            question = map.getString("question"),
        )
    }

    @JvmStatic
    fun getProductReviewSurveyDetailsQuestionVOList(list: Any?): List<ProductReviewSurveyDetailsQuestionVO>? {
        // Same contract as the answer list: null for a non-list or empty input, and non-map
        // entries are skipped. Callers can therefore get an empty list back.
        return if (list is List<*> && list.isNotEmpty()) {
            val resultList: MutableList<ProductReviewSurveyDetailsQuestionVO> = mutableListOf()
            list.forEach {
                getProductReviewSurveyDetailsQuestionVO(it)?.also { vo ->
                    resultList.add(vo)
                }
            }
            resultList
        } else {
            null
        }
    }

    @JvmStatic
    fun getProductReviewSurveyDetailsVO(map: Any?): ProductReviewSurveyDetailsVO? {
        if (map !is Map<*, *>) return null
        // Questions that are not maps are filtered out one level down. This object may therefore
        // hold fewer questions than the source had, or an empty list.
        return ProductReviewSurveyDetailsVO(
            questions = getProductReviewSurveyDetailsQuestionVOList(map["questions"]),
        )
    }

    @JvmStatic
    fun getPromotionTimerInfoBorderVO(map: Any?): PromotionTimerInfoBorderVO? {
        if (map !is Map<*, *>) return null
        // A missing width or radius becomes 0. Color stays nullable.
        return PromotionTimerInfoBorderVO(
            color = map.getString("color"),
            width = map.getInt("width", 0) ?: 0,
            radius = map.getInt("radius", 0) ?: 0,
        )
    }

    @JvmStatic
    fun getPromotionTimerInfoDynamicViewItemVO(map: Any?): PromotionTimerInfoDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        // The trailing positional null follows the same sixth-parameter rule as the other dynamic
        // view items.
        return PromotionTimerInfoDynamicViewItemVO(
            type = map.getString("type"),
            data = getPromotionTimerInfoVO(map["data"]),
            id = map.getString("id"),
            style = getDynamicViewItemStyleVO(map["style"]),
            exposureStrategy = getCommonExposureVO(map["exposureStrategy"]),
            null,
        )
    }

    @JvmStatic
    fun getPromotionTimerInfoStyleVO(map: Any?): PromotionTimerInfoStyleVO? {
        if (map !is Map<*, *>) return null
        // Every numeric style field falls back to 0 when absent, so a bare map yields zero counts,
        // zero sizes and zero spacing, never null.
        return PromotionTimerInfoStyleVO(
            backgroundColor = map.getString("backgroundColor"),
            border = getPromotionTimerInfoBorderVO(map["border"]),
            rowCount = map.getInt("rowCount", 0) ?: 0,
            columnCount = map.getInt("columnCount", 0) ?: 0,
            minCount = map.getInt("minCount", 0) ?: 0,
            maxCount = map.getInt("maxCount", 0) ?: 0,
            width = map.getInt("width", 0) ?: 0,
            height = map.getInt("height", 0) ?: 0,
            topSpace = map.getInt("topSpace", 0) ?: 0,
            bottomSpace = map.getInt("bottomSpace", 0) ?: 0,
            leftSpace = map.getInt("leftSpace", 0) ?: 0,
            rightSpace = map.getInt("rightSpace", 0) ?: 0,
            fontSize = map.getInt("fontSize", 0) ?: 0,
            textColor = map.getString("textColor"),
            fontWeight = map.getString("fontWeight"),
        )
    }

    @JvmStatic
    fun getPromotionTimerInfoVO(map: Any?): PromotionTimerInfoVO? {
        if (map !is Map<*, *>) return null
        // countDownMillis is read as a Long, so durations beyond the Int range survive. Thirty
        // days is 2,592,000,000 ms, which is above Int.MAX_VALUE (2,147,483,647). A missing value
        // becomes 0.
        return PromotionTimerInfoVO(
            prefixTitle = getRichTextItemVOList(map["prefixTitle"]),
            prefixFlexbox = getFlexBoxVO(map["prefixFlexbox"]),
            countDownMillis = map.getLong("countDownMillis", 0L) ?: 0L,
            suffixTitle = getRichTextItemVOList(map["suffixTitle"]),
            benefitType = map.getString("benefitType"),
            style = getPromotionTimerInfoStyleVO(map["style"]),
            logging = map.getAny("logging", null),
            applySystemFontSize = map.getString("applySystemFontSize"),
        )
    }

}
