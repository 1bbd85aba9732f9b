/*
 * Paints an ImageHolder's bitmap stretched to the draw scope's size, with a settable alpha, a
 * color filter and a flag that turns filtering on or off. The constructor checks the packed width
 * and height against the bitmap. Drawing reads the current alpha and filter on each onDraw call.
 * Equality and hashing use only the image, the packed size and the filter flag.
 */
package unnamed;

public final class BitmapPainter extends Painter {
    public final long srcOffset;
    public final long srcSize;
    public final ImageHolder image;
    public float alpha;
    public ColorFilter listener;
    public boolean filterEnabled;

    public BitmapPainter(ImageHolder image, long srcOffset) {
        this.image = image;
        this.srcOffset = srcOffset;
        this.filterEnabled = true;
        // width in the high 32 bits, height in the low 32 bits; both must fit inside the bitmap
        int width = (int) (srcOffset >> 32);
        // Masking keeps the low 32 bits without sign extension. For (100L << 32) | 50 this gives
        // width 100 and height 50, while a set top bit makes the width negative and fails the
        // check.
        int height = (int) (4294967295L & srcOffset);
        if (width >= 0 && height >= 0 && width <= image.bitmap.getWidth() && height <= image.bitmap.getHeight()) {
            this.srcSize = srcOffset;
            this.alpha = 1.0F;
        } else {
            CoroutineErrors.fail("Failed requirement.");
            // If fail returns, throw null raises a NullPointerException, so an out-of-range size
            // never yields a painter.
            throw null;
        }
    }

    @Override
    public final void applyAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void applyColorFilter(ColorFilter colorFilter) {
        this.listener = colorFilter;
    }

    @Override
    public final long getIntrinsicSize() {
        return IntSizes.toSize(this.srcSize);
    }

    @Override
    public final void onDraw(DrawScope scope) {
        // destination size: the scope's float size rounded to whole pixels, packed as width/height
        long dstSize = (long) Math.round(Float.intBitsToFloat((int) (scope.getSize() >> 32))) << 32 | (long) Math.round(Float.intBitsToFloat((int) (scope.getSize() & 4294967295L))) & 4294967295L;

        float alpha = this.alpha;
        ColorFilter colorFilter = this.listener;
        // true maps to quality 1, which toString shows as Low; false maps to 0, shown as None.
        int quality = this.filterEnabled ? 1 : 0;
        ImageDrawing.drawImage$default(scope, this.image, this.srcOffset, dstSize, alpha, colorFilter, quality, 328);
    }

    @Override
    public final boolean equals(Object other) {
        // alpha and the color filter take no part in equality, and hashCode leaves them out too.
        if (this == other) {
            return true;
        } else if (!(other instanceof BitmapPainter)) {
            return false;
        } else {
            matches:
            {
                BitmapPainter painter = (BitmapPainter) other;
                ImageHolder otherImage = painter.image;
                if (Equality.equal(this.image, otherImage)) {
                    if (Offsets.equal(0L, 0L)) {
                        if (SizeValues.sameSize(this.srcOffset, painter.srcOffset)) {
                            if (this.filterEnabled == painter.filterEnabled) {
                                break matches;
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int imageHash = this.image.hashCode() * 961;
        long size = this.srcOffset;
        // Folds the 64-bit size into an int by XOR of its two halves, then combines it as (folded
        // + imageHash × 961) × 31 + flag.
        return ((int) (size ^ size >>> 32) + imageHash) * 31 + (this.filterEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        String offsetText = Offsets.describe(0L);
        String sizeText = SizeValues.describe(this.srcOffset);
        int quality = this.filterEnabled ? 1 : 0;
        String qualityText;
        if (quality == 0) {
            qualityText = "None";
        } else if (quality == 1) {
            qualityText = "Low";
        } else if (quality == 2) {
            qualityText = "Medium";
        } else {
            String name;
            if (quality == 3) {
                name = "High";
            } else {
                name = "Unknown";
            }

            qualityText = name;
        }

        String imageText = this.image.toString();
        return "BitmapPainter(image=" + imageText + ", srcOffset=" + offsetText + ", srcSize=" + sizeText + ", filterQuality=" + qualityText + ")";
    }
}
