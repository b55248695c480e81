package com.telvilia.mobile.common.dto.rds;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 *
 * Definition 내부의 데이터 job 응답값 (<데이터>, <요청정보> 등)
 *
 */

public interface RDSComponentDataVO extends Serializable, VO {
}
