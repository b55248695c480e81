/*
 * Puts the single argument into a new one-element Object array and returns the List that k.a
 * yields.
 */
package androidx.camera.video;

import androidx.camera.core.k;

import java.util.List;

public abstract class v {
    public static List a(Object element) {
        return k.a(new Object[]{element});
    }
}
