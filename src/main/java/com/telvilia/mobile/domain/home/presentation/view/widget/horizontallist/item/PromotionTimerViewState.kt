/*
 * Carries the remaining milliseconds (0 once expired) and the color rules to setTimerText.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.item

import com.telvilia.mobile.foundation.arch.ViewState

data class PromotionTimerViewState(val leftTime: Long ,
                                   val countDownColorRule: List<CountColorRule?>?
                                    ):ViewState
