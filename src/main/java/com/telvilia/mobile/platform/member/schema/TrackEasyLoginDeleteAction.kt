/*
 * Records an impression event for easy-login deletion on the login page. Its payload holds source,
 * an A/B group and a member identifier. The Builder's only constructor argument is the group, and
 * the setters return the Builder for chaining. build turns the group into its string and hands
 * every value to the private constructor. getMandatory then writes the fixed and caller values
 * into one map.
 */
package com.telvilia.mobile.platform.member.schema

import com.telvilia.mobile.logger.SchemaModel

// Schema Id: 18867
// Version: 2
class TrackEasyLoginDeleteAction private constructor(
  private val from: String?,
  private val contents: String?,
  private val abGroup: String?,
  private val memberSrl: String?,
  private val fromQaPack: Boolean?,
  private val source: String?,
  override val extra: MutableMap<String, Any?>,
  private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
  override val id: String = "18867"

  override val version: String = "2"

  override fun getMandatory(): Map<String, Any?> {
    mandatoryMap["domain"] = "member"
    mandatoryMap["logCategory"] = "impression"
    mandatoryMap["logType"] = "impression"
    mandatoryMap["pageName"] = "login"
    mandatoryMap["eventName"] = "track_easy_login_delete_action_impression"
    mandatoryMap["from"] = from
    mandatoryMap["contents"] = contents
    mandatoryMap["abGroup"] = abGroup
    mandatoryMap["memberSrl"] = memberSrl
    // The key is isFromQAPack while the field is fromQaPack, so readers of this map must use the
    // key spelling.
    mandatoryMap["isFromQAPack"] = fromQaPack
    mandatoryMap["source"] = source
    return mandatoryMap
  }

  // The value strings match the constant names. build sends value, not the enum, so A is logged as
  // "A".
  enum class AbGroup(
    val `value`: String,
  ) {
    A("A"),
    B("B"),
    C("C"),
  }

  data class Builder(
    private var from: String? = null,
    private var contents: String? = null,
    private var abGroup: AbGroup?,
    private var memberSrl: String? = null,
    private var isFromQAPack: Boolean? = null,
    private var source: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null,
  ) {
    // Only abGroup must be named. Every other field starts as null and is filled by the setters.
    constructor(abGroup: AbGroup?) : this(abGroup = abGroup, ignoredField = null)

    // A null abGroup stays null through the safe call. The Builder's isFromQAPack lands in the
    // fromQaPack parameter.
    fun build(): TrackEasyLoginDeleteAction = TrackEasyLoginDeleteAction(
        from = from,
        contents = contents,
        abGroup = abGroup?.value,
        memberSrl = memberSrl,
        fromQaPack = isFromQAPack,
        source = source,
        extra = extra,
      )

    fun setContents(contents: String?) = apply {
      this.contents = contents
    }

    fun setFrom(from: String?) = apply {
      this.from = from
    }

    fun setFromQaPack(isFromQAPack: Boolean?) = apply {
      this.isFromQAPack = isFromQAPack
    }

    fun setMemberSrl(memberSrl: String?) = apply {
      this.memberSrl = memberSrl
    }

    fun setSource(source: String?) = apply {
      this.source = source
    }
  }

  companion object
}
