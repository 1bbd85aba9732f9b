/*
 * Pairs a SpanStyle with a ParagraphStyle and an optional PlatformStyle to describe how text is
 * drawn. The masked constructor, copy and merge each use bits of an int to say which arguments to
 * ignore. In the constructor and in merge a set bit picks an unspecified or empty value; in copy
 * it keeps the value already in textStyle. equals and hashCode cover all three parts, while
 * isStyleEquivalent ignores the platform style and compares span styles with isEquivalent.
 */
package unnamed;

public final class TextStyle {
    /**
     * 16777215 has all 24 low bits set, including 2, 4, 32, 128, 131072 and 1048576, so every
     * argument falls back and Default holds only unspecified sizes and null fonts.
     */
    public static final TextStyle Default = new TextStyle(0, (FontWeight) null, (FontFamily) null, 0, 0, (LineHeightStyle) null, 16777215);
    public final ParagraphStyle paragraphStyle;
    public final PlatformStyle platformStyle;
    public final SpanStyle spanStyle;

    // Set bits in i make the matching argument fall back to its default.
    public TextStyle(long j, FontWeight fontWeight, FontFamily fontFamily, long j2, long j3, LineHeightStyle lineHeightStyle, int i) {
        // Bit 2 masks the fontSize j, 4 fontWeight, 32 fontFamily, 128 the letterSpacing j2,
        // 131072 the lineHeight j3 and 1048576 lineHeightStyle. Colour and background are always
        // Unspecified, and no platform style is set.
        this(new SpanStyle(Color.Unspecified, (i & 2) != 0 ? TextUnits.Unspecified : j, (i & 4) != 0 ? null : fontWeight, null, null, (i & 32) != 0 ? null : fontFamily, null, (i & 128) != 0 ? TextUnits.Unspecified : j2, null, null, null, Color.Unspecified, null, null),
                new ParagraphStyle(0, 0, (131072 & i) != 0 ? TextUnits.Unspecified : j3, null, null, (i & 1048576) != 0 ? null : lineHeightStyle, 0, 0, null), null);
    }

    /**
     * Builds a new style from textStyle. Bits 2, 4, 32, 128, 131072 and 524288 keep the existing
     * fontSize, fontWeight, fontFamily, letterSpacing, lineHeight and platform style, and when a
     * bit is clear the argument replaces the value, null included. All other span and paragraph
     * fields are copied from textStyle unchanged.
     */
    public static TextStyle copy(TextStyle textStyle, long j, FontWeight fontWeight, FontFamily fontFamily, long j2, long j3, PlatformStyle platformStyle, int i) {
        PlatformStyle platformStyle2;
        long jColorValue = textStyle.spanStyle.brush.colorValue();
        if ((i & 2) != 0) {
            j = textStyle.spanStyle.fontSize;
        }
        long j4 = j;
        if ((i & 4) != 0) {
            fontWeight = textStyle.spanStyle.fontWeight;
        }
        FontWeight fontWeight2 = fontWeight;
        SpanStyle spanStyle = textStyle.spanStyle;
        FontStyle fontStyle = spanStyle.fontStyle;
        FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
        FontFamily fontFamily2 = (i & 32) != 0 ? spanStyle.fontFamily : fontFamily;
        String str = spanStyle.fontFeatureSettings;
        long j5 = (i & 128) != 0 ? spanStyle.letterSpacing : j2;
        BaselineShift baselineShift = spanStyle.baselineShift;
        TextGeometricTransform textGeometricTransform = spanStyle.textGeometricTransform;
        LocaleList localeList = spanStyle.localeList;
        long j6 = spanStyle.background;
        TextDecoration textDecoration = spanStyle.textDecoration;
        Shadow shadow = spanStyle.shadow;
        DebugUtils debugUtils = spanStyle.drawStyle;
        ParagraphStyle paragraphStyle = textStyle.paragraphStyle;
        int i2 = paragraphStyle.textAlign;
        int i3 = paragraphStyle.textDirection;
        long j7 = (i & 131072) != 0 ? paragraphStyle.lineHeight : j3;
        TextIndent textIndent = paragraphStyle.textIndent;
        if ((i & 524288) != 0) {
            platformStyle2 = textStyle.platformStyle;
        } else {
            platformStyle2 = platformStyle;
        }
        ParagraphStyle paragraphStyle2 = textStyle.paragraphStyle;
        LineHeightStyle lineHeightStyle = paragraphStyle2.lineHeightStyle;
        int i4 = paragraphStyle2.lineBreak;
        int i5 = paragraphStyle2.hyphens;
        TextMotion textMotion = paragraphStyle2.textMotion;
        long jColorValue2 = textStyle.spanStyle.brush.colorValue();
        int i6 = Color.stable;
        // Both colour values are read from textStyle's brush, so whenever ColorValues.equal
        // reports them equal, the original brush object is reused.
        ColorSource solidColor = ColorValues.equal(jColorValue, jColorValue2) ? textStyle.spanStyle.brush : jColorValue != 16 ? new SolidColor(jColorValue) : UnspecifiedModifier.INSTANCE;
        PlatformParagraphStyle platformParagraphStyle = null;
        SpanStyle spanStyle2 = new SpanStyle(solidColor, j4, fontWeight2, fontStyle, fontSynthesis, fontFamily2, str, j5, baselineShift, textGeometricTransform, localeList, j6, textDecoration, shadow, debugUtils);
        // The paragraph's platform part comes from the chosen platform style, or is null when
        // there is none.
        if (platformStyle2 != null) {
            platformParagraphStyle = platformStyle2.paragraphStyle;
        }
        return new TextStyle(spanStyle2, new ParagraphStyle(i2, i3, j7, textIndent, platformParagraphStyle, lineHeightStyle, i4, i5, textMotion), platformStyle2);
    }

