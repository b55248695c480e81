/*
 * Assembles a payment event's signal payload and leaves it as the pending result on the
 * dispatcher. invoke first asks service.eventFactory for a base event built from the session,
 * request, properties, merchant and user ids. It then maps the optional location, addresses,
 * value, payment methods and coupon into internal records and wraps all of them, with the event
 * type, in a ConfigSnapshot2 stored in service.oneShotResult.pending.
 */
package com.alvotia.internal

import com.alvotia.EventLocation
import com.alvotia.EventProperties
import com.alvotia.PaymentAddress
import com.alvotia.PaymentCoupon
import com.alvotia.PaymentMethod
import com.alvotia.PaymentValue

internal class PaymentEventBuilder(
  private val service: EventDispatcher2,
  private val sessionId: String,
  private val location: EventLocation?,
  private val addresses: List<PaymentAddress>?,
  private val value: PaymentValue?,
  private val coupon: PaymentCoupon?,
  private val methods: List<PaymentMethod>?,
  private val eventType: String,
  private val requestId: String,
  private val properties: EventProperties,
  private val merchantId: String,
  private val userId: String
) : () -> Unit {

  override fun invoke() {
    val configSnapshot =
      service.eventFactory.buildEvent(
        sessionId,
        requestId,
        properties,
        merchantId,
        userId
      )

    // A null addresses list stays null rather than becoming empty; each entry pairs its type with
    // the mapped address.
    val addressPayloads =
      addresses?.mapTo(ArrayList<Any?>()) { address ->
        TaggedValue(
          address.type,
          EventAddressMapper.mapAddress(address.address)
        )
      }

    // Expiry year and month become strings, so 2027 and 3 give "2027" and "3"; a method lacking
    // credit or debit info gets null there.
    val paymentMethodPayloads =
      methods?.mapTo(ArrayList<Any?>()) { method ->
        CacheKey(
          method.type,
          method.creditCardInfo?.let { creditCard ->
            KeyValueTuple(
              creditCard.bin,
              creditCard.lastFourDigits,
              creditCard.expiryYear.toString(),
              creditCard.expiryMonth.toString()
            )
          },
          method.debitCardInfo?.let { debitCard ->
            KeyValueTuple(
              debitCard.bin,
              debitCard.lastFourDigits,
              debitCard.expiryYear.toString(),
              debitCard.expiryMonth.toString()
            )
          },
          method.identifier,
          method.brand
        )
      }

    // Each optional section is null whenever its input was null, rather than an empty record.
    val signalsPayload =
      ConfigSnapshot2(
        configSnapshot,
        location?.let {
          LocationSample(
            it.latitude,
            it.longitude,
            it.timestamp
          )
        },
        addressPayloads,
        value?.let {
          MetricRecord2(
            it.amount,
            it.currency,
            it.installments,
            it.discountAmount
          )
        },
        paymentMethodPayloads,
        coupon?.let {
          GeoSample(
            it.type,
            it.value,
            it.maxDiscount,
            it.id,
            it.name
          )
        },
        eventType
      )

    // Nothing is returned; the result is seen only through this pending slot.
    service.oneShotResult.pending.set(signalsPayload)
  }
}
