/*
 * Declares a store for one SearchHomeBannerVO. The value can be written, cleared and read back,
 * and changes can be watched through an RxJava Observable.
 */
package com.telvilia.mobile.domain.search.data.datasource.banner;

import com.telvilia.mobile.domain.search.dto.SearchHomeBannerVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface ADBannerListDataSource extends DataSource {
    void storeADBannerData(@NotNull SearchHomeBannerVO searchHomeBannerVO);

    void clearADBannerData();

    @NotNull
    Observable<SearchHomeBannerVO> observeBannerDataChanges();

    @NotNull
    SearchHomeBannerVO getADBannerData();
}