    /**
     * Merges the given values into textStyle's span and paragraph styles. Mask bits 2, 128, 32768
     * and 131072 turn j2, j3, i and j4 into unspecified or 0, and background is always passed as
     * Color.Unspecified.
     */
    public static TextStyle merge(TextStyle textStyle, long j, long j2, long j3, int i, long j4, int i2) {
        long j5 = (i2 & 2) != 0 ? TextUnits.Unspecified : j2;
        long j6 = (i2 & 128) != 0 ? TextUnits.Unspecified : j3;
        long j7 = Color.Unspecified;
        int i3 = (i2 & 32768) != 0 ? 0 : i;
        long j8 = (i2 & 131072) != 0 ? TextUnits.Unspecified : j4;
        SpanStyle spanStyleMerge = SpanStyles.merge(textStyle.spanStyle, j, null, Float.NaN, j5, null, null, null, null, null, j6, null, null, null, j7, null, null, null);
        ParagraphStyle paragraph = ParagraphStyles.merge(textStyle.paragraphStyle, i3, 0, j8, null, null, null, 0, 0, null);
        // When both merge calls hand back the very objects they were given, the original instance
        // is returned instead of a copy, so callers can spot an unchanged style by reference.
        if (textStyle.spanStyle == spanStyleMerge && textStyle.paragraphStyle == paragraph) {
            return textStyle;
        }
        return new TextStyle(spanStyleMerge, paragraph);
    }

    public final long getColor() {
        return this.spanStyle.brush.colorValue();
    }

