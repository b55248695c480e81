/*
 * Two-pane recommendation panel with a single-column country list and a two-column grid of region
 * keywords. Both adapters read the same keyword entries: the country adapter shows each entry's
 * title, and the region adapter shows the keywords of the entry at its selected index. Tapping a
 * country sets the same index on both adapters and redraws both, so the grid follows the chosen
 * country. Tapping a region keyword forwards it as a string to the RecommendedKeywordsListener.
 * setupAdapters uses countryList and regionList, so initViews must have found them before
 * initListeners runs.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteRecommendedKeywordVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelGatewayRecommendationKeywordView extends TravelGatewayBaseView {
    public interface RecommendedKeywordsListener {
        void onRecommendedRegionClick(Object keyword);
    }

    private TravelGatewayRecommendationCountryListAdapter countryAdapter;
    private TravelGatewayRecommendationRegionListAdapter regionAdapter;
    RecyclerView countryList;
    RecyclerView regionList;
    private List recommendedKeywords;
    private RecommendedKeywordsListener keywordsListener;
    View splitView;

    public TravelGatewayRecommendationKeywordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelGatewayRecommendationKeywordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void initListeners() {
        setupAdapters();
    }

    private void setupAdapters() {
        // Starts from an empty list so that both adapters exist before any data arrives. Real data
        // comes later through updateKeywords.
        setRecommendedKeywords(new ArrayList<TravelAutoCompleteRecommendedKeywordVO>());
        countryList.setLayoutManager(new LinearLayoutManager(context));
        regionList.setLayoutManager(new GridLayoutManager(context, 2));

        countryAdapter = new TravelGatewayRecommendationCountryListAdapter(getContext(), recommendedKeywords);
        regionAdapter = new TravelGatewayRecommendationRegionListAdapter(getContext(), recommendedKeywords);

        countryAdapter.setItemClickListener(new TravelGatewayRecommendationCountryListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Example: tapping country row 2 highlights row 2 and makes the grid list the
                // keywords of entry 2. Both redraws are needed because both adapters read the
                // index.
                countryAdapter.setSelectedIndex(position);
                countryAdapter.notifyDataSetChanged();

                regionAdapter.setSelectedIndex(position);
                regionAdapter.notifyDataSetChanged();
            }
        });

        regionAdapter.setItemClickListener(new TravelGatewayRecommendationRegionListAdapter.OnItemClickListener() {
            @Override
            public void onClick(String keyword) {
                // keywordsListener must be set before a region keyword can be tapped.
                keywordsListener.onRecommendedRegionClick(keyword);
            }
        });

        countryList.setAdapter(countryAdapter);
        regionList.setAdapter(regionAdapter);
    }

    @Override public void initViews() {
        inflateLayout(R.id.page_content, R.layout.travel_view_gateway_recommendation_keyword);

        countryList = (RecyclerView) findViewById(R.id.recommendation_country_list);
        regionList = (RecyclerView) findViewById(R.id.recommendation_region_list);
        splitView = findViewById(R.id.split_view_recommendation);
    }

    /**
     * Gives the new list to the stored field and to both adapters. The selected index is not
     * reset, so the grid shows the same position in the new data.
     */
    public void updateKeywords(List list) {
        setRecommendedKeywords(list);
        countryAdapter.setItems(list);
        regionAdapter.setItems(list);
    }

    /**
     * An empty list is swapped for a new list instead of being stored.
     */
    public void setRecommendedKeywords(List<TravelAutoCompleteRecommendedKeywordVO> recommendedKeywords) {
        if (CollectionUtil.isEmpty(recommendedKeywords)) {
            this.recommendedKeywords = new ArrayList<TravelAutoCompleteRecommendedKeywordVO>();
        } else {
            this.recommendedKeywords = recommendedKeywords;
        }
    }

    public void setRecommendedKeywordsListener(RecommendedKeywordsListener keywordsListener) {
        this.keywordsListener = keywordsListener;
    }

    /**
     * Does nothing until initViews has found the split view. After that the height goes through
     * WidgetUtil.
     */
    public void setSplitViewHeight(Integer height) {
        if (splitView == null) {
            return;
        }
        WidgetUtil.setLayoutHeight(splitView, height);
    }
}
