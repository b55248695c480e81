/*
 * Declares a use case that exposes the common list two ways: an RxJava Flowable emitting whole
 * lists, and a LiveData carrying an Integer from invokeUpdatedIndex.
 */
package com.telvilia.mobile.common.domain;

import androidx.lifecycle.LiveData;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 공통 목록을 관찰하는 유즈케이스
 */
public interface ObserveCommonListUseCase extends UseCase {
    @NotNull
    Flowable<List<CommonListEntity>> invoke();

    @NotNull
    LiveData<Integer> invokeUpdatedIndex();
}
