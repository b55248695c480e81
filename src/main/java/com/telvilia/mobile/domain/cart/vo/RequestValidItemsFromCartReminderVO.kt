/*
 * Both flags default to true; the selected cart item ids start null and stay reassignable
 * afterwards.
 */
package com.telvilia.mobile.domain.cart.vo

import com.telvilia.mobile.foundation.dto.VO

class RequestValidItemsFromCartReminderVO(val freshRecommendationShowed: Boolean = true,
                                              val inReminderPage: Boolean = true,
                                              var selectedCartItemIds: Set<Long> ?= null) : VO
