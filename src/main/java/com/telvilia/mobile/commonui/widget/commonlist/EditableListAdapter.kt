/*
 * Adds an edit-mode flag to CommonListAdapter and passes it to each EditableMode holder after the
 * normal bind has finished.
 */
package com.telvilia.mobile.commonui.widget.commonlist

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder

class EditableListAdapter(
        viewTypeManager: CommonViewTypeStore,
        dynamicViewTypeManager: DynamicCommonVHFactoryManager,
        crashlyticsWrapper: CrashlyticsWrapper
) : CommonListAdapter(viewTypeManager, dynamicViewTypeManager, crashlyticsWrapper)  {
    /**
     * Changing this does not rebind anything; holders already on screen only see the new value
     * when they are bound again.
     */
    var isEditMode: Boolean = false

    override fun onBindViewHolder(viewHolder: CommonViewHolder<*>, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is EditableMode) {
            (viewHolder as EditableMode).updateEditMode(isEditMode)
        }
    }
}
