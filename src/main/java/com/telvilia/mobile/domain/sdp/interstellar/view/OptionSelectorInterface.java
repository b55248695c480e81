/*
 * Lists the calls a presenter makes on the option selector view: showing or hiding the bundle
 * option and size review sections, setting the option title, value, subtitle and messages, listing
 * attributes, clearing the selection, hiding loading or the dialog, and closing. It extends
 * SdpView.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface OptionSelectorInterface extends SdpView {
    void setVisibilityBundleOption(boolean visible);
    void setSizeReviewVisible(boolean visible);
    void showOptionTitle(@NonNull String optionTitle, @Nullable String sdpAppearance);
    void showOptionValue(@NonNull String optionValue, @Nullable String optionValueColor);
    void showBundleOption(@NonNull BundleOptionVO bundleOptionVO);
    void showSubtitle(@NonNull String subTitle);
    void showMessage(@NonNull String message);
    void hideLoading();

    /**
     * The review data may be null; whether the section shows is passed separately.
     */
    void showSizeReview(@Nullable SizeReviewVO reviewVO, boolean show);
    void showAttributes(@Nullable List<TextAttributeVO> list);
    void clearSelection();
    void hideDialog();
    void showTextAttributes(@Nullable List<TextAttributeVO> textAttributeVOList);

    void setVisible(boolean visible);

    void close();
}
