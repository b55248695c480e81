/*
 * Routes a share request to one of the per-channel sharers and reports the outcome to the user
 * with toasts or a clipboard snackbar callback. A controller is built around an Activity or a
 * Fragment, registers one sharer per ShareType and gives each the host and itself as listener, so
 * sharers report back through onPrepare, onSuccess, onError and onComplete. Callers must call
 * setShareVO before share, which builds a Bundle of parameters, picks the text and thumbnail to
 * post, and logs the share and a channel click. The host forwards onActivityResult and calls
 * release, which fan out to every sharer.
 */
package com.telvilia.mobile.commonui.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.share.schema.ShareButtonChannelClick;
import com.telvilia.mobile.commonui.share.sharer.AbstractSharer;
import com.telvilia.mobile.commonui.share.sharer.BandSharer;
import com.telvilia.mobile.commonui.share.sharer.ClipboardSharer;
import com.telvilia.mobile.commonui.share.sharer.FacebookSharer;
import com.telvilia.mobile.commonui.share.sharer.GmailSharer;
import com.telvilia.mobile.commonui.share.sharer.KakaoStorySharer;
import com.telvilia.mobile.commonui.share.sharer.KakaoTalkSharer;
import com.telvilia.mobile.commonui.share.sharer.KakaoTalkTemplateSharer;
import com.telvilia.mobile.commonui.share.sharer.KakaoTemplateHelper;
import com.telvilia.mobile.commonui.share.sharer.LineSharer;
import com.telvilia.mobile.commonui.share.sharer.SmsSharer;
import com.telvilia.mobile.commonui.share.sharer.SystemSharer;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public final class ShareController implements OnShareListener {
    private final Activity activity;
    /**
     * Resolved lazily; buildReferrer reads getUuid and getMemberSrl from it on each share.
     */
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    /**
     * Holds one sharer for each of the ten ShareType constants, so a lookup by any constant finds
     * a sharer.
     */
    private final Map<ShareType, AbstractSharer> sharers = new HashMap<>();
    /**
     * Stays null when built from an Activity, and sharers then receive that null through
     * setFragment.
     */
    private Fragment fragment;
    /**
     * Read by share, the logging helpers and onSuccess; null until setShareVO is called, and share
     * returns early while it is.
     */
    private ShareVO shareVO;
    private ClipboardCopyCallback clipboardCopyCallback;

    public ShareController(final Fragment fragment) {
        this.fragment = fragment;
        activity = fragment.getActivity();

        // Registration must come first, since initSharers only configures sharers already in the
        // map.
        registerSharers();
        initSharers();
    }

    public ShareController(final Activity activity) {
        this.activity = activity;

        registerSharers();
        initSharers();
    }

    /**
     * Picks the separator from whether a query already exists: "/p" with "x=1" gives "/p?x=1",
     * while "/p?y=2" gives "/p?y=2&x=1". A null url or empty query returns url unchanged.
     */
    private String appendQuery(String url, String query) {
        if (url != null && !StringUtil.isEmpty(query)) {
            if (url.contains("?")) {
                url = url + "&" + query;
            } else {
                url = url + "?" + query;
            }
        }

        return url;
    }

    /**
     * Pushes the host and this listener into every registered sharer; it is rerun by
     * refreshSharers with the same values.
     */
    private void initSharers() {
        for (AbstractSharer sharer : sharers.values()) {
            sharer.setActivity(activity);
            sharer.setFragment(fragment);
            sharer.setShareListener(this);
        }
    }

    private void registerSharers() {
        sharers.put(ShareType.BAND, new BandSharer());
        sharers.put(ShareType.CLIPBOARD, new ClipboardSharer());
        sharers.put(ShareType.FACEBOOK, new FacebookSharer());
        sharers.put(ShareType.GMAIL, new GmailSharer());
        sharers.put(ShareType.KAKAO_STORY, new KakaoStorySharer());
        sharers.put(ShareType.KAKAO_TALK, new KakaoTalkSharer());
        sharers.put(ShareType.LINE, new LineSharer());
        sharers.put(ShareType.SMS, new SmsSharer());
        sharers.put(ShareType.CHOOSER, new SystemSharer());
        sharers.put(ShareType.KAKAO_TALK_TEMPLATE, new KakaoTalkTemplateSharer());
    }

    /**
     * Reads shareVO without a null check, so it relies on share having checked it first. Content
     * type code "A" and id "7" yield referrer=kakaolink&content_type=A&content_id=7 followed by
     * the fixed src and utm_source pairs and the UUID and memberSrl pairs; an empty code or id
     * drops that pair.
     */
    private String buildReferrer() {
        final StringBuilder builder = new StringBuilder();

        builder.append("referrer=kakaolink");

        if (shareVO.getContentType() != null && StringUtil.isNotEmpty(shareVO.getContentType().getCode())) {
            builder.append(String.format("&content_type=%s", shareVO.getContentType().getCode()));
        }

        if (StringUtil.isNotEmpty(shareVO.getContentId())) {
            builder.append(String.format("&content_id=%s", shareVO.getContentId()));
        }

        builder.append("&src=kakaolink");
        builder.append("&utm_source=kakaolink");
        builder.append(String.format("&UUID=%s", deviceUserLazy.getModule().getUuid()));
        builder.append(String.format("&memberSrl=%s", deviceUserLazy.getModule().getMemberSrl()));

        return builder.toString();
    }

    /**
     * Matches case-insensitively against each entry's getValue() or its enum name, returning the
     * first hit in getEntries order, or null for an empty string or no match.
     */
    private static ShareButtonChannelClick.Domain findDomain(String domainStr) {
        if (StringUtil.isEmpty(domainStr)) {
            return null;
        }
        for (ShareButtonChannelClick.Domain domain : ShareButtonChannelClick.Domain.getEntries()) {
            if (domainStr.equalsIgnoreCase(domain.getValue()) || domainStr.equalsIgnoreCase(domain.name())) {
                return domain;
            }
        }
        return null;
    }

    /**
     * Same matching rules as findDomain, over PageName entries.
     */
    private static ShareButtonChannelClick.PageName findPageName(String pageNameStr) {
        if (StringUtil.isEmpty(pageNameStr)) {
            return null;
        }
        for (ShareButtonChannelClick.PageName pageName : ShareButtonChannelClick.PageName.getEntries()) {
            if (pageNameStr.equalsIgnoreCase(pageName.getValue()) || pageNameStr.equalsIgnoreCase(pageName.name())) {
                return pageName;
            }
        }
        return null;
    }

    /**
     * Same matching rules as findDomain, over ServiceName entries.
     */
    private static ShareButtonChannelClick.ServiceName findServiceName(String serviceNameStr) {
        if (StringUtil.isEmpty(serviceNameStr)) {
            return null;
        }
        for (ShareButtonChannelClick.ServiceName serviceName : ShareButtonChannelClick.ServiceName.getEntries()) {
            if (serviceNameStr.equalsIgnoreCase(serviceName.getValue()) || serviceNameStr.equalsIgnoreCase(serviceName.name())) {
                return serviceName;
            }
        }
        return null;
    }

    /**
     * Any of domain, page name or service may be null when the ShareVO string matches no entry; a
     * null trace id is sent as an empty string.
     */
    private void logChannelClick(String serviceName, String urlStr) {
        final ShareButtonChannelClick.Domain domain = findDomain(shareVO.getDomain());
        final ShareButtonChannelClick.PageName pageName = findPageName(shareVO.getPageName());
        final ShareButtonChannelClick.ServiceName service = findServiceName(serviceName);
        final ShareButtonChannelClick.Builder schemeBuilder = new ShareButtonChannelClick.Builder(
                domain,
                pageName,
                service,
                urlStr,
                shareVO.getTraceId() != null ? shareVO.getTraceId() : "");
        // The vendor item id is attached only while this A/B check passes.
        if (CommonABTestMap.improveShareScreenTC()) {
            schemeBuilder.setVendorItemId(shareVO.getVendorItemId());
        }
        FluentLogger.getInstance()
                .withData(schemeBuilder.build())
                .send();
    }

    public ShareVO getShareVO() {
        return shareVO;
    }

    /**
     * Every sharer receives every result; the controller does no filtering by requestCode.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (AbstractSharer sharer : sharers.values()) {
            sharer.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onComplete(ShareType shareType) {
        switch (shareType) {
            default:
                break;
        }
    }

    public void release() {
        for (AbstractSharer sharer : sharers.values()) {
            sharer.release();
        }
    }

    /**
     * Reapplies the same activity, fragment and listener, since neither host field is replaced
     * here.
     */
    public void refreshSharers() {
        initSharers();
    }

    @Override
    public void onError(ShareType shareType, ShareError error) {
        // Not-supported errors get a per-channel message; CLIPBOARD, SMS, CHOOSER and
        // KAKAO_TALK_TEMPLATE show nothing.
        if (error instanceof ShareNotSupportedError) {
            switch (shareType) {
                case FACEBOOK:
                    // Facebook uses a different message here than the one stored in
                    // ShareType.FACEBOOK.
                    Toast.makeText(activity, R.string.msg_fail_reg_facebook_02, Toast.LENGTH_SHORT).show();
                    break;
                case KAKAO_TALK:
                    Toast.makeText(activity, R.string.msg_fail_reg_kakao_01, Toast.LENGTH_SHORT).show();
                    break;
                case KAKAO_STORY:
                    Toast.makeText(activity, R.string.msg_fail_reg_kakao_story_01, Toast.LENGTH_SHORT).show();
                    break;
                case BAND:
                    Toast.makeText(activity, R.string.msg_fail_reg_band, Toast.LENGTH_SHORT).show();
                    break;
                case LINE:
                    Toast.makeText(activity, R.string.msg_fail_reg_line, Toast.LENGTH_SHORT).show();
                    break;
                case GMAIL:
                    Toast.makeText(activity, R.string.msg_fail_send, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        } else if (error instanceof ShareFailureError) {
            // Uses the message carried by the ShareType; any other ShareError subclass shows
            // nothing.
            Toast.makeText(activity, shareType.getError(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPrepare(ShareType shareType) {
        switch (shareType) {
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ShareType shareType) {
        switch (shareType) {
            case FACEBOOK:
                Toast.makeText(activity, R.string.msg_success_reg_facebook, Toast.LENGTH_SHORT).show();
                break;
            case CLIPBOARD:
                // The snackbar path needs all three: the A/B flag, a registered callback and a
                // snackbar in the ShareVO; otherwise the plain clipboard toast is shown.
                if (CommonABTest.isClipboardSnackbarEnabled() && clipboardCopyCallback != null && shareVO.getClipboardSnackbar() != null) {
                    clipboardCopyCallback.onClipboardCopySuccess(shareVO.getClipboardSnackbar());
                } else {
                    Toast.makeText(activity, R.string.msg_success_reg_clipboard, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    public void setClipboardCopyCallback(ClipboardCopyCallback clipboardCopyCallback) {
        this.clipboardCopyCallback = clipboardCopyCallback;
    }

    /**
     * The same object is later read by onSuccess, so replacing it between share and the sharer's
     * callback changes which snackbar is used.
     */
    public void setShareVO(ShareVO info) {
        this.shareVO = info;
    }

    /**
     * Returns without any feedback or logging when the type or ShareVO is null.
     */
    public void share(ShareType shareType) {
        if (shareType == null) {
            return;
        }

        if (shareVO == null) {
            return;
        }

        // A/B query parameters are appended only to this local copy, so the stored ShareVO url and
        // web_url stay unchanged.
        String url = shareVO.getUrl();
        final String webUrl = shareVO.getWebUrl();
        if (shareVO.isProduct()) {
            if (StringUtil.isNotEmpty(shareType.getChannel())) {
                shareVO.setUrl(url);
                shareVO.setWebUrl(webUrl);
            }
        }

        // Example: a key 12 whose option is B appends abTestInfo=12_group_B, with "?" or "&"
        // chosen by appendQuery.
        if(shareVO.getCustomShareItemList() != null && !shareVO.getCustomShareItemList().isEmpty()) {
            // 공유하기 a/b 테스트 로그를 url에 쿼리 string 으로 넣는다. log 용도
            for (Integer key : CommonABTestMap.IMPROVE_SHARE_SCREEN_FOR_LOG.getNumbers()) {
                url = appendQuery(url, "abTestInfo=" + key + "_group_" + ABTestManagerHolder.getInstance().getOption(key));
            }
        }

        // ShareParameter
        final Bundle param = new Bundle();
        // Title and description become empty strings when null, while param and scheme may be
        // stored as null.
        param.putString("referrer", buildReferrer());
        param.putString("title", shareVO.getTitle() == null ? "" : shareVO.getTitle());
        param.putString("description", shareVO.getDescription() == null ? "" : shareVO.getDescription());
        param.putString("param", shareVO.getParam());
        param.putString("scheme", shareVO.getScheme());
        // Uses the ShareVO value, without the A/B query parameters added to url.
        param.putString("web_url", webUrl);
        param.putBoolean("isMarketingLink", StringUtil.isNotEmpty(shareVO.getMarketingLink()));

        if (shareVO.getLandingType() != null) {
            param.putString("landingType", shareVO.getLandingType());
        }

        if (shareVO.getShareSource() != null) {
            param.putString("shareSource", shareVO.getShareSource());
        }

        if (shareVO.getLinkOption() != null) {
            param.putString("linkOption", shareVO.getLinkOption());
        }

        // Share
        AbstractSharer sharer = sharers.get(shareType);
        // An unavailable sharer falls to the else branch and shows the not-supported toast, yet
        // the channel click below is still logged.
        if (sharer != null && sharer.isAvailable()) {
            // Kakao with a thumbnail always posts that thumbnail; the template path sends the
            // title and landing url, while the plain path sends the text and url.
            if (shareType == ShareType.KAKAO_TALK && StringUtil.isNotEmpty(shareVO.getKakaoThumbnail())) {
                if (shareVO.isEnableKakaoTemplate() && KakaoTemplateHelper.INSTANCE.isTemplateAvailable()) {
                    // Kakao template
                    final AbstractSharer templateSharer = sharers.get(ShareType.KAKAO_TALK_TEMPLATE);
                    if (templateSharer != null) {
                        // Falls back to url, including any A/B query parameters, when no Kakao
                        // landing url is set.
                        final String landingUrl = shareVO.getKakaoLandingUrl() != null ? shareVO.getKakaoLandingUrl() : url;

                        if (shareVO.getCommerce() != null) {
                            // Added before the try, so the fallback post in the catch also
                            // receives the commerce extra.
                            param.putSerializable("extraKakaoCommerce", shareVO.getCommerce());
                        }
                        try {
                            // Any exception here is logged and the plain Kakao sharer posts the
                            // text instead, so the user still gets a share attempt.
                            templateSharer.post(shareVO.getTitle(), landingUrl, shareVO.getKakaoThumbnail(), param);
                        } catch (Exception e) {
                            new ShareLogHelper().logError("kakao_api_share_fail", "sdp", "sdp", url, e.getMessage());
                            sharer.post(shareVO.getText(), url, shareVO.getKakaoThumbnail(), param);
                        }
                    } else {
                        sharer.post(shareVO.getText(), url, shareVO.getKakaoThumbnail(), param);
                    }
                } else {
                    sharer.post(shareVO.getText(), url, shareVO.getKakaoThumbnail(), param);
                }
            } else if (shareType == ShareType.CHOOSER && StringUtil.isNotEmpty(shareVO.getChooserMessage())) {
                // The chooser message replaces the usual text only when non-empty.
                sharer.post(shareVO.getChooserMessage(), url, shareVO.getThumbnail(), param);
            } else {
                sharer.post(shareVO.getText(), url, shareVO.getThumbnail(), param);
            }

            // Share logging needs a positive product id and both item ids; otherwise only the
            // channel click is logged.
            if (shareVO.getProductId() > 0 && shareVO.getItemId() != null && shareVO.getVendorItemId() != null) {
                new ShareLogHelper().logShare(shareType, StringUtil.isNotEmpty(shareVO.getMarketingLink()), shareVO.getProductId(), shareVO.getItemId(), shareVO.getVendorItemId(), shareVO.getSdpVisitKey(), shareVO.getInvalid());
            }
        } else {
            onError(shareType, new ShareNotSupportedError());
        }

        // Logged for every registered type whether or not a post happened; a null service name or
        // url becomes an empty string.
        if (sharer != null) {
            logChannelClick(sharer.getServiceName() != null ? sharer.getServiceName() : "", url == null ? "" : url);
        }
    }

    /**
     * Lets the host show the ShareVO's clipboard snackbar in place of the clipboard toast after a
     * successful copy.
     */
    public interface ClipboardCopyCallback {
        void onClipboardCopySuccess(@NonNull SnackbarVO vo);
    }
}
