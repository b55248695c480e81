/*
 * Adds nothing to CommonViewHolder; subclasses differ from other holders only by having this type.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity

abstract class PreMeasurableViewHolder<T : CommonListEntity>(itemView: View) :
    CommonViewHolder<T>(itemView)
