/*
 * Picks a crash domain name from a stack trace. provide first reports recent image URLs, then
 * getDomainName walks the trace lines and maps the first frame starting with one of the two app
 * prefixes through CoupangDomain. Any exception along the way, including one from the URL report,
 * yields the default common crash name.
 */
package com.telvilia.mobile.common.logger

import com.telvilia.mobile.common.logger.image.LargeImageTrackerImpl
import com.telvilia.mobile.monitoring.DomainNameProvider

class CoupangDomainNameProvider : DomainNameProvider {
    override fun provide(stacktrace: String?): String {
        return try {
            LargeImageTrackerImpl.reportRecentUrls()
            getDomainName(stacktrace)
        } catch (e: Exception) {
            CoupangDomain.getDefaultCrashDomainName()
        }
    }

    fun getDomainName(stacktrace: String?): String {
        if (stacktrace != null) {
            // Tabs are stripped so indented frame lines begin with "at" and pass isStackTraceLine.
            val tokens: List<String> = stacktrace.replace("\t", "").split("\n")
            for (token in tokens) {
                if (isStackTraceLine(token)) {
                    val packageName: String = extractPackageName(token)
                    if (isCoupangPackage(packageName)) {
                        // Only the first app frame counts: "at
                        // com.telvilia.mobile.domain.cart.CartActivity.onCreate(CartActivity.kt:10)"
                        // gives "crash_cart_coupang_android". If that frame maps to no domain, the
                        // loop stops and the default is returned without trying later frames.
                        return resolveCrashDomainName(packageName) ?: break
                    }
                }
            }
        }
        return CoupangDomain.getDefaultCrashDomainName()
    }

    fun extractPackageName(token: String): String {
        // "at a.b.Class.method(File.kt:1)" -> "a.b.Class"
        val withoutPrefix = token.replaceFirst("at", "")
        // A line with no '(' makes indexOf return -1 and substring throw, which provide turns into
        // the default name.
        val methodName = withoutPrefix.substring(0, withoutPrefix.indexOf('('))
        return methodName.substring(0, methodName.lastIndexOf('.')).trim()
    }

    fun resolveCrashDomainName(packageName: String?): String? {
        if (packageName == null) return null

        val domainEnum: CoupangDomain? = CoupangDomain.findByPackageName(packageName)
        return domainEnum?.let { CoupangDomain.buildCrashDomainName(it) }
    }

    fun isCoupangPackage(packageName: String): Boolean {
        return packageName.startsWith("com.telvilia") || packageName.startsWith("coupang.mobile")
    }

    fun isStackTraceLine(token: String): Boolean {
        return token.startsWith("at") && token.endsWith(")")
    }
}
