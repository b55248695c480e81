/*
 * A floating category tab strip for the home list that is shown or hidden according to the current
 * floating item, with a view-all button that opens a full-screen category popup.
 * updateCategoryList finds the grid-category link group in a list and passes its links to the
 * scroll view. setFloatingItem shows the strip only when the item's type passes isSupportedEntity.
 * The button both opens the popup and sends a click log. The popup is built from the same grid
 * entity and shares itemClickListener with the tabs, so a tab tap and a popup tap reach the same
 * handler.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.FloatingTitleVO;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dropdown.FlexibleTableDropDownView;
import com.telvilia.mobile.commonui.widget.floating.BaseFloatingTitleView;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.schema.HomeGridCategoryClick;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.main.activity.MainActivity;
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryListItemView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

/**
 * 카테고리 그리드 -> floating view
 * 더보기 버튼 노출, 클릭시 popup
 */
public class FloatingTabMenuView extends BaseFloatingTitleView {

    /**
     * Handed to the tab strip in bindCategoryList and used by the popup at click time, so set it
     * before binding or the tabs get null.
     */
    protected ViewInnerItemListener.ClickListener itemClickListener;
    private PopupWindow popupWindow;
    private CategorySelectScrollView categoryScrollView;
    private ImageButton viewAllButton;
    /**
     * Both this field and linkGroupEntity point to the same object; both stay null until
     * updateCategoryList finds a grid-category group.
     */
    private ListItemEntity gridCategoryEntity;
    private LinkGroupEntity linkGroupEntity;
    private ReferrerStore referrerStore;

    /**
     * Read only by showView when the strip goes from hidden to visible; false by default, so there
     * is no slide-in.
     */
    private boolean runAnimation = false;

    public FloatingTabMenuView(Context context) {
        super(context);
    }

    public FloatingTabMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingTabMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView() {
        // The layout is inflated before the edit-mode return so layout previews still draw it,
        // while the view lookups and module access are skipped there.
        View.inflate(getContext(), R.layout.inc_category_dropdown_menu, this);
        if (isInEditMode()) {
            return;
        }

        categoryScrollView = (CategorySelectScrollView) findViewById(R.id.scrollable_tab_view);
        viewAllButton = (ImageButton) findViewById(R.id.view_all_button);
        viewAllButton.setOnClickListener(view -> onViewAllClicked(view));

        // Used only to add the current view to the view-all click log.
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
    }

    @Override
    public void resetState() {
        // 초기화가 필요없음
    }

