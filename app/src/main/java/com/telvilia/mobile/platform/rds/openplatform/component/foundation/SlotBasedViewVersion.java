/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation;

public interface SlotBasedViewVersion {
}
