/*
 * Names the two PDP collection layouts Gson maps from their JSON strings; isVfpGrid returns false
 * for GRID or null.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep()
public enum PdpCollectionType {
    @SerializedName("GRID") GRID,
    @SerializedName("VFP_GRID") VFP_GRID;

    public static boolean isVfpGrid(PdpCollectionType type) {
        return VFP_GRID == type;
    }
}
