/*
 * Declares the remote fetch of message box nudge data for a given type, as a Single that emits one
 * MessageBoxNudgingVO or an error.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface MessageBoxNudgingRemoteDataSource extends DataSource {
    @NotNull
    Single<MessageBoxNudgingVO> getMessageBoxNudging(@NotNull String type);
}
