/*
 * Value object carrying a contribution path and an overridable flag, which can travel by Java
 * serialization or in an Android Parcel. trAid and trCid are not stored: each getter re-parses the
 * query string of the current path through UrlUtil, so the values always follow the latest
 * setPath. Parcel writing and the Parcel constructor must handle the fields in the same order.
 */
package com.telvilia.mobile.common.referrer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * Holds a contribution path; trAid and trCid are read from the query parameters of that path.
 */
public class ContributionVO implements Serializable, Parcelable, VO {
    private String path;
    private boolean overridable;

    public ContributionVO() {
    }

    public String getPath() {
        return path;
    }

    @Nullable
    public String getTrAid() {
        // Returns null when UrlUtil yields no map or the map has no trAid; nothing is cached, so
        // each call parses the path again.
        final Map<String, String> params = UrlUtil.getQueryParameters(path);
        return params == null ? null : params.get("trAid");
    }

    @Nullable
    public String getTrCid() {
        final Map<String, String> params = UrlUtil.getQueryParameters(path);
        return params == null ? null : params.get("trCid");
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
        // The write order, path and then the flag, must match the read order in the Parcel
        // constructor, or the flag would be read from the wrong bytes.
        dest.writeString(this.path);
        // The boolean travels as one byte, 1 or 0; reading treats any nonzero byte as true.
        dest.writeByte(this.overridable ? (byte) 1 : (byte) 0);
    }

    protected ContributionVO(Parcel in) {
        this.path = in.readString();
        this.overridable = in.readByte() != 0;
    }

    /**
     * Parcelable requires this creator to rebuild instances; newArray only allocates, so its
     * elements start null.
     */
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
}
