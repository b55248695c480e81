/*
 * An abstract RelativeLayout that builds a top navigation bar and routes its clicks. The
 * constructor gets GnbBehavior, ReferrerStore and WidgetDataStore from Hilt entry points, then
 * initView runs onPreInit, inflates layoutResId into this view, runs initSubclassViews, binds
 * child views by id, attaches click listeners and applies the default title style. Home, category,
 * cart, search and back clicks go to gnbBehavior or the activity and then send a logging schema
 * through FluentLogger. Alarm, cancel, confirm, delete, directory, review-search and dropdown
 * clicks become MultiFragmentEvent values sent to the hosting activity or context. Logging context
 * such as parentScreen, sourceType, brandId, searchId and categoryVO is stored through setters and
 * read only when a click happens, so setting it after construction still takes effect.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.MultiFragmentActivity;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentActivityEventSender;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.gnb.schema.GnbTopBackClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbTopBackHomeClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbTopCartClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbTopCategoryClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbTopHomeLogoClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbTopSearchClick;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.commonui.widget.FlexBoxWithTooltipView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.logger.SchemaModel;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Subclasses supply initSubclassViews and may override onPreInit,
 * getClickBackLoggingParentViewParam and onSearchClick. Both constructors inflate and wire the
 * whole bar before returning.
 */
public abstract class BaseTitleBar extends RelativeLayout {

    /**
     * When set through setCloseCallback, this replaces the default close behaviour, which finishes
     * the hosting activity, for both the icon and the text close buttons.
     */
    public interface CloseCallback {
        void onClose();
    }

    /**
     * Bound by findViews from R.id.layout_base. It is null when the inflated layout has no view
     * with that id.
     */
    protected ViewGroup layoutBase;

    @Nullable
    protected CategoryVO categoryVO;

    /**
     * When true, onSearchClick passes categoryVO to gnbBehavior.onSearchClick. When false it
     * passes null, although the default search log still records the category.
     */
    protected boolean availableInCategorySearch = false;

    /**
     * Read by initView only after onPreInit has run, so a subclass can switch layouts by assigning
     * this inside onPreInit.
     */
    protected int layoutResId = R.layout.common_view_titlebar_flat;

    /**
     * findViews assigns this field and the ones below it. Any of them is null when the current
     * layout lacks the matching id, which is why the listener setup and most helpers check for
     * null before use.
     */
    ImageButton buttonBack;
    ImageButton buttonMenu;
    RelativeLayout logoContainer;
    ImageView imageLogo;
    ImageView imageRightLogoBadge;
    ImageView imageFamilyAppDropDown;
    ViewGroup extensionRightLogoContainer;
    RelativeLayout layoutSearchImage;
    LinearLayout layoutTitle;
    TextView textMainTitle;
    TextView textSubTitle;
    ImageView imageTitleSplit;
    ImageButton buttonHome;
    ImageButton buttonSearch;
    ImageButton buttonCart;
    ImageButton buttonClose;
    Button buttonCloseText;
    TextView textCartBadge;
    protected TextView textNotiBadge;
    View layoutAlpha;
    TextView textConfirm;
    protected View delimiterLine;
    protected ImageView shadowLine;
    ImageButton buttonSearchInLogo;
    TextView textMapTitle;
    TextView textMapSubTitle;
    TextView textMapShopTitle;
    ImageButton buttonDropdown;
    Button buttonNewGnbDropdown;
    ImageButton buttonCancel;
    ImageButton buttonEmptyAlarm;
    ImageButton buttonAlarm;
    ImageButton buttonReviewSearch;
    TextView buttonRightText;
    ImageButton buttonShare;
    TextView textAlarmBadge;
    View dimmedForeground;
    View bottomSearchLayout;
    View buttonConfirm;
    View buttonDelete;
    View buttonDirectory;
    View buttonDropdownLayout;
    FlexBoxWithTooltipView flexboxWithTooltipView;

    /**
     * Added to the home and cart click logs and read at click time.
     */
    @Nullable
    private String sourceType;
    @Nullable
    private Long brandId;

    /**
     * Supplies the "page" extra of the default back-click log. With no provider, that extra is
     * left out.
     */
    @Nullable
    private SearchPageProvider searchPageProvider;

    /**
     * The two cart badge animations are loaded lazily on the first setBadgeCountForAddCart call,
     * and animationListener chains them.
     */
    private Animation cartAddAnimation01;
    private Animation cartAddAnimation02;
    private CloseCallback closeCallback;

    /**
     * Counts how many times the 01 animation has been restarted after 02. It is reset to 0 when
     * the chain ends.
     */
    private int animationRepeatCount = 0;

    /**
     * Set only by disableBackClickLogging. While true, the back button skips logBackClick but
     * still triggers back navigation.
     */
    private boolean backClickLoggingDisabled = false;

    /**
     * Source of the tracking referrer that every GNB click log attaches as the "currentView"
     * extra.
     */
    protected ReferrerStore referrerStore;

    protected final Context context;

    private final TitleBarStyle titleBarStyle;

    /**
     * When non-null, logBackClick sends this prebuilt schema instead of building a new one, adding
     * the current referrer to it each time.
     */
    protected GnbTopBackClick gnbTopBackClickLogging;

