package com.telvilia.mobile.ads.dco.model;

/**
 * enrichedViewEvent proto 정의
 */
public final class EnrichedViewEventOuterClass {
  private EnrichedViewEventOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public static final class EnrichedEventResult extends
      com.google.protobuf.GeneratedMessageLite<
          EnrichedEventResult, EnrichedEventResult.Builder> implements
      EnrichedEventResultOrBuilder {
    private EnrichedEventResult() {
      failedEvents_ = emptyProtobufList();
    }
    public static final int TOTALCOUNT_FIELD_NUMBER = 1;
    private long totalCount_;
    /**
     * <pre>
     * 요청된 이벤트 총 개수
     * </pre>
     *
     * <code>int64 totalCount = 1;</code>
     * @return The totalCount.
     */
    @java.lang.Override
    public long getTotalCount() {
      return totalCount_;
    }
    /**
     * <pre>
     * 요청된 이벤트 총 개수
     * </pre>
     *
     * <code>int64 totalCount = 1;</code>
     * @param value The totalCount to set.
     */
    private void setTotalCount(long value) {
      
      totalCount_ = value;
    }
    /**
     * <pre>
     * 요청된 이벤트 총 개수
     * </pre>
     *
     * <code>int64 totalCount = 1;</code>
     */
    private void clearTotalCount() {
      
      totalCount_ = 0L;
    }

    public static final int FAILEDCOUNT_FIELD_NUMBER = 2;
    private long failedCount_;
    /**
     * <pre>
     * 실패한 이벤트 개수
     * </pre>
     *
     * <code>int64 failedCount = 2;</code>
     * @return The failedCount.
     */
    @java.lang.Override
    public long getFailedCount() {
      return failedCount_;
    }
    /**
     * <pre>
     * 실패한 이벤트 개수
     * </pre>
     *
     * <code>int64 failedCount = 2;</code>
     * @param value The failedCount to set.
     */
    private void setFailedCount(long value) {
      
      failedCount_ = value;
    }
    /**
     * <pre>
     * 실패한 이벤트 개수
     * </pre>
     *
     * <code>int64 failedCount = 2;</code>
     */
    private void clearFailedCount() {
      
      failedCount_ = 0L;
    }

    public static final int FAILEDEVENTS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> failedEvents_;
    /**
     * <pre>
     * 실패한 이벤트의 구체적인 정보 (필요시 사용)
     * </pre>
     *
     * <code>repeated string failedEvents = 3;</code>
     * @return A list containing the failedEvents.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getFailedEventsList() {
      return failedEvents_;
    }
    /**
     * <pre>
     * 실패한 이벤트의 구체적인 정보 (필요시 사용)
     * </pre>
     *
     * <code>repeated string failedEvents = 3;</code>
     * @return The count of failedEvents.
     */
    @java.lang.Override
    public int getFailedEventsCount() {
      return failedEvents_.size();
    }
    /**
     * <pre>
     * 실패한 이벤트의 구체적인 정보 (필요시 사용)
     * </pre>
     *
     * <code>repeated string failedEvents = 3;</code>
     * @param index The index of the element to return.
     * @return The failedEvents at the given index.
     */
    @java.lang.Override
    public java.lang.String getFailedEvents(int index) {
      return failedEvents_.get(index);
    }
    /**
     * <pre>
     * 실패한 이벤트의 구체적인 정보 (필요시 사용)
     * </pre>
     *
     * <code>repeated string failedEvents = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the failedEvents at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFailedEventsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          failedEvents_.get(index));
    }
    private void ensureFailedEventsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = failedEvents_;
      if (!tmp.isModifiable()) {
        failedEvents_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * 실패한 이벤트의 구체적인 정보 (필요시 사용)
     * </pre>
     *
     * <code>repeated string failedEvents = 3;</code>
     * @param index The index to set the value at.
     * @param value The failedEvents to set.
     */
    private void setFailedEvents(
        int index, java.lang.String value) {
      value.getClass();
  ensureFailedEventsIsMutable();
      failedEvents_.set(index, value);
    }
    /**
     * <pre>
     * 실패한 이벤트의 구체적인 정보 (필요시 사용)
     * </pre>
     *
     * <code>repeated string failedEvents = 3;</code>
     * @param value The failedEvents to add.
     */
    private void addFailedEvents(
        java.lang.String value) {
      value.getClass();
  ensureFailedEventsIsMutable();
      failedEvents_.add(value);
    }
    /**
     * <pre>
     * 실패한 이벤트의 구체적인 정보 (필요시 사용)
     * </pre>
     *
     * <code>repeated string failedEvents = 3;</code>
     * @param values The failedEvents to add.
     */
    private void addAllFailedEvents(
        java.lang.Iterable<java.lang.String> values) {
      ensureFailedEventsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, failedEvents_);
    }
    /**
     * <pre>
     * 실패한 이벤트의 구체적인 정보 (필요시 사용)
     * </pre>
     *
     * <code>repeated string failedEvents = 3;</code>
     */
    private void clearFailedEvents() {
      failedEvents_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 실패한 이벤트의 구체적인 정보 (필요시 사용)
     * </pre>
     *
     * <code>repeated string failedEvents = 3;</code>
     * @param value The bytes of the failedEvents to add.
     */
    private void addFailedEventsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureFailedEventsIsMutable();
      failedEvents_.add(value.toStringUtf8());
    }

    public static EnrichedEventResult parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EnrichedEventResult parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EnrichedEventResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EnrichedEventResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EnrichedEventResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EnrichedEventResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EnrichedEventResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static EnrichedEventResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EnrichedEventResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static EnrichedEventResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EnrichedEventResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static EnrichedEventResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(EnrichedEventResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 서버에서 처리한 결과를 반환하는 메시지
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          EnrichedEventResult, Builder> implements
        EnrichedEventResultOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 요청된 이벤트 총 개수
       * </pre>
       *
       * <code>int64 totalCount = 1;</code>
       * @return The totalCount.
       */
      @java.lang.Override
      public long getTotalCount() {
        return instance.getTotalCount();
      }
      /**
       * <pre>
       * 요청된 이벤트 총 개수
       * </pre>
       *
       * <code>int64 totalCount = 1;</code>
       * @param value The totalCount to set.
       * @return This builder for chaining.
       */
      public Builder setTotalCount(long value) {
        copyOnWrite();
        instance.setTotalCount(value);
        return this;
      }
      /**
       * <pre>
       * 요청된 이벤트 총 개수
       * </pre>
       *
       * <code>int64 totalCount = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalCount() {
        copyOnWrite();
        instance.clearTotalCount();
        return this;
      }

      /**
       * <pre>
       * 실패한 이벤트 개수
       * </pre>
       *
       * <code>int64 failedCount = 2;</code>
       * @return The failedCount.
       */
      @java.lang.Override
      public long getFailedCount() {
        return instance.getFailedCount();
      }
      /**
       * <pre>
       * 실패한 이벤트 개수
       * </pre>
       *
       * <code>int64 failedCount = 2;</code>
       * @param value The failedCount to set.
       * @return This builder for chaining.
       */
      public Builder setFailedCount(long value) {
        copyOnWrite();
        instance.setFailedCount(value);
        return this;
      }
      /**
       * <pre>
       * 실패한 이벤트 개수
       * </pre>
       *
       * <code>int64 failedCount = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearFailedCount() {
        copyOnWrite();
        instance.clearFailedCount();
        return this;
      }

      /**
       * <pre>
       * 실패한 이벤트의 구체적인 정보 (필요시 사용)
       * </pre>
       *
       * <code>repeated string failedEvents = 3;</code>
       * @return A list containing the failedEvents.
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getFailedEventsList() {
        return java.util.Collections.unmodifiableList(
            instance.getFailedEventsList());
      }
      /**
       * <pre>
       * 실패한 이벤트의 구체적인 정보 (필요시 사용)
       * </pre>
       *
       * <code>repeated string failedEvents = 3;</code>
       * @return The count of failedEvents.
       */
      @java.lang.Override
      public int getFailedEventsCount() {
        return instance.getFailedEventsCount();
      }/**
       * <pre>
       * 실패한 이벤트의 구체적인 정보 (필요시 사용)
       * </pre>
       *
       * <code>repeated string failedEvents = 3;</code>
       * @param index The index of the element to return.
       * @return The failedEvents at the given index.
       */
      @java.lang.Override
      public java.lang.String getFailedEvents(int index) {
        return instance.getFailedEvents(index);
      }
      /**
       * <pre>
       * 실패한 이벤트의 구체적인 정보 (필요시 사용)
       * </pre>
       *
       * <code>repeated string failedEvents = 3;</code>
       * @param index The index of the value to return.
       * @return The bytes of the failedEvents at the given index.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFailedEventsBytes(int index) {
        return instance.getFailedEventsBytes(index);
      }
      /**
       * <pre>
       * 실패한 이벤트의 구체적인 정보 (필요시 사용)
       * </pre>
       *
       * <code>repeated string failedEvents = 3;</code>
       * @param index The index to set the value at.
       * @param value The failedEvents to set.
       * @return This builder for chaining.
       */
      public Builder setFailedEvents(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setFailedEvents(index, value);
        return this;
      }
      /**
       * <pre>
       * 실패한 이벤트의 구체적인 정보 (필요시 사용)
       * </pre>
       *
       * <code>repeated string failedEvents = 3;</code>
       * @param value The failedEvents to add.
       * @return This builder for chaining.
       */
      public Builder addFailedEvents(
          java.lang.String value) {
        copyOnWrite();
        instance.addFailedEvents(value);
        return this;
      }
      /**
       * <pre>
       * 실패한 이벤트의 구체적인 정보 (필요시 사용)
       * </pre>
       *
       * <code>repeated string failedEvents = 3;</code>
       * @param values The failedEvents to add.
       * @return This builder for chaining.
       */
      public Builder addAllFailedEvents(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllFailedEvents(values);
        return this;
      }
      /**
       * <pre>
       * 실패한 이벤트의 구체적인 정보 (필요시 사용)
       * </pre>
       *
       * <code>repeated string failedEvents = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearFailedEvents() {
        copyOnWrite();
        instance.clearFailedEvents();
        return this;
      }
      /**
       * <pre>
       * 실패한 이벤트의 구체적인 정보 (필요시 사용)
       * </pre>
       *
       * <code>repeated string failedEvents = 3;</code>
       * @param value The bytes of the failedEvents to add.
       * @return This builder for chaining.
       */
      public Builder addFailedEventsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addFailedEventsBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "totalCount_",
              "failedCount_",
              "failedEvents_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0002\u0002" +
                "\u0002\u0003\u021a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult> parser = PARSER;
          if (parser == null) {
            synchronized (com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult DEFAULT_INSTANCE;
    static {
      EnrichedEventResult defaultInstance = new EnrichedEventResult();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        EnrichedEventResult.class, defaultInstance);
    }

    public static com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EnrichedEventResult> PARSER;

    public static com.google.protobuf.Parser<EnrichedEventResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EnrichedEventResultOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 요청된 이벤트 총 개수
     * </pre>
     *
     * <code>int64 totalCount = 1;</code>
     * @return The totalCount.
     */
    long getTotalCount();

    /**
     * <pre>
     * 실패한 이벤트 개수
     * </pre>
     *
     * <code>int64 failedCount = 2;</code>
     * @return The failedCount.
     */
    long getFailedCount();

    /**
     * <pre>
     * 실패한 이벤트의 구체적인 정보 (필요시 사용)
     * </pre>
     *
     * <code>repeated string failedEvents = 3;</code>
     * @return A list containing the failedEvents.
     */
    java.util.List<java.lang.String>
        getFailedEventsList();
    /**
     * <pre>
     * 실패한 이벤트의 구체적인 정보 (필요시 사용)
     * </pre>
     *
     * <code>repeated string failedEvents = 3;</code>
     * @return The count of failedEvents.
     */
    int getFailedEventsCount();
    /**
     * <pre>
     * 실패한 이벤트의 구체적인 정보 (필요시 사용)
     * </pre>
     *
     * <code>repeated string failedEvents = 3;</code>
     * @param index The index of the element to return.
     * @return The failedEvents at the given index.
     */
    java.lang.String getFailedEvents(int index);
    /**
     * <pre>
     * 실패한 이벤트의 구체적인 정보 (필요시 사용)
     * </pre>
     *
     * <code>repeated string failedEvents = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the failedEvents at the given index.
     */
    com.google.protobuf.ByteString
        getFailedEventsBytes(int index);
  }
  public static final class Response extends
      com.google.protobuf.GeneratedMessageLite<
          Response, Response.Builder> implements
      ResponseOrBuilder {
    private Response() {
      code_ = "";
      message_ = "";
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private java.lang.String code_;
    /**
     * <pre>
     * 서버 응답 코드
     * </pre>
     *
     * <code>string code = 1;</code>
     * @return The code.
     */
    @java.lang.Override
    public java.lang.String getCode() {
      return code_;
    }
    /**
     * <pre>
     * 서버 응답 코드
     * </pre>
     *
     * <code>string code = 1;</code>
     * @return The bytes for code.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(code_);
    }
    /**
     * <pre>
     * 서버 응답 코드
     * </pre>
     *
     * <code>string code = 1;</code>
     * @param value The code to set.
     */
    private void setCode(
        java.lang.String value) {
      value.getClass();
  
      code_ = value;
    }
    /**
     * <pre>
     * 서버 응답 코드
     * </pre>
     *
     * <code>string code = 1;</code>
     */
    private void clearCode() {

      code_ = getDefaultInstance().getCode();
    }
    /**
     * <pre>
     * 서버 응답 코드
     * </pre>
     *
     * <code>string code = 1;</code>
     * @param value The bytes for code to set.
     */
    private void setCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      code_ = value.toStringUtf8();

    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private java.lang.String message_;
    /**
     * <pre>
     * 처리 결과 메시지
     * </pre>
     *
     * <code>string message = 2;</code>
     * @return The message.
     */
    @java.lang.Override
    public java.lang.String getMessage() {
      return message_;
    }
    /**
     * <pre>
     * 처리 결과 메시지
     * </pre>
     *
     * <code>string message = 2;</code>
     * @return The bytes for message.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMessageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(message_);
    }
    /**
     * <pre>
     * 처리 결과 메시지
     * </pre>
     *
     * <code>string message = 2;</code>
     * @param value The message to set.
     */
    private void setMessage(
        java.lang.String value) {
      value.getClass();
  
      message_ = value;
    }
    /**
     * <pre>
     * 처리 결과 메시지
     * </pre>
     *
     * <code>string message = 2;</code>
     */
    private void clearMessage() {

      message_ = getDefaultInstance().getMessage();
    }
    /**
     * <pre>
     * 처리 결과 메시지
     * </pre>
     *
     * <code>string message = 2;</code>
     * @param value The bytes for message to set.
     */
    private void setMessageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      message_ = value.toStringUtf8();

    }

    public static final int DATA_FIELD_NUMBER = 3;
    private com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult data_;
    /**
     * <pre>
     * 응답 데이터
     * </pre>
     *
     * <code>EnrichedEventResult data = 3;</code>
     */
    @java.lang.Override
    public boolean hasData() {
      return data_ != null;
    }
    /**
     * <pre>
     * 응답 데이터
     * </pre>
     *
     * <code>EnrichedEventResult data = 3;</code>
     * @return The data.
     */
    @java.lang.Override
    public com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult getData() {
      return data_ == null ? com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult.getDefaultInstance() : data_;
    }
    /**
     * <pre>
     * 응답 데이터
     * </pre>
     *
     * <code>EnrichedEventResult data = 3;</code>
     */
    private void setData(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult value) {
      value.getClass();
  data_ = value;
      
    }
    /**
     * <pre>
     * 응답 데이터
     * </pre>
     *
     * <code>EnrichedEventResult data = 3;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeData(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult value) {
      value.getClass();
      if (data_ != null &&
          data_ != com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult.getDefaultInstance()) {
        data_ =
          com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      
    }
    /**
     * <pre>
     * 응답 데이터
     * </pre>
     *
     * <code>EnrichedEventResult data = 3;</code>
     */
    private void clearData() {  data_ = null;
      
    }

    public static Response parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Response parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Response parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Response parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Response parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Response parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Response parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Response parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Response parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Response parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Response parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Response parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Response prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Response, Builder> implements
        ResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 서버 응답 코드
       * </pre>
       *
       * <code>string code = 1;</code>
       * @return The code.
       */
      @java.lang.Override
      public java.lang.String getCode() {
        return instance.getCode();
      }
      /**
       * <pre>
       * 서버 응답 코드
       * </pre>
       *
       * <code>string code = 1;</code>
       * @return The bytes for code.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCodeBytes() {
        return instance.getCodeBytes();
      }
      /**
       * <pre>
       * 서버 응답 코드
       * </pre>
       *
       * <code>string code = 1;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(
          java.lang.String value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <pre>
       * 서버 응답 코드
       * </pre>
       *
       * <code>string code = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }
      /**
       * <pre>
       * 서버 응답 코드
       * </pre>
       *
       * <code>string code = 1;</code>
       * @param value The bytes for code to set.
       * @return This builder for chaining.
       */
      public Builder setCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCodeBytes(value);
        return this;
      }

      /**
       * <pre>
       * 처리 결과 메시지
       * </pre>
       *
       * <code>string message = 2;</code>
       * @return The message.
       */
      @java.lang.Override
      public java.lang.String getMessage() {
        return instance.getMessage();
      }
      /**
       * <pre>
       * 처리 결과 메시지
       * </pre>
       *
       * <code>string message = 2;</code>
       * @return The bytes for message.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMessageBytes() {
        return instance.getMessageBytes();
      }
      /**
       * <pre>
       * 처리 결과 메시지
       * </pre>
       *
       * <code>string message = 2;</code>
       * @param value The message to set.
       * @return This builder for chaining.
       */
      public Builder setMessage(
          java.lang.String value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
      }
      /**
       * <pre>
       * 처리 결과 메시지
       * </pre>
       *
       * <code>string message = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }
      /**
       * <pre>
       * 처리 결과 메시지
       * </pre>
       *
       * <code>string message = 2;</code>
       * @param value The bytes for message to set.
       * @return This builder for chaining.
       */
      public Builder setMessageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMessageBytes(value);
        return this;
      }

