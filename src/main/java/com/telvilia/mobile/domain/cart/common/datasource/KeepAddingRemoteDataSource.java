/*
 * Declares one remote call that takes the user's OS type string and yields a KeepAddingVO as a
 * Single.
 */
package com.telvilia.mobile.domain.cart.common.datasource;

import com.telvilia.mobile.domain.cart.common.dto.KeepAddingVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface KeepAddingRemoteDataSource extends DataSource {

    @NotNull
    Single<KeepAddingVO> invoke(@NotNull String userOsType);

}
