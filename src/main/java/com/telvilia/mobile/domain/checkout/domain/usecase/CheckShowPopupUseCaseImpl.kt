/*
 * Turns the checkout popup data held in the landing repository into a stream of popup actions,
 * each a CheckShowPopupUseCaseResponse subclass. invoke builds an Observable that reads popupData
 * once per subscription, passes it through the private emit helpers in a fixed order and then
 * completes. Each helper emits at most one action for its own field and emits nothing when
 * popupData or that field is null. Some helpers also read repository flags or the retry counter,
 * so the output depends on repository state at subscription time.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.dto.CheckoutPopupData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class CheckShowPopupUseCaseImpl(
  private val landingRepository: CheckoutLandingRepository
) : CheckShowPopupUseCase {

  /**
   * The business alert is emitted only when isShowAlertBeforeOrder is false and isShowDestroyAlert
   * is true; otherwise it is dropped without any signal.
   */
  private fun emitBusinessAlert(data: CheckoutPopupData?, emitter: ObservableEmitter<Any>) {
    data?.businessAlert?.let { businessAlert ->
      if (!landingRepository.isShowAlertBeforeOrder && landingRepository.isShowDestroyAlert) {
        emitter.onNext(CheckShowPopupUseCaseResponse.ActionShowBusinessAlert(businessAlert))
      }
    }
  }

  private fun emitNotificationAlert(data: CheckoutPopupData?, emitter: ObservableEmitter<Any>) {
    data?.notificationAlert?.let { notificationAlert ->
      emitter.onNext(CheckShowPopupUseCaseResponse.ActionShowNotificationAlert(notificationAlert))
    }
  }

  private fun emitRdsAlert(data: CheckoutPopupData?, emitter: ObservableEmitter<Any>) {
    data?.rdsAlert?.let { rdsAlert ->
      emitter.onNext(CheckShowPopupUseCaseResponse.ActionShowRdsAlert(rdsAlert))
    }
  }

  /**
   * Uses the same two repository flags as emitBusinessAlert, so the system and business alerts are
   * gated by the same conditions.
   */
  private fun emitSystemAlert(data: CheckoutPopupData?, emitter: ObservableEmitter<Any>) {
    data?.systemAlert?.let { systemAlert ->
      if (!landingRepository.isShowAlertBeforeOrder && landingRepository.isShowDestroyAlert) {
        emitter.onNext(CheckShowPopupUseCaseResponse.ActionShowSystemAlert(systemAlert))
      }
    }
  }

  /**
   * Picks the alert from the retry count. With throttleRetryCount 2 and retryLimit 3, the retry
   * alert is emitted. At a count of 3 or more, the up-to-retry-limit alert is emitted instead.
   */
  private fun emitThrottleAlert(data: CheckoutPopupData?, emitter: ObservableEmitter<Any>) {
    data?.throttleAlert?.let { throttleAlert ->
      if (landingRepository.throttleRetryCount < throttleAlert.retryLimit) {
        emitter.onNext(CheckShowPopupUseCaseResponse.ActionShowThrottleRetryAlert(throttleAlert.retryAlert))
      } else {
        emitter.onNext(CheckShowPopupUseCaseResponse.ActionShowThrottleUpToRetryLimitAlert(throttleAlert.upToRetryLimitAlert))
      }
    }
  }

  /**
   * Only isShowAlertBeforeOrder gates the toast. A toast with a location becomes
   * ActionShowToastAlert, and one without a location becomes ActionShowFreshToastDialogAlert.
   */
  private fun emitToastAlert(data: CheckoutPopupData?, emitter: ObservableEmitter<Any>) {
    data?.toastAlert?.let { toastAlert ->
      if (!landingRepository.isShowAlertBeforeOrder) {
        if (toastAlert.location != null) {
          emitter.onNext(CheckShowPopupUseCaseResponse.ActionShowToastAlert(toastAlert))
        } else {
          emitter.onNext(CheckShowPopupUseCaseResponse.ActionShowFreshToastDialogAlert(toastAlert))
        }
      }
    }
  }

  private fun emitBottomSheet(data: CheckoutPopupData?, emitter: ObservableEmitter<Any>) {
    data?.bottomSheet?.let { bottomSheet ->
      emitter.onNext(CheckShowPopupUseCaseResponse.ActionShowBottomSheet(bottomSheet))
    }
  }

  private fun emitAutoRetryPopup(data: CheckoutPopupData?, emitter: ObservableEmitter<Any>) {
    data?.autoRetryPopup?.let { autoRetryPopup ->
      emitter.onNext(CheckShowPopupUseCaseResponse.ActionShowThrottleAutoRetryPopup(autoRetryPopup))
    }
  }

  private fun emitThrottleBottomSheet(data: CheckoutPopupData?, emitter: ObservableEmitter<Any>) {
    data?.throttleBottomSheet?.let { throttleBottomSheet ->
      emitter.onNext(CheckShowPopupUseCaseResponse.ActionShowThrottleBottomSheet(throttleBottomSheet))
    }
  }

  private fun emitWowCouponSnackBar(data: CheckoutPopupData?, emitter: ObservableEmitter<Any>) {
    data?.wowCouponSnackbar?.let { wowCouponSnackbar ->
      emitter.onNext(CheckShowPopupUseCaseResponse.ActionShowWowCouponSnackBar(wowCouponSnackbar))
    }
  }

  override fun invoke(): Observable<Any> {
    // Observable.create runs this block on subscribe, so each subscriber sees the repository state
    // at that moment.
    return Observable.create { emitter ->
      val popupData = landingRepository.popupData

      // A non-empty redirectUrl takes precedence: the navigate action is emitted and
      // emitBusinessAlert is skipped. A null or empty URL falls through to the business alert.
      popupData?.businessAlert?.redirectUrl?.takeIf { it.isNotEmpty() }?.let { url ->
        emitter.onNext(CheckShowPopupUseCaseResponse.ActionNavigateWebAndClose(url))
      }
        ?: run {
          emitBusinessAlert(popupData, emitter)
        }

      // Subscribers receive actions in the order of these calls. The other alerts are still
      // emitted after a redirect action.
      emitSystemAlert(popupData, emitter)
      emitToastAlert(popupData, emitter)
      emitNotificationAlert(popupData, emitter)
      emitThrottleAlert(popupData, emitter)
      emitRdsAlert(popupData, emitter)
      emitBottomSheet(popupData, emitter)
      emitThrottleBottomSheet(popupData, emitter)
      emitAutoRetryPopup(popupData, emitter)
      emitWowCouponSnackBar(popupData, emitter)
      // All actions are emitted before completion. A null popupData yields completion alone.
      emitter.onComplete()
    }
  }
}