    @Override
    public boolean isSupportedEntity(ListItemEntity entity) {
        if (entity instanceof MixedProductGroupEntity) {
            return true;
        } else if (entity instanceof LinkEntity) {
            return true;
        } else if (entity instanceof PromotionEntity) {
            return true;
        } else if (entity instanceof ProductVitaminEntity
                || entity instanceof ProductEntity) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for a null or empty list. It takes only the first LinkGroupEntity whose
     * sub-view type is GRID_CATEGORY, so for [banner, grid group A, grid group B] A is used. When
     * no grid group is found, the earlier entity is kept and bound again.
     */
    public boolean updateCategoryList(final List<ListItemEntity> entityList) {
        if (CollectionUtil.isEmpty(entityList)) {
            return false;
        }

        // Grid Category 를 찾아야함
        for (ListItemEntity entity : entityList) {
            if ((entity instanceof LinkGroupEntity) && entity.getSubViewType() == SubViewType.GRID_CATEGORY) {
                gridCategoryEntity = entity;
                linkGroupEntity = (LinkGroupEntity) entity;
                break;
            }
        }

        return bindCategoryList();
    }

    /**
     * Returns true only when a grid group is known and the scroll view has been found.
     */
    public boolean bindCategoryList() {
        if (linkGroupEntity == null) {
            return false;
        }

        if (categoryScrollView != null) {
            categoryScrollView.setTabs(linkGroupEntity.getEntityList(), itemClickListener);
            return true;
        }

        return false;
    }

    private void onViewAllClicked(final View view) {
        // A click both opens the popup and logs, through trackViewAllClick.
        trackViewAllClick();
    }

    private void trackViewAllClick() {
        // 더보기 팝업 열기
        showPopup();

        // click log
        // grp_today_open
        String grp = getResources().getString(com.telvilia.mobile.common.R.string.grp_today_open);
        // The log group defaults to the resource string and is replaced by the first link's
        // content group when there is at least one link and it has tracking data.
        if (CollectionUtil.isNotEmpty(linkGroupEntity.getLinks()) && linkGroupEntity.getLinks().get(0).getTracking() != null) {
            grp = linkGroupEntity.getLinks().get(0).getTracking().getView().getContentGroup();
        }
        // The log is built and sent after the popup has been asked to show.
        HomeGridCategoryClick click = HomeGridCategoryClick
                .builder()
                .group(grp)
                .content(getContext().getResources().getString(com.telvilia.mobile.common.R.string.content_floatingnavi_open))
                .extra(TrackingKey.CURRENT_VIEW.getKey(), referrerStore.getCurrentView())
                .build();

        FluentLogger.getInstance()
                .withData(click)
                .send();
    }

    @Override
    public int getContentHeight() {
        if (categoryScrollView.getContentHeight() == 0) {
            return categoryScrollView.getHeight();
        } else {
            return categoryScrollView.getContentHeight();
        }
    }

    @Override
    public void showView() {
        if (getVisibility() != VISIBLE) {
            setScrollableTabViewVisibility(VISIBLE);
            setVisibility(VISIBLE);
            if (getContext() instanceof MainActivity) {
                setY(((MainActivity)getContext()).getFloatingViewY());
            }
            if (runAnimation) {
                animateSlide(true);
            }
        } else {
            setScrollableTabViewVisibility(VISIBLE);
        }
    }

    /**
     * The open animation is forced to 500 ms, while the close one keeps its resource duration.
     * Only the open path is used in this class.
     */
    private void animateSlide(boolean animation) {
        Animation anim;
        if(animation) {
            anim = AnimationUtils.loadAnimation(this.getContext(), com.telvilia.mobile.commonui.R.anim.common_view_slide_top_open);
            anim.setDuration(500);
        }else {
            anim = AnimationUtils.loadAnimation(this.getContext(), com.telvilia.mobile.commonui.R.anim.common_view_slide_top_close);
        }
        this.startAnimation(anim);
    }

    @Override
    public void setTitleResource(final FloatingTitleVO floatingTitleEntity) {
        // do nothing
    }


    public void setScrollableTabViewVisibility(int visibility) {
        if (categoryScrollView != null) {
            categoryScrollView.setVisibility(visibility);
            // Each time the tabs become visible they scroll to the selected tab, so it is in view
            // after being hidden.
            if (visibility == View.VISIBLE) {
                categoryScrollView.scrollToSelectedTab();
            }
        }
    }

    /**
     * titleBar is always replaced, but visibility changes only for a non-null item that is not
     * equal to the previous one. Passing the same item twice, or null, leaves visibility as it is.
     */
    @Override
    public void setFloatingItem(final ListItemEntity floatingItem) {
        // titleBar 설정
        boolean isItemChanged = false;

        if (floatingItem != null && !floatingItem.equals(titleBar)) {
            isItemChanged = true;
        }

        titleBar = floatingItem;

        if (isItemChanged) {
            if (isSupportedEntity(floatingItem)) {
                showView();
            } else {
                hideView();
            }
        }
    }

    public void setViewInnerItemClickListener(final ViewInnerItemListener.ClickListener listener) {
        itemClickListener = listener;
    }

    private void showPopup() {
        // The popup is created lazily. Being focusable and touchable outside with a transparent
        // background lets a tap outside it dismiss it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(
                    createPopupContentView(),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setAnimationStyle(0);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clearing the field makes the next open build a fresh content view from the
                    // current gridCategoryEntity.
                    popupWindow = null;
                }
            });
        }

        Context context = getContext();
        // The strip's negated height is passed as the vertical offset relative to the strip.
        WidgetUtil.showPopupAsDropDown(context, popupWindow, categoryScrollView, -categoryScrollView.getHeight());
    }

    /**
     * Builds a grid-category list view from the stored grid entity with its hide button set.
     * Tapping an item forwards that link to the shared listener and then dismisses; the close
     * button only dismisses.
     */
    private CategoryListItemView createPopupContentView() {
        final CategoryListItemView view = new CategoryListItemView(getContext(), SubViewType.GRID_CATEGORY);
        view.setUpView(gridCategoryEntity);
        view.setData(gridCategoryEntity);

        view.setHideButton(true);
        view.setOnDropDownListener(new FlexibleTableDropDownView.OnDropDownClickListener() {
            @Override
            public void onItemClick(final int position) {
                if (itemClickListener != null) {
                    // The position indexes linkGroupEntity's entity list, the same list the tabs
                    // receive, so the popup's order must match it.
                    itemClickListener.onInnerItemClick(linkGroupEntity.getEntityList().get(position), null);
                }
                dismissPopup();
            }

            @Override
            public void onCloseClick() {
                dismissPopup();
            }
        });

        return view;
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Takes effect on the next change from hidden to visible in showView.
     */
    public void setRunAnimation(boolean runAnimation) {
        this.runAnimation = runAnimation;
    }

}
