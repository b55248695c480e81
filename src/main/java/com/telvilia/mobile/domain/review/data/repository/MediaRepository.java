/*
 * Declares the contract for reading media items from the device: it returns the list of
 * DeviceMediaVO for a given non-null MediaType as a single emission.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.dto.DeviceMediaVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MediaRepository extends Repository {
    @NotNull
    Single<List<DeviceMediaVO>> getDeviceMediaItems(@NotNull MediaType mediaType);
}
