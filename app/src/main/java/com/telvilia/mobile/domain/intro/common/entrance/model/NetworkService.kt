/*
 * Maps string keys to network services; findByService returns the matching constant, or null when
 * the name is null or unknown.
 */
package com.telvilia.mobile.domain.intro.common.entrance.model

enum class NetworkService(val service: String) {
    ECOMMERCE("ecommerce");

    companion object {
        fun findByService(serviceName: String?) : NetworkService? =
            NetworkService.values().firstOrNull { it.service == serviceName }
    }
}
