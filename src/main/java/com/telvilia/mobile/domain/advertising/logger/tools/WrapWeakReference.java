/*
 * A WeakReference whose equals, hashCode and toString go through the referent, so wrappers can be
 * compared by what they point to. Equality unwraps any Reference argument before comparing.
 * hashCode picks between a hash cached at construction and the live referent's hash through
 * FeatureControl.
 */
package com.telvilia.mobile.domain.advertising.logger.tools;

import com.telvilia.mobile.common.module.FeatureControl;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WrapWeakReference<T> extends WeakReference<T> {
    // Referent's hash taken at construction, so the hash stays stable after collection
    private final Integer cachedHash;

    public WrapWeakReference(T t0) {
        super(t0);
        // A null referent leaves the cache null, so cachedHashCode falls back to the wrapper's
        // identity hash.
        cachedHash = t0 != null ? Integer.valueOf(t0.hashCode()) : null;
    }

    private static final int cachedHashCode(WrapWeakReference weakReference) {
        Integer identityHashCode = weakReference.cachedHash;
        // If the referent's hashCode was 42 at construction, this returns 42 even after the
        // referent has been collected.
        return identityHashCode != null ? identityHashCode.intValue() : System.identityHashCode(weakReference);
    }

    private static final int referentHashCode(WrapWeakReference weakReference) {
        int identityHashCode;
        Object obj = weakReference.get();
        if (obj != null) {
            identityHashCode = obj.hashCode();
        } else {
            identityHashCode = System.identityHashCode(weakReference);
        }
        return identityHashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Reference) {
            // Unwrapping lets a wrapper equal both a bare object and another Reference to an equal
            // object.
            obj = ((Reference) obj).get();
        }
        Object obj2 = get();
        // After this referent is cleared, it equals only null or a Reference whose referent is
        // also cleared, so two cleared wrappers compare equal.
        return obj2 != null ? obj2.equals(obj) : obj == null;
    }

    @Override
    public int hashCode() {
        // runFeature is given two suppliers, the cached hash and the live hash, and its result is
        // cast to Number before unboxing.
        return ((Number) FeatureControl.Companion.runFeature("CCO-5478",
                () -> cachedHashCode(this),
                () -> referentHashCode(this))).intValue();
    }

    @Override
    public String toString() {
        T t0 = get();
        String obj = t0 != null ? t0.toString() : null;
        if (obj == null) {
            // A cleared referent, or one whose toString returns null, falls back to
            // WeakReference's default representation.
            obj = super.toString();
        }
        return obj;
    }
}
