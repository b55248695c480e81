/*
 * Pairs an optional email address with an optional order result.
 */
package com.telvilia.mobile.domain.checkout.dto

data class InstanceBundle(val email: String?, val orderResult: OrderResult?)
