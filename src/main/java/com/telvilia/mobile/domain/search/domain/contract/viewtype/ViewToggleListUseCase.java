/*
 * Read contract for the ViewToggleVO list; the result is nullable, so callers must handle null as
 * well as an empty list.
 */
package com.telvilia.mobile.domain.search.domain.contract.viewtype;

import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface ViewToggleListUseCase extends UseCase {
    @Nullable
    List<ViewToggleVO> getViewToggleList();
}
