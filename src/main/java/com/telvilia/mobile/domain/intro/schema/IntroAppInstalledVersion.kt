/*
 * Models one log record for the installed app version. The Builder collects the previous and
 * installed version names and codes plus extras, and build() passes them to the private
 * constructor. Each read of mandatory then stamps the fixed fields and those four values into one
 * map.
 */
package com.telvilia.mobile.domain.intro.schema

import com.telvilia.mobile.logger.SchemaModel

@OptIn(
  InternalSchemaBuilder::class
)
class IntroAppInstalledVersion private constructor(
  private val previousVersion: String?,
  private val installedVersion: String?,
  private val installedVersionCode: Long?,
  private val previousVersionCode: Long?,
  override val extra: MutableMap<String, Any?>,
  mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
  // The fixed log fields are written into the map on every read
  override val mandatory: MutableMap<String, Any?> = mandatory
    get() = field.apply {
      // These puts overwrite whatever a caller stored under the same keys, and a null version is
      // kept as a key mapped to null.
      put("domain", "intro")
      put("logCategory", "system")
      put("logType", "platform")
      put("pageName", "intro")
      put("eventName", "intro_app_installed_version")
      put("previousVersion", previousVersion)
      put("installedVersion", installedVersion)
      put("installedVersionCode", installedVersionCode)
      put("previousVersionCode", previousVersionCode)
    }

  override val id: String = "10462"

  override val version: String = "1"

  data class Builder(
    var previousVersion: String? = null,
    var installedVersion: String? = null,
    var installedVersionCode: Long? = null,
    var previousVersionCode: Long? = null,
    val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
  ) {
    // Setters take non-null values and return the builder for chaining, so clearing a field means
    // assigning the property directly.
    fun setPreviousVersion(previousVersion: String) = this.apply {
      this.previousVersion = previousVersion
    }

    fun setInstalledVersion(installedVersion: String) = this.apply {
      this.installedVersion = installedVersion
    }

    fun setInstalledVersionCode(installedVersionCode: Long) = this.apply {
      this.installedVersionCode = installedVersionCode
    }

    fun setPreviousVersionCode(previousVersionCode: Long) = this.apply {
      this.previousVersionCode = previousVersionCode
    }

    
    // mandatory is not passed, so each model gets a fresh map whose getValue returns null for
    // absent keys; extra is passed by reference and stays shared with the builder.
    fun build(): IntroAppInstalledVersion = IntroAppInstalledVersion(
        previousVersion = previousVersion,
         installedVersion = installedVersion,
         installedVersionCode = installedVersionCode,
         previousVersionCode = previousVersionCode,
      extra = extra)
  }

  companion object
}
