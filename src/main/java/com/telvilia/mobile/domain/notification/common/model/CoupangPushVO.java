/*
 * Serializable DTO holding one received push message: an int type plus string fields for the text,
 * images, tracking tags, popup settings, channel id and receipt date. Apart from plain accessors,
 * the class has only two methods with behaviour. toString builds a debugging line from most of the
 * fields. isSamePush decides whether two messages are duplicates by comparing only type and data,
 * so any other field can differ between pushes judged the same.
 */
package com.telvilia.mobile.domain.notification.common.model;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;

public class CoupangPushVO implements Serializable, DTO {
    /**
     * Fixed so that instances serialized earlier still deserialize; changing it makes those stored
     * instances unreadable.
     */
    private static final long serialVersionUID = -3100351597634519258L;

    /**
     * Primitive, so an unset type reads as 0 and still takes part in the isSamePush comparison.
     */
    private int type;
    private String seq;
    private String msg;
    /**
     * The payload string that, together with type, identifies a push in isSamePush.
     */
    private String data;
    private String title;
    private String pushReg;
    private String usePushImage;
    private String pushImageUrl;
    /**
     * The only field marked nullable; its getter and setter carry the same annotation.
     */
    @Nullable private String largeIconUrl;
    private String memberSrl;
    private String recvConfirm;
    private String messageId;
    private String formName;
    private String notificationId;
    private String wiselogFlag;
    private String src;
    private String spec;
    private String addtag;
    private String ctag;
    private String lptag;
    private String popupType;
    private String popupImageUrl;
    /**
     * Holds a channel id string only; nothing in this class checks it against the defined
     * channels.
     */
    private String channelId;
    private String receiveDate;

    /**
     * Leaves out popupType, popupImageUrl and receiveDate, so those never appear in logged output.
     */
    @Override
    public String toString() {
        return "CoupangPushVO [type=" + type + ", seq=" + seq + ", msg="
                + msg + ", data=" + data + ", title=" + title
                + ", pushReg=" + pushReg + ", usePushImage="
                + usePushImage + ", pushImageUrl=" + pushImageUrl
                + ", largeIconUrl=" + largeIconUrl
                + ", memberSrl=" + memberSrl
                + ", recvConfirm=" + recvConfirm + ", messageId="
                + messageId + ", formName=" + formName
                + ", notificationId=" + notificationId
                + ", wiselogFlag=" + wiselogFlag + ", src=" + src + ", spec=" + spec
                + ", addtag=" + addtag + ", ctag=" + ctag + ", lptag=" + lptag + ", channelId=" + channelId + "]";
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUsePushImage() {
        return usePushImage;
    }

    public void setUsePushImage(String usePushImage) {
        this.usePushImage = usePushImage;
    }

    public String getPushImageUrl() {
        return pushImageUrl;
    }

    public void setPushImageUrl(String pushImageUrl) {
        this.pushImageUrl = pushImageUrl;
    }

    @Nullable
    public String getLargeIconUrl() {
        return largeIconUrl;
    }

    public void setLargeIconUrl(@Nullable String largeIconUrl) {
        this.largeIconUrl = largeIconUrl;
    }

    public String getMemberSrl() {
        return memberSrl;
    }

    public void setMemberSrl(String memberSrl) {
        this.memberSrl = memberSrl;
    }

    public String getRecvConfirm() {
        return recvConfirm;
    }

    public void setRecvConfirm(String recvConfirm) {
        this.recvConfirm = recvConfirm;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getWiselogFlag() {
        return wiselogFlag;
    }

    public void setWiselogFlag(String wiselogFlag) {
        this.wiselogFlag = wiselogFlag;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getAddtag() {
        return addtag;
    }

    public void setAddtag(String addtag) {
        this.addtag = addtag;
    }

    public String getCtag() {
        return ctag;
    }

    public void setCtag(String ctag) {
        this.ctag = ctag;
    }

    public String getLptag() {
        return lptag;
    }

    public void setLptag(String lptag) {
        this.lptag = lptag;
    }

    public String getPopupType() {
        return popupType;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    public String getPopupImageUrl() {
        return popupImageUrl;
    }

    public void setPopupImageUrl(String popupImageUrl) {
        this.popupImageUrl = popupImageUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getPushReg() {
        return pushReg;
    }

    public void setPushReg(String pushReg) {
        this.pushReg = pushReg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * vo must be non-null because its getters are called directly. Example: two pushes with type 1
     * and data "a" but different seq, title and messageId are the same push; the same data with
     * types 1 and 2 is not.
     */
    public boolean isSamePush(final CoupangPushVO vo) {
        return (type == vo.getType()) && StringUtil.isEqual(data, vo.getData());
    }
}
