/*
 * Contract for a remote call that loads message-box nudging data from a caller-supplied URL, with
 * key-value query pairs and an optional, nullable list of interceptors, delivering one
 * MessageBoxNudgingVO through a Single.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MessageBoxNudgingRemoteDataSource extends DataSource {
    @NotNull
    Single<MessageBoxNudgingVO> load(@NotNull String requestUrl, @NotNull List<? extends Map.Entry<String, String>> queries, @Nullable List<? extends Interceptor<?>> interceptors);

    final class DefaultImpls {
    }
}
