/*
 * Holds one received push message as a serializable data object, mostly plain strings filled in
 * through setters. Besides plain accessors, it reads per-banner text from two optional banner
 * lists by index. Expanded-banner lookups give "" for any index outside the list, while
 * shrunk-banner lookups fall back to the first banner. isSamePush compares two pushes by type and
 * data only. toString renders most scalar fields as text.
 */
package com.telvilia.mobile.domain.notification.interfaces.model;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class CoupangPushVO implements Serializable, DTO {
    /**
     * Fixed serialization version id. Changing it makes instances serialized under the old value
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -3100351597634519258L;

    /**
     * A plain int that stays 0 until setType is called. Together with data, it is the only input
     * to isSamePush.
     */
    private int type;
    private String seq;
    private String msg;
    private String data;
    private String title;
    private String pushReg;
    private String usePushImage;
    private String pushImageUrl;
    @Nullable
    private String largeIconUrl;
    private String memberSrl;
    private String recvConfirm;
    private String messageId;
    private String receiveDate;
    private String formName;
    private String notificationId;
    private String wiselogFlag;
    private String src;
    private String spec;
    private String addtag;
    private String ctag;
    private String lptag;
    private String channelId;
    private String popupType;
    private String popupImageUrl;

    /**
     * This field and the rest of the rich-push and banner fields below are nullable and left out
     * of toString.
     */
    @Nullable
    private String richPushType;

    /**
     * Read by getShrinkBannerAction, getShrunkMessage and getShrunkTitle, which return "" when it
     * is null or empty.
     */
    @Nullable
    private List<ShrunkBannerVO> shrunkBannerAttributes;

    /**
     * Read by index through the getExpand* getters, which return "" for every index while it is
     * null.
     */
    @Nullable
    private List<ExpandedBannerVO> expandedBannerAttributes;

    @Nullable
    private String richPushData;

    public String getAddtag() {
        return addtag;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCtag() {
        return ctag;
    }

    public String getData() {
        return data;
    }

    @Nullable
    public String getExpandBannerAction(int idx) {
        // Checking for null and bounds first means idx -1, or idx equal to size, returns ""
        // instead of throwing IndexOutOfBoundsException. A null entry also gives "". A non-null
        // entry's landing URL is passed through as the entry returns it.
        if (expandedBannerAttributes != null && idx >= 0 && idx < expandedBannerAttributes.size()) {
            ExpandedBannerVO expandedBannerVO = expandedBannerAttributes.get(idx);
            if (expandedBannerVO != null) {
                return expandedBannerVO.getLandingUrl();
            }
        }
        return "";
    }

    @Nullable
    public String getExpandImageLabel(int idx) {
        // Same bounds rule as getExpandBannerAction: any index outside 0 to size-1 gives "".
        if (expandedBannerAttributes != null && idx >= 0 && idx < expandedBannerAttributes.size()) {
            ExpandedBannerVO expandedBannerVO = expandedBannerAttributes.get(idx);
            if (expandedBannerVO != null) {
                return expandedBannerVO.getImageLabel();
            }
        }
        return "";
    }

    @Nullable
    public String getExpandMessage(int idx) {
        // Same bounds rule as getExpandBannerAction: an out-of-range index or a null entry gives
        // "".
        if (expandedBannerAttributes != null && idx >= 0 && idx < expandedBannerAttributes.size()) {
            ExpandedBannerVO expandedBannerVO = expandedBannerAttributes.get(idx);
            if (expandedBannerVO != null) {
                return expandedBannerVO.getMessage();
            }
        }
        return "";
    }

    @Nullable
    public String getExpandTitle(int idx) {
        // Same bounds rule as getExpandBannerAction: an out-of-range index or a null entry gives
        // "".
        if (expandedBannerAttributes != null && idx >= 0 && idx < expandedBannerAttributes.size()) {
            ExpandedBannerVO expandedBannerVO = expandedBannerAttributes.get(idx);
            if (expandedBannerVO != null) {
                return expandedBannerVO.getTitle();
            }
        }
        return "";
    }

    @Nullable
    public List<ExpandedBannerVO> getExpandedBannerAttributes() {
        return expandedBannerAttributes;
    }

    public String getFormName() {
        return formName;
    }

    @Nullable
    public String getLargeIconUrl() {
        return largeIconUrl;
    }

    public String getLptag() {
        return lptag;
    }

    public String getMemberSrl() {
        return memberSrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMsg() {
        return msg;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getPopupImageUrl() {
        return popupImageUrl;
    }

    public String getPopupType() {
        return popupType;
    }

    public String getPushImageUrl() {
        return pushImageUrl;
    }

    public String getPushReg() {
        return pushReg;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public String getRecvConfirm() {
        return recvConfirm;
    }

    @Nullable
    public String getRichPushData() {
        return richPushData;
    }

    @Nullable
    public String getRichPushType() {
        return richPushType;
    }

    public String getSeq() {
        return seq;
    }

    @Nullable
    public String getShrinkBannerAction(int idx) {
        // Unlike the expanded getters, an out-of-range index is clamped to 0. With two banners,
        // idx 5 or -1 both read banner 0. Only a null or empty list, or a null entry, gives "".
        if (shrunkBannerAttributes != null && !shrunkBannerAttributes.isEmpty()) {
            if (idx < 0 || idx >= shrunkBannerAttributes.size()) {
                idx = 0;
            }
            ShrunkBannerVO shrunkBannerVO = shrunkBannerAttributes.get(idx);
            if (shrunkBannerVO != null) {
                return shrunkBannerVO.getLandingUrl();
            }
        }
        return "";
    }

    @Nullable
    public List<ShrunkBannerVO> getShrunkBannerAttributes() {
        return shrunkBannerAttributes;
    }

    @Nullable
    public String getShrunkMessage(int idx) {
        // Same clamping as getShrinkBannerAction: a bad index reads the first banner rather than
        // returning "".
        if (shrunkBannerAttributes != null && !shrunkBannerAttributes.isEmpty()) {
            if (idx < 0 || idx >= shrunkBannerAttributes.size()) {
                idx = 0;
            }
            ShrunkBannerVO shrunkBannerVO = shrunkBannerAttributes.get(idx);
            if (shrunkBannerVO != null) {
                return shrunkBannerVO.getMessage();
            }
        }
        return "";
    }

    @Nullable
    public String getShrunkTitle(int idx) {
        // Same clamping as getShrinkBannerAction: a bad index reads the first banner, so callers
        // never get "" just for an index outside the list.
        if (shrunkBannerAttributes != null && !shrunkBannerAttributes.isEmpty()) {
            if (idx < 0 || idx >= shrunkBannerAttributes.size()) {
                idx = 0;
            }
            ShrunkBannerVO shrunkBannerVO = shrunkBannerAttributes.get(idx);
            if (shrunkBannerVO != null) {
                return shrunkBannerVO.getTitle();
            }
        }
        return "";
    }

    public String getSpec() {
        return spec;
    }

    public String getSrc() {
        return src;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUsePushImage() {
        return usePushImage;
    }

    public String getWiselogFlag() {
        return wiselogFlag;
    }

    public boolean isSamePush(final CoupangPushVO push) {
        // Two pushes count as the same when their type ints match and StringUtil.isEqual accepts
        // their data strings. seq, messageId and all other fields are ignored. A null push throws
        // NullPointerException at push.getType().
        return this.type == push.getType() && StringUtil.isEqual(data, push.getData());
    }

    public void setAddtag(final String addtag) {
        this.addtag = addtag;
    }

    public void setChannelId(final String channelId) {
        this.channelId = channelId;
    }

    public void setCtag(final String ctag) {
        this.ctag = ctag;
    }

    public void setData(final String data) {
        this.data = data;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in the getExpand*
     * results.
     */
    public void setExpandedBannerAttributes(@Nullable final List<ExpandedBannerVO> expandedBannerAttributes) {
        this.expandedBannerAttributes = expandedBannerAttributes;
    }

    public void setFormName(final String formName) {
        this.formName = formName;
    }

    public void setLargeIconUrl(@Nullable String largeIconUrl) {
        this.largeIconUrl = largeIconUrl;
    }

    public void setLptag(final String lptag) {
        this.lptag = lptag;
    }

    public void setMemberSrl(final String memberSrl) {
        this.memberSrl = memberSrl;
    }

    public void setMessageId(final String messageId) {
        this.messageId = messageId;
    }

    public void setMsg(final String msg) {
        this.msg = msg;
    }

    public void setNotificationId(final String notificationId) {
        this.notificationId = notificationId;
    }

    public void setPopupImageUrl(final String popupImageUrl) {
        this.popupImageUrl = popupImageUrl;
    }

    public void setPopupType(final String popupType) {
        this.popupType = popupType;
    }

    public void setPushImageUrl(final String pushImageUrl) {
        this.pushImageUrl = pushImageUrl;
    }

    public void setPushReg(final String pushReg) {
        this.pushReg = pushReg;
    }

    public void setReceiveDate(final String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setRecvConfirm(final String recvConfirm) {
        this.recvConfirm = recvConfirm;
    }

    public void setRichPushData(@Nullable final String richPushData) {
        this.richPushData = richPushData;
    }

    public void setRichPushType(@Nullable String richPushType) {
        this.richPushType = richPushType;
    }

    public void setSeq(final String seq) {
        this.seq = seq;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in the
     * shrunk-banner getters.
     */
    public void setShrunkBannerAttributes(@Nullable final List<ShrunkBannerVO> shrunkBannerAttributes) {
        this.shrunkBannerAttributes = shrunkBannerAttributes;
    }

    public void setSpec(final String spec) {
        this.spec = spec;
    }

    public void setSrc(final String src) {
        this.src = src;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public void setUsePushImage(final String usePushImage) {
        this.usePushImage = usePushImage;
    }

    public void setWiselogFlag(final String wiselogFlag) {
        this.wiselogFlag = wiselogFlag;
    }

    @Override
    public String toString() {
        // Includes the scalar fields except receiveDate, popupType and popupImageUrl. The
        // rich-push type and data and both banner lists are also omitted.
        return "CoupangPushVO [type=" + type + ", seq=" + seq + ", msg=" + msg + ", data=" + data + ", title=" + title
                + ", pushReg=" + pushReg + ", usePushImage=" + usePushImage + ", pushImageUrl=" + pushImageUrl
                + ", largeIconUrl=" + largeIconUrl + ", memberSrl=" + memberSrl + ", recvConfirm=" + recvConfirm
                + ", messageId=" + messageId + ", formName=" + formName + ", notificationId=" + notificationId + ", wiselogFlag=" + wiselogFlag
                + ", src=" + src + ", spec=" + spec + ", addtag=" + addtag + ", ctag=" + ctag + ", lptag=" + lptag
                + ", channelId=" + channelId + "]";
    }
}
