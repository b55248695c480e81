/*
 * A HashMap from String to String. EMPTY is one shared, mutable instance.
 */
package com.telvilia.mobile.domain.sdp.util.rxbus;

import java.util.HashMap;

public class StringMap extends HashMap<String,String>{

    public static final StringMap EMPTY = new StringMap();
}
