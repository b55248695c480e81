package com.telvilia.mobile.foundation.util.net;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Integer codes for the active network kind. The IntDef annotation, with source retention, lets
 * tools check that annotated ints are CELLULAR, WIFI or NONE.
 */
public class NetworkTypeDescriptor {
    public static final int CELLULAR = 0;
    public static final int WIFI = 1;
    public static final int NONE = 2;

    @IntDef({CELLULAR, WIFI, NONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkType {
    }
}
