/*
 * Shows a bottom-sheet dialog that lists category links in a RecyclerView and acts as the view
 * that its presenter drives. The constructor inflates the layout, passes the request URL and
 * category filters to the presenter, and attaches a shared list adapter. The presenter then loads
 * data and calls back into showLoading, displayContent and showRequestError. Tapping a link either
 * opens its scheme URI and closes the sheet, or asks the presenter to load that link's group.
 * dismiss also releases the presenter, which unbinds the view and sends the pending impression
 * logs.
 */
package com.telvilia.mobile.domain.category.widget.categoryNavigationBar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.di.ScopedModuleExporter;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.design.snackbar.SnackBarBuilder;
import com.telvilia.mobile.design.snackbar.SnackBarFactory;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.foundation.mvp.MvpBottomSheetDialog;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

public class CategoryNavigationBar extends MvpBottomSheetDialog<CategoryNavigationBarInterface, CategoryNavigationBarPresenter>
        implements CategoryNavigationBarInterface {
    private RecyclerView recyclerView;
    private ViewAnimator viewAnimator;
    private CommonListAdapter adapter;

    private final CoupangNetwork coupangNetwork;
    private final SchemeHandler schemeHandler;

    /**
     * Private, so callers go through newInstance. setContentView has to run before the
     * findViewById calls. The presenter must already exist here, because the URL and filters are
     * pushed into it before setupAdapter runs.
     */
    private CategoryNavigationBar(Context context, SchemeHandler schemeHandler, CoupangNetwork coupangNetwork,
                                  String requestUrl, String categoryName, String categoryId) {
        super(context, 0, context.hashCode());
        this.schemeHandler = schemeHandler;
        this.coupangNetwork = coupangNetwork;

        setContentView(R.layout.category_navigation_bar);

        recyclerView = findViewById(R.id.recycler_view);
        viewAnimator = findViewById(R.id.view_animator);

        FrameLayout arrowArea = findViewById(R.id.arrow_area);
        // The arrow area is optional in the layout, so the close handler is attached only when the
        // view is found.
        if (arrowArea != null) {
            ClickHookDispatcher.setOnClickListener(arrowArea, this::onArrowAreaClick);
        }

        // The URL must be set before the presenter's view is bound, because updateView reads it
        // and skips loading when it is empty.
        presenter.setRequestUrl(requestUrl);
        presenter.setFilters(categoryName, categoryId);

        setupAdapter();
    }

    public static CategoryNavigationBar newInstance(Context context, SchemeHandler schemeHandler, CoupangNetwork coupangNetwork,
                                                    String requestUrl, String categoryName, String categoryId) {
        return new CategoryNavigationBar(context, schemeHandler, coupangNetwork, requestUrl, categoryName, categoryId);
    }

    /**
     * Only LinkEntity items react to a tap, and a link that is null returns before any logging. A
     * scheme URI takes precedence: a link that has both a scheme URI and a request URI opens the
     * scheme and dismisses, and its group is never loaded. A link with neither URI still has its
     * click logged.
     */
    private void handleItemClick(ListItemEntity entity, View view) {
        if (entity instanceof LinkEntity) {
            LinkVO link = ((LinkEntity) entity).getLink();
            if (link == null) {
                return;
            }

            if (!TextUtils.isEmpty(link.getSchemeUri())) {
                schemeHandler.handleUrl(getContext(), link.getSchemeUri());
                dismiss();
            } else if (!TextUtils.isEmpty(link.getRequestUri())) {
                presenter.selectLink(link);
            }

            presenter.logLinkClick(link.getLoggingVO());
        }
    }

    private void setupAdapter() {
        // The adapter comes from the application-level Hilt entry point rather than being built
        // here, so its item types and view holders are configured elsewhere.
        adapter = EntryPointAccessors.fromApplication(getContext(), CommonUiModuleEntryPoint.class)
                .getCommonListAdapterFactory().create();

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // A fading edge length of 0 removes the edge fade at the top and bottom of the list.
            recyclerView.setFadingEdgeLength(0);
        }
    }

    private void onArrowAreaClick(View view) {
        dismiss();
    }

    /**
     * Every row tap that reaches this navigator is forwarded to handleItemClick. This is how list
     * items reach the dialog through the module binding in registerModules.
     */
    private ListItemEntityNavigator createNavigator() {
        return this::handleItemClick;
    }

    private void registerModules() {
        // The context is unwrapped to its hosting activity. When that activity is not a
        // FragmentActivity, nothing is bound.
        Activity activity = ActivityUtil.findActivity(getContext());

        if (activity instanceof FragmentActivity) {
            new ScopedModuleExporter.Builder()
                    .forActivity((FragmentActivity) activity)
                    .bind(BoundController.class, DefaultBoundController::new)
                    .bind(ExposureController.class, DefaultExposureController::new)
                    .bind(ListItemEntityNavigator.class, this::createNavigator);
        }
    }

    /**
     * design_bottom_sheet is the Material container around the dialog content. The peek height is
     * set to the display height in pixels; for example, on a display 2400 px tall the peek height
     * is 2400. Setting it hideable lets a downward swipe hide the sheet.
     */
    private void setupBottomSheet() {
        View view = findViewById(com.google.android.material.R.id.design_bottom_sheet);

        if (view != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);

            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

            if (windowManager != null && displayMetrics != null) {
                // Peek height covers the whole screen so the sheet opens fully
                Point realSize = new Point();
                windowManager.getDefaultDisplay().getSize(realSize);
                behavior.setPeekHeight(realSize.y);
                behavior.setHideable(true);
            }
        }
    }

    /**
     * The presenter is released after the sheet closes on every dismiss path: the arrow, a scheme
     * link, or the presenter itself.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        presenter.release();
    }

    @Override
    public void displayContent(@NonNull List<CommonListEntity> links) {
        if (adapter != null) {
            adapter.setItemList(links);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public CategoryNavigationBarPresenter createPresenter(int loaderId) {
        return new CategoryNavigationBarPresenter(new CategoryNavigationBarInteractorImpl(coupangNetwork),
                new HorizontalLinkWidgetImpressionHandler());
    }

    @Override
    protected void initView() {
        setupBottomSheet();

        View view = findViewById(com.google.android.material.R.id.design_bottom_sheet);

        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onStart() {
        // The sheet is forced into the collapsed state on each start. Because the peek height
        // equals the screen height, collapsed still shows the full sheet.
        super.onStart();

        View view = findViewById(com.google.android.material.R.id.design_bottom_sheet);

        if (view != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);

            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        // Modules are registered on each start, after the sheet state has been set.
        registerModules();
    }

    @Override
    public void showLoading(boolean show) {
        if (viewAnimator != null) {
            viewAnimator.setDisplayedChild(show ? 0 : 1);
        }
    }

    @Override
    public void showRequestError(@Nullable HttpNetworkError error) {
        if (recyclerView != null) {
            SnackBarBuilder builder = SnackBarFactory.create(recyclerView, 0);
            builder.text(com.telvilia.mobile.commonui.R.string.msg_network_status_error);
            builder.get().show();
        }
    }
}
