/*
 * Contract storing a non-null list of ViewToggleVO items; the wildcard type accepts lists of any
 * ViewToggleVO subtype.
 */
package com.telvilia.mobile.domain.search.domain.contract.viewtype;

import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SetViewToggleListUseCase extends UseCase {
    void invoke(@NotNull List<? extends ViewToggleVO> viewToggleList);
}
