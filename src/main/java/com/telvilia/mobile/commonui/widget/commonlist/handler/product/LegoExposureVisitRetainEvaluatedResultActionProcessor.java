/*
 * Action processor that pulls an exposure id out of a CommonExposureActionVO and passes it to
 * recordVisitRetainingEvaluatedResult on LegoExposureManager; the context is never read.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.CommonExposureActionInfoVO;
import com.telvilia.front.datamodel.common.definition.action.CommonExposureActionVO;
import com.telvilia.mobile.common.lego.LegoExposureManager;
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor;

import dagger.Lazy;

public final class LegoExposureVisitRetainEvaluatedResultActionProcessor extends CommonActionProcessor<ActionVO<?>> {
    private Lazy<LegoExposureManager> exposureManager;

    @Override
    public void handleAction(@Nullable Context context,
                             @Nullable ActionVO<?> action) {
        // A non-matching or null action, a missing data payload and a null id each return early,
        // leaving the manager untouched.
        CommonExposureActionVO vo = action instanceof CommonExposureActionVO ? (CommonExposureActionVO)action : null;
        if(vo == null) return;

        CommonExposureActionInfoVO data = vo.getData();
        if(data == null) return;

        String exposureId = data.getId();
        if(exposureId == null) return;

        // Lazy.get() creates the manager on first call and reuses that instance afterwards, so it
        // is only resolved when an id is present.
        exposureManager.get().recordVisitRetainingEvaluatedResult(exposureId);
    }
}
