/*
 * A LinearLayout that shows one status panel for a list, such as loading, no data or failure. Each
 * LoadStatus names a ViewStub in list_status_layout. A stub is inflated on first request and
 * cached in statusViews, and bindViews then re-finds widgets across all inflated panels and wires
 * their clicks to the listener dispatch methods. setEmptyView shows only the chosen panel and
 * reapplies the stored messages and filter-reset visibility, because widgets do not exist until
 * their panel is inflated. setEmptyPageData fills a server-described page either as a flexbox or
 * as icon, title, description and link.
 */
package com.telvilia.mobile.commonui.widget.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.EmptyPageVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl;
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.SDUIFlexBoxExtensionKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.extension.ImageViewUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil;
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil;
import com.telvilia.mobile.rds.parts.util.ViewExtensionKt;
import com.google.android.flexbox.FlexboxLayout;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

public class ListEmptyView extends LinearLayout {
    private View emptyView;
    private TextView noListMessage;
    private TextView noListSubMessage;
    private ImageView noListImage;
    private Button moreLinkButton;
    private TextView mobileWebRequestButton;
    private TextView noResultMessageView;
    private Button filterResetButton;

    private boolean filterResetVisible = true;
    private CharSequence noResultMessage;
    private CharSequence emptyListMessage;

    private OnListEmptyViewRequestListener requestListener;
    private OnListEmptyViewMobileWebVisibleListener mobileWebVisibleListener;
    private OnListEmptyViewFilterResetListener filterResetListener;
    private OnListEmptyVieMoreLinkListener moreLinkListener;

    /**
     * Raw map from LoadStatus to the root view inflated from its stub; it holds only statuses
     * already inflated, and setEmptyView toggles visibility over exactly these entries.
     */
    private Map statusViews = new HashMap();
    /**
     * Computed once in the constructor and read by bindViews each time a panel is inflated.
     */
    private final boolean fontScaleApplied;

    /**
     * Each constant carries the id of the ViewStub in list_status_layout that inflates its panel.
     */
    public enum LoadStatus {
        LOADING(R.id.loading_view_stub), // loading view
        NO_DATA(R.id.no_data_view_stub),
        EMPTY_FBI(R.id.no_data_fbi_list_view_stub),
        NO_DATA_CUSTOM(R.id.no_data_custom_view_stub),
        FAIL(R.id.fail_view_stub),
        EMPTY_WITH_FILTER(R.id.no_data_with_filter_view_stub), // 필터 적용 후 상품이 없을 때
        EMPTY_WITH_CATEGORY(R.id.no_data_with_category_view_stub),
        EMPTY_WISH(R.id.no_data_wish_list_view_stub),
        EMPTY_NON_OOS_WISH(R.id.no_data_non_oos_wish_list_view_stub),
        EMPTY_STORE(R.id.no_data_store_follow_list_view_stub),
        NO_DATA_SEARCH_TERMS(R.id.no_data_search_terms_view_stub),
        NO_DATA_SEARCH_RESULT(R.id.no_data_search_result_view_stub),
        EMPTY_WITH_FILTER_RLUX(R.id.rlux_no_data_with_filter_view_stub),
        EMPTY_SERVER_DRIVEN(R.id.empty_server_driven_stub),
        ;

        private int viewStubResId;

        LoadStatus(int viewStubResId) {
            this.viewStubResId = viewStubResId;
        }

        public int getViewStubResId() {
            return viewStubResId;
        }
    }

    public interface OnListEmptyViewRequestListener {
        void onRequestButtonClick(View view);
    }

    public interface OnListEmptyViewMobileWebVisibleListener {
        void onMobileWebVisibleClick(View view);
    }

    public interface OnListEmptyViewFilterResetListener {
        void onFilterResetClick(View view);
    }

    public interface OnListEmptyVieMoreLinkListener {
        void onMoreLinkClick(View view);
    }

    /**
     * No-op defaults for every callback except onMobileWebVisibleClick, so one instance can fill
     * all four listener slots through setOnListEmptyViewListenerAdapter.
     */
    public static class OnListEmptyViewListenerAdapter implements OnListEmptyViewRequestListener, OnListEmptyViewMobileWebVisibleListener, OnListEmptyViewFilterResetListener,
            OnListEmptyVieMoreLinkListener {
        @Override
        public void onRequestButtonClick(View view) {

        }

        @Override
        public void onMobileWebVisibleClick(View view) {
            // Opens the mobile web server address stored in NetworkSharedPref with an ACTION_VIEW
            // intent started from the clicked view's context.
            Uri uri = Uri.parse(NetworkSharedPref.getMobileWebServer());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            view.getContext().startActivity(intent);
        }

        @Override
        public void onFilterResetClick(View view) {
        }

        @Override
        public void onMoreLinkClick(View view) {
        }
    }

