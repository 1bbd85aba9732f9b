/*
 * Takes on several roles chosen by the kind byte. The one-string constructor makes a separator
 * joiner (kind 2). parseDolbyVisionCodec makes a kind 0 instance whose separator field holds a
 * codec string. handleSpan acts as a span callback that flags spans whose text equals the
 * separator. join passes a list's iterator to appendTo, which writes the items with the separator
 * between them. toString wraps the separator in angle brackets only for kind 4, and getResult
 * returns the object itself.
 */
package unnamed;

import android.text.TextUtils;

import j$.util.Objects;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * An object which joins pieces of text (specified as parts in a series) into a single string. The
 * appearance of the separator depends only on its position relative to the joined text, not
 * formatting of the original inputs. For example, joining the parts "foo", "", "bar" with a
 * `Joiner` whose separator is a single comma returns "foo,,bar", not "foo,bar."
 */
public class Joiner implements ProcessCallback {

    public final byte kind;

    public String separator;

    public Joiner(String s) {
        // getClass() throws NullPointerException on a null separator; the two-argument constructor
        // does no such check.
        s.getClass(); kind = 2;
        separator = s;
    }

    public Joiner(String s, byte tag) {
        kind = tag;
        separator = s;
    }

    public Joiner() {
        // separator stays null here.
        kind = 3;
    }

    public static Joiner parseDolbyVisionCodec(
            ParsableBytes parsableByteArray) {
        Joiner ret;
        // Skips two leading bytes, then reads the profile and level bit fields from the next two
        // bytes.
        parsableByteArray.skipBytes(2);

        int byte0 = parsableByteArray.readUnsignedByte();
        int profile = byte0 >> 1;
        int levelPrefix = (byte0 & 1) << 5;
        int byte1 = parsableByteArray.readUnsignedByte();
        // Profile is the top 7 bits of byte0. Level joins byte0's low bit, as bit 5, with bits 3
        // to 7 of byte1. For example, bytes 0x10 and 0x30 give profile 8 and level 6.
        int level = levelPrefix | ((byte1 >> 3) & 0x1F);
        String codecsPrefix;

        codecsPrefix = null;
        if (profile == 4 || profile == 5 || profile == 7 || profile == 8) {
            codecsPrefix = "dvhe";
        } else if (profile == 9) {
            codecsPrefix = "dvav";
        } else if (profile == 10) {
            codecsPrefix = "dav1";
        }

        // Profiles other than 4, 5, 7, 8, 9 and 10 return null.
        if (codecsPrefix == null) {
            ret = null;
        } else {
            // Pads profile and level to two digits, so profile 8 and level 6 become dvhe.08.06.
            ret = new Joiner(codecsPrefix + (profile < 10 ? ".0" : ".") + profile + (level < 10 ? ".0" : ".") + level, (byte) 0);
        }
        return ret;
    }

    public String join(List parts) {
        Iterator iterator = parts.iterator();
        StringBuilder b = new StringBuilder();
        appendTo(b, iterator);
        return b.toString();
    }

    public static CharSequence toCharSequence(Object obj) {
        // Null parts throw NullPointerException; parts that are not a CharSequence are converted
        // with toString.
        Objects.requireNonNull(obj);
        if (obj instanceof CharSequence) {
            return (CharSequence)obj;
        } else {
            return obj.toString();
        }
    }

    public void appendTo(StringBuilder out, Iterator parts) {
        try {
            // An empty iterator leaves out unchanged, and no separator is ever written before the
            // first item or after the last.
            if (parts.hasNext()) {
                ((Appendable) out).append(toCharSequence(parts.next()));
                while (parts.hasNext()) {
                    ((Appendable) out).append((CharSequence) this.separator);
                    ((Appendable) out).append(toCharSequence(parts.next()));
                }
            }
        } catch (IOException e) {
            // StringBuilder's append does not throw IOException, so only the Appendable signature
            // makes this branch necessary.
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean handleSpan(CharSequence text, int start, int end, SpanMetadata metadata) {
        boolean result;
        // When the span text equals the separator, the low two flag bits are kept, bit value 4 is
        // set, all other bits are cleared and false is returned. For example, flags 0b1011 become
        // 0b0111. Any other span returns true and leaves flags untouched.
        if (TextUtils.equals(text.subSequence(start, end), separator)) {
            metadata.flags = metadata.flags & 3 | 4;
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public String toString() {
        String r;
        String string;

        switch (kind) {
            case 4:
                string = separator;
                r = "<" + string + ">";
                break;
            default:
                r = super.toString();
        }
        return r;
    }

    @Override
    public Object getResult() {
        return this;
    }
}
