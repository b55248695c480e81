/*
 * Contract for a use case that turns non-null CountDownTimerVO data and a period value into an
 * RxJava Flowable of CountDownResultModel values, with the returned stream marked non-null.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown;

import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerVO;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface ProductUnitGetCountDownResultUseCase extends UseCase {
    @NotNull
    Flowable<CountDownResultModel> invoke(@NotNull CountDownTimerVO timerData, long periodTime);
}
