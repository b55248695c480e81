/*
 * Declares an empty abstract type with no fields, methods or behaviour.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.viewholder;

public abstract class SimpleTitleVHBase {
}
