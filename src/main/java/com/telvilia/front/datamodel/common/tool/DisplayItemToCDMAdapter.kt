/*
 * Converts loosely typed trees of Map and List values, such as parsed JSON, into typed value
 * objects for actions, rich text, dynamic view items, tabs, bottom sheets, popups and product
 * data. A dispatcher reads the "type" entry and picks one of three paths: a dedicated builder in
 * this object, a builder from DisplayItemToCDMManager, or a generic object that keeps the raw
 * "data" untouched. Each builder reads its keys through a small set of private typed readers
 * (getAny, getString, getBoolean, getInt, getLong, getFloat, getDouble) and calls other builders
 * for nested maps and lists, so one top-level call can walk a deep tree. Malformed pieces are
 * absorbed rather than reported: a value of the wrong type becomes the reader's default, a non-Map
 * input becomes null, and list builders drop elements that convert to null. The object declares no
 * properties, so calls share no state and can come in any order.
 */
package com.telvilia.front.datamodel.common.tool

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.AddToCartActionVO
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.front.datamodel.common.definition.action.AnchorProductVO
import com.telvilia.front.datamodel.common.definition.action.ApplyTabSelectionActionVO
import com.telvilia.front.datamodel.common.definition.action.ApplyTabSelectionVO
import com.telvilia.front.datamodel.common.definition.action.BlacklistEventActionVO
import com.telvilia.front.datamodel.common.definition.action.BlacklistEventVO
import com.telvilia.front.datamodel.common.definition.action.ChangeStateActionVO
import com.telvilia.front.datamodel.common.definition.action.ChangeStateVO
import com.telvilia.front.datamodel.common.definition.action.CloseBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.action.CloseBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.CloseTooltipActionVO
import com.telvilia.front.datamodel.common.definition.action.CloseTooltipVO
import com.telvilia.front.datamodel.common.definition.action.CommonExposureActionInfoVO
import com.telvilia.front.datamodel.common.definition.action.CommonExposureActionVO
import com.telvilia.front.datamodel.common.definition.action.ComposedActionListVO
import com.telvilia.front.datamodel.common.definition.action.CompositeActionVO
import com.telvilia.front.datamodel.common.definition.action.CopyToClipboardActionVO
import com.telvilia.front.datamodel.common.definition.action.CopyToClipboardVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.front.datamodel.common.definition.action.DefaultActionVO
import com.telvilia.front.datamodel.common.definition.action.DeleteFBIProductActionVO
import com.telvilia.front.datamodel.common.definition.action.DeleteFBIProductVO
import com.telvilia.front.datamodel.common.definition.action.FetchProductEntityDetailActionVO
import com.telvilia.front.datamodel.common.definition.action.FetchProductEntityDetailVO
import com.telvilia.front.datamodel.common.definition.action.ModelNumberClickActionVO
import com.telvilia.front.datamodel.common.definition.action.ModelNumberClickVO
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailActionVO
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO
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
import com.telvilia.front.datamodel.common.definition.action.QatcAndOpenOptionTableBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.action.QatcAndOpenOptionTableBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.RenderSectionActionVO
import com.telvilia.front.datamodel.common.definition.action.ReplaceProductEntityActionVO
import com.telvilia.front.datamodel.common.definition.action.ReplaceProductEntityVO
import com.telvilia.front.datamodel.common.definition.action.ShowRdsBottomSheetWithRemoteEntityListActionVO
import com.telvilia.front.datamodel.common.definition.action.ShowRdsBottomSheetWithRemoteEntityListVO
import com.telvilia.front.datamodel.common.definition.action.ShowSimilarProductsWidgetActionVO
import com.telvilia.front.datamodel.common.definition.action.ShowSimilarProductsWidgetVO
import com.telvilia.front.datamodel.common.definition.action.ToastActionVO
import com.telvilia.front.datamodel.common.definition.action.ToastVO
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartActionVO
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO
import com.telvilia.front.datamodel.common.definition.action.UpdateProductEntityDataMapActionVO
import com.telvilia.front.datamodel.common.definition.action.UpdateUWidgetWithRemoteDataActionVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerStateVO
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerVO
import com.telvilia.front.datamodel.common.definition.rds.business.ExtendedColorStyleVO
import com.telvilia.front.datamodel.common.definition.rds.business.MultiImagesIndicatorVO
import com.telvilia.front.datamodel.common.definition.rds.business.PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.PaymentDiscountNudgeRectangleBadgeVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoBorderVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoStyleVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaDeleteDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaDeleteViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaQuantityPickerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaQuantityPickerViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcQuantityPickerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcQuantityPickerViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.RdsCouponGraphicDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.RdsCouponGraphicVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewVO
import com.telvilia.front.datamodel.common.definition.rds.business.optionpicker.PillBadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.optionpicker.PillBadgeVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.ConditionalDisplayViewVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxChildItemLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxChildItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.StyleDynamicVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.BadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.CheckBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ChipDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ConditionalDisplayDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ContainerButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DiscountRateDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DividerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlagBadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.HeaderDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ListDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MessageBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ProductListDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StarRatingDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StyleDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TagDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextBadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TooltipDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ViewPagerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.AnimatedImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BadgeRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BulletParagraphDataVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BulletParagraphRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CompositeRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO
import com.telvilia.front.datamodel.common.definition.rds.misc.DiscountRateRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.FlagBadgeRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ParagraphStyleRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ParagraphStyleVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SimpleDividerConfigVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SimpleDividerListDividerVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SimpleDividerVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.TagRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.TextBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.parts.BadgeVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.CheckBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ChipVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.DiscountRateVO
import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO
import com.telvilia.front.datamodel.common.definition.rds.parts.FlagBadgeVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.QuantityPickerVO
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultImageTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultTextTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultTextTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO
import com.telvilia.front.datamodel.common.definition.search.BannerVO
import com.telvilia.front.datamodel.common.definition.search.BottomSheetRemoteContentDataVO
import com.telvilia.front.datamodel.common.definition.search.BottomSheetRemoteContentVO
import com.telvilia.front.datamodel.common.definition.search.ContentVO
import com.telvilia.front.datamodel.common.definition.search.DefaultBottomSheetContainerVO
import com.telvilia.front.datamodel.common.definition.search.KeyAttributeVO
import com.telvilia.front.datamodel.common.definition.search.event.EventDataVO
import com.telvilia.front.datamodel.common.definition.search.event.EventVO

import kotlin.jvm.JvmStatic

/** CDU 데이터를 CDM data class로 변환하는 유틸리티 class */
@Suppress("UNCHECKED_CAST", "LongMethod", "LargeClass")
object DisplayItemToCDMAdapter {
    // ActionVO
    @JvmStatic
    fun getActionVO(map: Any?): ActionVO<*>? {
        // A non-Map input gives null at once, so a list caller such as getActionVOList drops this
        // element instead of failing.
        val item = map as? Map<*, *> ?: return null
        // The action type must be a real String. A missing "type", an explicit null or a number
        // such as 3 all give null here, and the whole action is lost, including its "data".
        val type = item["type"] as? String ?: return null
        // Only five type strings reach a dedicated builder here. Every other type goes to the else
        // branch, including types that have a dedicated builder further down in this object, such
        // as the add-to-cart, change-state, composite or copy-to-clipboard actions. Example:
        // {"type":"SHOW_TOAST","data":{"message":"Hi"}} goes to getToastActionVO and gives a
        // ToastActionVO("SHOW_TOAST", ToastVO("Hi", null)), while {"type":"CHANGE_STATE"} is
        // handed to the custom builder.
        when (type) {
            "COUPANG_SCHEME" -> {
                // The dedicated builders get the original argument. The cast above has already
                // shown it to be a Map, so these calls do not return null for lack of a Map.
                return getCoupangSchemeActionVO(map)
            }
            "OPEN_BOTTOM_SHEET" -> {
                return getOpenBottomSheetActionVO(map)
            }
            "CLOSE_BOTTOM_SHEET" -> {
                return getCloseBottomSheetActionVO(map)
            }
            "SHOW_RDS_DEFAULT_POPUP" -> {
                return getPopupActionVO(map)
            }
            "SHOW_TOAST" -> {
                return getToastActionVO(map)
            }
            else -> {
                // for supporting custom action
                return DisplayItemToCDMManager.customActionVOBuilder(item, type)
                    ?: ActionVO(type, item["data"])
            }
        }
    }

    /**
     * Converts each element through getActionVO and keeps the input order. Elements that yield
     * null are dropped without notice. The empty case and the all-invalid case differ: a non-list
     * or an empty list gives null, while [5, {}] gives an empty list. A caller cannot use null to
     * mean "nothing converted".
     */
    @JvmStatic
    fun getActionVOList(list: Any?): List<ActionVO<*>>? {
        return if (list is List<*> && list.isNotEmpty()) {
            val result = mutableListOf<ActionVO<*>>()
            list.forEach { getActionVO(it)?.let { data -> result.add(data) } }
            result
        } else {
            null
        }
    }

    /**
     * Wraps the action "type" string and the nested "data" map. The type is copied as given and is
     * never checked against any expected value, so a mislabeled map still builds.
     */
    @JvmStatic
    fun getAddToCartActionVO(map: Any?): AddToCartActionVO? {
        val item = map as? Map<*, *> ?: return null
        return AddToCartActionVO(
            getString(item, "type"),
            getAddToCartVO(item["data"]),
        )
    }

    /**
     * Identifier fields are read only as Strings. getString does not convert, so a numeric
     * "itemId" of 123 becomes null rather than "123". "salesPrice" takes any Number, so an Int
     * 15900 becomes 15900.0, while an absent entry or the string "15900" becomes 0.0.
     */
    @JvmStatic
    fun getAddToCartVO(map: Any?): AddToCartVO? {
        val item = map as? Map<*, *> ?: return null
        return AddToCartVO(
            getString(item, "id"),
            getString(item, "itemId"),
            getString(item, "vendorItemId"),
            getString(item, "categoryId"),
            getString(item, "buttonType"),
            getString(item, "adultAuthPolicy"),
            getString(item, "onSuccessPopupPageUrl"),
            getString(item, "productTitle"),
            getString(item, "brand"),
            getDouble(item, "salesPrice", 0.0) ?: 0.0,
            getBoolean(item, "isMultiVi", false) ?: false,
            getString(item, "referrer"),
            getAny(item, "logging"),
        )
    }

    /**
     * "image" is parsed as a rich text item, not as an ImageVO. It therefore needs its own "type":
     * {"type":"RDS_IMAGE","data":{...}} gives an image rich text item, while a bare image map
     * without "type" gives null. "addToCartInfo" is routed by its own "type" through the dynamic
     * component dispatcher.
     */
    @JvmStatic
    fun getAnchorProductVO(map: Any?): AnchorProductVO? {
        val item = map as? Map<*, *> ?: return null
        return AnchorProductVO(
            getRichTextItemVO(item["image"]),
            getFlexBoxVO(item["anchorInfoFlexbox"]),
            getDynamicComponentItemVO(item["addToCartInfo"]),
            getActionVO(item["action"]),
        )
    }

    /**
     * Reads the same image keys and defaults as getImageVO, plus "animatedImageUrl" and "type".
     * Any Number becomes Float, so a width of 120 becomes 120f. A width sent as the string "120"
     * falls back to 0f.
     */
    @JvmStatic
    fun getAnimatedImageVO(map: Any?): AnimatedImageVO? {
        val item = map as? Map<*, *> ?: return null
        return AnimatedImageVO(
            getString(item, "animatedImageUrl"),
            getString(item, "type"),
            getString(item, "url"),
            getFloat(item, "width", 0f) ?: 0f,
            getFloat(item, "height", 0f) ?: 0f,
            getFloat(item, "maxHeight", -1f) ?: -1f,
            getFloat(item, "minHeight", -1f) ?: -1f,
            getString(item, "tintColor"),
            getFloat(item, "alpha", -1f) ?: -1f,
            getBoolean(item, "disableTint", false) ?: false,
            getActionVO(item["action"]),
            getAny(item, "logging"),
            getString(item, "scaleType", "FIT_CENTER"),
            getString(item, "widthHeightRatio"),
            getString(item, "backgroundColor"),
            getString(item, "borderColor"),
            getFloat(item, "borderWidth", -1f) ?: -1f,
            getFloat(item, "cornerRadius", -1f) ?: -1f,
            getString(item, "applySystemFontSize"),
            getCornerRadiiVO(item["cornerRadii"]),
            getBoolean(item, "isGif", false) ?: false,
            getBoolean(item, "enableTTITracking", false) ?: false,
            getString(item, "ttiTrackingKey"),
            getString(item, "placeholder")
        )
    }

    /**
     * Pairs the action "type" with a selection object built from the nested "data" map. A missing
     * or non-Map "data" leaves that part null while the action object is still built.
     */
    @JvmStatic
    fun getApplyTabSelectionActionVO(map: Any?): ApplyTabSelectionActionVO? {
        val item = map as? Map<*, *> ?: return null
        return ApplyTabSelectionActionVO(
            getString(item, "type"),
            getApplyTabSelectionVO(item["data"])
        )
    }

    /**
     * Carries only the tab "id". A non-String id becomes null.
     */
    @JvmStatic
    fun getApplyTabSelectionVO(map: Any?): ApplyTabSelectionVO? {
        val item = map as? Map<*, *> ?: return null
        return ApplyTabSelectionVO(
            getString(item, "id")
        )
    }

    /**
     * Here "cornerRadius" and "borderWidth" default to 0f, unlike the -1f used for images. An
     * absent radius and an explicit 0 therefore produce the same value in this object.
     */
    @JvmStatic
    fun getBackgroundVO(map: Any?): BackgroundVO? {
        val item = map as? Map<*, *> ?: return null
        return BackgroundVO(
            getFloat(item, "cornerRadius", 0f) ?: 0f,
            getString(item, "borderColor"),
            getFloat(item, "borderWidth", 0f) ?: 0f,
            getString(item, "backgroundColor"),
            getCornerRadiiVO(item["cornerRadii"]),
            getString(item, "type")
        )
    }

    /**
     * Same wrapper shape as the other dynamic view items: type, converted data, id, style from
     * "style", exposure from "exposureStrategy", then a fixed null last argument.
     * getDynamicComponentItemVO has no badge case, so this builder is not reached through that
     * dispatcher.
     */
    @JvmStatic
    fun getBadgeDynamicViewItemVO(map: Any?): BadgeDynamicViewItemVO? {
        val item = map as? Map<*, *> ?: return null
        return BadgeDynamicViewItemVO(
            getString(item, "type"),
            getBadgeVO(item["data"]),
            getString(item, "id"),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null,
        )
    }

    /**
     * "baselineOffset" defaults to 0 and truncates decimals, so 2.8 becomes 2. getRichTextItemVO
     * has no case that calls this builder, so a badge inside a rich text list goes through its
     * custom or generic path instead.
     */
    @JvmStatic
    fun getBadgeRichTextItemVO(map: Any?): BadgeRichTextItemVO? {
        val item = map as? Map<*, *> ?: return null
        return BadgeRichTextItemVO(
            getString(item, "alignment"),
            getInt(item, "baselineOffset", 0) ?: 0,
            getString(item, "type"),
            getBadgeVO(item["data"]),
            getString(item, "id"),
        )
    }

