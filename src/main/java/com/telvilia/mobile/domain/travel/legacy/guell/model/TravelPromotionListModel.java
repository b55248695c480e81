/*
 * Promotion list model that reuses the base product list model's state unchanged.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.model;

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel;

public class TravelPromotionListModel extends BaseProductListModel implements TravelMvpBaseModelModel {
}
