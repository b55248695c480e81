/*
 * Marks image actions as ActionType; it adds no members of its own.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.image;

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ActionType;

public interface ImageAction extends ActionType {

}
