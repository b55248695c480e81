/*
 * Shows a bottom-sheet share dialog: a two-column grid of share targets, an optional notice,
 * either marketing link options as radio rows or an opt-in switch, and an optional affiliate
 * section. Each option path copies the chosen option's landing URL, link option and Kakao landing
 * URL into the ShareVO held by the ShareController, so a later icon tap shares that link. The
 * setters must be called before the dialog is created, because onCreate reads shareController,
 * shareOptions, displayType, messageDescription and the test flags once while binding. An icon tap
 * is routed by the tapped view's ShareItem icon to ShareController.share, reported to the
 * ItemClickListener as a lowercase name or "dismiss", and then closes the dialog.
 */
package com.telvilia.mobile.commonui.share;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domain.share.ShareOption;
import com.telvilia.mobile.common.dto.MessageDescriptionVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.region.DisparityComponentProviderImpl;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.module.KakaoShareLazyInitializer;
import com.telvilia.mobile.commonui.share.schema.MobileSystemAffRegistrationClick;
import com.telvilia.mobile.commonui.share.sharer.OnShareOptionSelect;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.extension.SnackBarUtil;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;
import com.telvilia.mobile.rds.parts.RadioGroup;
import com.telvilia.mobile.rds.units.SnackBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailShareDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Evaluated at construction, after the BottomSheetDialog constructor has set the context; it
     * picks the larger icon layout, vertical centring of rows and full expansion on show.
     */
    private final boolean isLargeFont = FontScaleInfoProvider.Companion.isLargeFontScale(getContext());

    /**
     * Assigned only in addCustomShareItems, so it stays null when the default share list is used.
     */
    DisparityComponentProviderImpl disparityComponentProvider;

    /**
     * Pairs an icon with its label; onClick uses iconRes as the key for the share target, so no
     * two items may use the same icon.
     */
    private static class ShareItem {
        int iconRes;
        int textRes;

        private ShareItem(int iconRes, int textRes) {
            this.iconRes = iconRes;
            this.textRes = textRes;
        }
    }

    /**
     * Filled once in onCreate; list order is grid order, left then right, top row first.
     */
    private List<ShareItem> shareItems = new ArrayList<>();

    private RdsExtensionServiceProvider extensionServiceProvider;
    private ItemClickListener itemClickListener;

    private ViewGroup rootLayout;
    private LinearLayout bodyLayout;
    private Button cancelButton;
    private LinearLayout noticeLayout;
    private ImageView noticeLogo;
    private TextView noticeTitle;
    private TextView noticeMessage;
    private LinearLayout optionLayout;
    private RadioGroup optionRadioGroup;
    private ShareSwitchItemView optionToggle;
    private View affiliateLayout;
    private TextView affiliateTitle;
    private TextView affiliateDesc;
    private View affiliateArrow;
    private SchemeHandler schemeHandler;
    /**
     * Passed on only to the opt-in toggle view.
     */
    private Integer returnRequestCode;
    private ShareController shareController;
    /**
     * Untyped list whose elements are cast to ShareOptionVO wherever they are read, so any other
     * element type throws ClassCastException.
     */
    private List shareOptions;
    /**
     * Only the value "affiliate" turns on the affiliate section.
     */
    private String displayType;
    private boolean hideAffiliateArrow;
    /**
     * Becomes true only when handleAffiliateClick actually opens the affiliate URL; callers can
     * read it after dismissal.
     */
    private boolean affiliateClicked = false;
    private MessageDescriptionVO messageDescription;

    /**
     * The layout is set in the constructor so the findViewById calls in onCreate find their views.
     */
    public DetailShareDialog(Context context) {
        super(context);
        setContentView(R.layout.common_dialog_share);
    }

    public DetailShareDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.common_dialog_share);
    }

    /**
     * Hides the section unless displayType is "affiliate" and there is at least one option;
     * otherwise it replaces the option list with the first option's notice and link. Because
     * initView calls it last, its link overwrites whatever the radio rows or the toggle wrote into
     * the ShareVO.
     */
    private void bindAffiliateSection() {
        if (!"affiliate".equals(displayType) || shareOptions == null || shareOptions.isEmpty()) {
            affiliateLayout.setVisibility(View.GONE);
            return;
        }
        affiliateLayout.setVisibility(View.VISIBLE);
        optionLayout.setVisibility(View.GONE);

        // Only the first option is used here; the remaining entries are ignored.
        ShareOptionVO affiliateOption = (ShareOptionVO) shareOptions.get(0);

        ShareVO currentShareVO = shareController.getShareVO();
        if (currentShareVO != null && affiliateOption != null) {
            if (affiliateOption.getNoticeInfo() != null) {
                affiliateTitle.setText(SpannedUtil.getSpannedText(getContext(), affiliateOption.getNoticeInfo().getTitle()));
            }

            if (affiliateOption.getNoticeInfo() != null) {
                affiliateDesc.setText(SpannedUtil.getSpannedText(getContext(), affiliateOption.getNoticeInfo().getDescription()));
            }


            if (hideAffiliateArrow) {
                affiliateArrow.setVisibility(View.GONE);
            } else {
                affiliateArrow.setVisibility(View.VISIBLE);
            }

            // The same landing URL goes into the marketing link, web URL and URL so every share
            // target sends the same link.
            currentShareVO.setMarketingLink(affiliateOption.getLandingUrl());
            currentShareVO.setWebUrl(affiliateOption.getLandingUrl());
            currentShareVO.setUrl(affiliateOption.getLandingUrl());
            currentShareVO.setLinkOption(affiliateOption.getLinkOption());
            currentShareVO.setKakaoLandingUrl(affiliateOption.getKakaoLandingUrl());
        }

        // Bound even when the ShareVO is null; handleAffiliateClick itself decides whether the tap
        // does anything.
        ClickHookDispatcher.setOnClickListener(affiliateLayout, view -> handleAffiliateClick(affiliateOption, view));
    }

    /**
     * Builds one ShareOptionItemView per option inside the radio group, marks the initial row and
     * writes that row's option into the ShareVO. An empty or null list hides the option area and
     * leaves the notice as bindNotice set it.
     */
    private void bindShareOptions() {

        if (shareOptions == null || shareOptions.size() <= 0) {
            optionLayout.setVisibility(View.GONE);
            return;
        }

        noticeLayout.setVisibility(View.GONE);
        optionLayout.setVisibility(View.VISIBLE);

        boolean isMarketingShareOptionPersistEnabled = isRadioOptionEnabled();

        final List<ShareOptionItemView> shareOptionItemViews = new ArrayList<>();
        for (int i = 0; i < shareOptions.size(); i++) {
            ShareOptionItemView item = new ShareOptionItemView(getContext());
            final ShareOptionVO shareOptionVO = (ShareOptionVO) shareOptions.get(i);

            // With persistence on and a saved index of 2, row 2 starts selected; with persistence
            // off, row 0 does. A saved index beyond the list, such as 5 with three options,
            // selects no row and leaves the ShareVO links untouched.
            boolean selected = (isMarketingShareOptionPersistEnabled && ShareSharedPref.getSelectedOptionIndex() == i)
                    || (!isMarketingShareOptionPersistEnabled && i == 0);

            if (selected) {
                final ShareOptionVO optionVO = (ShareOptionVO) shareOptions.get(i);
                final ShareVO currentShareVO = shareController.getShareVO();
                if (currentShareVO != null) {
                    currentShareVO.setMarketingLink(optionVO.getLandingUrl());
                    currentShareVO.setWebUrl(optionVO.getLandingUrl());
                    currentShareVO.setUrl(optionVO.getLandingUrl());
                    currentShareVO.setLinkOption(optionVO.getLinkOption());
                    currentShareVO.setKakaoLandingUrl(optionVO.getKakaoLandingUrl());
                }
            }

            // The index i given to bind is the value onSelect later receives, which is how the
            // handler finds both the row and the option.
            item.bind(shareOptionVO.getNoticeInfo(), i, new OnShareOptionSelect() {
                @Override
                public void onSelect(Integer value) {
                    // By the time a row is tapped the loop has finished, so the list holds every
                    // row; all rows but the tapped one are unchecked.
                    if (shareOptionItemViews.size() > 0) {
                        for (int i = 0; i < shareOptionItemViews.size(); i++) {
                            if (i != value) {
                                shareOptionItemViews.get(i).setChecked(false);
                            }
                        }
                    }

                    final ShareOptionVO optionVO = (ShareOptionVO) shareOptions.get(value);
                    final ShareVO currentShareVO = shareController.getShareVO();
                    if (currentShareVO != null) {
                        currentShareVO.setMarketingLink(optionVO.getLandingUrl());
                        currentShareVO.setWebUrl(optionVO.getLandingUrl());
                        currentShareVO.setUrl(optionVO.getLandingUrl());
                        currentShareVO.setLinkOption(optionVO.getLinkOption());
                        currentShareVO.setKakaoLandingUrl(optionVO.getKakaoLandingUrl());
                    }

                    // Storing the index makes the next dialog open on the same row, via the check
                    // in the selection test above.
                    if (isMarketingShareOptionPersistEnabled) {
                        ShareSharedPref.setSelectedOptionIndex(value);
                    }
                }
            }, selected);

            // Every row except the last draws a separator line.
            if (i != shareOptions.size() - 1) {
                item.setIsShowLine(true);
            } else {
                item.setIsShowLine(false);
            }
            optionRadioGroup.addView(item);
            optionLayout.requestLayout();

            shareOptionItemViews.add(item);
        }
    }

    /**
     * Shows a single on/off switch choosing between a paid and a free option instead of radio
     * rows. It needs at least two options and must find both kinds, then writes the option for the
     * starting state into the ShareVO.
     */
    private void bindOptInToggle() {
        if (shareOptions == null || shareOptions.isEmpty()) {
            optionLayout.setVisibility(View.GONE);
            return;
        }
        if (shareOptions.size() < 2) {
            optionLayout.setVisibility(View.GONE);
            return;
        }

        ShareOptionVO paidOption = findOptionByType(shareOptions, "OPT-IN-OPTION-ON", "paid");
        ShareOptionVO freeOption = findOptionByType(shareOptions, "OPT-IN-OPTION-OFF", "free");

        // If either kind is missing it returns without changing visibility or the ShareVO links.
        if (paidOption == null || freeOption == null) {
            return;
        }

        ShareVO currentShareVO = (shareController != null) ? shareController.getShareVO() : null;
        // For a ShareVO that stores the choice, a saved preference wins and its default is used
        // only when nothing is saved; otherwise the switch starts off only when the ShareVO's
        // default is off, and on when there is no ShareVO or the default is on.
        boolean isInitiallyOn;
        if (currentShareVO != null && currentShareVO.isStoreOption()) {
            isInitiallyOn = ShareSharedPref.isOptionOn();
            if (!ShareSharedPref.containsOptionOn()) {
                isInitiallyOn = currentShareVO.isDefaultOptionOn();
            }
        } else if (currentShareVO != null && !currentShareVO.isDefaultOptionOn()) {
            isInitiallyOn = false;
        } else {
            isInitiallyOn = true;
        }

        // If the layout lacks the switch view, no control is shown but the starting option is
        // still applied below.
        if (optionToggle != null) {
            optionToggle.setExtensionServiceProvider(extensionServiceProvider);
            optionToggle.setReturnRequestCode(returnRequestCode);
            // The listener keeps the ShareVO captured at bind time, not the one current at tap
            // time.
            optionToggle.bindOptions(paidOption, freeOption, isInitiallyOn, (option, isOn) -> onToggleChanged(currentShareVO, option, isOn));
            optionToggle.setVisibility(View.VISIBLE);
            noticeLayout.setVisibility(View.GONE);
            optionLayout.setVisibility(View.VISIBLE);
            optionLayout.setBackgroundColor(Color.TRANSPARENT);
            optionRadioGroup.setVisibility(View.GONE);
        }

        applyShareOption(isInitiallyOn ? paidOption : freeOption);
    }

    /**
     * Two passes: the whole list is searched by type first, then by link option. For options [A
     * with link option "paid", B with type "OPT-IN-OPTION-ON"], the "on" lookup returns B. Returns
     * null when neither matches.
     */
    private ShareOptionVO findOptionByType(List options, String type, String linkType) {
        for (Object next : options) {
            ShareOptionVO option = (ShareOptionVO) next;
            if (type.equals(option.getType())) {
                return option;
            }
        }
        for (Object next : options) {
            ShareOptionVO option = (ShareOptionVO) next;
            if (linkType.equals(option.getLinkOption())) {
                return option;
            }
        }
        return null;
    }

    /**
     * Same copy as the radio path plus the clipboard snackbar; it does nothing when the
     * controller, its ShareVO or the option is null.
     */
    private void applyShareOption(ShareOptionVO optionVO) {
        ShareVO shareVO = (shareController != null) ? shareController.getShareVO() : null;
        if (shareVO != null && optionVO != null) {
            shareVO.setMarketingLink(optionVO.getLandingUrl());
            shareVO.setWebUrl(optionVO.getLandingUrl());
            shareVO.setUrl(optionVO.getLandingUrl());
            shareVO.setLinkOption(optionVO.getLinkOption());
            shareVO.setKakaoLandingUrl(optionVO.getKakaoLandingUrl());
            shareVO.setClipboardSnackbar(optionVO.getClipboardSnackbar());
        }
    }

    /**
     * Values are dp, converted to pixels in setViewMargins; applied only on the radio-row path.
     */
    private void applyLayoutMargins() {
        setViewMargins(optionLayout, 25, 0, 25, 18);
        setViewMargins(optionRadioGroup, 2, 11, 16, 18);
    }

    /**
     * Hides the notice when no description is set; otherwise loads the logo and sets the title and
     * message only when their text lists are non-empty, keeping the layout's text otherwise.
     */
    private void bindNotice() {
        MessageDescriptionVO noticeVO = messageDescription;
        if (noticeVO == null) {
            noticeLayout.setVisibility(View.GONE);
            return;
        }
        noticeLayout.setVisibility(View.VISIBLE);
        ImageVO image = noticeVO.getImage();
        if (image != null) {
            // The logo is resized only when both sizes are positive; zero or negative keeps the
            // layout's size, and the value is taken as dp.
            if (image.getWidth() > 0 && image.getHeight() > 0) {
                ViewGroup.LayoutParams params = noticeLogo.getLayoutParams();
                params.width = Dp.toPx(getContext(), image.getWidth());
                params.height = Dp.toPx(getContext(), image.getHeight());
                noticeLogo.setLayoutParams(params);
            }
            (ImageLoader.getInstance().load(image.getUrl()).dontAnimate()).into(noticeLogo);
        }
        List<TextAttributeVO> title = noticeVO.getTitle();
        if (CollectionUtil.isNotEmpty(title)) {
            noticeTitle.setText(SpannedUtil.getSpannedText(getContext(), title));
        }
        List<TextAttributeVO> description = noticeVO.getDescription();
        if (CollectionUtil.isNotEmpty(description)) {
            noticeMessage.setText(SpannedUtil.getSpannedText(getContext(), description));
        }
    }

    /**
     * Silently skips a null view, a view without layout params or params that carry no margins.
     */
    private void setViewMargins(View view, int start, int top, int end, int bottom) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
            params.setMargins(Dp.toPixelSize(start, getContext()), Dp.toPixelSize(top, getContext()), Dp.toPixelSize(end, getContext()), Dp.toPixelSize(bottom, getContext()));
        }
    }

    /**
     * Looks up every view, fills shareItems, then builds and binds the content, and finally starts
     * Kakao initialisation, which logs the URL that option binding has just written.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootLayout = (ViewGroup) findViewById(R.id.layout_root);
        bodyLayout = (LinearLayout) findViewById(R.id.layout_body);
        cancelButton = (Button) findViewById(R.id.button_cancel);
        noticeLayout = (LinearLayout) findViewById(R.id.layout_notice);
        noticeLogo = (ImageView) findViewById(R.id.image_notice_logo);
        noticeTitle = (TextView) findViewById(R.id.text_notice_title);
        noticeMessage = (TextView) findViewById(R.id.text_notice_message);
        optionLayout = (LinearLayout) findViewById(R.id.share_layout_option);
        optionRadioGroup = (RadioGroup) findViewById(R.id.share_layout_option_radio_group);
        optionToggle = (ShareSwitchItemView) findViewById(R.id.share_layout_option_toggle);
        affiliateLayout = findViewById(R.id.affiliate_layout);
        affiliateTitle = (TextView) findViewById(R.id.affiliate_title);
        affiliateDesc = (TextView) findViewById(R.id.affiliate_desc);
        affiliateArrow = findViewById(R.id.affiliate_arrow);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Clears the bottom sheet container's background so only the root layout's own background
        // shows.
        ViewParent parent = rootLayout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setBackgroundColor(Color.TRANSPARENT);
        }

        // The custom list can drop Kakao Talk, Kakao Story and Band; the default list always has
        // all eight targets.
        if (CommonABTestMap.isCustomShareOption()) {
            addCustomShareItems();
        } else {
            addDefaultShareItems();
        }

        // Must follow the item setup above, since initView builds the grid from shareItems.
        initView();
        initKakaoShare(getContext());

        // 큰 글자 설정 시 Dialog 최대 확장 처리
        if (isLargeFont) {
            // A dialog keeps one show listener, so this replaces any show listener set before
            // creation.
            setOnShowListener(dialogInterface -> expandBottomSheet(dialogInterface));
        }
    }

    /**
     * Line, Facebook, SMS, URL copy and the more button are always added; the three provider
     * checks decide the rest, giving five to eight items in a fixed order.
     */
    private void addCustomShareItems() {
        disparityComponentProvider = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getDisparityShareOptionProvider();
        if (disparityComponentProvider.get(ShareOption.class).isEnableKaKaoTalk()) {
            shareItems.add(new ShareItem(R.drawable.detail_sns_kakaotalk_big, R.string.share_kakaotalk_text));
        }
        if (disparityComponentProvider.get(ShareOption.class).isEnableKaKaoStory()) {
            shareItems.add(new ShareItem(R.drawable.detail_sns_kakaostory_big, R.string.share_kakaostory_text));
        }

        shareItems.add(new ShareItem(R.drawable.detail_sns_line_big, R.string.share_line_text));

        if (disparityComponentProvider.get(ShareOption.class).isEnableBand()) {
            shareItems.add(new ShareItem(R.drawable.detail_sns_band_big, R.string.share_band_text));
        }

        shareItems.add(new ShareItem(R.drawable.detail_sns_facebook_big, R.string.share_facebook_text));
        shareItems.add(new ShareItem(R.drawable.detail_sns_sms_big, R.string.share_sms_text));
        shareItems.add(new ShareItem(R.drawable.detail_sns_url_big, R.string.share_urlcopy_text));
        shareItems.add(new ShareItem(R.drawable.ic_share_detail_more, R.string.share_more_text));
    }

    private void addDefaultShareItems() {
        shareItems.add(new ShareItem(R.drawable.detail_sns_kakaotalk_big, R.string.share_kakaotalk_text));
        shareItems.add(new ShareItem(R.drawable.detail_sns_kakaostory_big, R.string.share_kakaostory_text));
        shareItems.add(new ShareItem(R.drawable.detail_sns_line_big, R.string.share_line_text));
        shareItems.add(new ShareItem(R.drawable.detail_sns_band_big, R.string.share_band_text));
        shareItems.add(new ShareItem(R.drawable.detail_sns_facebook_big, R.string.share_facebook_text));
        shareItems.add(new ShareItem(R.drawable.detail_sns_sms_big, R.string.share_sms_text));
        shareItems.add(new ShareItem(R.drawable.detail_sns_url_big, R.string.share_urlcopy_text));
        shareItems.add(new ShareItem(R.drawable.ic_share_detail_more, R.string.share_more_text));
    }

    /**
     * Meaningful after the dialog closes; true only if the affiliate URL was opened.
     */
    public boolean isAffiliateClicked() {
        return affiliateClicked;
    }

    /**
     * Read both when binding, for the arrow's visibility, and at tap time, where it turns the
     * affiliate click off.
     */
    public void setHideAffiliateArrow(boolean hideArrow) {
        this.hideAffiliateArrow = hideArrow;
    }

    public void setExtensionServiceProvider(RdsExtensionServiceProvider provider) {
        this.extensionServiceProvider = provider;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setReturnRequestCode(Integer returnRequestCode) {
        this.returnRequestCode = returnRequestCode;
    }

    public void setMessageDescription(MessageDescriptionVO messageDescription) {
        this.messageDescription = messageDescription;
    }

    public void setSchemeHandler(SchemeHandler schemeHandler) {
        this.schemeHandler = schemeHandler;
    }

    public void setShareController(ShareController shareController) {
        this.shareController = shareController;
    }

    public void setShareOptions(List shareOptions) {
        this.shareOptions = shareOptions;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    /**
     * Order matters: bindShareOptions hides the notice when options exist, and the affiliate
     * section runs last so it can hide the option list and overwrite the ShareVO links.
     */
    private void initView() {
        addShareItemViews(this.shareItems);

        ClickHookDispatcher.setOnClickListener(rootLayout, this);
        ClickHookDispatcher.setOnClickListener(cancelButton, this);

        bindNotice();

        // The switch is used only when the referral flag is on and the ShareVO view type is
        // "CASH_REWARD_TOGGLE"; every other case gets radio rows and their margins.
        if (CommonABTest.isReferralProgramDesignEnabled()) {
            String viewType = (shareController != null && shareController.getShareVO() != null) ? shareController.getShareVO().getViewType() : null;
            if ("CASH_REWARD_TOGGLE".equals(viewType)) {
                bindOptInToggle();
            } else {
                bindShareOptions();
                applyLayoutMargins();
            }
        } else {
            bindShareOptions();
            applyLayoutMargins();
        }

        if (CommonABTestMap.enableAffiliateTC()) {
            bindAffiliateSection();
        }
    }

    /**
     * Zero width with weight 1 splits each row evenly between its two cells; large font uses
     * another layout with wrap-content height instead of a fixed 50dp.
     */
    private View createShareIconView(LayoutInflater inflater) {
        LinearLayout.LayoutParams params;
        View view;
        if (isLargeFont) {
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            view = inflater.inflate(R.layout.item_share_icon_new, bodyLayout, false);
        } else {
            params = new LinearLayout.LayoutParams(0, Dp.toPx(getContext(), 50));
            view = inflater.inflate(R.layout.item_share_icon, bodyLayout, false);
        }
        params.weight = 1.0f;
        view.setLayoutParams(params);
        ClickHookDispatcher.setOnClickListener(view, this);
        return view;
    }

    /**
     * Always makes two cells, even for the last row of an odd item count, whose right cell is then
     * never bound by bindShareItem.
     */
    private LinearLayout createShareRow(LayoutInflater inflater) {
        LinearLayout rowLayoutAvailableOtherApps = new LinearLayout(getContext());
        rowLayoutAvailableOtherApps.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 대글자 대응: 세로축 중앙정렬
        if (isLargeFont) {
            rowLayoutAvailableOtherApps.setGravity(Gravity.CENTER_VERTICAL);
        }

        for (int i = 0; i < 2; i++) {
            View view = createShareIconView(inflater);
            rowLayoutAvailableOtherApps.addView(view);
        }
        return rowLayoutAvailableOtherApps;
    }

    /**
     * The tag carries the ShareItem that onClick reads to pick the share target.
     */
    private void bindShareItem(View view, ShareItem item) {
        view.setTag(item);
        ImageView iconView = (ImageView) view.findViewById(R.id.icon_img);
        iconView.setImageResource(item.iconRes);

        TextView textView = (TextView) view.findViewById(R.id.icon_text);
        textView.setText(item.textRes);
    }

    private View createDivider() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp.toPx(getContext(), 1));
        View dividerView = new View(getContext());
        dividerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_200));
        dividerView.setLayoutParams(params);
        return dividerView;
    }

    /**
     * Starts a row and a divider at every even index and binds each item into cell i % 2. With 7
     * items it adds 4 rows and 4 dividers, then removes the trailing divider; the right cell of
     * the last row stays unbound.
     */
    private void addShareItemViews(List<ShareItem> shareItems) {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        ViewGroup rowLayout = null;
        for (int i = 0; i < shareItems.size(); i++) {
            if (i % 2 == 0) {
                rowLayout = (ViewGroup) createShareRow(layoutInflater);
                bodyLayout.addView(rowLayout);
                bodyLayout.addView(createDivider());
            }
            if (rowLayout != null) {
                ShareItem item = shareItems.get(i);
                View view = rowLayout.getChildAt(i % 2);
                bindShareItem(view, item);
            }
        }
        // Removes the last child of the body, which is the trailing divider whenever at least one
        // item was added.
        if (bodyLayout.getChildCount() > 0) {
            bodyLayout.removeViewAt(bodyLayout.getChildCount() - 1);
        }
    }

    /**
     * The same flag decides both the saved initial row and whether a new selection is saved.
     */
    private boolean isRadioOptionEnabled() {
        return CommonABTest.isMarketingShareOptionPersistEnabled();
    }

    /**
     * Finds the Material bottom sheet container by its id, opens it fully and skips the collapsed
     * state, so dragging down hides it instead of stopping at the peek height.
     */
    private void expandBottomSheet(DialogInterface dialogInterface) {
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setSkipCollapsed(true);
        }
    }

    /**
     * Applies the chosen option, saves the switch state only for a ShareVO that stores it, and
     * shows the option's snackbar when one is set.
     */
    private void onToggleChanged(ShareVO shareVO, ShareOptionVO option, boolean isOn) {
        applyShareOption(option);
        if (shareVO != null && shareVO.isStoreOption()) {
            ShareSharedPref.setOptionOn(isOn);
        }
        SnackbarVO snackbar = option.getToggleSnackbar();
        if (snackbar != null) {
            showSnackBar(snackbar);
        }
    }

    /**
     * Anchors the snackbar at the top of Material's coordinator view; if that view is not found,
     * nothing is shown.
     */
    private void showSnackBar(SnackbarVO snackBarVO) {
        final View root = findViewById(com.google.android.material.R.id.coordinator);
        if (root instanceof ViewGroup) {
            SnackBar snackBar = SnackBar.makeWithLocation((ViewGroup) root, null, 0, SnackBar.Location.TOP);
            SnackBarUtil.showSnackBar(snackBar, snackBarVO);
            SnackBarUtil.applyBoldTextFix(snackBar);
            snackBar.show();
        }
    }

    /**
     * The opened URL comes from the notice info, not the option's landing URL. Nothing happens
     * when the arrow is hidden, the URL is empty or there is no scheme handler; otherwise the flag
     * is set before dismiss, so dismiss listeners already see it true.
     */
    private void handleAffiliateClick(ShareOptionVO option, View view) {
        final String landingUrl = (option != null && option.getNoticeInfo() != null) ? option.getNoticeInfo().getUrl() : "";
        if (hideAffiliateArrow || TextUtils.isEmpty(landingUrl)) {
            return;
        }
        if (schemeHandler == null) {
            return;
        }
        affiliateClicked = true;
        schemeHandler.handleUrl(getContext(), landingUrl);
        MobileSystemAffRegistrationClick.Builder builder = new MobileSystemAffRegistrationClick.Builder(
                "sharing", "system_sharing", "mobile_system_aff_registration_click", new HashMap());
        FluentLogger.createEventBuilder().setSchema(builder.build()).send();
        dismiss();
    }

    /**
     * A view without a tag dismisses and reports "dismiss". A tagged view with no controller
     * reports "dismiss" but shares nothing and leaves the dialog open. Otherwise, for example, the
     * Facebook icon calls share(FACEBOOK), reports "facebook" and then dismisses.
     */
    @Override
    public void onClick(View view) {
        if (view.getTag() == null) {
            dismiss();
            notifyItemClick(null);
            return;
        }
        if (shareController == null) {
            notifyItemClick(null);
            return;
        }
        // The icon resource doubles as the identity of the share target.
        final int iconRes = ((ShareItem) view.getTag()).iconRes;
        if (iconRes == R.drawable.detail_sns_facebook_big) {
            shareController.share(ShareType.FACEBOOK);
            notifyItemClick(ShareType.FACEBOOK);
        } else if (iconRes == R.drawable.detail_sns_band_big) {
            shareController.share(ShareType.BAND);
            notifyItemClick(ShareType.BAND);
        } else if (iconRes == R.drawable.detail_sns_line_big) {
            shareController.share(ShareType.LINE);
            notifyItemClick(ShareType.LINE);
        } else if (iconRes == R.drawable.detail_sns_kakaotalk_big) {
            shareController.share(ShareType.KAKAO_TALK);
            notifyItemClick(ShareType.KAKAO_TALK);
        } else if (iconRes == R.drawable.detail_sns_url_big) {
            shareController.share(ShareType.CLIPBOARD);
            notifyItemClick(ShareType.CLIPBOARD);
        } else if (iconRes == R.drawable.detail_sns_kakaostory_big) {
            shareController.share(ShareType.KAKAO_STORY);
            notifyItemClick(ShareType.KAKAO_STORY);
        } else if (iconRes == R.drawable.detail_sns_sms_big) {
            shareController.share(ShareType.SMS);
            notifyItemClick(ShareType.SMS);
        } else if (iconRes == R.drawable.ic_share_detail_more) {
            shareController.share(ShareType.CHOOSER);
            notifyItemClick(ShareType.CHOOSER);
        } else {
            notifyItemClick(null);
        }
        dismiss();
    }

    /**
     * Does nothing without a listener; a null type maps to "dismiss" and KAKAO_TALK maps to
     * "kakao_talk".
     */
    private void notifyItemClick(ShareType shareType) {
        if (this.itemClickListener != null) {
            String clickedItem;
            if (shareType == null) {
                clickedItem = "dismiss";
            } else {
                clickedItem = shareType.name().toLowerCase();
            }
            this.itemClickListener.onClick(clickedItem);
        }
    }

    /**
     * Receives "dismiss" or the lowercase ShareType name of the tapped target.
     */
    public interface ItemClickListener {
        void onClick(String clickedItem);
    }

    /**
     * Runs only with a controller whose ShareVO turns on the Kakao template; it logs the attempt,
     * then starts the initialiser from the application's Hilt entry point. Any exception is caught
     * and logged with its message, so the dialog still opens.
     */
    private void initKakaoShare(Context context) {
        if (context == null || shareController == null) {
            return;
        }
        ShareVO shareVO = shareController.getShareVO();
        if (shareVO == null || !shareVO.isEnableKakaoTemplate()) {
            return;
        }
        new ShareLogHelper().sendLog("kakao_api_lazy_initialize", "sdp", "sdp", shareVO.getUrl(), "");
        try {
            KakaoShareLazyInitializer lazyInitializer = ((CommonUiModuleEntryPoint) EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint.class)).getKakaoShareLazyInitializerProvider().get(KakaoShareLazyInitializer.class);
            lazyInitializer.initialize(context);
        } catch (Exception e) {
            new ShareLogHelper().sendLog("kakao_api_lazy_initialize_fail", "sdp", "sdp", shareVO.getUrl(), e.getMessage());
        }
    }
}