    /**
     * "borderWidth" and "cornerRadius" are Ints with -1 when absent, so a Double 4.7 becomes 4.
     * "minWidth" is a Float with -1f when absent. "maxLines" defaults to 0. An empty
     * "textExpression" list becomes null rather than an empty list.
     */
    @JvmStatic
    fun getBadgeVO(map: Any?): BadgeVO? {
        val item = map as? Map<*, *> ?: return null
        return BadgeVO(
            getComponentVO(item["component"]),
            getString(item, "appearance"),
            getString(item, "ratio"),
            getString(item, "text"),
            getRichTextItemVOList(item["textExpression"]),
            getImageVO(item["startImage"]),
            getString(item, "backgroundColor"),
            getString(item, "borderColor"),
            getInt(item, "borderWidth", -1) ?: -1,
            getInt(item, "cornerRadius", -1) ?: -1,
            getPaddingVO(item["padding"]),
            getFloat(item, "minWidth", -1f) ?: -1f,
            getActionVO(item["action"]),
            getAny(item, "logging"),
            getString(item, "theme"),
            getString(item, "applySystemFontSize"),
            getBoolean(item, "isFontScale", false) ?: false,
            getInt(item, "maxLines", 0) ?: 0,
            getString(item, "ellipsize"),
        )
    }

    /**
     * "endButton" goes through the dynamic component dispatcher, so its own "type" decides whether
     * it becomes a button, a text button or another item.
     */
    @JvmStatic
    fun getBannerVO(map: Any?): BannerVO? {
        val item = map as? Map<*, *> ?: return null
        return BannerVO(
            getString(item, "borderColor"),
            getString(item, "text"),
            getRichTextItemVOList(item["textExpression"]),
            getDynamicComponentItemVO(item["endButton"]),
            getActionVO(item["action"]),
            getAny(item, "logging")
        )
    }

    /**
     * Wraps the action type and the blacklist event built from "data". A missing "data" leaves the
     * event null.
     */
    @JvmStatic
    fun getBlacklistEventActionVO(map: Any?): BlacklistEventActionVO? {
        val item = map as? Map<*, *> ?: return null
        return BlacklistEventActionVO(
            getString(item, "type"),
            getBlacklistEventVO(item["data"]),
        )
    }

    /**
     * "timeToLive" is a Long that defaults to 0 when absent. A Double 3600.9 truncates to 3600.
     * The scope is kept as a raw string.
     */
    @JvmStatic
    fun getBlacklistEventVO(map: Any?): BlacklistEventVO? {
        val item = map as? Map<*, *> ?: return null
        return BlacklistEventVO(
            getString(item, "eventId"),
            getLong(item, "timeToLive", 0) ?: 0,
            getString(item, "storageScope"),
        )
    }

    /**
     * The plain title and its rich text form are both kept, so the object carries whatever the
     * source sent. The two buttons come from getPopupButtonVO, and "collapsedHeight" is 0 when
     * absent.
     */
    @JvmStatic
    fun getBottomSheetContainerVO(map: Any?): BottomSheetContainerVO? {
        val item = map as? Map<*, *> ?: return null
        return BottomSheetContainerVO(
            getString(item, "style"),
            getString(item, "title"),
            getRichTextItemVOList(item["titleExpression"]),
            getImageVO(item["titleStartImage"]),
            getImageVO(item["titleEndImage"]),
            getBoolean(item, "showDivider", false) ?: false,
            getString(item, "closeType"),
            getPopupButtonVO(item["positiveButton"]),
            getPopupButtonVO(item["negativeButton"]),
            getString(item, "buttonLayoutOrientation"),
            getBoolean(item, "hideBlanket", false) ?: false,
            getInt(item, "collapsedHeight", 0) ?: 0,
            getAny(item, "logging"),
            getString(item, "theme")
        )
    }

    /**
     * "failureRetry" is an Int that defaults to 0. A value of 2.5 truncates to 2. The URL, surface
     * type and loading screen stay raw strings.
     */
    @JvmStatic
    fun getBottomSheetRemoteContentDataVO(map: Any?): BottomSheetRemoteContentDataVO? {
        val item = map as? Map<*, *> ?: return null
        return BottomSheetRemoteContentDataVO(
            getString(item, "url"),
            getString(item, "surfaceType"),
            getInt(item, "failureRetry", 0) ?: 0,
            getString(item, "loadingScreen")
        )
    }

    /**
     * getContentVO passes the whole content map here for the type "BOTTOM_SHEET_REMOTE_CONTENT".
     * This builder reads "type" again and parses only "data".
     */
    @JvmStatic
    fun getBottomSheetRemoteContentVO(map: Any?): BottomSheetRemoteContentVO? {
        val item = map as? Map<*, *> ?: return null
        return BottomSheetRemoteContentVO(
            getString(item, "type"),
            getBottomSheetRemoteContentDataVO(item["data"]),
        )
    }

    /**
     * "bulletRadius" defaults to 0f, while both bullet paddings default to -1f. An absent padding
     * and a padding of 0 can therefore be told apart. Both paragraph and bullet contents are rich
     * text lists and may nest.
     */
    @JvmStatic
    fun getBulletParagraphDataVO(map: Any?): BulletParagraphDataVO? {
        val item = map as? Map<*, *> ?: return null
        return BulletParagraphDataVO(
            getRichTextItemVOList(item["paragraphData"]),
            getString(item, "bulletColor"),
            getFloat(item, "bulletRadius", 0f) ?: 0f,
            getFloat(item, "bulletStartPadding", -1f) ?: -1f,
            getFloat(item, "bulletEndPadding", -1f) ?: -1f,
            getString(item, "bulletType"),
            getRichTextItemVOList(item["bulletExpression"]),
        )
    }

    /**
     * getRichTextItemVO reaches this builder for the type "RDS_BULLET". The bullet body sits under
     * "data".
     */
    @JvmStatic
    fun getBulletParagraphRichTextItemVO(map: Any?): BulletParagraphRichTextItemVO? {
        val item = map as? Map<*, *> ?: return null
        return BulletParagraphRichTextItemVO(
            getString(item, "type"),
            getBulletParagraphDataVO(item["data"]),
            getString(item, "id")
        )
    }

    /**
     * getDynamicComponentItemVO reaches this builder for the type "RDS_BUTTON". The button content
     * comes from "data".
     */
    @JvmStatic
    fun getButtonDynamicViewItemVO(map: Any?): ButtonDynamicViewItemVO? {
        val item = map as? Map<*, *> ?: return null
        return ButtonDynamicViewItemVO(
            getString(item, "type"),
            getButtonVO(item["data"]),
            getString(item, "id"),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null,
        )
    }

    /**
     * The three image slots ("startImage", "endImage", "image") are parsed independently, and each
     * is null when its entry is not a map. "disabled" is true only for a real Boolean true.
     */
    @JvmStatic
    fun getButtonVO(map: Any?): ButtonVO? {
        val item = map as? Map<*, *> ?: return null
        return ButtonVO(
            getComponentVO(item["component"]),
            getString(item, "appearance"),
            getString(item, "text"),
            getRichTextItemVOList(item["textExpression"]),
            getImageVO(item["startImage"]),
            getImageVO(item["endImage"]),
            getImageVO(item["image"]),
            getBoolean(item, "disabled", false) ?: false,
            getString(item, "backgroundColor"),
            getString(item, "borderColor"),
            getActionVO(item["action"]),
            getAny(item, "logging"),
            getString(item, "theme"),
            getBoolean(item, "isFontScale", false) ?: false
        )
    }

    /**
     * Pairs the action type with the state change from "data". getActionVO does not call this
     * builder, so it is used only where a caller asks for it directly.
     */
    @JvmStatic
    fun getChangeStateActionVO(map: Any?): ChangeStateActionVO? {
        val item = map as? Map<*, *> ?: return null
        return ChangeStateActionVO(
            getString(item, "type"),
            getChangeStateVO(item["data"]),
        )
    }

    /**
     * "delay" is a Long that defaults to 0. A Double 250.9 gives 250, and a string "250" gives 0.
     */
    @JvmStatic
    fun getChangeStateVO(map: Any?): ChangeStateVO? {
        val item = map as? Map<*, *> ?: return null
        return ChangeStateVO(
            getString(item, "id"),
            getString(item, "newState"),
            getLong(item, "delay", 0) ?: 0,
        )
    }

    /**
     * Follows the shared dynamic view item shape. getDynamicComponentItemVO has no checkbox case,
     * so this builder runs only when it is called directly.
     */
    @JvmStatic
    fun getCheckBoxDynamicViewItemVO(map: Any?): CheckBoxDynamicViewItemVO? {
        val item = map as? Map<*, *> ?: return null
        return CheckBoxDynamicViewItemVO(
            getString(item, "type"),
            getCheckBoxVO(item["data"]),
            getString(item, "id"),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null,
        )
    }

    /**
     * "checked" and "disable" accept only real Booleans, so the string "true" or the number 1
     * leaves them false. A missing or non-String "theme" becomes a fixed default string instead of
     * null, unlike most other builders here.
     */
    @JvmStatic
    fun getCheckBoxVO(map: Any?): CheckBoxVO? {
        val item = map as? Map<*, *> ?: return null
        return CheckBoxVO(
            getComponentVO(item["component"]),
            getBoolean(item, "checked", false) ?: false,
            getBoolean(item, "disable", false) ?: false,
            getInt(item, "borderWidth", -1) ?: -1,
            getString(item, "borderColor"),
            getInt(item, "cornerRadius", -1) ?: -1,
            getString(item, "currentTintColor"),
            getString(item, "currentCheckImageTintColor"),
            getString(item, "rippleEffectColor"),
            getString(item, "theme", "COUPANG"),
            getAny(item, "logging")
        )
    }

    /**
     * An entry whose value is explicitly null behaves like an absent entry: both return
     * defaultValue. A null map does the same. The typed readers call this without a default and
     * apply their own default only after checking the type.
     */
    @JvmStatic
    private fun getAny(item: Map<*, *>?, key: String, defaultValue: Any? = null): Any? {
        return item?.get(key) ?: defaultValue
    }

    /**
     * Only a real Boolean passes. Values such as "false", 0 or 1 give defaultValue, whatever they
     * would mean in the source.
     */
    @JvmStatic
    private fun getBoolean(item: Map<*, *>?, key: String, defaultValue: Boolean? = null): Boolean? {
        val value = getAny(item, key)
        return value as? Boolean ?: defaultValue
    }

    // The builders also read entries in receiver form (item.getString("key", null)).
    private fun Map<*, *>.getAny(key: String, defaultValue: Any? = null): Any? = getAny(this, key, defaultValue)
    /**
     * These receiver-form wrappers only forward their arguments. item.getInt("k", 0) and
     * getInt(item, "k", 0) therefore behave the same, and the two styles can be mixed freely
     * across builders.
     */
    private fun Map<*, *>.getBoolean(key: String, defaultValue: Boolean? = null): Boolean? = getBoolean(this, key, defaultValue)
    private fun Map<*, *>.getFloat(key: String, defaultValue: Float? = null): Float? = getFloat(this, key, defaultValue)
    private fun Map<*, *>.getInt(key: String, defaultValue: Int? = null): Int? = getInt(this, key, defaultValue)
    private fun Map<*, *>.getLong(key: String, defaultValue: Long? = null): Long? = getLong(this, key, defaultValue)
    private fun Map<*, *>.getString(key: String, defaultValue: String? = null): String? = getString(this, key, defaultValue)


    /**
     * getDynamicComponentItemVO reaches this builder for "RDS_CHIP". Because of type erasure, the
     * cast to Map<String, Any> only checks that the value is a Map, so a map with non-String keys
     * still passes and its lookups simply find nothing.
     */
    @JvmStatic
    fun getChipDynamicViewItemVO(map: Any?): ChipDynamicViewItemVO? {
        val item = map as? Map<String, Any> ?: return null
        return ChipDynamicViewItemVO(
            type = item.getString("type", null),
            data = getChipVO(item["data"]),
            id = item.getString("id", null),
            style = getDynamicViewItemStyleVO(item["style"]),
            exposureStrategy = getCommonExposureVO(item["exposureStrategy"]),
            null
        )
    }

    /**
     * "borderWidth" is an Int that defaults to -1. "selected", "isFontScale" and
     * "isRichTextHighPriority" are false unless they are real Boolean true.
     */
    @JvmStatic
    fun getChipVO(map: Any?): ChipVO? {
        val item = map as? Map<String, Any> ?: return null
        return ChipVO(
            component = getComponentVO(item["component"]),
            text = item.getString("text", null),
            textExpression = getRichTextItemVOList(item["textExpression"]),
            startImage = getImageVO(item["startImage"]),
            startImageType = item.getString("startImageType", null),
            endImage = getImageVO(item["endImage"]),
            selected = item.getBoolean("selected", false) ?: false,
            backgroundColor = item.getString("backgroundColor", null),
            borderColor = item.getString("borderColor", null),
            borderWidth = item.getInt("borderWidth", -1) ?: -1,
            action = getActionVO(item["action"]),
            logging = item.getAny("logging", null),
            theme = item.getString("theme", null),
            isFontScale = item.getBoolean("isFontScale", false) ?: false,
            isRichTextHighPriority = item.getBoolean("isRichTextHighPriority", false) ?: false
        )
    }
    
    /**
     * getActionVO reaches this builder for the type "CLOSE_BOTTOM_SHEET". A missing "data" still
     * yields an action whose data is null.
     */
    @JvmStatic
    fun getCloseBottomSheetActionVO(map: Any?): CloseBottomSheetActionVO? {
        val item = map as? Map<String, Any> ?: return null
        return CloseBottomSheetActionVO(
            type = item.getString("type", null),
            data = getCloseBottomSheetVO(item["data"])
        )
    }
    
    /**
     * The only content is the raw "logging" value, passed through untouched.
     */
    @JvmStatic
    fun getCloseBottomSheetVO(map: Any?): CloseBottomSheetVO? {
        val item = map as? Map<String, Any> ?: return null
        return CloseBottomSheetVO(
            logging = item.getAny("logging", null)
        )
    }
    
    /**
     * Wraps the type together with the tooltip target read from "data".
     */
    @JvmStatic
    fun getCloseTooltipActionVO(map: Any?): CloseTooltipActionVO? {
        val item = map as? Map<String, Any> ?: return null
        return CloseTooltipActionVO(
            type = item.getString("type", null),
            data = getCloseTooltipVO(item["data"])
        )
    }
    
    /**
     * "tooltipId" must be a String. The nested "data" entry stays an unparsed raw value.
     */
    @JvmStatic
    fun getCloseTooltipVO(map: Any?): CloseTooltipVO? {
        val item = map as? Map<String, Any> ?: return null
        return CloseTooltipVO(
            tooltipId = item.getString("tooltipId", null),
            data = item.getAny("data", null)
        )
    }
    
    /**
     * Holds an id and a type string for an exposure action. Neither value is checked against
     * anything.
     */
    @JvmStatic
    fun getCommonExposureActionInfoVO(map: Any?): CommonExposureActionInfoVO? {
        val item = map as? Map<String, Any> ?: return null
        return CommonExposureActionInfoVO(
            id = item.getString("id", null),
            type = item.getString("type", null)
        )
    }
    
    /**
     * Pairs the type with the info object parsed from "data".
     */
    @JvmStatic
    fun getCommonExposureActionVO(map: Any?): CommonExposureActionVO? {
        val item = map as? Map<String, Any> ?: return null
        return CommonExposureActionVO(
            type = item.getString("type", null),
            data = getCommonExposureActionInfoVO(item["data"])
        )
    }
    
    /**
     * Every dynamic view item wrapper in this object reads its "exposureStrategy" through this
     * builder. "hidingOnError" is false unless it is a real Boolean true, and both conditions stay
     * raw strings.
     */
    @JvmStatic
    fun getCommonExposureVO(map: Any?): CommonExposureVO? {
        val item = map as? Map<String, Any> ?: return null
        return CommonExposureVO(
            id = item.getString("id", null),
            hidingOnError = item.getBoolean("hidingOnError", false) ?: false,
            exposureCondition = item.getString("exposureCondition", null),
            resetCondition = item.getString("resetCondition", null)
        )
    }
    
