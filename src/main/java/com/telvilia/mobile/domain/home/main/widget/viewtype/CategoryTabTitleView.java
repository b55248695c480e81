/*
 * Builds a horizontally scrolling row of category tabs. setFloatingTabList inflates one tab per
 * link, puts dividers between them and appends a trailing more or settings tab, and records each
 * tab's child views in viewsByCategoryId. setTitleResource and updateTabList set selectedTabId;
 * updateTabSelection then restyles every tab and may scroll the selected one into view through
 * scrollToTab. A tab click updates the selection flags in HomeBestCategoryRepository, goes to
 * categoryTabListener, itemEventListener or viewEventSender in that priority, and is then logged.
 * Tabs and dividers alternate in the container, so tab position p is child index 2p.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.BestCategoryClickType;
import com.telvilia.mobile.common.dto.logging.ViewTrackingVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.action.TodayRecommendEventListenerMarker;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.log.HomeLogKey;
import com.telvilia.mobile.domain.home.main.widget.BaseTabScrollView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CategoryTabTitleView extends BaseTabScrollView {
    @Nullable
    private ViewEventSender viewEventSender;

    /**
     * Extra margin in pixels kept beside a tab when scrollToTab brings it into view.
     * calculateTabWidth sets it to 70% of the trailing tab width, e.g. 180 px gives round(126.0) =
     * 126.
     */
    private int scrollOffset = 0;
    /**
     * Child index of the selected tab inside tabContainer. It starts at -1 and becomes -2 when
     * updateTabSelection finds no match; scrollToTab ignores both.
     */
    private int selectedIndex = -1;

    /**
     * Fixed slots of each per-tab view list. createTabView fills slots 0 to 2 and
     * setFloatingTabList fills slot 3, with null for the last tab, so every list has four entries.
     */
    private enum ViewIndex {
        WHOLE_LAYOUT_INDEX(0),
        ICON_LAYOUT_INDEX(1),
        TITLE_LAYOUT_INDEX(2),
        DIVIDER_LAYOUT_INDEX(3);

        int index;

        ViewIndex(int index) {
            this.index = index;
        }
    }

    /**
     *  카테고리 id 별 탭의 child view 리스트 (ViewIndex 순서로 저장)
     */
    private Map<String, List<View>> viewsByCategoryId = new LinkedHashMap<>();
    /**
     * Compared case-insensitively. setFloatingTabList resets it to null, so a caller that rebuilds
     * the tabs must restore it, as updateTabList does.
     */
    private String selectedTabId;

    /**
     * Non-null links in the order their tabs were added. scrollToTab uses its size to spot the
     * last tab, and setTitleResource compares it with the repository to decide whether to rebuild.
     */
    private List<LinkVO> categoryList = new ArrayList<>();
    private CategoryTabListener categoryTabListener;
    private ListItemEntity.ItemEventListener itemEventListener;
    /**
     * Assigned only when a more tab is built; showMoreProgress does nothing while either is null.
     */
    ImageView moreCategoryIcon;
    CoupangProgressBar moreCategoryProgress;
    /**
     * Set when the user drags the row, so that a repeated setTitleResource for the same category
     * scrolls the selected tab back into view.
     */
    private boolean userScrolled = false;

    public CategoryTabTitleView(Context context) {
        this(context, null);
    }

    public CategoryTabTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryTabTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 탭 아이콘의 크기와 gravity를 설정하고 아이콘 이미지를 로드한다.
     *
     * @param imageView 탭 아이콘 view
     * @param floatingTab 탭에 설정할 값
     */
    private void setFloatingIcon(final ImageView imageView, final LinkVO floatingTab) {
        // Icon size is the link image's width and height in dp, converted to pixels for the
        // current density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                Dp.toPx(getContext(), floatingTab.getImage().getWidth()), Dp.toPx(getContext(), floatingTab.getImage().getHeight()));
        params.gravity = Gravity.CENTER_HORIZONTAL;

        imageView.setLayoutParams(params);

        // Loads the plain icon URL at first; updateTabSelection later swaps it according to
        // selection.
        ImageLoader.getInstance().loadImage(floatingTab.getImage().getIconUrl(), true).into(imageView);
    }

    /**
     * 탭의 제목을 설정한다.
     *
     * @param view 탭 제목 view
     * @param floatingTab 탭의 제목에 설정할 값
     */
    private void setSubTitle(final TextView view, final LinkVO floatingTab) {
        view.setText(floatingTab.getSubName());
    }

    /**
     * 탭 사이즈는 2가지 경우가 있다.
     *  - 화면 너비를 5등분해 일정하게 들어가는 경우
     *  - 더보기, 설정 탭처럼 고정 너비인 경우
     * 스크롤 시 사용할 여백도 함께 계산한다.
     *
     * @param isFullSize - 화면에 들어가야 하는 경우는 true
     * @return tab의 사이즈
     */
    private int calculateTabWidth(boolean isFullSize) {
        int moreCategoryViewWidth = (int) getResources().getDimension(com.telvilia.mobile.domain.home.R.dimen.more_category_width);
        scrollOffset = (int) Math.round(moreCategoryViewWidth * 0.7);

        int borderWidth = Dp.toPx(getContext(), 1);
        // One 1 dp divider per tab. The five full-size tabs share whatever screen width remains
        // after these dividers and the trailing tab.
        int widthOfBorder = 5 * borderWidth;
        if (isFullSize) {
            // Example: a 1080 px screen, 3 px dividers (15 px in all) and a 180 px trailing tab
            // give (1080 - 15 - 180) / 5.0 = 177. Math.ceil rounds any fraction up.
            return (int) Math.ceil((float) ((DeviceInfoUtil.getScreenSize(getContext())[0] - widthOfBorder - moreCategoryViewWidth) / 5.0));
        } else {
            return moreCategoryViewWidth;
        }
    }

    /**
     * 탭의 기본 view를 생성하고 탭 너비를 설정한다.
     *
     * @param tabSize 탭의 너비
     * @return 생성된 탭 view
     */
    private View inflateTabView(int tabSize) {
        // Inflated without a parent; the caller attaches it, and the layout params set here fix
        // its width.
        View view = LayoutInflater.from(getContext()).inflate(com.telvilia.mobile.domain.home.R.layout.inc_floating_tab, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabSize, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        return view;
    }

    /**
     * 일반 카테고리 탭을 생성하고 child view들을 tabViewList에 ViewIndex 순서로 담는다.
     *
     * @param linkVo category 링크 데이터
     * @param tabViewList view list 참조값
     * @param tabSize 탭의 너비
     * @return 생성된 탭 view
     */
    private View createTabView(final LinkVO linkVo, List<View> tabViewList, int tabSize) {
        View tabView = inflateTabView(tabSize);

        // Tags the tab layout with the link, which updateTabSelection reads back from slot 0.
        final View tabViewlayout = setupTabLayout(tabView, linkVo);

        final ImageView imageView = (ImageView) tabView.findViewById(com.telvilia.mobile.domain.home.R.id.ib_tab);
        if (imageView != null && linkVo != null) { // normal tab view only
            setFloatingIcon(imageView, linkVo);
        }

        final TextView tvTitle = (TextView) tabView.findViewById(com.telvilia.mobile.domain.home.R.id.tv_title);
        if (tvTitle != null && linkVo != null) { // normal tab view only
            setSubTitle(tvTitle, linkVo);
        }

        // Marks only this category as selected among the repository's enabled links before any
        // receiver is notified, so receivers see the new selection.
        tabViewlayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String categoryId = linkVo.getId();

                List<LinkVO> linkVOs = HomeBestCategoryRepository.getEnabledLinks();

                for (LinkVO link : linkVOs) {
                    boolean selected = link.getId().equals(categoryId);
                    link.setSelected(selected);
                }

                // Only one receiver is notified. categoryTabListener wins over an
                // itemEventListener of the marker type, which wins over viewEventSender; if none
                // applies, the click is only logged.
                if(categoryTabListener != null) {
                    categoryTabListener.onTabChanged();
                } else if(itemEventListener instanceof TodayRecommendEventListenerMarker) {
                    itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, v, BestCategoryClickType.MOVE_TO_SCROLL.getValue());
                } else if(viewEventSender != null) {
                    viewEventSender.send(new ViewEvent(BestCategoryClickType.MOVE_TO_SCROLL.getValue(), v, null, -1));
                }

                logTabClick(categoryId, linkVo);

            }
        });

        // ArrayList.add(index, view) needs the index to be no larger than the current size, so
        // these slots must be added in this order to an empty list. Slot 3 is added later by
        // setFloatingTabList.
        tabViewList.add(ViewIndex.WHOLE_LAYOUT_INDEX.index, tabViewlayout);
        tabViewList.add(ViewIndex.ICON_LAYOUT_INDEX.index, imageView);
        tabViewList.add(ViewIndex.TITLE_LAYOUT_INDEX.index, tvTitle);

        return tabView;
    }

    private void loadTabIcon(final ImageView imageView, final LinkVO linkVO, final boolean isSelected) {
        ImageVO image = linkVO.getImage();
        // The selected tab shows the image's dynamic URL and every other tab its plain icon URL.
        String url = isSelected ? image.getDynamicUrl() : image.getIconUrl();

        ImageLoader.getInstance().loadImage(url, true).into(imageView);
    }

    /**
     * 선택된 탭과 나머지 탭의 표시 상태(투명도, 제목 색, 아이콘, 배경, 구분선)를 갱신한다.
     *
     * @param scrollAble 선택된 탭으로 스크롤할지 여부
     */
    private void updateTabSelection(boolean scrollAble) {
        // viewsByCategoryId is a LinkedHashMap, so iterating it keeps insertion order and i equals
        // the tab's position in the row.
        int i = 0;
        int selectPosition = -1;
        Set<String> keySet = viewsByCategoryId.keySet();
        // Holds the divider of the latest unselected non-last tab. When the selected tab is
        // reached, it is the divider on that tab's left.
        View dividerView = null;

        for (String categoryId : keySet) {
            final List<View> tabViewlayout = viewsByCategoryId.get(categoryId);
            // Slot 0 is the tab layout whose tag setupTabLayout set to the link.
            LinkVO linkVO = (LinkVO)tabViewlayout.get(0).getTag();

            /**
             * tag id와 선택된 탭의 id가 같다면...
             */
            if (linkVO.getId().equalsIgnoreCase(selectedTabId)) {
                tabViewlayout.get(ViewIndex.WHOLE_LAYOUT_INDEX.index).setSelected(true);
                tabViewlayout.get(ViewIndex.WHOLE_LAYOUT_INDEX.index).setAlpha(1f);

                TextView tabTitleTextView = (TextView) tabViewlayout.get(ViewIndex.TITLE_LAYOUT_INDEX.index);
                tabTitleTextView.setText(SpannedUtil.makeColoredText(tabTitleTextView.getText().toString(),
                        ContextCompat.getColor(getContext(), android.R.color.white), true));

                loadTabIcon((ImageView) tabViewlayout.get(ViewIndex.ICON_LAYOUT_INDEX.index), linkVO, true);
                // The selected tab takes its background color from the link image; other tabs get
                // color 0, which is transparent.
                setTabBackground(tabViewlayout.get(ViewIndex.WHOLE_LAYOUT_INDEX.index), WidgetUtil.parseColor(linkVO.getImage().getBackground()));

                // The last tab's divider slot is null, so only earlier tabs hide their right-hand
                // divider. Combined with hiding the left divider below, the selected tab shows no
                // borders.
                if (i < keySet.size() - 1) {
                    if (tabViewlayout.get(ViewIndex.DIVIDER_LAYOUT_INDEX.index) != null) {
                        tabViewlayout.get(ViewIndex.DIVIDER_LAYOUT_INDEX.index).setVisibility(View.INVISIBLE);
                    }
                }

                if (dividerView != null) {
                    dividerView.setVisibility(View.INVISIBLE);
                }

                selectPosition = i;
            } else {
                tabViewlayout.get(ViewIndex.WHOLE_LAYOUT_INDEX.index).setSelected(false);
                tabViewlayout.get(ViewIndex.WHOLE_LAYOUT_INDEX.index).setAlpha(0.6f);

                TextView tabTitleTextView = (TextView) tabViewlayout.get(ViewIndex.TITLE_LAYOUT_INDEX.index);
                tabTitleTextView.setText(SpannedUtil.makeColoredText(tabTitleTextView.getText().toString(),
                        ContextCompat.getColor(getContext(), R.color.black_111111), false));

                loadTabIcon((ImageView) tabViewlayout.get(ViewIndex.ICON_LAYOUT_INDEX.index), linkVO, false);
                setTabBackground(tabViewlayout.get(ViewIndex.WHOLE_LAYOUT_INDEX.index), 0);

                // Unselected non-last tabs show their divider and remember it, so that a selected
                // tab right after them can hide it.
                if (i < keySet.size() - 1) {
                    dividerView = tabViewlayout.get(ViewIndex.DIVIDER_LAYOUT_INDEX.index);
                    if (dividerView != null) {
                        dividerView.setVisibility(View.VISIBLE);
                    }
                }
            }
            i++;
        }

        // tab container에는 탭과 구분선이 번갈아 붙어 있으므로 child index는 위치의 2배
        selectedIndex = selectPosition * 2;
        if (scrollAble) { // 선택된 탭 위치로 스크롤
            scrollToTab(selectedIndex, 0);
        }
    }

    /**
     * 탭 선택시 백그라운드 색상 적용
     *  클릭 하거나 현게 선택된 탭
     *
     * @param v 탭에 해당하는 view
     * @param backgroundColor 적용할 색상
     */
    private void setTabBackground(View v, int backgroundColor) {
        // Two-state background: a fixed dark overlay while pressed, otherwise the given color.
        StateListDrawable states = new StateListDrawable();
        int pressdColor = WidgetUtil.parseColor("#33000000");

        // StateListDrawable uses the first state set that matches, and the empty set matches
        // everything, so the pressed state must be added first or it would never show.
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressdColor));
        states.addState(new int[]{}, new ColorDrawable(backgroundColor));

        CompatUtils.setBackground(v, states);
    }

    /**
     * 더보기, 설정 탭의 아이콘 크기를 설정하고 아이콘 리소스를 적용한다.
     *
     * @param tabView - 탭 view
     * @param linkVO - 아이콘 크기에 사용할 값
     * @param iconRes - 탭의 아이콘
     * @return - 아이콘 ImageView
     */
    private ImageView setTabIconResource(final View tabView, final LinkVO linkVO, int iconRes) {
        ImageView imageView = (ImageView) tabView.findViewById(com.telvilia.mobile.domain.home.R.id.ib_tab);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                Dp.toPx(getContext(), linkVO.getImage().getWidth()), Dp.toPx(getContext(), linkVO.getImage().getHeight()));
        params.gravity = Gravity.CENTER_HORIZONTAL;

        imageView.setLayoutParams(params);
        imageView.setImageResource(iconRes);

        return imageView;
    }

    /**
     * 설정 탭
     *
     * @param linkVo - 로깅과 아이콘 크기에 사용할 값
     */
    private View createSettingTab(final LinkVO linkVo) {
        View tabView = inflateTabView(calculateTabWidth(false));

        // No link tag is set. Trailing tabs never enter viewsByCategoryId, so selection styling
        // never touches them and bindTabTitle gives them a fixed dimmed look.
        final View tabViewlayout = setupTabLayout(tabView, null);

        setTabIconResource(tabView, linkVo, com.telvilia.mobile.domain.home.R.drawable.setting_icon_floating_b);

        bindTabTitle(tabView, tabViewlayout, R.string.str_setting, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs with the settings code string as the category id. The click then goes to
                // categoryTabListener.onTabHidden, or failing that to viewEventSender.
                logTabClick(getContext().getString(com.telvilia.mobile.common.R.string.code_setting), linkVo);

                if(categoryTabListener != null) {
                    categoryTabListener.onTabHidden();
                } else if(viewEventSender != null) {
                    viewEventSender.send(new ViewEvent(BestCategoryClickType.MOVE_TO_SETTING.getValue(), v, null, -1));
                }

            }
        });

        return tabView;
    }

    /**
     * Without tracking data, both content fields fall back to string resources. With tracking data
     * but no view part, both stay empty, and empty values from the view part become empty strings.
     * categoryId may be null and is stored as is.
     */
    private void sendTrackingLog(@Nullable String categoryId, @NonNull LinkVO linkVJ, @NonNull ViewEventSender viewEventSender) {
        String contentType = "";
        String contentGroup = "";
        if (linkVJ.getTracking() == null) {
            contentType = getResources().getString(com.telvilia.mobile.common.R.string.grp_home_hot_trend);
            contentGroup = getResources().getString(com.telvilia.mobile.common.R.string.content_type_floating_navi);
        } else {
            if (linkVJ.getTracking().getView() != null) {
                final ViewTrackingVO view = linkVJ.getTracking().getView();
                contentType = StringUtil.isNotEmpty(view.getContentType()) ? view.getContentType() : "";
                contentGroup = StringUtil.isNotEmpty(view.getContentGroup()) ? view.getContentGroup() : "";
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("CONTENT_TYPE", contentType);
        params.put("CONTENT_GROUP", contentGroup);
        params.put("CATEGORY_ID", categoryId);

        ViewEventLogHelper.sendLogWithParams(viewEventSender, this, linkVJ.getLoggingVO(), params, HomeLogKey.CATEGORY_TAB_TITLE_CLICK);
    }

    /**
     * Nothing is logged when the link is null or no viewEventSender is set. The field is read once
     * into a local before the check.
     */
    private void logTabClick(@Nullable String categoryId, @Nullable LinkVO linkVO) {
        if (linkVO == null) {
            return;
        }

        ViewEventSender sender = viewEventSender;
        if (sender != null) {
            sendTrackingLog(categoryId, linkVO, sender);
        }
    }

    /**
     * Swaps the more tab's icon for its progress bar while isVisible is true, and back when it is
     * false.
     */
    public void showMoreProgress(boolean isVisible) {
        if (moreCategoryIcon != null && moreCategoryProgress != null) {
            if (isVisible) {
                moreCategoryIcon.setVisibility(View.GONE);
                moreCategoryProgress.setVisibility(View.VISIBLE);
            } else {
                moreCategoryIcon.setVisibility(View.VISIBLE);
                moreCategoryProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 더보기 화살표 버튼과 설정 버튼을 추가해준다.
     * - 아직 노출되지 않은 카테고리가 없는 경우는 설정
     * - 아직 노출되지 않은 카테고리가 있는 경우는 더보기
     *
     * @param container - tab container view
     */
    private void addTrailingTab(ViewGroup container, final LinkVO settingTab) {
        View tab = null;

        // The more tab appears only while the repository still has enabled links that are not
        // indexed; otherwise the settings tab ends the row.
        if(HomeBestCategoryRepository.hasUnindexedEnabledLink()) {
            tab = createMoreTab(settingTab);
        } else {
            tab = createSettingTab(settingTab);
        }

        // The divider goes in before the trailing tab so that it separates it from the last
        // category tab, which gets no divider of its own.
        int color = ContextCompat.getColor(getContext(), com.telvilia.mobile.domain.home.R.color.hot_trend_divider_base_color);
        View divider = WidgetUtil.createDivider(getContext(), true, color, 1);

        container.addView(divider);
        container.addView(tab);
    }

    /**
     * 더보기 탭
     *
     * @param linkVo - 로깅과 아이콘 크기에 사용할 값
     */
    private View createMoreTab(final LinkVO linkVo) {
        View tabView = inflateTabView(calculateTabWidth(false));

        final View tabViewlayout = setupTabLayout(tabView, null);

        // Keeps the icon and progress views so that showMoreProgress can toggle them later.
        moreCategoryIcon = setTabIconResource(tabView, linkVo, com.telvilia.mobile.domain.home.R.drawable.setting_icon_more_b);
        moreCategoryProgress = (CoupangProgressBar) tabView.findViewById(com.telvilia.mobile.domain.home.R.id.progress_more_category);

        bindTabTitle(tabView, tabViewlayout, R.string.str_more_keyword, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes to categoryTabListener.onTabRefresh, or else asks for the next
                // best categories through viewEventSender.
                logTabClick(getContext().getString(com.telvilia.mobile.common.R.string.code_more), linkVo);

                if(categoryTabListener != null) {
                    categoryTabListener.onTabRefresh();
                } else if(viewEventSender != null) {
                    viewEventSender.send(new ViewEvent(BestCategoryClickType.REQUEST_NEXT_BEST_CATEGORY.getValue(), v, null, -1));
                }

            }
        });

        return tabView;
    }

    /**
     *  tab view에 제목을 설정하고 클릭 이벤트를 연결한다.
     *
     * @param tabView 제목 view를 찾을 탭 view
     * @param tabViewlayout 투명도와 클릭 리스너를 적용할 탭 레이아웃
     * @param textResId 타이틀에 들어갈 text resource id
     * @param onClickListener Tab 클릭 이벤트 리스너
     */
    private void bindTabTitle(View tabView, View tabViewlayout, int textResId, View.OnClickListener onClickListener) {
        // Trailing tabs get a fixed black title and 0.6 alpha, the same look as unselected
        // category tabs.
        TextView textView = (TextView) tabView.findViewById(com.telvilia.mobile.domain.home.R.id.tv_title);
        textView.setText(getResources().getString(textResId));
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_111111));

        tabViewlayout.setAlpha(0.6f);
        tabViewlayout.setOnClickListener(onClickListener);
    }

    /**
     * 일반 탭, 더보기/설정 탭 공통
     *
     * @param tabView 탭 view
     * @param floatingTab 탭 레이아웃의 tag로 설정할 값, 없으면 null
     * @return 탭 레이아웃 view
     */
    private View setupTabLayout(View tabView, LinkVO floatingTab) {
        View tabViewlayout = tabView.findViewById(com.telvilia.mobile.domain.home.R.id.floating_tab_layout);
        // Every tab starts with a transparent background that still carries the pressed overlay.
        setTabBackground(tabViewlayout, Color.TRANSPARENT);

        if(floatingTab != null) {
            tabViewlayout.setTag(floatingTab);
        }

        return tabViewlayout;
    }

    private void applyBackgroundColor() { // 레이아웃 좌우 배경색
        // Paints the area around the tabs in the selected category's background color. It does
        // nothing when no category matches, the container is missing or the color string is empty,
        // so the previous color stays.
        LinkVO selectedCategory = HomeBestCategoryRepository.getLink(selectedTabId);
        if(selectedCategory == null || scrollContainer == null) {
            return;
        }

        ImageVO selectedCategoryImage = selectedCategory.getImage();

        if (StringUtil.isNotEmpty(selectedCategoryImage.getBackground())) {
            scrollContainer.setBackgroundColor(WidgetUtil.parseColor(selectedCategoryImage.getBackground()));
        }
    }

    public void updateTabList(List<LinkVO> floatingTabList) throws Exception {
        // setFloatingTabList clears selectedTabId, so it is saved here and restored after the
        // rebuild. The selection is then restyled without scrolling.
        String selectedCategoryId = this.selectedTabId;
        setFloatingTabList(floatingTabList);
        this.selectedTabId = selectedCategoryId;

        updateTabSelection(false);
        applyBackgroundColor();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Records a drag but returns false, so the scroll view still handles the touch.
        scrollContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    userScrolled = true;
                }
                return false;
            }
        });

        scrollContainer.setPadding(0, 0, 0, Dp.toPx(getContext(), 3));
        tabContainer.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));

        // Caches the tab row height after the first layout, then removes itself so later layouts
        // do not overwrite it.
        tabContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onGlobalLayout() {
                        try {
                            cachedContentHeight = tabContainer.getHeight();
                        } catch (Exception e) {
                            L.d("error category title tab view layout height " + e.getMessage());
                        }
                        CompatUtils.removeOnGlobalLayoutListener(tabContainer, this);
                    }
                });
    }

    /**
     * 저장소의 카테고리 목록으로 탭을 다시 생성한다.
     */
    public void refreshTabList() {
        setFloatingTabList(HomeBestCategoryRepository.getIndexedLinks());
    }

    public void scrollToTab(final int index, int offset) {
        // Negative indices, including -1 and -2 when nothing is selected, mean there is nothing to
        // scroll to.
        if(index < 0) {
            return;
        }

        // index / 2 is the tab position. The last category tab or beyond scrolls fully to the end
        // so that the trailing tab also shows.
        if(index / 2 >= categoryList.size() - 1) {
            scrollToEnd();
            return;
        }

        // The left edge stays in content coordinates, while the right edge is made relative to the
        // visible area by subtracting scrollX. Each edge is widened by 1 dp for the divider.
        int currentLeftPos = (tabContainer.getChildAt(index).getLeft() - Dp.toPx(getContext(), 1)) + offset;
        int currentRightPos = (tabContainer.getChildAt(index).getRight() + Dp.toPx(getContext(), 1))
                - scrollContainer.getScrollX();

        int to = 0;

        // Three cases. A tab that starts left of the view is aligned to its left edge minus
        // scrollOffset. A tab that fits on screen needs no scroll. Otherwise the row scrolls right
        // by the overflow plus scrollOffset, e.g. scrollX 0, right edge 1200, screen 1080 and
        // offset 126 give 0 + 120 + 126 = 246.
        if (currentLeftPos <= scrollContainer.getScrollX()) {
            to = currentLeftPos - scrollOffset;
        } else if (currentRightPos < DeviceInfoUtil.getScreenWidth(getContext())) {
            return;
        } else {
            to = scrollContainer.getScrollX() + (currentRightPos - DeviceInfoUtil.getScreenWidth(getContext())) + scrollOffset;
        }

        if (to != scrollContainer.getScrollX()) {
            // Jumps at once when the device has animations disabled; otherwise animates scrollX
            // over 300 ms.
            if (DeviceInfoUtil.isAnimationDisabled(getContext())) {
                scrollContainer.scrollTo(to, 0);
            } else {
                ObjectAnimator mover = ObjectAnimator.ofInt(scrollContainer, "scrollX", to);
                mover.setDuration(300);
                mover.start();
            }
        }
    }

    public void setCategoryTabListener(CategoryTabListener categoryTabListener) {
        this.categoryTabListener = categoryTabListener;
    }

    /**
     * Rebuilds the whole row from links. The first element of links then supplies the icon size
     * and logging data for the trailing more or settings tab.
     */
    public void setFloatingTabList(List<LinkVO> links) {

        // Resets the views, the id map, the link list and the selection. A null or empty list
        // leaves the row empty, without even a trailing tab.
        if (tabContainer.getChildCount() > 0) {
            tabContainer.removeAllViews();
        }

        viewsByCategoryId.clear();
        categoryList.clear();

        selectedTabId = null;

        if (CollectionUtil.isEmpty(links)) {
            return;
        }

        for (int i = 0; i < links.size(); i++) {
            LinkVO floatingTab = links.get(i);
            // A null link gets no tab, no map entry and no list entry.
            if (floatingTab == null) {
                continue;
            }

            List<View> tabViewList = new ArrayList<>();

            // The full-size width is recomputed for each tab, which also refreshes scrollOffset.
            View tabView = createTabView(floatingTab, tabViewList, calculateTabWidth(true));
            tabContainer.addView(tabView);

            // Dividers go only between tabs. The last category tab gets a null divider slot
            // instead, so every view list keeps four entries.
            if (i != links.size() - 1) {
                int viewGravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                int imageColor = ContextCompat.getColor(getContext(), com.telvilia.mobile.domain.home.R.color.hot_trend_divider_base_color);

                View border = WidgetUtil.createGravityDivider(getContext(), imageColor, 1, viewGravity);
                WidgetUtil.setMargins(border, 0, Dp.toPx(getContext(), 8), 0, 0);

                tabContainer.addView(border);
                tabViewList.add(ViewIndex.DIVIDER_LAYOUT_INDEX.index, border);
            } else {
                tabViewList.add(ViewIndex.DIVIDER_LAYOUT_INDEX.index, null);
            }

            // A repeated id replaces the earlier map entry, while both tabs stay in the container.
            viewsByCategoryId.put(floatingTab.getId(), tabViewList);
            categoryList.add(floatingTab);
        }

           /*
            * 더보기, 설정 탭 추가
            */
        addTrailingTab(tabContainer, links.get(0));
    }

    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    public void setTitleResource(@NonNull String categoryId) {
        // Rebuilds from the repository's indexed links when no tabs exist yet or the shown list no
        // longer matches them. The rebuild also clears selectedTabId.
        if (CollectionUtil.isEmptyMap(viewsByCategoryId) || !CollectionUtil.isSameList(categoryList, HomeBestCategoryRepository.getIndexedLinks())) {
            refreshTabList();
        }

        // equalsIgnoreCase(null) is false, so the first call always enters this branch. sliding is
        // false then, so the first selection is styled without scrolling.
        if(!categoryId.equalsIgnoreCase(selectedTabId)) {
            boolean sliding = selectedTabId != null;
            selectedTabId = categoryId;
            updateTabSelection(sliding);
            applyBackgroundColor();
        } else if(userScrolled) {
            userScrolled =false;
            scrollToTab(selectedIndex, 0);
        }
    }

    public void setViewEventSender(@Nullable ViewEventSender viewEventSender) {
        this.viewEventSender = viewEventSender;
    }

    public void scrollToEnd() {
        // After a 100 ms delay, animates scrollX to the full width of the tab row over 1100 ms.
        scrollContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator mover = ObjectAnimator.ofInt(scrollContainer, "scrollX", tabContainer.getWidth());
                mover.setDuration(1100);
                mover.start();
            }
        }, 100);

        scrollContainer.clearAnimation();
    }
}
