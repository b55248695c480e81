/*
 * Null-or-empty checker with no parameters that hands the five-argument superclass constructor
 * fixed values: "root", null, null, 6 and null.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.malfunction;

public final class NullOrEmptyRootChecker extends NullOrEmptyChecker {

    public NullOrEmptyRootChecker() {
        super("root", null, null, 6, null);
    }
}
