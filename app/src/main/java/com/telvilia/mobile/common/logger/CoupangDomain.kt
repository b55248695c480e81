/*
 * Maps package names to crash-reporting domain labels. Each entry lists package substrings and the
 * label it reports. findByPackageName returns the first entry whose substring occurs in a name.
 * buildCrashDomainName embeds an entry's label, via toString, into the crash domain string, and
 * the COMMON string is the fallback. Several entries share a label, so MAIN, COMMON and COMMON_UI
 * all yield the same crash name.
 */
package com.telvilia.mobile.common.logger

/**
 * domainNameList holds substrings, not exact prefixes, so order among overlapping entries matters.
 * A commonui package also contains the COMMON substring and hits COMMON before COMMON_UI, but both
 * report the same label.
 */
enum class CoupangDomain(private val domainNameList: List<String>, private val crashDomainNameForReporter: String) {
    RDS(listOf("com.telvilia.mobile.rds", "com.telvilia.mobile.commonui.rds"), "rds"),
    MAIN(listOf("com.telvilia.mobile.business.ecommerce"), "common"),
    COMMON(listOf("com.telvilia.mobile.common"), "common"),
    COMMON_UI(listOf("com.telvilia.mobile.commonui"), "common"),
    BRAND_SHOP(listOf("com.telvilia.mobile.domain.brandshop"), "brandshop"),
    CART(listOf("com.telvilia.mobile.domain.cart"), "cart"),
    CATEGORY(listOf("com.telvilia.mobile.domain.category"), "category"),
    CHECKOUT(listOf("com.telvilia.mobile.domain.checkout", "com.telvilia.mobile.domain.order"), "checkout"),
    EATS(listOf("com.telvilia.mobile.domain.eats"), "eats"),
    ENG(listOf("com.telvilia.mobile.domain.eng"), "eng"),
    FBI(listOf("com.telvilia.mobile.domain.fbi"), "fbi"),
    HOME(listOf("com.telvilia.mobile.domain.home"), "gateway"),
    MLP(listOf("com.telvilia.mobile.domain.mlp"), "mlp"),
    INTRO(listOf("com.telvilia.mobile.domain.intro"), "intro"),
    LOYALTY(listOf("com.telvilia.mobile.domain.loyalty"), "loyalty"),
    MEMBER(listOf("com.telvilia.mobile.domain.member"), "member"),
    MY_COUPANG(listOf("com.telvilia.mobile.domain.mycoupang"), "mycoupang"),
    NOTIFICATION(listOf("com.telvilia.mobile.domain.notification"), "notification"),
    PLP(listOf("com.telvilia.mobile.domain.plp"), "plp"),
    RECENTLY_VIEWED(listOf("com.telvilia.mobile.domain.recentlyviewed"), "recentseen"),
    REVIEW(listOf("com.telvilia.mobile.domain.review"), "review"),
    SDP(listOf("com.telvilia.mobile.domain.sdp"), "sdp"),
    SEARCH(listOf("com.telvilia.mobile.domain.search"), "search"),
    SECURITY(listOf("com.telvilia.mobile.domain.security"), "security"),
    SELLER(listOf("com.telvilia.mobile.domain.seller"), "seller"),
    TRAVEL(listOf("com.telvilia.mobile.domain.travel"), "travel"),
    WISH(listOf("com.telvilia.mobile.domain.wish"), "wish"),
    ADVERTISING(listOf("com.telvilia.mobile.domain.advertising"), "cmg"),
    WEBVIEW(listOf("com.telvilia.mobile.domain.webview.common"), "webview"),
    LIVE(listOf("com.telvilia.mobile.domain.livestream"), "live"),
    LIGHTSPEED(listOf("com.telvilia.mobile.lightspeed"), "lightspeed"),
    /**
     * Matched by substring, so this also covers packages under "com.telvilia.mobile.payment".
     */
    PAYMENT(listOf("coupang.mobile.payment"), "payment");

    /**
     * Returns the reporter label rather than the constant name, so string templates such as the
     * one in buildCrashDomainName embed, for example, "gateway" for HOME.
     */
    override fun toString(): String = crashDomainNameForReporter

    companion object {
        fun findByPackageName(packageName: String): CoupangDomain? {
            // Entries are tried in declaration order and the first match wins;
            // "com.telvilia.mobile.commonui.rds.X" resolves to RDS because it is listed first.
            CoupangDomain.values().forEach { domain ->
                if (domain.domainNameList.any { packageName.contains(it) }) return domain
            }
            // Null when no entry's substring appears anywhere in the name.
            return null
        }

        /**
         * Always "crash_common_coupang_android".
         */
        fun getDefaultCrashDomainName() = buildCrashDomainName(COMMON)

        /**
         * For CART this gives "crash_cart_coupang_android" and for SEARCH
         * "crash_search_coupang_android".
         */
        fun buildCrashDomainName(domainEnum: CoupangDomain) = "crash_${domainEnum}_coupang_android"
    }
}
