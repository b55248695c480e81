/*
 * Shows a bottom-sheet dialog of coupons that the user can download one at a time or all at once,
 * acting as the view half of a presenter pair. Both factories build the sheet. The constructors
 * give the presenter the channel and its first path segment as a page name. They also give it
 * either a URI or a download DTO with item ids. The presenter then drives the sheet through the
 * interface methods (items, loading, snackbar, popup dialog, links), and item and button clicks
 * are sent back to it. Showing the sheet logs an impression, and dismissing it calls the
 * presenter's resumeLoad.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.snackbar.SnackBarFactory;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.CouponBarPresenter;
import com.telvilia.mobile.domain.sdp.model.CouponBarInteractorImpl;
import com.telvilia.mobile.domain.sdp.vo.CouponDisplayItemVO;
import com.telvilia.mobile.domain.sdp.widget.CouponBarAdapter;
import com.telvilia.mobile.foundation.mvp.MvpBottomSheetDialog;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class CouponBar extends MvpBottomSheetDialog<CouponBarInterface, CouponBarPresenter> implements CouponBarInterface, CouponBarAdapter
        .OnCouponClickListener {

    @BindView(R2.id.coupon_scroll_view)
    RecyclerView recyclerView;
    @BindView(R2.id.download_all)
    TextView downloadAll;
    @BindView(R2.id.download_all_rds)
    TextButton rdsDownloadAll;
    @BindView(R2.id.loading_view)
    View loadingView;
    @BindView(R2.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    @Nullable
    private Snackbar snackBar;
    @Nullable
    private TextView snackBarText;
    @NonNull
    private CouponBarAdapter adapter;

    /**
     * Entry point for the URI flow. It marks a load as requested before the presenter gets any
     * other state, so the load happens once the presenter is ready.
     */
    private CouponBar(@NonNull final Context context, @Nullable final String ecrUri, @Nullable final String channel) {
        // The context's hash code goes both to the base dialog and to the interactor in
        // createPresenter, so both get the same value.
        super(context, 0, context.hashCode());
        adapter = new CouponBarAdapter();
        setContentView(R.layout.sdp_coupon_download_bar);
        presenter.markLoadRequested();
        presenter.setUri(ecrUri);

        final String _channel = StringUtil.orDefault(channel, "/cart");  // default 장바구니 쿠폰
        presenter.setChannel(_channel);
        // With the default channel, "/cart" yields the page name "cart".
        presenter.setPageName(extractFirstPathSegment(_channel));
    }

    @NonNull
    public static CouponBar create(@NonNull final Context context, @Nullable final String ecrUri, @Nullable final String channel) {
        return new CouponBar(context, ecrUri, channel);
    }

    @NonNull
    public static CouponBar createFromDownload(@NonNull final FragmentActivity fragmentActivity, @NonNull final CouponDownloadDTO dto,
                                               final long vendorItemId, final long itemId, final long productId,
                                               @Nullable final String source, @Nullable final String channel) {
        return new CouponBar(fragmentActivity, dto, vendorItemId, itemId, productId, source, channel);
    }

    /**
     * Replaces the presenter's download DTO on a sheet that already exists, without building a new
     * dialog.
     */
    public void showDownload(@NonNull final CouponDownloadDTO downloadDTO) {
        presenter.updateDownloadDto(downloadDTO);
    }

    /**
     * Entry point for the download flow. It has no channel default, so a null channel reaches the
     * presenter as null and gives an empty page name.
     */
    private CouponBar(@NonNull final Context context, @NonNull final CouponDownloadDTO downloadDTO,
                      final long vendorItemId, final long itemId, final long productId, @Nullable final String source,
                      @Nullable final String _channel) {
        super(context, 0, context.hashCode());
        presenter.setDownloadDto(downloadDTO);
        presenter.setChannel(_channel);
        presenter.setPageName(extractFirstPathSegment(_channel == null ? "" : _channel));
        presenter.setParams(vendorItemId, itemId, productId, source);
        adapter = new CouponBarAdapter();
        setContentView(R.layout.sdp_coupon_download_bar);
    }

    @Override
    public void show() {
        // The impression is logged only after the base dialog has shown.
        super.show();
        presenter.logImpression();
    }

    @Override
    public void dismiss() {
        // Every dismissal, including the one inside openLink and the close button, calls the
        // presenter's resumeLoad.
        super.dismiss();
        presenter.resumeLoad();
    }

    @Override
    public void showLoading(final boolean isLoading) {
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * The message appears in a small modal dialog with its own close button, not in a system
     * toast. Nothing is shown when no host activity is found or the activity is finishing.
     */
    @Override
    public void showToast(@NonNull final String message) {
        final Activity activity = ActivityUtil.findActivity(getContext());
        if (activity != null && !activity.isFinishing()) {
            final ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.toast_coupon_download, null, false);
            final TextView toastText = view.findViewById(R.id.coupon_dialog_text);
            toastText.setText(message);
            final Dialog couponDownloadDialog = CommonDialog.createDialog(activity, view);
            view.findViewById(R.id.close).setOnClickListener(v -> couponDownloadDialog.dismiss());
            couponDownloadDialog.show();
        }
    }

    /**
     * Unlike openScheme, opening a link also closes the sheet.
     */
    @Override
    public void openLink(final String link) {
        schemeHandler.get().handle(getContext(), link);
        dismiss();
    }

    @Override
    public void openScheme(@NonNull String url) {
        schemeHandler.get().handle(getContext(), url);
    }

    /**
     * The views must be bound before setupBottomSheet and the snackbar lookup. The snackbar is
     * created only when the layout contains the coordinator, and otherwise showSnackBar does
     * nothing.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setupBottomSheet();
        if (coordinatorLayout != null) {
            findSnackBarText();
        }
    }

    /**
     * Keeps the snackbar's own text view so that showSnackBar can set styled text on it directly.
     */
    private void findSnackBarText() {
        snackBar = SnackBarFactory.create(coordinatorLayout, 0).get();
        snackBarText = snackBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
    }

    @OnClick({R2.id.btn_close, R2.id.download_all, R2.id.download_all_rds})
    @Optional
    public void onClick(@NonNull final View v) {
        final int id = v.getId();
        if (id == R.id.btn_close) {
            dismiss();
        } else if (id == R.id.download_all || id == R.id.download_all_rds) {
            presenter.downloadAll();
        }
    }

    @Override
    protected void onStart() {
        expandBottomSheet();
        setupRecyclerView();
        adapter.notifyDataSetChanged();
    }

    @Override
    @NonNull
    public CouponBarPresenter createPresenter(final int flag) {
        return new CouponBarPresenter(new CouponBarInteractorImpl(getContext().hashCode()));
    }

    @Override
    public void onCouponClick(@NonNull final CouponDisplayItemVO couponItemVO, final int position) {
        presenter.onItemClick(couponItemVO);
    }

    /**
     * Text and action labels are built from attribute lists into styled text. An action is added
     * only when the link is non-empty and the label is non-null, and tapping it logs a click
     * before it opens the link and dismisses.
     */
    @Override
    public void showSnackBar(@Nullable List<TextAttributeVO> message, @Nullable String actionLink,
                             @Nullable List<TextAttributeVO> actionName) {
        if (snackBar != null && snackBarText != null) {
            snackBarText.setText(SpannedUtil.fromTextAttributes(message));
            if (StringUtil.isNotEmpty(actionLink) && actionName != null) {
                snackBar.setAction(SpannedUtil.fromTextAttributes(actionName), view -> onSnackBarActionClick(actionLink, view));
            }
            snackBar.show();
        }
    }

    private void onSnackBarActionClick(String actionLink, View v) {
        presenter.logWowLandingClick();
        openLink(actionLink);
    }

    @Override
    public void setCouponItems(@NonNull List<CouponDisplayItemVO> items) {
        // After each new item set the list height is computed again, because the height depends on
        // how many items of each size there are.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        setupRecyclerView();
    }

    /**
     * Does nothing when the newer button is missing. Otherwise it shows that button with the given
     * enabled state and hides the older download-all text.
     */
    @Override
    public void setDownloadAllEnabled(boolean enabled) {
        if (rdsDownloadAll == null) {
            return;
        }

        rdsDownloadAll.setEnabled(enabled);
        rdsDownloadAll.setVisibility(View.VISIBLE);
        if (downloadAll != null) {
            downloadAll.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the peek height to the full display height and makes the sheet non-hideable, so
     * dragging down cannot collapse it away.
     */
    private void setupBottomSheet() {
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            final BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

            final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            final DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            if (windowManager != null && displayMetrics != null) {
                Point size = new Point();
                windowManager.getDefaultDisplay().getSize(size);
                bottomSheetBehavior.setPeekHeight(size.y);
                bottomSheetBehavior.setHideable(false);
            }
        }
    }

    /**
     * The sheet is looked up again here because it is not kept in a field.
     */
    private void expandBottomSheet() {
        final View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            final BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * The height is the smaller of two values: the space left after 100dp and the status bar, and
     * the content height. For example, 2 small, 1 medium and 2 spacers give 2×67+96+2×16 = 262dp,
     * converted to pixels, and a longer list is capped at the available space and scrolls.
     */
    private void setupRecyclerView() {
        int height = DeviceInfoSharedPref.getDeviceHeight() - WidgetUtil.dpToPx(100) - WidgetUtil.getStatusBarHeight(getContext());
        int heightDp = WidgetUtil.dpToPx((adapter.getSmallItemCount() * 67) + (adapter.getMediumItemCount() * 96)
                + (adapter.getLargeItemCount() * 120) + (adapter.getSpacerCount() * 16));

        if (heightDp < height) {
            height = heightDp;
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        final ViewGroup.LayoutParams recyclerViewParams = recyclerView.getLayoutParams();
        recyclerViewParams.height = height;
        recyclerView.setLayoutParams(recyclerViewParams);
        adapter.setOnCouponClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the first path segment, so "/cart" gives "cart". It returns "" for an empty input,
     * for input with no segments, or when parsing throws.
     */
    private String extractFirstPathSegment(@NonNull String channel) {
        if (StringUtil.isEmpty(channel)) {
            return "";
        }
        try {
            final List<String> pathSegments = Uri.parse(channel).getPathSegments();
            if (CollectionUtil.isNotEmpty(pathSegments)) {
                return pathSegments.get(0);
            }
        } catch (Exception e) {
            // Ignore
        }
        return "";
    }
}
