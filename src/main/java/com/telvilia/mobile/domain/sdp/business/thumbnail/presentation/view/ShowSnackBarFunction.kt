package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

/**
 * BusMutableLiveData<[ShowSnackBarDetailModel]>
 * BodyEvent.showSnackBarMessage 함수 참조
 */
internal object ShowSnackBarFunction : Function1<BodyEvent, LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>> by (BodyEvent::showSnackBarMessage)
