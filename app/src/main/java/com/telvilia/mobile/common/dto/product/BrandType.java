/*
 * Maps brand type strings to enum constants, each carrying a string resource id for its display
 * title. getEnum matches case-insensitively. When nothing matches, it writes the given string into
 * the shared ETC constant's type, so getType and toString on ETC reflect the latest unmatched
 * lookup.
 */
package com.telvilia.mobile.common.dto.product;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.telvilia.mobile.common.R;

import java.util.Locale;

@Keep
public enum BrandType {
    NAMED("NAMED", R.string.brand_type_title_named),
    SOHO("SOHO", R.string.brand_type_title_soho),
    ETC("ETC", R.string.brand_type_title_etc);

    private int title;

    @NonNull
    private String type;

    BrandType(@NonNull String type, int title) {
        this.type = type;
        this.title = title;
    }

    public static BrandType getEnum(String name) {
        String target;
        // A null name is treated as an empty one, so the lowercase comparison below cannot throw.
        if (name == null) {
            target = "";
        } else {
            target = name;
        }
        for (BrandType brandType : values()) {
            // Both sides are lowercased and then compared ignoring case, so "soho", "Soho" and
            // "SOHO" all return SOHO.
            if (brandType.getType().toLowerCase(Locale.getDefault()).equalsIgnoreCase(target.toLowerCase(Locale.getDefault()))) {
                return brandType;
            }
        }
        // unknown types fall back to ETC, which keeps the given name
        ETC.setType(target);
        return ETC;
    }

    private void setType(String type) {
        this.type = type;
    }

    @NonNull
    public String getTitle(@NonNull Context context) {
        // Resolves the stored resource id through the given context, so the title follows that
        // context's resources.
        return context.getString(this.title);
    }

    public String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return getType();
    }
}