    public ListEmptyView(Context context) {
        super(context);
        // The flag is true when either font-scale check passes, and it is final, so both
        // constructors must assign it before initView.
        fontScaleApplied = FontScaleInfoProvider.Companion.shouldApplyFontScale(getContext()) || FontScaleInfoProvider.applyFontScaleForWish(getContext());
        initView();
    }

    public ListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fontScaleApplied = FontScaleInfoProvider.Companion.shouldApplyFontScale(getContext()) || FontScaleInfoProvider.applyFontScaleForWish(getContext());
        initView();
    }

    /**
     * ViewStub.inflate replaces the stub in the hierarchy, so a second findViewById for the stub
     * id would return null; the map check makes each stub inflate at most once. bindViews runs
     * after every new inflation so the fields pick up widgets from the new panel.
     */
    private void inflateStatusView(LoadStatus status) {
        if (statusViews.get(status) == null) {
            View view = ((ViewStub) findViewById(status.getViewStubResId())).inflate();
            statusViews.put(status, view);
            bindViews();
        }
    }

    /**
     * Passing this as root attaches list_status_layout as children of this view; emptyView is the
     * spacer whose height setEmptyViewTopPadding changes.
     */
    private void initView() {
        View view = inflate(getContext(), R.layout.list_status_layout, this);
        emptyView = view.findViewById(R.id.empty_view);
    }

    private void dispatchFilterResetClick(View view) {
        if (filterResetListener != null) {
            filterResetListener.onFilterResetClick(view);
        }
    }

    /**
     * Returns Unit so the method reference fits the Kotlin function type expected by
     * CommonErrorView's button setters; the same holds for dispatchMobileWebVisibleClick.
     */
    private Unit dispatchRequestClick(View view) {
        if (requestListener != null) {
            requestListener.onRequestButtonClick(view);
        }

        return Unit.INSTANCE;
    }

    private Unit dispatchMobileWebVisibleClick(View view) {
        if (mobileWebVisibleListener != null) {
            mobileWebVisibleListener.onMobileWebVisibleClick(view);
        }

        return Unit.INSTANCE;
    }

    private void dispatchMoreLinkClick(View view) {
        if (moreLinkListener != null) {
            moreLinkListener.onMoreLinkClick(view);
        }
    }

    private void moveToHomeClick(GlobalDispatcher globalDispatcher, View view) {
        globalDispatcher.moveToHome(getContext(), true);
    }

    /**
     * Reapplies stored values to widgets that may have just been bound; a null or empty stored
     * message leaves the layout's own text in place.
     */
    private void refreshMessages() {
        setTextIfNotEmpty(noListMessage, emptyListMessage);
        setTextIfNotEmpty(noResultMessageView, noResultMessage);
        updateFilterResetVisibility();
    }

    private void updateFilterResetVisibility() {
        if (filterResetButton != null) {
            filterResetButton.setVisibility(filterResetVisible ? VISIBLE : GONE);
        }
    }

    /**
     * Null or empty text is ignored, so passing an empty string can never clear a message already
     * shown.
     */
    private void setTextIfNotEmpty(TextView textView, CharSequence text) {
        if (textView != null && StringUtil.isNotEmpty(text)) {
            textView.setText(text);
        }
    }

    /**
     * Lookups run over the whole view, covering every panel inflated so far. The message, result,
     * filter-reset and more-link fields are replaced only when found, so a binding from an earlier
     * panel survives, while noListSubMessage and noListImage are reassigned each time and may
     * become null.
     */
    private void bindViews() {
        View noListMessageView = findViewById(R.id.nolist_message);
        if (noListMessageView != null) {
            noListMessage = (TextView) noListMessageView;
        }
        noListSubMessage = (TextView) findViewById(R.id.nolist_submessage);
        noListImage = (ImageView) findViewById(R.id.nolist_image);

        View noResultMessageRaw = findViewById(R.id.no_list_msg_text);
        if (noResultMessageRaw != null) {
            noResultMessageView = (TextView) noResultMessageRaw;
        }

        View resetFilterRaw = findViewById(R.id.reset_filter_btn);
        if (resetFilterRaw != null) {
            filterResetButton = (Button) resetFilterRaw;
            ClickHookDispatcher.setOnClickListener(filterResetButton, this::dispatchFilterResetClick);
        }

        View errorViewRaw = findViewById(R.id.error_view);
        if (errorViewRaw instanceof CommonErrorView) {
            CommonErrorView errorView = (CommonErrorView) errorViewRaw;
            errorView.setOnClickFirstButton(this::dispatchRequestClick);
            errorView.setOnClickSecondButton(this::dispatchMobileWebVisibleClick);
        }

        View moreLinkRaw = findViewById(R.id.nolist_morelink);
        if (moreLinkRaw != null) {
            moreLinkButton = (Button) moreLinkRaw;
            ClickHookDispatcher.setOnClickListener(moreLinkRaw, this::dispatchMoreLinkClick);
        }

        View todayRecommendRaw = findViewById(R.id.today_recommend_button);
        if (todayRecommendRaw != null) {
            // The GlobalDispatcher comes from the Hilt application entry point and is captured by
            // the click lambda; the view argument is passed through to moveToHomeClick.
            GlobalDispatcher globalDispatcher = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getGlobalDispatcher();
            ClickHookDispatcher.setOnClickListener(todayRecommendRaw, view -> moveToHomeClick(globalDispatcher, view));
        }

        // When font scaling applies, the notice title and description are centered, and the
        // title's parent gets 16dp of horizontal padding while its top and bottom padding stay as
        // they were.
        if (fontScaleApplied) {
            View noticeDescription = findViewById(R.id.notice_description);
            if (noticeDescription instanceof TextView) {
                ((TextView) noticeDescription).setGravity(Gravity.CENTER);
            }

            View noticeTitle = findViewById(R.id.notice_title);
            if (noticeTitle instanceof TextView) {
                ((TextView) noticeTitle).setGravity(Gravity.CENTER);
            }

            if (noticeTitle != null) {
                ViewParent parent = noticeTitle.getParent();
                if (parent instanceof View) {
                    View parentView = (View) parent;
                    // 16dp becomes pixels by screen density; for example, at density 2.0 it is 32
                    // px.
                    int paddingHorizontal = Dp.convertToPixels(getContext(), 16);
                    parentView.setPadding(paddingHorizontal, parentView.getPaddingTop(), paddingHorizontal, parentView.getPaddingBottom());
                }
            }
        }
    }

    /**
     * emptyPageVO must not be null, since its getters are called at once. The flexbox path is
     * taken when either flexbox model is present, with the SDUI model winning when both are set;
     * otherwise the plain layout is filled. Each widget step is skipped when no inflated panel
     * holds that id.
     */
    public void setEmptyPageData(EmptyPageVO emptyPageVO) {
        View nonFlexBoxLayout = findViewById(R.id.non_flex_box_layout);
        View flexBoxLayout = findViewById(R.id.flex_box_layout);

        if (emptyPageVO.getSduiFlexBox() != null || emptyPageVO.getFlexBox() != null) {
            if (nonFlexBoxLayout != null) {
                ViewExtensionKt.setGone(nonFlexBoxLayout);
            }

            if (flexBoxLayout instanceof FlexboxLayout) {
                if (emptyPageVO.getSduiFlexBox() != null) {
                    SDUIFlexBoxExtensionKt.bindFlexLayoutWithSize(
                            (FlexboxLayout) flexBoxLayout,
                            emptyPageVO.getSduiFlexBox(),
                            DependenciesProviderImpl.createDefaultProvider(getContext()),
                            0,
                            0,
                            true);
                } else {
                    DynamicFlexBoxExtensionKt.bindDataModel(
                            (FlexboxLayout) flexBoxLayout,
                            emptyPageVO.getFlexBox()
                    );
                }
            }

            // Returning here skips the icon, text, link and padding steps, which only concern the
            // non-flexbox layout.
            return;
        }

        if (nonFlexBoxLayout != null) {
            ViewExtensionKt.setVisible(nonFlexBoxLayout);
        }

        if (flexBoxLayout != null) {
            ViewExtensionKt.setGone(flexBoxLayout);
        }

        View topIcon = findViewById(R.id.top_icon);
        if (topIcon instanceof ImageView) {
            ImageViewUtil.loadImage(((ImageView) topIcon), emptyPageVO.getIcon());
        }

        View titleText = findViewById(R.id.title_text);
        if (titleText instanceof TextView) {
            ((TextView) titleText).setText(RichTextUtil.buildRichText(emptyPageVO.getTitle(), getContext()));
        }

        View descriptionText = findViewById(R.id.description_text);
        if (descriptionText instanceof TextView) {
            ((TextView) descriptionText).setText(RichTextUtil.buildRichText(emptyPageVO.getDescription(), getContext()));
        }

        View linkButton = findViewById(R.id.link_button);
        if (linkButton instanceof ButtonComponentView) {
            ButtonUtil.showButton((ButtonComponentView) linkButton, emptyPageVO.getLink());
        }

        // Padding values are dp and are converted one side at a time; for example, start 20 at
        // density 3.0 becomes 60 px. Relative padding makes start and end follow the layout
        // direction, and a null padding leaves the previous padding unchanged.
        PaddingVO padding = emptyPageVO.getPadding();
        if (nonFlexBoxLayout != null && padding != null) {
            nonFlexBoxLayout.setPaddingRelative(
                    Dp.toPixels(padding.getStart(), getContext()),
                    Dp.toPixels(padding.getTop(), getContext()),
                    Dp.toPixels(padding.getEnd(), getContext()),
                    Dp.toPixels(padding.getBottom(), getContext()));
        }
    }

    /**
     * Inflates the panel if needed but does not change any panel's visibility, unlike
     * setEmptyView.
     */
    public View getStatusView(LoadStatus loadStatus) {
        inflateStatusView(loadStatus);
        return (View) statusViews.get(loadStatus);
    }

    /**
     * The flag stays false once set, because no shown method sets it back to true, and
     * refreshMessages reapplies it after every setEmptyView.
     */
    public void hideFilterResetButton() {
        filterResetVisible = false;
        updateFilterResetVisibility();
    }

    /**
     * Stored so that a panel inflated later also receives the message through refreshMessages; the
     * sub message below is not stored and reaches only the view bound now.
     */
    public void setEmptyListMessage(CharSequence message) {
        emptyListMessage = message;
        setTextIfNotEmpty(noListMessage, message);
    }

    public void setEmptyListSubMessage(CharSequence message) {
        setTextIfNotEmpty(noListSubMessage, message);
    }

    /**
     * Inflating first guarantees the chosen panel is in the map, so the loop makes it visible and
     * sets every other cached panel to GONE. Stubs never inflated are left as they are.
     */
    public void setEmptyView(LoadStatus loadStatus) {
        inflateStatusView(loadStatus);
        Iterator<Map.Entry> iterator = statusViews.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            View v = (View) entry.getValue();
            v.setVisibility(loadStatus == entry.getKey() ? VISIBLE : GONE);
        }
        refreshMessages();
    }

    /**
     * Changes the height of the emptyView spacer rather than its padding; for example, passing 120
     * makes the spacer 120 px tall.
     */
    public void setEmptyViewTopPadding(int height) {
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        params.height = height;
        emptyView.setLayoutParams(params);
    }

    public void setMobileWebRequestButtonVisibility(boolean visibility) {
        if (mobileWebRequestButton != null) {
            mobileWebRequestButton.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    public void setMoreLinkButtonVisibility(boolean visibility) {
        if (moreLinkButton != null) {
            moreLinkButton.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    public void setMoreLinkText(CharSequence message) {
        if (moreLinkButton != null && StringUtil.isNotEmpty(message)) {
            moreLinkButton.setText(message);
        }
    }

    /**
     * Nothing loads when no image view is bound, the model is null, or the URL is blank; width and
     * height are treated as dp, converted to pixels and used to fit-center the image.
     */
    public void setNoListImage(@Nullable ImageVO imageVO) {
        if (noListImage == null) {
            return;
        }

        if ((imageVO == null) || !StringUtil.isNotBlank(imageVO.getUrl())) {
            return;
        }
        ImageLoader.newRequester().load(imageVO.getUrl()).size(Dp.viewToPixels(this, imageVO.getWidth()), Dp.viewToPixels(this, imageVO.getHeight())).fitCenter().into(noListImage);
    }

    /**
     * Calls setVisibility on the field directly, so a panel containing nolist_image must already
     * be bound; the same applies to setNoListMessageTextViewVisibility.
     */
    public void setNoListImageViewVisibility(boolean visibility) {
        noListImage.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setNoListMessageTextViewVisibility(boolean visibility) {
        noListMessage.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Stored like the empty-list message so that setEmptyView reapplies it to a result view bound
     * later.
     */
    public void setNoResultMassage(CharSequence noResultMassage) {
        noResultMessage = noResultMassage;
        setTextIfNotEmpty(noResultMessageView, noResultMassage);
    }

    public void setOnListEmptyVieMoreLinkListener(ListEmptyView.OnListEmptyVieMoreLinkListener listener) {
        moreLinkListener = listener;
    }

    public void setOnListEmptyViewFilterResetListener(ListEmptyView.OnListEmptyViewFilterResetListener listener) {
        filterResetListener = listener;
    }

    /**
     * Registers the one adapter in all four listener slots, replacing any listeners set before.
     */
    public void setOnListEmptyViewListenerAdapter(OnListEmptyViewListenerAdapter onListEmptyViewListenerAdapter) {
        setOnListEmptyViewRequestListener(onListEmptyViewListenerAdapter);
        setOnListEmptyViewMobileWebVisibleListener(onListEmptyViewListenerAdapter);
        setOnListEmptyViewFilterResetListener(onListEmptyViewListenerAdapter);
        setOnListEmptyVieMoreLinkListener(onListEmptyViewListenerAdapter);
    }

    public void setOnListEmptyViewMobileWebVisibleListener(ListEmptyView.OnListEmptyViewMobileWebVisibleListener listener) {
        mobileWebVisibleListener = listener;
    }

    public void setOnListEmptyViewRequestListener(ListEmptyView.OnListEmptyViewRequestListener listener) {
        requestListener = listener;
    }
}
