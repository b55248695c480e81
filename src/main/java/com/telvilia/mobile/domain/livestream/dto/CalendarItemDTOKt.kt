/*
 * Labels an item as "month.day desc", e.g. "3.5 Sale"; day -1 shows desc only.
 */
@file:JvmName("CalendarItemDTOKt")

package com.telvilia.mobile.domain.livestream.dto

fun CalendarItemDTO.label(): String =
    if (day == -1) desc else "$month.$day $desc"
