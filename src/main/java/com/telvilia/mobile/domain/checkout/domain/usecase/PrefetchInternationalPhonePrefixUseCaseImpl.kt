/*
 * Decides whether the checkout page needs the international phone prefix data loaded ahead of
 * time. It scans the content of every section in a successful landing response. On the first
 * content whose template is one of the two receiver info templates, it returns the repository
 * prefetch with its errors swallowed. Otherwise it completes at once without calling the
 * repository.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.InternationalPhonePrefixRepository

import io.reactivex.rxjava3.core.Completable

class PrefetchInternationalPhonePrefixUseCaseImpl(
    private val repository: InternationalPhonePrefixRepository
) : PrefetchInternationalPhonePrefixUseCase {

    override fun invoke(param: RequestLandingResponse.LandingSuccess): Completable {
        param.pageVO.sectionData?.let { sectionData ->
            if (sectionData.isNotEmpty()) {
                for (section in sectionData) {
                    section.content?.let { contents ->
                        if (contents.isNotEmpty()) {
                            // Prefetch only when a receiver info section is on the page
                            for (content in contents) {
                                if ("CHECKOUT_GIFT_SENDER_RECEIVER_INFO" == content.templateId
                                    || "CHECKOUT_RECEIVER_INFO" == content.templateId
                                ) {
                                    // Returning here stops the scan at the first match, so
                                    // prefetch is called at most once per invoke. onErrorComplete
                                    // turns a failed prefetch into normal completion, so it never
                                    // fails the caller.
                                    return repository.prefetch().onErrorComplete()
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when sectionData is null or empty, when each content list is null or empty, or
        // when no template matches.
        return Completable.complete()
    }
}
