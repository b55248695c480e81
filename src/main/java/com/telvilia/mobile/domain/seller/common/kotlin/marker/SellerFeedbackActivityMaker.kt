/*
 * Declares an interface with no members, usable only as a type.
 */
package com.telvilia.mobile.domain.seller.common.kotlin.marker

interface SellerFeedbackActivityMaker {

}
