/*
 * Builds the view for a list header section: RDS_HEADER sections get a medium header unit bound to
 * their data, and all other types get a horizontal header view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import com.telvilia.mobile.rds.extension.bindHeader
import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.rds.units.HeaderUnit

class HeaderSectionViewFactory {

    fun createView(context: Context, headerSection: HeaderSection<*>): View {
        return if ("RDS_HEADER" == headerSection.type) {
            HeaderUnit.create(context, HeaderUnit.Style.MEDIUM).also {
                // The cast expects RDS_HEADER sections to carry HeaderVO data; any other payload
                // throws ClassCastException.
                bindHeader(it, headerSection.data as HeaderVO, true)
            }
        } else {
            // Any other type, including null, gets a view that nothing here binds to the section's
            // data.
            CommonHorizontalHeaderView(context)
        }
    }
}
