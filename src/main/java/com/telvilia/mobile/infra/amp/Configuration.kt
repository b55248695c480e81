package com.telvilia.mobile.infra.amp

/**
 * What Initializer sets up: each registrar registers itself with the shared context, in list order.
 */
interface Configuration {
    val registrars: List<Registrar>
}

data class SimpleConfiguration(override val registrars: List<Registrar>) : Configuration
