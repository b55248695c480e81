/*
 * Failure result of a SellerResponse that carries one loadNext flag; equality, hash and text form
 * depend on that flag alone.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.util;

/**
 * 실패상태
 */
public final class Fail<T> extends SellerResponse<T> {

    public Fail(boolean loadNext) {
        this.loadNext = loadNext;
    }

    private boolean loadNext;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Fail)) {
            return false;
        }
        Fail fail = (Fail) other;
        // The type argument is ignored, so Fail<A>(true) equals Fail<B>(true).
        return this.loadNext == fail.loadNext;
    }

    @Override
    public int hashCode() {
        // Gives 1231 for true and 1237 for false, which keeps it consistent with equals.
        return Boolean.hashCode(this.loadNext);
    }

    @Override
    public String toString() {
        return "Fail(loadNext=" + this.loadNext + ")";
    }
}
