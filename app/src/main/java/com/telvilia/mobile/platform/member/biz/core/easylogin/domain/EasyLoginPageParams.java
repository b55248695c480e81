/*
 * Immutable value object holding three page settings (a login style, a bottom-sheet flag and a
 * variation), set once in the constructor and read through getters. Equality, hashing and toString
 * all use the same three fields, which keeps equals and hashCode consistent for use in hashed
 * collections.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.Variation;
import com.telvilia.mobile.platform.member.dto.EasyLoginStyle;

public final class EasyLoginPageParams {

    private final EasyLoginStyle easyLoginStyle;

    private final boolean isBottomSheetWindowStyle;

    private final Variation uxVariation;

    public EasyLoginPageParams(EasyLoginStyle easyLoginStyle, boolean isBottomSheetWindowStyle, Variation uxVariation) {
        this.easyLoginStyle = easyLoginStyle;
        this.isBottomSheetWindowStyle = isBottomSheetWindowStyle;
        this.uxVariation = uxVariation;
    }

    public final EasyLoginStyle getEasyLoginStyle() {
        return easyLoginStyle;
    }

    public final Variation getUxVariation() {
        return uxVariation;
    }

    public final boolean isBottomSheetWindowStyle() {
        return isBottomSheetWindowStyle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EasyLoginPageParams)) {
            return false;
        }

        EasyLoginPageParams that = (EasyLoginPageParams) o;

        // The style and variation are compared with ==, so two instances are equal only when they
        // hold the very same objects for these fields, or both hold null.
        if (easyLoginStyle != that.easyLoginStyle) {
            return false;
        }
        if (isBottomSheetWindowStyle != that.isBottomSheetWindowStyle) {
            return false;
        }
        return uxVariation == that.uxVariation;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier hash, with null fields counted as 0. For a null style, a
        // true flag and a null variation, it goes 0, then 31*0+1231=1231, then 31*1231+0=38161.
        int result = easyLoginStyle == null ? 0 : easyLoginStyle.hashCode();
        result = 31 * result + Boolean.hashCode(isBottomSheetWindowStyle);
        result = 31 * result + (uxVariation != null ? uxVariation.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EasyLoginPageParams(easyLoginStyle=" + easyLoginStyle + ", isBottomSheetWindowStyle=" + isBottomSheetWindowStyle + ", uxVariation=" + uxVariation + ")";
    }
}