    /**
     * When non-null, onSearchClick sends this schema in place of the default GnbTopSearchClick
     * log.
     */
    private SchemaModel customSearchClickLogging;

    /**
     * Target for home, category, cart and search navigation, and for the comprehensive-category
     * check used by setTitle.
     */
    protected GnbBehavior gnbBehavior;

    /**
     * Provides ThemeInfoVO for updateLogo. A non-empty GNB icon URL there replaces the default
     * logo.
     */
    protected WidgetDataStore widgetDataStore;

    /**
     * GNB 로깅에 parentView 로 사용되는 화면 이름
     */
    protected String parentScreen;

    /**
     * 검색Id를 별도로 지정해야 할 때 사용
     */
    @Nullable
    protected String searchId;

    /**
     * Chains the two cart animations into a pulse. Run 01, then 02 on its end, then 01 again while
     * animationRepeatCount is below 1, then 02. The result is 01, 02, 01, 02, after which the
     * count resets to 0. An end event from any other animation also resets the count.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // no-op
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (cartAddAnimation01 != null && cartAddAnimation01.equals(animation)) {
                textCartBadge.startAnimation(cartAddAnimation02);
            } else if (cartAddAnimation02 != null && cartAddAnimation02.equals(animation)) {
                if (animationRepeatCount < 1) {
                    textCartBadge.startAnimation(cartAddAnimation01);
                    animationRepeatCount++;
                } else {
                    animationRepeatCount = 0;
                }
            } else {
                animationRepeatCount = 0;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // no-op
        }
    };

    /**
     * Equivalent to the three-argument constructor with no XML attributes.
     */
    public BaseTitleBar(final Context context, TitleBarStyle titleBarStyle) {
        this(context, null, titleBarStyle);
    }

