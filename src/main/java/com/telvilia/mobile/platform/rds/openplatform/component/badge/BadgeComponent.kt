/*
 * Defines a badge component that adds no members of its own, passing its BadgeState-typed delegate
 * straight to AbstractComponent.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.badge

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.AbstractComponent
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate

class BadgeComponent(
    delegate: ComponentDelegate<BadgeState>,
) : AbstractComponent<BadgeState>(
    delegate = delegate,
)
