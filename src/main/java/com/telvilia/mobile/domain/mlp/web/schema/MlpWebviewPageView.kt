/*
 * Builds one page-view log record (schema id 9475, version 2) for a webview page. Callers fill a
 * Builder and call build, and the logger then reads mandatory. That map pairs the fixed category
 * "view" and type "page" with the builder's values, and extra passes through unchanged.
 */
package com.telvilia.mobile.domain.mlp.web.schema

import com.telvilia.mobile.logger.SchemaModel

class MlpWebviewPageView private constructor(
  private val domain                  :  String?  ,
  private val pageName                :  String?  ,
  private val eventName               :  String?  ,
  private val eventWebviewUrl         :  String?  ,
  private val appScheme               :  String?  ,
  private val webViewTypeName         :  String?  ,
  override val extra                  :  Map<String, Any?>  ,
  private val mandatoryMap  : MutableMap<String, Any?>  =  mutableMapOf<String, Any?>().withDefault { nullValue(it) }
): SchemaModel{
  override val id = "9475"
  override val version = "2"

  companion object {
    /**
     * Used as the withDefault function, so getValue on a missing key returns null instead of
     * throwing.
     */
    private fun nullValue(it: String) = null as Any?
  }
  // Every field starts null. Domain, page name and webview type name can only be set to non-null
  // values, while the other three setters also accept null.
  data class Builder(
    private var domain            :  String?  = null  ,/** Domain  */
    private var pageName             :  String?  = null  ,/** 웹뷰 페이지 명  */
    private var eventName          :  String?  = null  ,/** 이벤 명  */
    private var eventWebviewUrl    :  String?  = null  ,/** 웹뷰  URL  */
    private var appScheme             :  String?  = null  ,/** Schema  */
    private var webViewTypeName    :  String?  = null  ,/** 웹뷰명  */
    private val extra                 :  MutableMap<String, Any?>  =  mutableMapOf<String, Any?>().withDefault { nullValue(it) }
  ) {
    fun setDomain(domain: String) = apply { this.domain = domain}
    fun setPageName(pageName: String) = apply { this.pageName = pageName}
    fun setEventName(eventName: String?) = apply { this.eventName = eventName}
    fun setEventWebviewUrl(eventWebviewUrl: String?) = apply { this.eventWebviewUrl = eventWebviewUrl}
    fun setAppScheme(appScheme: String?) = apply { this.appScheme = appScheme}
    fun setWebViewTypeName(webViewTypeName: String) = apply { this.webViewTypeName = webViewTypeName}
    // A Builder can be built more than once, and every result shares this builder's extra map
    // instance.
    fun build() =
      MlpWebviewPageView(
      domain =  this.domain ,
        pageName =  this.pageName ,
        eventName =  this.eventName ,
        eventWebviewUrl =  this.eventWebviewUrl ,
        appScheme =  this.appScheme ,
        webViewTypeName =  this.webViewTypeName ,
        extra =  this.extra 
    )
  }
  // Refilled on every read
  override val mandatory: Map<String, Any?>
    get() = mandatoryMap.apply{
      // Null fields still get a key. For example, a builder with only setDomain("d") yields all
      // eight keys, with pageName and the other unset fields null.
      put("domain", this@MlpWebviewPageView.domain)
      put("logCategory", "view")
      put("logType", "page")
      put("pageName", this@MlpWebviewPageView.pageName)
      put("eventName", this@MlpWebviewPageView.eventName)
      put("eventWebviewUrl", this@MlpWebviewPageView.eventWebviewUrl)
      put("appScheme", this@MlpWebviewPageView.appScheme)
      put("webViewTypeName", this@MlpWebviewPageView.webViewTypeName)
   }
}
