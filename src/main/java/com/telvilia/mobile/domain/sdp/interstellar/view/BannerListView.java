/*
 * Vertical linear layout that shows banners through a BannerListAdapter and sends clicks to a
 * BannerListPresenter. clearBanners, addBanner and appendBanner forward to the adapter, which adds
 * and removes this layout's children. A click maps the clicked child's index back to its banner
 * item.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BannerListPresenter;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OnBannerClickListener;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;

public class BannerListView extends MvpLinearLayout<BannerListViewInterface, BannerListPresenter> implements BannerListViewInterface, OnBannerClickListener {

    @NonNull
    private final BannerListAdapter adapter;

    public BannerListView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        adapter = new BannerListAdapter(this);
    }

    @NonNull
    @Override
    public BannerListPresenter createPresenter() {
        // The presenter is built from the context's hash code.
        return new BannerListPresenter(getContext().hashCode());
    }

    @Override
    public void clearBanners() {
        adapter.clear();
    }

    @Override
    public void addBanner(@NonNull SdpResourceVO bannerItem, boolean compact) {
        adapter.addCompactItem(bannerItem, compact);
    }

    @Override
    public void appendBanner(@NonNull SdpResourceVO bannerItem) {
        adapter.addItem(bannerItem);
    }

    @Override
    public void onBannerClick(@NonNull View bannerView) {
        // indexOfChild gives -1 for a view that is not a child; getItem then returns null, and
        // that null is passed to the presenter.
        int index = indexOfChild(bannerView);

        SdpResourceVO item = adapter.getItem(index);
        presenter.onBannerClick(item);
    }
}
