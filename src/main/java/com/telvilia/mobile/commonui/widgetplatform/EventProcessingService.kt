/*
 * Routes widget and product-unit events to the RDS action-handle service, wrapping the view in a
 * ViewContextWrapper. An event is dispatched only when its id is present and not currently marked
 * active in EventsSharedPref.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.view.View
import com.telvilia.front.datamodel.common.definition.search.event.EventVO
import com.telvilia.mobile.common.dto.events.ProductUnitEventVO
import com.telvilia.mobile.common.dto.events.WidgetEventVO
import com.telvilia.mobile.commonui.ViewContextWrapper
import com.telvilia.mobile.commonui.sharedpreferences.EventsSharedPref
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

@Deprecated("Please use UEventProcessor for processing events under UWidget")
class EventProcessingService constructor(private val serviceProvider: RdsExtensionServiceProvider){

    fun processEvent(event : EventVO, view : View) {
        // Any other EventVO type is ignored. A null id or an active id stops silently, and a null
        // action returns from processEvent before the handler is called.
        when (event) {
            is WidgetEventVO,
            is ProductUnitEventVO ->
                event.data?.id
                        ?.takeUnless { id -> EventsSharedPref.isEventActive(id) }
                        ?.let { id ->
                            serviceProvider.get(RDS_SERVICE_ACTION_HANDLE)
                                .handleAction(ViewContextWrapper(view), event.data?.action ?: return)
                        }
        }
    }

}
