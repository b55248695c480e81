/*
 * Shows the home categories as a list the user can drag to reorder and check or uncheck, then
 * sends the result to a server. onCreate reads the section list and the min and max checked counts
 * from the arguments. onCreateView builds a ReorderAdapterV2 from them and wires it into the
 * DragSortListView, and onActivityCreated attaches it to the list. Messages from the adapter drive
 * snack bars and a counter line. The save button checks the count and asks the host activity to
 * save; saveCategories turns the items into a request URL, and its callback caches the result and
 * finishes the activity.
 */
package com.telvilia.mobile.domain.home.setting.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.ListFragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.HomeSharedPref;
import com.telvilia.mobile.domain.home.main.util.DataCache;
import com.telvilia.mobile.domain.home.schema.HomeCategoryPreferenceClick;
import com.telvilia.mobile.domain.home.setting.CategorySelectionActivityView;
import com.telvilia.mobile.domain.home.setting.DragNDropItem;
import com.telvilia.mobile.domain.home.setting.DragSortController;
import com.telvilia.mobile.domain.home.setting.DragSortListView;
import com.telvilia.mobile.domain.home.setting.ReorderAdapterV2;
import com.telvilia.mobile.domain.home.setting.ReorderControllerV2;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.rds.elements.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.units.SnackBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryDragNDropFragmentV2 extends ListFragment {
    public static final String KEY_SECTION_LIST = "KEY_SECTION_LIST";
    public static final String KEY_MAX_COUNT = "KEY_MAX_COUNT";
    public static final String KEY_MIN_COUNT = "KEY_MIN_COUNT";

    private List<LinkVO> sectionList;
    /**
     * Bounds on the number of checked items, set by readArguments; minCount ends up at least 1,
     * and maxCount is Integer.MAX_VALUE when no usable maximum was passed.
     */
    private int maxCount;
    private int minCount;
    private ReorderAdapterV2 adapter;
    private TextView firstDescText;
    private TextView secondDescText;
    private DragSortListView dragListView;
    private ContainerButton saveButton;
    /**
     * Snapshot of the items as first collected, for hasChanges; collectDragItems fills it with a
     * second DragNDropItem.from call per link, in a list of its own.
     */
    private List<DragNDropItem> initialItems = new ArrayList<>();
    private CoordinatorLayout bottomCoordinatorLayout;
    /**
     * Most recent save request; saveCategories starts no new one while this one is unfinished.
     */
    private IRequest pendingRequest;
    private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);

    /**
     * Anchored to the list view and shown for 3 * 1000 = 3000 ms.
     */
    private void showSnackBar(SpannableString message) {
        SnackBar.Companion.make(dragListView, null, 3 * 1000).setMessage(message).show();
    }

    private DragSortController createDragController(DragSortListView dragListView, ReorderAdapterV2 adapter) {
        ReorderControllerV2 controller = new ReorderControllerV2(dragListView, adapter);
        return controller;
    }

    /**
     * Returns null rather than an empty list when there are no sections, and that null goes
     * straight into the adapter constructor in onCreateView.
     */
    private List<DragNDropItem> collectDragItems() {
        if (CollectionUtil.isEmpty((this.sectionList))) {
            return null;
        }

        List<DragNDropItem> list = new ArrayList<>();
        for (LinkVO link : this.sectionList) {
            list.add(DragNDropItem.from(link));
            initialItems.add(DragNDropItem.from(link));
        }
        return list;
    }


    /**
     * Inclusive range check, e.g. with minCount 6 and maxCount 10, 5 checked gives false, 6 to 10
     * give true and 11 gives false; without an adapter it is always false.
     */
    private boolean isCheckedCountValid() {
        if (adapter != null) {
            if (adapter.getCheckedCount() < minCount || adapter.getCheckedCount() > maxCount) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Entries keep the list's current order, so the string carries the display order as well as
     * the checked state; a null or empty list gives "".
     */
    private String serializeItems(List<DragNDropItem> items) {
        if (CollectionUtil.isEmpty(items)) {
            return "";
        }

        // "id:1" for checked items, "id:0" for unchecked ones, comma separated
        StringBuilder builder = new StringBuilder();
        for (DragNDropItem item : items) {
            // The comma is added only before the second and later entries, so the string has no
            // leading or trailing separator.
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(String.format("%s:%s", item.getCategoryId(), (item.isChecked() ? 1 : 0)));
        }
        return builder.toString();
    }

    /**
     * With null arguments all three fields keep their defaults (null list, zero counts).
     */
    private void readArguments(Bundle args) {
        if (args != null) {
            this.sectionList = (List<LinkVO>) args.getSerializable(KEY_SECTION_LIST);
            this.minCount = args.getInt(KEY_MIN_COUNT, 0);
            // falls back to 6 when no minimum is given
            if (this.minCount < 1) {
                this.minCount = 6;
            }
            // The maximum is kept only if it is at least 1 and not below the minimum, e.g. with
            // minCount 6, a max of 10 stays 10, while 4 or an absent value (0) gives
            // Integer.MAX_VALUE.
            if ((args.getInt(KEY_MAX_COUNT, 0) >= 1) && (args.getInt(KEY_MAX_COUNT, 0) >= this.minCount)) {
                this.maxCount = args.getInt(KEY_MAX_COUNT);
            } else {
                this.maxCount =  Integer.MAX_VALUE;
            }

        }
    }

    /**
     * Does nothing until bindViews has found secondDescText. Otherwise the checked count goes into
     * the counter string in blue, followed by minCount in the selected string in blue-gray.
     */
    private void updateCounter(int count) {
        if (secondDescText == null) {
            return;
        }

        SpannableString spStr1 = SpannedUtil.concat(SpannedUtil.colorText(String.format(getString(com.telvilia.mobile.domain.home.R.string.category_drag_drop_desc_counter), count), ContextExtensionKt.getColorInt(getContext(), R.color.rds_blue_600), false),
                SpannedUtil.colorText(String.format(getString(com.telvilia.mobile.domain.home.R.string.category_drag_drop_desc_selected), minCount), ContextExtensionKt.getColorInt(getContext(), R.color.rds_bluegray_600), false));
        secondDescText.setText(spStr1);
    }

    /**
     * False when there is no adapter or either list is empty. True when the sizes differ or any
     * position differs in id or checked state, so a pure reorder counts as a change, e.g. [A
     * checked, B unchecked] against [B unchecked, A checked] differs at index 0.
     */
    public boolean hasChanges() {
        if (adapter == null || CollectionUtil.isEmpty(adapter.getItems()) || CollectionUtil.isEmpty(initialItems)) {
            return false;
        }
        List<DragNDropItem> compareItems = adapter.getItems();
        if (CollectionUtil.size(initialItems) != CollectionUtil.size(compareItems)) {
            return true;
        }
        for (int i = 0; i < initialItems.size(); i++) {
            DragNDropItem source = initialItems.get(i);
            DragNDropItem compare = compareItems.get(i);
            if (!StringUtil.isEqual(source.getCategoryId(), compare.getCategoryId()) || source.isChecked() != compare.isChecked()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guide is shown once; clearing the preference keeps it from opening automatically the
        // next time.
        if (HomeSharedPref.shouldShowCategoryGuide() && getActivity() instanceof CategorySelectionActivityView) {
            ((CategorySelectionActivityView) getActivity()).showGuide();
            HomeSharedPref.setShouldShowCategoryGuide(false);
        }
        // The adapter already exists here because onCreateView built it.
        setListAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called by the adapter after each drag or check event; a null type is ignored, and
        // anything else shows a snack bar and refreshes the counter from the adapter's current
        // checked count.
        ReorderAdapterV2.MessageListener listener = new ReorderAdapterV2.MessageListener() {
            @Override
            public void onMessage(final MessageType type, final String categoryName) {
                if (type == null) {
                    return;
                }
                showSnackBar(buildMessage(type, categoryName));
                updateCounter(adapter.getCheckedCount());
            }
        };


        final View v = inflater.inflate(com.telvilia.mobile.domain.home.R.layout.fragment_dslv_v2, container, false);
        bottomCoordinatorLayout = v.findViewById(com.telvilia.mobile.domain.home.R.id.bottomViewCoordinatorLayout);
        dragListView = v.findViewById(android.R.id.list);
        // The adapter receives the collected items (null when there are no sections) and maxCount.
        adapter = new ReorderAdapterV2(getActivity(), collectDragItems(), -1, maxCount, listener);
        // The adapter handles drops, and the one ReorderControllerV2 serves as both the float-view
        // manager and the touch listener.
        dragListView.setDropListener(adapter);
        DragSortController controller = createDragController(dragListView, adapter);
        dragListView.setFloatViewManager(controller);
        dragListView.setOnTouchListener(controller);
        // Must come after the adapter is created, since bindViews reads adapter.getCheckedCount().
        bindViews(v);
        return v;
    }

    /**
     * Reports failure to the host activity and returns when there is no adapter, no items or no
     * stored URL template.
     */
    public void saveCategories() {
        if (adapter == null || CollectionUtil.isEmpty(adapter.getItems()) || StringUtil.isEmpty(NetworkSharedPref.getInstance().getBestCategories())) {
            if (getActivity() instanceof CategorySelectionActivityView) {
                ((CategorySelectionActivityView) getActivity()).onSaveFailed();
            }
            return;
        }

        String urlFormat = NetworkSharedPref.getInstance().getBestCategories();
        String cateIds = serializeItems(adapter.getItems());
        // The {preference} placeholder takes the serialized string, e.g. "A:1,B:0".
        String requestUrl = urlFormat.replace("{preference}", cateIds);

        // The click is logged before the in-flight check below, so a tap during a running request
        // is still logged but sends nothing.
        FluentLogger.getLogger()
                .withData(HomeCategoryPreferenceClick.builder()
                        .setButtonText(getContext().getString(com.telvilia.mobile.common.R.string.cnt_mycate_setting_save_btn))
                        .setPreference(cateIds)
                        .addExtra("currentView", referrerStore.get().getCurrentView())
                        .build())
                .send();

        HttpRequestVO requestVO = NetworkUtil.createRequestVO(requestUrl, JsonDealList.class,
                false, false, null);

        if (pendingRequest != null && !pendingRequest.isFinished()) {
            return;
        }

        // The request carries the device user's HTTP headers, and its outcome arrives in
        // CustomCategoryCallback.
        pendingRequest = new RequestFactory.Builder().setHeaders(deviceUser.get().getHttpHeaders()).build().createRequest(requestVO, new CustomCategoryCallback());
        pendingRequest.execute();
    }

    /**
     * Each message puts the category text in blue and the fixed text in white; OVER_CHECKED and
     * NOT_ENOUGH_CHECKED also start with a prefix string.
     */
    private SpannableString buildMessage(final MessageType type, final String categoryName) {
        switch (type) {
            case MOVE:
                return SpannedUtil.concat(
                        SpannedUtil.colorText(categoryName, ContextExtensionKt.getColorInt(getContext(), R.color.rds_blue_400), false),
                        SpannedUtil.colorTextRes(com.telvilia.mobile.domain.home.R.string.category_drag_drop_move_v2, ContextExtensionKt.getColorInt(getContext(), R.color.rds_white), false));
            case CHECKED:
                return SpannedUtil.concat(
                        SpannedUtil.colorText(categoryName, ContextExtensionKt.getColorInt(getContext(), R.color.rds_blue_400), false),
                        SpannedUtil.colorTextRes(com.telvilia.mobile.domain.home.R.string.category_drag_drop_checked_v2, ContextExtensionKt.getColorInt(getContext(), R.color.rds_white), false));
            case UNCHECKED:
                return SpannedUtil.concat(
                        SpannedUtil.colorText(categoryName, ContextExtensionKt.getColorInt(getContext(), R.color.rds_blue_400), false),
                        SpannedUtil.colorTextRes(com.telvilia.mobile.domain.home.R.string.category_drag_drop_unchecked_v2, ContextExtensionKt.getColorInt(getContext(), R.color.rds_white), false));
            case OVER_CHECKED:
                return SpannedUtil.concat(
                        SpannedUtil.colorTextRes(com.telvilia.mobile.domain.home.R.string.category_drag_drop_category_span_prefix, ContextExtensionKt.getColorInt(getContext(), R.color.rds_white), false),
                        SpannedUtil.colorText(categoryName, ContextExtensionKt.getColorInt(getContext(), R.color.rds_blue_400), false),
                        SpannedUtil.colorTextRes(com.telvilia.mobile.domain.home.R.string.category_drag_drop_over_checked_v2, ContextExtensionKt.getColorInt(getContext(), R.color.rds_white), false));
            case NOT_ENOUGH_CHECKED:
                return SpannedUtil.concat(
                        SpannedUtil.colorTextRes(com.telvilia.mobile.domain.home.R.string.category_drag_drop_category_span_prefix, ContextExtensionKt.getColorInt(getContext(), R.color.rds_white), false),
                        SpannedUtil.colorText(categoryName, ContextExtensionKt.getColorInt(getContext(), R.color.rds_blue_400), false),
                        SpannedUtil.colorTextRes(com.telvilia.mobile.domain.home.R.string.category_drag_drop_not_enough_checked_v2, ContextExtensionKt.getColorInt(getContext(), R.color.rds_white), false));
        }
        // Reached only for a constant with no case; all five current constants return above.
        return null;
    }

    /**
     * Values are stored unchecked, and readArguments applies the fallbacks later; the cast to
     * Serializable throws if the list implementation is not Serializable.
     */
    public static CategoryDragNDropFragmentV2 newInstance(List<LinkVO> sections, int maxCount, int minCount) {
        CategoryDragNDropFragmentV2 f = new CategoryDragNDropFragmentV2();
        final Bundle args = new Bundle();
        args.putSerializable(KEY_SECTION_LIST, (Serializable) sections);
        args.putInt(KEY_MAX_COUNT, maxCount);
        args.putInt(KEY_MIN_COUNT, minCount);
        f.setArguments(args);
        return f;
    }

    /**
     * Kinds of message that the adapter reports through MessageListener and that buildMessage
     * turns into text.
     */
    public enum MessageType {
        MOVE,
        CHECKED,
        UNCHECKED,
        OVER_CHECKED,
        NOT_ENOUGH_CHECKED
    }

    /**
     * Needs the adapter to be created first, since it reads its checked count right away.
     */
    public void bindViews(final View v) {
        firstDescText = (TextView) v.findViewById(com.telvilia.mobile.domain.home.R.id.desc1);
        secondDescText = (TextView) v.findViewById(com.telvilia.mobile.domain.home.R.id.desc2);
        saveButton = (ContainerButton) v.findViewById(com.telvilia.mobile.domain.home.R.id.save_button);
        firstDescText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the first description reopens the guide on demand.
                if (getActivity() instanceof CategorySelectionActivityView) {
                    ((CategorySelectionActivityView) getActivity()).showGuide();
                }
            }
        });

        updateCounter(adapter.getCheckedCount());

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheckedCountValid()) {
                    if (getActivity() instanceof CategorySelectionActivityView) {
                        ((CategorySelectionActivityView) getActivity()).requestSave();
                    }
                } else {
                    // Shown whenever the count is outside the range, including when too many are
                    // checked. The cancel text, formatted with minCount, fills the category-name
                    // slot.
                    showSnackBar(buildMessage(MessageType.NOT_ENOUGH_CHECKED, String.format(getString(com.telvilia.mobile.domain.home.R.string.category_drag_drop_cancel_toast), minCount)));
                }
            }
        });

    }

    /**
     * Handles the save response; errors go only to the base class, and a success finishes the
     * activity.
     */
    private class CustomCategoryCallback extends HttpResponseCallback<JsonResponse> {

        @Override
        public void onError(final HttpNetworkError error) {
            super.onError(error);
        }

        @Override
        public void onResponse(final JsonResponse response) {
            try {
                // "RET0000" marks success; the data is cast to DealListVO and cached under
                // "preference_category".
                if ("RET0000".equals(response.getrCode())) {
                    DealListVO results = (DealListVO) response.getRdata();
                    DataCache.getInstance().put("preference_category",results);

                    SnackBar.Companion.make(dragListView, null, 3 * 1000)
                            .setMessage(getString(com.telvilia.mobile.domain.home.R.string.category_drag_drop_data_success))
                            .show();
                    // RESULT_OK is set at once, but finishing waits 800 ms so the snack bar can
                    // appear; the null check covers a fragment detached in the meantime.
                    getActivity().setResult(Activity.RESULT_OK);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }

                        }
                    }, 800);
                } else {
                    // requireActivity throws if the fragment is detached; the catch below takes
                    // that throw, finds getActivity null and does nothing.
                    if (requireActivity() instanceof CategorySelectionActivityView) {
                        ((CategorySelectionActivityView) requireActivity()).onSaveFailed();
                    }
                    ToastUtil.show(requireActivity(), getString(com.telvilia.mobile.domain.home.R.string.category_drag_drop_data_error_message));

                }
            } catch (Exception e) {
                if (getActivity() != null) {
                    L.d("unable to pass the result from api", e.getMessage());
                    if (getActivity() instanceof CategorySelectionActivityView) {
                        ((CategorySelectionActivityView) getActivity()).onSaveFailed();
                    }
                    ToastUtil.show(getActivity(), getString(com.telvilia.mobile.domain.home.R.string.category_drag_drop_data_error_message));
                }
            }
        }
    }
}
