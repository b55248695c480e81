package com.telvilia.mobile.domain.cart.business.interstitial.model.livedata

import androidx.lifecycle.MutableLiveData

/**
 * 요약 데이터
 */
class TotalSummaryData : MutableLiveData<SummaryWithInfo>()