    public BaseTitleBar(final Context context, final AttributeSet attrs, TitleBarStyle titleBarStyle) {
        super(context, attrs);
        this.context = context;
        this.titleBarStyle = titleBarStyle;

        // Both lookups need a Hilt-enabled Application. They run before initView because the
        // listeners and updateLogo, called from resetTitleStyle, use the fetched objects.
        final CommonUiModuleEntryPoint uiModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint.class);
        final CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class);

        gnbBehavior = uiModuleEntryPoint.getGnbBehavior();
        referrerStore = commonModuleEntryPoint.getReferrerStore();
        widgetDataStore = uiModuleEntryPoint.getWidgetDataStore();

        // Called from the constructor, so subclass overrides of onPreInit and initSubclassViews
        // run before the subclass's own field initializers and constructor body.
        initView();
    }

    /**
     * Subclass hook for logBackClick. A non-empty return value replaces parentScreen as the
     * parentView of the default back log. Null or empty keeps parentScreen.
     */
    @Nullable
    protected String getClickBackLoggingParentViewParam() {
        return null;
    }

    /**
     * Returns null when no provider is set.
     */
    @Nullable
    private String getSearchPage() {
        return searchPageProvider != null ? searchPageProvider.getSearchPage() : null;
    }

    /**
     * findViewById searches the whole inflated hierarchy, including anything a subclass added in
     * initSubclassViews. Ids that are absent leave the field null.
     */
    private void findViews() {
        buttonBack = findViewById(R.id.button_back);
        buttonMenu = findViewById(R.id.button_menu);
        logoContainer = findViewById(R.id.logo_container);
        imageLogo = findViewById(R.id.image_logo);
        imageRightLogoBadge = findViewById(R.id.image_right_logo_badge);
        imageFamilyAppDropDown = findViewById(R.id.image_family_app_drop_down);
        extensionRightLogoContainer = findViewById(R.id.extension_right_logo_container);
        layoutSearchImage = findViewById(R.id.layout_search_image);
        layoutTitle = findViewById(R.id.layout_title);
        textMainTitle = findViewById(R.id.text_main_title);
        textSubTitle = findViewById(R.id.text_sub_title);
        imageTitleSplit = findViewById(R.id.image_title_split);
        buttonHome = findViewById(R.id.button_home);
        buttonSearch = findViewById(R.id.button_search);
        buttonCart = findViewById(R.id.button_cart);
        buttonClose = findViewById(R.id.button_close);
        buttonCloseText = findViewById(R.id.button_close_text);
        textCartBadge = findViewById(R.id.text_cart_badge);
        textNotiBadge = findViewById(R.id.text_noti_badge);
        layoutAlpha = findViewById(R.id.layout_alpha);
        textConfirm = findViewById(R.id.confirm);
        delimiterLine = findViewById(R.id.delimiter_line);
        shadowLine = findViewById(R.id.shadow_line);
        layoutBase = findViewById(R.id.layout_base);
        buttonSearchInLogo = findViewById(R.id.button_search_in_logo_layout);
        textMapTitle = findViewById(R.id.text_map_title);
        textMapSubTitle = findViewById(R.id.text_map_sub_title);
        textMapShopTitle = findViewById(R.id.text_map_shop_title);
        buttonDropdown = findViewById(R.id.button_dropdown);
        buttonNewGnbDropdown = findViewById(R.id.button_new_gnb_dropdown);
        buttonCancel = findViewById(R.id.button_cancel);
        buttonEmptyAlarm = findViewById(R.id.button_empty_alarm);
        buttonAlarm = findViewById(R.id.button_alarm);
        buttonReviewSearch = findViewById(R.id.button_review_search);
        buttonRightText = findViewById(R.id.button_right_text);
        buttonShare = findViewById(R.id.button_share);
        textAlarmBadge = findViewById(R.id.text_alarm_badge);
        dimmedForeground = findViewById(R.id.dimmed_foreground);
        bottomSearchLayout = findViewById(R.id.bottom_search_layout);
        buttonConfirm = findViewById(R.id.button_confirm);
        buttonDelete = findViewById(R.id.button_delete);
        buttonDirectory = findViewById(R.id.button_directory);
        buttonDropdownLayout = findViewById(R.id.button_dropdown_layout);
        flexboxWithTooltipView = findViewById(R.id.flexbox_with_tooltip_view);
    }

    /**
     * Attaches each listener only when its view exists and always goes through
     * ClickHookDispatcher. The listeners are attached once during initView, so views swapped in
     * later through setters get no listener.
     */
    private void setClickListeners() {
        if (imageLogo != null) {
            ClickHookDispatcher.setOnClickListener(imageLogo, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Navigation happens first, then the log is built from the current
                    // parentScreen and tracking referrer.
                    gnbBehavior.onHomeClick(getContext());

                    GnbTopHomeLogoClick log = GnbTopHomeLogoClick.newBuilder().setParentView(parentScreen).putExtra("currentView", referrerStore.getTrackingReferrer()).build();
                    FluentLogger.createEventBuilder().withSchema(log).send();
                }
            });
        }

        if (buttonHome != null) {
            ClickHookDispatcher.setOnClickListener(buttonHome, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    gnbBehavior.onHomeClick(getContext());

                    // sourceType and brandId are read at click time, so values set after
                    // construction are included.
                    GnbTopBackHomeClick log = new GnbTopBackHomeClick.Builder(null, null)
                            .setParentView(parentScreen)
                            .putExtra("currentView", referrerStore.getTrackingReferrer())
                            .setSourceType(sourceType)
                            .setBrandId(brandId)
                            .build();
                    FluentLogger.createEventBuilder().withSchema(log).send();
                }
            });
        }

        if (buttonMenu != null) {
            ClickHookDispatcher.setOnClickListener(buttonMenu, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    gnbBehavior.onCategoryClick(getContext());

                    GnbTopCategoryClick log = GnbTopCategoryClick.newBuilder().setParentView(parentScreen).putExtra("currentView", referrerStore.getTrackingReferrer()).build();
                    FluentLogger.createEventBuilder().withSchema(log).send();
                }
            });
        }

        if (buttonCart != null) {
            ClickHookDispatcher.setOnClickListener(buttonCart, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    gnbBehavior.onCartClickFromTopGnb(getContext());

                    GnbTopCartClick.Builder builder = new GnbTopCartClick.Builder(null, null)
                        .setParentView(parentScreen)
                        .putExtra("currentView", referrerStore.getTrackingReferrer())
                        .setSourceType(sourceType)
                        .setBrandId(brandId);

                    // The searchId extra is added only when one was set, so unset logs carry no
                    // key.
                    if (searchId != null) {
                        builder.putExtra("searchId", searchId);
                    }

                    FluentLogger.createEventBuilder().withSchema(builder.build()).send();
                }
            });
        }

        if (buttonBack != null) {
            ClickHookDispatcher.setOnClickListener(buttonBack, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The log is sent before onBackPressed, so it goes out even when the activity
                    // finishes. If no activity is found from the context, only the log is sent.
                    if (!backClickLoggingDisabled) {
                        logBackClick();
                    }

                    Activity activity = ActivityUtil.findActivity(getContext());
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        }

        // Shared by the icon and the text close buttons. A set closeCallback takes precedence, and
        // only without one is the hosting activity finished.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (closeCallback != null) {
                    closeCallback.onClose();
                } else {
                    Activity activity = ActivityUtil.findActivity(getContext());
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        };

        if (buttonClose != null) {
            ClickHookDispatcher.setOnClickListener(buttonClose, onClickListener);
        }
        if (buttonCloseText != null) {
            ClickHookDispatcher.setOnClickListener(buttonCloseText, onClickListener);
        }

        // One listener serves four search entry points. It calls the public onSearchClick so that
        // a subclass override applies to all of them.
        View.OnClickListener searchClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSearchClick(view);
            }
        };
        if (buttonSearch != null) {
            ClickHookDispatcher.setOnClickListener(buttonSearch, searchClickListener);
        }
        if (layoutSearchImage != null) {
            ClickHookDispatcher.setOnClickListener(layoutSearchImage, searchClickListener);
        }
        if (bottomSearchLayout != null) {
            ClickHookDispatcher.setOnClickListener(bottomSearchLayout, searchClickListener);
        }
        if (buttonSearchInLogo != null) {
            ClickHookDispatcher.setOnClickListener(buttonSearchInLogo, searchClickListener);
        }

        // A MultiFragmentActivity host takes priority. Otherwise the context receives the event if
        // it implements TitleBarFragment.Callback. If neither applies, the click does nothing. The
        // cancel, confirm, delete, directory and review-search listeners below follow the same
        // pattern with their own event.
        View.OnClickListener alarmClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Activity activity = ActivityUtil.findActivity(getContext());
                if (activity instanceof MultiFragmentActivity) {
                    ((MultiFragmentActivity) activity).sendEventToActivity(MultiFragmentEvent.ALARM, null);
                } else if (TitleBarFragment.Callback.class.isInstance(getContext())) {
                    ((TitleBarFragment.Callback) getContext()).onReceiveEvent(MultiFragmentEvent.ALARM, null);
                }
            }
        };
        if (buttonEmptyAlarm != null) {
            ClickHookDispatcher.setOnClickListener(buttonEmptyAlarm, alarmClickListener);
        }
        if (buttonAlarm != null) {
            ClickHookDispatcher.setOnClickListener(buttonAlarm, alarmClickListener);
        }

        if (buttonCancel != null) {
            ClickHookDispatcher.setOnClickListener(buttonCancel, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    Activity activity = ActivityUtil.findActivity(getContext());
                    if (activity instanceof MultiFragmentActivity) {
                        ((MultiFragmentActivity) activity).sendEventToActivity(MultiFragmentEvent.CANCEL, null);
                    } else if (TitleBarFragment.Callback.class.isInstance(getContext())) {
                        ((TitleBarFragment.Callback) getContext()).onReceiveEvent(MultiFragmentEvent.CANCEL, null);
                    }
                }
            });
        }

        if (buttonConfirm != null) {
            ClickHookDispatcher.setOnClickListener(buttonConfirm, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    Activity activity = ActivityUtil.findActivity(getContext());
                    if (activity instanceof MultiFragmentActivity) {
                        ((MultiFragmentActivity) activity).sendEventToActivity(MultiFragmentEvent.DONE, null);
                    } else if (TitleBarFragment.Callback.class.isInstance(getContext())) {
                        ((TitleBarFragment.Callback) getContext()).onReceiveEvent(MultiFragmentEvent.DONE, null);
                    }
                }
            });
        }

        if (buttonDelete != null) {
            ClickHookDispatcher.setOnClickListener(buttonDelete, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    Activity activity = ActivityUtil.findActivity(getContext());
                    if (activity instanceof MultiFragmentActivity) {
                        ((MultiFragmentActivity) activity).sendEventToActivity(MultiFragmentEvent.DELETE, null);
                    } else if (TitleBarFragment.Callback.class.isInstance(getContext())) {
                        ((TitleBarFragment.Callback) getContext()).onReceiveEvent(MultiFragmentEvent.DELETE, null);
                    }
                }
            });
        }

        if (buttonDirectory != null) {
            ClickHookDispatcher.setOnClickListener(buttonDirectory, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    Activity activity = ActivityUtil.findActivity(getContext());
                    if (activity instanceof MultiFragmentActivity) {
                        ((MultiFragmentActivity) activity).sendEventToActivity(MultiFragmentEvent.DIRECTORY, null);
                    } else if (TitleBarFragment.Callback.class.isInstance(getContext())) {
                        ((TitleBarFragment.Callback) getContext()).onReceiveEvent(MultiFragmentEvent.DIRECTORY, null);
                    }
                }
            });
        }

        if (buttonReviewSearch != null) {
            ClickHookDispatcher.setOnClickListener(buttonReviewSearch, new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    Activity activity = ActivityUtil.findActivity(getContext());
                    if (activity instanceof MultiFragmentActivity) {
                        ((MultiFragmentActivity) activity).sendEventToActivity(MultiFragmentEvent.SEARCH, null);
                    } else if (TitleBarFragment.Callback.class.isInstance(getContext())) {
                        ((TitleBarFragment.Callback) getContext()).onReceiveEvent(MultiFragmentEvent.SEARCH, null);
                    }
                }
            });
        }

        // Unlike the other event listeners, this one has no context-callback fallback. Only an
        // activity implementing MultiFragmentActivityEventSender receives DROPDOWN.
        View.OnClickListener dropdownListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Activity activity = ActivityUtil.findActivity(getContext());
                if (activity instanceof MultiFragmentActivityEventSender) {
                    ((MultiFragmentActivityEventSender) activity).sendEventToActivity(MultiFragmentEvent.DROPDOWN, null);
                }
            }
        };
        if (buttonDropdown != null) {
            ClickHookDispatcher.setOnClickListener(buttonDropdown, dropdownListener);
        }
        if (buttonNewGnbDropdown != null) {
            ClickHookDispatcher.setOnClickListener(buttonNewGnbDropdown, dropdownListener);
        }
        if (buttonDropdownLayout != null) {
            ClickHookDispatcher.setOnClickListener(buttonDropdownLayout, dropdownListener);
        }
    }

    /**
     * Horizontal badge padding shrinks as the text widens. For example, 5 gives 4dp, 42 gives 2dp,
     * and 150 gives 0 because the badge then shows "99+".
     */
    private int getCartBadgePadding(long count) {
        if (count > 99) {
            return 0;
        }
        if (count >= 10) {
            return Dp.convertToPixels(getContext(), 2);
        }
        return Dp.convertToPixels(getContext(), 4);
    }

    /**
     * Passes only the children list to gnbBehavior. setTitle calls this only after hasChildren is
     * true.
     */
    private boolean isComprehensiveCategory(CategoryVO categoryVO) {
        return gnbBehavior.isCategoryHelperComprehensiveCategory(categoryVO.getChildren());
    }

    /**
     * Does nothing while layoutTitle is missing or hidden. Screens with density above 1.6 get the
     * larger sp sizes, and isLimited subtracts 2sp from both. For example, density 2.0 and not
     * limited gives 20sp main and 17sp sub, while density 1.5 and limited gives 12sp and 9sp.
     */
    private void setTitleTextSize(boolean isLimited) {
        if (isVisible(layoutTitle)) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);

            if (metrics.density > 1.6) {
                if (isLimited) {
                    textMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    textSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else {
                    textMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                }
            } else {
                if (isLimited) {
                    textMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                } else {
                    textMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                }
            }
        }
    }

    /**
     * 타이틀바에 있는 로고를 변경
     *
     * @param applyTheme - true 일 경우 widgetDataStore 에 있는 GNB 아이콘 정보가 있으면 그걸로 로고를 변경
     * @param setImage   - true 일 경우 기본 로고 이미지로 변경하고 테마는 적용하지 않음
     */
    public void updateLogo(boolean applyTheme, boolean setImage) {
        // With setImage, the default logo is set and theming is skipped. Otherwise a different
        // default is set first and then replaced by the theme icon. In both branches the
        // CommonABTestMap flag selects the white logo.
        if (imageLogo == null) {
            return;
        }

        if (setImage) {
            int logoRes = CommonABTestMap.isIntuitiveBlur()
                    ? R.drawable.dc_large_white_logo_coupang
                    : com.telvilia.mobile.design.R.drawable.dc_logo_coupang;
            imageLogo.setImageResource(logoRes);
        } else {
            int logoRes = CommonABTestMap.isIntuitiveBlur()
                    ? R.drawable.dc_large_white_logo_coupang
                    : R.drawable.dc_logo_coupang_rds;
            imageLogo.setImageResource(logoRes);

            // A hidden logo or applyTheme false keeps the default just set. The theme image is
            // requested only for a visible logo.
            if (!isVisible(imageLogo) || !applyTheme) {
                return;
            }

            ThemeInfoVO themeInfo = this.widgetDataStore.getThemeInfo();
            if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getGnbIconUrl())) {
                // logoRes stays visible as the placeholder until the themed image loads.
                ImageLoader.newRequester().load(themeInfo.getGnbIconUrl()).placeholder(logoRes).into(imageLogo);
            }
        }
    }

    protected void centerTitleVertically() {
        if (isVisible(layoutTitle)) {
            layoutTitle.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * A null or empty array does nothing, and null entries are skipped, so callers can pass views
     * that the layout may not contain.
     */
    public void setVisibilityOf(final int visibility, View... vars) {
        if (vars == null || vars.length < 1) {
            return;
        }
        for (final View view : vars) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public void setDimmedForegroundVisible(boolean visible) {
        if (dimmedForeground != null) {
            dimmedForeground.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * vo must be non-null. With an empty URL, the logo gets 10dp top and bottom padding and the
     * badge is hidden. With a URL, the logo's vertical padding is removed, the badge is sized to
     * wrap content with margins from vo, and it is loaded at vo's width and height converted from
     * dp. The logo is then reset to the unthemed default.
     */
    public void updateRightLogo(ImageVO vo) {
        if (imageRightLogoBadge != null) {
            Context context = getContext();

            if (StringUtil.isEmpty(vo.getUrl())) {
                final int marginTopBottom = Dp.toPixels(10, context);
                if (imageLogo != null) {
                    imageLogo.setPaddingRelative(imageLogo.getPaddingStart(), marginTopBottom, imageLogo.getPaddingEnd(), marginTopBottom);
                }

                imageRightLogoBadge.setVisibility(View.GONE);
            } else {
                if (imageLogo != null) {
                    imageLogo.setPaddingRelative(imageLogo.getPaddingStart(), 0, imageLogo.getPaddingEnd(), 0);
                }

                // The cast requires the badge's parent to be a RelativeLayout. Otherwise it throws
                // ClassCastException.
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageRightLogoBadge.getLayoutParams();
                layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                imageRightLogoBadge.setLayoutParams(layoutParams);

                WidgetUtil.setMarginsFromVo(imageRightLogoBadge, vo.getImageMargin());

                final int width = Dp.toPixels(vo.getWidth(), context);
                final int height = Dp.toPixels(vo.getHeight(), context);

                ImageLoader.requesterFromContext(getContext())
                        .load(vo.getUrl())
                        .size(width, height)
                        .into(imageRightLogoBadge);

                imageRightLogoBadge.setVisibility(View.VISIBLE);
                updateLogo(false, true);
            }
        }
    }

    /**
     * Back 버튼 클릭시 로그 호출을 생략
     */
    public void disableBackClickLogging() {
        backClickLoggingDisabled = true;
    }

    public ImageButton getAlarmBtn() {
        return buttonAlarm;
    }

    public View getAlphaLayout() {
        return layoutAlpha;
    }

    /**
     * Prefers the icon close button and falls back to the text button. Returns null when neither
     * exists.
     */
    public View getAvailableButtonClose() {
        View avaibleButton = null;
        if (buttonClose != null) {
            avaibleButton = buttonClose;
        } else if (buttonCloseText != null) {
            avaibleButton = buttonCloseText;
        }
        return avaibleButton;
    }

    public ImageButton getButtonBack() {
        return buttonBack;
    }

    public ImageButton getButtonCart() {
        return buttonCart;
    }

    public ImageButton getButtonClose() {
        return buttonClose;
    }

    public Button getButtonCloseText() {
        return buttonCloseText;
    }

    @Nullable
    public TextView getButtonConfirmText() {
        return textConfirm;
    }

    public ImageButton getButtonDropdown() {
        return buttonDropdown;
    }

    @Nullable
    public ImageButton getButtonHome() {
        return buttonHome;
    }

    public ImageButton getButtonMenu() {
        return buttonMenu;
    }

    @Nullable
    public Button getButtonNewGnbDropdown() {
        return buttonNewGnbDropdown;
    }

    public TextView getButtonRightText() {
        return buttonRightText;
    }

    public ImageButton getButtonSearch() {
        return buttonSearch;
    }

    @Nullable
    public ImageButton getButtonShare() {
        return buttonShare;
    }

    public ImageButton getCancelBtn() {
        return buttonCancel;
    }

    @Nullable
    public SchemaModel getCustomSearchClickLogging() {
        return customSearchClickLogging;
    }

    public View getDelimiterLine() {
        return delimiterLine;
    }

    public ImageButton getEmptyAlarmBtn() {
        return buttonEmptyAlarm;
    }

    public ViewGroup getExtensionRightLogoContainer() {
        return extensionRightLogoContainer;
    }

    @Nullable
    public FlexBoxWithTooltipView getFlexboxWithTooltipView() {
        return flexboxWithTooltipView;
    }

    public ImageView getImageLogo() {
        return imageLogo;
    }

    public RelativeLayout getImageLogoContainer() {
        return logoContainer;
    }

    public ImageView getImageTitleSplit() {
        return imageTitleSplit;
    }

    public ViewGroup getLayoutBase() {
        return layoutBase;
    }

    public RelativeLayout getLayoutSearchImage() {
        return layoutSearchImage;
    }

    public LinearLayout getLayoutTitle() {
        return layoutTitle;
    }

    public ImageButton getReviewSearchBtn() {
        return buttonReviewSearch;
    }

    @Nullable
    public ImageView getShadowLine() {
        return shadowLine;
    }

    /**
     * Returns null when the layout has no subtitle view, and returns the current text, possibly
     * empty, otherwise.
     */
    public String getSubTitleText() {
        return textSubTitle == null ? null : textSubTitle.getText().toString();
    }

    @Nullable
    public TextView getTextAlarmBadge() {
        return textAlarmBadge;
    }

    public TextView getTextCartBadge() {
        return textCartBadge;
    }

    public TextView getTextMainTitle() {
        return textMainTitle;
    }

    public TextView getTextSubTitle() {
        return textSubTitle;
    }

    public TitleBarStyle getTitleBarStyle() {
        return titleBarStyle;
    }

    public String getTitleText() {
        return textMainTitle == null ? null : textMainTitle.getText().toString();
    }

    /**
     * Hides only the right-side views that exist. The main logo is untouched.
     */
    public void hideRightLogos() {
        if (imageRightLogoBadge != null) {
            imageRightLogoBadge.setVisibility(GONE);
        }

        if (imageFamilyAppDropDown != null) {
            imageFamilyAppDropDown.setVisibility(GONE);
        }
        
        if (extensionRightLogoContainer != null) {
            extensionRightLogoContainer.setVisibility(GONE);
        }
    }

    /**
     * Applies the unrestricted title sizes and the themed logo. initView calls this last, after
     * findViews has bound textMainTitle and imageLogo.
     */
    protected void resetTitleStyle() {
        updateTitleStyle(false);
    }

    protected void updateTitleStyle(boolean isLimited) {
        setTitleTextSize(isLimited);
        updateLogo(true, false);
    }

    /**
     * The order matters. onPreInit may change layoutResId before inflation. View.inflate with this
     * as the root attaches the layout and returns this view. initSubclassViews runs before
     * findViews, so the base view fields are still null inside it, but any views it inflates can
     * be found by findViews.
     */
    protected void initView() {
        onPreInit();

        View layoutRoot = View.inflate(getContext(), layoutResId, this);
        ClickHookDispatcher.setOnClickListener(layoutRoot, null);
        initSubclassViews();
        findViews();
        setClickListeners();
        resetTitleStyle();
    }

    protected abstract void initSubclassViews();

    /**
     * Null counts as not visible. INVISIBLE and GONE both return false.
     */
    protected boolean isVisible(final View view) {
        return view != null && view.getVisibility() == VISIBLE;
    }

    /**
     * Category navigation depends on availableInCategorySearch. The default log adds the category
     * id and type whenever categoryVO is set, whether or not the flag is on.
     */
    public void onSearchClick(final View view) {
        gnbBehavior.onSearchClick(getContext(), availableInCategorySearch ? categoryVO : null, parentScreen);

        if (customSearchClickLogging != null) {
            FluentLogger.createEventBuilder().withSchema(customSearchClickLogging).send();
        } else {
            final GnbTopSearchClick.Builder builder = new GnbTopSearchClick.Builder(null, null, false, 0L).setParentView(parentScreen)
                .putExtra("currentView", referrerStore.getTrackingReferrer());

            if (categoryVO != null) {
                builder.setCategoryId(categoryVO.getId()).setCategoryType(categoryVO.getType());
            }

            FluentLogger.createEventBuilder().withSchema(builder.build()).send();
        }
    }

    public void setAvailableInCategorySearch(boolean val) {
        availableInCategorySearch = val;
    }

    /**
     * The badge text and visibility are updated first, so the animation runs only when the badge
     * ended up visible for a positive count. Each animation is loaded once and reused across
     * calls.
     */
    public void setBadgeCountForAddCart(final long count) {
        setCartBadge(count);

        if (cartAddAnimation02 == null) {
            cartAddAnimation02 = AnimationUtils.loadAnimation(getContext(), R.anim.common_view_titlebar_newcart_add02);
            cartAddAnimation02.setAnimationListener(animationListener);
        }

        if (cartAddAnimation01 == null) {
            cartAddAnimation01 = AnimationUtils.loadAnimation(getContext(), R.anim.common_view_titlebar_newcart_add01);
            cartAddAnimation01.setAnimationListener(animationListener);
        }

        if (textCartBadge != null && textCartBadge.getVisibility() == View.VISIBLE && count > 0) {
            textCartBadge.startAnimation(cartAddAnimation01);
        }
    }

    /**
     * cart/home 버튼 클릭 로깅에 사용할 브랜드 id
     */
    public void setBrandId(@Nullable Long brandId) {
        this.brandId = brandId;
    }

    /**
     * Only replaces the reference. The dropdown listener attached in setClickListeners stays on
     * whichever view was bound when the listener setup ran.
     */
    public void setButtonDropdown(ImageButton buttonDropdown) {
        this.buttonDropdown = buttonDropdown;
    }

    public void setButtonNewGnbDropdown(@Nullable Button buttonDropdown) {
        this.buttonNewGnbDropdown = buttonDropdown;
    }

    /**
     * For example, 150 gives 0 padding, 8dp text and "99+". 7 gives 4dp padding, 11dp text and
     * "7". 0 or a negative count hides the badge but still sets its text. Any exception, including
     * a missing badge view, is caught and leads to an attempt to hide the badge.
     */
    @SuppressLint({
            "SetTextI18n"
    })
    public void setCartBadge(final long count) {
        try {
            int cartBadgePadding = getCartBadgePadding(count);
            textCartBadge.setPadding(cartBadgePadding, 0, cartBadgePadding, 1);
            setVisibilityOf(count > 0 ? VISIBLE : GONE, textCartBadge);
            if (count > 99) {
                textCartBadge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                textCartBadge.setText("99+");
            } else {
                String cartText = String.valueOf(count);
                textCartBadge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                textCartBadge.setText(cartText);
            }
        } catch (Exception e) {
            setVisibilityOf(GONE, textCartBadge);
        }
    }

    public void setCategoryVO(CategoryVO categoryVO) {
        this.categoryVO = categoryVO;
    }

    public void setCloseCallback(CloseCallback callback) {
        this.closeCallback = callback;
    }

    public void setCustomSearchClickLogging(@Nullable SchemaModel customSearchClickLogging) {
        this.customSearchClickLogging = customSearchClickLogging;
    }

    public void setGnbTopBackClickLogging(@Nullable GnbTopBackClick gnbTopBackClick) {
        this.gnbTopBackClickLogging = gnbTopBackClick;
    }

    /**
     * Switches the map header to shop mode by hiding the map title and subtitle and showing only
     * the shop title.
     */
    public void setMapShopTitle(String title) {
        textMapTitle.setVisibility(GONE);
        textMapSubTitle.setVisibility(GONE);
        textMapShopTitle.setVisibility(VISIBLE);
        textMapShopTitle.setText(title);
    }

    public void setMapTitle(String mapTitle) {
        textMapTitle.setText(mapTitle);
    }

    public void setParentScreen(String parentScreen) {
        this.parentScreen = parentScreen;
    }

    /**
     * 타이틀바를 통해 들어오는 과정에서 발생하는 로깅시 사용
     */
    public void setSearchId(@Nullable String searchId) {
        this.searchId = searchId;
    }

    /**
     * 상단 백버튼 로깅시 page 값을 제공하는 Provider를 설정한다.
     *
     * @param searchPageProvider 상단 백버튼 로깅시 page값에 들어갈 값을 제공하는 Provider
     */
    public void setSearchPageProvider(@Nullable SearchPageProvider searchPageProvider) {
        this.searchPageProvider = searchPageProvider;
    }

    /**
     * cart/home 버튼 클릭 로깅에 사용할 source type
     */
    public void setSourceType(@Nullable String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSpannableTitle(SpannableString spannableTitle) {
        setTitles(spannableTitle, null);
    }

    /**
     * Shows the parent's name only when the category has a parent, has children, and gnbBehavior
     * reports those children as comprehensive. In every other case it shows the category's own
     * name. A null category leaves the title unchanged.
     */
    public void setTitle(final CategoryVO categoryVO) {
        if (categoryVO == null) {
            return;
        }

        if (!categoryVO.hasParent() || !categoryVO.hasChildren() || !isComprehensiveCategory(categoryVO)) {
            setTitleTexts(categoryVO.getName(), null);
        } else {
            setTitleTexts(categoryVO.getParent().getName(), null);
        }
    }

    public void setTitle(final String title) {
        setTitleTexts(title, null);
    }

    /**
     * Empty hook, called before inflation, where a subclass can set layoutResId or other
     * pre-inflation state.
     */
    protected void onPreInit() {}

    /**
     * Sends either the preset schema or a newly built default one. The preset instance is reused,
     * and its extra map is updated with the current referrer on every call.
     */
    public void logBackClick() {
        GnbTopBackClick log;

        if (gnbTopBackClickLogging != null) {
            gnbTopBackClickLogging.getExtra().put("currentView", referrerStore.getTrackingReferrer());
            log = gnbTopBackClickLogging;
        } else {
            // The default log uses the GNB domain, a page name from string resources and the
            // top-back click event. Its parentView starts as parentScreen and may be overridden
            // below.
            final GnbTopBackClick.Builder builder = new GnbTopBackClick.Builder(GnbTopBackClick.Domain.GNB, getResources().getString(R.string.gnb_top_back_click_page_name),
                GnbTopBackClick.EventName.CLICK_TOP_GNB_BACK, 0L)
                    .setParentView(parentScreen)
                    .putExtra("currentView", referrerStore.getTrackingReferrer());

            if (categoryVO != null && categoryVO.getName() != null) {
                builder.setSectionName(categoryVO.getName());
            }

            if (null != searchId) {
                builder.setSearchId(searchId);
            }

            String searchPage = getSearchPage();
            if (null != searchPage) {
                builder.putExtra("page", searchPage);
            }

            // 하위 클래스가 지정한 parentView 가 있으면 그것으로 대체
            String clickBackLoggingParentViewParam = getClickBackLoggingParentViewParam();
            if (!TextUtils.isEmpty(clickBackLoggingParentViewParam)) {
                builder.setParentView(clickBackLoggingParentViewParam);
            }

            log = builder.build();
        }

        FluentLogger.createEventBuilder().withSchema(log).send();
    }

    /**
     * Ids below 1 are ignored. The stub must exist, and because inflating a ViewStub removes it
     * from the hierarchy, each stub id can be inflated only once. Fields bound by findViews are
     * not refreshed afterwards.
     */
    public void inflateStub(final int stubId, final int layoutResId) {
        if (stubId < 1 || layoutResId < 1) {
            return;
        }

        ViewStub stubVg = findViewById(stubId);
        stubVg.setLayoutResource(layoutResId);
        stubVg.inflate();
    }

    /**
     * An empty main title leaves the current main text and visibility unchanged, unlike
     * setTitleTexts, which hides it. The subtitle and split image are shown only for a non-empty
     * subtitle that differs from a non-null main title. For example, "Shoes" with "Shoes" hides
     * both.
     */
    public void setTitles(final SpannableString spannableMainTitle, final SpannableString spannableSubTitle) {
        if (StringUtil.hasLength(spannableMainTitle)) {
            textMainTitle.setText(spannableMainTitle);
            setVisibilityOf(VISIBLE, textMainTitle);
        }

        if (StringUtil.hasLength(spannableSubTitle) && spannableMainTitle != null &&
                (StringUtil.notEquals(spannableSubTitle.toString(), spannableMainTitle.toString()))) {
            textSubTitle.setText(spannableSubTitle);
            setVisibilityOf(VISIBLE, textSubTitle, imageTitleSplit);
        } else {
            setVisibilityOf(GONE, textSubTitle, imageTitleSplit);
        }
    }

    /**
     * Resource ids of 0 or below mean no text. setTitleTexts then hides the corresponding view.
     */
    public void setTitleResources(int mainTitleRes, int subTitleRes) {
        String mainTitle = null;
        String subTitle = null;

        if (mainTitleRes > 0) {
            mainTitle = getResources().getString(mainTitleRes);
        }

        if (subTitleRes > 0) {
            subTitle = getResources().getString(subTitleRes);
        }

        setTitleTexts(mainTitle, subTitle);
    }

    /**
     * An empty main title hides the main view. The subtitle only needs mainTitle to be non-null
     * and different, so an empty main with subtitle "Sale" hides the main title but shows the
     * subtitle and split image.
     */
    public void setTitleTexts(final String mainTitle, final String subTitle) {
        if (StringUtil.isNotEmpty(mainTitle) && textMainTitle != null) {
            textMainTitle.setText(mainTitle);
            setVisibilityOf(VISIBLE, textMainTitle);
        } else {
            setVisibilityOf(GONE, textMainTitle);
        }

        if (StringUtil.isNotEmpty(subTitle) && mainTitle != null
                && (StringUtil.notEquals(subTitle, mainTitle))) {
            if (textSubTitle != null) {
                textSubTitle.setText(subTitle);
            }

            setVisibilityOf(VISIBLE, textSubTitle, imageTitleSplit);
        } else {
            setVisibilityOf(GONE, textSubTitle, imageTitleSplit);
        }
    }

    /**
     * Centers both axes, unlike centerTitleVertically. It applies only while layoutTitle is
     * visible.
     */
    protected void centerTitle() {
        if (isVisible(layoutTitle)) {
            layoutTitle.setGravity(Gravity.CENTER);
        }
    }
}
