/*
 * Singleton function object that returns a BodyEvent's bus channel whose values pair a
 * FeedbackBottomSheetVO with a SnackbarVO.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object ShowFeedbackCollectionBottomSheetFunction: ((BodyEvent) -> BusMutableLiveData<Pair<FeedbackBottomSheetVO, SnackbarVO>>) {
    /**
     * Both halves travel in one Pair, so each emission carries the bottom sheet data and the
     * snackbar data together; the channel comes from showFeedbackCollectionBottomSheet().
     */
    override fun invoke(event: BodyEvent): BusMutableLiveData<Pair<FeedbackBottomSheetVO, SnackbarVO>> {
        return event.showFeedbackCollectionBottomSheet()
    }
}
