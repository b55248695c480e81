/*
 * Lays out coupons as a two-column table, with one row per coupon: a fixed-width title cell and a
 * description cell. setCoupons adds rows in list order through addCouponRow, which spaces the rows
 * using the description's bottom padding.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.util.AttributeSet
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.CouponInfoVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp

class TableListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TableLayout(context, attrs) {

    private fun addCouponRow(infoVO: CouponInfoVO, marginBottom: Int) {
        val tableRow = TableRow(context)

        context.let {
            val titleTxt = TextView(it).apply {
                text = SpannedUtil.buildSpannableList(context, infoVO.title)
                width = Dp.convertToPixels(context, 52)
            }
            tableRow.addView(titleTxt)
        }

        context.let {
            val descriptionTxt = TextView(it).apply {
                text = SpannedUtil.buildSpannableList(context, infoVO.description)
                // The bottom padding here is the gap between rows, and the 8 dp on the left
                // separates the description from the title column.
                setPadding(Dp.convertToPixels(context, 8), 0, 0, marginBottom)
                setLineSpacing(0f, 1.1f)
            }
            tableRow.addView(descriptionTxt)
        }

        addView(tableRow)
    }

    fun setCoupons(couponList: List<CouponInfoVO>?) {
        // Column 1 holds the descriptions, so a long description wraps instead of widening the
        // table past its parent.
        setColumnShrinkable(1, true)
        // A null list adds no rows.
        couponList?.let {
            for (index in it.indices) {
                val couponInfo = it[index]
                // The last row gets no bottom spacing
                val marginTop = if (index == it.lastIndex) 0 else Dp.convertNumberToPixels(context, 10)
                addCouponRow(couponInfo, marginTop)
            }
        }
    }
}
