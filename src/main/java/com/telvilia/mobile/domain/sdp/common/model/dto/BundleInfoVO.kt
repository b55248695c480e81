/*
 * Holds one bundle's display settings as read-only values and the shopper's current picks as
 * mutable fields. The selection maps are keyed by a Long id, and they default to insertion-ordered
 * LinkedHashMap and LinkedHashSet instances. Because the class is Serializable, the deepCopy
 * extension can clone a whole instance, selections included, through Java object streams.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class BundleInfoVO @JvmOverloads constructor(val bundleType: String? = null,
                                                  val primaryItem: BundlePrimaryVO? = null,
                                                  val defaultVisibleBundleCount: Int = 0,
                                                  val bundleItemCountPerPage: Int = 0,
                                                  /* bundle */
                                                  val noSelectionMessage: String? = null,
                                                  val maxSelectableItemCount: Int? = null,
                                                  val maxSelectableItemMessage: String? = null,
                                                  val viewType: String? = null,
                                                  val bundleProducts: List<BundleProductVO>? = null,
                                                  /* end */
                                                  var visitKey: String? = null,
                                                  var selectedBundleProductIds: Map<Long, BundleProductPostItemVO> = LinkedHashMap(),
                                                  var optionalSelectProductIds: Map<Long, BundleProductPostItemVO> = LinkedHashMap(),
                                                  var selectedBundleItemIds: Set<BundleProductPostItemVO>? = null,
                                                  var selectedOptionItemIds: Set<BundleProductPostItemVO> = LinkedHashSet<BundleProductPostItemVO>(),
                                                  var bundleUrl: String? = null) : VO, Serializable
