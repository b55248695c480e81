/*
 * Defines a closed set of web monitoring event records, each handing a fixed event type label and
 * its page name to the sealed base. Because the base is sealed, callers can match on every
 * subclass exhaustively, while the base itself exposes only eventType. Each subclass overrides
 * equals and hashCode to compare exactly its own constructor properties in declaration order, with
 * a null field hashing to 0.
 */
package com.telvilia.mobile.domain.webview.common.cache.logging.dto

/**
 * The base pageName is private, so outside code reads the page name from each subclass's own
 * property, and the base copy is set only through this constructor argument.
 */
sealed class WebMonitoringEvent(val eventType: String?, private val pageName: String?) {

  data class FallBackEvent(
    val errorCode: String,
    val pageName: String? = null,
    val message: String? = null,
    val errorType: String? = null
  ) : WebMonitoringEvent("Fallback", pageName) {
    /**
     * Equality requires the same subclass and equal constructor fields; eventType is not compared,
     * but each subclass passes a fixed value, so that cannot split equal events.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FallBackEvent) return false

      if (errorCode != other.errorCode) return false
      if (pageName != other.pageName) return false
      if (message != other.message) return false
      if (errorType != other.errorType) return false

      return true
    }

    override fun hashCode(): Int {
      // errorCode is non-null, so it seeds the hash directly, and each nullable field after it
      // adds 0 when null.
      var result = errorCode.hashCode()
      result = 31 * result + (pageName?.hashCode() ?: 0)
      result = 31 * result + (message?.hashCode() ?: 0)
      result = 31 * result + (errorType?.hashCode() ?: 0)
      return result
    }
  }

  data class WebCacheHitRateEvent(
    val hit: Boolean,
    private val pageName: String?
  ) : WebMonitoringEvent("WebCacheHitRate", pageName) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WebCacheHitRateEvent) return false

      if (hit != other.hit) return false
      if (pageName != other.pageName) return false

      return true
    }

    override fun hashCode(): Int {
      // Boolean.hashCode gives 1231 for true, so WebCacheHitRateEvent(true, null) hashes to 31 *
      // 1231 + 0 = 38161.
      var result = hit.hashCode()
      result = 31 * result + (pageName?.hashCode() ?: 0)
      return result
    }
  }

  data class WebCacheErrorEvent(
    val errorCode: String,
    val pageName: String? = null,
    val message: String? = null,
  ) : WebMonitoringEvent("WebCacheError", pageName) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WebCacheErrorEvent) return false

      if (errorCode != other.errorCode) return false
      if (pageName != other.pageName) return false
      if (message != other.message) return false

      return true
    }

    override fun hashCode(): Int {
      var result = errorCode.hashCode()
      result = 31 * result + (pageName?.hashCode() ?: 0)
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }
  }

  data class WebViewErrorEvent(
    val pageName: String? = null,
    val errorType: String? = null,
    val errorCode: String? = null,
    val message: String? = null,
    val sourceUrl: String? = null,
    val url: String? = null,
  ) : WebMonitoringEvent("WebViewError", pageName) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WebViewErrorEvent) return false

      if (pageName != other.pageName) return false
      if (errorType != other.errorType) return false
      if (errorCode != other.errorCode) return false
      if (message != other.message) return false
      if (sourceUrl != other.sourceUrl) return false
      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      // Every field here is nullable, so an instance with all fields null hashes to 0 through each
      // step.
      var result = pageName?.hashCode() ?: 0
      result = 31 * result + (errorType?.hashCode() ?: 0)
      result = 31 * result + (errorCode?.hashCode() ?: 0)
      result = 31 * result + (message?.hashCode() ?: 0)
      result = 31 * result + (sourceUrl?.hashCode() ?: 0)
      result = 31 * result + (url?.hashCode() ?: 0)
      return result
    }
  }

  data class BlankPageEvent(
    var blankColorRatio: Float = 0F,
    var url: String? = null,
    var pageName: String? = null
  ) : WebMonitoringEvent(null, null) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BlankPageEvent) return false

      // Using compareTo instead of != makes NaN equal to NaN and 0.0 unequal to -0.0, which
      // matches Float.hashCode below, so equal objects hash alike.
      if (blankColorRatio.compareTo(other.blankColorRatio) != 0) return false
      if (url != other.url) return false
      if (pageName != other.pageName) return false

      return true
    }

    override fun hashCode(): Int {
      var result = blankColorRatio.hashCode()
      result = 31 * result + (url?.hashCode() ?: 0)
      result = 31 * result + (pageName?.hashCode() ?: 0)
      return result
    }
  }

  data class JsBridgeErrorEvent(
    val jsBridgeName: String,
    val message: String?,
    val pageName: String?
  ) : WebMonitoringEvent("JsbridgeError", pageName) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JsBridgeErrorEvent) return false

      if (jsBridgeName != other.jsBridgeName) return false
      if (message != other.message) return false
      if (pageName != other.pageName) return false

      return true
    }

    override fun hashCode(): Int {
      var result = jsBridgeName.hashCode()
      result = 31 * result + (message?.hashCode() ?: 0)
      result = 31 * result + (pageName?.hashCode() ?: 0)
      return result
    }
  }
}
