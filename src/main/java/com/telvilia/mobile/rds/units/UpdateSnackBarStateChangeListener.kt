package com.telvilia.mobile.rds.units

import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

/**
 * BottomSheet 의 State 가 바뀌었을때 보이고 있는 SnackBar 를 닫기 위함.
 */
internal class UpdateSnackBarStateChangeListener(private var snackBar: SnackBar?) : BaseBottomSheetDialog.OnStateChangeListener {
    /**
     * Lets one listener be reused for a new SnackBar. Null turns dismissal off.
     */
    fun setSnackBar(snackBar: SnackBar?) {
        this.snackBar = snackBar
    }

    /**
     * Every state change dismisses the SnackBar while it is shown, whatever newState is.
     */
    override fun onStateChanged(newState: Int) {
        snackBar?.takeIf { it.isShown }?.dismiss()
    }
}
