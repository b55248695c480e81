/*
 * Describes the page view of the native biometric check on login as a SchemaModel with its own id
 * and version, logged under the view category. The Builder maps its enum domain and page name to
 * strings and hands them, with sourceCase and extra, to the private constructor. The mandatory
 * getter spells them out as keys beside the fixed category, type and event name.
 */
package com.telvilia.mobile.platform.member.biometric.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class MemberLoginNativeBiometricCheckPage private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val sourceCase: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String
        get() = "16344"

    override val version: String
        get() = "1"

    // Writes into the one stored map on every read rather than building a new one, so two reads
    // return the same object with the same six keys.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", this@MemberLoginNativeBiometricCheckPage.domain)
            put("logCategory", "view")
            put("logType", "page")
            put("pageName", this@MemberLoginNativeBiometricCheckPage.pageName)
            put("eventName", "member_login_native_biometric_check_page")
            put("sourceCase", this@MemberLoginNativeBiometricCheckPage.sourceCase)
        }

    data class Builder(
        private var domain: Domain?,
        private var pageName: PageName?,
        private var sourceCase: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Passing a null domain to the Builder gives a null "domain" entry, not a missing key.
        fun build(): MemberLoginNativeBiometricCheckPage = MemberLoginNativeBiometricCheckPage(
            domain?.value,
            pageName?.value,
            sourceCase,
            extra
        )
    }

    enum class Domain(val value: String) {
        MEMBER("member"),
        HOME("home"),
        MYCOUPANG("mycoupang");
    }

    // The value string, not the enum name, is sent; for example, SECURITY_AND_LOGIN becomes
    // "security_and_login".
    enum class PageName(val value: String) {
        LOGIN("login"),
        HOME("home"),
        MYCOUPANG("mycoupang"),
        SECURITY_AND_LOGIN("security_and_login");
    }
}
