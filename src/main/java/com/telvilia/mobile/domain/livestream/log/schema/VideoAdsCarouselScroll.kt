/*
 * Builds one scroll log record for a video ad carousel. Unlike records with a fixed event, this
 * one takes its domain and event name from the caller. The Builder takes domain, page, event name
 * and horizontal flag as constructor arguments, and optional distance and direction through
 * setters. build() turns the direction enum into its lowercase string.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class VideoAdsCarouselScroll private constructor(
  private val domain: String?,
  private val pageName: String?,
  private val eventName: String?,
  private val horizontal: Boolean?,
  private val scrollSpace: Double?,
  private val scrollDirection: String?,
  private val extra: MutableMap<String, Any?>,
  private val mandatory: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
): SchemaModel {

  private val id: String = "15146"
  private val version: String = "1"

  companion object

  override fun getExtra(): MutableMap<String, Any?> = this.extra

  override fun getId(): String = this.id

  // Reuses one map across calls and puts all eight keys each time. Because the map is made with
  // withDefault, getValue on a missing key yields null instead of throwing.
  override fun getMandatory(): MutableMap<String, Any?> {
    // 필수
    this.mandatory["domain"] = this.domain
    this.mandatory["logCategory"] = "event"
    this.mandatory["logType"] = "scroll"
    this.mandatory["pageName"] = this.pageName
    this.mandatory["eventName"] = this.eventName
    // 추가
    this.mandatory["horizontal"] = this.horizontal
    this.mandatory["scrollSpace"] = this.scrollSpace
    this.mandatory["scrollDirection"] = this.scrollDirection
    return this.mandatory
  }

  override fun getVersion(): String = this.version

  // @JvmOverloads gives Java callers overloads that leave out the trailing defaulted parameters,
  // so the first four arguments must always be passed.
  data class Builder @JvmOverloads constructor(
    private var domain: String?, // 필수 도메인
    private var pageName: String?, // 필수 페이지이름
    private var eventName: String?, // 필수 이벤트이름
    private var horizontal: Boolean?, // 필수 수평여부
    private var scrollSpace: Double? = null,
    private var scrollDirection: ScrollDirection? = null,
    private val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null,
  ) {

    /**
     * 수평스크롤거리
     */
    fun setScrollSpace(scrollSpace: Double?): Builder {
      this.scrollSpace = scrollSpace
      return this
    }

    /**
     * 스크롤방향 : left, right, up, down
     */
    fun setScrollDirection(scrollDirection: ScrollDirection?): Builder {
      this.scrollDirection = scrollDirection
      return this
    }

    // A null direction stays null, and ScrollDirection.UP, for example, is stored as "up".
    fun build(): VideoAdsCarouselScroll = VideoAdsCarouselScroll(this.domain,
      this.pageName,
      this.eventName,
      this.horizontal,
      this.scrollSpace,
      this.scrollDirection?.value,
      this.extra
    )
  }

  enum class ScrollDirection(val value: String) {
    LEFT("left"),
    RIGHT("right"),
    UP("up"),
    DOWN("down")
  }
}
