/*
 * Declares a host that can show a snackbar at the top of the screen from a non-null SnackbarVO.
 */
package com.telvilia.mobile.commonui.rds.protocal;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;

import org.jetbrains.annotations.NotNull;

public interface TopSnackBarContainer {
	void showTopSnackBar(@NotNull SnackbarVO vo);
}
