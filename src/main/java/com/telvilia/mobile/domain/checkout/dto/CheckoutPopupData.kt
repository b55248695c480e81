/*
 * Carries a checkout popup payload: several optional alert and bottom-sheet kinds, each null by
 * default, plus boolean flags, false by default, that steer the page around order submission.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.product.CountdownBottomSheetDataVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * With every parameter defaulted, a caller names only the alert it fills, and this class does not
 * stop several alerts from being set together.
 */
data class CheckoutPopupData(
    /**
     * 业务弹窗
     */
    val businessAlert: PopupDataVO? = null,

    val systemAlert: SystemAlertVO? = null,

    val toastAlert: ToastAlertVO? = null,

    val notificationAlert: NotificationVO? = null,

    val throttleAlert: ThrottleAlertVO? = null,

    val rdsAlert: PopupTemplateVO? = null,

    val bottomSheet: BottomSheetInfo? = null,

    val throttleBottomSheet: CountdownBottomSheetDataVO<ClickableInfo>? = null,
    /**
     * 自动重试弹窗
     */
    val autoRetryPopup: AutoRetryPopup? = null,

    val keepPrePage: Boolean = false,

    val onlyPopupOrderSubmit: Boolean = false,
    /**
     * 下单时在当前页面阻止继续执行下单
     */
    val blockOrderSubmit: Boolean = false,

    val destroyWhenClose: Boolean = false,

    val wowCouponSnackbar: WowCouponSnackbar? = null
) : VO, Serializable
