/*
 * Remote source for the theme category menu. It returns a single DealListVO asynchronously for the
 * given width.
 */
package com.telvilia.mobile.domain.category.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ThemeCategoryMenuRemoteDataSource extends DataSource {
    @NotNull Single<DealListVO> loadThemeCategoryMenu(final int width);
}
