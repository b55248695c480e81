/*
 * Immutable holder of seven ints, named for a shared corner radius, four per-corner radii, a
 * border width and a border color. The constructor sets them once and the getters expose them.
 * equals and hashCode both cover every field, so two instances built from the same seven values
 * are interchangeable as map keys or set members. toString prints every field by name.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation;

public final class DecoratedComponentAttributes {
    public final int getStyleableBorderColor() {
        return this.styleableBorderColor;
    }

    public final int getStyleableBorderWidth() {
        return this.styleableBorderWidth;
    }

    public final int getStyleableCornerRadius() {
        return this.styleableCornerRadius;
    }

    public final int getStyleableCornerRadiusBottomEnd() {
        return this.styleableCornerRadiusBottomEnd;
    }

    public final int getStyleableCornerRadiusBottomStart() {
        return this.styleableCornerRadiusBottomStart;
    }

    public final int getStyleableCornerRadiusTopEnd() {
        return this.styleableCornerRadiusTopEnd;
    }

    public final int getStyleableCornerRadiusTopStart() {
        return this.styleableCornerRadiusTopStart;
    }

    /**
     * All seven fields are final, so an instance never changes after construction. A new field
     * must be added to the constructor, equals, hashCode and toString together, or equality and
     * hashing fall out of step.
     */
    private final int styleableCornerRadius;
    private final int styleableCornerRadiusTopStart;
    private final int styleableCornerRadiusTopEnd;
    private final int styleableCornerRadiusBottomStart;
    private final int styleableCornerRadiusBottomEnd;
    private final int styleableBorderWidth;
    private final int styleableBorderColor;

    /**
     * Arguments go in this order: shared radius, top-start, top-end, bottom-start, bottom-end,
     * border width, border color. Swapping two of these ints still compiles, so check the order at
     * each call site.
     */
    public DecoratedComponentAttributes(int styleableCornerRadius, int styleableCornerRadiusTopStart, int styleableCornerRadiusTopEnd, int styleableCornerRadiusBottomStart, int styleableCornerRadiusBottomEnd, int styleableBorderWidth, int styleableBorderColor) {
        this.styleableCornerRadius = styleableCornerRadius;
        this.styleableCornerRadiusTopStart = styleableCornerRadiusTopStart;
        this.styleableCornerRadiusTopEnd = styleableCornerRadiusTopEnd;
        this.styleableCornerRadiusBottomStart = styleableCornerRadiusBottomStart;
        this.styleableCornerRadiusBottomEnd = styleableCornerRadiusBottomEnd;
        this.styleableBorderWidth = styleableBorderWidth;
        this.styleableBorderColor = styleableBorderColor;
    }

    /**
     * A null or foreign argument fails the instanceof test and yields false. Otherwise fields are
     * compared in declaration order, and the method returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DecoratedComponentAttributes)) {
            return false;
        } else {
            DecoratedComponentAttributes attributes = (DecoratedComponentAttributes)other;
            if (this.styleableCornerRadius != attributes.styleableCornerRadius) {
                return false;
            } else if (this.styleableCornerRadiusTopStart != attributes.styleableCornerRadiusTopStart) {
                return false;
            } else if (this.styleableCornerRadiusTopEnd != attributes.styleableCornerRadiusTopEnd) {
                return false;
            } else if (this.styleableCornerRadiusBottomStart != attributes.styleableCornerRadiusBottomStart) {
                return false;
            } else if (this.styleableCornerRadiusBottomEnd != attributes.styleableCornerRadiusBottomEnd) {
                return false;
            } else if (this.styleableBorderWidth != attributes.styleableBorderWidth) {
                return false;
            } else {
                // Only the border color is left to compare here, so equal colors make the whole
                // result true.
                return this.styleableBorderColor != attributes.styleableBorderColor ? false : true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the seven values with multiplier 31, two fields per line after the first.
        // Integer.hashCode of an int is the int itself. Example: values 1,0,0,0,0,0,0 give 961
        // after the next line, 923521 after the one after, and 887503681 (31^6) at the end. Larger
        // inputs overflow int and wrap, which a hash tolerates.
        int result = Integer.hashCode(this.styleableCornerRadius);
        result = (result * 31 + Integer.hashCode(this.styleableCornerRadiusTopStart)) * 31 + Integer.hashCode(this.styleableCornerRadiusTopEnd);
        result = (result * 31 + Integer.hashCode(this.styleableCornerRadiusBottomStart)) * 31 + Integer.hashCode(this.styleableCornerRadiusBottomEnd);
        result = (result * 31 + Integer.hashCode(this.styleableBorderWidth)) * 31 + Integer.hashCode(this.styleableBorderColor);
        return result;
    }

    @Override
    public String toString() {
        return "DecoratedComponentAttributes(styleableCornerRadius=" + this.styleableCornerRadius + ", styleableCornerRadiusTopStart=" + this.styleableCornerRadiusTopStart + ", styleableCornerRadiusTopEnd=" + this.styleableCornerRadiusTopEnd + ", styleableCornerRadiusBottomStart=" + this.styleableCornerRadiusBottomStart + ", styleableCornerRadiusBottomEnd=" + this.styleableCornerRadiusBottomEnd + ", styleableBorderWidth=" + this.styleableBorderWidth + ", styleableBorderColor=" + this.styleableBorderColor + ')';
    }
}