      /**
       * <pre>
       * 응답 데이터
       * </pre>
       *
       * <code>EnrichedEventResult data = 3;</code>
       */
      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <pre>
       * 응답 데이터
       * </pre>
       *
       * <code>EnrichedEventResult data = 3;</code>
       * @return The data.
       */
      @java.lang.Override
      public com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult getData() {
        return instance.getData();
      }
      /**
       * <pre>
       * 응답 데이터
       * </pre>
       *
       * <code>EnrichedEventResult data = 3;</code>
       */
      public Builder setData(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult value) {
        copyOnWrite();
        instance.setData(value);
        return this;
        }
      /**
       * <pre>
       * 응답 데이터
       * </pre>
       *
       * <code>EnrichedEventResult data = 3;</code>
       */
      public Builder setData(
          com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue.build());
        return this;
        }
      /**
       * <pre>
       * 응답 데이터
       * </pre>
       *
       * <code>EnrichedEventResult data = 3;</code>
       */
      public Builder mergeData(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      /**
       * <pre>
       * 응답 데이터
       * </pre>
       *
       * <code>EnrichedEventResult data = 3;</code>
       */
      public Builder clearData() {  copyOnWrite();
        instance.clearData();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Response();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "code_",
              "message_",
              "data_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "\u0003\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Response> parser = PARSER;
          if (parser == null) {
            synchronized (com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Response.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Response>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Response DEFAULT_INSTANCE;
    static {
      Response defaultInstance = new Response();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Response.class, defaultInstance);
    }

    public static com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Response getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Response> PARSER;

    public static com.google.protobuf.Parser<Response> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 서버 응답 코드
     * </pre>
     *
     * <code>string code = 1;</code>
     * @return The code.
     */
    java.lang.String getCode();
    /**
     * <pre>
     * 서버 응답 코드
     * </pre>
     *
     * <code>string code = 1;</code>
     * @return The bytes for code.
     */
    com.google.protobuf.ByteString
        getCodeBytes();

    /**
     * <pre>
     * 처리 결과 메시지
     * </pre>
     *
     * <code>string message = 2;</code>
     * @return The message.
     */
    java.lang.String getMessage();
    /**
     * <pre>
     * 처리 결과 메시지
     * </pre>
     *
     * <code>string message = 2;</code>
     * @return The bytes for message.
     */
    com.google.protobuf.ByteString
        getMessageBytes();

    /**
     * <pre>
     * 응답 데이터
     * </pre>
     *
     * <code>EnrichedEventResult data = 3;</code>
     */
    boolean hasData();
    /**
     * <pre>
     * 응답 데이터
     * </pre>
     *
     * <code>EnrichedEventResult data = 3;</code>
     * @return The data.
     */
    com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedEventResult getData();
  }
  public static final class TimePoint extends
      com.google.protobuf.GeneratedMessageLite<
          TimePoint, TimePoint.Builder> implements
      TimePointOrBuilder {
    private TimePoint() {
      type_ = "";
    }
    public static final int TIME_FIELD_NUMBER = 1;
    private long time_;
    /**
     * <pre>
     * 노출 시간
     * </pre>
     *
     * <code>int64 time = 1;</code>
     * @return The time.
     */
    @java.lang.Override
    public long getTime() {
      return time_;
    }
    /**
     * <pre>
     * 노출 시간
     * </pre>
     *
     * <code>int64 time = 1;</code>
     * @param value The time to set.
     */
    private void setTime(long value) {
      
      time_ = value;
    }
    /**
     * <pre>
     * 노출 시간
     * </pre>
     *
     * <code>int64 time = 1;</code>
     */
    private void clearTime() {
      
      time_ = 0L;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private java.lang.String type_;
    /**
     * <pre>
     * 이미지에서의 노출 유형
     * </pre>
     *
     * <code>string type = 2;</code>
     * @return The type.
     */
    @java.lang.Override
    public java.lang.String getType() {
      return type_;
    }
    /**
     * <pre>
     * 이미지에서의 노출 유형
     * </pre>
     *
     * <code>string type = 2;</code>
     * @return The bytes for type.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(type_);
    }
    /**
     * <pre>
     * 이미지에서의 노출 유형
     * </pre>
     *
     * <code>string type = 2;</code>
     * @param value The type to set.
     */
    private void setType(
        java.lang.String value) {
      value.getClass();
  
      type_ = value;
    }
    /**
     * <pre>
     * 이미지에서의 노출 유형
     * </pre>
     *
     * <code>string type = 2;</code>
     */
    private void clearType() {

      type_ = getDefaultInstance().getType();
    }
    /**
     * <pre>
     * 이미지에서의 노출 유형
     * </pre>
     *
     * <code>string type = 2;</code>
     * @param value The bytes for type to set.
     */
    private void setTypeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      type_ = value.toStringUtf8();

    }

    public static final int RATIO_FIELD_NUMBER = 3;
    private double ratio_;
    /**
     * <pre>
     * 노출된 픽셀이 차지하는 비율
     * </pre>
     *
     * <code>double ratio = 3;</code>
     * @return The ratio.
     */
    @java.lang.Override
    public double getRatio() {
      return ratio_;
    }
    /**
     * <pre>
     * 노출된 픽셀이 차지하는 비율
     * </pre>
     *
     * <code>double ratio = 3;</code>
     * @param value The ratio to set.
     */
    private void setRatio(double value) {
      
      ratio_ = value;
    }
    /**
     * <pre>
     * 노출된 픽셀이 차지하는 비율
     * </pre>
     *
     * <code>double ratio = 3;</code>
     */
    private void clearRatio() {
      
      ratio_ = 0D;
    }

    public static final int DIMENSIONS_FIELD_NUMBER = 4;
    private com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size dimensions_;
    /**
     * <pre>
     * 노출된 이미지의 픽셀 크기
     * </pre>
     *
     * <code>Size dimensions = 4;</code>
     */
    @java.lang.Override
    public boolean hasDimensions() {
      return dimensions_ != null;
    }
    /**
     * <pre>
     * 노출된 이미지의 픽셀 크기
     * </pre>
     *
     * <code>Size dimensions = 4;</code>
     * @return The dimensions.
     */
    @java.lang.Override
    public com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getDimensions() {
      return dimensions_ == null ? com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.getDefaultInstance() : dimensions_;
    }
    /**
     * <pre>
     * 노출된 이미지의 픽셀 크기
     * </pre>
     *
     * <code>Size dimensions = 4;</code>
     */
    private void setDimensions(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
      value.getClass();
  dimensions_ = value;
      
    }
    /**
     * <pre>
     * 노출된 이미지의 픽셀 크기
     * </pre>
     *
     * <code>Size dimensions = 4;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeDimensions(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
      value.getClass();
      if (dimensions_ != null &&
          dimensions_ != com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.getDefaultInstance()) {
        dimensions_ =
          com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.newBuilder(dimensions_).mergeFrom(value).buildPartial();
      } else {
        dimensions_ = value;
      }
      
    }
    /**
     * <pre>
     * 노출된 이미지의 픽셀 크기
     * </pre>
     *
     * <code>Size dimensions = 4;</code>
     */
    private void clearDimensions() {  dimensions_ = null;
      
    }

    public static final int EXPOSEDSIZE_FIELD_NUMBER = 5;
    private com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size exposedSize_;
    /**
     * <pre>
     * 현재 노출이 실제 수행된 가로 길이 및 세로 길이
     * </pre>
     *
     * <code>Size exposedSize = 5;</code>
     */
    @java.lang.Override
    public boolean hasExposedSize() {
      return exposedSize_ != null;
    }
    /**
     * <pre>
     * 현재 노출이 실제 수행된 가로 길이 및 세로 길이
     * </pre>
     *
     * <code>Size exposedSize = 5;</code>
     * @return The exposedSize.
     */
    @java.lang.Override
    public com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getExposedSize() {
      return exposedSize_ == null ? com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.getDefaultInstance() : exposedSize_;
    }
    /**
     * <pre>
     * 현재 노출이 실제 수행된 가로 길이 및 세로 길이
     * </pre>
     *
     * <code>Size exposedSize = 5;</code>
     */
    private void setExposedSize(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
      value.getClass();
  exposedSize_ = value;
      
    }
    /**
     * <pre>
     * 현재 노출이 실제 수행된 가로 길이 및 세로 길이
     * </pre>
     *
     * <code>Size exposedSize = 5;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeExposedSize(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
      value.getClass();
      if (exposedSize_ != null &&
          exposedSize_ != com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.getDefaultInstance()) {
        exposedSize_ =
          com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.newBuilder(exposedSize_).mergeFrom(value).buildPartial();
      } else {
        exposedSize_ = value;
      }
      
    }
    /**
     * <pre>
     * 현재 노출이 실제 수행된 가로 길이 및 세로 길이
     * </pre>
     *
     * <code>Size exposedSize = 5;</code>
     */
    private void clearExposedSize() {  exposedSize_ = null;
      
    }

    public static final int COUNT_FIELD_NUMBER = 6;
    private int count_;
    /**
     * <pre>
     * 동일한 시간대에 노출된 상품 개수
     * </pre>
     *
     * <code>int32 count = 6;</code>
     * @return The count.
     */
    @java.lang.Override
    public int getCount() {
      return count_;
    }
    /**
     * <pre>
     * 동일한 시간대에 노출된 상품 개수
     * </pre>
     *
     * <code>int32 count = 6;</code>
     * @param value The count to set.
     */
    private void setCount(int value) {
      
      count_ = value;
    }
    /**
     * <pre>
     * 동일한 시간대에 노출된 상품 개수
     * </pre>
     *
     * <code>int32 count = 6;</code>
     */
    private void clearCount() {
      
      count_ = 0;
    }

    public static final int PRODUCTCOUNT_FIELD_NUMBER = 7;
    private int productCount_;
    /**
     * <pre>
     * 현재 타임라인 시간대까지 노출된 상품 개수
     * </pre>
     *
     * <code>int32 productCount = 7;</code>
     * @return The productCount.
     */
    @java.lang.Override
    public int getProductCount() {
      return productCount_;
    }
    /**
     * <pre>
     * 현재 타임라인 시간대까지 노출된 상품 개수
     * </pre>
     *
     * <code>int32 productCount = 7;</code>
     * @param value The productCount to set.
     */
    private void setProductCount(int value) {
      
      productCount_ = value;
    }
    /**
     * <pre>
     * 현재 타임라인 시간대까지 노출된 상품 개수
     * </pre>
     *
     * <code>int32 productCount = 7;</code>
     */
    private void clearProductCount() {
      
      productCount_ = 0;
    }

    public static TimePoint parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TimePoint parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimePoint parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TimePoint parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimePoint parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TimePoint parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimePoint parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TimePoint parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimePoint parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TimePoint parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimePoint parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TimePoint parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TimePoint prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TimePoint, Builder> implements
        TimePointOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 노출 시간
       * </pre>
       *
       * <code>int64 time = 1;</code>
       * @return The time.
       */
      @java.lang.Override
      public long getTime() {
        return instance.getTime();
      }
      /**
       * <pre>
       * 노출 시간
       * </pre>
       *
       * <code>int64 time = 1;</code>
       * @param value The time to set.
       * @return This builder for chaining.
       */
      public Builder setTime(long value) {
        copyOnWrite();
        instance.setTime(value);
        return this;
      }
      /**
       * <pre>
       * 노출 시간
       * </pre>
       *
       * <code>int64 time = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTime() {
        copyOnWrite();
        instance.clearTime();
        return this;
      }

      /**
       * <pre>
       * 이미지에서의 노출 유형
       * </pre>
       *
       * <code>string type = 2;</code>
       * @return The type.
       */
      @java.lang.Override
      public java.lang.String getType() {
        return instance.getType();
      }
      /**
       * <pre>
       * 이미지에서의 노출 유형
       * </pre>
       *
       * <code>string type = 2;</code>
       * @return The bytes for type.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTypeBytes() {
        return instance.getTypeBytes();
      }
      /**
       * <pre>
       * 이미지에서의 노출 유형
       * </pre>
       *
       * <code>string type = 2;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(
          java.lang.String value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <pre>
       * 이미지에서의 노출 유형
       * </pre>
       *
       * <code>string type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }
      /**
       * <pre>
       * 이미지에서의 노출 유형
       * </pre>
       *
       * <code>string type = 2;</code>
       * @param value The bytes for type to set.
       * @return This builder for chaining.
       */
      public Builder setTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTypeBytes(value);
        return this;
      }

      /**
       * <pre>
       * 노출된 픽셀이 차지하는 비율
       * </pre>
       *
       * <code>double ratio = 3;</code>
       * @return The ratio.
       */
      @java.lang.Override
      public double getRatio() {
        return instance.getRatio();
      }
      /**
       * <pre>
       * 노출된 픽셀이 차지하는 비율
       * </pre>
       *
       * <code>double ratio = 3;</code>
       * @param value The ratio to set.
       * @return This builder for chaining.
       */
      public Builder setRatio(double value) {
        copyOnWrite();
        instance.setRatio(value);
        return this;
      }
      /**
       * <pre>
       * 노출된 픽셀이 차지하는 비율
       * </pre>
       *
       * <code>double ratio = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearRatio() {
        copyOnWrite();
        instance.clearRatio();
        return this;
      }

      /**
       * <pre>
       * 노출된 이미지의 픽셀 크기
       * </pre>
       *
       * <code>Size dimensions = 4;</code>
       */
      @java.lang.Override
      public boolean hasDimensions() {
        return instance.hasDimensions();
      }
      /**
       * <pre>
       * 노출된 이미지의 픽셀 크기
       * </pre>
       *
       * <code>Size dimensions = 4;</code>
       * @return The dimensions.
       */
      @java.lang.Override
      public com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getDimensions() {
        return instance.getDimensions();
      }
      /**
       * <pre>
       * 노출된 이미지의 픽셀 크기
       * </pre>
       *
       * <code>Size dimensions = 4;</code>
       */
      public Builder setDimensions(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
        copyOnWrite();
        instance.setDimensions(value);
        return this;
        }
      /**
       * <pre>
       * 노출된 이미지의 픽셀 크기
       * </pre>
       *
       * <code>Size dimensions = 4;</code>
       */
      public Builder setDimensions(
          com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.Builder builderForValue) {
        copyOnWrite();
        instance.setDimensions(builderForValue.build());
        return this;
        }
      /**
       * <pre>
       * 노출된 이미지의 픽셀 크기
       * </pre>
       *
       * <code>Size dimensions = 4;</code>
       */
      public Builder mergeDimensions(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
        copyOnWrite();
        instance.mergeDimensions(value);
        return this;
      }
      /**
       * <pre>
       * 노출된 이미지의 픽셀 크기
       * </pre>
       *
       * <code>Size dimensions = 4;</code>
       */
      public Builder clearDimensions() {  copyOnWrite();
        instance.clearDimensions();
        return this;
      }

      /**
       * <pre>
       * 현재 노출이 실제 수행된 가로 길이 및 세로 길이
       * </pre>
       *
       * <code>Size exposedSize = 5;</code>
       */
      @java.lang.Override
      public boolean hasExposedSize() {
        return instance.hasExposedSize();
      }
      /**
       * <pre>
       * 현재 노출이 실제 수행된 가로 길이 및 세로 길이
       * </pre>
       *
       * <code>Size exposedSize = 5;</code>
       * @return The exposedSize.
       */
      @java.lang.Override
      public com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getExposedSize() {
        return instance.getExposedSize();
      }
      /**
       * <pre>
       * 현재 노출이 실제 수행된 가로 길이 및 세로 길이
       * </pre>
       *
       * <code>Size exposedSize = 5;</code>
       */
      public Builder setExposedSize(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
        copyOnWrite();
        instance.setExposedSize(value);
        return this;
        }
      /**
       * <pre>
       * 현재 노출이 실제 수행된 가로 길이 및 세로 길이
       * </pre>
       *
       * <code>Size exposedSize = 5;</code>
       */
      public Builder setExposedSize(
          com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.Builder builderForValue) {
        copyOnWrite();
        instance.setExposedSize(builderForValue.build());
        return this;
        }
      /**
       * <pre>
       * 현재 노출이 실제 수행된 가로 길이 및 세로 길이
       * </pre>
       *
       * <code>Size exposedSize = 5;</code>
       */
      public Builder mergeExposedSize(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
        copyOnWrite();
        instance.mergeExposedSize(value);
        return this;
      }
      /**
       * <pre>
       * 현재 노출이 실제 수행된 가로 길이 및 세로 길이
       * </pre>
       *
       * <code>Size exposedSize = 5;</code>
       */
      public Builder clearExposedSize() {  copyOnWrite();
        instance.clearExposedSize();
        return this;
      }

      /**
       * <pre>
       * 동일한 시간대에 노출된 상품 개수
       * </pre>
       *
       * <code>int32 count = 6;</code>
       * @return The count.
       */
      @java.lang.Override
      public int getCount() {
        return instance.getCount();
      }
      /**
       * <pre>
       * 동일한 시간대에 노출된 상품 개수
       * </pre>
       *
       * <code>int32 count = 6;</code>
       * @param value The count to set.
       * @return This builder for chaining.
       */
      public Builder setCount(int value) {
        copyOnWrite();
        instance.setCount(value);
        return this;
      }
      /**
       * <pre>
       * 동일한 시간대에 노출된 상품 개수
       * </pre>
       *
       * <code>int32 count = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearCount() {
        copyOnWrite();
        instance.clearCount();
        return this;
      }

      /**
       * <pre>
       * 현재 타임라인 시간대까지 노출된 상품 개수
       * </pre>
       *
       * <code>int32 productCount = 7;</code>
       * @return The productCount.
       */
      @java.lang.Override
      public int getProductCount() {
        return instance.getProductCount();
      }
      /**
       * <pre>
       * 현재 타임라인 시간대까지 노출된 상품 개수
       * </pre>
       *
       * <code>int32 productCount = 7;</code>
       * @param value The productCount to set.
       * @return This builder for chaining.
       */
      public Builder setProductCount(int value) {
        copyOnWrite();
        instance.setProductCount(value);
        return this;
      }
      /**
       * <pre>
       * 현재 타임라인 시간대까지 노출된 상품 개수
       * </pre>
       *
       * <code>int32 productCount = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearProductCount() {
        copyOnWrite();
        instance.clearProductCount();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.TimePoint();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "time_",
              "type_",
              "ratio_",
              "dimensions_",
              "exposedSize_",
              "count_",
              "productCount_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0002\u0002\u0208" +
                "\u0003\u0000\u0004\t\u0005\t\u0006\u0004\u0007\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.TimePoint> parser = PARSER;
          if (parser == null) {
            synchronized (com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.TimePoint.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.TimePoint>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.TimePoint DEFAULT_INSTANCE;
    static {
      TimePoint defaultInstance = new TimePoint();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TimePoint.class, defaultInstance);
    }

    public static com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.TimePoint getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TimePoint> PARSER;

    public static com.google.protobuf.Parser<TimePoint> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TimePointOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 노출 시간
     * </pre>
     *
     * <code>int64 time = 1;</code>
     * @return The time.
     */
    long getTime();

    /**
     * <pre>
     * 이미지에서의 노출 유형
     * </pre>
     *
     * <code>string type = 2;</code>
     * @return The type.
     */
    java.lang.String getType();
    /**
     * <pre>
     * 이미지에서의 노출 유형
     * </pre>
     *
     * <code>string type = 2;</code>
     * @return The bytes for type.
     */
    com.google.protobuf.ByteString
        getTypeBytes();

    /**
     * <pre>
     * 노출된 픽셀이 차지하는 비율
     * </pre>
     *
     * <code>double ratio = 3;</code>
     * @return The ratio.
     */
    double getRatio();

    /**
     * <pre>
     * 노출된 이미지의 픽셀 크기
     * </pre>
     *
     * <code>Size dimensions = 4;</code>
     */
    boolean hasDimensions();
    /**
     * <pre>
     * 노출된 이미지의 픽셀 크기
     * </pre>
     *
     * <code>Size dimensions = 4;</code>
     * @return The dimensions.
     */
    com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getDimensions();

    /**
     * <pre>
     * 현재 노출이 실제 수행된 가로 길이 및 세로 길이
     * </pre>
     *
     * <code>Size exposedSize = 5;</code>
     */
    boolean hasExposedSize();
    /**
     * <pre>
     * 현재 노출이 실제 수행된 가로 길이 및 세로 길이
     * </pre>
     *
     * <code>Size exposedSize = 5;</code>
     * @return The exposedSize.
     */
    com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getExposedSize();

    /**
     * <pre>
     * 동일한 시간대에 노출된 상품 개수
     * </pre>
     *
     * <code>int32 count = 6;</code>
     * @return The count.
     */
    int getCount();

    /**
     * <pre>
     * 현재 타임라인 시간대까지 노출된 상품 개수
     * </pre>
     *
     * <code>int32 productCount = 7;</code>
     * @return The productCount.
     */
    int getProductCount();
  }
  public static final class ImageQuality extends
      com.google.protobuf.GeneratedMessageLite<
          ImageQuality, ImageQuality.Builder> implements
      ImageQualityOrBuilder {
    private ImageQuality() {
      imageUrl_ = "";
    }
    public static final int FILESIZEBYTE_FIELD_NUMBER = 1;
    private int fileSizeByte_;
    /**
     * <pre>
     * 이미지 파일 크기 (byte 단위)
     * </pre>
     *
     * <code>int32 fileSizeByte = 1;</code>
     * @return The fileSizeByte.
     */
    @java.lang.Override
    public int getFileSizeByte() {
      return fileSizeByte_;
    }
    /**
     * <pre>
     * 이미지 파일 크기 (byte 단위)
     * </pre>
     *
     * <code>int32 fileSizeByte = 1;</code>
     * @param value The fileSizeByte to set.
     */
    private void setFileSizeByte(int value) {
      
      fileSizeByte_ = value;
    }
    /**
     * <pre>
     * 이미지 파일 크기 (byte 단위)
     * </pre>
     *
     * <code>int32 fileSizeByte = 1;</code>
     */
    private void clearFileSizeByte() {
      
      fileSizeByte_ = 0;
    }

    public static final int RESOLUTION_FIELD_NUMBER = 2;
    private com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size resolution_;
    /**
     * <pre>
     * 이미지 해상도 (width x height)
     * </pre>
     *
     * <code>Size resolution = 2;</code>
     */
    @java.lang.Override
    public boolean hasResolution() {
      return resolution_ != null;
    }
    /**
     * <pre>
     * 이미지 해상도 (width x height)
     * </pre>
     *
     * <code>Size resolution = 2;</code>
     * @return The resolution.
     */
    @java.lang.Override
    public com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getResolution() {
      return resolution_ == null ? com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.getDefaultInstance() : resolution_;
    }
    /**
     * <pre>
     * 이미지 해상도 (width x height)
     * </pre>
     *
     * <code>Size resolution = 2;</code>
     */
    private void setResolution(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
      value.getClass();
  resolution_ = value;
      
    }
    /**
     * <pre>
     * 이미지 해상도 (width x height)
     * </pre>
     *
     * <code>Size resolution = 2;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeResolution(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
      value.getClass();
      if (resolution_ != null &&
          resolution_ != com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.getDefaultInstance()) {
        resolution_ =
          com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.newBuilder(resolution_).mergeFrom(value).buildPartial();
      } else {
        resolution_ = value;
      }
      
    }
    /**
     * <pre>
     * 이미지 해상도 (width x height)
     * </pre>
     *
     * <code>Size resolution = 2;</code>
     */
    private void clearResolution() {  resolution_ = null;
      
    }

    public static final int IMAGEURL_FIELD_NUMBER = 3;
    private java.lang.String imageUrl_;
    /**
     * <pre>
     * (옵션) 이미지 URL
     * </pre>
     *
     * <code>string imageUrl = 3;</code>
     * @return The imageUrl.
     */
    @java.lang.Override
    public java.lang.String getImageUrl() {
      return imageUrl_;
    }
    /**
     * <pre>
     * (옵션) 이미지 URL
     * </pre>
     *
     * <code>string imageUrl = 3;</code>
     * @return The bytes for imageUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getImageUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(imageUrl_);
    }
    /**
     * <pre>
     * (옵션) 이미지 URL
     * </pre>
     *
     * <code>string imageUrl = 3;</code>
     * @param value The imageUrl to set.
     */
    private void setImageUrl(
        java.lang.String value) {
      value.getClass();
  
      imageUrl_ = value;
    }
    /**
     * <pre>
     * (옵션) 이미지 URL
     * </pre>
     *
     * <code>string imageUrl = 3;</code>
     */
    private void clearImageUrl() {

      imageUrl_ = getDefaultInstance().getImageUrl();
    }
    /**
     * <pre>
     * (옵션) 이미지 URL
     * </pre>
     *
     * <code>string imageUrl = 3;</code>
     * @param value The bytes for imageUrl to set.
     */
    private void setImageUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      imageUrl_ = value.toStringUtf8();

    }

    public static ImageQuality parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ImageQuality parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ImageQuality parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ImageQuality parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ImageQuality parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ImageQuality parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ImageQuality parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ImageQuality parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ImageQuality parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ImageQuality parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ImageQuality parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ImageQuality parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ImageQuality prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ImageQuality, Builder> implements
        ImageQualityOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 이미지 파일 크기 (byte 단위)
       * </pre>
       *
       * <code>int32 fileSizeByte = 1;</code>
       * @return The fileSizeByte.
       */
      @java.lang.Override
      public int getFileSizeByte() {
        return instance.getFileSizeByte();
      }
      /**
       * <pre>
       * 이미지 파일 크기 (byte 단위)
       * </pre>
       *
       * <code>int32 fileSizeByte = 1;</code>
       * @param value The fileSizeByte to set.
       * @return This builder for chaining.
       */
      public Builder setFileSizeByte(int value) {
        copyOnWrite();
        instance.setFileSizeByte(value);
        return this;
      }
      /**
       * <pre>
       * 이미지 파일 크기 (byte 단위)
       * </pre>
       *
       * <code>int32 fileSizeByte = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileSizeByte() {
        copyOnWrite();
        instance.clearFileSizeByte();
        return this;
      }

      /**
       * <pre>
       * 이미지 해상도 (width x height)
       * </pre>
       *
       * <code>Size resolution = 2;</code>
       */
      @java.lang.Override
      public boolean hasResolution() {
        return instance.hasResolution();
      }
      /**
       * <pre>
       * 이미지 해상도 (width x height)
       * </pre>
       *
       * <code>Size resolution = 2;</code>
       * @return The resolution.
       */
      @java.lang.Override
      public com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getResolution() {
        return instance.getResolution();
      }
      /**
       * <pre>
       * 이미지 해상도 (width x height)
       * </pre>
       *
       * <code>Size resolution = 2;</code>
       */
      public Builder setResolution(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
        copyOnWrite();
        instance.setResolution(value);
        return this;
        }
      /**
       * <pre>
       * 이미지 해상도 (width x height)
       * </pre>
       *
       * <code>Size resolution = 2;</code>
       */
      public Builder setResolution(
          com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.Builder builderForValue) {
        copyOnWrite();
        instance.setResolution(builderForValue.build());
        return this;
        }
      /**
       * <pre>
       * 이미지 해상도 (width x height)
       * </pre>
       *
       * <code>Size resolution = 2;</code>
       */
      public Builder mergeResolution(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
        copyOnWrite();
        instance.mergeResolution(value);
        return this;
      }
      /**
       * <pre>
       * 이미지 해상도 (width x height)
       * </pre>
       *
       * <code>Size resolution = 2;</code>
       */
      public Builder clearResolution() {  copyOnWrite();
        instance.clearResolution();
        return this;
      }

      /**
       * <pre>
       * (옵션) 이미지 URL
       * </pre>
       *
       * <code>string imageUrl = 3;</code>
       * @return The imageUrl.
       */
      @java.lang.Override
      public java.lang.String getImageUrl() {
        return instance.getImageUrl();
      }
      /**
       * <pre>
       * (옵션) 이미지 URL
       * </pre>
       *
       * <code>string imageUrl = 3;</code>
       * @return The bytes for imageUrl.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getImageUrlBytes() {
        return instance.getImageUrlBytes();
      }
      /**
       * <pre>
       * (옵션) 이미지 URL
       * </pre>
       *
       * <code>string imageUrl = 3;</code>
       * @param value The imageUrl to set.
       * @return This builder for chaining.
       */
      public Builder setImageUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setImageUrl(value);
        return this;
      }
      /**
       * <pre>
       * (옵션) 이미지 URL
       * </pre>
       *
       * <code>string imageUrl = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearImageUrl() {
        copyOnWrite();
        instance.clearImageUrl();
        return this;
      }
      /**
       * <pre>
       * (옵션) 이미지 URL
       * </pre>
       *
       * <code>string imageUrl = 3;</code>
       * @param value The bytes for imageUrl to set.
       * @return This builder for chaining.
       */
      public Builder setImageUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setImageUrlBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "fileSizeByte_",
              "resolution_",
              "imageUrl_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\t" +
                "\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality> parser = PARSER;
          if (parser == null) {
            synchronized (com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality DEFAULT_INSTANCE;
    static {
      ImageQuality defaultInstance = new ImageQuality();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ImageQuality.class, defaultInstance);
    }

    public static com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ImageQuality> PARSER;

    public static com.google.protobuf.Parser<ImageQuality> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ImageQualityOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 이미지 파일 크기 (byte 단위)
     * </pre>
     *
     * <code>int32 fileSizeByte = 1;</code>
     * @return The fileSizeByte.
     */
    int getFileSizeByte();

    /**
     * <pre>
     * 이미지 해상도 (width x height)
     * </pre>
     *
     * <code>Size resolution = 2;</code>
     */
    boolean hasResolution();
    /**
     * <pre>
     * 이미지 해상도 (width x height)
     * </pre>
     *
     * <code>Size resolution = 2;</code>
     * @return The resolution.
     */
    com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getResolution();

    /**
     * <pre>
     * (옵션) 이미지 URL
     * </pre>
     *
     * <code>string imageUrl = 3;</code>
     * @return The imageUrl.
     */
    java.lang.String getImageUrl();
    /**
     * <pre>
     * (옵션) 이미지 URL
     * </pre>
     *
     * <code>string imageUrl = 3;</code>
     * @return The bytes for imageUrl.
     */
    com.google.protobuf.ByteString
        getImageUrlBytes();
  }
  public static final class Size extends
      com.google.protobuf.GeneratedMessageLite<
          Size, Size.Builder> implements
      SizeOrBuilder {
    private Size() {
    }
    public static final int WIDTH_FIELD_NUMBER = 1;
    private int width_;
    /**
     * <pre>
     * 이미지 가로 길이 (픽셀)
     * </pre>
     *
     * <code>int32 width = 1;</code>
     * @return The width.
     */
    @java.lang.Override
    public int getWidth() {
      return width_;
    }
    /**
     * <pre>
     * 이미지 가로 길이 (픽셀)
     * </pre>
     *
     * <code>int32 width = 1;</code>
     * @param value The width to set.
     */
    private void setWidth(int value) {
      
      width_ = value;
    }
    /**
     * <pre>
     * 이미지 가로 길이 (픽셀)
     * </pre>
     *
     * <code>int32 width = 1;</code>
     */
    private void clearWidth() {
      
      width_ = 0;
    }

    public static final int HEIGHT_FIELD_NUMBER = 2;
    private int height_;
    /**
     * <pre>
     * 이미지 세로 길이 (픽셀)
     * </pre>
     *
     * <code>int32 height = 2;</code>
     * @return The height.
     */
    @java.lang.Override
    public int getHeight() {
      return height_;
    }
    /**
     * <pre>
     * 이미지 세로 길이 (픽셀)
     * </pre>
     *
     * <code>int32 height = 2;</code>
     * @param value The height to set.
     */
    private void setHeight(int value) {
      
      height_ = value;
    }
    /**
     * <pre>
     * 이미지 세로 길이 (픽셀)
     * </pre>
     *
     * <code>int32 height = 2;</code>
     */
    private void clearHeight() {
      
      height_ = 0;
    }

    public static Size parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Size parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Size parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Size parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Size parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Size parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Size parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Size parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Size parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Size parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Size parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Size parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Size prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Size, Builder> implements
        SizeOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 이미지 가로 길이 (픽셀)
       * </pre>
       *
       * <code>int32 width = 1;</code>
       * @return The width.
       */
      @java.lang.Override
      public int getWidth() {
        return instance.getWidth();
      }
      /**
       * <pre>
       * 이미지 가로 길이 (픽셀)
       * </pre>
       *
       * <code>int32 width = 1;</code>
       * @param value The width to set.
       * @return This builder for chaining.
       */
      public Builder setWidth(int value) {
        copyOnWrite();
        instance.setWidth(value);
        return this;
      }
      /**
       * <pre>
       * 이미지 가로 길이 (픽셀)
       * </pre>
       *
       * <code>int32 width = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearWidth() {
        copyOnWrite();
        instance.clearWidth();
        return this;
      }

      /**
       * <pre>
       * 이미지 세로 길이 (픽셀)
       * </pre>
       *
       * <code>int32 height = 2;</code>
       * @return The height.
       */
      @java.lang.Override
      public int getHeight() {
        return instance.getHeight();
      }
      /**
       * <pre>
       * 이미지 세로 길이 (픽셀)
       * </pre>
       *
       * <code>int32 height = 2;</code>
       * @param value The height to set.
       * @return This builder for chaining.
       */
      public Builder setHeight(int value) {
        copyOnWrite();
        instance.setHeight(value);
        return this;
      }
      /**
       * <pre>
       * 이미지 세로 길이 (픽셀)
       * </pre>
       *
       * <code>int32 height = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearHeight() {
        copyOnWrite();
        instance.clearHeight();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "width_",
              "height_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size> parser = PARSER;
          if (parser == null) {
            synchronized (com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size DEFAULT_INSTANCE;
    static {
      Size defaultInstance = new Size();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Size.class, defaultInstance);
    }

    public static com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Size> PARSER;

    public static com.google.protobuf.Parser<Size> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SizeOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 이미지 가로 길이 (픽셀)
     * </pre>
     *
     * <code>int32 width = 1;</code>
     * @return The width.
     */
    int getWidth();

    /**
     * <pre>
     * 이미지 세로 길이 (픽셀)
     * </pre>
     *
     * <code>int32 height = 2;</code>
     * @return The height.
     */
    int getHeight();
  }
  public static final class EnrichedViewEvent extends
      com.google.protobuf.GeneratedMessageLite<
          EnrichedViewEvent, EnrichedViewEvent.Builder> implements
      EnrichedViewEventOrBuilder {
    private EnrichedViewEvent() {
      platform_ = "";
      appVersion_ = "";
      clientIp_ = "";
      eventId_ = "";
      templateId_ = "";
      timeline_ = emptyProtobufList();
      context_ = "";
      pcid_ = "";
    }
    public static final int PLATFORM_FIELD_NUMBER = 1;
    private java.lang.String platform_;
    /**
     * <pre>
     * 유저 OS 정보
     * </pre>
     *
     * <code>string platform = 1;</code>
     * @return The platform.
     */
    @java.lang.Override
    public java.lang.String getPlatform() {
      return platform_;
    }
    /**
     * <pre>
     * 유저 OS 정보
     * </pre>
     *
     * <code>string platform = 1;</code>
     * @return The bytes for platform.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPlatformBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(platform_);
    }
    /**
     * <pre>
     * 유저 OS 정보
     * </pre>
     *
     * <code>string platform = 1;</code>
     * @param value The platform to set.
     */
    private void setPlatform(
        java.lang.String value) {
      value.getClass();
  
      platform_ = value;
    }
    /**
     * <pre>
     * 유저 OS 정보
     * </pre>
     *
     * <code>string platform = 1;</code>
     */
    private void clearPlatform() {

      platform_ = getDefaultInstance().getPlatform();
    }
    /**
     * <pre>
     * 유저 OS 정보
     * </pre>
     *
     * <code>string platform = 1;</code>
     * @param value The bytes for platform to set.
     */
    private void setPlatformBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      platform_ = value.toStringUtf8();

    }

    public static final int APPVERSION_FIELD_NUMBER = 2;
    private java.lang.String appVersion_;
    /**
     * <pre>
     * 앱 버전 정보
     * </pre>
     *
     * <code>string appVersion = 2;</code>
     * @return The appVersion.
     */
    @java.lang.Override
    public java.lang.String getAppVersion() {
      return appVersion_;
    }
    /**
     * <pre>
     * 앱 버전 정보
     * </pre>
     *
     * <code>string appVersion = 2;</code>
     * @return The bytes for appVersion.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAppVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
    }
    /**
     * <pre>
     * 앱 버전 정보
     * </pre>
     *
     * <code>string appVersion = 2;</code>
     * @param value The appVersion to set.
     */
    private void setAppVersion(
        java.lang.String value) {
      value.getClass();
  
      appVersion_ = value;
    }
    /**
     * <pre>
     * 앱 버전 정보
     * </pre>
     *
     * <code>string appVersion = 2;</code>
     */
    private void clearAppVersion() {

      appVersion_ = getDefaultInstance().getAppVersion();
    }
    /**
     * <pre>
     * 앱 버전 정보
     * </pre>
     *
     * <code>string appVersion = 2;</code>
     * @param value The bytes for appVersion to set.
     */
    private void setAppVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      appVersion_ = value.toStringUtf8();

    }

    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private long timestamp_;
    /**
     * <pre>
     * 이벤트 발생 시간 (timestamp)
     * </pre>
     *
     * <code>int64 timestamp = 3;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <pre>
     * 이벤트 발생 시간 (timestamp)
     * </pre>
     *
     * <code>int64 timestamp = 3;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    /**
     * <pre>
     * 이벤트 발생 시간 (timestamp)
     * </pre>
     *
     * <code>int64 timestamp = 3;</code>
     */
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    public static final int CLIENTIP_FIELD_NUMBER = 4;
    private java.lang.String clientIp_;
    /**
     * <pre>
     * 클라이언트 IP
     * </pre>
     *
     * <code>string clientIp = 4;</code>
     * @return The clientIp.
     */
    @java.lang.Override
    public java.lang.String getClientIp() {
      return clientIp_;
    }
    /**
     * <pre>
     * 클라이언트 IP
     * </pre>
     *
     * <code>string clientIp = 4;</code>
     * @return The bytes for clientIp.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getClientIpBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(clientIp_);
    }
    /**
     * <pre>
     * 클라이언트 IP
     * </pre>
     *
     * <code>string clientIp = 4;</code>
     * @param value The clientIp to set.
     */
    private void setClientIp(
        java.lang.String value) {
      value.getClass();
  
      clientIp_ = value;
    }
    /**
     * <pre>
     * 클라이언트 IP
     * </pre>
     *
     * <code>string clientIp = 4;</code>
     */
    private void clearClientIp() {

      clientIp_ = getDefaultInstance().getClientIp();
    }
    /**
     * <pre>
     * 클라이언트 IP
     * </pre>
     *
     * <code>string clientIp = 4;</code>
     * @param value The bytes for clientIp to set.
     */
    private void setClientIpBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      clientIp_ = value.toStringUtf8();

    }

    public static final int EVENTID_FIELD_NUMBER = 5;
    private java.lang.String eventId_;
    /**
     * <pre>
     * 이벤트 고유 ID
     * </pre>
     *
     * <code>string eventId = 5;</code>
     * @return The eventId.
     */
    @java.lang.Override
    public java.lang.String getEventId() {
      return eventId_;
    }
    /**
     * <pre>
     * 이벤트 고유 ID
     * </pre>
     *
     * <code>string eventId = 5;</code>
     * @return The bytes for eventId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEventIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(eventId_);
    }
    /**
     * <pre>
     * 이벤트 고유 ID
     * </pre>
     *
     * <code>string eventId = 5;</code>
     * @param value The eventId to set.
     */
    private void setEventId(
        java.lang.String value) {
      value.getClass();
  
      eventId_ = value;
    }
    /**
     * <pre>
     * 이벤트 고유 ID
     * </pre>
     *
     * <code>string eventId = 5;</code>
     */
    private void clearEventId() {

      eventId_ = getDefaultInstance().getEventId();
    }
    /**
     * <pre>
     * 이벤트 고유 ID
     * </pre>
     *
     * <code>string eventId = 5;</code>
     * @param value The bytes for eventId to set.
     */
    private void setEventIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      eventId_ = value.toStringUtf8();

    }

    public static final int PLACEMENTID_FIELD_NUMBER = 6;
    private int placementId_;
    /**
     * <pre>
     * 노출 위치 ID
     * </pre>
     *
     * <code>int32 placementId = 6;</code>
     * @return The placementId.
     */
    @java.lang.Override
    public int getPlacementId() {
      return placementId_;
    }
    /**
     * <pre>
     * 노출 위치 ID
     * </pre>
     *
     * <code>int32 placementId = 6;</code>
     * @param value The placementId to set.
     */
    private void setPlacementId(int value) {
      
      placementId_ = value;
    }
    /**
     * <pre>
     * 노출 위치 ID
     * </pre>
     *
     * <code>int32 placementId = 6;</code>
     */
    private void clearPlacementId() {
      
      placementId_ = 0;
    }

    public static final int TEMPLATEID_FIELD_NUMBER = 7;
    private java.lang.String templateId_;
    /**
     * <pre>
     * 광고 템플릿 ID
     * </pre>
     *
     * <code>string templateId = 7;</code>
     * @return The templateId.
     */
    @java.lang.Override
    public java.lang.String getTemplateId() {
      return templateId_;
    }
    /**
     * <pre>
     * 광고 템플릿 ID
     * </pre>
     *
     * <code>string templateId = 7;</code>
     * @return The bytes for templateId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTemplateIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(templateId_);
    }
    /**
     * <pre>
     * 광고 템플릿 ID
     * </pre>
     *
     * <code>string templateId = 7;</code>
     * @param value The templateId to set.
     */
    private void setTemplateId(
        java.lang.String value) {
      value.getClass();
  
      templateId_ = value;
    }
    /**
     * <pre>
     * 광고 템플릿 ID
     * </pre>
     *
     * <code>string templateId = 7;</code>
     */
    private void clearTemplateId() {

      templateId_ = getDefaultInstance().getTemplateId();
    }
    /**
     * <pre>
     * 광고 템플릿 ID
     * </pre>
     *
     * <code>string templateId = 7;</code>
     * @param value The bytes for templateId to set.
     */
    private void setTemplateIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      templateId_ = value.toStringUtf8();

    }

    public static final int DIMENSIONS_FIELD_NUMBER = 8;
    private com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size dimensions_;
    /**
     * <pre>
     * 광고 크기
     * </pre>
     *
     * <code>Size dimensions = 8;</code>
     */
    @java.lang.Override
    public boolean hasDimensions() {
      return dimensions_ != null;
    }
    /**
     * <pre>
     * 광고 크기
     * </pre>
     *
     * <code>Size dimensions = 8;</code>
     * @return The dimensions.
     */
    @java.lang.Override
    public com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getDimensions() {
      return dimensions_ == null ? com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.getDefaultInstance() : dimensions_;
    }
    /**
     * <pre>
     * 광고 크기
     * </pre>
     *
     * <code>Size dimensions = 8;</code>
     */
    private void setDimensions(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
      value.getClass();
  dimensions_ = value;
      
    }
    /**
     * <pre>
     * 광고 크기
     * </pre>
     *
     * <code>Size dimensions = 8;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeDimensions(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
      value.getClass();
      if (dimensions_ != null &&
          dimensions_ != com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.getDefaultInstance()) {
        dimensions_ =
          com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.newBuilder(dimensions_).mergeFrom(value).buildPartial();
      } else {
        dimensions_ = value;
      }
      
    }
    /**
     * <pre>
     * 광고 크기
     * </pre>
     *
     * <code>Size dimensions = 8;</code>
     */
    private void clearDimensions() {  dimensions_ = null;
      
    }

    public static final int EXPOSEDSIZE_FIELD_NUMBER = 9;
    private com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size exposedSize_;
    /**
     * <pre>
     * 광고 노출 크기
     * </pre>
     *
     * <code>Size exposedSize = 9;</code>
     */
    @java.lang.Override
    public boolean hasExposedSize() {
      return exposedSize_ != null;
    }
    /**
     * <pre>
     * 광고 노출 크기
     * </pre>
     *
     * <code>Size exposedSize = 9;</code>
     * @return The exposedSize.
     */
    @java.lang.Override
    public com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getExposedSize() {
      return exposedSize_ == null ? com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.getDefaultInstance() : exposedSize_;
    }
    /**
     * <pre>
     * 광고 노출 크기
     * </pre>
     *
     * <code>Size exposedSize = 9;</code>
     */
    private void setExposedSize(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
      value.getClass();
  exposedSize_ = value;
      
    }
    /**
     * <pre>
     * 광고 노출 크기
     * </pre>
     *
     * <code>Size exposedSize = 9;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeExposedSize(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
      value.getClass();
      if (exposedSize_ != null &&
          exposedSize_ != com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.getDefaultInstance()) {
        exposedSize_ =
          com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.newBuilder(exposedSize_).mergeFrom(value).buildPartial();
      } else {
        exposedSize_ = value;
      }
      
    }
    /**
     * <pre>
     * 광고 노출 크기
     * </pre>
     *
     * <code>Size exposedSize = 9;</code>
     */
    private void clearExposedSize() {  exposedSize_ = null;
      
    }

    public static final int IMAGEQUALITY_FIELD_NUMBER = 10;
    private com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality imageQuality_;
    /**
     * <pre>
     * 이미지 품질 정보
     * </pre>
     *
     * <code>ImageQuality imageQuality = 10;</code>
     */
    @java.lang.Override
    public boolean hasImageQuality() {
      return imageQuality_ != null;
    }
    /**
     * <pre>
     * 이미지 품질 정보
     * </pre>
     *
     * <code>ImageQuality imageQuality = 10;</code>
     * @return The imageQuality.
     */
    @java.lang.Override
    public com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality getImageQuality() {
      return imageQuality_ == null ? com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality.getDefaultInstance() : imageQuality_;
    }
    /**
     * <pre>
     * 이미지 품질 정보
     * </pre>
     *
     * <code>ImageQuality imageQuality = 10;</code>
     */
    private void setImageQuality(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality value) {
      value.getClass();
  imageQuality_ = value;
      
    }
    /**
     * <pre>
     * 이미지 품질 정보
     * </pre>
     *
     * <code>ImageQuality imageQuality = 10;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeImageQuality(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality value) {
      value.getClass();
      if (imageQuality_ != null &&
          imageQuality_ != com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality.getDefaultInstance()) {
        imageQuality_ =
          com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality.newBuilder(imageQuality_).mergeFrom(value).buildPartial();
      } else {
        imageQuality_ = value;
      }
      
    }
    /**
     * <pre>
     * 이미지 품질 정보
     * </pre>
     *
     * <code>ImageQuality imageQuality = 10;</code>
     */
    private void clearImageQuality() {  imageQuality_ = null;
      
    }

    public static final int TIMELINE_FIELD_NUMBER = 11;
    private com.google.protobuf.Internal.ProtobufList<TimePoint> timeline_;
    /**
     * <pre>
     * 광고 노출 타임라인 (옵션)
     * </pre>
     *
     * <code>repeated TimePoint timeline = 11;</code>
     */
    @java.lang.Override
    public java.util.List<TimePoint> getTimelineList() {
      return timeline_;
    }
    /**
     * <pre>
     * 광고 노출 타임라인 (옵션)
     * </pre>
     *
     * <code>repeated TimePoint timeline = 11;</code>
     */
    public java.util.List<? extends TimePointOrBuilder>
        getTimelineOrBuilderList() {
      return timeline_;
    }
    /**
     * <pre>
     * 광고 노출 타임라인 (옵션)
     * </pre>
     *
     * <code>repeated TimePoint timeline = 11;</code>
     */
    @java.lang.Override
    public int getTimelineCount() {
      return timeline_.size();
    }
    /**
     * <pre>
     * 광고 노출 타임라인 (옵션)
     * </pre>
     *
     * <code>repeated TimePoint timeline = 11;</code>
     */
    @java.lang.Override
    public TimePoint getTimeline(int index) {
      return timeline_.get(index);
    }
    /**
     * <pre>
     * 광고 노출 타임라인 (옵션)
     * </pre>
     *
     * <code>repeated TimePoint timeline = 11;</code>
     */
    public TimePointOrBuilder getTimelineOrBuilder(
        int index) {
      return timeline_.get(index);
    }
    private void ensureTimelineIsMutable() {
      com.google.protobuf.Internal.ProtobufList<TimePoint> tmp = timeline_;
      if (!tmp.isModifiable()) {
        timeline_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * 광고 노출 타임라인 (옵션)
     * </pre>
     *
     * <code>repeated TimePoint timeline = 11;</code>
     */
    private void setTimeline(
        int index, TimePoint value) {
      value.getClass();
  ensureTimelineIsMutable();
      timeline_.set(index, value);
    }
    /**
     * <pre>
     * 광고 노출 타임라인 (옵션)
     * </pre>
     *
     * <code>repeated TimePoint timeline = 11;</code>
     */
    private void addTimeline(TimePoint value) {
      value.getClass();
  ensureTimelineIsMutable();
      timeline_.add(value);
    }
    /**
     * <pre>
     * 광고 노출 타임라인 (옵션)
     * </pre>
     *
     * <code>repeated TimePoint timeline = 11;</code>
     */
    private void addTimeline(
        int index, TimePoint value) {
      value.getClass();
  ensureTimelineIsMutable();
      timeline_.add(index, value);
    }
    /**
     * <pre>
     * 광고 노출 타임라인 (옵션)
     * </pre>
     *
     * <code>repeated TimePoint timeline = 11;</code>
     */
    private void addAllTimeline(
        java.lang.Iterable<? extends TimePoint> values) {
      ensureTimelineIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, timeline_);
    }
    /**
     * <pre>
     * 광고 노출 타임라인 (옵션)
     * </pre>
     *
     * <code>repeated TimePoint timeline = 11;</code>
     */
    private void clearTimeline() {
      timeline_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 광고 노출 타임라인 (옵션)
     * </pre>
     *
     * <code>repeated TimePoint timeline = 11;</code>
     */
    private void removeTimeline(int index) {
      ensureTimelineIsMutable();
      timeline_.remove(index);
    }

    public static final int CONTEXT_FIELD_NUMBER = 12;
    private java.lang.String context_;
    /**
     * <code>string context = 12;</code>
     * @return The context.
     */
    @java.lang.Override
    public java.lang.String getContext() {
      return context_;
    }
    /**
     * <code>string context = 12;</code>
     * @return The bytes for context.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getContextBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(context_);
    }
    /**
     * <code>string context = 12;</code>
     * @param value The context to set.
     */
    private void setContext(
        java.lang.String value) {
      value.getClass();
  
      context_ = value;
    }
    /**
     * <code>string context = 12;</code>
     */
    private void clearContext() {

      context_ = getDefaultInstance().getContext();
    }
    /**
     * <code>string context = 12;</code>
     * @param value The bytes for context to set.
     */
    private void setContextBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      context_ = value.toStringUtf8();

    }

    public static final int PCID_FIELD_NUMBER = 13;
    private java.lang.String pcid_;
    /**
     * <code>string pcid = 13;</code>
     * @return The pcid.
     */
    @java.lang.Override
    public java.lang.String getPcid() {
      return pcid_;
    }
    /**
     * <code>string pcid = 13;</code>
     * @return The bytes for pcid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPcidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(pcid_);
    }
    /**
     * <code>string pcid = 13;</code>
     * @param value The pcid to set.
     */
    private void setPcid(
        java.lang.String value) {
      value.getClass();
  
      pcid_ = value;
    }
    /**
     * <code>string pcid = 13;</code>
     */
    private void clearPcid() {

      pcid_ = getDefaultInstance().getPcid();
    }
    /**
     * <code>string pcid = 13;</code>
     * @param value The bytes for pcid to set.
     */
    private void setPcidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      pcid_ = value.toStringUtf8();

    }

    public static EnrichedViewEvent parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EnrichedViewEvent parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EnrichedViewEvent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EnrichedViewEvent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EnrichedViewEvent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static EnrichedViewEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static EnrichedViewEvent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static EnrichedViewEvent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EnrichedViewEvent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static EnrichedViewEvent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static EnrichedViewEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static EnrichedViewEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(EnrichedViewEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          EnrichedViewEvent, Builder> implements
        EnrichedViewEventOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 유저 OS 정보
       * </pre>
       *
       * <code>string platform = 1;</code>
       * @return The platform.
       */
      @java.lang.Override
      public java.lang.String getPlatform() {
        return instance.getPlatform();
      }
      /**
       * <pre>
       * 유저 OS 정보
       * </pre>
       *
       * <code>string platform = 1;</code>
       * @return The bytes for platform.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPlatformBytes() {
        return instance.getPlatformBytes();
      }
      /**
       * <pre>
       * 유저 OS 정보
       * </pre>
       *
       * <code>string platform = 1;</code>
       * @param value The platform to set.
       * @return This builder for chaining.
       */
      public Builder setPlatform(
          java.lang.String value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
      }
      /**
       * <pre>
       * 유저 OS 정보
       * </pre>
       *
       * <code>string platform = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlatform() {
        copyOnWrite();
        instance.clearPlatform();
        return this;
      }
      /**
       * <pre>
       * 유저 OS 정보
       * </pre>
       *
       * <code>string platform = 1;</code>
       * @param value The bytes for platform to set.
       * @return This builder for chaining.
       */
      public Builder setPlatformBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPlatformBytes(value);
        return this;
      }

      /**
       * <pre>
       * 앱 버전 정보
       * </pre>
       *
       * <code>string appVersion = 2;</code>
       * @return The appVersion.
       */
      @java.lang.Override
      public java.lang.String getAppVersion() {
        return instance.getAppVersion();
      }
      /**
       * <pre>
       * 앱 버전 정보
       * </pre>
       *
       * <code>string appVersion = 2;</code>
       * @return The bytes for appVersion.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAppVersionBytes() {
        return instance.getAppVersionBytes();
      }
      /**
       * <pre>
       * 앱 버전 정보
       * </pre>
       *
       * <code>string appVersion = 2;</code>
       * @param value The appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setAppVersion(value);
        return this;
      }
      /**
       * <pre>
       * 앱 버전 정보
       * </pre>
       *
       * <code>string appVersion = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppVersion() {
        copyOnWrite();
        instance.clearAppVersion();
        return this;
      }
      /**
       * <pre>
       * 앱 버전 정보
       * </pre>
       *
       * <code>string appVersion = 2;</code>
       * @param value The bytes for appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppVersionBytes(value);
        return this;
      }

      /**
       * <pre>
       * 이벤트 발생 시간 (timestamp)
       * </pre>
       *
       * <code>int64 timestamp = 3;</code>
       * @return The timestamp.
       */
      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <pre>
       * 이벤트 발생 시간 (timestamp)
       * </pre>
       *
       * <code>int64 timestamp = 3;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <pre>
       * 이벤트 발생 시간 (timestamp)
       * </pre>
       *
       * <code>int64 timestamp = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <pre>
       * 클라이언트 IP
       * </pre>
       *
       * <code>string clientIp = 4;</code>
       * @return The clientIp.
       */
      @java.lang.Override
      public java.lang.String getClientIp() {
        return instance.getClientIp();
      }
      /**
       * <pre>
       * 클라이언트 IP
       * </pre>
       *
       * <code>string clientIp = 4;</code>
       * @return The bytes for clientIp.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getClientIpBytes() {
        return instance.getClientIpBytes();
      }
      /**
       * <pre>
       * 클라이언트 IP
       * </pre>
       *
       * <code>string clientIp = 4;</code>
       * @param value The clientIp to set.
       * @return This builder for chaining.
       */
      public Builder setClientIp(
          java.lang.String value) {
        copyOnWrite();
        instance.setClientIp(value);
        return this;
      }
      /**
       * <pre>
       * 클라이언트 IP
       * </pre>
       *
       * <code>string clientIp = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearClientIp() {
        copyOnWrite();
        instance.clearClientIp();
        return this;
      }
      /**
       * <pre>
       * 클라이언트 IP
       * </pre>
       *
       * <code>string clientIp = 4;</code>
       * @param value The bytes for clientIp to set.
       * @return This builder for chaining.
       */
      public Builder setClientIpBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setClientIpBytes(value);
        return this;
      }

      /**
       * <pre>
       * 이벤트 고유 ID
       * </pre>
       *
       * <code>string eventId = 5;</code>
       * @return The eventId.
       */
      @java.lang.Override
      public java.lang.String getEventId() {
        return instance.getEventId();
      }
      /**
       * <pre>
       * 이벤트 고유 ID
       * </pre>
       *
       * <code>string eventId = 5;</code>
       * @return The bytes for eventId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getEventIdBytes() {
        return instance.getEventIdBytes();
      }
      /**
       * <pre>
       * 이벤트 고유 ID
       * </pre>
       *
       * <code>string eventId = 5;</code>
       * @param value The eventId to set.
       * @return This builder for chaining.
       */
      public Builder setEventId(
          java.lang.String value) {
        copyOnWrite();
        instance.setEventId(value);
        return this;
      }
      /**
       * <pre>
       * 이벤트 고유 ID
       * </pre>
       *
       * <code>string eventId = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearEventId() {
        copyOnWrite();
        instance.clearEventId();
        return this;
      }
      /**
       * <pre>
       * 이벤트 고유 ID
       * </pre>
       *
       * <code>string eventId = 5;</code>
       * @param value The bytes for eventId to set.
       * @return This builder for chaining.
       */
      public Builder setEventIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEventIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * 노출 위치 ID
       * </pre>
       *
       * <code>int32 placementId = 6;</code>
       * @return The placementId.
       */
      @java.lang.Override
      public int getPlacementId() {
        return instance.getPlacementId();
      }
      /**
       * <pre>
       * 노출 위치 ID
       * </pre>
       *
       * <code>int32 placementId = 6;</code>
       * @param value The placementId to set.
       * @return This builder for chaining.
       */
      public Builder setPlacementId(int value) {
        copyOnWrite();
        instance.setPlacementId(value);
        return this;
      }
      /**
       * <pre>
       * 노출 위치 ID
       * </pre>
       *
       * <code>int32 placementId = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlacementId() {
        copyOnWrite();
        instance.clearPlacementId();
        return this;
      }

      /**
       * <pre>
       * 광고 템플릿 ID
       * </pre>
       *
       * <code>string templateId = 7;</code>
       * @return The templateId.
       */
      @java.lang.Override
      public java.lang.String getTemplateId() {
        return instance.getTemplateId();
      }
      /**
       * <pre>
       * 광고 템플릿 ID
       * </pre>
       *
       * <code>string templateId = 7;</code>
       * @return The bytes for templateId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTemplateIdBytes() {
        return instance.getTemplateIdBytes();
      }
      /**
       * <pre>
       * 광고 템플릿 ID
       * </pre>
       *
       * <code>string templateId = 7;</code>
       * @param value The templateId to set.
       * @return This builder for chaining.
       */
      public Builder setTemplateId(
          java.lang.String value) {
        copyOnWrite();
        instance.setTemplateId(value);
        return this;
      }
      /**
       * <pre>
       * 광고 템플릿 ID
       * </pre>
       *
       * <code>string templateId = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearTemplateId() {
        copyOnWrite();
        instance.clearTemplateId();
        return this;
      }
      /**
       * <pre>
       * 광고 템플릿 ID
       * </pre>
       *
       * <code>string templateId = 7;</code>
       * @param value The bytes for templateId to set.
       * @return This builder for chaining.
       */
      public Builder setTemplateIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTemplateIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * 광고 크기
       * </pre>
       *
       * <code>Size dimensions = 8;</code>
       */
      @java.lang.Override
      public boolean hasDimensions() {
        return instance.hasDimensions();
      }
      /**
       * <pre>
       * 광고 크기
       * </pre>
       *
       * <code>Size dimensions = 8;</code>
       * @return The dimensions.
       */
      @java.lang.Override
      public com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getDimensions() {
        return instance.getDimensions();
      }
      /**
       * <pre>
       * 광고 크기
       * </pre>
       *
       * <code>Size dimensions = 8;</code>
       */
      public Builder setDimensions(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
        copyOnWrite();
        instance.setDimensions(value);
        return this;
        }
      /**
       * <pre>
       * 광고 크기
       * </pre>
       *
       * <code>Size dimensions = 8;</code>
       */
      public Builder setDimensions(
          com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.Builder builderForValue) {
        copyOnWrite();
        instance.setDimensions(builderForValue.build());
        return this;
        }
      /**
       * <pre>
       * 광고 크기
       * </pre>
       *
       * <code>Size dimensions = 8;</code>
       */
      public Builder mergeDimensions(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
        copyOnWrite();
        instance.mergeDimensions(value);
        return this;
      }
      /**
       * <pre>
       * 광고 크기
       * </pre>
       *
       * <code>Size dimensions = 8;</code>
       */
      public Builder clearDimensions() {  copyOnWrite();
        instance.clearDimensions();
        return this;
      }

      /**
       * <pre>
       * 광고 노출 크기
       * </pre>
       *
       * <code>Size exposedSize = 9;</code>
       */
      @java.lang.Override
      public boolean hasExposedSize() {
        return instance.hasExposedSize();
      }
      /**
       * <pre>
       * 광고 노출 크기
       * </pre>
       *
       * <code>Size exposedSize = 9;</code>
       * @return The exposedSize.
       */
      @java.lang.Override
      public com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getExposedSize() {
        return instance.getExposedSize();
      }
      /**
       * <pre>
       * 광고 노출 크기
       * </pre>
       *
       * <code>Size exposedSize = 9;</code>
       */
      public Builder setExposedSize(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
        copyOnWrite();
        instance.setExposedSize(value);
        return this;
        }
      /**
       * <pre>
       * 광고 노출 크기
       * </pre>
       *
       * <code>Size exposedSize = 9;</code>
       */
      public Builder setExposedSize(
          com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size.Builder builderForValue) {
        copyOnWrite();
        instance.setExposedSize(builderForValue.build());
        return this;
        }
      /**
       * <pre>
       * 광고 노출 크기
       * </pre>
       *
       * <code>Size exposedSize = 9;</code>
       */
      public Builder mergeExposedSize(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size value) {
        copyOnWrite();
        instance.mergeExposedSize(value);
        return this;
      }
      /**
       * <pre>
       * 광고 노출 크기
       * </pre>
       *
       * <code>Size exposedSize = 9;</code>
       */
      public Builder clearExposedSize() {  copyOnWrite();
        instance.clearExposedSize();
        return this;
      }

      /**
       * <pre>
       * 이미지 품질 정보
       * </pre>
       *
       * <code>ImageQuality imageQuality = 10;</code>
       */
      @java.lang.Override
      public boolean hasImageQuality() {
        return instance.hasImageQuality();
      }
      /**
       * <pre>
       * 이미지 품질 정보
       * </pre>
       *
       * <code>ImageQuality imageQuality = 10;</code>
       * @return The imageQuality.
       */
      @java.lang.Override
      public com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality getImageQuality() {
        return instance.getImageQuality();
      }
      /**
       * <pre>
       * 이미지 품질 정보
       * </pre>
       *
       * <code>ImageQuality imageQuality = 10;</code>
       */
      public Builder setImageQuality(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality value) {
        copyOnWrite();
        instance.setImageQuality(value);
        return this;
        }
      /**
       * <pre>
       * 이미지 품질 정보
       * </pre>
       *
       * <code>ImageQuality imageQuality = 10;</code>
       */
      public Builder setImageQuality(
          com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality.Builder builderForValue) {
        copyOnWrite();
        instance.setImageQuality(builderForValue.build());
        return this;
        }
      /**
       * <pre>
       * 이미지 품질 정보
       * </pre>
       *
       * <code>ImageQuality imageQuality = 10;</code>
       */
      public Builder mergeImageQuality(com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality value) {
        copyOnWrite();
        instance.mergeImageQuality(value);
        return this;
      }
      /**
       * <pre>
       * 이미지 품질 정보
       * </pre>
       *
       * <code>ImageQuality imageQuality = 10;</code>
       */
      public Builder clearImageQuality() {  copyOnWrite();
        instance.clearImageQuality();
        return this;
      }

      /**
       * <pre>
       * 광고 노출 타임라인 (옵션)
       * </pre>
       *
       * <code>repeated TimePoint timeline = 11;</code>
       */
      @java.lang.Override
      public java.util.List<TimePoint> getTimelineList() {
        return java.util.Collections.unmodifiableList(
            instance.getTimelineList());
      }
      /**
       * <pre>
       * 광고 노출 타임라인 (옵션)
       * </pre>
       *
       * <code>repeated TimePoint timeline = 11;</code>
       */
      @java.lang.Override
      public int getTimelineCount() {
        return instance.getTimelineCount();
      }/**
       * <pre>
       * 광고 노출 타임라인 (옵션)
       * </pre>
       *
       * <code>repeated TimePoint timeline = 11;</code>
       */
      @java.lang.Override
      public TimePoint getTimeline(int index) {
        return instance.getTimeline(index);
      }
      /**
       * <pre>
       * 광고 노출 타임라인 (옵션)
       * </pre>
       *
       * <code>repeated TimePoint timeline = 11;</code>
       */
      public Builder setTimeline(
          int index, TimePoint value) {
        copyOnWrite();
        instance.setTimeline(index, value);
        return this;
      }
      /**
       * <pre>
       * 광고 노출 타임라인 (옵션)
       * </pre>
       *
       * <code>repeated TimePoint timeline = 11;</code>
       */
      public Builder setTimeline(
          int index, TimePoint.Builder builderForValue) {
        copyOnWrite();
        instance.setTimeline(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 광고 노출 타임라인 (옵션)
       * </pre>
       *
       * <code>repeated TimePoint timeline = 11;</code>
       */
      public Builder addTimeline(TimePoint value) {
        copyOnWrite();
        instance.addTimeline(value);
        return this;
      }
      /**
       * <pre>
       * 광고 노출 타임라인 (옵션)
       * </pre>
       *
       * <code>repeated TimePoint timeline = 11;</code>
       */
      public Builder addTimeline(
          int index, TimePoint value) {
        copyOnWrite();
        instance.addTimeline(index, value);
        return this;
      }
      /**
       * <pre>
       * 광고 노출 타임라인 (옵션)
       * </pre>
       *
       * <code>repeated TimePoint timeline = 11;</code>
       */
      public Builder addTimeline(
          TimePoint.Builder builderForValue) {
        copyOnWrite();
        instance.addTimeline(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 광고 노출 타임라인 (옵션)
       * </pre>
       *
       * <code>repeated TimePoint timeline = 11;</code>
       */
      public Builder addTimeline(
          int index, TimePoint.Builder builderForValue) {
        copyOnWrite();
        instance.addTimeline(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 광고 노출 타임라인 (옵션)
       * </pre>
       *
       * <code>repeated TimePoint timeline = 11;</code>
       */
      public Builder addAllTimeline(
          java.lang.Iterable<? extends TimePoint> values) {
        copyOnWrite();
        instance.addAllTimeline(values);
        return this;
      }
      /**
       * <pre>
       * 광고 노출 타임라인 (옵션)
       * </pre>
       *
       * <code>repeated TimePoint timeline = 11;</code>
       */
      public Builder clearTimeline() {
        copyOnWrite();
        instance.clearTimeline();
        return this;
      }
      /**
       * <pre>
       * 광고 노출 타임라인 (옵션)
       * </pre>
       *
       * <code>repeated TimePoint timeline = 11;</code>
       */
      public Builder removeTimeline(int index) {
        copyOnWrite();
        instance.removeTimeline(index);
        return this;
      }

      /**
       * <code>string context = 12;</code>
       * @return The context.
       */
      @java.lang.Override
      public java.lang.String getContext() {
        return instance.getContext();
      }
      /**
       * <code>string context = 12;</code>
       * @return The bytes for context.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getContextBytes() {
        return instance.getContextBytes();
      }
      /**
       * <code>string context = 12;</code>
       * @param value The context to set.
       * @return This builder for chaining.
       */
      public Builder setContext(
          java.lang.String value) {
        copyOnWrite();
        instance.setContext(value);
        return this;
      }
      /**
       * <code>string context = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearContext() {
        copyOnWrite();
        instance.clearContext();
        return this;
      }
      /**
       * <code>string context = 12;</code>
       * @param value The bytes for context to set.
       * @return This builder for chaining.
       */
      public Builder setContextBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContextBytes(value);
        return this;
      }

      /**
       * <code>string pcid = 13;</code>
       * @return The pcid.
       */
      @java.lang.Override
      public java.lang.String getPcid() {
        return instance.getPcid();
      }
      /**
       * <code>string pcid = 13;</code>
       * @return The bytes for pcid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPcidBytes() {
        return instance.getPcidBytes();
      }
      /**
       * <code>string pcid = 13;</code>
       * @param value The pcid to set.
       * @return This builder for chaining.
       */
      public Builder setPcid(
          java.lang.String value) {
        copyOnWrite();
        instance.setPcid(value);
        return this;
      }
      /**
       * <code>string pcid = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearPcid() {
        copyOnWrite();
        instance.clearPcid();
        return this;
      }
      /**
       * <code>string pcid = 13;</code>
       * @param value The bytes for pcid to set.
       * @return This builder for chaining.
       */
      public Builder setPcidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPcidBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedViewEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "platform_",
              "appVersion_",
              "timestamp_",
              "clientIp_",
              "eventId_",
              "placementId_",
              "templateId_",
              "dimensions_",
              "exposedSize_",
              "imageQuality_",
              "timeline_",
              com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.TimePoint.class,
              "context_",
              "pcid_",
            };
            java.lang.String info =
                "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0002" +
                "\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\t\t\t\n\t\u000b\u001b\f\u0208" +
                "\r\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedViewEvent> parser = PARSER;
          if (parser == null) {
            synchronized (com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedViewEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedViewEvent>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedViewEvent DEFAULT_INSTANCE;
    static {
      EnrichedViewEvent defaultInstance = new EnrichedViewEvent();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        EnrichedViewEvent.class, defaultInstance);
    }

    public static com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedViewEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EnrichedViewEvent> PARSER;

    public static com.google.protobuf.Parser<EnrichedViewEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EnrichedViewEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 유저 OS 정보
     * </pre>
     *
     * <code>string platform = 1;</code>
     * @return The platform.
     */
    java.lang.String getPlatform();
    /**
     * <pre>
     * 유저 OS 정보
     * </pre>
     *
     * <code>string platform = 1;</code>
     * @return The bytes for platform.
     */
    com.google.protobuf.ByteString
        getPlatformBytes();

    /**
     * <pre>
     * 앱 버전 정보
     * </pre>
     *
     * <code>string appVersion = 2;</code>
     * @return The appVersion.
     */
    java.lang.String getAppVersion();
    /**
     * <pre>
     * 앱 버전 정보
     * </pre>
     *
     * <code>string appVersion = 2;</code>
     * @return The bytes for appVersion.
     */
    com.google.protobuf.ByteString
        getAppVersionBytes();

    /**
     * <pre>
     * 이벤트 발생 시간 (timestamp)
     * </pre>
     *
     * <code>int64 timestamp = 3;</code>
     * @return The timestamp.
     */
    long getTimestamp();

    /**
     * <pre>
     * 클라이언트 IP
     * </pre>
     *
     * <code>string clientIp = 4;</code>
     * @return The clientIp.
     */
    java.lang.String getClientIp();
    /**
     * <pre>
     * 클라이언트 IP
     * </pre>
     *
     * <code>string clientIp = 4;</code>
     * @return The bytes for clientIp.
     */
    com.google.protobuf.ByteString
        getClientIpBytes();

    /**
     * <pre>
     * 이벤트 고유 ID
     * </pre>
     *
     * <code>string eventId = 5;</code>
     * @return The eventId.
     */
    java.lang.String getEventId();
    /**
     * <pre>
     * 이벤트 고유 ID
     * </pre>
     *
     * <code>string eventId = 5;</code>
     * @return The bytes for eventId.
     */
    com.google.protobuf.ByteString
        getEventIdBytes();

    /**
     * <pre>
     * 노출 위치 ID
     * </pre>
     *
     * <code>int32 placementId = 6;</code>
     * @return The placementId.
     */
    int getPlacementId();

    /**
     * <pre>
     * 광고 템플릿 ID
     * </pre>
     *
     * <code>string templateId = 7;</code>
     * @return The templateId.
     */
    java.lang.String getTemplateId();
    /**
     * <pre>
     * 광고 템플릿 ID
     * </pre>
     *
     * <code>string templateId = 7;</code>
     * @return The bytes for templateId.
     */
    com.google.protobuf.ByteString
        getTemplateIdBytes();

    /**
     * <pre>
     * 광고 크기
     * </pre>
     *
     * <code>Size dimensions = 8;</code>
     */
    boolean hasDimensions();
    /**
     * <pre>
     * 광고 크기
     * </pre>
     *
     * <code>Size dimensions = 8;</code>
     * @return The dimensions.
     */
    com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getDimensions();

    /**
     * <pre>
     * 광고 노출 크기
     * </pre>
     *
     * <code>Size exposedSize = 9;</code>
     */
    boolean hasExposedSize();
    /**
     * <pre>
     * 광고 노출 크기
     * </pre>
     *
     * <code>Size exposedSize = 9;</code>
     * @return The exposedSize.
     */
    com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size getExposedSize();

    /**
     * <pre>
     * 이미지 품질 정보
     * </pre>
     *
     * <code>ImageQuality imageQuality = 10;</code>
     */
    boolean hasImageQuality();
    /**
     * <pre>
     * 이미지 품질 정보
     * </pre>
     *
     * <code>ImageQuality imageQuality = 10;</code>
     * @return The imageQuality.
     */
    com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality getImageQuality();

    /**
     * <pre>
     * 광고 노출 타임라인 (옵션)
     * </pre>
     *
     * <code>repeated TimePoint timeline = 11;</code>
     */
    java.util.List<TimePoint> 
        getTimelineList();
    /**
     * <pre>
     * 광고 노출 타임라인 (옵션)
     * </pre>
     *
     * <code>repeated TimePoint timeline = 11;</code>
     */
    TimePoint getTimeline(int index);
    /**
     * <pre>
     * 광고 노출 타임라인 (옵션)
     * </pre>
     *
     * <code>repeated TimePoint timeline = 11;</code>
     */
    int getTimelineCount();

    /**
     * <code>string context = 12;</code>
     * @return The context.
     */
    java.lang.String getContext();
    /**
     * <code>string context = 12;</code>
     * @return The bytes for context.
     */
    com.google.protobuf.ByteString
        getContextBytes();

    /**
     * <code>string pcid = 13;</code>
     * @return The pcid.
     */
    java.lang.String getPcid();
    /**
     * <code>string pcid = 13;</code>
     * @return The bytes for pcid.
     */
    com.google.protobuf.ByteString
        getPcidBytes();
  }
  public static final class Request extends
      com.google.protobuf.GeneratedMessageLite<
          Request, Request.Builder> implements
      RequestOrBuilder {
    private Request() {
      events_ = emptyProtobufList();
    }
    public static final int EVENTS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<EnrichedViewEvent> events_;
    /**
     * <pre>
     * 배치 요청으로 전달될 EnrichedViewEvent 리스트
     * </pre>
     *
     * <code>repeated EnrichedViewEvent events = 1;</code>
     */
    @java.lang.Override
    public java.util.List<EnrichedViewEvent> getEventsList() {
      return events_;
    }
    /**
     * <pre>
     * 배치 요청으로 전달될 EnrichedViewEvent 리스트
     * </pre>
     *
     * <code>repeated EnrichedViewEvent events = 1;</code>
     */
    public java.util.List<? extends EnrichedViewEventOrBuilder>
        getEventsOrBuilderList() {
      return events_;
    }
    /**
     * <pre>
     * 배치 요청으로 전달될 EnrichedViewEvent 리스트
     * </pre>
     *
     * <code>repeated EnrichedViewEvent events = 1;</code>
     */
    @java.lang.Override
    public int getEventsCount() {
      return events_.size();
    }
    /**
     * <pre>
     * 배치 요청으로 전달될 EnrichedViewEvent 리스트
     * </pre>
     *
     * <code>repeated EnrichedViewEvent events = 1;</code>
     */
    @java.lang.Override
    public EnrichedViewEvent getEvents(int index) {
      return events_.get(index);
    }
    /**
     * <pre>
     * 배치 요청으로 전달될 EnrichedViewEvent 리스트
     * </pre>
     *
     * <code>repeated EnrichedViewEvent events = 1;</code>
     */
    public EnrichedViewEventOrBuilder getEventsOrBuilder(
        int index) {
      return events_.get(index);
    }
    private void ensureEventsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<EnrichedViewEvent> tmp = events_;
      if (!tmp.isModifiable()) {
        events_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * 배치 요청으로 전달될 EnrichedViewEvent 리스트
     * </pre>
     *
     * <code>repeated EnrichedViewEvent events = 1;</code>
     */
    private void setEvents(
        int index, EnrichedViewEvent value) {
      value.getClass();
  ensureEventsIsMutable();
      events_.set(index, value);
    }
    /**
     * <pre>
     * 배치 요청으로 전달될 EnrichedViewEvent 리스트
     * </pre>
     *
     * <code>repeated EnrichedViewEvent events = 1;</code>
     */
    private void addEvents(EnrichedViewEvent value) {
      value.getClass();
  ensureEventsIsMutable();
      events_.add(value);
    }
    /**
     * <pre>
     * 배치 요청으로 전달될 EnrichedViewEvent 리스트
     * </pre>
     *
     * <code>repeated EnrichedViewEvent events = 1;</code>
     */
    private void addEvents(
        int index, EnrichedViewEvent value) {
      value.getClass();
  ensureEventsIsMutable();
      events_.add(index, value);
    }
    /**
     * <pre>
     * 배치 요청으로 전달될 EnrichedViewEvent 리스트
     * </pre>
     *
     * <code>repeated EnrichedViewEvent events = 1;</code>
     */
    private void addAllEvents(
        java.lang.Iterable<? extends EnrichedViewEvent> values) {
      ensureEventsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, events_);
    }
    /**
     * <pre>
     * 배치 요청으로 전달될 EnrichedViewEvent 리스트
     * </pre>
     *
     * <code>repeated EnrichedViewEvent events = 1;</code>
     */
    private void clearEvents() {
      events_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 배치 요청으로 전달될 EnrichedViewEvent 리스트
     * </pre>
     *
     * <code>repeated EnrichedViewEvent events = 1;</code>
     */
    private void removeEvents(int index) {
      ensureEventsIsMutable();
      events_.remove(index);
    }

    public static Request parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Request parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Request parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Request parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Request parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Request parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Request parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Request parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Request parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Request parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Request parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Request parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Request prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 배치 처리를 위한 최상위 메시지
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Request, Builder> implements
        RequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 배치 요청으로 전달될 EnrichedViewEvent 리스트
       * </pre>
       *
       * <code>repeated EnrichedViewEvent events = 1;</code>
       */
      @java.lang.Override
      public java.util.List<EnrichedViewEvent> getEventsList() {
        return java.util.Collections.unmodifiableList(
            instance.getEventsList());
      }
      /**
       * <pre>
       * 배치 요청으로 전달될 EnrichedViewEvent 리스트
       * </pre>
       *
       * <code>repeated EnrichedViewEvent events = 1;</code>
       */
      @java.lang.Override
      public int getEventsCount() {
        return instance.getEventsCount();
      }/**
       * <pre>
       * 배치 요청으로 전달될 EnrichedViewEvent 리스트
       * </pre>
       *
       * <code>repeated EnrichedViewEvent events = 1;</code>
       */
      @java.lang.Override
      public EnrichedViewEvent getEvents(int index) {
        return instance.getEvents(index);
      }
      /**
       * <pre>
       * 배치 요청으로 전달될 EnrichedViewEvent 리스트
       * </pre>
       *
       * <code>repeated EnrichedViewEvent events = 1;</code>
       */
      public Builder setEvents(
          int index, EnrichedViewEvent value) {
        copyOnWrite();
        instance.setEvents(index, value);
        return this;
      }
      /**
       * <pre>
       * 배치 요청으로 전달될 EnrichedViewEvent 리스트
       * </pre>
       *
       * <code>repeated EnrichedViewEvent events = 1;</code>
       */
      public Builder setEvents(
          int index, EnrichedViewEvent.Builder builderForValue) {
        copyOnWrite();
        instance.setEvents(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 배치 요청으로 전달될 EnrichedViewEvent 리스트
       * </pre>
       *
       * <code>repeated EnrichedViewEvent events = 1;</code>
       */
      public Builder addEvents(EnrichedViewEvent value) {
        copyOnWrite();
        instance.addEvents(value);
        return this;
      }
      /**
       * <pre>
       * 배치 요청으로 전달될 EnrichedViewEvent 리스트
       * </pre>
       *
       * <code>repeated EnrichedViewEvent events = 1;</code>
       */
      public Builder addEvents(
          int index, EnrichedViewEvent value) {
        copyOnWrite();
        instance.addEvents(index, value);
        return this;
      }
      /**
       * <pre>
       * 배치 요청으로 전달될 EnrichedViewEvent 리스트
       * </pre>
       *
       * <code>repeated EnrichedViewEvent events = 1;</code>
       */
      public Builder addEvents(
          EnrichedViewEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addEvents(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 배치 요청으로 전달될 EnrichedViewEvent 리스트
       * </pre>
       *
       * <code>repeated EnrichedViewEvent events = 1;</code>
       */
      public Builder addEvents(
          int index, EnrichedViewEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addEvents(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 배치 요청으로 전달될 EnrichedViewEvent 리스트
       * </pre>
       *
       * <code>repeated EnrichedViewEvent events = 1;</code>
       */
      public Builder addAllEvents(
          java.lang.Iterable<? extends EnrichedViewEvent> values) {
        copyOnWrite();
        instance.addAllEvents(values);
        return this;
      }
      /**
       * <pre>
       * 배치 요청으로 전달될 EnrichedViewEvent 리스트
       * </pre>
       *
       * <code>repeated EnrichedViewEvent events = 1;</code>
       */
      public Builder clearEvents() {
        copyOnWrite();
        instance.clearEvents();
        return this;
      }
      /**
       * <pre>
       * 배치 요청으로 전달될 EnrichedViewEvent 리스트
       * </pre>
       *
       * <code>repeated EnrichedViewEvent events = 1;</code>
       */
      public Builder removeEvents(int index) {
        copyOnWrite();
        instance.removeEvents(index);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Request();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "events_",
              com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedViewEvent.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Request> parser = PARSER;
          if (parser == null) {
            synchronized (com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Request.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Request>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Request DEFAULT_INSTANCE;
    static {
      Request defaultInstance = new Request();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Request.class, defaultInstance);
    }

    public static com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Request getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Request> PARSER;

    public static com.google.protobuf.Parser<Request> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 배치 요청으로 전달될 EnrichedViewEvent 리스트
     * </pre>
     *
     * <code>repeated EnrichedViewEvent events = 1;</code>
     */
    java.util.List<EnrichedViewEvent> 
        getEventsList();
    /**
     * <pre>
     * 배치 요청으로 전달될 EnrichedViewEvent 리스트
     * </pre>
     *
     * <code>repeated EnrichedViewEvent events = 1;</code>
     */
    EnrichedViewEvent getEvents(int index);
    /**
     * <pre>
     * 배치 요청으로 전달될 EnrichedViewEvent 리스트
     * </pre>
     *
     * <code>repeated EnrichedViewEvent events = 1;</code>
     */
    int getEventsCount();
  }
}
