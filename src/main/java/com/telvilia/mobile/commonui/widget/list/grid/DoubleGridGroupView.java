/*
 * Lays out a product group as a header above rows of two grid items. setData keeps the group only
 * if it is a MixedProductGroupEntity, then refresh binds the header and pairs the group's products
 * into rows. Row views are cached in rowViews by row index and reused across refreshes. getRowView
 * re-attaches a cached row to rowsContainer when the container has too few children. After
 * binding, removeExtraRows drops container children past the last bound row, while leaving them in
 * the cache.
 */
package com.telvilia.mobile.commonui.widget.list.grid;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class DoubleGridGroupView extends LinearLayout {
	
    private MixedProductGroupEntity groupEntity;
    private List<CommonListEntity> productEntities;
	/**
	 * Row cache indexed by row number; entries survive removal from rowsContainer so later
	 * refreshes can re-attach them.
	 */
	private List<DoubleGridRowView> rowViews;
	
	private LinearLayout rowsContainer;
	
	private View backgroundView;
    private LinearLayout headerContainer;
	private TextView titleView;
	private ImageView headerImage;
    private View dividerView;
    private LinearLayout titleBar;

    protected DoubleGridGroupView() {
        super(null);
    }

    /**
     * Appends at most one new row, so position must not exceed rowViews.size(). refresh asks for
     * rows in ascending order from 0. A cached row is added to rowsContainer only when the
     * container holds no child at that index yet.
     */
    private DoubleGridRowView getRowView(int position) {
        if (position >= rowViews.size()) {
            rowViews.add(new DoubleGridRowView(getContext()));
        }

        if (rowViews.get(position) == null) {
            rowViews.set(position, new DoubleGridRowView(getContext()));
        }

        DoubleGridRowView productRowView = rowViews.get(position);
        if (position >= rowsContainer.getChildCount()) {
            rowsContainer.addView(productRowView);
        }
        return productRowView;
    }
    
    /**
     * childCount is the container size before binding. Example: 5 children and 3 bound rows
     * removes 2 views starting at index 3. A zero or negative difference removes nothing.
     */
    private void removeExtraRows(final int childCount, final int viewAdapterCount) {
        final int viewCountFromAdapter = childCount - viewAdapterCount;
        if (viewCountFromAdapter > 0) rowsContainer.removeViews(viewAdapterCount, viewCountFromAdapter);
    }
    
    /**
     * A missing group leaves the header untouched, while a missing header hides it.
     */
    private void bindHeader() {
    	if (groupEntity == null) {
    		return;
    	}
    	
    	HeaderVO listHeaderInfo = groupEntity.getHeader();
    	if (listHeaderInfo == null) {
    		headerContainer.setVisibility(GONE);
    		return;
    	}

    	// The "bestseller" header gets compact styling: a 12sp title, a 50dp title bar with 19dp
    	// left padding, a hidden divider and a light gray background.
    	if ("bestseller".equals(listHeaderInfo.getType())) {
    	    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            headerContainer.setBackgroundColor(getResources().getColor(R.color.gray_fdfdfd));
            dividerView.setVisibility(GONE);
            backgroundView.setBackgroundColor(WidgetUtil.parseColor("#eeeeee"));
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, Dp.toPx(getContext(), 50));
            titleBar.setLayoutParams(params);
            titleBar.setPadding(Dp.toPx(getContext(), 19), 0, 0, 0);
            titleView.setPadding(0, 0, 0, Dp.toPx(getContext(), 1));
    	}
    	
    	headerContainer.setVisibility(VISIBLE);
    	titleView.setText(groupEntity.getHeader().getSubName());

        // The image is hidden first and shown again only when a non-empty URL is present, so an
        // image from an earlier binding does not stay visible.
        headerImage.setVisibility(View.GONE);
        if (listHeaderInfo.getImage() != null && StringUtil.isNotEmpty(listHeaderInfo.getImage().getUrl())) {
            loadImage(headerImage, listHeaderInfo.getImage());
            headerImage.setVisibility(View.VISIBLE);
        } 
    }

    private void loadImage(ImageView view, ImageVO imageVO) {
        ImageLoader.getInstance()
                .load(imageVO
                        .getUrl(), true).into(view);
    }
    
    /**
     * count is taken before any row is bound, so rows appended during this pass are never counted
     * for removal.
     */
    public void refresh() {
    	final int count = rowsContainer.getChildCount();
        if (groupEntity != null) {
        	bindHeader();
        	if (CollectionUtil.isNotEmpty(groupEntity.getProductEntities())) {
        		final List<CommonListEntity> entities = groupEntity.getProductEntities();
        		
        		int viewCount = 0;
        		CommonListEntity leftEntity = null;
        		// Even indexes hold the left item and odd indexes close a row. With 5 entities:
        		// row 0 gets (e0,e1), row 1 gets (e2,e3), and the last even index gives row 2
        		// (e4,null), so viewCount is 3. Rows equal ceil(n/2).
        		for (int i = 0; i < entities.size(); i++) {
        			if (i % 2 == 0) leftEntity = entities.get(i);
        			
        			if (i % 2 == 1) {
        				final CommonListEntity rightEntity = entities.get(i);
        				getRowView((i-1)/2).bind(leftEntity, rightEntity);
        				viewCount += 1;
        			}
        			
        			if (i == entities.size()-1 && i % 2 == 0) {
        				getRowView(i/2).bind(leftEntity, null);
        				viewCount += 1;
        			}
        		}
        		
        		removeExtraRows(count, viewCount);
        	} else  {
        		rowsContainer.removeAllViews();
        	}
        } else {
        	rowsContainer.removeAllViews();
        }
    }
    
    /**
     * Any data other than a MixedProductGroupEntity, null included, clears the group, so refresh
     * removes every row.
     */
    public void setData(CommonListEntity data) {
        groupEntity = null;
        
        if (productEntities != null) {
        	productEntities = null;
        }
        
        if (data instanceof MixedProductGroupEntity) {
        	groupEntity = (MixedProductGroupEntity) data;
        	productEntities = groupEntity.getProductEntities();
        }
        
        refresh();
    }

    /**
     * The text lasts only until the next refresh with a header, since bindHeader overwrites it
     * with the header's subName.
     */
    public void setHeaderText(String title) {
        if(titleView != null) {
            titleView.setText(title);
        }
    }
}
