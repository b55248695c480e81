/*
 * Carries a contribution path and an overridable flag in three forms: a two-entry map, query
 * values read from the path, and an Android Parcel. CREATOR rebuilds instances through the Parcel
 * constructor, so that constructor and writeToParcel must stay in step.
 */
package com.telvilia.mobile.platform.member.log.dto;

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

    @NonNull
    public Map<String, Object> createMapFrom() {
        // Keys match the field names; a null path is stored as a null value, which HashMap
        // accepts.
        Map<String, Object> result = new HashMap<>();
        result.put("path", path);
        result.put("overridable", overridable);
        return result;
    }

    public String getPath() {
        return path;
    }

    @Nullable
    public String getTrAid() {
        // Nothing is cached, so each call parses path again; the result is null both when the
        // parser returns null and when trAid is absent.
        Map<String, String> queryString = UrlUtil.parseQueryString(path);
        return null == queryString ? null : queryString.get("trAid");
    }

    @Nullable
    public String getTrCid() {
        Map<String, String> queryString = UrlUtil.parseQueryString(path);
        return null == queryString ? null : queryString.get("trCid");
    }

    public boolean isOverridable() {
        return overridable;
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
        // The boolean goes out as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true; field order must match the Parcel constructor.
        dest.writeByte(this.overridable ? (byte) 1 : (byte) 0);
    }

    public ContributionVO () {
    }

    protected ContributionVO (Parcel in) {
        this.path = in.readString();
        this.overridable = 0 != in.readByte();
    }

    public static final Creator<ContributionVO> CREATOR = new Creator<ContributionVO>() {
        @Override
        public ContributionVO createFromParcel (Parcel source) {
            return new ContributionVO(source);
        }

        @Override
        public ContributionVO[] newArray (int size) {
            return new ContributionVO[size];
        }
    };
}
