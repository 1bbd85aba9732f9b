/*
 * At class load, builds one shared table pairing each of nine LayoutSupport converters with a
 * float threshold. The integer, rect, size and offset converters get 1.0, the float converter gets
 * 0.01 and the two dp converters get 0.4.
 */
package unnamed;

import java.util.Map;

public abstract class ConverterThresholds {
    public static final Map thresholds;

    static {
        Float full = 1.0F;
        ResultPair intEntry = new ResultPair(LayoutSupport.intConverter, full);
        ResultPair intSizeEntry = new ResultPair(LayoutSupport.intSizeConverter, full);
        ResultPair intOffsetEntry = new ResultPair(LayoutSupport.intOffsetConverter, full);
        Float fine = 0.01F;
        ResultPair floatEntry = new ResultPair(LayoutSupport.floatConverter, fine);
        ResultPair rectEntry = new ResultPair(LayoutSupport.rectConverter, full);
        ResultPair sizeEntry = new ResultPair(LayoutSupport.sizeConverter, full);
        ResultPair offsetEntry = new ResultPair(LayoutSupport.offsetConverter, full);
        Float partial = 0.4F;
        ResultPair dpEntry = new ResultPair(LayoutSupport.dpConverter, partial);
        // The nine pairs are handed to Maps.mapOf once, in this order, and every reader shares the
        // static map that results.
        thresholds = Maps.mapOf(intEntry, intSizeEntry, intOffsetEntry, floatEntry, rectEntry, sizeEntry, offsetEntry, dpEntry,
                new ResultPair(LayoutSupport.dpOffsetConverter, partial));
    }
}
