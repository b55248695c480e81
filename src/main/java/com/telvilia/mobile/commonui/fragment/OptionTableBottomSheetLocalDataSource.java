/*
 * Local store for the option table content: one method reads the current content object, never
 * null, and the other replaces it with a non-null one.
 */
package com.telvilia.mobile.commonui.fragment;

import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetLocalContentVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import org.jetbrains.annotations.NotNull;

public interface OptionTableBottomSheetLocalDataSource extends DataSource {
    @NotNull
    OptionTableBottomSheetLocalContentVO getOptionTableVO();

    void updateOptionTableVO(@NotNull OptionTableBottomSheetLocalContentVO contentVO);
}
