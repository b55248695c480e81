/*
 * Shows the coupon section: a header with summary and maximum-discount texts, an expand arrow and
 * a new-item marker. Below it come one HorizontalCouponListView row for each promotion that has
 * coupons and a closing download-all row. A CouponPresenter drives it through CouponViewInterface,
 * and the view sends user actions back: header or arrow taps toggle the expand state, row
 * callbacks report promotion and coupon clicks, and the download-all button goes through accept.
 * The section starts GONE, becomes visible when showSummary gets text, and is hidden again when
 * clearCoupons removes all rows.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadTicketVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponPromotionTicketVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.model.CouponInteractorImpl;
import com.telvilia.mobile.domain.sdp.presenter.CouponPresenter;
import com.telvilia.mobile.domain.sdp.widget.HorizontalCouponListView;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CouponView extends MvpLinearLayout<CouponPresenter> implements CouponViewInterface, HorizontalCouponListView.ActionListener , Consumer<Object> {
    /**
     * Keys count only promotions with coupons, not positions in the promotion list. For promotions
     * A (no coupons), B and C, B gets key 0 and C gets key 1, and updateCouponItem must use that
     * numbering.
     */
    private SparseArray<HorizontalCouponListView> couponListViews = new SparseArray<>();

    @BindView(R2.id.header_view)
    ViewGroup couponHeaderView;

    @BindView(R2.id.top_divider)
    View topDividerView;

    @BindView(R2.id.header_summary_view)
    TextView summaryView;

    @BindView(R2.id.header_detail_view)
    TextView maxDiscountView;

    @BindView(R2.id.divider_view)
    View dividerView;

    @BindView(R2.id.button_arrow)
    Button arrowBtn;

    @BindView(R2.id.new_indicator_view)
    View newIndicatorView;

    /**
     * showCouponDownloads creates these lazily and clearCoupons sets them back to null, so null
     * means no download-all row exists.
     */
    View downloadAllView;
    TextView downloadAllButton;

    /**
     * Toggling keeps the value at 0 or 1, but showSummary stores whatever the presenter passes;
     * only 1 counts as expanded.
     */
    private int expandState;

    /**
     * get is called only from handleScheme.
     */
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    @Override
    public CouponPresenter createPresenter() {
        return buildPresenter();
    }

    public CouponView(final Context context) {
        super(context);
        setOrientation(VERTICAL);
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_sdp_coupon_view, this));
        // presenter is read right after binding, so it must already exist once super returns.
        topDividerView.setVisibility(presenter.isCouponEnabled() ? VISIBLE : GONE);
        // The section stays hidden until showSummary receives some text.
        setVisibility(GONE);
    }

    public CouponPresenter buildPresenter() {
        final int hashCode = this.getContext().hashCode();
        // The presenter and its interactor share the same Context hash code.
        return new CouponPresenter(hashCode, new CouponInteractorImpl(hashCode), ModuleManager.get(CommonModule.DEVICE_USER));
    }

    @Override
    public void showSummary(List<TextAttributeVO> columnText , List<TextAttributeVO> maxDiscount , int expandState) {
        // With both lists empty nothing changes, including visibility and the stored expand state.
        if (CollectionUtil.isEmpty(columnText) && CollectionUtil.isEmpty(maxDiscount)) {
            return;
        }

        setVisibility(VISIBLE);

        SdpTextUtil.setText(summaryView, columnText);
        SdpTextUtil.setText(maxDiscountView, maxDiscount);

        // Checked after both texts are set, so the divider sits between them only when both are
        // visible.
        if(summaryView.getVisibility() == VISIBLE && maxDiscountView.getVisibility() == VISIBLE) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }

        this.expandState = expandState;
        updateArrowIcon();
    }

    @Override
    public void showCouponDownloads(final CouponDownloadEntity couponDownloadEntity) {
        final List<CouponPromotionTicketVO> couponPromotionTicketVO = couponDownloadEntity.getPromotionList();
        if (CollectionUtil.isEmpty(couponPromotionTicketVO)) {
            return;
        }

        int index = 0;
        final String applicableColor = couponDownloadEntity.getApplicableColor();
        final List<TextAttributeVO> applicableText = couponDownloadEntity.getApplicableText();
        for (final CouponPromotionTicketVO ticket : couponPromotionTicketVO) {
            final List<CouponDownloadTicketVO> coupons = ticket.getCouponList();
            if (CollectionUtil.isEmpty(coupons)) {
                continue;
            }

            // An existing row is reused as it is. Title, coupons and link text are set only when
            // the row is created, so new data for an index already in use only re-shows the old
            // row until clearCoupons empties the map.
            HorizontalCouponListView listView = couponListViews.get(index);
            if (listView == null) {
                listView = new HorizontalCouponListView(getContext(), this, index);

                couponListViews.put(index, listView);

                listView.setTitle(ticket.getPromotionTitle());
                listView.setCoupons(coupons, applicableColor, applicableText);
                listView.setLinkText(couponDownloadEntity.getLinkText());

                addView(listView);
            }
            // The index advances only for promotions that produced a row, which gives the
            // numbering described at couponListViews.
            ++index;

            listView.setVisibility(VISIBLE);
        }

        // The download-all row is inflated and added once, and later calls only make it visible
        // again.
        if (downloadAllView == null) {
            downloadAllView = LayoutInflater.from(getContext()).inflate(R.layout.inc_sdp_coupon_download_all, this, false);
            if (downloadAllView != null) {
                addView(downloadAllView);

                downloadAllButton = (TextView) downloadAllView.findViewById(R.id.download_all);
                if (downloadAllButton != null) {
                    // The button's clicks are set up through RxView with a 500 millisecond time
                    // parameter and this view as the Consumer; its accept starts downloading all
                    // coupons.
                    RxView.a(downloadAllButton).e(500, TimeUnit.MILLISECONDS).c(this);
                }
            }
        } else {
            downloadAllView.setVisibility(VISIBLE);
        }

    }

    @Override
    public void clearCoupons() {
        // Rows are removed from the layout while the map is read. The map is emptied only after
        // the loop, so its size and keys stay stable during iteration.
        for (int i = 0 ; i < couponListViews.size(); i ++) {
            int key = couponListViews.keyAt(i);
            final HorizontalCouponListView listView = couponListViews.get(key);
            if (listView == null) {
                continue;
            }

            this.removeView(listView);
        }
        if (downloadAllView != null) {
            removeView(downloadAllView);
            // Both fields are nulled so the next showCouponDownloads inflates a fresh download-all
            // row, and setDownloadAllButtonStatus does nothing until then.
            downloadAllButton = null;
            downloadAllView = null;
        }
        couponListViews.clear();

        setVisibility(GONE);
    }

    @Override
    public void hideCoupons() {
        // Unlike clearCoupons, this keeps the rows attached and in the map, so showCouponDownloads
        // can show them again without rebuilding.
        for (int i = 0 ; i < couponListViews.size(); i ++) {
            int key = couponListViews.keyAt(i);
            final HorizontalCouponListView listView = couponListViews.get(key);
            if (listView == null) {
                continue;
            }
            listView.setVisibility(GONE);
        }
        if (downloadAllView != null) {
            downloadAllView.setVisibility(GONE);
        }
    }

    @Override
    public void handleScheme(final String scheme) {
        // Null or empty schemes are ignored.
        if (StringUtil.isNotEmpty(scheme)) {
            schemeHandler.get().handle(getContext(), scheme);
        }
    }

    @Override
    public void updateCouponItem(int mainPosition, int childPosition) {
        // mainPosition is a couponListViews key, and an unknown key does nothing.
        final HorizontalCouponListView listView = couponListViews.get(mainPosition);
        if (listView == null) {
            return;
        }
        listView.refreshCoupon(childPosition);
    }

    @Override
    public void showToast(final String message) {
        final Activity activity = ActivityUtil.getActivity(getContext());
        // No dialog is shown without a live Activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Inflated without a parent because it becomes the dialog's content; its close button
        // dismisses the dialog.
        final ViewGroup inflate = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.toast_coupon_download, null, false);
        ((TextView) inflate.findViewById(R.id.coupon_dialog_text)).setText(message);

        final Dialog dialog = CommonDialog.create(activity, inflate);
        inflate.findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void resetCouponSelection() {
        for (int i = 0 ; i < couponListViews.size(); i ++) {
            int key = couponListViews.keyAt(i);
            final HorizontalCouponListView listView = couponListViews.get(key);
            if (listView == null) {
                continue;
            }
            // Every row is refreshed with -1 as the child position instead of a coupon index.
            listView.refreshCoupon(-1);
        }
    }

    @Override
    public void setDownloadAllButtonStatus(boolean isStatus) {
        // Does nothing until the download-all row has been built.
        if (downloadAllButton == null) {
            return;
        }
        /** 마지막 쿠폰 다운로드 */
        if (isStatus) {
            // true shows the all-downloaded label in gray, and false shows the download-all label
            // in blue.
            downloadAllButton.setText(R.string.all_coupon_downloaded);
            downloadAllButton.setTextColor(ResourcesCompat.b(getResources(), com.telvilia.mobile.design.R.color.secondary_gray_text_01, null));
        } else {
            downloadAllButton.setText(R.string.download_all_btn);
            downloadAllButton.setTextColor(ResourcesCompat.b(getResources(), com.telvilia.mobile.design.R.color.primary_blue_01, null));
        }
    }

    @Override
    public void setNewIndicatorVisible(boolean isVisible) {
        newIndicatorView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @OnClick({R2.id.header_view, R2.id.button_arrow})
    public void onClickArrow() {
        // toggles between collapsed (0) and expanded (1)
        expandState = (expandState + 1) % 2;
        // The arrow is updated before the presenter hears the new state. With expandState 0 a tap
        // gives 1 and the up arrow, and a second tap gives 0 again.
        updateArrowIcon();
        presenter.onCouponPageSelected(expandState);
    }

    private void updateArrowIcon() {
        // Only 1 selects the up arrow; every other value, including 0, shows the down arrow.
        int arrowIcon =
                expandState == 1 ? com.telvilia.mobile.design.R.drawable.dc_btn_arrow_up_black_selector : com.telvilia.mobile.design.R.drawable.dc_btn_arrow_down_black_selector;

        arrowBtn.setBackgroundResource(arrowIcon);
    }

    @Override
    public void onHeaderClicked(int position) {
        // Called by a row with the index it was created with.
        presenter.onPromotionClick(position);
    }

    @Override
    public void onCouponDownloadClicked(int mainPosition, int childPosition, final CouponDownloadTicketVO downloadTicket) {
        // Positions come straight from the row: mainPosition is its couponListViews key, which
        // updateCouponItem later uses to find it.
        presenter.downloadCoupon(mainPosition, childPosition, downloadTicket);
    }

    @Override
    public void accept(final Object o) {
        // The emitted value is ignored, and every emission starts the download of all coupons.
        presenter.downloadAllCoupons();
    }
}
