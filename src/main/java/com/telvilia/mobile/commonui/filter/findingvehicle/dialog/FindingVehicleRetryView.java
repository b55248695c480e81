/*
 * Contract for the retry dialog's view: title texts, a confirm button, a find-by-another button,
 * and closing.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FindingVehicleRetryView extends MvpView {

	/**
	 * Title and find-by-another title each come as a styled-text list overload and a plain String
	 * overload. The list forms accept null; the String form of findByAnotherTitle does not.
	 */
	void updateTitle(@Nullable List<? extends TextAttributeVO> title);

	void updateTitle(@Nullable String title);

	void updateFindByAnotherTitle(@Nullable List<? extends TextAttributeVO> findByAnotherTitle);

	void updateFindByAnotherTitle(@NotNull String findByAnotherTitle);

	void updateConfirmButtonText(@Nullable String buttonText);

	void updateFindByAnotherButton(@Nullable String buttonText);

	void close();
}
