/*
 * Shows a LinkGroupEntity's links as a paging image carousel with an indicator layout that depends
 * on the group's mode. bindLayout sizes the view from the first link's image and the style.
 * bindView tells a new group from a rebind by comparing the pager's tag with the first link. For a
 * new group it picks the mode from the group header, inflates the matching indicator from the
 * ViewStub, filters the visible items and binds the adapter, and in random-position mode it jumps
 * to a random page. A rebind only restarts auto-rolling, or in random mode may re-randomize the
 * page and then hold off further randomizing for one second. entityList, linkGroup, adapter and
 * recyclerView are inherited state shared by these steps.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.logging.ViewTrackingVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.fragment.IFragmentManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.viewpager.BaseRecyclerViewPager;
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter;
import com.telvilia.mobile.design.pagination.PageIndicator;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.main.widget.rolling.ExpandRollingFragment;
import com.telvilia.mobile.domain.home.main.widget.rolling.ImageGroupPagerContentsMode;
import com.telvilia.mobile.domain.home.schema.HomeBannerItemTitleViewAllBtnClick;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.Predicate;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

/**
 * image_group 컴포넌트의 기본 구현체
 * image_group 컴포넌트에 innerBottomSpace 가 있는 경우 {@link PageIndicator} 의 paddingBottom 으로 사용됨.
 */
public class ImageGroupFullyRecyclerPagerView extends BaseRecyclerViewPager implements IViewHolder<LinkGroupEntity> {
    /**
     * Chosen from the group header type; it picks both the adapter's item layout and the indicator
     * layout. It starts as DEFAULT, so a group without a header gets the dot-and-arrow indicator.
     */
    private ImageGroupPagerContentsMode contentsMode = ImageGroupPagerContentsMode.DEFAULT;

    /**
     * updateIndicatorForMode dereferences this through setCustomIndicator, so it must be captured
     * in onViewInflated before any bindView.
     */
    private ViewStub indicatorStub;
    /**
     * Null until the first indicator is inflated; updateIndicatorForMode treats null as "indicator
     * still needed" even when the mode has not changed.
     */
    private FrameIndicatorView indicatorView;
    private int measuredHeight;

    /**
     * While false, a rebind in random-position mode keeps the current page instead of choosing a
     * new random one. pauseAutoRolling clears it, and resumeRunnable sets it back after one
     * second.
     */
    private boolean autoRollingAllowed = true;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the view. It is used only to delay resumeRunnable.
     */
    private final Handler handler = new Handler();


    /**
     * Wraps whichever indicator layout was inflated. Each child lookup may be null because the
     * layouts differ, so a listener is attached only when its button exists.
     */
    class FrameIndicatorView {
        @Nullable PageIndicator pageIndicator;
        @Nullable RelativeLayout layout;
        @Nullable ImageView leftButton;
        @Nullable ImageView rightButton;
        @Nullable ImageView seeAllButton;

