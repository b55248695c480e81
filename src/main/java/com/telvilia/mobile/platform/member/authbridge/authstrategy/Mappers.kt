/*
 * Maps the server's strategy name to an AuthStrategy, and returns null for unknown names and for D
 * or E without a non-blank endpoint.
 */
package com.telvilia.mobile.platform.member.authbridge.authstrategy

internal fun AuthStrategyDto.toAuthStrategy(): AuthStrategy? {
    return when {
        strategy == "A" -> AuthStrategy.A
        strategy == "B" -> AuthStrategy.B
        strategy == "C" -> AuthStrategy.C
        // Example: strategy D with an endpoint of " " falls through to null.
        strategy == "D" && !authEndpoint.isNullOrBlank() -> AuthStrategy.D(
            authEndpoint
        )
        strategy == "E" && !authEndpoint.isNullOrBlank() -> AuthStrategy.E(
            authEndpoint
        )
        else -> null
    }
}
