/*
 * Lets a BaseBottomSheetDialog show a snackbar built from a SnackbarVO. The dialog's own
 * showSnackBar places it by location, anchor and offset, and SnackBarUtil fills the content view
 * that showSnackBar supplies.
 */
package com.telvilia.mobile.rds.bottomsheet

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.rds.extension.SnackBarUtil
import com.telvilia.mobile.rds.units.SnackBarLocation
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.snackbar.SnackBarContentView
import com.telvilia.mobile.rds.units.showSnackBar

fun BaseBottomSheetDialog.showSnackBar(snackBarVO: SnackbarVO, location: SnackBarLocation = SnackBarLocation.AUTO, anchorViewId: Int? = null, offset: Int = 0) {
    showSnackBar(location, anchorViewId, offset) {
        bindSnackBarContent(snackBarVO, it)
    }
}

private fun bindSnackBarContent(snackBarVO: SnackbarVO, contentView: SnackBarContentView) {
    SnackBarUtil.bindSnackBarContentView(contentView, snackBarVO)
}