        private FrameIndicatorView(View view) {
            layout = view.findViewById(R.id.indicator_layout);
            leftButton = view.findViewById(R.id.pager_left_button);
            if (leftButton != null) {
                leftButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerView.scrollToPrevious(true);
                    }
                });
            }

            rightButton = view.findViewById(R.id.pager_right_button);
            if (rightButton != null) {
                rightButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerView.scrollToNext(true);
                    }
                });
            }

            seeAllButton = view.findViewById(R.id.see_all_button);
            if (seeAllButton != null) {
                seeAllButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening the modal is wrapped so that any exception is only recorded, and
                        // the click log below is still sent.
                        try {
                            showExpandRolling();
                        } catch (Exception e) {
                            ModuleManager.get(CommonModule.CRASHLYTICS).recordException(e);
                        }

                        // The click log always carries the current referrer view, and adds content
                        // type and group only when the first visible entity's tracking has
                        // non-empty values.
                        final HomeBannerItemTitleViewAllBtnClick.Builder builder = HomeBannerItemTitleViewAllBtnClick.builder()
                                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView());

                        TrackingVO tracking = getTrackingVO();
                        if (tracking != null && tracking.getView() != null) {
                            ViewTrackingVO viewTrackingVO = tracking.getView();
                            if (StringUtil.isNotEmpty(viewTrackingVO.getContentType())) {
                                builder.setContentType(viewTrackingVO.getContentType());
                            }

                            if (StringUtil.isNotEmpty(viewTrackingVO.getContentGroup())) {
                                builder.setContentGroup(viewTrackingVO.getContentGroup());
                            }
                        }

                        FluentLogger.getInstance().log(builder.build())
                                .send();
                    }
                });
            }

            // Only some indicator layouts contain the dot pager, which is why setDotIndicator and
            // bindAdapter null-check it.
            pageIndicator = view.findViewById(R.id.pager_dot_indicator);
        }
    }

    public ImageGroupFullyRecyclerPagerView(Context context) {
        super(context);
    }

    public ImageGroupFullyRecyclerPagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageGroupFullyRecyclerPagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only SIMPLE_DOT_INDICATOR uses the centered-title item layout, and every other mode falls
     * through to the common image_group layout. This is read only in createAdapter, so the adapter
     * keeps the layout of the mode that was active when it was created.
     */
    private int getContentLayoutId() {
        switch (contentsMode) {
            case SIMPLE_DOT_INDICATOR:
                return R.layout.inc_image_group_center_title;
            case DEFAULT:
            case INCLUDE_ALL:
                return com.telvilia.mobile.commonui.R.layout.inc_image_group;
            case RANDOM_POSITION_DOT_INDICATOR:
            default:
                return com.telvilia.mobile.commonui.R.layout.inc_image_group;
        }
    }

    @Override
    protected int getPagerViewId() {
        return R.id.image_pager;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_image_pager_list_recyclerview;
    }

    @Override
    protected void onViewInflated(View view) {
        indicatorStub = view.findViewById(R.id.indicator_custom_view);
    }

    /**
     * Reads from entityList, which is the filtered visible list, so in INCLUDE_ALL mode this is
     * the first selected link. It returns null when nothing is visible.
     */
    private TrackingVO getTrackingVO() {
        /**
         * 트래킹의 컨텐트 그룹, 타입
         * 위젯에서 사용하는 첫번째 링크의 L/CM 내부 원소의 트래킹 코드만.
         * */
        if (CollectionUtil.isEmpty(entityList)) {
            return null;
        }

        return entityList.get(0).getTracking();
    }

    private void cancelPendingResume() {
        handler.removeCallbacks(resumeRunnable);
    }

    private final Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            ImageGroupFullyRecyclerPagerView.this.autoRollingAllowed = true;
        }
    };

    /**
     * If the header type equals the current mode and an indicator already exists, nothing is
     * redone. A group without a header keeps the current mode. Otherwise the mode is updated and
     * the matching indicator layout is inflated.
     */
    private void updateIndicatorForMode(ListItemEntity entity) {
        final LinkGroupEntity linkGroupEntity = (LinkGroupEntity) entity;

        if (linkGroupEntity.getGroupHeader() != null) {
            // type 이 변경되었을때만 indicator 를 재설정한다.
            if (ImageGroupPagerContentsMode.fromName(linkGroupEntity.getGroupHeader().getType()) == contentsMode && indicatorView != null) {
                return;
            } else {
                contentsMode = ImageGroupPagerContentsMode.fromName(linkGroupEntity.getGroupHeader().getType());
            }
        }

        // 이전 인디케이터는 삭제한다.
        if (indicatorView != null) {
            // Removes the previous page indicator view before the layout for the new mode is
            // inflated.
            removeViewInLayout(indicatorView.pageIndicator);
        }

        switch (contentsMode) {
            case DEFAULT: {
                setCustomIndicator(R.layout.inc_dot_arrow_indicator);
                break;
            }
            case INCLUDE_ALL: {
                setCustomIndicator(R.layout.inc_dot_all_indicator);
                break;
            }
            case SIMPLE_DOT_INDICATOR:
                // RANDOM_POSITION_DOT_INDICATOR 인디케이터도 같음. 이 Indicator 에 따라 Rolling 동작이 다름.
            case RANDOM_POSITION_DOT_INDICATOR: {
                setCustomIndicator(R.layout.inc_dot_indicator);
                break;
            }
            // Any other mode inflates nothing and leaves indicatorView as it was.
            default: {

            }
        }
    }

    private boolean isRandomPositionMode() {
        return contentsMode == ImageGroupPagerContentsMode.RANDOM_POSITION_DOT_INDICATOR;
    }

    private void setCustomIndicator(int layoutResId) {
        indicatorStub.setLayoutResource(layoutResId);
        View v = indicatorStub.inflate();
        indicatorView = new FrameIndicatorView(v);
    }

    private void setDotIndicator(int position) {
        // Does nothing when there is no dot pager, the adapter has no real items, or the position
        // is negative.
        if (indicatorView.pageIndicator == null || adapter.getRealItemCount() < 1 || position < 0) {
            return;
        }

        // Infinite-pager positions wrap onto real pages. For example, with 4 real items, position
        // 9 becomes page 1.
        position %= adapter.getRealItemCount();

        indicatorView.pageIndicator.setCurrentPage(position);
    }

    private void setDotIndicatorVisibility(int adapterItemCount) {
        if (indicatorView.layout != null) {
            // With zero or one item the whole indicator row is hidden, because there is nothing to
            // page through.
            indicatorView.layout.setVisibility(adapterItemCount > 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onPageSelected(int position) {
        // The dots are updated before the base class handles the selection.
        setDotIndicator(position);
        super.onPageSelected(position);

    }

    /**
     * contentMode 에 따라 visible item 결정
     *
     * @param entity
     */
    private void setVisibleItemList(LinkGroupEntity entity) {

        if (entity == null) {
            return;
        }

        // Every mode except INCLUDE_ALL shows all of the group's entities.
        if (contentsMode != ImageGroupPagerContentsMode.INCLUDE_ALL) {
            entityList = entity.getEntityList();
            return;
        }

        // INCLUDE_ALL 모드에서 selected 만큼만 보여준다.
        entityList = (List) CollectionUtil.filter(entity.getEntityList(), new Predicate<LinkVO>() {
            @Override
            public boolean apply(LinkVO linkVO) {
                return linkVO != null && linkVO.isSelected();
            }
        });

        // 아무것도 선택 안되었으면 모든 엔터티 노출
        if (CollectionUtil.isEmpty(entityList)) {
            entityList = entity.getEntityList();
        }

    }

    /**
     * linkGroup Content 에 따라 아답터 생성
     */
    private void bindAdapter(final LinkGroupEntity linkGroupEntity, @Nullable final ViewEventSender viewEventSender) {

        // With nothing visible, the adapter and indicator are left exactly as they were.
        if (CollectionUtil.isEmpty(entityList)) {
            return;
        }

        // The adapter is created once per view. The item event listener and view event sender are
        // handed to it only at creation, and later binds only swap the link group.
        if (adapter == null) {
            adapter = createAdapter();
            if (adapter instanceof HomeImageGroupRecyclerAdapter) {
                ((HomeImageGroupRecyclerAdapter) adapter).setItemEventListener(linkGroupEntity.getItemEventListener());
                ((HomeImageGroupRecyclerAdapter) adapter).setViewEventSender(viewEventSender);
            }
            recyclerView.setAdapter(adapter);
        }

        ((HomeImageGroupRecyclerAdapter) adapter).setLinkGroup(linkGroupEntity);

        // The pager and the indicator use the adapter's real item count, not the wrapped infinite
        // count.
        recyclerView.setRealItemCount(adapter.getRealItemCount());
        setDotIndicatorVisibility(adapter.getRealItemCount());
        if (indicatorView.pageIndicator != null) {
            // The dots appear only for more than one visible entity. The page count is set first
            // and then refresh redraws them.
            if (entityList.size() > 1) {
                indicatorView.pageIndicator.setVisibility(VISIBLE);
                indicatorView.pageIndicator.setPageCount(adapter.getRealItemCount());
                indicatorView.pageIndicator.refresh();
            } else {
                indicatorView.pageIndicator.setVisibility(GONE);
            }
        }

        // In random-position mode auto-rolling is both stopped and disabled on the pager.
        if (contentsMode == ImageGroupPagerContentsMode.RANDOM_POSITION_DOT_INDICATOR) {
            // 랜덤 위치 모드에서는 자동 롤링을 멈춘다.
            recyclerView.stopAutoRolling();
            recyclerView.setUseAutoRolling(false);
        }
    }

    /**
     * Applies only in random-position mode, and only when the group has links.
     */
    private void setRandomCurrentItem(LinkGroupEntity entity) {
        if (!isRandomPositionMode()) {
            return;
        }

        if (entity == null || !CollectionUtil.isNotEmpty(entity.getLinks())) {
            return;
        }

        // The index comes from NumberUtil.randomInt(0, size - 1) over getLinks(), not over the
        // filtered list. For example, 5 links give a range from 0 to 4.
        recyclerView.moveToPosition(false, NumberUtil.randomInt(0, entity.getLinks().size() - 1));
    }


    @Override
    public void bindLayout(LinkGroupEntity linkGroupEntity) {
        // A null group or an empty entity list leaves the layout untouched.
        if (linkGroupEntity == null || CollectionUtil.isEmpty(linkGroupEntity.getEntityList())) {
            return;
        }

        // The first entry is cast to LinkVO. A null first link gives a 0 by 0 image size to
        // WidgetUtil.
        LinkVO linkVO = (LinkVO) linkGroupEntity.getEntityList().get(0);
        ImageVO imageVO = null;
        if (linkVO != null) {
            imageVO = linkVO.getImage();
        }
        StyleVO style = linkGroupEntity.getStyle();

        int imageWidth = imageVO != null ? imageVO.getWidth() : 0;
        int imageHeight = imageVO != null ? imageVO.getHeight() : 0;

        if (null != style) {
            // The left and right spaces are added in dp and converted once, and WidgetUtil then
            // computes the image height for the width left after that padding.
            int horizontalPadding = Dp.toPx(getContext(), style.getLeftSpace() + style.getRightSpace());
            measuredHeight = WidgetUtil.getImageHeightWithPadding(getContext(), imageWidth, imageHeight, horizontalPadding);
            // The top and bottom spaces add to the height only when there is no divider.
            if (null == linkGroupEntity.getDividerVO()) {
                measuredHeight += Dp.toPx(getContext(), style.getTopSpace());
                measuredHeight += Dp.toPx(getContext(), style.getBottomSpace());
            }
            recyclerView.setOrderType(style.getOrderType());
            //bottom padding 적용
            if (style.getInnerBottomSpace() > 0 && indicatorView != null && indicatorView.pageIndicator != null) {
                int innerBottomPadding = Dp.toPx(getContext(), style.getInnerBottomSpace());
                indicatorView.pageIndicator.setPadding(0, 0, 0, innerBottomPadding);
            }
        } else {
            measuredHeight = WidgetUtil.getImageHeight(getContext(), imageWidth, imageHeight);
        }

        // The view gets a fixed height and a width that matches its parent.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, measuredHeight);
        setLayoutParams(layoutParams);

        WidgetUtil.applyStyleAndDivider(this, style, linkGroupEntity.getDividerVO());
    }

    @Override
    public void bindView(LinkGroupEntity linkGroupEntity, @Nullable ViewEventSender viewEventSender) {
        if (linkGroupEntity == null || CollectionUtil.isEmpty(linkGroupEntity.getEntityList())) {
            // A null group returns silently. A non-null group with an empty list is reported to
            // Crashlytics before returning.
            if(linkGroupEntity != null && CollectionUtil.isEmpty(linkGroupEntity.getEntityList())){
                ModuleManager.get(CommonModule.CRASHLYTICS).recordException(new Exception("ImageGroupFullyRecyclerPagerView has empty entity list and not be displayed."));
            }
            return;
        }

        // Matching the tag against the first link is how a rebind of the same group is told apart
        // from new data.
        if (ObjectUtils.equals(recyclerView.getTag(), linkGroupEntity.getLinks().get(0))) {
            if (isRandomPositionMode()) {
                // 자동 롤링 모드, 렌덤 수동 모드 두개를 제어해야 함.
                if (autoRollingAllowed) {
                    // 바인딩 시에는 난수 인덱스와 지금 보여지는 아답터 인덱스가 틀리다.
                    // 이 경우는 setRandomCurrentItem 을 해줘야한다.
                    setRandomCurrentItem(this.linkGroup);
                }

                pauseAutoRolling();
                recyclerView.stopAutoRolling();
                recyclerView.setUseAutoRolling(false);
            } else {
                // A rebind of the same group in any other mode just resumes rolling.
                recyclerView.startAutoRolling();
            }
        } else {
            // The tag and fields must be stored first, because the steps below read linkGroup and
            // entityList.
            recyclerView.setTag(linkGroupEntity.getLinks().get(0));
            this.linkGroup = linkGroupEntity;
            // This is the full list, and setVisibleItemList may narrow it below.
            this.entityList = linkGroupEntity.getEntityList();
            this.viewEventSender = viewEventSender;

            // The indicator must exist before bindAdapter, which dereferences indicatorView.
            updateIndicatorForMode(linkGroupEntity);

            setVisibleItemList(this.linkGroup);
            bindAdapter(this.linkGroup, viewEventSender);

            // bind adapter 를 한 후에 라인을 두어야 한다. 아답터가 없는 상태에 setRandomCurrentItem 을 할 경우 위치 지정이 이상해짐.
            setRandomCurrentItem(linkGroupEntity);
        }
    }

    /**
     * Opens ExpandRollingFragment as a modal for the current group, bounded by the pager's
     * rectangle. It does nothing unless the context is an IFragmentManager with a non-null
     * FragmentManager.
     */
    private void showExpandRolling() {
        if (!(getContext() instanceof IFragmentManager)) {
            return;
        }

        final FragmentManager fm = ((IFragmentManager) getContext()).getSupportFragmentManager();

        if (fm == null) {
            return;
        }

        //모달로 화면을 띄운다.
        ExpandRollingFragment expandRollingFragment = ExpandRollingFragment.newInstance(linkGroup);
        expandRollingFragment.setBounds(WidgetUtil.getViewRect(recyclerView));
        expandRollingFragment.show(fm, "ExpandRollingFragment");
    }

    protected InfiniteRecyclerViewPagerAdapter createAdapter() {
        return new HomeImageGroupRecyclerAdapter(getContentLayoutId());
    }

    /**
     * Each call restarts the one-second window. Any pending resume is removed before re-posting,
     * so at most one resume is queued.
     */
    private void pauseAutoRolling() {
        this.autoRollingAllowed = false;
        cancelPendingResume();
        handler.postDelayed(resumeRunnable, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops a pending resume on detach. If one was pending, autoRollingAllowed stays false
        // until a later pauseAutoRolling posts a new resume.
        cancelPendingResume();
    }
}
