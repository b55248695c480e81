/*
 * Shows a benefit block: a badge image, a badge label, installment text with a divider, an
 * optional info button, and a horizontal list of logo items. As an MVP view, it lets the presenter
 * push data in through setCcidInfo, hide and setVisible. Every click, on the badge, the label, the
 * info button or any list item, goes through one shared listener to presenter.onCcidInfoClick.
 * Dimming works in two ways: the flag is passed to the image and text helpers, and the info button
 * and list get lower alpha.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpCCIDInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.CCIDInfoPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class CCIDInfoView extends MvpRelativeLayout<CCIDInfoViewInterface, CCIDInfoPresenter>
    implements CCIDInfoViewInterface, CCIDItemAdapter.OnCCIDItemClickListener {

    private ImageView badgeImage;
    private TextView badgeLabel;
    private TextView creditCardInstallment;
    private TextView divider;
    private Button infoButton;
    private RecyclerView recyclerView;

    private CCIDItemAdapter adapter;

    /**
     * A single listener instance serves every clickable part, so every tap ends in the same
     * presenter call whichever view was touched.
     */
    private final View.OnClickListener clickListener = v -> onClickView(v);

    public CCIDInfoView(Context context) {
        super(context);
        initView();
    }

    /**
     * This adapter callback and onAdapterItemClick both forward to the shared listener; the
     * adapter created in initView is given onAdapterItemClick.
     */
    @Override
    public void onItemClick(View v) {
        clickListener.onClick(v);
    }

    private void onAdapterItemClick(View v) {
        clickListener.onClick(v);
    }

    private void onClickView(View v) {
        presenter.onCcidInfoClick();
    }

    /**
     * Only views that are visible now are changed, so this must run after visibility has been set
     * for the info button and the list. An alpha of 0.4 dims them and 1 restores them.
     */
    private void updateAlpha(boolean dimmed) {
        if (infoButton.getVisibility() == View.VISIBLE) {
            infoButton.setAlpha(dimmed ? 0.4f : 1f);
        }
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setAlpha(dimmed ? 0.4f : 1f);
        }
    }

    /**
     * The list scrolls horizontally with SpacesItemDecoration offsets, and this layout gets 16dp
     * of bottom padding.
     */
    private void initView() {
        View view = RelativeLayout.inflate(getContext(), R.layout.inc_sdp_ccid_view,
            this);

        badgeImage = view.findViewById(R.id.badge);
        badgeLabel = view.findViewById(R.id.badge_label);
        infoButton = view.findViewById(R.id.info_icon);
        divider = view.findViewById(R.id.divider);
        creditCardInstallment = view.findViewById(R.id.credit_card_installment);
        recyclerView = view.findViewById(R.id.recycler_view);

        badgeImage.setOnClickListener(clickListener);
        badgeLabel.setOnClickListener(clickListener);
        infoButton.setOnClickListener(clickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        SpacesItemDecoration decoration = new SpacesItemDecoration();
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        adapter = new CCIDItemAdapter(this::onAdapterItemClick);
        recyclerView.setAdapter(adapter);
        setPadding(0, 0, 0, Dp.toPx(this, 16));
        recyclerView.setFocusable(false);
    }

    @NonNull
    @Override
    public CCIDInfoPresenter createPresenter() {
        return new CCIDInfoPresenter(getContext().hashCode());
    }

    @Override
    public void setCcidInfo(@Nullable SdpCCIDInfoVO info, boolean dimmed) {
        if (info == null) {
            return;
        }

        SdpResourceVO badgeInfo = info.getBadge();
        List<TextAttributeVO> badgeInfoLabelText = info.getBadgeLabel();
        List<TextAttributeVO> creditCardInstallmentText = info.getInstallment();

        if (badgeInfo != null) {
            SdpImageUtil.loadImage(
                badgeImage,
                badgeInfo.getUrl(),
                badgeInfo.getWidth(),
                badgeInfo.getHeight(),
                dimmed);

            if (StringUtil.isNotEmpty(badgeInfo.getHelpUrl())) {
                infoButton.setVisibility(VISIBLE);
            } else {
                infoButton.setVisibility(GONE);
            }
        }

        // The divider line that follows copies the installment view's visibility, so these helper
        // calls must come before it.
        SdpTextUtil.setTextAttributesWithFlag(badgeLabel, badgeInfoLabelText, dimmed);
        SdpTextUtil.setTextAttributesWithFlag(creditCardInstallment, creditCardInstallmentText, dimmed);

        // 할부 정보가 보일 때만 구분선 노출
        divider.setVisibility(creditCardInstallment.getVisibility());

        // The list shows only for a non-empty benefit list. The adapter still gets the list, null
        // included, and is fully rebound, and alpha is then applied to whatever is now visible.
        if (CollectionUtil.isNotEmpty(info.getDetailBenefit())) {
             recyclerView.setVisibility(VISIBLE);
        } else {
            recyclerView.setVisibility(GONE);
        }
        adapter.setItems(info.getDetailBenefit());
        adapter.notifyDataSetChanged();
        updateAlpha(dimmed);
    }

    /**
     * Hides the badge, label, info button, divider and installment text. The list and this
     * layout's own visibility stay unchanged.
     */
    @Override
    public void hide() {
        badgeImage.setVisibility(GONE);
        badgeLabel.setVisibility(GONE);
        infoButton.setVisibility(GONE);
        divider.setVisibility(GONE);
        creditCardInstallment.setVisibility(GONE);
    }

    @Override
    public void setVisible(boolean visible) {
        this.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The first logo gets 40dp on the left and 4dp on the right, and each later one gets only 4dp
     * on the right. With three logos the left and right offsets are 40 and 4, then 0 and 4, then 0
     * and 4 dp.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = WidgetUtil.dpToPx(40);
                outRect.right = WidgetUtil.dpToPx(4);
            } else { // spacing between CCID logos
                outRect.right = WidgetUtil.dpToPx(4);
            }
        }
    }
}
