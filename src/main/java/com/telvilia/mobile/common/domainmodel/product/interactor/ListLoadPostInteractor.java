/*
 * Declares an empty Callback type nested in an otherwise empty interface.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor;

public interface ListLoadPostInteractor {

    interface Callback {

    }

}
