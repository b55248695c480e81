/*
 * Builds a system debug record, under domain member and page login, that reports whether the user
 * is logged in and whether an auth token exists. Callers chain setters and putExtra on a Builder,
 * then build() creates the record, whose mandatory getter adds the fixed values.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * @version 1
 * @property isLogin 로그인 여부
 * @property hasAuthToken 인증 토큰 존재 여부
 */
class MobileOauthTrackingTokenMigrationTarget private constructor(
  private val isLogin: Boolean?,
  private val hasAuthToken: Boolean?,
  override val extra: MutableMap<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> =
      mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
  override val id: String = "15617"

  override val version: String = "1"

  // Both flags are stored as Boolean or null. A record built without setIsLogin therefore reports
  // isLogin as null, not false.
  override val mandatory: Map<String, Any?>
    get() {
      mandatoryFields["domain"] = "member"
      mandatoryFields["logCategory"] = "system"
      mandatoryFields["logType"] = "debug"
      mandatoryFields["pageName"] = "login"
      mandatoryFields["eventName"] = "check_token_migration_target"
      mandatoryFields["isLogin"] = isLogin
      mandatoryFields["hasAuthToken"] = hasAuthToken
      return mandatoryFields
    }

  data class Builder constructor(
    private var isLogin: Boolean? = null,
    private var hasAuthToken: Boolean? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
      null
    }
  ) {
    fun setIsLogin(isLogin: Boolean?): Builder {
      this.isLogin = isLogin
      return this
    }

    fun setHasAuthToken(hasAuthToken: Boolean?): Builder {
      this.hasAuthToken = hasAuthToken
      return this
    }

    // Adds or replaces one key in the Builder's extra map; value must be non-null, though the map
    // itself allows null. Because build() hands this same map on, a putExtra after build() also
    // changes the extra of records already built from this Builder.
    fun putExtra(key: String, value: Any): Builder {
      this.extra.put(key, value)
      return this
    }

    fun build(): MobileOauthTrackingTokenMigrationTarget =
        MobileOauthTrackingTokenMigrationTarget(isLogin, hasAuthToken, extra)
  }

  companion object
}
