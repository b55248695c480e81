/*
 * Groups nested marker types for use-case requests, which are VOs, and for responses.
 */
package com.telvilia.mobile.foundation.arch;

import com.telvilia.mobile.foundation.dto.VO;

public interface UseCaseContract {
    interface Request extends VO {
    }

    interface Response {

    }
}
