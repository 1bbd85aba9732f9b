/*
 * Holds a size, text style, modifier and flag byte, and draws a surface with them when invoked.
 * The incoming changed argument is ignored and computeChangedFlags(1) is passed instead.
 */
package unnamed;

public final class SurfaceContentLambda implements SuspendFunction2 {

	public final float size;
	public final TextStyle style;
	public final Modifier modifier;
	public final byte flags;

	public SurfaceContentLambda(float size, TextStyle style, Modifier modifier, int changed, int i) {
		this.size = size;
		this.style = style;
		this.modifier = modifier;
		// Only the low 8 bits of i are kept. The changed constructor argument is not stored.
		this.flags = (byte) i;
	}

	@Override
	public final Object invoke(Object composer, Object changedParam) {
		int changed = KeyEventUtils.computeChangedFlags(1);
		VectorConverters.drawSurface(
			size, style, modifier,
			(Composer) composer, changed, flags
		);
		return Unit.INSTANCE;
	}
}
