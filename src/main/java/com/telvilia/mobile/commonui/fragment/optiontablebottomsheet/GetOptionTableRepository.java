/*
 * Contract for option table data. getOptionTable fetches a DealListVO for a request string as a
 * Single, while updateOptionTableContent and getOptionTableContent write and read an
 * OptionTableBottomSheetLocalContentVO.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet;

import com.telvilia.mobile.common.dto.product.DealListVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface GetOptionTableRepository {

    @NotNull
    Single<DealListVO> getOptionTable(
            @NotNull
            String request
    );


    void updateOptionTableContent(
            @NotNull
            OptionTableBottomSheetLocalContentVO content
    );

    @NotNull
    Single<OptionTableBottomSheetLocalContentVO> getOptionTableContent();

}
