/*
 * Repository contract with one read: the GW lingo popup count as an int.
 */
package com.telvilia.mobile.domain.mycoupang.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

public interface MyCoupangLingoRepository extends Repository {
    int getGwLingoPopupCount();
}
