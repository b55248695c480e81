/*
 * Declares an empty marker interface that has no members or behavior.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.list

interface SellerViewInnerItemClickable
