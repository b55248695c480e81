/*
 * Wraps a single Long; toString renders 42 as Number(42) instead of the usual data-class form.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class NumberMessage(val number: Long): DTO{
    override fun toString(): String {
        return "Number(${number})"
    }
}
