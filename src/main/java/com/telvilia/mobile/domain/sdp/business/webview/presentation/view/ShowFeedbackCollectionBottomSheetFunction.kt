/*
 * Singleton Function1 that returns a BodyEvent's showFeedbackCollectionBottomSheet channel, a bus
 * LiveData whose values pair a FeedbackBottomSheetVO with a SnackbarVO, so one emission carries
 * both the bottom sheet data and its snackbar data.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view

import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData
import kotlin.Pair

internal object ShowFeedbackCollectionBottomSheetFunction : Function1<BodyEvent, BusMutableLiveData<Pair<FeedbackBottomSheetVO, SnackbarVO>>> {
    override fun invoke(callSite: BodyEvent): BusMutableLiveData<Pair<FeedbackBottomSheetVO, SnackbarVO>> = callSite.showFeedbackCollectionBottomSheet()
}
