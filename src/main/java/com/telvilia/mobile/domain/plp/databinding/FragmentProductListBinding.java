/*
 * Binds the product-list fragment layout, whose root is a LockDrawerLayout, to typed fields. These
 * include the header, the product RecyclerView, the sticky filter and list views, nudge and
 * floating message views, share and refresh controls, the tab menu, the drawer panel and a timer
 * view stub. Callers get an instance from inflate, which inflates the layout and passes it to
 * bind, or they call bind directly on a view inflated from this layout. bind checks every required
 * child by id and throws a NullPointerException naming the first missing id, so every field of a
 * returned binding refers to a view found in the layout.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.widget.ThresholdProgressFloatingNudgeView;
import com.telvilia.mobile.commonui.widget.ThresholdProgressNudgeView;
import com.telvilia.mobile.commonui.widget.layout.LockDrawerLayout;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryHeaderViewImpl;
import com.telvilia.mobile.domain.plp.presentation.view.widget.FloatingMessageBox;
import com.telvilia.mobile.domain.plp.presentation.view.widget.SlidingFloatingMessageBox;
import com.telvilia.mobile.domain.plp.presentation.view.widget.StickyCommonListView;
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.StickyFilterShortcutView;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class FragmentProductListBinding implements ViewBinding {
    /**
     * This is the same object as drawerLayout. It is stored separately so that getRoot can return
     * the root with its concrete type.
     */
    @NonNull
    private final LockDrawerLayout root;

    @NonNull
    public final FrameLayout bottomBtnLayout;

    /** 하단 플로팅 넛지 */
    @NonNull
    public final FloatingMessageBox bottomFloatingNudge;

    @NonNull
    public final SlidingFloatingMessageBox bottomFloatingNudgeSliding;

    /** 하단 넛지 */
    @NonNull
    public final ThresholdProgressNudgeView bottomThresholdNudge;

    @NonNull
    public final CoordinatorLayout coordinatorContainer;

    /**
     * bind does not find this by id. It casts the root view instead, because child lookups search
     * below the root and would never match the root's own id.
     */
    @NonNull
    public final LockDrawerLayout drawerLayout;

    /**
     * This refers to the stub itself. When the stub is inflated, Android replaces it with the
     * inflated view, and this field then points to a view that is no longer attached.
     */
    @NonNull
    public final ViewStub firstPurchaseTimerMsgBoxViewStub;

    @NonNull
    public final ConstraintLayout floatingButtonsContainer;

    @NonNull
    public final CategoryHeaderViewImpl headerView;

    @NonNull
    public final FrameLayout layoutDrawer;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final TextView refreshButton;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final TooltipV2 shareTooltip;

    @NonNull
    public final StickyCommonListView stickyCommonListView;

    @NonNull
    public final StickyFilterShortcutView stickyFilterShortcut;

    @NonNull
    public final TabMenu tabMenu;

    @NonNull
    public final ThresholdProgressFloatingNudgeView thresholdFloatingNudge;

    @NonNull
    public final ImageView topSelectView;

    /** 상단 넛지 */
    @NonNull
    public final ThresholdProgressNudgeView topThresholdNudge;

    /**
     * The constructor is private so that instances come only from bind, which has already checked
     * that every view exists. It only stores its arguments.
     */
    private FragmentProductListBinding(@NonNull LockDrawerLayout rootView,
                                       @NonNull FrameLayout bottomBtnLayout,
                                       @NonNull FloatingMessageBox bottomFloatingNudge,
                                       @NonNull SlidingFloatingMessageBox bottomFloatingNudgeSliding,
                                       @NonNull ThresholdProgressNudgeView bottomThresholdNudge,
                                       @NonNull CoordinatorLayout coordinatorContainer,
                                       @NonNull LockDrawerLayout drawerLayout,
                                       @NonNull ViewStub firstPurchaseTimerMsgBoxViewStub,
                                       @NonNull ConstraintLayout floatingButtonsContainer,
                                       @NonNull CategoryHeaderViewImpl headerView,
                                       @NonNull FrameLayout layoutDrawer,
                                       @NonNull RecyclerView productList,
                                       @NonNull TextView refreshButton,
                                       @NonNull ImageView shareButton,
                                       @NonNull TooltipV2 shareTooltip,
                                       @NonNull StickyCommonListView stickyCommonListView,
                                       @NonNull StickyFilterShortcutView stickyFilterShortcut,
                                       @NonNull TabMenu tabMenu,
                                       @NonNull ThresholdProgressFloatingNudgeView thresholdFloatingNudge,
                                       @NonNull ImageView topSelectView,
                                       @NonNull ThresholdProgressNudgeView topThresholdNudge) {
        this.root = rootView;
        this.bottomBtnLayout = bottomBtnLayout;
        this.bottomFloatingNudge = bottomFloatingNudge;
        this.bottomFloatingNudgeSliding = bottomFloatingNudgeSliding;
        this.bottomThresholdNudge = bottomThresholdNudge;
        this.coordinatorContainer = coordinatorContainer;
        this.drawerLayout = drawerLayout;
        this.firstPurchaseTimerMsgBoxViewStub = firstPurchaseTimerMsgBoxViewStub;
        this.floatingButtonsContainer = floatingButtonsContainer;
        this.headerView = headerView;
        this.layoutDrawer = layoutDrawer;
        this.productList = productList;
        this.refreshButton = refreshButton;
        this.shareButton = shareButton;
        this.shareTooltip = shareTooltip;
        this.stickyCommonListView = stickyCommonListView;
        this.stickyFilterShortcut = stickyFilterShortcut;
        this.tabMenu = tabMenu;
        this.thresholdFloatingNudge = thresholdFloatingNudge;
        this.topSelectView = topSelectView;
        this.topThresholdNudge = topThresholdNudge;
    }

    @NonNull
    @Override
    public LockDrawerLayout getRoot() {
        return root;
    }

    /**
     * Inflating always goes through bind, so a layout file that lacks any required id fails here,
     * not later when a field is used.
     */
    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToRoot) {
        // attachToRoot is false so that a given parent only supplies layout params for the root.
        View rootView = inflater.inflate(R.layout.fragment_product_list, parent, false);
        // When attaching is requested, addView needs a non-null parent. A null parent with
        // attachToRoot true throws NullPointerException at this point.
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentProductListBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the view that could not
        // be found.
        int id;
        // Labelled block: every failed lookup breaks to the error path after it and skips the
        // constructor.
        missingId:
        {
            // Lookups run in the alphabetical order of the field names. When several views are
            // missing, only the first of them in that order is reported.
            id = R.id.bottom_btn_layout;
            // findChildViewById returns its result as the declared type. A view with this id but
            // an unrelated class fails with ClassCastException on assignment, not with the
            // missing-view error.
            FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnLayout == null) {
                break missingId;
            }

            id = R.id.bottom_floating_nudge;
            FloatingMessageBox bottomFloatingNudge = ViewBindings.findChildViewById(rootView, id);
            if (bottomFloatingNudge == null) {
                break missingId;
            }

            id = R.id.bottom_floating_nudge_sliding;
            SlidingFloatingMessageBox bottomFloatingNudgeSliding = ViewBindings.findChildViewById(rootView, id);
            if (bottomFloatingNudgeSliding == null) {
                break missingId;
            }

            id = R.id.bottom_threshold_nudge;
            ThresholdProgressNudgeView bottomThresholdNudge = ViewBindings.findChildViewById(rootView, id);
            if (bottomThresholdNudge == null) {
                break missingId;
            }

            id = R.id.coordinator_container;
            CoordinatorLayout coordinatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorContainer == null) {
                break missingId;
            }

            // The drawer is the root itself. The cast throws ClassCastException if the layout's
            // root is not a LockDrawerLayout.
            LockDrawerLayout drawerLayout = (LockDrawerLayout) rootView;

            // bind has to run while the stub is still in the hierarchy. After inflation the stub
            // removes itself, this lookup would return null, and bind would throw for this id.
            id = R.id.first_purchase_timer_msg_box_view_stub;
            ViewStub firstPurchaseTimerMsgBoxViewStub = ViewBindings.findChildViewById(rootView, id);
            if (firstPurchaseTimerMsgBoxViewStub == null) {
                break missingId;
            }

            id = R.id.floating_buttons_container;
            ConstraintLayout floatingButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (floatingButtonsContainer == null) {
                break missingId;
            }

            // The header is a CategoryHeaderViewImpl, so the layout must declare that exact class
            // or a subclass under this id.
            id = R.id.header_view;
            CategoryHeaderViewImpl headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            // This is the drawer's panel. It is separate from drawerLayout, which is the root
            // containing it.
            id = R.id.layout_drawer;
            FrameLayout layoutDrawer = ViewBindings.findChildViewById(rootView, id);
            if (layoutDrawer == null) {
                break missingId;
            }

            // The product RecyclerView is checked here, but no adapter or layout manager is set.
            // Callers configure both after binding.
            id = R.id.product_list;
            RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
            if (productList == null) {
                break missingId;
            }

            id = R.id.refresh_button;
            TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.share_button;
            ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // The tooltip is bound as a required view like the share button it sits beside, so it
            // exists in the layout even while it is not shown.
            id = R.id.share_tooltip;
            TooltipV2 shareTooltip = ViewBindings.findChildViewById(rootView, id);
            if (shareTooltip == null) {
                break missingId;
            }

            id = R.id.sticky_common_list_view;
            StickyCommonListView stickyCommonListView = ViewBindings.findChildViewById(rootView, id);
            if (stickyCommonListView == null) {
                break missingId;
            }

            id = R.id.sticky_filter_shortcut;
            StickyFilterShortcutView stickyFilterShortcut = ViewBindings.findChildViewById(rootView, id);
            if (stickyFilterShortcut == null) {
                break missingId;
            }

            id = R.id.tab_menu;
            TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
            if (tabMenu == null) {
                break missingId;
            }

            id = R.id.threshold_floating_nudge;
            ThresholdProgressFloatingNudgeView thresholdFloatingNudge = ViewBindings.findChildViewById(rootView, id);
            if (thresholdFloatingNudge == null) {
                break missingId;
            }

            id = R.id.top_select_view;
            ImageView topSelectView = ViewBindings.findChildViewById(rootView, id);
            if (topSelectView == null) {
                break missingId;
            }

            // The top and bottom threshold nudges share a class but use different ids, so each
            // field gets its own view.
            id = R.id.top_threshold_nudge;
            ThresholdProgressNudgeView topThresholdNudge = ViewBindings.findChildViewById(rootView, id);
            if (topThresholdNudge == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. The root is passed
            // twice in effect, once as root and once as drawerLayout.
            return new FragmentProductListBinding((LockDrawerLayout) rootView, bottomBtnLayout,
                    bottomFloatingNudge, bottomFloatingNudgeSliding, bottomThresholdNudge,
                    coordinatorContainer, drawerLayout, firstPurchaseTimerMsgBoxViewStub,
                    floatingButtonsContainer, headerView, layoutDrawer, productList, refreshButton,
                    shareButton, shareTooltip, stickyCommonListView, stickyFilterShortcut, tabMenu,
                    thresholdFloatingNudge, topSelectView, topThresholdNudge);
        }
        // getResourceName produces the id's package:type/name form for the message. For an id that
        // is not in the resources, it throws Resources.NotFoundException instead.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
