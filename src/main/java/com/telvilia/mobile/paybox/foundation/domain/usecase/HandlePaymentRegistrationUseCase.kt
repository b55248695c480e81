/*
 * Loads the paybox home for a request and turns it into exactly one PaymentRegistrationResult,
 * emitted from a cold flow on each collection. invoke fetches the home through
 * GetPayboxHomeUsecase and emits Error when takeIfSuccess yields nothing. Otherwise it derives a
 * default paymethod selection from the section that findActiveSection returns. When
 * shouldFinishPaybox is set, it also asks PayboxRepository for a checkout payload built from the
 * selected template's pay info and the home's store info. It emits CheckoutPayloadReady only if
 * that payload exists and the template reports its mandatory data filled, and emits UiUpdated with
 * the home and selection in every other case.
 */
package com.telvilia.mobile.paybox.foundation.domain.usecase

import com.telvilia.mobile.paybox.foundation.domain.extensions.findActiveSection
import com.telvilia.mobile.paybox.foundation.domain.model.Checkable
import com.telvilia.mobile.paybox.foundation.domain.model.IPaymentMethod
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxCheckoutRequest
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxHome
import com.telvilia.mobile.paybox.foundation.domain.model.PaymentRegistrationResult
import com.telvilia.mobile.paybox.foundation.domain.model.PaymethodSelection
import com.telvilia.mobile.paybox.foundation.domain.model.SafeJson
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate
import com.telvilia.mobile.paybox.foundation.domain.model.findSelectedTemplate
import com.telvilia.mobile.paybox.foundation.domain.model.takeIfSuccess
import com.telvilia.mobile.paybox.foundation.domain.repository.PayboxRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HandlePaymentRegistrationUseCase(
    private val getPayboxHomeUseCase: GetPayboxHomeUsecase,
    private val setDefaultSelectionUseCase: SetDefaultSelectionUsecase,
    private val payboxRepository: PayboxRepository,
) {
    /**
     * With overwriteIfExists = false, the already-selected early return in applyDefaultSelection
     * is skipped. When no active section is found, an empty PaymethodSelection() is returned.
     */
    private fun selectPaymethod(sections: List<Section>): PaymethodSelection {
        val firstSection = sections.findActiveSection()
        return firstSection?.let {
            setDefaultSelectionUseCase.applyDefaultSelection(
                section = firstSection,
                selection = PaymethodSelection(firstSection.sectionId),
                overwriteIfExists = false,
            )
        } ?: run { PaymethodSelection() }
    }

    /**
     * Returns the repository result serialized with SafeJson.toJson, or null when the result is
     * not a success or any exception is thrown; invoke treats null as staying on the UI.
     */
    private suspend fun fetchCheckoutPayload(
        originalRequest: String?,
        home: PayboxHome,
        selectedPaymethod: UiTemplate?,
    ): String? {
        // A selected template that is null or not an IPaymentMethod gives a null payInfo, and the
        // request is still sent.
        val body = selectedPaymethod as? IPaymentMethod
        val payInfo = body?.findPayInfo()

        return try {
            payboxRepository.getCheckoutPayload(
                PayboxCheckoutRequest(
                    originRequest = SafeJson.fromJson(originalRequest, Map::class.java),
                    payInfo = payInfo,
                    storeInfo = home.storeInfo
                )
            ).takeIfSuccess()
                ?.let { SafeJson.toJson(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    operator fun invoke(
        originalRequest: String?,
        addedPaymethods: JsonObject,
        shouldFinishPaybox:Boolean,

    ): Flow<PaymentRegistrationResult> = flow {
        // Every early exit below uses return@flow after emitting, so a collector never sees two
        // results.
        val home = getPayboxHomeUseCase
            .fetchHome(originalRequest, addedPaymethods)
            .takeIfSuccess()

        if (home == null) {
            emit(PaymentRegistrationResult.Error)
            return@flow
        }

        // A missing sections list is treated as empty, so selectPaymethod finds no active section
        // and returns an empty selection.
        val sections = home.sections ?: emptyList()

        val paymethodSelection = selectPaymethod(sections)

        if (shouldFinishPaybox){
            val findSelectedPaymethod = paymethodSelection.findSelectedTemplate(sections)
            val checkoutPayload = fetchCheckoutPayload(
                originalRequest = originalRequest,
                home = home,
                selectedPaymethod = findSelectedPaymethod
            )
            // Templates that are not Checkable count as unfilled, so they can never lead to
            // checkout.
            val isRequiredDataFilled = (findSelectedPaymethod as? Checkable)?.isMandatoryDataFilled() ?: false

            // The payload is fetched before this check, so the repository call happens even when
            // mandatory data is unfilled.
            if (checkoutPayload != null && isRequiredDataFilled) {
                emit(PaymentRegistrationResult.CheckoutPayloadReady(checkoutPayload))
                return@flow
            }
        }
        emit(PaymentRegistrationResult.UiUpdated(home, paymethodSelection))
    }
}
