/*
 * Holds a contribution path and an overridable flag, and moves them three ways: Java
 * serialization, an Android Parcel, and a plain map. The Parcel constructor and writeToParcel must
 * handle the fields in the same order, path then flag. getTrAid and getTrCid parse the path's
 * query string again on every call to read one parameter each.
 */
package com.telvilia.mobile.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ContributionVO implements Serializable, Parcelable, VO {
    private String path;
    private boolean overridable;

    public ContributionVO() {
    }

    /**
     * Reads path before the flag because writeToParcel writes them in that order. The flag arrives
     * as a byte, and any non-zero value means true.
     */
    protected ContributionVO(Parcel in) {
        this.path = in.readString();
        this.overridable = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ContributionVO> CREATOR = new Parcelable.Creator<ContributionVO>() {
        @Override
        public ContributionVO createFromParcel(Parcel source) {
            return new ContributionVO(source);
        }

        @Override
        public ContributionVO[] newArray(int size) {
            return new ContributionVO[size];
        }
    };

    @NonNull
    public Map<String, Object> createMapFrom() {
        Map<String, Object> map = new HashMap<>();
        map.put("path", this.path);
        map.put("overridable", this.overridable);

        return map;
    }

    public String getPath() {
        return this.path;
    }

    @Nullable
    public String getTrAid() {
        // Parses the query string anew on each call. Returns null when parsing yields no map or
        // the map has no trAid key.
        Map<String, String> query = UrlUtil.parseQueryString(path);

        if (query == null) {
            return null;
        }

        return query.get("trAid");
    }

    @Nullable
    public String getTrCid() {
        // Same lookup as getTrAid, but for the trCid key.
        Map<String, String> query = UrlUtil.parseQueryString(path);

        if (query == null) {
            return null;
        }

        return query.get("trCid");
    }

    public boolean isOverridable() {
        return this.overridable;
    }

    public void setOverridable(boolean overridable) {
        this.overridable = overridable;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        // Encodes the flag as 1 or 0 for the constructor's non-zero check.
        dest.writeByte(this.overridable ? (byte) 1 : (byte) 0);
    }
}
