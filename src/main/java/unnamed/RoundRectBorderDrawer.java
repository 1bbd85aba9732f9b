/*
 * Draw callback that paints the wrapped content and then a rounded-rectangle border over it with
 * the given brush. It chooses one of three paths from fillArea and from comparing the corner
 * radius's x component with threshold. The fill path paints the whole rounded rect, a small radius
 * paints the filled rect under a clip inset by strokeWidth, and otherwise it strokes a rect at
 * topLeft with borderSize.
 */
package unnamed;

public final class RoundRectBorderDrawer implements EventHandler {
    public final boolean fillArea;

    public final BrushSource brush;

    public final long cornerRadius;

    public final float threshold;

    public final float strokeWidth;

    public final long topLeft;

    public final long borderSize;

    public final StrokeStyle stroke;

    public RoundRectBorderDrawer(boolean z, SolidBrush solidBrush, long j, float f, float f2, long j2, long j3, StrokeStyle strokeStyle) {
        this.fillArea = z;
        this.brush = solidBrush;
        this.cornerRadius = j;
        this.threshold = f;
        this.strokeWidth = f2;
        this.topLeft = j2;
        this.borderSize = j3;
        this.stroke = strokeStyle;
    }

    @Override
    public final Object handle(Object obj) {
        // The argument must be a DrawScopeImpl. Content is drawn before any border so the border
        // lands on top.
        DrawScopeImpl drawScope = (DrawScopeImpl) obj;
        drawScope.drawContent();
        DrawScopeState state = drawScope.drawScope;
        DrawState node = state.context;
        if (this.fillArea) {
            UiOps.drawRoundRect(drawScope, this.brush, 0L, 0L, this.cornerRadius, null, 246);
        } else {
            // The x radius is the float stored in the high 32 bits of cornerRadius. Below
            // threshold, the clip bounds are the drawing size inset by strokeWidth: a 100-by-40
            // size with strokeWidth 2 gives 2, 2, 98, 38.
            if (Float.intBitsToFloat((int) (this.cornerRadius >> 32)) < this.threshold) {
                float intBitsToFloat = Float.intBitsToFloat((int) (node.size() >> 32));
                float f = this.strokeWidth;
                float f2 = intBitsToFloat - f;
                float intBitsToFloat2 = Float.intBitsToFloat((int) (node.size() & 4294967295L)) - f;
                DrawState context = state.context;
                long savedSize = context.size();
                context.canvas().save();
                try {
                    ((DrawState) ((FlowAdapter) context.transform).target).canvas().clipRect(f, f, f2, intBitsToFloat2, 0);
                    UiOps.drawRoundRect(drawScope, this.brush, 0L, 0L, this.cornerRadius, null, 246);
                } finally {
                    // Restoring in finally, together with writing back the saved size, leaves the
                    // canvas and size unchanged even if the draw throws.
                    context.canvas().restore();
                    context.setSize(savedSize);
                }
            } else {
                // cornerRadius and threshold go through UiHelpers.shrinkRadius, and the result is
                // drawn with the stroke style.
                long shrunk = UiHelpers.shrinkRadius(this.cornerRadius, this.threshold);
                UiOps.drawRoundRect(drawScope, this.brush, this.topLeft, this.borderSize, shrunk, this.stroke, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
