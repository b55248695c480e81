/*
 * Names, used as map keys, for dispatchers chosen without an entity.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch;

public enum DispatchType {
    WEB_VIEW
}
