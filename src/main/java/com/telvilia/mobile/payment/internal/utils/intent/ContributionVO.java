/*
 * Holds a tracking contribution, made of a path string and an overridable flag, that can travel
 * through intents as a Parcelable or Serializable. The trAid and trCid getters parse path as a
 * query string on each call instead of storing the values.
 */
package com.telvilia.mobile.payment.internal.utils.intent;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.telvilia.mobile.payment.internal.VO;
import com.telvilia.mobile.payment.internal.util.UrlUtil;

import java.io.Serializable;
import java.util.Map;

public class ContributionVO implements Serializable, Parcelable, VO {
    @Nullable
    private String path;

	private boolean overridable;

    public ContributionVO() {
    }

    @Nullable
    public String getPath() {
        return this.path;
    }

    @Nullable
    public String getTrAid() {
        // For example, path "trAid=12&trCid=7" gives "12". A blank path or a missing key gives
        // null.
        Map map = UrlUtil.parseQuery(this.path);
        return map == null ? (String)null : (String) map.get("trAid");
    }

    @Nullable
    public String getTrCid() {
        Map map = UrlUtil.parseQuery(this.path);
        return map == null ? (String)null : (String)map.get("trCid");
    }

    public boolean isOverridable() {
        return this.overridable;
    }

    public void setOverridable(boolean overridable) {
        this.overridable = overridable;
    }

    public void setPath(@Nullable String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order, path and then the flag as one byte, must match the read order in the
        // Parcel constructor.
        parcel.writeString(this.path);
        parcel.writeByte((byte) (overridable ? 1 : 0));
    }

    public static final Parcelable.Creator<ContributionVO> CREATOR = new Parcelable.Creator<ContributionVO>() {
        @Override
        public ContributionVO createFromParcel(Parcel in) {
            return new ContributionVO(in);
        }

        @Override
        public ContributionVO[] newArray(int size) {
            return new ContributionVO[size];
        }
    };

    protected ContributionVO(Parcel parcel) {
        this.path = parcel.readString();
        // Any nonzero byte reads back as true.
        this.overridable = parcel.readByte() != 0;

    }
}
