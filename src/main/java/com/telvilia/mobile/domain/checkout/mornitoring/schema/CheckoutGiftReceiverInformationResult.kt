/*
 * Schema model for a checkout_form processing event. Instances can only be created through
 * Builder, because the constructor is private. getMandatory merges the built fields with fixed
 * domain and log values.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("UNUSED", "LabeledExpression")
class CheckoutGiftReceiverInformationResult private constructor(
    private val eventName: String?,
    private val checkoutId: Long?,
    private val errorMessage: String?,
    private val extra: Map<String, Any?>,

    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

) : SchemaModel {
  private val id = "12846"

  private val version = "1"

  override fun getId(): String = id

  override fun getVersion(): String = version

  // Each call writes into the same mutable map and returns it. Repeated calls overwrite the same
  // keys, and a caller holding an earlier result sees later writes.
  override fun getMandatory(): Map<String, Any?> {
      mandatoryMap["domain"] = "checkout"
      mandatoryMap["logCategory"] = "event"
      mandatoryMap["logType"] = "processing"
      mandatoryMap["pageName"] = "checkout_form"
      mandatoryMap["eventName"] = eventName
      mandatoryMap["checkoutId"] = checkoutId
      mandatoryMap["errorMessage"] = errorMessage

    return mandatoryMap
  }

  override fun getExtra(): Map<String, Any?> = extra

  // No setter touches extra, so it stays an empty map unless it is passed to the Builder
  // constructor.
  data class Builder(
      private var eventName: String? = null,
      private var checkoutId: Long? = null,
      private var errorMessage: String? = null,
      private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
  ) {
    // Unlike the other setters, this one takes a non-null String. If it is never called, eventName
    // is logged as null.
    fun eventName(eventName: String): Builder = apply { this.eventName = eventName }

    fun checkoutId(checkoutId: Long?): Builder = apply { this.checkoutId = checkoutId }

    fun errorMessage(errorMessage: String?): Builder = apply { this.errorMessage = errorMessage }

    fun build() = CheckoutGiftReceiverInformationResult(eventName = eventName, checkoutId = checkoutId, errorMessage = errorMessage, extra = extra)
  }

  companion object
}
