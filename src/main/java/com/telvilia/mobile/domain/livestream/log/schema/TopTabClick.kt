/*
 * Builds one click log record for a top-tab click. A Builder collects the page, current tab,
 * clicked tab and source fields, and build() hands them to the private constructor. The logger
 * then reads id, version, extra and mandatory through the SchemaModel methods. getMandatory merges
 * fixed event keys with the collected values into one map that each instance keeps.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class TopTabClick private constructor(
    private val pageName: String?,
    private val curTabName: String?,
    private val clickTabName: String?,
    private val source: String?,
    private val sourceType: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = LinkedHashMap()
): SchemaModel {

  private val id: String = "5564"
  private val version: String = "4"

  companion object

  override fun getExtra(): MutableMap<String, Any?> = this.extra

  override fun getId(): String = this.id

  /**
   * Writes into the same map on every call and returns that map, so repeated calls overwrite the
   * same nine keys instead of adding new ones. A field left unset in the Builder still appears as
   * a key with a null value.
   */
  override fun getMandatory(): MutableMap<String, Any?> {
    this.mandatory["domain"] = "cmgLive"
    this.mandatory["logCategory"] = "event"
    this.mandatory["logType"] = "click"
    this.mandatory["pageName"] = this.pageName
    this.mandatory["eventName"] = "topTabClick"
    this.mandatory["curTabName"] = this.curTabName
    this.mandatory["clickTabName"] = this.clickTabName
    this.mandatory["source"] = this.source
    this.mandatory["sourceType"] = this.sourceType
    return this.mandatory
  }

  override fun getVersion(): String = this.version

  data class Builder constructor(
      private var pageName: String? = null,
      private var curTabName: String? = null,
      private var clickTabName: String? = null,
      private var source: String? = null,
      private var sourceType: String? = null,
      private val extra: MutableMap<String, Any?> = LinkedHashMap()
          ) {

    fun setPageName(pageName: String): Builder {
      this.pageName = pageName
      return this
    }

    fun setCurTabName(curTabName: String?): Builder {
      this.curTabName = curTabName
      return this
    }

    fun setClickTabName(clickTabName: String): Builder {
      this.clickTabName = clickTabName
      return this
    }

    fun setSource(source: String?): Builder {
      this.source = source
      return this
    }

    fun setSourceType(sourceType: String?): Builder {
      this.sourceType = sourceType
      return this
    }

    fun build(): TopTabClick {
      // Passes the Builder's own extra map, not a copy, so the record and the Builder share the
      // same map.
      return TopTabClick(this.pageName,this.curTabName,this.clickTabName,this.source,this.sourceType,this.extra)
    }
  }
}