    /**
     * "alpha" defaults to 1.0f here. getDynamicViewItemStyleVO defaults its alpha to -1f instead,
     * so the same absent key means different things depending on which builder reads it.
     */
    @JvmStatic
    fun getComponentStyleVO(map: Any?): ComponentStyleVO? {
        val item = map as? Map<String, Any> ?: return null
        return ComponentStyleVO(
            padding = getPaddingVO(item["padding"]),
            background = getBackgroundVO(item["background"]),
            alpha = item.getFloat("alpha", 1.0f) ?: 1.0f
        )
    }
    
    /**
     * A small descriptor of type, size and color strings. Many component builders here read it
     * from their "component" entry.
     */
    @JvmStatic
    fun getComponentVO(map: Any?): ComponentVO? {
        val item = map as? Map<String, Any> ?: return null
        return ComponentVO(
            type = item.getString("type", null),
            size = item.getString("size", null),
            color = item.getString("color", null)
        )
    }
    
    /**
     * The nested list goes through getActionVOList. Each element is dispatched on its own "type",
     * invalid elements are dropped, and an empty list becomes null.
     */
    @JvmStatic
    fun getComposedActionListVO(map: Any?): ComposedActionListVO? {
        val item = map as? Map<String, Any> ?: return null
        return ComposedActionListVO(
            composedActionList = getActionVOList(item["composedActionList"])
        )
    }
    
    /**
     * Pairs the type with the composed list from "data". getActionVO has no composite case, so
     * this builder is used only when called directly.
     */
    @JvmStatic
    fun getCompositeActionVO(map: Any?): CompositeActionVO? {
        val item = map as? Map<String, Any> ?: return null
        return CompositeActionVO(
            type = item.getString("type", null),
            data = getComposedActionListVO(item["data"])
        )
    }
    
    /**
     * getRichTextItemVO reaches this builder for the type "RDS_COMPOSITE". Its "data" is itself a
     * rich text list, so composites can nest inside composites, and each level adds one more
     * builder call to the stack.
     */
    @JvmStatic
    fun getCompositeRichTextItemVO(map: Any?): CompositeRichTextItemVO? {
        val item = map as? Map<String, Any> ?: return null
        return CompositeRichTextItemVO(
            alignment = item.getString("alignment", null),
            baselineOffset = item.getInt("baselineOffset", 0) ?: 0,
            action = getActionVO(item["action"]),
            logging = item.getAny("logging", null),
            isRemoveFontPadding = item.getBoolean("isRemoveFontPadding", false) ?: false,
            type = item.getString("type", null),
            data = getRichTextItemVOList(item["data"]),
            id = item.getString("id", null)
        )
    }
    
    /**
     * Shared dynamic view item shape, with the data parsed by getConditionalDisplayViewVO. The
     * dynamic component dispatcher has no case for this type.
     */
    @JvmStatic
    fun getConditionalDisplayDynamicViewItemVO(map: Any?): ConditionalDisplayDynamicViewItemVO? {
        val item = map as? Map<String, Any> ?: return null
        return ConditionalDisplayDynamicViewItemVO(
            type = item.getString("type", null),
            data = getConditionalDisplayViewVO(item["data"]),
            id = item.getString("id", null),
            style = getDynamicViewItemStyleVO(item["style"]),
            exposureStrategy = getCommonExposureVO(item["exposureStrategy"]),
            null
        )
    }
    
    /**
     * "maxVisibleCount" is an Int that defaults to 0 and truncates decimals, so 3.9 becomes 3.
     */
    @JvmStatic
    fun getConditionalDisplayViewVO(map: Any?): ConditionalDisplayViewVO? {
        val item = map as? Map<String, Any> ?: return null
        return ConditionalDisplayViewVO(
            viewId = item.getString("viewId", null),
            maxVisibleCount = item.getInt("maxVisibleCount", 0) ?: 0,
            action = getActionVO(item["action"]),
            logging = item.getAny("logging", null)
        )
    }
    
    /**
     * getDynamicComponentItemVO reaches this builder for "RDS_CONTAINER_BUTTON".
     */
    @JvmStatic
    fun getContainerButtonDynamicViewItemVO(map: Any?): ContainerButtonDynamicViewItemVO? {
        val item = map as? Map<String, Any> ?: return null
        return ContainerButtonDynamicViewItemVO(
            type = item.getString("type", null),
            data = getContainerButtonVO(item["data"]),
            id = item.getString("id", null),
            style = getDynamicViewItemStyleVO(item["style"]),
            exposureStrategy = getCommonExposureVO(item["exposureStrategy"]),
            null
        )
    }
    
    /**
     * The Qatc builders further down also use this builder for their "cta" and "delete" entries.
     * "completed" and "disabled" default to false.
     */
    @JvmStatic
    fun getContainerButtonVO(map: Any?): ContainerButtonVO? {
        val item = map as? Map<String, Any> ?: return null
        return ContainerButtonVO(
            component = getComponentVO(item["component"]),
            text = item.getString("text", null),
            textExpression = getRichTextItemVOList(item["textExpression"]),
            startImage = getImageVO(item["startImage"]),
            endImage = getImageVO(item["endImage"]),
            completed = item.getBoolean("completed", false) ?: false,
            disabled = item.getBoolean("disabled", false) ?: false,
            backgroundColor = item.getString("backgroundColor", null),
            borderColor = item.getString("borderColor", null),
            action = getActionVO(item["action"]),
            logging = item.getAny("logging", null),
            theme = item.getString("theme", null),
            isFontScale = item.getBoolean("isFontScale", false) ?: false
        )
    }
    
    /**
     * A content map needs a String "type", otherwise the result is null.
     * "BOTTOM_SHEET_REMOTE_CONTENT" gets the typed builder. Any other type is offered to
     * DisplayItemToCDMManager first, and if that gives null it becomes a plain ContentVO holding
     * the raw "data".
     */
    @JvmStatic
    fun getContentVO(map: Any?): ContentVO<*>? {
        val item = map as? Map<String, Any> ?: return null
        val type = item["type"] as? String ?: return null
        return when (type) {
            "BOTTOM_SHEET_REMOTE_CONTENT" -> getBottomSheetRemoteContentVO(item)
            else -> DisplayItemToCDMManager.customContentVOBuilder(item, type) ?: ContentVO(type, item["data"])
        }
    }
    
    /**
     * Returns a new mutable list with the null conversions removed. A non-list or an empty list
     * gives null, and a list of only invalid items gives an empty list.
     */
    @JvmStatic
    fun getContentVOList(list: Any?): List<ContentVO<*>>? {
        if (list is List<*> && list.isNotEmpty()) {
            return list.mapNotNull { getContentVO(it) }.toMutableList()
        }
        return null
    }
    
    /**
     * Pairs the type with the clipboard payload parsed from "data".
     */
    @JvmStatic
    fun getCopyToClipboardActionVO(map: Any?): CopyToClipboardActionVO? {
        val item = map as? Map<String, Any> ?: return null
        return CopyToClipboardActionVO(
            type = item.getString("type", null),
            data = getCopyToClipboardVO(item["data"])
        )
    }
    
    /**
     * The content and the success message are read only as Strings. A numeric "content" such as
     * 12345 becomes null rather than "12345".
     */
    @JvmStatic
    fun getCopyToClipboardVO(map: Any?): CopyToClipboardVO? {
        val item = map as? Map<String, Any> ?: return null
        return CopyToClipboardVO(
            content = item.getString("content", null),
            successMessage = item.getString("successMessage", null),
            logging = item.getAny("logging", null)
        )
    }
    
    /**
     * Each corner is read on its own and defaults to 0f. {"topLeft": 8} gives 8f, 0f, 0f, 0f.
     */
    @JvmStatic
    fun getCornerRadiiVO(map: Any?): CornerRadiiVO? {
        val item = map as? Map<String, Any> ?: return null
        return CornerRadiiVO(
            topLeft = item.getFloat("topLeft", 0f) ?: 0f,
            topRight = item.getFloat("topRight", 0f) ?: 0f,
            bottomLeft = item.getFloat("bottomLeft", 0f) ?: 0f,
            bottomRight = item.getFloat("bottomRight", 0f) ?: 0f
        )
    }
    
    /**
     * getDynamicComponentItemVO reaches this builder for "BUSINESS_COUNTDOWN".
     */
    @JvmStatic
    fun getCountDownTimerDynamicViewItemVO(map: Any?): CountDownTimerDynamicViewItemVO? {
        val item = map as? Map<String, Any> ?: return null
        return CountDownTimerDynamicViewItemVO(
            type = item.getString("type", null),
            data = getCountDownTimerVO(item["data"]),
            id = item.getString("id", null),
            style = getDynamicViewItemStyleVO(item["style"]),
            exposureStrategy = getCommonExposureVO(item["exposureStrategy"]),
            null
        )
    }
    
    /**
     * "startTime" is a Long that defaults to 0L. "textSize" is an Int that defaults to 0, so 13.5
     * becomes 13.
     */
    @JvmStatic
    fun getCountDownTimerStateVO(map: Any?): CountDownTimerStateVO? {
        val item = map as? Map<String, Any> ?: return null
        return CountDownTimerStateVO(
            state = item.getString("state", null),
            startTime = item.getLong("startTime", 0L) ?: 0L,
            text = item.getString("text", null),
            textColor = item.getString("textColor", null),
            fontWeight = item.getString("fontWeight", null),
            backgroundColor = item.getString("backgroundColor", null),
            format = item.getString("format", null),
            shortFormat = item.getString("shortFormat", null),
            textSize = item.getInt("textSize", 0) ?: 0,
            applySystemFontSize = item.getString("applySystemFontSize", null),
            isFontScale = item.getBoolean("isFontScale", false) ?: false
        )
    }
    
    /**
     * Returns a new mutable list with invalid state maps removed. A non-list or an empty list
     * gives null.
     */
    @JvmStatic
    fun getCountDownTimerStateVOList(list: Any?): List<CountDownTimerStateVO>? {
        if (list is List<*> && list.isNotEmpty()) {
            return list.mapNotNull { getCountDownTimerStateVO(it) }.toMutableList()
        }
        return null
    }
    
    /**
     * "countDownMillis" is a Long that defaults to 0L, so an Int 5000 becomes 5000L.
     * "cornerRadius" and "height" default to -1f, and "smallWidthThreshold" defaults to 0.
     */
    @JvmStatic
    fun getCountDownTimerVO(map: Any?): CountDownTimerVO? {
        val item = map as? Map<String, Any> ?: return null
        return CountDownTimerVO(
            countDownMillis = item.getLong("countDownMillis", 0L) ?: 0L,
            smallWidthThreshold = item.getInt("smallWidthThreshold", 0) ?: 0,
            cornerRadius = item.getFloat("cornerRadius", -1f) ?: -1f,
            height = item.getFloat("height", -1f) ?: -1f,
            stateList = getCountDownTimerStateVOList(item["stateList"]),
            logging = item.getAny("logging", null)
        )
    }
    
    /**
     * getActionVO calls this builder for the first type in its dispatch. It pairs the type with
     * the scheme object parsed from "data".
     */
    @JvmStatic
    fun getCoupangSchemeActionVO(map: Any?): CoupangSchemeActionVO? {
        val item = map as? Map<String, Any> ?: return null
        return CoupangSchemeActionVO(
            type = item.getString("type", null),
            data = getCoupangSchemeVO(item["data"])
        )
    }
    
    /**
     * Holds just the "scheme" string. Any non-String value becomes null.
     */
    @JvmStatic
    fun getCoupangSchemeVO(map: Any?): CoupangSchemeVO? {
        val item = map as? Map<String, Any> ?: return null
        return CoupangSchemeVO(
            scheme = item.getString("scheme", null)
        )
    }
    
    /**
     * Keeps "data" raw, much like the generic fallback in getActionVO. getActionVO builds a plain
     * ActionVO there and does not call this builder.
     */
    @JvmStatic
    fun getDefaultActionVO(map: Any?): DefaultActionVO? {
        val item = map as? Map<String, Any> ?: return null
        return DefaultActionVO(
            type = item.getString("type", null),
            data = item.getAny("data", null)
        )
    }
    
    /**
     * Reads the same keys and defaults as getBottomSheetContainerVO, plus "maxHeightOffset" (an
     * Int, default 0) and "collapsible" (default false). Both the open bottom sheet and the option
     * table sheet use this builder for their "container" entry.
     */
    @JvmStatic
    fun getDefaultBottomSheetContainerVO(map: Any?): DefaultBottomSheetContainerVO? {
        val item = map as? Map<String, Any> ?: return null
        return DefaultBottomSheetContainerVO(
            maxHeightOffset = item.getInt("maxHeightOffset", 0) ?: 0,
            collapsible = item.getBoolean("collapsible", false) ?: false,
            style = item.getString("style", null),
            title = item.getString("title", null),
            titleExpression = getRichTextItemVOList(item["titleExpression"]),
            titleStartImage = getImageVO(item["titleStartImage"]),
            titleEndImage = getImageVO(item["titleEndImage"]),
            showDivider = item.getBoolean("showDivider", false) ?: false,
            closeType = item.getString("closeType", null),
            positiveButton = getPopupButtonVO(item["positiveButton"]),
            negativeButton = getPopupButtonVO(item["negativeButton"]),
            buttonLayoutOrientation = item.getString("buttonLayoutOrientation", null),
            hideBlanket = item.getBoolean("hideBlanket", false) ?: false,
            collapsedHeight = item.getInt("collapsedHeight", 0) ?: 0,
            logging = item.getAny("logging", null),
            theme = item.getString("theme", null)
        )
    }
    
    /**
     * "maxWidth" is an Int that defaults to 0. The start image is parsed as an ImageVO, while
     * "startImageStyle" stays a raw string.
     */
    @JvmStatic
    fun getDefaultFillTabItemDataVO(map: Any?): DefaultFillTabItemDataVO? {
        val item = map as? Map<String, Any> ?: return null
        return DefaultFillTabItemDataVO(
            text = item.getString("text", null),
            startImage = getImageVO(item["startImage"]),
            maxWidth = item.getInt("maxWidth", 0) ?: 0,
            startImageStyle = item.getString("startImageStyle", null),
            action = getActionVO(item["action"]),
            logging = item.getAny("logging", null)
        )
    }
    
    /**
     * getFillTabItemVO reaches this builder for the type "RDS_DEFAULT".
     */
    @JvmStatic
    fun getDefaultFillTabItemVO(map: Any?): DefaultFillTabItemVO? {
        val item = map as? Map<String, Any> ?: return null
        return DefaultFillTabItemVO(
            type = item.getString("type", null),
            data = getDefaultFillTabItemDataVO(item["data"]),
            id = item.getString("id", null)
        )
    }
    


    /*
     * Adapter object that converts loosely typed map data into typed view-model objects.
     */

    @JvmStatic
    fun getFillTabVO(map: Any?): FillTabVO? {
        // The input is checked for a Map; the Map entries are then read directly. "itemStyle"
        // falls back to "CIRCULAR", and the four paddings fall back to -1. "selectedTabPosition"
        // is not checked against the number of tab items, so 5 with two tabs stays 5.
        if (map !is Map<*, *>) {
            return null
        }
        return FillTabVO(
            getComponentVO(map["component"]),
            getFillTabItemVOList(map["tabItems"]),
            getInt(map, "selectedTabPosition", 0) ?: 0,
            getInt(map, "minWidthOfItem", 0) ?: 0,
            getInt(map, "minWidthOfItemWithIcon", 0) ?: 0,
            getInt(map, "paddingTop", -1) ?: -1,
            getInt(map, "paddingBottom", -1) ?: -1,
            getInt(map, "paddingStart", -1) ?: -1,
            getInt(map, "paddingEnd", -1) ?: -1,
            getString(map, "itemStyle", "CIRCULAR"),
            getString(map, "selectedItemBackgroundColor", null),
            getString(map, "itemTextColor", null),
            getString(map, "selectedItemTextColor", null),
            getString(map, "backgroundColor", null),
            getInt(map, "layoutHeight", 0) ?: 0,
            getAny(map, "logging"),
            getString(map, "theme", null),
        )
    }

