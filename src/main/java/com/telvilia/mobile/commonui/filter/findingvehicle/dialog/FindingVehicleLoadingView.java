/*
 * Contract for the loading dialog's view. A presenter fills the styled title and subtitle, sets a
 * percentage progress and a retry button, and offers a find-by-model entry with its own title.
 * Each visible method shows or hides one of these parts. From here the view can also open an error
 * popup, the find-by-model popup or a dropdown result popup, or close.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog;

import androidx.annotation.IntRange;

import com.telvilia.mobile.common.dto.DescriptionButtonVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleErrorPopupVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultPopupVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FindingVehicleLoadingView extends MvpView {

    void updateTitle(@Nullable List<? extends TextAttributeVO> title);

    void updateSubtitle(@Nullable List<? extends TextAttributeVO> subtitle);

    /**
     * The IntRange annotation limits value to 0 through 100, so 50 means half done. This is a
     * static check only, and the implementation decides what an out-of-range value does.
     */
    void updateProgress(@IntRange(from = 0, to = 100) int value);

    void updateRetryButton(@Nullable String buttonText);

    void updateFindFromModelTitle(@Nullable List<? extends TextAttributeVO> title);

    void updateFindFromCarModel(@Nullable DescriptionButtonVO button);

    /**
     * Visibility is set apart from the matching update call, so content can be filled while its
     * element is still hidden.
     */
    void visibleRetryButton(boolean visible);

    void visibleProgress(boolean visible);

    void visibleSubtitle(boolean visible);

    void visibleTitle(boolean visible);

    void visibleFindFromModel(boolean visible);

    void visibleFindFromModelTitle(boolean visible);

    void showErrorPopup(@NotNull FindingVehicleErrorPopupVO errorPopup);

    void showFindByModelPopup(@NotNull String title,
                              @NotNull String query,
                              @NotNull FindingVehicleByModelVO byModel);

    /**
     * viewData must be non-null, while detail may be null.
     */
    void showDropdownResultPopup(@NotNull FindingVehicleResultPopupVO viewData,
								 @Nullable FindingVehicleDetailVO detail);

    void close();
}
