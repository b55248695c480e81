/*
 * Binds a category row made of a header that is hidden at creation, two title lines, an optional
 * group title and a two-column grid of child categories filled by the inner adapter.
 * categoryNameKo shows the group title and categoryNameEn shows the group subtitle. The group
 * title is updated only when the INGRESS_POINT_FOR_SELLER feature is enabled.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.domain.category.abtest.CategoryFeatureControl;
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener;

import kotlin.text.StringsKt;

public class DefaultViewHolder extends CategoryViewHolder {
    private TextView categoryNameKo;
    private TextView categoryNameEn;
    private TextView groupTitleView;
    private RecyclerView gridView;
    private LinearLayout headerLayout;
    private View divider;

    public DefaultViewHolder(View view, CategoryIconManager iconManager, OnCategoryGridItemClickListener clickListener) {
        super(view, iconManager, clickListener);

        bindViews(view);

        // This must come after bindViews, since gridView is null before then, and before any bind,
        // which calls innerAdapter.setCategory.
        initGridList(gridView);

        // The header is hidden once here, and bind never shows it again.
        headerLayout.setVisibility(View.GONE);

        // The divider color is set once per holder, not per bind.
        final int color = WidgetUtil.parseColor("#eeeeee");
        divider.setBackgroundColor(color);
    }

    private void setGroupTitle(String title, boolean isShow) {
        // The title is hidden when showing is off or when it is null, empty or whitespace only,
        // such as "  "; otherwise it is set and shown.
        if (!isShow || title == null || StringsKt.isBlank(title)) {
            groupTitleView.setVisibility(View.GONE);
            return;
        }

        groupTitleView.setText(title);
        groupTitleView.setVisibility(View.VISIBLE);
    }

    private void bindViews(View view) {
        headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);
        divider = (View) view.findViewById(R.id.divider);
        categoryNameKo = (TextView) view.findViewById(R.id.categoryNameKo);
        categoryNameEn = (TextView) view.findViewById(R.id.categoryNameEn);
        gridView = (RecyclerView) view.findViewById(R.id.grid);
        groupTitleView = view.findViewById(R.id.groupTitleTextView);
    }

    @Override
    public void bind(CategoryVO category) {
        // getResource is used without a check, so every category bound here needs a resource.
        categoryNameKo.setText(category.getResource().getGroupTitle());
        categoryNameEn.setText(category.getResource().getGroupSubTitle());
        innerAdapter.setCategory(category);

        // When the feature is disabled, doNothing runs and groupTitleView keeps whatever
        // visibility the layout or an earlier bind gave it.
        FeatureControl.runIfEnabledOrElse(CategoryFeatureControl.INGRESS_POINT_FOR_SELLER.getFeatureId(), () -> bindGroupTitle(category), DefaultViewHolder::doNothing);
    }

    private void bindGroupTitle(CategoryVO category) {
        setGroupTitle(category.getResource().getGroupTitle(), category.isShowGroupTitle());
    }

    private static void doNothing() {
    }
}
