/*
 * Describes one click on the submit control of the review write renewal page as a log schema
 * record. Callers fill a Builder through its constructors and chained setters, then call build.
 * build passes the values to the private constructor and turns the IsNew choice into its number.
 * Reading mandatory writes the fixed page and event keys plus every field into one map held by the
 * instance and returns that same map. Each read refreshes those keys, while any other keys a
 * caller put in the map stay.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewWriteRenewalPageSubmitClick private constructor(
  private val serviceType: String?,
  private val vendorId: String?,
  private val productId: Long?,
  private val itemId: Long?,
  private val vendorItemId: Long?,
  private val isNew: Long?,
  private val isContainPriceInfo: Boolean?,
  private val shortCommentLength: Long?,
  private val commentLength: String?,
  private val writeType: String?,
  private val numOfVideo: Long?,
  private val numOfImage: Long?,
  private val survey: String?,
  private val channel: String?,
  override val extra: Map<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

  override val id: String = "4580"

  override val version: String = "4"

  // Each read rewrites the same mandatoryFields instance rather than making a new map, so two
  // reads return one object and a caller's changes to these keys are overwritten on the next read.
  // Fields left unset appear as keys mapped to null, not as absent keys.
  override val mandatory: MutableMap<String, Any?>
    get() {
      mandatoryFields["domain"] = "review"
      mandatoryFields["logCategory"] = "event"
      mandatoryFields["logType"] = "click"
      mandatoryFields["pageName"] = "review_write_renewal_page"
      mandatoryFields["eventName"] = "click_review_write_renewal_page_submit"
      mandatoryFields["serviceType"] = serviceType
      mandatoryFields["vendorId"] = vendorId
      mandatoryFields["productId"] = productId
      mandatoryFields["itemId"] = itemId
      mandatoryFields["vendorItemId"] = vendorItemId
      mandatoryFields["isNew"] = isNew
      mandatoryFields["isContainPriceInfo"] = isContainPriceInfo
      mandatoryFields["shortCommentLength"] = shortCommentLength
      mandatoryFields["commentLength"] = commentLength
      mandatoryFields["writeType"] = writeType
      mandatoryFields["numOfVideo"] = numOfVideo
      mandatoryFields["numOfImage"] = numOfImage
      mandatoryFields["survey"] = survey
      mandatoryFields["channel"] = channel
      return mandatoryFields
    }

  // productId and vendorItemId have no defaults, so every primary-constructor call must pass them.
  // isNew and extra have no setter and can only be given here.
  data class Builder(
    private var serviceType: String? = null,
    private var vendorId: String? = null,
    private var productId: Long?,
    private var itemId: Long? = null,
    private var vendorItemId: Long?,
    private var isNew: IsNew? = null,
    private var isContainPriceInfo: Boolean? = null,
    private var shortCommentLength: Long? = null,
    private var commentLength: String? = null,
    private var writeType: String? = null,
    private var numOfVideo: Long? = null,
    private var numOfImage: Long? = null,
    private var survey: String? = null,
    private var channel: String? = null,
    private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null
  ) {

    // Passing ignoredField by name makes this delegate to the primary constructor instead of
    // matching this two-argument constructor again. Every other field keeps its default of null or
    // an empty map.
    constructor(productId: Long?, vendorItemId: Long?): this(
      productId = productId,
      vendorItemId = vendorItemId,
      ignoredField = null
    )

    // isNew is stored as the enum and only converted here: INTEGER_1 becomes 1L, INTEGER_0 becomes
    // 0L and an unset value stays null. extra is handed over as the same map object the builder
    // holds.
    fun build(): ReviewWriteRenewalPageSubmitClick {
      return ReviewWriteRenewalPageSubmitClick(
        this.serviceType,
        this.vendorId,
        this.productId,
        this.itemId,
        this.vendorItemId,
        this.isNew?.value,
        this.isContainPriceInfo,
        this.shortCommentLength,
        this.commentLength,
        this.writeType,
        this.numOfVideo,
        this.numOfImage,
        this.survey,
        this.channel,
        this.extra
      )
    }

    // Each setter assigns one field and returns this builder through apply, so calls chain, for
    // example Builder(1L, 2L).setChannel(...).setSurvey(...).build(). Calling a setter again
    // replaces the earlier value.
    fun setChannel(channel: String?) = apply { this.channel = channel }

    fun setCommentLength(commentLength: String?) = apply { this.commentLength = commentLength }

    fun setIsContainPriceInfo(isContainPriceInfo: Boolean?) = apply { this.isContainPriceInfo =
        isContainPriceInfo }

    fun setItemId(itemId: Long?) = apply { this.itemId = itemId }

    fun setNumOfImage(numOfImage: Long?) = apply { this.numOfImage = numOfImage }

    fun setNumOfVideo(numOfVideo: Long?) = apply { this.numOfVideo = numOfVideo }

    fun setServiceType(serviceType: String?) = apply { this.serviceType = serviceType }

    fun setShortCommentLength(shortCommentLength: Long?) = apply { this.shortCommentLength =
        shortCommentLength }

    fun setSurvey(survey: String?) = apply { this.survey = survey }

    fun setVendorId(vendorId: String?) = apply { this.vendorId = vendorId }

    fun setWriteType(writeType: String?) = apply { this.writeType = writeType }
  }

  companion object {}

  // Restricts isNew to the two numbers the schema sends; build reads value, so the enum name
  // itself is never logged.
  enum class IsNew(
    val value: Long
  ) {
    INTEGER_1(1L),
    INTEGER_0(0L),
  }
}
