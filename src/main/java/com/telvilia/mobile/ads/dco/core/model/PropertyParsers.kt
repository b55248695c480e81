/*
 * Holds one shared instance of each property parser. Parsers that decode nested values get their
 * sub-parsers through the constructor, so one `DcoColorParser` instance serves borders, text
 * items, dividers, indicators and progress bars. Callers read these parsers as properties of the
 * object. Each dependent parser is declared after the parsers it receives, so its arguments are
 * already initialized when the object's initializer reaches it.
 */
package com.telvilia.mobile.ads.dco.core.model

object PropertyParsers {
    val stringParser = StringParser()
    val booleanParser = BooleanParser()
    val sizeParser = SizeParser()
    val rectParser = RectParser()
    val dcoColorParser = DcoColorParser()
    val borderParser = BorderParser(dcoColorParser)
    val cornerRadiusParser = CornerRadiusParser()
    val dcoGravityParser = DcoGravityParser()
    val textItemParser = TextItemParser(dcoColorParser)
    val textParser = TextParser(textItemParser)
    val actionParser = ActionParser(stringParser)
    val imageImageParser = ImageItemParser()
    val imageParser = ImageParser()
    val starRatingParser = StarRatingParser()
    val checkboxParser = CheckboxParser()
    val dividerParser = DividerParser(dcoColorParser)
    val recyclerViewParser = RecyclerViewParser(dividerParser)
    val indicatorParser = IndicatorParser(dcoColorParser)
    val progressBarParser = ProgressBarParser(dcoColorParser)

    val spacingParser = SpacingParser()

    /**
     * The container parser combines four sub-parsers: rect, colour, border and corner radius. The
     * rich item parser below reuses this instance for its containers.
     */
    val containerParser =
        ContainerParser(rectParser, dcoColorParser, borderParser, cornerRadiusParser)
    val richItemParser =
        RichItemParser(textItemParser, imageParser, spacingParser, containerParser, dcoGravityParser)
    val richTextParser = RichTextParser(richItemParser)
    val videoPlayerParser = VideoPlayerParser()

    /**
     * The strategy parser is declared before `PriorityParser` because the priority parser takes it
     * as its argument.
     */
    val priorityStrategyParser = PriorityStrategyParser()
    val priorityParser = PriorityParser(priorityStrategyParser)
    val customAttributeParser = CustomAttributeParser()
}
