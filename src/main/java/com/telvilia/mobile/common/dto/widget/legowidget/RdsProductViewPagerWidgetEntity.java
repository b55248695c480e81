/*
 * Lego widget entity for a product view pager. It holds scroll and impression state that external
 * code reads and writes through the HorizontalImpressionable and ScrollPositionData accessors.
 * When its widget is set, it copies the pager's product unit style and product unit template onto
 * each product unit child. Apart from that, the fields are plain storage with no logic of their
 * own.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.rds.carousel.ProductViewPagerVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO;
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RdsProductViewPagerWidgetEntity extends DefaultLegoWidgetEntity<ProductViewPagerVO> implements HorizontalImpressionable, ScrollPositionData {
  /**
   * Stays null until setViewabilityLoggingItems is called.
   */
  private Set<Integer> viewabilityLoggingItems;
  
  /**
   * Backs getScrollPosition and setScrollPosition.
   */
  private int productListScrollPosition;
  
  private int numScrolledToItems;
  
  private int numVisibleItems;
  
  /**
   * Starts at -1 rather than 0, so it differs from a first scrolled-to count of 0.
   */
  private int lastSentNumScrolledToItems = -1;
  
  /**
   * Only stored here; nothing in this class reads it.
   */
  private boolean disableScrollPosition;
  
  /**
   * Defaults to 0 until set from outside.
   */
  private int maxItemHeight;
  
  @Override
  @NotNull
  public CommonViewType getCommonViewType() {
    // This entity always reports the same view type, whatever its widget data is.
    return CommonViewType.RDS_PRODUCT_VIEW_PAGER;
  }
  
  public final boolean getDisableScrollPosition() {
    return this.disableScrollPosition;
  }
  
  public final void setDisableScrollPosition(boolean disableScrollPosition) {
    this.disableScrollPosition = disableScrollPosition;
  }
  
  @Override
  public int getLastSentNumScrolledToItems() {
    return this.lastSentNumScrolledToItems;
  }
  
  @Override
  public void setLastSentNumScrolledToItems(int lastSentNumScrolledToItems) {
    this.lastSentNumScrolledToItems = lastSentNumScrolledToItems;
  }
  
  @Override
  @Nullable
  public LoggingVO getLoggingVO() {
    // The pager supplies no logging object of its own.
    return null;
  }
  
  @Override
  @Nullable
  public Set<Integer> getViewabilityLoggingItems() {
    return this.viewabilityLoggingItems;
  }
  
  @Override
  public boolean shouldLogImpression() {
    // Delegates to the HorizontalImpressionable default implementation, passing this entity.
    return HorizontalImpressionable.DefaultImpls.a(this);
  }
  
  // Passes the pager's product unit style and template on to its product unit children
  @Override
  protected void onWidgetSet(@Nullable LegoWidgetVO<ProductViewPagerVO> widget) {
    // The parent handles the widget first, and this method then reads it back from the entity.
    super.onWidgetSet(widget);
    DynamicViewItemVO dynamicViewItemVO = getWidget$core_common_release();
    if (dynamicViewItemVO == null)
      return; 
    String productUnitStyle = null;
    ProductViewPagerVO productViewPagerVO = (ProductViewPagerVO)dynamicViewItemVO.getData();
    // A missing style is allowed; the children then get only the template.
    if (productViewPagerVO != null)
      productUnitStyle = productViewPagerVO.getProductUnitStyle(); 
    productViewPagerVO = (ProductViewPagerVO)dynamicViewItemVO.getData();
    if (productViewPagerVO != null) {
      LegoPieceVO productUnitTemplate = productViewPagerVO.getProductUnitTemplate();
      // Without a template, neither style nor template is pushed to the children.
      if (productUnitTemplate != null) {
        List children = getChildren();
        if (children == null)
          return; 
        Iterator<LegoWidgetEntity> iterator = children.iterator();
        while (iterator.hasNext()) {
          LegoWidgetEntity legoWidgetEntity = iterator.next();
          // Children of other types are skipped. For example, with style S and template T, every
          // DynamicProductUnitWidgetEntity child gets S and T, and any other child is left as it
          // was.
          DynamicProductUnitWidgetEntity it = (legoWidgetEntity instanceof DynamicProductUnitWidgetEntity) ? (DynamicProductUnitWidgetEntity)legoWidgetEntity : null;
          if (it == null)
            continue; 
          if (productUnitStyle != null)
            it.setProductUnitStyle$core_common_release(productUnitStyle); 
          it.setLayoutTemplate(productUnitTemplate);
        } 
      } 
    } 
  }
  
  @Override
  public void setViewabilityLoggingItems(@Nullable Set<Integer> viewabilityLoggingItems) {
    this.viewabilityLoggingItems = viewabilityLoggingItems;
  }
  
  @Override
  public int getNumScrolledToItems() {
    return this.numScrolledToItems;
  }
  
  @Override
  public void setNumScrolledToItems(int numScrolledToItems) {
    this.numScrolledToItems = numScrolledToItems;
  }
  
  @Override
  public int getNumVisibleItems() {
    return this.numVisibleItems;
  }
  
  @Override
  public void setNumVisibleItems(int numVisibleItems) {
    this.numVisibleItems = numVisibleItems;
  }
  
  @Override
  public int getScrollPosition() {
    return this.productListScrollPosition;
  }
  
  @Override
  public void setScrollPosition(int value) {
    this.productListScrollPosition = value;
  }
  
  public final int getMaxItemHeight() {
    return this.maxItemHeight;
  }
  
  public final void setMaxItemHeight(int maxItemHeight) {
    this.maxItemHeight = maxItemHeight;
  }
}
