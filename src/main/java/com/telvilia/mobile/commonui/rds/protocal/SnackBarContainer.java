/*
 * Declares a host that can show a snackbar from a SnackbarVO, with an optional click listener and
 * log data provider, and returns a boolean result. DefaultImpls.showSnackBar$default fills in the
 * two optional arguments from a bitmask, then calls the real method.
 */
package com.telvilia.mobile.commonui.rds.protocal;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider;
import com.telvilia.mobile.rds.extension.OnClickListener;

import org.jetbrains.annotations.Nullable;

public interface SnackBarContainer {

	boolean showSnackBar(@Nullable SnackbarVO vo,
					  @Nullable OnClickListener onClickListener,
					  @Nullable ImplicitLogDataProvider logDataProvider);

	final class DefaultImpls {
		/**
		 * Bit 2 of mask resets onClickListener to null and bit 4 resets the log provider; for
		 * example, mask 6 clears both and mask 0 keeps what was passed. No bit touches vo, and any
		 * non-null handler throws before the call.
		 */
		public static boolean showSnackBar$default(SnackBarContainer snackBarContainer, SnackbarVO vo, OnClickListener onClickListener, ImplicitLogDataProvider implicitLogDataProvider, int mask, Object handler) {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSnackBar");
			}
			if ((mask & 2) != 0) {
				onClickListener = null;
			}
			if ((mask & 4) != 0) {
				implicitLogDataProvider = null;
			}
			return snackBarContainer.showSnackBar(vo, onClickListener, implicitLogDataProvider);
		}
	}
}
