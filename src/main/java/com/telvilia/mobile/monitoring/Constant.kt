/*
 * Holds the feature-flag key name for the startup domain rollout.
 */
package com.telvilia.mobile.monitoring

class Constant {
    object FFKey {
        const val STARTUP_DOMAIN_ROLLOUT = "startup_domain_rollout"
    }
}
