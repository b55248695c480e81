/*
 * An image view that always measures itself square, used by ActionView as its icon child.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.view.action

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ActionIconView @JvmOverloads constructor(context: Context,
                     attrs: AttributeSet? = null,
                     defStyleAttr: Int = 0) :
        AppCompatImageView(context, attrs, defStyleAttr) {
    // Keeps the icon square, sized by the available height.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is ignored and the height spec's size is used whatever its mode, so the
        // width always equals the height offered by the parent.
        val size = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(size, size)
    }
}
