/*
 * Builds an impression log record for the register action on the login page, using the same shape
 * as the login action record but without the auto-login flag. A Builder takes the AbGroup,
 * optional setters and putExtra fill in the rest, and build() passes everything to the private
 * constructor. The mandatory getter then combines the fixed event fields with those values on
 * every read.
 */
package com.telvilia.mobile.platform.member.schema

import com.telvilia.mobile.logger.SchemaModel

class TrackEasyLoginRegisterAction private constructor(
    private val contents: String?,
    private val from: String?, private val abGroup: String?, private val memberSrl: String?,
    private val isFromQAPack: Boolean?, override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _: String -> nullifyValue() }) : SchemaModel {
    // The fixed schema values are written into the map again on every access.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() = field.apply {
          // Each read resets these keys on the shared backing map, so entries under other names
          // survive, but direct writes to these keys do not.
          this["domain"] = "member"
          this["logCategory"] = "impression"
          this["logType"] = "impression"
          this["pageName"] = "login"
          this["eventName"] = "track_easy_login_register_action_impression"
          this["contents"] = contents
          this["from"] = from
          this["abGroup"] = abGroup
          this["memberSrl"] = memberSrl
          this["isFromQAPack"] = isFromQAPack
      }
    override val id: String = "18864"
    override val version: String = "1"

    // abGroup has no default and no setter, so it must be given here or in the one-argument
    // constructor.
    class Builder(
      private var contents: String? = null,
      private var from: String? = null,
      private var abGroup: AbGroup?,
      private var memberSrl: String? = null,
      private var isFromQAPack: Boolean? = null,
      private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { nullifyValue() },
      private var ignoredField: Boolean? = null
    ) {
      constructor(abGroup: AbGroup?) : this(
          abGroup = abGroup,
          ignoredField = null
      )

      fun setContents(contents: String?) = apply {
          this.contents = contents
      }

      fun setFrom(from: String?) = apply {
          this.from = from
      }

      fun setMemberSrl(memberSrl: String?) = apply {
          this.memberSrl = memberSrl
      }

      fun setFromQAPack(isFromQAPack: Boolean?) = apply {
          this.isFromQAPack = isFromQAPack
      }

      fun putExtra(key: String, value: Any) = apply {
          this.extra[key] = value
      }

      // The arguments follow the constructor's order, with contents before from, and the enum is
      // reduced to its string or to null. The extra map goes over as the same instance the Builder
      // keeps writing to.
      fun build() = TrackEasyLoginRegisterAction(
          this.contents,
          this.from, this.abGroup?.value, this.memberSrl, this.isFromQAPack,
          this.extra
      )

      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other == null || other !is Builder) return false

          if(this.contents != other.contents) return false
          if(this.from != other.from) return false
          if(this.abGroup != other.abGroup) return false
          if(this.memberSrl != other.memberSrl) return false
          if(this.isFromQAPack != other.isFromQAPack) return false
          if(this.extra != other.extra) return false
          if(this.ignoredField != other.ignoredField) return false
          return true
      }

      // The fields are folded in the same order that equals checks them, so two equal Builders
      // always produce equal hashes.
      override fun hashCode(): Int {
          var result = contents?.hashCode() ?: 0
          result = 31 * result + (from?.hashCode() ?: 0)
          result = 31 * result + (abGroup?.hashCode() ?: 0)
          result = 31 * result + (memberSrl?.hashCode() ?: 0)
          result = 31 * result + (isFromQAPack?.hashCode() ?: 0)
          result = 31 * result + extra.hashCode()
          result = 31 * result + (ignoredField?.hashCode() ?: 0)
          return result
      }

     override fun toString(): String {
      return "Builder(" +
      "contents=$contents, " +
"from=$from, " +
"abGroup=$abGroup, " +
"memberSrl=$memberSrl, " +
"isFromQAPack=$isFromQAPack, " + "extra=$extra, " +
"ignoredField=$ignoredField" + ")"
      }
    }

    // Each constant's value equals its name, and that string is what reaches the abGroup entry.
    enum class AbGroup(val value: String) {
        A("A"),
    B("B"),
    C("C")
    }

    companion object {
        /**
         * Used by withDefault, so getValue on an absent key yields null instead of throwing.
         */
        private fun nullifyValue(): String? = null
    }
}
