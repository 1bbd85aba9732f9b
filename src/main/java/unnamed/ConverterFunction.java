/*
 * Performs one of many small conversions or actions, chosen by the kind byte that is fixed at
 * construction. The cases cover value wrapping, unwrapping and float-pair packing, text
 * measurements, hex formatting of a byte, and node and animation side effects. Each call switches
 * on kind and returns either a converted value or Unit.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ConverterFunction implements EventHandler {

	public final byte kind;

	/**
	 * The key argument is not stored; this constructor always selects case 5.
	 */
	public ConverterFunction(ImageKey key) {
		kind = 5;
	}

	@Override
	public final Object invoke(Object o) {
		byte kind = this.kind;
		Unit unit = Unit.INSTANCE;
		Object obj = null;
		switch (kind) {
			case 0:
				o.getClass();
				List list = (List) o;
				Object first = list.get(0);
				TypeConverter converter = ObjectUtils.CONVERTER;
				// The first element goes through the converter's transform only when it is neither
				// Boolean.FALSE nor null.
				boolean equal = ObjectUtils.areEqual(first, Boolean.FALSE);
				IntValue intValue = null;
				if (!equal) {
					if (first != null) {
						EventHandler function = (EventHandler) converter.transform;
						IntValue iv = (IntValue) function.invoke(first);
						intValue = iv;
					}
				}
				intValue.getClass();
				int value = intValue.value;
				Object second = list.get(1);
				if (second != null)
					obj = (Boolean) second;
				// The second list element must be a non-null Boolean, or this throws
				// NullPointerException.
				obj.getClass();
				boolean flag = (Boolean) obj;
				IntFlagPair pair = new IntFlagPair(value, flag);
				return pair;

			case 1:
				o.getClass();
				int i = (Integer) o;
				return new IntValue(i);
			case 2:
				return ((TextLayout) o).width;
			case 3:
				TextLayout t = (TextLayout) o;
				Rect bounds = t.bounds;
				// Height is bottom minus top. For example, top 4 and bottom 30 give 26.
				int height = bounds.bottom - bounds.top;
				return height;
			case 4:
				i = (Integer) o;
				return new IntBox(i);
			case 5:
				SemanticsHelper.apply((SemanticsScope) o);
				return unit;
			case 6:
				return o;
			case 7:
				PackedFloats drawTarget = (PackedFloats) o;
				drawTarget.getClass();
				long packed = drawTarget.getPacked();
				// The high 32 bits of the packed value become the first float, and 1.0f becomes
				// the second. Both are repacked into brushPair in the same high/low layout.
				int xBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed >> 32)));
				int yBits = Float.floatToRawIntBits(1.0f);

				DrawDefaults defaults = DrawDefaults.DEFAULT;

				long color = 0;
				long brushPair = ((long) xBits) << 0x20 | yBits & 0xffffffffL;
				Drawer.draw(drawTarget, defaults, color, brushPair, null, 0x7a);
				return unit;
			case 8:
				// Cases 8 to 13 only cast the argument, so a value of the wrong type throws
				// ClassCastException. Otherwise they return Unit.
				Pointer pointer = (Pointer) o;
				return unit;
			case 9:
				SlotWriter writer = (SlotWriter) o;
				return unit;
			case 10:
				Brush brush = (Brush) o;
				return unit;
			case 11:
				List items = (List) o;
				return unit;
			case 12:
				DrawScope scope = (DrawScope) o;
				return unit;
			case 13:
				Vector2 vector = (Vector2) o;
				return unit;
			case 14:
				AttachableNode node = (AttachableNode) o;
				// Flag 0x8000 and attached are set only on the first call. Later calls leave the
				// node unchanged.
				if (!node.attached) {
					node.flags |= 0x8000;
					node.attached = true;
				}
				return unit;
			case 15:
				AnimatedNode animated = (AnimatedNode) o;

				// The time is read before and after the listener runs, so the code detects whether
				// the listener changed currentTime.
				long time = animated.currentTime;
				Listener listener = animated.listener;
				if (listener != null) {
					listener.onChanged(animated, ObjectUtils.SENTINEL, animated.value);
				}

				long newTime = animated.currentTime;
				if (time != newTime) {
					Spec spec = animated.activeSpec;
					if (spec != null) {
						// If the spec's duration exceeds the new time, the animation is cancelled.
						// Otherwise pending becomes round((1 - easing(0)) * currentTime). For
						// example, easing(0)=0 and currentTime 500 give 500.
						if (spec.duration > newTime) {
							animated.cancel();
						} else {
							spec.lastTime = newTime;
							if (spec.repeatCount == null) {
								double easingLinear = spec.easing.transform(0);
								double scale = 1.0 - easingLinear;
								double duration = (double) animated.currentTime;
								double result = scale * duration;
								long roundedRes = DelayHelper.roundToLong(result);
								spec.pending = roundedRes;
							}
						}
					} else {
						// With no active spec, the animation starts only when the new time is
						// nonzero.
						boolean hasTime = newTime != 0;
						if (hasTime) {
							animated.start();
						}
					}
				}
				return unit;
			case 16:
				Byte[] byteValues = (Byte[]) new Byte[1];

				Byte boxedByte = (Byte) o;
				boxedByte.byteValue();

				byteValues[0] = boxedByte;
				// %02x on a Byte prints two unsigned hex digits: 10 gives "0a" and -1 gives "ff".
				// The one-element copy is the varargs array.
				String formatted = String.format("%02x", Arrays.copyOf(byteValues, 1));
				return formatted;
			case 17:
			case 18:
				return "?";
			case 19:
				Byte[] bs = new Byte[1];

				Byte otherByte = (Byte) o;
				otherByte.byteValue();

				bs[0] = otherByte;
				formatted = String.format("%02x", Arrays.copyOf(bs, 1));
				return formatted;
			case 20:
				PackedFloats lineTarget = (PackedFloats) o;
				lineTarget.getClass();

				packed = lineTarget.getPacked();
				xBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed >> 32)));
				yBits = Float.floatToRawIntBits(1.0f);

				defaults = DrawDefaults.DEFAULT;
				color = 0;
				brushPair = (((long) xBits) << 0x20) | (yBits & 0xffffffffL);
				Drawer.draw(lineTarget, defaults, color, brushPair, null, 0x7a);
				return unit;
			case 21:
				float rawFloat = (Float) o;
				return new FloatValue(rawFloat);

			case 22:
				int ival = (Integer) o;
				float converted = (float) ival;
				return new FloatValue(converted);

			case 23:
				float source = ((FloatValue) o).value;
				// The cast truncates toward zero: 2.9f gives 2 and -2.9f gives -2.
				return (int) source;

			case 24:
				float holderValue = ((FloatHolder) o).value;
				return new FloatValue(holderValue);

			case 25:
				FloatValue fv = (FloatValue) o;
				float wrapped = fv.value;
				return new FloatHolder(wrapped);

			case 26:
				PackedVector2 pv = (PackedVector2) o;
				long vectorBits = pv.bits;
				// x comes from the high 32 bits and y from the low 32 bits, matching the layout
				// used by case 27 and the default case.
				float x = Float.intBitsToFloat((int) (vectorBits >> 32));
				float y = Float.intBitsToFloat((int) (vectorBits & 0xffffffffL));
				return new Vector2F(x, y);

			case 27:
				Vector2F components = (Vector2F) o;
				float xf = components.x;
				float yf = components.y;
				// The low word is masked with 0xffffffffL so a negative y bit pattern does not
				// sign-extend over x. For example, x=1.0f and y=0f pack to 0x3F80000000000000.
				long val = (((long) Float.floatToRawIntBits(xf)) << 32) | (Float.floatToRawIntBits(yf) & 0xffffffffL);
				return new PackedVector2(val);

			case 28:
				PackedOffset offset = (PackedOffset) o;
				long bits = offset.bits;
				int highBits = (int) (bits >> 32);
				float xval = Float.intBitsToFloat(highBits);

				int lowBits = (int) (bits & 0xffffffffL);
				float yval = Float.intBitsToFloat(lowBits);
				Vector2F vector2F = new Vector2F(xval, yval);
				return vector2F;
			// This branch handles every kind not listed above, including any value above 28.
			default:
				Vector2F offsetSource = (Vector2F) o;

				float l = offsetSource.x;
				float r = offsetSource.y;

				long res = (((long) Float.floatToRawIntBits(l)) << 0x20) | (Float.floatToRawIntBits(r) & 0xffffffffL);
				return new PackedOffset(res);
		}
	}

	public ConverterFunction(byte kind) {
		this.kind = kind;
	}
}
