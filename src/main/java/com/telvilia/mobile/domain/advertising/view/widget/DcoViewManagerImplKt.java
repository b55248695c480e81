/*
 * Holds seven fixed Integer ids; the getter returns the shared array itself, not a copy.
 */
package com.telvilia.mobile.domain.advertising.view.widget;

public final class DcoViewManagerImplKt {
    private static final Integer[] ids = {19, 51, 16, 147, 55, 33, 157};

    public static final Integer[] getIds() {
        return ids;
    }
}
