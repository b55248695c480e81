package com.telvilia.mobile.rds.parts.rating

class RateRoundingExecutor {
    companion object {
        /**
         * 소수 부분이 있으면 정수 부분에 0.5를 더한 값을, 없으면 정수 부분을 반환한다.
         *
         * @param rate (e.g. 1.5, 4.7, 4.2, 2.510)
         */
        fun roundRating(rate: Double): Double {
            val roundedRate: Double
            val integerRate = rate.toInt().toDouble()
            val underRate = rate - integerRate
            // Any fraction becomes .5: 4.2 and 4.7 give 4.5, and 4.0 stays 4.0. toInt() truncates
            // toward zero, so -1.5 gives -1.0.
            if (underRate > 0.0) {
                roundedRate = integerRate + 0.5
            } else {
                roundedRate = integerRate
            }
            return roundedRate
        }
    }
}
