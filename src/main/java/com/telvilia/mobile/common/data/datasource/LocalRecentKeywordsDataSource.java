/*
 * Data source contract returning the stored recent search queries as a non-null list of
 * SimpleRecentKeywordVO.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.dto.SimpleRecentKeywordVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LocalRecentKeywordsDataSource extends DataSource {

    @NotNull
    List<SimpleRecentKeywordVO> getListOfRecentQueries();
}
