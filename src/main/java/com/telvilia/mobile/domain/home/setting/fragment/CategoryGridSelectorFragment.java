/*
 * Shows the categories as a two-column grid of CategorySelectorView tiles sized from the screen
 * width. onCreate reads the list from the arguments, and onCreateView sizes the tiles and then
 * adds them. onResume reports a fixed URL to the referrer store each time the fragment resumes.
 */
package com.telvilia.mobile.domain.home.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.setting.CategorySelectorView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

public class CategoryGridSelectorFragment extends Fragment {
    public static final String KEY_SECTION_LIST = "KEY_SECTION_LIST";
    public static final String KEY_CODE = "KEY_CODE";

    private List<LinkVO> categories = new ArrayList<>();
    private GridLayout gridLayout;
    private int itemWidth;
    private int itemHeight;
    private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    /**
     * Each tile gets half the screen width less 8dp on each side, and its height keeps a 164:85
     * ratio. Example: a 1080px screen at density 3 makes 8dp 24px, so the width is (1080 - 48) / 2
     * = 516 and the height is 516 * 85 / 164 = 267 with integer division.
     */
    private void computeItemSize() {
        gridLayout.setColumnCount(2);
        int dpDigit = Dp.toPx(getContext(), 8);
        itemWidth = (DeviceInfoUtil.getScreenWidth(getActivity()) - (dpDigit * 2)) / 2;
        int [] ratios = new int[]{164, 85};
        if (ratios[0] > 0 && ratios[1] > 0) {
            itemHeight = (itemWidth * ratios[1]) / ratios[0];
        }
    }

    /**
     * Skips entries whose id is "ALL", and uses itemWidth and itemHeight, so computeItemSize must
     * run first.
     */
    private void addCategoryViews() {
        if (CollectionUtil.isEmpty((this.categories))) {
            return;
        }

        for (LinkVO vo : categories) {
            if ("ALL".equals(vo.getCategoryId())) {
                continue;
            }

            CategorySelectorView view = new CategorySelectorView(getActivity());
            view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
            view.setData(vo);
            gridLayout.addView(view);
        }
    }
    private void openFavoriteSetup() {
        referrerStore.get().onUrlChanged("/favorite_best_category_setup");
    }

    /**
     * Null arguments leave the empty list from the field initializer in place.
     */
    private void readSectionList(Bundle args) {
        if (args != null) {
            categories = (List<LinkVO>) args.getSerializable(KEY_SECTION_LIST);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readSectionList(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_category_grid_selector, container, false);
        gridLayout = (GridLayout) v.findViewById(R.id.category_selector_grid);
        computeItemSize();
        addCategoryViews();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning to this screen reports the URL
        // again.
        openFavoriteSetup();
    }
}