    @JvmStatic
    fun getFillTabItemVO(map: Any?): FillTabItemVO<*>? {
        if (map !is Map<*, *>) {
            return null
        }
        // A tab item without a String "type" is dropped, so getFillTabItemVOList skips it.
        val mTabActionType = map["type"]
        if (mTabActionType !is String) {
            return null
        }
        // "RDS_DEFAULT" gets the typed builder. Any other type is offered to the custom builder,
        // and if that gives null it becomes a generic FillTabItemVO holding the raw "data".
        val tabItemVO = when (mTabActionType) {
            "RDS_DEFAULT" -> getDefaultFillTabItemVO(map)
            else -> {
                DisplayItemToCDMManager.customFillTabItemVOBuilder(
                    map,
                    mTabActionType
                ) ?: FillTabItemVO(
                    mTabActionType,
                    map["data"]
                )
            }
        }
        return tabItemVO
    }

    /**
     * Invalid tab items are skipped with continue, so the order of the remaining tabs is kept. A
     * non-list or an empty list gives null.
     */
    @JvmStatic
    fun getFillTabItemVOList(list: Any?): List<FillTabItemVO<*>>? {
        return if (list is List<*> && list.isNotEmpty()) {
            val tabVOList = mutableListOf<FillTabItemVO<*>>()
            for (item in list) {
                val mTabItemVO = getFillTabItemVO(item) ?: continue
                tabVOList.add(mTabItemVO)
            }
            tabVOList
        } else null
    }

    /**
     * Converts each element through getDynamicComponentItemVO and keeps only the non-null results,
     * in order. A non-list or an empty list gives null.
     */
    @JvmStatic
    fun getDynamicComponentItemVOList(list: Any?): List<DynamicComponentItemVO<*>>? {
        if (list !is List<*> || list.isEmpty()) {
            return null
        }
        return mutableListOf<DynamicComponentItemVO<*>>().apply {
            for (item in list) {
                getDynamicComponentItemVO(item)?.let { add(it) }
            }
        }
    }

    @JvmStatic
    fun getDynamicComponentItemVO(map: Any?): DynamicComponentItemVO<*>? {
        if (map !is Map<*, *>) {
            return null
        }
        // The item type must be a String. Otherwise the whole item, including its "data", is
        // dropped.
        val mItemTypeData = map["type"]
        if (mItemTypeData !is String) {
            return null
        }
        // Only the fallback branch uses this raw value. The typed builders read "data" again from
        // the map themselves.
        val mItemData: Any? = map["data"]
        // Seventeen type strings are matched here. Some dynamic view item builders in this object
        // have no case here, such as header, tooltip, badge, checkbox, discount rate, square image
        // and the Qatc items, so those types go to the custom builder or the generic item.
        // Example: {"type":"RDS_DIVIDER","data":{"style":"THIN"}} gives a DividerDynamicViewItemVO
        // whose divider style is "THIN".
        return when (mItemTypeData) {
            "BUSINESS_OPTION_PICKER_PILL_BADGE" -> {
                getPillBadgeDynamicViewItemVO(map)
            }
            "BUSINESS_COUNTDOWN" -> {
                getCountDownTimerDynamicViewItemVO(map)
            }
            "RDS_TEXT_VIEW" -> {
                getRdsTextViewDynamicViewItemVO(map)
            }
            "RDS_IMAGE" -> {
                getRdsImageDynamicViewItemVO(map)
            }
            "RDS_BUTTON" -> {
                getButtonDynamicViewItemVO(map)
            }
            "RDS_TAG" -> {
                getTagDynamicViewItemVO(map)
            }
            "RDS_CHIP" -> {
                getChipDynamicViewItemVO(map)
            }
            "RDS_MESSAGE_BOX" -> {
                getMessageBoxDynamicViewItemVO(map)
            }
            "RDS_DIVIDER" -> {
                getDividerDynamicViewItemVO(map)
            }
            "RDS_FLAG_BADGE" -> {
                getFlagBadgeDynamicViewItemVO(map)
            }
            "RDS_STAR_RATING" -> {
                getStarRatingDynamicViewItemVO(map)
            }
            "RDS_FLEXBOX" -> {
                // This case makes the structure recursive. A flexbox's children are converted back
                // through this dispatcher, so nested flexboxes turn into nested builder calls with
                // no depth limit.
                getFlexBoxDynamicViewItemVO(map)
            }
            "RDS_BUSINESS_COUPON" -> {
                getRdsCouponGraphicDynamicViewItemVO(map)
            }
            "RDS_TEXT_BUTTON" -> {
                getTextButtonDynamicViewItemVO(map)
            }
            "RDS_TEXT_BADGE" -> {
                getTextBadgeDynamicViewItemVO(map)
            }
            "RDS_CONTAINER_BUTTON" -> {
                getContainerButtonDynamicViewItemVO(map)
            }
            "BUSINESS_PAYMENT_DISCOUNT_NUDGE_RECTANGLE_BADGE" -> {
                getPaymentDiscountNudgeRectangleBadgeDynamicViewItemVO(map)
            }
            else -> {
                // For any other type the custom builder is asked first, with the map and the type
                // string. Only when it returns null does a generic item keep the raw "data" for
                // later handling.
                DisplayItemToCDMManager.customDynamicComponentItemVOBuilder(
                    map, mItemTypeData
                ) ?: DynamicComponentItemVO(
                    mItemTypeData, mItemData
                )
            }
        }
    }

