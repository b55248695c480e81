/*
 * Turns a context's hashCode into decimal text, and returns null for a null context.
 */
package com.telvilia.mobile.common.logger.util;

import android.content.Context;

public class IdGenerator {
    public static String generateId(Context context) {
        return context != null ? String.valueOf(context.hashCode()) : null;
    }
}
