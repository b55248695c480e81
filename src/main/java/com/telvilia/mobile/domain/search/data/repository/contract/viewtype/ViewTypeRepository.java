/*
 * Declares get and set pairs for the current CommonViewType and the view toggle list. The current
 * type is declared non-null, whereas the toggle list may read back as null.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.viewtype;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.foundation.arch.Repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewTypeRepository extends Repository {

    @NotNull
    CommonViewType getCurrentViewType();

    void setCurrentViewType(@NotNull CommonViewType viewType);

    @Nullable
    List<ViewToggleVO> getViewToggleList();
    void setViewToggleList(@NotNull List<? extends ViewToggleVO> viewToggleList);
}
