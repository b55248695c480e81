package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * QA Name: 제품리뷰 해당사항 QNA 노출
 * Desc.:
 *
 * | Parameter | Desc. | Example | Remark
 * domain	페이지 대주제 도메인(로깅 고유 필드)	review	고정값
 * logCategory	로깅 적재 카테고리 구분(로깅 고유 필드)	impression(고정값)	impression
 * logType	로깅 적재 타입 구분(로깅 고유 필드)	impression(고정값)	impression
 * pageName	페이지 식별 명칭	write_review_page	작성 페이지
 * eventName	이벤트 식별 명칭	"product_review_quality_qna_impression"
 * questionId	노출 질문 id
 * questionType	노출 질문 타입
 * question	노출 질문 내용
 */
class ReviewWriteRenewalProductReviewQualityQnaImpression private constructor(
 private val questionId: String?,
   private val questionType: String?,
   private val question: String?,
   override val extra: MutableMap<String, Any?>,
   private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }): SchemaModel {
  override val id: String = "19860"

  override val version: String = "1"

  // Each read writes the five fixed strings and the three question fields into the same map and
  // returns that map. Keys a caller adds stay across reads, but changes to these eight keys are
  // overwritten on the next read.
  override val mandatory: MutableMap<String, Any?>
  get() {
       mandatoryFields["domain"] = "review"
       mandatoryFields["logCategory"] = "impression"
       mandatoryFields["logType"] = "impression"
       mandatoryFields["pageName"] = "write_review_page"
       mandatoryFields["eventName"] = "product_review_quality_qna_impression"
       mandatoryFields["questionId"] = this.questionId
       mandatoryFields["questionType"] = this.questionType
       mandatoryFields["question"] = this.question
       return mandatoryFields
    }

  // Every field may stay null. A null question field still reaches mandatory as a key whose value
  // is null.
  data class Builder(
   private var questionId: String? = null,
   private var questionType: String? = null,
   private var question: String? = null,
   private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
  ) {
    fun setQuestionId(questionId: String?): Builder = apply { this.questionId = questionId }

    fun setQuestionType(questionType: String?): Builder = apply { this.questionType = questionType }

    fun setQuestion(question: String?): Builder = apply { this.question = question }

    // The builder's extra map is passed without copying, so every model built from this builder
    // shares that map with it.
    fun build(): ReviewWriteRenewalProductReviewQualityQnaImpression =
    ReviewWriteRenewalProductReviewQualityQnaImpression(
              questionId=this.questionId,
              questionType=this.questionType,
              question=this.question,
              extra=this.extra)
  }

  companion object
}
