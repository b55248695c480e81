/*
 * Builds an impression log record for the login page, whose mandatory map combines fixed event
 * fields with the caller's values. Callers create a Builder with an AbGroup and the auto-login
 * flag, add optional values through setters and putExtra, and then call build(). build() passes
 * the values to the private constructor, and the model exposes them through the SchemaModel
 * members mandatory, extra, id and version.
 */
package com.telvilia.mobile.platform.member.schema

import com.telvilia.mobile.logger.SchemaModel

class TrackEasyLoginLoginAction private constructor(
    private val from: String?, private val contents: String?,
    private val abGroup: String?, private val memberSrl: String?,
    private val triggeredByAutoLogin: Boolean?, private val isFromQAPack: Boolean?, override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _: String -> nullifyValue() }) : SchemaModel {
    // The fixed schema values are written into the map again on every access.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() = field.apply {
          // The getter sets these keys and returns the same backing map, so a caller's direct
          // write to any of them is replaced on the next read, while keys under other names stay.
          this["domain"] = "member"
          this["logCategory"] = "impression"
          this["logType"] = "impression"
          this["pageName"] = "login"
          this["eventName"] = "track_easy_login_login_action_impression"
          this["from"] = from
          this["contents"] = contents
          this["abGroup"] = abGroup
          this["memberSrl"] = memberSrl
          this["triggeredByAutoLogin"] = triggeredByAutoLogin
          this["isFromQAPack"] = isFromQAPack
      }
    override val id: String = "18866"
    override val version: String = "1"

    // abGroup and triggeredByAutoLogin have no default and no setter, so they can only be supplied
    // through a constructor; every other value starts as null or an empty extra map.
    class Builder(
      private var from: String? = null,
      private var contents: String? = null,
      private var abGroup: AbGroup?,
      private var memberSrl: String? = null,
      private var triggeredByAutoLogin: Boolean?,
      private var isFromQAPack: Boolean? = null,
      private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { nullifyValue() },
      private var ignoredField: Boolean? = null
    ) {
      constructor(abGroup: AbGroup?, triggeredByAutoLogin: Boolean?) : this(
          abGroup = abGroup,
          triggeredByAutoLogin = triggeredByAutoLogin,
          ignoredField = null
      )

      fun setFrom(from: String?) = apply {
          this.from = from
      }

      fun setContents(contents: String?) = apply {
          this.contents = contents
      }

      fun setMemberSrl(memberSrl: String?) = apply {
          this.memberSrl = memberSrl
      }

      fun setFromQAPack(isFromQAPack: Boolean?) = apply {
          this.isFromQAPack = isFromQAPack
      }

      // Only non-null values can be added here, and a repeated key replaces the earlier value.
      fun putExtra(key: String, value: Any) = apply {
          this.extra[key] = value
      }

      // The enum is reduced to its string, so AbGroup.B becomes "B" and a null group stays null;
      // the extra map is passed as the same instance, so later putExtra calls on this Builder also
      // change the built model's extra.
      fun build() = TrackEasyLoginLoginAction(
          this.from, this.contents, this.abGroup?.value,
          this.memberSrl, this.triggeredByAutoLogin, this.isFromQAPack, this.extra
      )

      // Fields are compared one by one, extra by map contents, and ignoredField too, which every
      // shown path leaves null.
      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other == null || other !is Builder) return false

          if(this.from != other.from) return false
          if(this.contents != other.contents) return false
          if(this.abGroup != other.abGroup) return false
          if(this.memberSrl != other.memberSrl) return false
          if(this.triggeredByAutoLogin != other.triggeredByAutoLogin) return false
          if(this.isFromQAPack != other.isFromQAPack) return false
          if(this.extra != other.extra) return false
          if(this.ignoredField != other.ignoredField) return false
          return true
      }

      // A Builder with all fields null and an empty extra map hashes to 0, since each null and the
      // empty map add 0 before each multiply by 31.
      override fun hashCode(): Int {
          var result = from?.hashCode() ?: 0
          result = 31 * result + (contents?.hashCode() ?: 0)
          result = 31 * result + (abGroup?.hashCode() ?: 0)
          result = 31 * result + (memberSrl?.hashCode() ?: 0)
          result = 31 * result + (triggeredByAutoLogin?.hashCode() ?: 0)
          result = 31 * result + (isFromQAPack?.hashCode() ?: 0)
          result = 31 * result + extra.hashCode()
          result = 31 * result + (ignoredField?.hashCode() ?: 0)
          return result
      }

     override fun toString(): String {
      return "Builder(" +
      "from=$from, " +
"contents=$contents, " +
"abGroup=$abGroup, " +
"memberSrl=$memberSrl, " +
"triggeredByAutoLogin=$triggeredByAutoLogin, " +
"isFromQAPack=$isFromQAPack, " + "extra=$extra, " +
"ignoredField=$ignoredField" + ")"
      }
    }

    enum class AbGroup(val value: String) {
        A("A"),
    B("B"),
    C("C")
    }

    companion object {
        /**
         * Gives the null default that getValue returns on the mandatory and extra maps when a key
         * is absent.
         */
        private fun nullifyValue(): String? = null
    }
}
