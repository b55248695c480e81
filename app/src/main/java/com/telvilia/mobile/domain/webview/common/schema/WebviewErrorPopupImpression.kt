/*
 * Builds the logger event for an error popup shown in a webview, exposed through SchemaModel.
 * Builder collects optional fields, and build() hands them with its extra map to the private
 * constructor. The event and the builder share that extra map by reference. Reading mandatory
 * fills a reused map with the captured fields and fixed labels.
 */
package com.telvilia.mobile.domain.webview.common.schema

import com.telvilia.mobile.logger.SchemaModel

class WebviewErrorPopupImpression private constructor(
    // 홈페이지 주소
    private val domain: String?,
    // 현재 화면명 동일 URL에서 화면이 변경되는 경우 파라메터를 따로 추가하여 분류 (예) checkout, confirm
    private val pageName: String?,
    // 에러 코드
    private val errorCode: String?,
    // 에러가 발생한 URL
    private val url: String?,
    // 에러 로그 정보
    private val errorDescription: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    override val id: String = "10157"
    override val version: String = "1"

    // Each read rewrites the same eight keys in mandatoryMap and returns that one map object, so a
    // map a caller got earlier reflects the latest write and no key goes stale.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryMap["domain"] = domain
            mandatoryMap["logCategory"] = "impression"
            mandatoryMap["logType"] = "impression"
            mandatoryMap["pageName"] = pageName
            mandatoryMap["eventName"] = "impression_popup"
            mandatoryMap["errorCode"] = errorCode
            mandatoryMap["url"] = url
            mandatoryMap["errorDescription"] = errorDescription

            return mandatoryMap
        }

    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var errorCode: String? = null,
        private var url: String? = null,
        private var errorDescription: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build(): WebviewErrorPopupImpression {
            return WebviewErrorPopupImpression(
                domain = domain,
                pageName = pageName,
                errorCode = errorCode,
                url = url,
                errorDescription = errorDescription,
                extra = extra
            )
        }

        // setDomain and setPageName need non-null strings, while the other setters accept null;
        // any field never set reaches the event as null.
        fun setDomain(domain: String) = apply { this.domain = domain }
        fun setErrorCode(c: String?) = apply { this.errorCode = c }
        fun setErrorDescription(e: String?) = apply { this.errorDescription = e }
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setUrl(d: String?) = apply { this.url = d }
    }

    companion object
}
