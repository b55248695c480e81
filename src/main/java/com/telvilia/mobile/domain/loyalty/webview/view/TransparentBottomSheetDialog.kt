/*
 * Shows a bottom sheet whose layout background is replaced by a transparent rectangle drawable
 * once the dialog is created. Its nested Builder always uses the fixed base bottom dialog style
 * and lets the base builder configure the new dialog.
 */
package com.telvilia.mobile.domain.loyalty.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.core.view.ViewCompat
import com.telvilia.mobile.domain.loyalty.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable.RectDrawable
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

/**
 * Background 만 투명한 BottomSheetDialog
 */
@SuppressLint("RestrictedApi")
class TransparentBottomSheetDialog(context: Context) : BaseBottomSheetDialog(context, R.style.BaseBottomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate so that it overrides any background the base class applied to
        // the sheet layout.
        ViewCompat.setBackground(
            getBottomSheetLayout(),
            RectDrawable(context).apply { fillColor = context.getColorSafely(R.color.rds_transparent) })
    }

    class Builder(private val context: Context, bottomSheetStyle: BottomSheetStyle) :
        BaseBottomSheetDialog.Builder(context, bottomSheetStyle) {

        /**
         * No theme or style resource is taken here, so the dialog is always constructed with
         * R.style.BaseBottomDialog.
         */
        override fun build(): TransparentBottomSheetDialog {
            return TransparentBottomSheetDialog(context)
                .apply { applyToDialog(this) }
        }
    }

}
