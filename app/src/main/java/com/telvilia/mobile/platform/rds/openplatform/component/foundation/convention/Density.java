/*
 * Supplies two float readings, a density and a font scale.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention;

public interface Density {
    float getDensity();

    float getFontScale();
}
