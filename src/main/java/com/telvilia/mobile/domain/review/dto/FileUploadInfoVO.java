/*
 * Holds the four upload strings that JsonReviewFileUploadInfoVO wraps: a token, a url, a video url
 * and a parameter name. It is Parcelable, so Android can pass it between components. writeToParcel
 * and the Parcel constructor, which CREATOR calls, must handle the strings in the same order:
 * token, url, videoUrl, then parameterName.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

public class FileUploadInfoVO extends JsonReviewErrorInfoVO implements Parcelable, VO {
    private String token;
    private String url;
    private String videoUrl;
    private String parameterName;

    public FileUploadInfoVO() {
    }

    public String getParameterName() {
        return parameterName;
    }

    /**
     * Marked nullable, so callers must handle a missing token; it stays null until setToken runs
     * or a parcel supplies one.
     */
    @Nullable
    public String getToken() {
        return this.token;
    }

    public String getUrl() {
        return this.url;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so this write order is the format itself; a new field must
     * be appended here and read at the same position in the Parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.token);
        parcel.writeString(this.url);
        parcel.writeString(this.videoUrl);
        parcel.writeString(this.parameterName);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; swapping two reads would silently exchange
     * values, so the url string would end up in token.
     */
    public FileUploadInfoVO(Parcel parcel) {
        this.token = parcel.readString();
        this.url = parcel.readString();
        this.videoUrl = parcel.readString();
        this.parameterName = parcel.readString();
    }

    public static final Creator<FileUploadInfoVO> CREATOR = new Creator<FileUploadInfoVO>() {
        public FileUploadInfoVO createFromParcel(Parcel parcel) {
            return new FileUploadInfoVO(parcel);
        }

        public FileUploadInfoVO[] newArray(int size) {
            return new FileUploadInfoVO[size];
        }
    };
}
