package com.telvilia.mobile.domain.cart.business.interstitial.model.livedata

import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.dto.CommonListEntity

/**
 * 고정상품 리스트 데이터
 */
class FixedListLiveData : MutableLiveData<List<CommonListEntity>>()
