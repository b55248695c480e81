package com.telvilia.mobile.domain.plp.monitoring.logger.recommendation;

// <editor-fold defaultstate="collapsed" desc="File Facade">
public final class RecommendationListLoggerKt {
}
// File Facade
// </editor-fold>
