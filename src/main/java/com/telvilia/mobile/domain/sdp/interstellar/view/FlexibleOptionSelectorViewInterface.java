/*
 * Lists the calls a presenter makes on the option selector block: showing or hiding the whole
 * block, creating and filling attribute rows by index, setting the tooltip, and setting the bundle
 * and additional bundle options. Row indexes start at 0 and only reach rows that ensureOptionViews
 * has already created.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface FlexibleOptionSelectorViewInterface extends SdpView {
    void setContainerVisible(boolean visible);

    void ensureOptionViews(int size);

    /**
     * FlexibleOptionSelectorView uses the first argument as the row's attribute name and the
     * second as its image URL.
     */
    void setOptionAttribute(@NonNull String header, @Nullable String text, int option);

    void hideOptionViews();

    void showOptionView(int option);

    void setOptionTitle(@NonNull String title, int option);

    void showTooltip(List<TextAttributeVO> tooltip);

    void resetTooltip();

    void setBundleOptionData(@NonNull BundleOptionVO bundleOption);

    void setVisibilityBundleOption(boolean isNeedToShowBundleOptionViews);

    void resetAdditionalOptionCheckboxes();
}
