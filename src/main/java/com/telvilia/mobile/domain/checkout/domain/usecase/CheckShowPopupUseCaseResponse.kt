/*
 * Defines the closed set of popup actions that CheckShowPopupUseCaseImpl emits, with one data
 * class per kind of alert, toast, sheet, snackbar or navigation. Because the class is sealed, a
 * consumer can use an exhaustive when over these subclasses to choose what to show. Each subclass
 * wraps the matching DTO as a nullable value, except ActionNavigateWebAndClose, which carries a
 * non-null URL.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.product.CountdownBottomSheetDataVO
import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopup
import com.telvilia.mobile.domain.checkout.dto.BottomSheetInfo
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.domain.checkout.dto.NotificationVO
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO
import com.telvilia.mobile.domain.checkout.dto.SystemAlertVO
import com.telvilia.mobile.domain.checkout.dto.ToastAlertVO
import com.telvilia.mobile.domain.checkout.dto.WowCouponSnackbar

sealed class CheckShowPopupUseCaseResponse {
  data class ActionShowBusinessAlert(val data: PopupDataVO?) : CheckShowPopupUseCaseResponse()
  /**
   * Emitted in place of ActionShowBusinessAlert when the business alert carries a non-empty
   * redirect URL.
   */
  data class ActionNavigateWebAndClose(val url: String) : CheckShowPopupUseCaseResponse()
  data class ActionShowSystemAlert(val data: SystemAlertVO?) : CheckShowPopupUseCaseResponse()
  /**
   * Used when the toast has a location. The same DTO without a location goes into
   * ActionShowFreshToastDialogAlert.
   */
  data class ActionShowToastAlert(val data: ToastAlertVO?) : CheckShowPopupUseCaseResponse()
  data class ActionShowFreshToastDialogAlert(val data: ToastAlertVO?) : CheckShowPopupUseCaseResponse()
  data class ActionShowNotificationAlert(val data: NotificationVO?) : CheckShowPopupUseCaseResponse()
  /**
   * This and ActionShowThrottleUpToRetryLimitAlert are alternatives. The use case picks one by
   * comparing the retry count with the retry limit.
   */
  data class ActionShowThrottleRetryAlert(val data: PopupTemplateVO?) : CheckShowPopupUseCaseResponse()
  data class ActionShowThrottleUpToRetryLimitAlert(val data: PopupTemplateVO?) : CheckShowPopupUseCaseResponse()
  data class ActionShowRdsAlert(val data: PopupTemplateVO?) : CheckShowPopupUseCaseResponse()
  data class ActionShowBottomSheet(val data: BottomSheetInfo?) : CheckShowPopupUseCaseResponse()
  data class ActionShowThrottleAutoRetryPopup(val data: AutoRetryPopup?) : CheckShowPopupUseCaseResponse()
  data class ActionShowThrottleBottomSheet(val data: CountdownBottomSheetDataVO<ClickableInfo>?) : CheckShowPopupUseCaseResponse()
  data class ActionShowWowCouponSnackBar(val data: WowCouponSnackbar?) : CheckShowPopupUseCaseResponse()
}
