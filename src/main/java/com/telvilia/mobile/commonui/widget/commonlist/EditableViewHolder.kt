/*
 * Base class for CommonViewHolder subclasses that also take edit-mode updates through
 * EditableMode, which EditableListAdapter applies.
 */
package com.telvilia.mobile.commonui.widget.commonlist

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder

abstract class EditableViewHolder<T : CommonListEntity>(itemView: View) : CommonViewHolder<T>(itemView), EditableMode
