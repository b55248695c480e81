/*
 * Applies a new cart total summary to the list model in CartReminderRepository. It then emits
 * purchase-area, header, summary-info, coupon and snackbar results in a fixed order before
 * completing. Coupon progress from the summary is copied onto the repository's coupon group entity
 * in place. Extra attributes from the summary are stored on that entity and sent with its exposure
 * log. A summary with zero selected items short-circuits to a non-fatal error without touching any
 * state.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.product.QueryCouponInfoVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.CartReminderRepository
import com.telvilia.mobile.domain.cart.business.interstitial.domain.HandleTotalSummaryUseCase.Result
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.extra
import com.telvilia.mobile.domain.cart.business.interstitial.dto.livedata.SummaryWithInfo
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.attachExtraAttributes
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate.PurchaseAreaViewState
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.foundation.arch.Event
import io.reactivex.rxjava3.core.Observable

class HandleTotalSummaryUseCaseImpl(
    private val reminderRepository: CartReminderRepository
) : HandleTotalSummaryUseCase {

    override fun invoke(summary: CartTotalSummary?, suppressSnackBar: Boolean): Observable<Result> {
        return Observable.create { emitter ->
            if (summary?.selectedItemCount == 0) {
                emitter.onNext(Result.Error(fatal = false))
                emitter.onComplete()

                return@create
            }

            reminderRepository.listModel.setTotalSummary(summary)

            // The initial ids are captured only while they are still null, so a summary with null
            // ids leaves them for a later call to capture. The current ids are overwritten on
            // every call.
            if (reminderRepository.listModel.getInitialSelectedVendorItemIds() == null) {
                reminderRepository.listModel.setInitialSelectedVendorItemIds(summary?.selectedVendorItemIds)
            }
            reminderRepository.listModel.setSelectedVendorItemIds(summary?.selectedVendorItemIds)

            emitter.onNext(
                Result.UpdatePurchaseArea(
                    PurchaseAreaViewState(
                        summary,
                        reminderRepository.listModel.getCartFreshReco()?.animationEnable
                    )
                )
            )

            emitter.onNext(Result.UpdateHeaderContent(extractHeaderContents(summary)))

            emitter.onNext(
                Result.UpdateSummaryInfo(
                    SummaryWithInfo(
                        summary?.totalCalculation,
                        reminderRepository.listModel.getSummaryInfo()
                    )
                )
            )

            // This payload is null when the summary has no query coupons, or when the repository
            // has no group entity or tip list.
            emitter.onNext(
                Result.UpdateCoupon(
                    summary?.queryCoupons?.let { updateCouponTips(couponList = it) }
                )
            )

            emitter.onNext(
                Result.ShowSnackBar(
                    buildSnackBarEvent(summary, suppressSnackBar)
                )
            )

            logWeblogExtras(summary)

            emitter.onComplete()
        }
    }

    /**
     * Compares every coupon against every tip, and updates each tip whose id equals a non-null
     * coupon id. checked means the remaining gap is zero; valueGapStd's amount is preferred over
     * the plain valueGap, and a null valueGap leaves checked false.
     */
    private fun updateCouponTips(couponList: List<QueryCouponInfoVO>): CartInterstitialGroupEntity? {
        val groupEntity = reminderRepository.groupEntityWithCouponList ?: return null
        val couponTipList = groupEntity.couponTipList ?: return null
        for (couponInfoVO in couponList) {
            for (tipVO in couponTipList) {
                if (couponInfoVO.couponId != null &&
                    tipVO.couponId == couponInfoVO.couponId) {
                    val valueGapStd = couponInfoVO.progressInfo?.valueGapStd
                    if (valueGapStd != null) {
                        tipVO.extra().checked =
                            valueGapStd.amount().toLong() == 0L
                    } else {
                        tipVO.extra().checked =
                            couponInfoVO.progressInfo?.valueGap == 0L
                    }
                    // Missing progress values fall back to a sort key of 0 and flagged false.
                    tipVO.extra().sortKey =
                        couponInfoVO.progressInfo?.currentValue ?: 0L
                    tipVO.extra().price = couponInfoVO.progressInfo?.currentValueStd
                    tipVO.extra().flagged = couponInfoVO.applied ?: false
                    tipVO.extra().image = couponInfoVO.appliedImage
                }
            }
        }
        return groupEntity
    }

    private fun extractHeaderContents(summary: CartTotalSummary?): List<HeaderContent>? {
        // Only a ProductSection under this fixed key yields header contents; a missing section or
        // a different section type gives null.
        val section = summary?.sections?.get("ROCKET_FRESH")
        return if (section is ProductSection) {
            section.sectionHeaderV2?.contents
        } else {
            null
        }
    }

    private fun logWeblogExtras(summary: CartTotalSummary?) {
        // Extras that are not strings become null through as?. The stored logging is then sent
        // with the weblog description attached.
        reminderRepository.groupEntityWithCouponList?.let { groupEntity ->
            groupEntity.extra().description =
                summary?.extra?.get("weblogExtraAttributes") as? String

            groupEntity.extra().summary =
                summary?.extra?.get("clickExtraAttributes") as? String

            ComponentLogFacade.sendExposureLogs(
                groupEntity.extra().logging?.attachExtraAttributes(groupEntity.extra().description, true)
            )
        }
    }

    /**
     * A message produces an event only if it is not suppressed and the previous summary had no
     * message. The flag is set whenever a message is present, even a suppressed one. For example,
     * summaries with a message, a message, none and a message show it on the first and fourth.
     */
    private fun buildSnackBarEvent(summary: CartTotalSummary?, suppressSnackBar: Boolean): Event<SnackbarVO>? {
        var event: Event<SnackbarVO>? = null

        val snackBarMessage = summary?.snackBarMessage
        if (snackBarMessage != null) {
            if (!suppressSnackBar && !reminderRepository.listModel.hasSnackBarMessage()) {
                event = Event(snackBarMessage)
            }
            reminderRepository.listModel.setHasSnackBarMessage(true)
        } else {
            reminderRepository.listModel.setHasSnackBarMessage(false)
        }
        return event
    }
}
