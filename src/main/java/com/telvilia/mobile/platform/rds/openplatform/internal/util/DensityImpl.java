/*
 * Value holder for a density and a font scale. Equality, hash and text form all use both floats,
 * so two instances built from the same pair compare equal.
 */
package com.telvilia.mobile.platform.rds.openplatform.internal.util;

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Density;

public final class DensityImpl implements Density {
    /**
     * Not final, but no method here writes either field after the constructor.
     */
    private float density;
    private float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return this.density;
    }

    @Override
    public float getFontScale() {
        return this.fontScale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DensityImpl)) {
            return false;
        } else {
            DensityImpl impl = (DensityImpl)other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==, which keeps equals consistent with hashCode.
            if (Float.compare(this.density, impl.density) != 0) {
                return false;
            } else {
                return Float.compare(this.fontScale, impl.fontScale) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with factor 31; the int multiply may overflow and wrap, which is
        // harmless for hashing.
        return Float.hashCode(this.density) * 31 + Float.hashCode(this.fontScale);
    }

    @Override
    public String toString() {
        // Example: density 2.0 and fontScale 1.0 give DensityImpl(density=2.0, fontScale=1.0).
        return "DensityImpl(density=" + this.density + ", fontScale=" + this.fontScale + ')';
    }
}
