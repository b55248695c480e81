/*
 * Remote source for option table data: given a non-null page key, it returns an RxJava Single that
 * emits one deal list or an error.
 */
package com.telvilia.mobile.commonui.fragment;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface OptionTableBottomSheetRemoteDataSource extends DataSource {
    @NotNull
    Single<DealListVO> getOptionTable(@NotNull String pageKey);
}
