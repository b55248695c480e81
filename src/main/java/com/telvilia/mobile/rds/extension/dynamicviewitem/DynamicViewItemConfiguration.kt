/*
 * Base class holding an optional service provider and click listener, both mutable and null by
 * default.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem

import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

abstract class DynamicViewItemConfiguration(
        var serviceProvider: RdsExtensionServiceProvider? = null,
        var clickListener: OnClickListener? = null
)
