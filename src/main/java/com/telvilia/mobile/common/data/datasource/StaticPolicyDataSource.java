/*
 * Declares two ways to look up a StaticPolicyVO. A direct lookup from DisplayItemData may return
 * null, and an asynchronous lookup from a string returns a Single instead.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StaticPolicyDataSource extends DataSource {

    @Nullable
    StaticPolicyVO getPolicy(@NotNull DisplayItemData data);

    @NotNull
    Single<StaticPolicyVO> getPolicy(@NotNull String data);

    /**
     * Extends Throwable rather than Exception, so a catch block for Exception does not catch it.
     */
    final class NoDataErrorException extends Throwable {}
}