    /**
     * getImageTabItemVO reaches this builder for the type "RDS_DEFAULT". The item data comes from
     * "data".
     */
    @JvmStatic
    fun getDefaultImageTabItemVO(map: Any?): DefaultImageTabItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DefaultImageTabItemVO(
            getString(map, "type", null),
            getDefaultImageTabItemDataVO(map["data"]),
            getString(map, "id", null)
        )
    }

    /**
     * getTextTabItemVO reaches this builder for the type "RDS_DEFAULT".
     */
    @JvmStatic
    fun getDefaultTextTabItemVO(map: Any?): DefaultTextTabItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DefaultTextTabItemVO(
            getString(map, "type", null),
            getDefaultTextTabItemDataVO(map["data"]),
            getString(map, "id", null)
        )
    }

    /**
     * An image tab entry holds text, an ImageVO built from "image", an action and a logging value.
     */
    @JvmStatic
    fun getDefaultImageTabItemDataVO(map: Any?): DefaultImageTabItemDataVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DefaultImageTabItemDataVO(
            getString(map, "text", null),
            getImageVO(map["image"]),
            getActionVO(map["action"]),
            getAny(map, "logging")
        )
    }

    /**
     * "startImage" and "endImage" are plain Strings here, not ImageVO maps. A map sent under
     * either key therefore becomes null.
     */
    @JvmStatic
    fun getDefaultTextTabItemDataVO(map: Any?): DefaultTextTabItemDataVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DefaultTextTabItemDataVO(
            getString(map, "text", null),
            getRichTextItemVOList(map["textExpression"]),
            getString(map, "startImage", null),
            getString(map, "endImage", null),
            getBoolean(map, "isSelected", false) ?: false,
            getActionVO(map["action"]),
            getAny(map, "logging")
        )
    }

    /**
     * "isVisible" defaults to true, so an item stays visible unless a real Boolean false is sent.
     * The string "false" leaves it visible. "alpha" defaults to -1F.
     */
    @JvmStatic
    fun getDynamicViewItemStyleVO(map: Any?): DynamicViewItemStyleVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return DynamicViewItemStyleVO(
            getFloat(map, "alpha", -1F) ?: -1F,
            getBackgroundVO(map["background"]),
            getBoolean(map, "applyDataStyle", false) ?: false,
            getBoolean(map, "isVisible", true) ?: true,
            getRippleVO(map["ripple"])
        )
    }

    /**
     * Pairs the type with the fetch request parsed from "data".
     */
    @JvmStatic
    fun getFetchProductEntityDetailActionVO(map: Any?): FetchProductEntityDetailActionVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return FetchProductEntityDetailActionVO(
            getString(map, "type", null),
            getFetchProductEntityDetailVO(map["data"])
        )
    }

    /**
     * "onFailureAction" goes through getActionVO, so it is dispatched on its own "type" and is
     * null when that type is missing.
     */
    @JvmStatic
    fun getFetchProductEntityDetailVO(map: Any?): FetchProductEntityDetailVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return FetchProductEntityDetailVO(
            getString(map, "url", null),
            getActionVO(map["onFailureAction"])
        )
    }

    /**
     * Pairs the type with the delete request parsed from "data".
     */
    @JvmStatic
    fun getDeleteFBIProductActionVO(map: Any?): DeleteFBIProductActionVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DeleteFBIProductActionVO(
            getString(map, "type", null),
            getDeleteFBIProductVO(map["data"])
        )
    }

    /**
     * The URL must be a String. "deleteProductData" and "logging" are passed on as raw values
     * without any parsing.
     */
    @JvmStatic
    fun getDeleteFBIProductVO(map: Any?): DeleteFBIProductVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DeleteFBIProductVO(
            getString(map, "deleteProductUrl", null),
            getAny(map, "deleteProductData"),
            getAny(map, "logging")
        )
    }

    /**
     * Pairs the event "type" with the event data parsed from "data".
     */
    @JvmStatic
    fun getEventVO(map: Any?): EventVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return EventVO(
            getString(map, "type", null),
            getEventDataVO(map["data"])
        )
    }

    /**
     * "condition" stays a raw string. The action is dispatched through getActionVO.
     */
    @JvmStatic
    fun getEventDataVO(map: Any?): EventDataVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return EventDataVO(
            getString(map, "id", null),
            getString(map, "condition", null),
            getActionVO(map["action"]),
            getAny(map, "logging")
        )
    }

    /**
     * Reads component, text, rich text, logging and theme. A text sent as a number, such as 30,
     * becomes null.
     */
    @JvmStatic
    fun getDiscountRateVO(map: Any?): DiscountRateVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DiscountRateVO(
            getComponentVO(map["component"]),
            getString(map, "text", null),
            getRichTextItemVOList(map["textExpression"]),
            getAny(map, "logging"),
            getString(map, "theme", null),
        )
    }

    /**
     * The dynamic component dispatcher has no discount rate case, so this builder runs only when
     * called directly.
     */
    @JvmStatic
    fun getDiscountRateDynamicViewItemVO(map: Any?): DiscountRateDynamicViewItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DiscountRateDynamicViewItemVO(
            getString(map, "type", null),
            getDiscountRateVO(map["data"]),
            getString(map, "id", null),
            getDynamicViewItemStyleVO(map["style"]),
            getCommonExposureVO(map["exposureStrategy"]),
            null
        )
    }

    /**
     * Three raw strings. No value is checked against a known set.
     */
    @JvmStatic
    fun getDividerVO(map: Any?): DividerVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DividerVO(
            getString(map, "style", null),
            getString(map, "theme", null),
            getString(map, "colorLevel", null)
        )
    }

    /**
     * getDynamicComponentItemVO reaches this builder for "RDS_DIVIDER".
     */
    @JvmStatic
    fun getDividerDynamicViewItemVO(map: Any?): DividerDynamicViewItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DividerDynamicViewItemVO(
            getString(map, "type", null),
            getDividerVO(map["data"]),
            getString(map, "id", null),
            getDynamicViewItemStyleVO(map["style"]),
            getCommonExposureVO(map["exposureStrategy"]),
            null
        )
    }

    /**
     * "minHeight" defaults to -1F. The padding is null when the "padding" entry is not a map.
     */
    @JvmStatic
    fun getFlagBadgeVO(map: Any?): FlagBadgeVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return FlagBadgeVO(
            textExpression = getRichTextItemVOList(map["textExpression"]),
            backgroundColor = getString(map, "backgroundColor", null),
            action = getActionVO(map["action"]),
            logging = getAny(map, "logging"),
            padding = getPaddingVO(map["padding"]),
            minHeight = getFloat(map, "minHeight", -1F) ?: -1F
        )
    }

    /**
     * getDynamicComponentItemVO reaches this builder for "RDS_FLAG_BADGE".
     */
    @JvmStatic
    fun getFlagBadgeDynamicViewItemVO(map: Any?): FlagBadgeDynamicViewItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return FlagBadgeDynamicViewItemVO(
            getString(map, "type", null),
            getFlagBadgeVO(map["data"]),
            getString(map, "id", null),
            getDynamicViewItemStyleVO(map["style"]),
            getCommonExposureVO(map["exposureStrategy"]),
            null
        )
    }

    /**
     * getRichTextItemVO also reaches this builder for "RDS_FLAG_BADGE". The same type string
     * therefore gives a rich text item or a dynamic view item, depending on which dispatcher reads
     * it.
     */
    @JvmStatic
    fun getFlagBadgeRichTextItemVO(map: Any?): FlagBadgeRichTextItemVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return FlagBadgeRichTextItemVO(
            alignment = getString(map, "alignment", null),
            baselineOffset = getInt(map, "baselineOffset", 0) ?: 0,
            type = getString(map, "type", null),
            data = getFlagBadgeVO(map["data"]),
            id = getString(map, "id", null)
        )
    }

    /**
     * getRichTextItemVO has no case that calls this builder, so it runs only when called directly.
     */
    @JvmStatic
    fun getDiscountRateRichTextItemVO(map: Any?): DiscountRateRichTextItemVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return DiscountRateRichTextItemVO(
            alignment = getString(map, "alignment", null),
            baselineOffset = getInt(map, "baselineOffset", 0)?:0,
            type = getString(map, "type", null),
            data = getDiscountRateVO(map["data"]),
            id = getString(map, "id", null)
        )
    }

    /**
     * "cornerRadius" and "borderWidth" default to 0F, which matches getBackgroundVO rather than
     * getImageVO.
     */
    @JvmStatic
    fun getExtendedColorStyleVO(map: Any?): ExtendedColorStyleVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return ExtendedColorStyleVO(
            textColor = getString(map, "textColor", null),
            arrowColor = getString(map, "arrowColor", null),
            cornerRadius = getFloat(map, "cornerRadius", 0F) ?: 0F,
            borderColor = getString(map, "borderColor", null),
            borderWidth = getFloat(map, "borderWidth", 0F) ?: 0F,
            backgroundColor = getString(map, "backgroundColor", null),
            cornerRadii = getCornerRadiiVO(map["cornerRadii"]),
            type = getString(map, "type", null)
        )
    }

    /**
     * "childData" goes through the dynamic component dispatcher. A child without a valid "type"
     * keeps its layout params and gets null data, and it is not dropped.
     */
    @JvmStatic
    fun getFlexBoxChildItemVO(map: Any?): FlexBoxChildItemVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return FlexBoxChildItemVO(
            childData = getDynamicComponentItemVO(map["childData"]),
            childLayoutParams = getFlexBoxChildItemLayoutParamsVO(map["childLayoutParams"]),
        )
    }

    /**
     * Sizes and margins are Ints that default to 0 and drop decimals, so 12.6 becomes 12.
     * "flexGrow" defaults to 0F, "flexShrink" to 1F and "flexBasisPercent" to -1F. A child with no
     * entries at all therefore neither grows nor has a basis, yet can still shrink.
     */
    @JvmStatic
    fun getFlexBoxChildItemLayoutParamsVO(map: Any?): FlexBoxChildItemLayoutParamsVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return FlexBoxChildItemLayoutParamsVO(
            getInt(map, "width", 0) ?: 0,
            getInt(map, "height", 0) ?: 0,
            getString(map, "alignSelf", null),
            getBoolean(map, "wrapBefore", false) ?: false,
            getInt(map, "marginTop", 0) ?: 0,
            getInt(map, "marginBottom", 0) ?: 0,
            getInt(map, "marginStart", 0) ?: 0,
            getInt(map, "marginEnd", 0) ?: 0,
            getFloat(map, "flexGrow", 0F) ?: 0F,
            getFloat(map, "flexShrink", 1F) ?: 1F,
            getFloat(map, "flexBasisPercent", -1F) ?: -1F,
            getInt(map, "minWidth", 0) ?: 0,
            getInt(map, "minHeight", 0) ?: 0
        )
    }

    /**
     * Reads a numeric value from [map] for [key], accepting any [Number] subtype and converting
     * it to [Double] via [Number.toDouble]. Returns [defaultValue] if the key is absent or the
     * value is not a [Number].
     */
    private fun getDouble(map: Map<*, *>, key: String, defaultValue: Double? = null): Double? {
        return when (val value = getAny(map, key)) {
            is Number -> value.toDouble()
            else -> defaultValue
        }
    }

    /**
     * Converts display item maps into common data model value objects.
     */
    @JvmStatic
    private fun getFloat(
        item: Map<*, *>,
        key: String,
        defaultValue: Float? = null,
    ): Float? {
        // Any Number becomes a Float, so an Int 16 gives 16f and a Double 0.1 gives the nearest
        // Float. A numeric string such as "16" is not parsed and gives defaultValue.
        val value = getAny(item, key)

        return if (value is Number) {
            value.toFloat()
        } else {
            defaultValue
        }
    }

    /**
     * Invalid child maps are dropped and the order of the rest is kept. A non-list or an empty
     * list gives null.
     */
    @JvmStatic
    fun getFlexBoxChildItemVOList(list: Any?): List<FlexBoxChildItemVO>? {
        if (list !is List<*> || list.isEmpty()) {
            return null
        }
        val result = mutableListOf<FlexBoxChildItemVO>()
        for (element in list) {
            getFlexBoxChildItemVO(element)?.let { result.add(it) }
        }
        return result
    }

    /**
     * getDynamicComponentItemVO reaches this builder for "RDS_FLEXBOX". The flexbox content comes
     * from "data".
     */
    @JvmStatic
    fun getFlexBoxDynamicViewItemVO(map: Any?): FlexBoxDynamicViewItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return FlexBoxDynamicViewItemVO(
            type = getString(map, "type", null),
            data = getFlexBoxVO(map.get("data")),
            id = getString(map, "id", null),
            style = getDynamicViewItemStyleVO(map.get("style")),
            exposureStrategy = getCommonExposureVO(map.get("exposureStrategy")),
            null,
        )
    }

    /**
     * Width, height and both gaps are Ints that default to 0. The direction, wrap and alignment
     * values stay raw strings and are not checked.
     */
    @JvmStatic
    fun getFlexBoxLayoutParamsVO(map: Any?): FlexBoxLayoutParamsVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return FlexBoxLayoutParamsVO(
            width = getInt(map, "width", 0) ?: 0,
            height = getInt(map, "height", 0) ?: 0,
            flexDirection = getString(map, "flexDirection", null),
            flexWrap = getString(map, "flexWrap", null),
            alignItems = getString(map, "alignItems", null),
            justifyContent = getString(map, "justifyContent", null),
            alignContent = getString(map, "alignContent", null),
            rowGap = getInt(map, "rowGap", 0) ?: 0,
            columnGap = getInt(map, "columnGap", 0) ?: 0,
        )
    }

    /**
     * This builder is part of a recursion: getFlexBoxChildItemVOList, getFlexBoxChildItemVO,
     * getDynamicComponentItemVO and getFlexBoxDynamicViewItemVO lead back here. Each nested
     * flexbox level adds these calls to the stack.
     */
    @JvmStatic
    fun getFlexBoxVO(map: Any?): FlexBoxVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return FlexBoxVO(
            children = getFlexBoxChildItemVOList(map.get("children")),
            layoutParams = getFlexBoxLayoutParamsVO(map.get("layoutParams")),
            style = getComponentStyleVO(map.get("style")),
            action = getActionVO(map.get("action")),
            logging = getAny(map, "logging", null),
        )
    }

    /**
     * The dynamic component dispatcher has no header case. The open bottom sheet calls getHeaderVO
     * directly instead of this wrapper.
     */
    @JvmStatic
    fun getHeaderDynamicViewItemVO(map: Any?): HeaderDynamicViewItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return HeaderDynamicViewItemVO(
            type = getString(map, "type", null),
            data = getHeaderVO(map.get("data")),
            id = getString(map, "id", null),
            style = getDynamicViewItemStyleVO(map.get("style")),
            exposureStrategy = getCommonExposureVO(map.get("exposureStrategy")),
            null,
        )
    }

    /**
     * Each title line is kept both as a plain string and as a rich text list. "endButton" is
     * dispatched on its own "type". The multiline and transparency flags default to false.
     */
    @JvmStatic
    fun getHeaderVO(map: Any?): HeaderVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return HeaderVO(
            component = getComponentVO(map.get("component")),
            topSubTitle = getString(map, "topSubTitle", null),
            topSubTitleExpression = getRichTextItemVOList(map.get("topSubTitleExpression")),
            title = getString(map, "title", null),
            titleExpression = getRichTextItemVOList(map.get("titleExpression")),
            bottomSubTitle = getString(map, "bottomSubTitle", null),
            bottomSubTitleExpression = getRichTextItemVOList(map.get("bottomSubTitleExpression")),
            isBottomSubTitleMultiline = getBoolean(map, "isBottomSubTitleMultiline", false) ?: false,
            endButton = getDynamicComponentItemVO(map.get("endButton")),
            isTitleMultiline = getBoolean(map, "isTitleMultiline", false) ?: false,
            noRestrictMaxLine = getBoolean(map, "noRestrictMaxLine", false) ?: false,
            action = getActionVO(map.get("action")),
            logging = getAny(map, "logging", null),
            theme = getString(map, "theme", null),
            isTransparentBackground = getBoolean(map, "isTransparentBackground", false) ?: false,
        )
    }

    /**
     * android tab item 정의
     */
    @JvmStatic
    fun getImageTabItemVO(map: Any?): ImageTabItemVO<*>? {
        if (map !is Map<*, *>) {
            return null
        }
        // A tab without a String "type" gives null and is then dropped from getImageTabItemVOList.
        val type = map.get("type") as? String ?: return null

        // Only "RDS_DEFAULT" is typed here. Any other type goes to the custom builder, and if that
        // gives null it becomes a generic item holding the raw "data".
        return if (type == "RDS_DEFAULT") {
            getDefaultImageTabItemVO(map)
        } else {
            DisplayItemToCDMManager.customImageTabItemVOBuilder(map, type)
                ?: ImageTabItemVO(type = type, data = map.get("data"))
        }
    }

    /**
     * Keeps the non-null tab items in input order. A non-list or an empty list gives null.
     */
    @JvmStatic
    fun getImageTabItemVOList(list: Any?): List<ImageTabItemVO<*>>? {
        if (list !is List<*> || list.isEmpty()) {
            return null
        }
        val result = mutableListOf<ImageTabItemVO<*>>()
        for (element in list) {
            getImageTabItemVO(element)?.let { result.add(it) }
        }
        return result
    }

    /**
     * The four paddings default to -1, and the selected position defaults to 0 without any bounds
     * check. Both circle colors and both text colors stay raw strings.
     */
    @JvmStatic
    fun getImageTabVO(map: Any?): ImageTabVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return ImageTabVO(
            component = getComponentVO(map.get("component")),
            tabItems = getImageTabItemVOList(map.get("tabItems")),
            selectedTabPosition = getInt(map, "selectedTabPosition", 0) ?: 0,
            scrollable = getBoolean(map, "scrollable", false) ?: false,
            disableAutoScrollToCenter = getBoolean(map, "disableAutoScrollToCenter", false) ?: false,
            itemCircleColor = getString(map, "itemCircleColor", null),
            selectedItemCircleColor = getString(map, "selectedItemCircleColor", null),
            itemTextColor = getString(map, "itemTextColor", null),
            selectedItemTextColor = getString(map, "selectedItemTextColor", null),
            backgroundColor = getString(map, "backgroundColor", null),
            logging = getAny(map, "logging", null),
            paddingTop = getInt(map, "paddingTop", -1) ?: -1,
            paddingBottom = getInt(map, "paddingBottom", -1) ?: -1,
            paddingStart = getInt(map, "paddingStart", -1) ?: -1,
            paddingEnd = getInt(map, "paddingEnd", -1) ?: -1,
        )
    }

    /**
     * Both "cornerRadius" and "cornerRadii" are read and kept side by side. This builder does not
     * choose between them.
     */
    @JvmStatic
    fun getImageVO(map: Any?): ImageVO? {
        if (map !is Map<*, *>) {
            return null
        }
        // backgroundColor is read from the "backgroundColor" key. Absent width and height become 0f, while
        // maxHeight, minHeight, alpha, borderWidth and cornerRadius become -1f, which keeps an
        // absent value apart from an explicit 0. scaleType is "FIT_CENTER" when the key is
        // missing.
        return ImageVO(
            url = getString(map, "url", null),
            width = getFloat(map, "width", 0f) ?: 0f,
            height = getFloat(map, "height", 0f) ?: 0f,
            maxHeight = getFloat(map, "maxHeight", -1f) ?: -1f,
            minHeight = getFloat(map, "minHeight", -1f) ?: -1f,
            tintColor = getString(map, "tintColor", null),
            alpha = getFloat(map, "alpha", -1f) ?: -1f,
            disableTint = getBoolean(map, "disableTint", false) ?: false,
            action = getActionVO(map.get("action")),
            logging = getAny(map, "logging", null),
            scaleType = getString(map, "scaleType", "FIT_CENTER"),
            widthHeightRatio = getString(map, "widthHeightRatio", null),
            backgroundColor = getString(map, "backgroundColor", null),
            borderColor = getString(map, "borderColor", null),
            borderWidth = getFloat(map, "borderWidth", -1f) ?: -1f,
            cornerRadius = getFloat(map, "cornerRadius", -1f) ?: -1f,
            applySystemFontSize = getString(map, "applySystemFontSize", null),
            cornerRadii = getCornerRadiiVO(map.get("cornerRadii")),
            isGif = getBoolean(map, "isGif", false) ?: false,
            enableTTITracking = getBoolean(map, "enableTTITracking", false) ?: false,
            ttiTrackingKey = getString(map, "ttiTrackingKey", null),
            placeholder = getString(map, "placeholder", null),
        )
    }

    @JvmStatic
    private fun getInt(
        item: Map<*, *>,
        key: String,
        defaultValue: Int? = null,
    ): Int? {
        // Any Number becomes an Int with Kotlin's toInt. 2.9 gives 2 and -2.9 gives -2. A Long
        // beyond the Int range wraps, so 3000000000 gives -1294967296.
        val value = getAny(item, key)

        return if (value is Number) {
            value.toInt()
        } else {
            defaultValue
        }
    }

    /**
     * Name, value and separator each become a text rich text item. That builder does not require
     * "type", so a map without "type" still builds, with a null type. "linebreak" defaults to
     * false.
     */
    @JvmStatic
    fun getKeyAttributeVO(map: Any?): KeyAttributeVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return KeyAttributeVO(
            name = getRdsTextRichTextItemVO(map.get("name")),
            value = getRdsTextRichTextItemVO(map.get("value")),
            separator = getRdsTextRichTextItemVO(map.get("separator")),
            valueTagStyle = getComponentVO(map.get("valueTagStyle")),
            linebreak = getBoolean(map, "linebreak", false) ?: false,
        )
    }

    @JvmStatic
    private fun getList(
        item: Map<*, *>,
        key: String,
        defaultValue: List<*>? = null,
    ): List<*>? {
        val value = getAny(item, key)

        return if (value is List<*>) {
            value
        } else {
            defaultValue
        }
    }

    /**
     * Only type, id, style and exposure are read from the map.
     */
    @JvmStatic
    fun getListDynamicViewItemVO(map: Any?): ListDynamicViewItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return ListDynamicViewItemVO(
            type = getString(map, "type", null),
            data = null, // list data is not parsed
            id = getString(map, "id", null),
            style = getDynamicViewItemStyleVO(map.get("style")),
            exposureStrategy = getCommonExposureVO(map.get("exposureStrategy")),
            null,
        )
    }

    @JvmStatic
    private fun getLong(
        item: Map<*, *>,
        key: String,
        defaultValue: Long? = null,
    ): Long? {
        // Any Number becomes a Long with toLong, so 12.7 gives 12. A numeric string such as "12"
        // is not parsed and gives defaultValue.
        val value = getAny(item, key)

        return if (value is Number) {
            value.toLong()
        } else {
            defaultValue
        }
    }

    @JvmStatic
    private fun getMap(
        item: Map<*, *>,
        key: String,
        defaultValue: Map<*, *>? = null,
    ): Map<*, *>? {
        val value = getAny(item, key)

        return if (value is Map<*, *>) {
            value
        } else {
            defaultValue
        }
    }

    /**
     * The dynamic component dispatcher reaches this builder for "RDS_MESSAGE_BOX".
     */
    @JvmStatic
    fun getMessageBoxDynamicViewItemVO(map: Any?): MessageBoxDynamicViewItemVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return MessageBoxDynamicViewItemVO(
            type = getString(map, "type", null),
            data = getMessageBoxVO(map.get("data")),
            id = getString(map, "id", null),
            style = getDynamicViewItemStyleVO(map.get("style")),
            exposureStrategy = getCommonExposureVO(map.get("exposureStrategy")),
            null,
        )
    }

    /**
     * The end button has its own action and logging ("endButtonAction", "endButtonLogging"), kept
     * separate from the box's own "action" and "logging". "startImageBorderWidth" defaults to -1
     * and "contentMaxLines" to 0.
     */
    @JvmStatic
    fun getMessageBoxVO(map: Any?): MessageBoxVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return MessageBoxVO(
            component = getComponentVO(map.get("component")),
            title = getString(map, "title", null),
            titleExpression = getRichTextItemVOList(map.get("titleExpression")),
            text = getString(map, "text", null),
            textExpression = getRichTextItemVOList(map.get("textExpression")),
            startImage = getImageVO(map.get("startImage")),
            startImageType = getString(map, "startImageType", null),
            startImageBorderWidth = getInt(map, "startImageBorderWidth", -1) ?: -1,
            startImageBorderColor = getString(map, "startImageBorderColor", null),
            endButtonType = getString(map, "endButtonType", null),
            endButtonText = getString(map, "endButtonText", null),
            endImage = getImageVO(map.get("endImage")),
            endButtonAction = getActionVO(map.get("endButtonAction")),
            endButtonLogging = getAny(map, "endButtonLogging", null),
            action = getActionVO(map.get("action")),
            logging = getAny(map, "logging", null),
            contentMaxLines = getInt(map, "contentMaxLines", 0) ?: 0,
            theme = getString(map, "theme", null),
        )
    }

    /**
     * Pairs the type with the model number parsed from "data".
     */
    @JvmStatic
    fun getModelNumberClickActionVO(map: Any?): ModelNumberClickActionVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return ModelNumberClickActionVO(
            type = getString(map, "type", null),
            data = getModelNumberClickVO(map.get("data")),
        )
    }

    /**
     * Holds only the model number. A numeric value becomes null because it is not converted to a
     * String.
     */
    @JvmStatic
    fun getModelNumberClickVO(map: Any?): ModelNumberClickVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return ModelNumberClickVO(
            modelNumber = getString(map, "modelNumber", null),
        )
    }

    /**
     * Pairs the type with the product detail parsed from "data".
     */
    @JvmStatic
    fun getMoveToProductDetailActionVO(map: Any?): MoveToProductDetailActionVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return MoveToProductDetailActionVO(
            type = getString(map, "type", null),
            data = getMoveToProductDetailVO(map.get("data")),
        )
    }

    /**
     * Numbers are read by kind: the prices and the rating average go through getDouble, so 15900
     * becomes 15900.0; "subscribeSalesPrice" is a Long, so 12900.5 becomes 12900. "discountRate",
     * "ratingCount" and "unitPrice" are Strings, so numeric values there become null. "searchRank"
     * defaults to -1 while "rank" defaults to 0.
     */
    @JvmStatic
    fun getMoveToProductDetailVO(map: Any?): MoveToProductDetailVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return MoveToProductDetailVO(
            id = getString(map, "id", null),
            itemId = getString(map, "itemId", null),
            itemProductId = getString(map, "itemProductId", null),
            vendorItemId = getString(map, "vendorItemId", null),
            vendorId = getString(map, "vendorId", null),
            vendorItemPackageId = getString(map, "vendorItemPackageId", null),
            divisionType = getString(map, "divisionType", null),
            searchKeyword = getString(map, "searchKeyword", null),
            searchId = getString(map, "searchId", null),
            categoryId = getString(map, "categoryId", null),
            sdpMvp = getInt(map, "sdpMvp", 0) ?: 0,
            productTitle = getString(map, "productTitle", null),
            originalPrice = getDouble(map, "originalPrice", 0.0) ?: 0.0,
            salesPrice = getDouble(map, "salesPrice", 0.0) ?: 0.0,
            discountRate = getString(map, "discountRate", null),
            ratingAverage = getDouble(map, "ratingAverage", 0.0) ?: 0.0,
            ratingCount = getString(map, "ratingCount", null),
            unitPrice = getString(map, "unitPrice", null),
            sourceType = getString(map, "sourceType", null),
            subSourceType = getString(map, "subSourceType", null),
            trAid = getString(map, "trAid", null),
            adzerkLog = getAny(map, "adzerkLog", null),
            pickType = getString(map, "pickType", null),
            promotionId = getString(map, "promotionId", null),
            adultAuthPolicy = getString(map, "adultAuthPolicy", null),
            soldOut = getBoolean(map, "soldOut", false) ?: false,
            landingType = getString(map, "landingType", null),
            sdpNavigationType = getString(map, "sdpNavigationType", null),
            egiftPromotion = getBoolean(map, "egiftPromotion", false) ?: false,
            rank = getInt(map, "rank", 0) ?: 0,
            searchRank = getInt(map, "searchRank", -1) ?: -1,
            feedId = getString(map, "feedId", null),
            omsPageId = getString(map, "omsPageId", null),
            thumbnailSquare = getString(map, "thumbnailSquare", null),
            recentKeywordImage = getString(map, "recentKeywordImage", null),
            benefitBadge = getString(map, "benefitBadge", null),
            filterKey = getString(map, "filterKey", null),
            searchCount = getInt(map, "searchCount", 0) ?: 0,
            subscribeSalesPrice = getLong(map, "subscribeSalesPrice", 0L) ?: 0L,
            subscribeDiscountRate = getDouble(map, "subscribeDiscountRate", 0.0) ?: 0.0,
            familyAndFriends = getBoolean(map, "familyAndFriends", false) ?: false,
            logging = getAny(map, "logging", null),
            bestReviewTagType = getString(map, "bestReviewTagType", null),
            isSimilarItemRecommendationProduct = getBoolean(map, "isSimilarItemRecommendationProduct", false) ?: false,
            clickedItemViewType = getString(map, "clickedItemViewType", null),
            salesPriceText = getString(map, "salesPriceText", null),
            originalPriceText = getString(map, "originalPriceText", null),
            theme = getString(map, "theme", null),
            scaleTypeForSDP = getString(map, "scaleTypeForSDP", null),
        )
    }

    /**
     * "dotSpace" is an Int that defaults to 0. The padding is null when the "padding" entry is not
     * a map.
     */
    @JvmStatic
    fun getMultiImagesIndicatorVO(map: Any?): MultiImagesIndicatorVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return MultiImagesIndicatorVO(
            inactiveColor = getString(map, "inactiveColor", null),
            activeColor = getString(map, "activeColor", null),
            type = getString(map, "type", null),
            padding = getPaddingVO(map.get("padding")),
            dotSpace = getInt(map, "dotSpace", 0) ?: 0,
        )
    }


    /**
     * 원시 모델의 객체(Map)를 CDM에 정의된 형태로 변환하는 Adapter.
     */

    @JvmStatic
    fun getOpenBottomSheetActionVO(map: Any?): OpenBottomSheetActionVO? {
        // getActionVO reaches this builder for the type "OPEN_BOTTOM_SHEET".
        if (map !is Map<*, *>) return null
        return OpenBottomSheetActionVO(
            type = map.getString("type"),
            data = getOpenBottomSheetVO(map["data"]),
        )
    }

    /**
     * The header goes straight to getHeaderVO, with no type check. The footer is dispatched on its
     * "type", the content through getContentVO, and the container through
     * getDefaultBottomSheetContainerVO.
     */
    @JvmStatic
    fun getOpenBottomSheetVO(map: Any?): OpenBottomSheetVO? {
        if (map !is Map<*, *>) return null
        return OpenBottomSheetVO(
            header = getHeaderVO(map["header"]),
            footer = getDynamicComponentItemVO(map["footer"]),
            content = getContentVO(map["content"]),
            container = getDefaultBottomSheetContainerVO(map["container"]),
            logging = map.getAny("logging", null),
        )
    }

    /**
     * "title" is a rich text list. "selectedOption" holds the option row, including its
     * replace-cart data.
     */
    @JvmStatic
    fun getOptionTableBottomSheetVO(map: Any?): OptionTableBottomSheetVO? {
        if (map !is Map<*, *>) return null
        return OptionTableBottomSheetVO(
            header = getOptionTableHeaderInfoVO(map["header"]),
            footer = getDynamicComponentItemVO(map["footer"]),
            title = getRichTextItemVOList(map["title"]),
            selectedOption = getOptionTableOptionItemVO(map["selectedOption"]),
            content = getContentVO(map["content"]),
            container = getDefaultBottomSheetContainerVO(map["container"]),
        )
    }

    /**
     * "moveCart" and "endButton" are both dispatched as dynamic components on their own "type".
     */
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

    /**
     * Title, price and saving info are full text views built by getRdsTextViewVO, each with its
     * own defaults.
     */
    @JvmStatic
    fun getOptionTableOptionItemVO(map: Any?): OptionTableOptionItemVO? {
        if (map !is Map<*, *>) return null
        return OptionTableOptionItemVO(
            backgroundColor = map.getString("backgroundColor"),
            optionTitle = getRdsTextViewVO(map["optionTitle"]),
            optionPrice = getRdsTextViewVO(map["optionPrice"]),
            selectedOptionText = getRichTextItemVOList(map["selectedOptionText"]),
            savingInfo = getRdsTextViewVO(map["savingInfo"]),
            replaceCartInfo = getOptionTableReplaceCartVO(map["replaceCartInfo"]),
        )
    }

    /**
     * The three identifiers are read only as Strings. Numeric ids become null.
     */
    @JvmStatic
    fun getOptionTableOriginalItemVO(map: Any?): OptionTableOriginalItemVO? {
        if (map !is Map<*, *>) return null
        return OptionTableOriginalItemVO(
            itemId = map.getString("itemId"),
            productId = map.getString("productId"),
            vendorItemId = map.getString("vendorItemId"),
        )
    }

    /**
     * The original item and the replacement ids are kept side by side. "replaceButton" is a
     * dynamic component dispatched on its own "type".
     */
    @JvmStatic
    fun getOptionTableReplaceCartVO(map: Any?): OptionTableReplaceCartVO? {
        if (map !is Map<*, *>) return null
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

    /**
     * Pairs the type with the scheme data parsed from "data". getActionVO has no case for this
     * type.
     */
    @JvmStatic
    fun getPUPCoupangSchemeActionVO(map: Any?): PUPCoupangSchemeActionVO? {
        if (map !is Map<*, *>) return null
        return PUPCoupangSchemeActionVO(
            type = map.getString("type"),
            data = getPUPCoupangSchemeVO(map["data"]),
        )
    }

    /**
     * Holds the scheme string and the raw logging value.
     */
    @JvmStatic
    fun getPUPCoupangSchemeVO(map: Any?): PUPCoupangSchemeVO? {
        if (map !is Map<*, *>) return null
        return PUPCoupangSchemeVO(
            logging = map.getAny("logging", null),
            scheme = map.getString("scheme"),
        )
    }

    /**
     * Each side defaults to 0f. {"top": 4, "end": 2.5} gives top 4f, start 0f, bottom 0f and end
     * 2.5f.
     */
    @JvmStatic
    fun getPaddingVO(map: Any?): PaddingVO? {
        if (map !is Map<*, *>) return null
        return PaddingVO(
            top = map.getFloat("top", 0f) ?: 0f,
            start = map.getFloat("start", 0f) ?: 0f,
            bottom = map.getFloat("bottom", 0f) ?: 0f,
            end = map.getFloat("end", 0f) ?: 0f,
        )
    }

    /**
     * getRichTextItemVO reaches this builder for the type "RDS_PARAGRAPH".
     */
    @JvmStatic
    fun getParagraphStyleRichTextItemVO(map: Any?): ParagraphStyleRichTextItemVO? {
        if (map !is Map<*, *>) return null
        return ParagraphStyleRichTextItemVO(
            type = map.getString("type"),
            data = getParagraphStyleVO(map["data"]),
            id = map.getString("id"),
        )
    }

    /**
     * "paragraphData" is a nested rich text list, so paragraphs can hold composites and further
     * paragraphs. "paragraphSpacing" defaults to 0f and "useDp" to false.
     */
    @JvmStatic
    fun getParagraphStyleVO(map: Any?): ParagraphStyleVO? {
        if (map !is Map<*, *>) return null
        return ParagraphStyleVO(
            paragraphData = getRichTextItemVOList(map["paragraphData"]),
            paragraphSpacing = map.getFloat("paragraphSpacing", 0f) ?: 0f,
            useDp = map.getBoolean("useDp", false) ?: false,
            applySystemFontSize = map.getString("applySystemFontSize"),
            textBackground = getTextBackgroundVO(map["textBackground"]),
        )
    }

    /**
     * The dynamic component dispatcher reaches this builder for
     * "BUSINESS_PAYMENT_DISCOUNT_NUDGE_RECTANGLE_BADGE".
     */
    @JvmStatic
    fun getPaymentDiscountNudgeRectangleBadgeDynamicViewItemVO(map: Any?): PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        return PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO(
            type = map.getString("type"),
            data = getPaymentDiscountNudgeRectangleBadgeVO(map["data"]),
            id = map.getString("id"),
            style = getDynamicViewItemStyleVO(map["style"]),
            exposureStrategy = getCommonExposureVO(map["exposureStrategy"]),
            null,
        )
    }

    /**
     * Only a rich text list and a background color string are read.
     */
    @JvmStatic
    fun getPaymentDiscountNudgeRectangleBadgeVO(map: Any?): PaymentDiscountNudgeRectangleBadgeVO? {
        if (map !is Map<*, *>) return null
        return PaymentDiscountNudgeRectangleBadgeVO(
            textExpression = getRichTextItemVOList(map["textExpression"]),
            backgroundColor = map.getString("backgroundColor"),
        )
    }

    /**
     * The dynamic component dispatcher reaches this builder for
     * "BUSINESS_OPTION_PICKER_PILL_BADGE".
     */
    @JvmStatic
    fun getPillBadgeDynamicViewItemVO(map: Any?): PillBadgeDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        return PillBadgeDynamicViewItemVO(
            type = map.getString("type"),
            data = getPillBadgeVO(map["data"]),
            id = map.getString("id"),
            style = getDynamicViewItemStyleVO(map["style"]),
            exposureStrategy = getCommonExposureVO(map["exposureStrategy"]),
            null,
        )
    }

    /**
     * Rich text, border color, action and logging. The action is dispatched on its own "type".
     */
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

    /**
     * getActionVO reaches this builder for "SHOW_RDS_DEFAULT_POPUP". The popup content comes from
     * "data".
     */
    @JvmStatic
    fun getPopupActionVO(map: Any?): PopupActionVO? {
        if (map !is Map<*, *>) return null
        return PopupActionVO(
            type = map.getString("type"),
            data = getPopupTemplateVO(map["data"]),
        )
    }

    /**
     * A button's "style" stays a raw string. Its action is dispatched through getActionVO.
     */
    @JvmStatic
    fun getPopupButtonVO(map: Any?): PopupButtonVO? {
        if (map !is Map<*, *>) return null
        return PopupButtonVO(
            text = map.getString("text"),
            textExpression = getRichTextItemVOList(map["textExpression"]),
            style = map.getString("style"),
            action = getActionVO(map["action"]),
            logging = map.getAny("logging", null),
        )
    }

    /**
     * "dismissOnTouchOutside" defaults to true, and only a real Boolean false turns it off. The
     * other two flags default to false, and "minHeight" defaults to -1.
     */
    @JvmStatic
    fun getPopupTemplateVO(map: Any?): PopupTemplateVO? {
        if (map !is Map<*, *>) return null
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

    /**
     * Only type, id, style and exposure are read from the map.
     */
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

    /**
     * Pairs the type with the survey details parsed from "data".
     */
    @JvmStatic
    fun getProductReviewSurveyActionVO(map: Any?): ProductReviewSurveyActionVO? {
        if (map !is Map<*, *>) return null
        return ProductReviewSurveyActionVO(
            type = map.getString("type"),
            data = getProductReviewSurveyDetailsVO(map["data"]),
        )
    }

    /**
     * "percentage" is a Float that defaults to 0F, so 42 gives 42f. The display text
     * "percentageString" is kept separately and is not derived from the number.
     */
    @JvmStatic
    fun getProductReviewSurveyDetailsQuestionAnswerVO(map: Any?): ProductReviewSurveyDetailsQuestionAnswerVO? {
        if (map !is Map<*, *>) return null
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

    /**
     * Keeps the valid answer maps in input order. A non-list or an empty list gives null, and a
     * list of only invalid entries gives an empty list.
     */
    @JvmStatic
    fun getProductReviewSurveyDetailsQuestionAnswerVOList(list: Any?): List<ProductReviewSurveyDetailsQuestionAnswerVO>? {
        return if (list is List<*> && list.isNotEmpty()) {
            val resultList: MutableList<ProductReviewSurveyDetailsQuestionAnswerVO> = mutableListOf()
            list.forEach {
                getProductReviewSurveyDetailsQuestionAnswerVO(it)?.also { vo ->
                    resultList.add(vo)
                }
            }
            resultList
        } else {
            null
        }
    }

    /**
     * Each question has its answers list, an attributed form built by getKeyAttributeVO, and a
     * plain question string.
     */
    @JvmStatic
    fun getProductReviewSurveyDetailsQuestionVO(map: Any?): ProductReviewSurveyDetailsQuestionVO? {
        if (map !is Map<*, *>) return null
        return ProductReviewSurveyDetailsQuestionVO(
            answers = getProductReviewSurveyDetailsQuestionAnswerVOList(map["answers"]),
            attributedQuestion = getKeyAttributeVO(map["attributedQuestion"]),
            question = map.getString("question"),
        )
    }

    /**
     * Same rules as the answer list: order kept, invalid entries dropped, and null for a non-list
     * or an empty list.
     */
    @JvmStatic
    fun getProductReviewSurveyDetailsQuestionVOList(list: Any?): List<ProductReviewSurveyDetailsQuestionVO>? {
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

    /**
     * Holds only the converted question list.
     */
    @JvmStatic
    fun getProductReviewSurveyDetailsVO(map: Any?): ProductReviewSurveyDetailsVO? {
        if (map !is Map<*, *>) return null
        return ProductReviewSurveyDetailsVO(
            questions = getProductReviewSurveyDetailsQuestionVOList(map["questions"]),
        )
    }

    /**
     * "width" and "radius" are Ints that default to 0, so 1.5 becomes 1.
     */
    @JvmStatic
    fun getPromotionTimerInfoBorderVO(map: Any?): PromotionTimerInfoBorderVO? {
        if (map !is Map<*, *>) return null
        return PromotionTimerInfoBorderVO(
            color = map.getString("color"),
            width = map.getInt("width", 0) ?: 0,
            radius = map.getInt("radius", 0) ?: 0,
        )
    }

    /**
     * Shared dynamic view item shape. The dynamic component dispatcher has no case for this type.
     */
    @JvmStatic
    fun getPromotionTimerInfoDynamicViewItemVO(map: Any?): PromotionTimerInfoDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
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
        // All counts, sizes and spacings are Ints that default to 0 and truncate decimals. Nothing
        // checks that "minCount" is at most "maxCount".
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

    /**
     * "countDownMillis" is a Long that defaults to 0L. The prefix flexbox goes through the flexbox
     * recursion, and both titles are rich text lists.
     */
    @JvmStatic
    fun getPromotionTimerInfoVO(map: Any?): PromotionTimerInfoVO? {
        if (map !is Map<*, *>) return null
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



    @JvmStatic
    fun getQatcAndOpenOptionTableBottomSheetActionVO(map: Any?): QatcAndOpenOptionTableBottomSheetActionVO? {
        if (map !is Map<*, *>) return null
        // This cast cannot fail, because the line above has already proved that the value is a
        // Map. Only the generic arguments go unchecked.
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // Pairs the type with the combined add-to-cart and option-sheet data parsed from "data".
        return QatcAndOpenOptionTableBottomSheetActionVO(
            getString(item, "type", null),
            getQatcAndOpenOptionTableBottomSheetVO(item["data"]))
    }

    @JvmStatic
    fun getQatcAndOpenOptionTableBottomSheetVO(map: Any?): QatcAndOpenOptionTableBottomSheetVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // "addToCart" feeds the add-to-cart builder and "openBottomSheet" feeds the option table
        // sheet. The follow-up action under "nextActionAfterAtc" is dispatched on its own "type".
        return QatcAndOpenOptionTableBottomSheetVO(
            getAddToCartVO(item["addToCart"]),
            getOptionTableBottomSheetVO(item["openBottomSheet"]),
            getAny(item, "logging", null),
            getActionVO(item["nextActionAfterAtc"]))
    }

    /**
     * Shared dynamic view item shape. The dynamic component dispatcher has no case for this type.
     */
    @JvmStatic
    fun getQatcCtaDeleteDynamicViewItemVO(map: Any?): QatcCtaDeleteDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return QatcCtaDeleteDynamicViewItemVO(
            getString(item, "type", null),
            getQatcCtaDeleteViewItemVO(item["data"]),
            getString(item, "id", null),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null)
    }

    @JvmStatic
    fun getQatcCtaDeleteViewItemVO(map: Any?): QatcCtaDeleteViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // Both "cta" and "delete" are container buttons, each parsed on its own.
        return QatcCtaDeleteViewItemVO(
            getContainerButtonVO(item["cta"]),
            getContainerButtonVO(item["delete"]))
    }

    /**
     * Shared dynamic view item shape. The dynamic component dispatcher has no case for this type.
     */
    @JvmStatic
    fun getQatcCtaQuantityPickerDynamicViewItemVO(map: Any?): QatcCtaQuantityPickerDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return QatcCtaQuantityPickerDynamicViewItemVO(
            getString(item, "type", null),
            getQatcCtaQuantityPickerViewItemVO(item["data"]),
            getString(item, "id", null),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null)
    }

    @JvmStatic
    fun getQatcCtaQuantityPickerViewItemVO(map: Any?): QatcCtaQuantityPickerViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // Reads the same "cta" and "quantityPicker" keys as getQatcQuantityPickerViewItemVO and
        // builds a different result type.
        return QatcCtaQuantityPickerViewItemVO(
            getContainerButtonVO(item["cta"]),
            getQuantityPickerVO(item["quantityPicker"]))
    }

    /**
     * Shared dynamic view item shape. The data is parsed by getQatcViewItemVO.
     */
    @JvmStatic
    fun getQatcDynamicViewItemVO(map: Any?): QatcDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return QatcDynamicViewItemVO(
            getString(item, "type", null),
            getQatcViewItemVO(item["data"]),
            getString(item, "id", null),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null)
    }

    /**
     * Shared dynamic view item shape. The data holds a button together with a quantity picker.
     */
    @JvmStatic
    fun getQatcQuantityPickerDynamicViewItemVO(map: Any?): QatcQuantityPickerDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return QatcQuantityPickerDynamicViewItemVO(
            getString(item, "type", null),
            getQatcQuantityPickerViewItemVO(item["data"]),
            getString(item, "id", null),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null)
    }

    @JvmStatic
    fun getQatcQuantityPickerViewItemVO(map: Any?): QatcQuantityPickerViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // The quantity picker and its button are parsed independently. Either one can be null
        // while the other is present.
        return QatcQuantityPickerViewItemVO(
            getContainerButtonVO(item["cta"]),
            getQuantityPickerVO(item["quantityPicker"]))
    }

    @JvmStatic
    fun getQatcViewItemVO(map: Any?): QatcViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // Holds only an action and a raw logging value. getSquareImageViewVO uses this builder for
        // its "qatcButton".
        return QatcViewItemVO(
            getActionVO(item["action"]),
            getAny(item, "logging", null))
    }

    @JvmStatic
    fun getQuantityPickerVO(map: Any?): QuantityPickerVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // The defaults are value 0, minValue 0, maxValue 999 and stepValue 1. The builder does not
        // clamp, so a value of 1500 stays 1500 even with the default maximum. The four logging
        // entries pass through raw.
        return QuantityPickerVO(
            getInt(item, "value", 0) ?: 0,
            getInt(item, "minValue", 0) ?: 0,
            getInt(item, "maxValue", 999) ?: 999,
            getInt(item, "stepValue", 1) ?: 1,
            getString(item, "borderColor", null),
            getString(item, "imageTintColor", null),
            getBoolean(item, "disabled", false) ?: false,
            getAny(item, "logging", null),
            getAny(item, "plusButtonLogging", null),
            getAny(item, "minusButtonLogging", null),
            getAny(item, "customMinusButtonLogging", null),
            getString(item, "theme", null))
    }

    /**
     * The dynamic component dispatcher reaches this builder for "RDS_BUSINESS_COUPON".
     */
    @JvmStatic
    fun getRdsCouponGraphicDynamicViewItemVO(map: Any?): RdsCouponGraphicDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return RdsCouponGraphicDynamicViewItemVO(
            getString(item, "type", null),
            getRdsCouponGraphicVO(item["data"]),
            getString(item, "id", null),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null)
    }

    @JvmStatic
    fun getRdsCouponGraphicVO(map: Any?): RdsCouponGraphicVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // Three color strings, the text in plain and rich form, an action, logging, and the
        // font-scale flag, which defaults to false.
        return RdsCouponGraphicVO(
            getComponentVO(item["component"]),
            getString(item, "text", null),
            getRichTextItemVOList(item["textExpression"]),
            getString(item, "backgroundColor", null),
            getString(item, "borderColor", null),
            getString(item, "endShapeColor", null),
            getActionVO(item["action"]),
            getAny(item, "logging", null),
            getBoolean(item, "isFontScale", false) ?: false)
    }

    /**
     * The dynamic component dispatcher reaches this builder for "RDS_IMAGE". Here "data" is the
     * image itself, so it takes the getImageVO defaults.
     */
    @JvmStatic
    fun getRdsImageDynamicViewItemVO(map: Any?): RdsImageDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return RdsImageDynamicViewItemVO(
            getString(item, "type", null),
            getImageVO(item["data"]),
            getString(item, "id", null),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null)
    }

    /**
     * getRichTextItemVO reaches this builder for "RDS_IMAGE". "baselineOffset" is an Int that
     * defaults to 0.
     */
    @JvmStatic
    fun getRdsImageRichTextItemVO(map: Any?): RdsImageRichTextItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return RdsImageRichTextItemVO(
            getString(item, "alignment", null),
            getInt(item, "baselineOffset", 0) ?: 0,
            getString(item, "type", null),
            getImageVO(item["data"]),
            getString(item, "id", null))
    }

    /**
     * This builder does not check "type", so getKeyAttributeVO gets a text item even from a map
     * that lacks one. The text content comes from "data".
     */
    @JvmStatic
    fun getRdsTextRichTextItemVO(map: Any?): RdsTextRichTextItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return RdsTextRichTextItemVO(
            getString(item, "type", null),
            getTextVO(item["data"]),
            getString(item, "id", null))
    }

    /**
     * The dynamic component dispatcher reaches this builder for "RDS_TEXT_VIEW".
     */
    @JvmStatic
    fun getRdsTextViewDynamicViewItemVO(map: Any?): RdsTextViewDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return RdsTextViewDynamicViewItemVO(
            getString(item, "type", null),
            getRdsTextViewVO(item["data"]),
            getString(item, "id", null),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null)
    }

    @JvmStatic
    fun getRdsTextViewVO(map: Any?): RdsTextViewVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // "showEllipsis" defaults to true and "maxLines" to 0. "borderWidth" and "cornerRadius"
        // default to -1f, while "lineSpacing" defaults to 0f.
        return RdsTextViewVO(
            getRichTextItemVOList(item["textExpression"]),
            getInt(item, "maxLines", 0) ?: 0,
            getBoolean(item, "showEllipsis", true) ?: true,
            getActionVO(item["action"]),
            getString(item, "textAlignment", null),
            getFloat(item, "lineSpacing", 0f) ?: 0f,
            getAny(item, "logging", null),
            getString(item, "backgroundColor", null),
            getString(item, "borderColor", null),
            getFloat(item, "borderWidth", -1f) ?: -1f,
            getFloat(item, "cornerRadius", -1f) ?: -1f,
            getCornerRadiiVO(item["cornerRadii"]),
            getString(item, "text", null),
            null,
            getBoolean(item, "isRemoveFontPadding", false) ?: false)
    }

    /**
     * Keeps "data" as a raw value without parsing it.
     */
    @JvmStatic
    fun getRenderSectionActionVO(map: Any?): RenderSectionActionVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return RenderSectionActionVO(
            getString(item, "type", null),
            getAny(item, "data", null))
    }

    /**
     * Pairs the type with the replace target parsed from "data".
     */
    @JvmStatic
    fun getReplaceProductEntityActionVO(map: Any?): ReplaceProductEntityActionVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return ReplaceProductEntityActionVO(
            getString(item, "type", null),
            getReplaceProductEntityVO(item["data"]))
    }

    @JvmStatic
    fun getReplaceProductEntityVO(map: Any?): ReplaceProductEntityVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // Holds only the URL string.
        return ReplaceProductEntityVO(
            getString(item, "url", null))
    }

    @JvmStatic
    fun getRichTextItemVO(map: Any?): RichTextItemVO<*>? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // A rich text item without a String "type" gives null and is dropped from
        // getRichTextItemVOList.
        val type = item["type"] as? String ?: return null

        // Eight type strings are matched. "RDS_BADGE" and the discount-rate item have builders in
        // this object but no case here. Example:
        // {"type":"RDS_SPACING","data":{"size":8,"sizeUnit":"DP"}} gives a spacing item of size 8
        // with unit "DP".
        return when (type) {
            "RDS_TEXT" -> getRdsTextRichTextItemVO(map)
            "RDS_IMAGE" -> getRdsImageRichTextItemVO(map)
            "RDS_FLAG_BADGE" -> getFlagBadgeRichTextItemVO(map)
            "RDS_BULLET" -> getBulletParagraphRichTextItemVO(map)
            "RDS_TAG" -> getTagRichTextItemVO(map)
            "RDS_COMPOSITE" -> getCompositeRichTextItemVO(map)
            "RDS_PARAGRAPH" -> getParagraphStyleRichTextItemVO(map)
            "RDS_SPACING" -> getSpacingRichTextItemVO(map)
            // Other types go to the registered custom builder, else a generic item with the raw data.
            else -> DisplayItemToCDMManager.customRichTextItemVOBuilder(item, type) ?: RichTextItemVO(type, item["data"])
        }
    }

    /**
     * mapNotNull keeps the non-null items in their original order. A non-list or an empty list
     * gives null, while a list of only untyped maps gives an empty list.
     */
    @JvmStatic
    fun getRichTextItemVOList(list: Any?): List<RichTextItemVO<*>>? {
        if (list !is List<*> || list.isEmpty()) return null

        return list.mapNotNull { getRichTextItemVO(it) }
    }

    @JvmStatic
    fun getRippleVO(map: Any?): RippleVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // Two raw color strings. Either one is null when missing or not a String.
        return RippleVO(
            getString(item, "color", null),
            getString(item, "maskColor", null))
    }

    /**
     * Pairs the type with the remote list sheet parsed from "data".
     */
    @JvmStatic
    fun getShowRdsBottomSheetWithRemoteEntityListActionVO(map: Any?): ShowRdsBottomSheetWithRemoteEntityListActionVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return ShowRdsBottomSheetWithRemoteEntityListActionVO(
            getString(item, "type", null),
            getShowRdsBottomSheetWithRemoteEntityListVO(item["data"]))
    }

    @JvmStatic
    fun getShowRdsBottomSheetWithRemoteEntityListVO(map: Any?): ShowRdsBottomSheetWithRemoteEntityListVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // The container is read from the key "bottomSheetContainerVO". A payload that sends it
        // under "container" leaves this field null.
        return ShowRdsBottomSheetWithRemoteEntityListVO(
            getString(item, "url", null),
            getAnchorProductVO(item["anchorProduct"]),
            getBottomSheetContainerVO(item["bottomSheetContainerVO"]))
    }

    /**
     * Pairs the type with the widget request parsed from "data".
     */
    @JvmStatic
    fun getShowSimilarProductsWidgetActionVO(map: Any?): ShowSimilarProductsWidgetActionVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return ShowSimilarProductsWidgetActionVO(
            getString(item, "type", null),
            getShowSimilarProductsWidgetVO(item["data"]))
    }

    @JvmStatic
    fun getShowSimilarProductsWidgetVO(map: Any?): ShowSimilarProductsWidgetVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // All three values are read as Strings. "clickAgainAction" is not dispatched as an action,
        // so a map there becomes null.
        return ShowSimilarProductsWidgetVO(
            getString(item, "url", null),
            getString(item, "clickAgainAction", null),
            getString(item, "fspTriggerSource", null))
    }

    @JvmStatic
    fun getSimpleDividerConfigVO(map: Any?): SimpleDividerConfigVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // "dividerWidth" defaults to 1f while all spacings default to 0f. Whether that width
        // counts in pixels depends on "usePxInDividerWidth", which defaults to false.
        return SimpleDividerConfigVO(
            getFloat(item, "dividerWidth", 1f) ?: 1f,
            getBoolean(item, "usePxInDividerWidth", false) ?: false,
            getFloat(item, "dividerMiddleGap", 0f) ?: 0f,
            getFloat(item, "firstDividerStartingSpacing", 0f) ?: 0f,
            getFloat(item, "lastDividerEndingSpacing", 0f) ?: 0f,
            getString(item, "dividerColor", null))
    }

    /**
     * The "config" entry holds the vertical and horizontal divider settings together, parsed by
     * getSimpleDividerVO.
     */
    @JvmStatic
    fun getSimpleDividerListDividerVO(map: Any?): SimpleDividerListDividerVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return SimpleDividerListDividerVO(
            getString(item, "type", null),
            getSimpleDividerVO(item["config"]))
    }

    @JvmStatic
    fun getSimpleDividerVO(map: Any?): SimpleDividerVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // The vertical and horizontal settings are parsed independently, so either one can be
        // null.
        return SimpleDividerVO(
            getSimpleDividerConfigVO(item["verticalDivider"]),
            getSimpleDividerConfigVO(item["horizontalDivider"]))
    }


    // Turns untyped map data into typed value objects.
    @JvmStatic
    fun getSnackbarVO(map: Any?) : SnackbarVO? {
        if (map !is Map<*, *>) { return null }

        // "duration" and "location" stay raw strings. "hasEndArrow" defaults to false, and both
        // texts are kept in plain and rich text form.
        return SnackbarVO(getString(map, "text", null),
                getRichTextItemVOList(map["textExpression"]),
                getImageVO(map["startImage"]),
                getString(map, "endButtonText", null),
                getRichTextItemVOList(map["endButtonTextExpression"]),
                getActionVO(map["action"]),
                getAny(map, "logging", null),
                getString(map, "location", null),
                getString(map, "duration", null),
                getBoolean(map, "hasEndArrow", false) ?: false,
                getString(map, "theme", null))
    }

    /**
     * getRichTextItemVO reaches this builder for "RDS_SPACING". The spacing values come from
     * "data".
     */
    @JvmStatic
    fun getSpacingRichTextItemVO(map: Any?) : SpacingRichTextItemVO? {
        if (map !is Map<*, *>) { return null }

        return SpacingRichTextItemVO(getString(map, "type", null),
                getSpacingVO(map["data"]),
                getString(map, "id", null))
    }

    @JvmStatic
    fun getSpacingVO(map: Any?) : SpacingVO? {
        if (map !is Map<*, *>) { return null }

        // "size" is an Int that defaults to 0, so 8.5 becomes 8. The unit stays a raw string.
        return SpacingVO(getInt(map, "size", 0) ?: 0,
                getString(map, "sizeUnit", null))
    }

    /**
     * Shared dynamic view item shape. The dynamic component dispatcher has no case for this type.
     */
    @JvmStatic
    fun getSquareImageViewDynamicViewItemVO(map: Any?) : SquareImageViewDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        return SquareImageViewDynamicViewItemVO(getString(map, "type", null),
                getSquareImageViewVO(map["data"]),
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

    @JvmStatic
    fun getSquareImageViewVO(map: Any?) : SquareImageViewVO? {
        if (map !is Map<*, *>) { return null }

        // "image" is an animated image and "censoredImage" a plain image. Both are kept, and the
        // add-to-cart button comes from "qatcButton".
        return SquareImageViewVO(getAnimatedImageVO(map["image"]),
                getString(map, "widthHeightRatio", null),
                getImageVO(map["censoredImage"]),
                getString(map, "overlayColor", null),
                getQatcViewItemVO(map["qatcButton"]))
    }

    /**
     * The dynamic component dispatcher reaches this builder for "RDS_STAR_RATING".
     */
    @JvmStatic
    fun getStarRatingDynamicViewItemVO(map: Any?) : StarRatingDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        return StarRatingDynamicViewItemVO(getString(map, "type", null),
                getStarRatingVO(map["data"]),
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

    @JvmStatic
    fun getStarRatingVO(map: Any?) : StarRatingVO? {
        if (map !is Map<*, *>) { return null }

        // "rating" defaults to -1f, so an absent rating stays apart from a rating of 0. "starSize"
        // defaults to 0f. The rating is not clamped to any range.
        return StarRatingVO(getComponentVO(map["component"]),
                getFloat(map, "rating", -1f) ?: -1f,
                getString(map, "endText", null),
                getRichTextItemVOList(map["endTextExpression"]),
                getActionVO(map["action"]),
                getAny(map, "logging", null),
                getString(map, "theme", null),
                getFloat(map, "starSize", 0f) ?: 0f,
                getBoolean(map, "isFontScale", false) ?: false,
                getBoolean(map, "isFlexible", false) ?: false)
    }

    @JvmStatic private fun getString(item: Map<*, *>, key: String, defaultValue: String? = null) : String? {
        // Only a real String is returned. A number or a Boolean under the key gives defaultValue,
        // with no toString conversion.
        val data = getAny(item, key)

        if (data is String) { return data }

        return defaultValue
    }

    @JvmStatic
    fun getStyleDynamicVO(map: Any?) : StyleDynamicVO? {
        if (map !is Map<*, *>) { return null }

        // Holds only an action and a raw logging value.
        return StyleDynamicVO(getActionVO(map["action"]),
                getAny(map, "logging", null))
    }

    /**
     * Shared dynamic view item shape. The data is parsed by getStyleDynamicVO.
     */
    @JvmStatic
    fun getStyleDynamicViewItemVO(map: Any?) : StyleDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        return StyleDynamicViewItemVO(getString(map, "type", null),
                getStyleDynamicVO(map["data"]),
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

    /**
     * The dynamic component dispatcher reaches this builder for "RDS_TAG".
     */
    @JvmStatic
    fun getTagDynamicViewItemVO(map: Any?) : TagDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        return TagDynamicViewItemVO(getString(map, "type", null),
                getTagVO(map["data"]),
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

    /**
     * getRichTextItemVO reaches this builder for "RDS_TAG", using the same tag builder as the
     * dynamic view item.
     */
    @JvmStatic
    fun getTagRichTextItemVO(map: Any?) : TagRichTextItemVO? {
        if (map !is Map<*, *>) { return null }

        return TagRichTextItemVO(getString(map, "alignment", null),
                getInt(map, "baselineOffset", 0) ?: 0,
                getString(map, "type", null),
                getTagVO(map["data"]),
                getString(map, "id", null))
    }

    @JvmStatic
    fun getTagVO(map: Any?) : TagVO? {
        if (map !is Map<*, *>) { return null }

        // "borderWidth" and "cornerRadius" are Ints that default to -1. "minWidth" is a Float that
        // defaults to -1f, and the padding is null when "padding" is not a map.
        return TagVO(getComponentVO(map["component"]),
                getString(map, "text", null),
                getRichTextItemVOList(map["textExpression"]),
                getImageVO(map["startImage"]),
                getString(map, "backgroundColor", null),
                getString(map, "borderColor", null),
                getInt(map, "borderWidth", -1) ?: -1,
                getInt(map, "cornerRadius", -1) ?: -1,
                getPaddingVO(map["padding"]),
                getFloat(map, "minWidth", -1f) ?: -1f,
                getActionVO(map["action"]),
                getAny(map, "logging", null),
                getBoolean(map, "isFontScale", false) ?: false)
    }

    @JvmStatic
    fun getTextBackgroundVO(map: Any?) : TextBackgroundVO? {
        if (map !is Map<*, *>) { return null }

        // "heightRatio" defaults to 0f. "gravity" stays a raw string.
        return TextBackgroundVO(getString(map, "backgroundColor", null),
                getFloat(map, "heightRatio", 0f) ?: 0f,
                getString(map, "gravity", null))
    }

    /**
     * The dynamic component dispatcher reaches this builder for "RDS_TEXT_BADGE".
     */
    @JvmStatic
    fun getTextBadgeDynamicViewItemVO(map: Any?) : TextBadgeDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        return TextBadgeDynamicViewItemVO(getString(map, "type", null),
                getTextBadgeVO(map["data"]),
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

    @JvmStatic
    fun getTextBadgeVO(map: Any?) : TextBadgeVO? {
        if (map !is Map<*, *>) { return null }

        // Reads rich text, a start image, an action, logging and "applySystemFontSize". A plain
        // "text" key is not read by this builder.
        return TextBadgeVO(getRichTextItemVOList(map["textExpression"]),
                getImageVO(map["startImage"]),
                getActionVO(map["action"]),
                getAny(map, "logging", null),
                getString(map, "applySystemFontSize", null))
    }

    /**
     * The dynamic component dispatcher reaches this builder for "RDS_TEXT_BUTTON".
     */
    @JvmStatic
    fun getTextButtonDynamicViewItemVO(map: Any?) : TextButtonDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        return TextButtonDynamicViewItemVO(getString(map, "type", null),
                getTextButtonVO(map["data"]),
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

    @JvmStatic
    fun getTextButtonVO(map: Any?) : TextButtonVO? {
        if (map !is Map<*, *>) { return null }

        // "completed", "disabled" and "isFontScale" are each true only for a real Boolean true.
        return TextButtonVO(getComponentVO(map["component"]),
                getBoolean(map, "completed", false) ?: false,
                getBoolean(map, "disabled", false) ?: false,
                getString(map, "text", null),
                getRichTextItemVOList(map["textExpression"]),
                getImageVO(map["startImage"]),
                getImageVO(map["endImage"]),
                getActionVO(map["action"]),
                getAny(map, "logging", null),
                getString(map, "theme", null),
                getBoolean(map, "isFontScale", false) ?: false)
    }

    @JvmStatic
    fun getTextTabItemVO(map: Any?) : TextTabItemVO<*>? {
        if (map !is Map<*, *>) { return null }

        val type = map["type"]
        // A tab item without a String "type" gives null and is then skipped by
        // getTextTabItemVOList.
        if (type !is String) { return null }

        if (type == "RDS_DEFAULT") {
            return this.getDefaultTextTabItemVO(map)
        }

        // A non-default type goes to the custom builder first. If that gives null, a generic item
        // keeps the raw "data".
        return DisplayItemToCDMManager.customTextTabItemVOBuilder(map, type) ?: TextTabItemVO<Any>(type,
                map["data"])
    }

    /**
     * The two checks give null for a non-list and for an empty list. A list whose items all fail
     * still gives an empty ArrayList.
     */
    @JvmStatic
    fun getTextTabItemVOList(list: Any?) : List<TextTabItemVO<*>>? {
        if (list !is List<*>) { return null }
        if (list.isEmpty()) { return null }

        val result = ArrayList<TextTabItemVO<*>>()
        for (item in list) {
            this.getTextTabItemVO(item)?.let { result.add(it) }
        }
        return result
    }

    @JvmStatic
    fun getTextTabVO(map: Any?) : TextTabVO? {
        if (map !is Map<*, *>) { return null }

        // The paddings default to -1 and the selected position to 0, with no bounds check.
        // "rippleColor" is read here but not by the fill or image tab builders.
        return TextTabVO(getComponentVO(map["component"]),
                getTextTabItemVOList(map["tabItems"]),
                getInt(map, "selectedTabPosition", 0) ?: 0,
                getBoolean(map, "scrollable", false) ?: false,
                getBoolean(map, "disableAutoScrollToCenter", false) ?: false,
                getInt(map, "paddingTop", -1) ?: -1,
                getInt(map, "paddingBottom", -1) ?: -1,
                getInt(map, "paddingStart", -1) ?: -1,
                getInt(map, "paddingEnd", -1) ?: -1,
                getString(map, "selectedItemBackgroundColor", null),
                getString(map, "itemTextColor", null),
                getString(map, "selectedItemTextColor", null),
                getString(map, "backgroundColor", null),
                getString(map, "rippleColor", null),
                getAny(map, "logging", null),
                getString(map, "theme", null))
    }

    @JvmStatic
    fun getTextVO(map: Any?) : TextVO? {
        if (map !is Map<*, *>) { return null }

        // "size" is an Int that defaults to 0, so 13.5 becomes 13. The style flags default to
        // false and need real Booleans.
        return TextVO(getString(map, "text", null),
                getString(map, "textColor", null),
                getInt(map, "size", 0) ?: 0,
                getString(map, "fontWeight", null),
                getBoolean(map, "strikethrough", false) ?: false,
                getBoolean(map, "underline", false) ?: false,
                getBoolean(map, "italic", false) ?: false,
                getBoolean(map, "useDp", false) ?: false,
                getString(map, "applySystemFontSize", null),
                getActionVO(map["action"]),
                getAny(map, "logging", null))
    }

    /**
     * getActionVO reaches this builder for "SHOW_TOAST". The toast content comes from "data".
     */
    @JvmStatic
    fun getToastActionVO(map: Any?) : ToastActionVO? {
        if (map !is Map<*, *>) { return null }

        return ToastActionVO(getString(map, "type", null),
                getToastVO(map["data"]))
    }

    @JvmStatic
    fun getToastVO(map: Any?) : ToastVO? {
        if (map !is Map<*, *>) { return null }

        // Both "message" and "duration" are Strings. A numeric duration such as 3000 becomes null.
        return ToastVO(getString(map, "message", null),
                getString(map, "duration", null))
    }

    /**
     * Shared dynamic view item shape. The dynamic component dispatcher has no tooltip case.
     */
    @JvmStatic
    fun getTooltipDynamicViewItemVO(map: Any?) : TooltipDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        return TooltipDynamicViewItemVO(getString(map, "type", null),
                getTooltipVO(map["data"]),
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

    @JvmStatic
    fun getTooltipVO(map: Any?) : TooltipVO? {
        if (map !is Map<*, *>) { return null }

        // The end image has its own action and logging ("endImageAction", "endImageLogging"), kept
        // apart from the tooltip's own "action" and "logging".
        return TooltipVO(getComponentVO(map["component"]),
                getString(map, "text", null),
                getRichTextItemVOList(map["textExpression"]),
                getImageVO(map["startImage"]),
                getImageVO(map["endImage"]),
                getString(map, "endImageAlignment", null),
                getString(map, "pointerDirection", null),
                getActionVO(map["endImageAction"]),
                getAny(map, "endImageLogging", null),
                getActionVO(map["action"]),
                getAny(map, "logging", null),
                getString(map, "theme", null))
    }

    /**
     * Pairs the type with the re-rank and cart request parsed from "data".
     */
    @JvmStatic
    fun getUpRankProductAndMoveToCartActionVO(map: Any?) : UpRankProductAndMoveToCartActionVO? {
        if (map !is Map<*, *>) { return null }

        return UpRankProductAndMoveToCartActionVO(getString(map, "type", null),
                getUpRankProductAndMoveToCartVO(map["data"]))
    }

    @JvmStatic
    fun getUpRankProductAndMoveToCartVO(map: Any?) : UpRankProductAndMoveToCartVO? {
        if (map !is Map<*, *>) { return null }

        // "validations" and "options" are read as Strings, so a list or map sent there becomes
        // null. "ignoreAddingIfExist" defaults to false.
        return UpRankProductAndMoveToCartVO(getString(map, "id", null),
                getString(map, "vendorItemId", null),
                getString(map, "type", null),
                getString(map, "validations", null),
                getString(map, "options", null),
                getString(map, "referrer", null),
                getBoolean(map, "ignoreAddingIfExist", false) ?: false,
                getAny(map, "logging", null))
    }

    /**
     * Only the "type" string is read from the map.
     */
    @JvmStatic
    fun getUpdateProductEntityDataMapActionVO(map: Any?) : UpdateProductEntityDataMapActionVO? {
        if (map !is Map<*, *>) { return null }

        return UpdateProductEntityDataMapActionVO(getString(map, "type", null),
                null)
    }

    /**
     * Only the "type" string is read from the map.
     */
    @JvmStatic
    fun getUpdateUWidgetWithRemoteDataActionVO(map: Any?) : UpdateUWidgetWithRemoteDataActionVO? {
        if (map !is Map<*, *>) { return null }

        return UpdateUWidgetWithRemoteDataActionVO(getString(map, "type", null),
                null)
    }

    /**
     * Only type, id, style and exposure are read from the map.
     */
    @JvmStatic
    fun getViewPagerDynamicViewItemVO(map: Any?) : ViewPagerDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        return ViewPagerDynamicViewItemVO(getString(map, "type", null),
                null,
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

}
