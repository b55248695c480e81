/*
 * Shows a product's options as a dialog list and returns the tapped option to a target fragment.
 * newInstance stores a ProductSelectSource under the SOURCE argument, onPreCreate reads it back,
 * and onCreateView builds the title bar and the list from it. Every list event is passed to the
 * presenter's onProductSelected. sendActivityResult, part of the view contract, delivers the
 * chosen option node to the target fragment's onActivityResult with request code 800.
 */
package com.telvilia.mobile.domain.travel.tdp.option.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelOspSelectProductListItem;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelSelectProductViewBinding;
import com.telvilia.mobile.domain.travel.tdp.option.ProductSelectSource;
import com.telvilia.mobile.domain.travel.tdp.option.presenter.TravelSelectProductPresenter;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOptionNodeVO;
import com.telvilia.mobile.domain.travel.widget.listitem.OnTravelAdapterEventListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

@AndroidEntryPoint
public class TravelSelectProductFragment extends Hilt_TravelSelectProductFragment<TravelSelectProductMvpView, TravelSelectProductPresenter> implements TravelSelectProductMvpView {

    private FragmentTravelSelectProductViewBinding binding;
    /**
     * Set only from the SOURCE argument; setupView dereferences it, so the fragment must be
     * created with a non-null source.
     */
    private ProductSelectSource source;
    /**
     * Package-visible so the members injector can assign it; setupTitleBar needs it set before
     * onCreateView runs.
     */
    TitleBarBuilder titleBarBuilder;
    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        Bundle arguments = getArguments();
        if (arguments != null) {
            source = (ProductSelectSource) arguments.getSerializable("SOURCE");
        }
    }

    @Override
    public void dismissDialog() {
        // Allowing state loss means the dismissal does not throw if the host has already saved its
        // state.
        dismissAllowingStateLoss();
    }

    @Override
    public TravelSelectProductPresenter createPresenter() {
        return new TravelSelectProductPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CalendarBasedOptionsViewDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTravelSelectProductViewBinding.inflate(inflater, container, false);
        final LinearLayout root = binding.getRoot();
        setupView(root);
        NewGnbUtils.setWhiteStatusBar(getActivity());
        return root;
    }

    private void configureWindowInsets() {
        // A listener is installed only on API 35 and later; on older versions the content layout
        // keeps its own padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, (v, insets) -> {
                // The combined types give the largest inset per side. With a 48px navigation bar
                // and a 300px keyboard at the bottom, for example, the bottom padding is 300, not
                // 348.
                Insets insetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
                v.setPadding(insetsCompat.left, insetsCompat.top, insetsCompat.right, insetsCompat.bottom);
                // Returning the insets unconsumed lets child views still receive them.
                return insets;
            });
        }
    }

    private void setupTitleBar(View root, String productName) {
        BaseTitleBar titleBar = titleBarBuilder.build(
                getContext(), TitleBarStyle.WHITE_GNB_BACK_TITLE, root);
        NewGnbUtils.setDialogWhiteStatusBar(getActivity(), getDialog());
        if (titleBar != null) {
            // Falls back to the travel_select_product string when the product name is empty.
            titleBar.setTitleTexts(!StringUtil.isNotEmpty(productName) ? getString(R.string.travel_select_product) : productName,null);
            if (titleBar.getButtonBack() != null) {
                // The back button only dismisses this dialog; nothing is sent to the target
                // fragment.
                ClickHookDispatcher.setOnClickListener(titleBar.getButtonBack(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
    }

    private void setupView(View root) {
        configureWindowInsets();
        setupTitleBar(root, source.getProductName());
        setupOptionList(source.getOptionNodes());
    }

    private List toListItems(List optionNodeVO) {
        // An empty input returns a fresh empty list, and setupOptionList then leaves the list
        // view's items unset.
        if (CollectionUtil.isEmpty(optionNodeVO)) {
            return ListUtil.newArrayList();
        }

        List items = ListUtil.newArrayList();
        for (TravelOptionNodeVO optionNodeVO1 : (List<TravelOptionNodeVO>) optionNodeVO) {
            TravelOspSelectProductListItem menuVO = new TravelOspSelectProductListItem();
            menuVO.setVendorItemId(optionNodeVO1.getVendorItemId());
            menuVO.setRepresentativePrice(optionNodeVO1.getPrice());

            menuVO.setDescriptions(ListUtil.singletonListOrEmpty(optionNodeVO1.getOptionName()));
            // Keeping the node on the item lets sendActivityResult hand the original option back
            // when this row is chosen.
            menuVO.setOptionNode(optionNodeVO1);
            items.add(menuVO);
        }
        return items;
    }

    public static TravelSelectProductFragment newInstance(ProductSelectSource productSelectSource) {
        if (productSelectSource != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("SOURCE", productSelectSource);
            final TravelSelectProductFragment selectProductFragment = new TravelSelectProductFragment();
            selectProductFragment.setArguments(bundle);
            return selectProductFragment;
        }
        // A null source yields a fragment with no arguments, so source stays null.
        return new TravelSelectProductFragment();
    }

    private void setupOptionList(List optionNodeVO) {
        binding.optionList.setOnAdapterEventListener(new OnTravelAdapterEventListener() {
            @Override
            public void onAdapterEvent(ListItemEntity.ItemEvent itemEvent, View targetView, TravelListItemWrapper targetItem, int position, Object obj) {
                // The event type, view and position are ignored, so any adapter event on a row
                // counts as a selection of that row's item.
                presenter.onProductSelected(targetItem);
            }
        });
        List items = toListItems(optionNodeVO);
        if (CollectionUtil.isNotEmpty(items)) {
            binding.optionList.setItems(items);
        }
    }

    @Override
    public void sendActivityResult(TravelListItemWrapper listItemWrapper) {
        // Nothing is delivered without a target fragment, for items of another type, or for items
        // without an option node.
        if (getTargetFragment() != null) {
            if (listItemWrapper instanceof TravelOspSelectProductListItem) {
                TravelOptionNodeVO optionNode = ((TravelOspSelectProductListItem) listItemWrapper).getOptionNode();
                if (optionNode == null) {
                    return;
                }
                Intent intent = new Intent().putExtra("SELECTED_OPTION_NODE", optionNode);
                // The target must treat request code 800 with RESULT_OK as a selection and read
                // the node from the SELECTED_OPTION_NODE extra.
                getTargetFragment().onActivityResult(800, Activity.RESULT_OK, intent);
            }
        }
    }
}
