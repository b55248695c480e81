package com.telvilia.mobile.monitoring

/**
 * Names the domain (team) that a crash belongs to, from its stack trace text.
 */
interface DomainNameProvider {
    fun provide(stacktrace: String?): String
}
