/*
 * Carries two flags, a sid and the selected cart item ids; only underThreshold may be null.
 */
package com.telvilia.mobile.domain.cart.vo

import com.telvilia.mobile.foundation.dto.VO

class RequestTotalSummaryFromCartReminderVO(val fromFreshReco: Boolean, val sid: String, val underThreshold: Boolean?,
                                            val selectedCartItemIds: Set<Long>): VO
