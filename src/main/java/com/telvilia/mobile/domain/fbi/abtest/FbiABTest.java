/*
 * Holds Fbi A/B test definitions as constants of the nested Info enum, each wrapping an
 * ABTestInfo; the outer class extends ABTestManagerHolder.
 */
package com.telvilia.mobile.domain.fbi.abtest;

import androidx.annotation.NonNull;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;

public class FbiABTest extends ABTestManagerHolder {
    public enum Info {
        ;

        @NonNull
        public final ABTestInfo value;

        Info(@NonNull ABTestInfo value) {
            this.value = value;
            // Writes the constant's name into the passed ABTestInfo, since Enum.toString returns
            // name() by default. This changes the caller's object in place.
            this.value.description = toString();
        }
    }
}
