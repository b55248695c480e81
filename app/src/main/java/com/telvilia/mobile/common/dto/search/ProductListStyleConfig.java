/*
 * Immutable value holding a grid span count and two style flags for a product list. All three are
 * set once in the constructor and are only read afterwards. Equality, hashing and the text form
 * all use the same three fields, so two configs built from equal arguments compare equal and hash
 * alike.
 */
package com.telvilia.mobile.common.dto.search;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductListStyleConfig {

    private final int gridLayoutSpanCount;
    private final boolean useFashionPLPGridStyle;
    private final boolean useFashionPLPGridStyleV4Extension;

    public ProductListStyleConfig(int gridLayoutSpanCount, boolean useFashionPLPGridStyle, boolean useFashionPLPGridStyleV4Extension) {
        this.gridLayoutSpanCount = gridLayoutSpanCount;
        this.useFashionPLPGridStyle = useFashionPLPGridStyle;
        this.useFashionPLPGridStyleV4Extension = useFashionPLPGridStyleV4Extension;
    }

    public final int getGridLayoutSpanCount() {
        return this.gridLayoutSpanCount;
    }

    public final boolean getUseFashionPLPGridStyle() {
        return this.useFashionPLPGridStyle;
    }

    public final boolean getUseFashionPLPGridStyleV4Extension() {
        return this.useFashionPLPGridStyleV4Extension;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The same reference returns true at once. Otherwise every field must match, and any
        // object that is not a ProductListStyleConfig, including null, gives false.
        if (this != obj) {
            if (obj instanceof ProductListStyleConfig) {
                ProductListStyleConfig productListStyleConfig = (ProductListStyleConfig) obj;
                if (this.gridLayoutSpanCount == productListStyleConfig.gridLayoutSpanCount) {
                    if (this.useFashionPLPGridStyle == productListStyleConfig.useFashionPLPGridStyle) {
                        if (this.useFashionPLPGridStyleV4Extension == productListStyleConfig.useFashionPLPGridStyleV4Extension) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination. For span 2, false, true this is
        // (2*31+1237)*31+1231 = 41500.
        return (Integer.hashCode(this.gridLayoutSpanCount) * 31 + Boolean.hashCode(this.useFashionPLPGridStyle)) * 31
                + Boolean.hashCode(this.useFashionPLPGridStyleV4Extension);
    }

    @Override
    @NotNull
    public String toString() {
        return "ProductListStyleConfig(gridLayoutSpanCount=" + this.gridLayoutSpanCount + ", useFashionPLPGridStyle=" + this.useFashionPLPGridStyle + ", useFashionPLPGridStyleV4Extension=" + this.useFashionPLPGridStyleV4Extension + ")";
    }
}
