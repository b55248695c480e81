/*
 * Wraps the argument in a one-element array, passes it to k.a and returns that as a raw List.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import androidx.camera.core.k;

import java.util.List;

public abstract class SingleItemListFactory {
    public static List of(Object data) {
        return k.a(new Object[]{data});
    }
}
