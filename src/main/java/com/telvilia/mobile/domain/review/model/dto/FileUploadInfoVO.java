/*
 * Holds four strings, a token, a url, a video url and a parameter name, on top of what it inherits
 * from JsonReviewErrorInfoVO, and is Parcelable so it can move between Android components.
 * writeToParcel and the Parcel constructor carry only these four fields, in one shared order.
 */
package com.telvilia.mobile.domain.review.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class FileUploadInfoVO extends JsonReviewErrorInfoVO implements Parcelable, VO {
    private String token;
    private String url;
    private String videoUrl;
    private String parameterName;

    public FileUploadInfoVO(){}

    public String getParameterName() {
        return parameterName;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the four fields declared here are written, token first and parameterName last;
        // nothing from JsonReviewErrorInfoVO goes into the parcel, so the Parcel constructor
        // restores only these four.
        dest.writeString(this.token);
        dest.writeString(this.url);
        dest.writeString(this.videoUrl);
        dest.writeString(this.parameterName);
    }

    public static final Parcelable.Creator<FileUploadInfoVO> CREATOR = new Parcelable.Creator<FileUploadInfoVO>() {
        @Override
        public FileUploadInfoVO createFromParcel(Parcel source) {
            return new FileUploadInfoVO(source);
        }

        @Override
        public FileUploadInfoVO[] newArray(int size) {
            return new FileUploadInfoVO[size];
        }
    };

    /**
     * Must read in the order writeToParcel writes: token, url, videoUrl, parameterName.
     */
    public FileUploadInfoVO(Parcel in) {
        this.token = in.readString();
        this.url = in.readString();
        this.videoUrl = in.readString();
        this.parameterName = in.readString();
    }
}
