/*
 * Style builder type for the toggle header, marked with ComponentStyleMarker and adding nothing to
 * ComponentStyleBuilder.
 */
package com.telvilia.mobile.commonui.rds.bussiness.toggleheader;

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleBuilder;
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleMarker;

@ComponentStyleMarker
public final class ToggleHeaderStyleBuilder extends ComponentStyleBuilder {
  protected ToggleHeaderStyleBuilder() {
    // Passes null to the base constructor.
    super(null);
  }
}
