/*
 * Wraps a list of calendar items, empty by default.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class  CalendarData(val dateList: List<CalendarItemDTO> = listOf()) : DTO
