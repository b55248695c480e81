/*
 * Declares no members, and its private constructor stops any instance from being created.
 */
package com.telvilia.mobile.image.loader;

public class UtilsForImageModule {

    private UtilsForImageModule() {
    }

}
