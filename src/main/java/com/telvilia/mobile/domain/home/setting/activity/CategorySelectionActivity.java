/*
 * Hosts the screen where the user edits their preferred categories, showing the content fragment
 * under a close-style title bar. onCreate reads the intent extras, keeps only CATEGORY-type links
 * and passes them with the min/max limits into the fragment that createFragment builds. The title
 * bar close button and the back key both go through onCloseRequested, which logs the click and
 * then shows a discard-confirmation dialog if the fragment reports unsaved changes, or otherwise
 * finishes. Loading and tooltip overlays are added to layoutContainer, and the fragment side calls
 * back through removeLoadingView and onTooltipRequested.
 */
package com.telvilia.mobile.domain.home.setting.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.MultiFragmentActivity;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.home.common.deeplink.CategorySelectionRemoteIntentBuilder;
import com.telvilia.mobile.domain.home.main.widget.guide.GuideHelper;
import com.telvilia.mobile.domain.home.schema.HomeCategoryPreferenceClick;
import com.telvilia.mobile.domain.home.setting.CategorySelectionActivityView;
import com.telvilia.mobile.domain.home.setting.fragment.CategoryDragNDropFragment;
import com.telvilia.mobile.domain.home.setting.fragment.CategoryDragNDropFragmentV2;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.rds.units.PopUpDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectionActivity extends MultiFragmentActivity implements CategorySelectionActivityView {
    /**
     * Intent extra holding the selector type; when it is absent readIntentExtras falls back to
     * DRAG_AND_DROP.
     */
    public static final String KEY_SELECTOR_TYPE = "KEY_SELECTOR_TYPE";

    /**
     * Only the links whose type is CATEGORY; this becomes an empty list when the extras cannot be
     * read.
     */
    private List<LinkVO> sections;
    /**
     * Stays 0 when KEY_MAX_COUNT is missing or reading the extras fails.
     */
    private int maxCount;
    private int minCount;
    private CategorySelectionRemoteIntentBuilder.IntentBuilder.SelectorType selectorType;
    /**
     * Parent for the loading and tooltip overlays; it is set only in bindViews at the end of
     * onCreate, so overlays can be added only after that.
     */
    private RelativeLayout layoutContainer;
    /**
     * Its runtime type decides which dialog onCloseRequested shows and which save method
     * onSaveRequested calls.
     */
    private Fragment currentFragment;
    private ReferrerStore referrerStore;

    /**
     * Every selector type, DRAG_AND_DROP or any other, reaches the same return, so the result is
     * always a CategoryDragNDropFragmentV2 built with the given sections and limits.
     */
    private Fragment createFragment(CategorySelectionRemoteIntentBuilder.IntentBuilder.SelectorType selectorType, List<LinkVO> sections, int maxCount, int minCount) {
        switch (selectorType) {
            case DRAG_AND_DROP:
            default:
                return CategoryDragNDropFragmentV2.newInstance(sections, maxCount, minCount);
        }
    }

    @Override
    public void removeLoadingView() {
        // The null check makes this call harmless when no loading overlay is showing; otherwise
        // only the first view with this id is removed.
        if (findViewById(com.telvilia.mobile.domain.home.R.id.loading_layout) != null) {
            layoutContainer.removeView(findViewById(com.telvilia.mobile.domain.home.R.id.loading_layout));
        }
    }

    @Override
    public void onTooltipRequested() {
        addTooltipView();
    }

    /**
     * 변경사항이 있을 경우 팝업을 출력
     */
    @Override
    public void onBackPressed() {
        // Back is routed through the same path as the title bar close button, so unsaved changes
        // prompt a dialog in both cases.
        onCloseRequested();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras must be read before createFragment, which uses selectorType, sections and both
        // counts.
        readIntentExtras(getIntent());
        final TitleBarFragment titleBarFragment = TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_TITLE_CLOSE, getResources().getString(com.telvilia.mobile.domain.home.R.string.interested_best_category));
        titleBarFragment.setCloseButton(android.R.color.transparent, new BaseTitleBar.CloseCallback() {
            @Override
            public void onClose() {
                onCloseRequested();
            }
        });

        NewGnbUtils.setUp(this);
        setTitleBarFragment(savedInstanceState, titleBarFragment);

        // The fragment is kept in a field so later close and save requests can check its type and
        // whether it has changes.
        currentFragment = createFragment(selectorType, this.sections, this.maxCount, this.minCount);
        setContentFragment(savedInstanceState, currentFragment);

        // Pairs with the EXIT_DOWN_FINISHING transition that onCloseRequested applies when it
        // finishes with no changes.
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_UP_CREATING);
        // Every click log on this screen reads the current URL from this store.
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        // Runs after the title bar and content are set, once the container can be found.
        bindViews();
    }

    public void onCloseRequested() {
        // The close click is logged before the decision, so each request is recorded whether the
        // screen closes or a dialog appears.
        HomeCategoryPreferenceClick homeCategoryPreferenceClick = HomeCategoryPreferenceClick.builder()
                .label(context.getString(R.string.cnt_mycate_setting_close_btn))
                .extra("currentView", referrerStore.getCurrentUrl())
                .build();
        FluentLogger.getLogger().with(homeCategoryPreferenceClick).send();

        // The older fragment type gets the inflated two-button dialog and the V2 type gets the
        // PopUpDialogFragment; with no changes the screen closes at once.
        if ((currentFragment instanceof CategoryDragNDropFragment) && ((CategoryDragNDropFragment) currentFragment).hasChanges()) {
            showExitConfirmDialog();
        } else if ((currentFragment instanceof CategoryDragNDropFragmentV2) && ((CategoryDragNDropFragmentV2) currentFragment).hasChanges()) {
            showPreferenceDialog();
        } else {
            // Only this direct-close branch applies the exit transition; closing through a
            // dialog's yes button finishes without it.
            finish();
            ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_DOWN_FINISHING);
        }
    }

    @Override
    public void onSaveRequested() {
        // The loading overlay goes up before saving starts and is expected to be taken down
        // through removeLoadingView.
        if (currentFragment instanceof CategoryDragNDropFragment) {
            showLoadingView();
            ((CategoryDragNDropFragment) currentFragment).saveCategories();
        }

        if (currentFragment instanceof CategoryDragNDropFragmentV2) {
            showLoadingView();
            ((CategoryDragNDropFragmentV2) currentFragment).saveCategories();
        }
    }

    /**
     * Choosing no logs the click and only dismisses the dialog, so the user stays and the edits
     * are kept.
     */
    private void onBackHomeNoClicked(final PopUpDialogFragment dialogFragment, View view) {
        HomeCategoryPreferenceClick homeCategoryPreferenceClick = HomeCategoryPreferenceClick.builder()
                .label(context.getString(R.string.cnt_mycate_setting_backhome_no_btn))
                .extra("currentView", referrerStore.getCurrentUrl())
                .build();
        FluentLogger.getLogger().with(homeCategoryPreferenceClick).send();
        dialogFragment.dismiss();
    }

    /**
     * Choosing yes logs the click, dismisses the dialog and finishes, dropping the unsaved edits.
     */
    private void onBackHomeYesClicked(final PopUpDialogFragment dialogFragment, View view) {
        HomeCategoryPreferenceClick homeCategoryPreferenceClick = HomeCategoryPreferenceClick.builder()
                .label(context.getString(R.string.cnt_mycate_setting_backhome_yes_btn))
                .extra("currentView", referrerStore.getCurrentUrl())
                .build();
        FluentLogger.getLogger().with(homeCategoryPreferenceClick).send();

        dialogFragment.dismiss();
        finish();
    }

    /**
     * 변경사항이 있을 때 닫기를 확인하는 팝업
     */
    private void showExitConfirmDialog() {
        // Inflated without a parent because CommonDialog.create receives the view as the dialog's
        // content.
        final View view = getLayoutInflater().inflate(com.telvilia.mobile.domain.home.R.layout.dialog_two_button_single_message, null, false);
        final Dialog dialog = CommonDialog.create(context, view);
        final ImageButton closeButton = (ImageButton) view.findViewById(com.telvilia.mobile.domain.home.R.id.dialog_close);
        final TextView message = (TextView) view.findViewById(com.telvilia.mobile.domain.home.R.id.dialog_message);
        message.setText(com.telvilia.mobile.commonui.R.string.category_selection_dialog_message);

        final Button positiveButton = (Button) view.findViewById(com.telvilia.mobile.domain.home.R.id.positive_button);
        final Button negativeButton = (Button) view.findViewById(com.telvilia.mobile.domain.home.R.id.negative_button);
        // The positive button leaves the screen without saving, logged with the same yes label as
        // the V2 dialog.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeCategoryPreferenceClick homeCategoryPreferenceClick = HomeCategoryPreferenceClick.builder()
                        .label(context.getString(R.string.cnt_mycate_setting_backhome_yes_btn))
                        .extra("currentView", referrerStore.getCurrentUrl())
                        .build();
                FluentLogger.getLogger().with(homeCategoryPreferenceClick).send();

                dialog.dismiss();
                finish();
            }
        });

        // The close icon and the negative button share one listener, so both are logged as no and
        // just dismiss.
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeCategoryPreferenceClick homeCategoryPreferenceClick = HomeCategoryPreferenceClick.builder()
                        .label(context.getString(R.string.cnt_mycate_setting_backhome_no_btn))
                        .extra("currentView", referrerStore.getCurrentUrl())
                        .build();
                FluentLogger.getLogger().with(homeCategoryPreferenceClick).send();

                dialog.dismiss();
            }
        };

        closeButton.setOnClickListener(dismissListener);
        negativeButton.setOnClickListener(dismissListener);
        dialog.show();
    }

    /**
     * 변경사항이 있을 때 닫기를 확인하는 팝업 (V2 화면용)
     */
    private void showPreferenceDialog() {
        // Built with an empty title, a close icon, the single-message layout and a two-button
        // footer labelled yes and no.
        PopUpDialogFragment dialogFragment = PopUpDialogFragment.Companion.newInstance(
                "",
                com.telvilia.mobile.rds.elements.R.drawable.rds_ic_close_outline,
                false,
                com.telvilia.mobile.domain.home.R.layout.dialog_preference_single_message,
                PopUpDialogFragment.FooterType.DOUBLE_HORIZONTAL_WHITE,
                getString(com.telvilia.mobile.commonui.R.string.str_yes),
                getString(com.telvilia.mobile.commonui.R.string.str_no)
        );

        // The close icon and the no button both use this listener, so either one keeps the user on
        // the screen.
        View.OnClickListener backHomeNoClickListener = view -> onBackHomeNoClicked(dialogFragment, view);
        dialogFragment.setCloseClickListener(backHomeNoClickListener);
        dialogFragment.setNegativeClickListener(backHomeNoClickListener);
        dialogFragment.setPositiveClickListener(view -> onBackHomeYesClicked(dialogFragment, view));
        dialogFragment.show(getSupportFragmentManager(), "Preference");
    }

    private void showLoadingView() {
        // MATCH_PARENT params make the overlay cover the whole container; each call adds a new
        // overlay view.
        View loadingView = getLayoutInflater().inflate(com.telvilia.mobile.domain.home.R.layout.loading_popup, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        loadingView.setLayoutParams(layoutParams);
        layoutContainer.addView(loadingView);
    }

    private void addTooltipView() {
        // Tapping the content area records the PREFERENCE_CATEGORY_USAGE guide as shown and
        // removes the tapped view from the container.
        View tooltipView = getLayoutInflater().inflate(com.telvilia.mobile.domain.home.R.layout.category_setup_tooltip, null);
        tooltipView.findViewById(com.telvilia.mobile.domain.home.R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuideHelper.setGuideShown(CategorySelectionActivity.this, GuideHelper.GuideArea.PREFERENCE_CATEGORY_USAGE);
                layoutContainer.removeView(v);
            }
        });
        layoutContainer.addView(tooltipView);
    }

    private void readIntentExtras(Intent intent) {
        // With no intent every field keeps its default, including a null selectorType.
        if (intent == null) {
            return;
        }

        if (intent.hasExtra(KEY_SELECTOR_TYPE)) {
            selectorType = (CategorySelectionRemoteIntentBuilder.IntentBuilder.SelectorType) intent.getSerializableExtra(KEY_SELECTOR_TYPE);
        } else {
            selectorType = CategorySelectionRemoteIntentBuilder.IntentBuilder.SelectorType.DRAG_AND_DROP;
        }

        // Any exception while reading the list falls back to an empty list; because the counts are
        // set after the list, they are then left at 0 on first creation.
        try {
            this.sections = filterCategoryLinks((List<LinkVO>) intent.getSerializableExtra("KEY_SECTION_LIST"));
            this.maxCount = intent.getIntExtra("KEY_MAX_COUNT", 0);
            this.minCount = intent.getIntExtra("KEY_MIN_COUNT", 0);
        } catch (Exception e) {
            this.sections = new ArrayList<>();
            L.d("cannot serialize SECTION)LIST", e.getMessage());
        }
    }

    private List<LinkVO> filterCategoryLinks(List<LinkVO> links) {
        // Null or empty input gives a new empty list, so the fragment never receives null.
        if (CollectionUtil.isEmpty(links)) {
            return new ArrayList<>();
        }
        List<LinkVO> categoryLinkList = new ArrayList<>();
        for (LinkVO linkVO : links) {
            // The constant goes first so a link with a null type is just skipped; for example,
            // types CATEGORY, BANNER, CATEGORY keep the first and third links in their order.
            if ("CATEGORY".equals(linkVO.getType())) {
                categoryLinkList.add(linkVO);
            }
        }
        return categoryLinkList;
    }

    private void bindViews() {
        // The container id comes from the common UI resources, which the base activity layout
        // provides.
        layoutContainer = (RelativeLayout) findViewById(com.telvilia.mobile.commonui.R.id.layout_container);
    }
}