    /**
     * Unlike equals, this ignores platformStyle and uses SpanStyle.isEquivalent instead of equals
     * for the span part.
     */
    public final boolean isStyleEquivalent(TextStyle textStyle) {
        return this == textStyle || (ObjectUtils.areEqual(this.paragraphStyle, textStyle.paragraphStyle) && this.spanStyle.isEquivalent(textStyle.spanStyle));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStyle)) {
            return false;
        }
        TextStyle textStyle = (TextStyle) obj;
        if (!ObjectUtils.areEqual(this.spanStyle, textStyle.spanStyle)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.paragraphStyle, textStyle.paragraphStyle)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.platformStyle, textStyle.platformStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the parts as (span * 31 + paragraph) * 31 + platform, with a null platform
        // style counting as 0, so the hash covers the same fields that equals compares.
        int iHashCode = this.spanStyle.hashCode() * 31;
        int iHashCode2 = (this.paragraphStyle.hashCode() + iHashCode) * 31;
        PlatformStyle platformStyle = this.platformStyle;
        return iHashCode2 + (platformStyle != null ? platformStyle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Colour, background and unit values are formatted through helpers before they are
        // appended; other objects are appended with their own toString.
        String strDescribe = Color.describe(getColor());
        SpanStyle spanStyle = this.spanStyle;
        Brush brushBrush = spanStyle.brush.brush();
        float fAlpha = spanStyle.brush.alpha();
        String str = TextUnits.format(spanStyle.fontSize);
        FontWeight fontWeight = spanStyle.fontWeight;
        FontStyle fontStyle = spanStyle.fontStyle;
        FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
        FontFamily fontFamily = spanStyle.fontFamily;
        String str2 = spanStyle.fontFeatureSettings;
        String str3 = TextUnits.format(spanStyle.letterSpacing);
        BaselineShift baselineShift = spanStyle.baselineShift;
        TextGeometricTransform textGeometricTransform = spanStyle.textGeometricTransform;
        LocaleList localeList = spanStyle.localeList;
        String strDescribe2 = Color.describe(spanStyle.background);
        TextDecoration textDecoration = spanStyle.textDecoration;
        Shadow shadow = spanStyle.shadow;
        DebugUtils debugUtils = spanStyle.drawStyle;
        ParagraphStyle paragraphStyle = this.paragraphStyle;
        String str4 = TextAlign.format(paragraphStyle.textAlign);
        String str5 = TextDirectionFormat.format(paragraphStyle.textDirection);
        String str6 = TextUnits.format(paragraphStyle.lineHeight);
        TextIndent textIndent = paragraphStyle.textIndent;
        LineHeightStyle lineHeightStyle = paragraphStyle.lineHeightStyle;
        String str7 = LineBreakFormat.format(paragraphStyle.lineBreak);
        String str8 = HyphensFormat.format(paragraphStyle.hyphens);
        TextMotion textMotion = paragraphStyle.textMotion;
        StringBuilder sb = new StringBuilder("TextStyle(color=");
        sb.append(strDescribe);
        sb.append(", brush=");
        sb.append(brushBrush);
        sb.append(", alpha=");
        sb.append(fAlpha);
        sb.append(", fontSize=");
        sb.append(str);
        sb.append(", fontWeight=");
        sb.append(fontWeight);
        sb.append(", fontStyle=");
        sb.append(fontStyle);
        sb.append(", fontSynthesis=");
        sb.append(fontSynthesis);
        sb.append(", fontFamily=");
        sb.append(fontFamily);
        sb.append(", fontFeatureSettings=");
        Connections.appendAll(sb, str2, ", letterSpacing=", str3, ", baselineShift=");
        sb.append(baselineShift);
        sb.append(", textGeometricTransform=");
        sb.append(textGeometricTransform);
        sb.append(", localeList=");
        sb.append(localeList);
        sb.append(", background=");
        sb.append(strDescribe2);
        sb.append(", textDecoration=");
        sb.append(textDecoration);
        sb.append(", shadow=");
        sb.append(shadow);
        sb.append(", drawStyle=");
        sb.append(debugUtils);
        sb.append(", textAlign=");
        sb.append(str4);
        sb.append(", textDirection=");
        Connections.appendAll(sb, str5, ", lineHeight=", str6, ", textIndent=");
        sb.append(textIndent);
        sb.append(", platformStyle=");
        sb.append(this.platformStyle);
        sb.append(", lineHeightStyle=");
        sb.append(lineHeightStyle);
        sb.append(", lineBreak=");
        sb.append(str7);
        sb.append(", hyphens=");
        sb.append(str8);
        sb.append(", textMotion=");
        sb.append(textMotion);
        sb.append(")");
        return sb.toString();
    }

    public TextStyle(SpanStyle spanStyle, ParagraphStyle paragraphStyle) {
        // A PlatformStyle is made only when the paragraph style carries a platform part; otherwise
        // the style has none.
        this(spanStyle, paragraphStyle, paragraphStyle.platformStyle == null ? null : new PlatformStyle(paragraphStyle.platformStyle));
    }

    public TextStyle(SpanStyle spanStyle, ParagraphStyle paragraphStyle, PlatformStyle platformStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
        this.platformStyle = platformStyle;
    }
}
