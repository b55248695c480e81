/*
 * Contract for the result dialog's view. A presenter sets the vehicle image, the styled title and
 * subtitle, and a trim dropdown with its header. It also sets a guide area with image, text and
 * button, and the confirm button text and enabled state. The view can open a trim picker sheet,
 * report the chosen detail, or close.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleResultOptionVO;
import com.telvilia.mobile.commonui.widget.dialog.SimpleSingSelectData;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FindingVehicleResultDialogView extends MvpView {
	void updateVehicleImage(@Nullable String url);

	void updateTitle(@Nullable List<? extends TextAttributeVO> title);

	void updateSubtitle(@Nullable List<? extends TextAttributeVO> subtitle);

	void visibleDropdown(boolean visible);

	void updateDropdown(@Nullable String guestSelectedTrim);

	void updateHeader(@Nullable String subheader);

	void updateGuideImage(@Nullable String url);

	void updateGuideText(@Nullable List<? extends TextAttributeVO> guideText);

	void updateGuideButtonText(@Nullable String buttonText);

	void updateConfirmButtonText(@Nullable String buttonText);

	void updateConfirmButtonEnabled(boolean enabled);

	/**
	 * expand switches the scroll view between its expanded and non-expanded heights.
	 */
	void updateScrollViewHeight(boolean expand);

	/**
	 * Each row wraps a FindingVehicleResultOptionVO in SimpleSingSelectData. title may be null,
	 * but the list may not.
	 */
	void showTrimBottomSheet(@Nullable String title, @NotNull List<SimpleSingSelectData<FindingVehicleResultOptionVO>> list);


	/**
	 * Takes no argument, so the view itself tracks whether the guide area is currently shown.
	 */
	void toggleGuideArea();

	void onResult(@Nullable FindingVehicleDetailVO result);

	void close();
}
