/*
 * Describes a span of time as metadata, with a hidden flag and an optional title.
 * -9223372036854775807 marks an unset time: the constructor lets either end be unset and toString
 * prints it as UNSET. It adds nothing to media metadata and wraps no other format or bytes.
 */
package unnamed;

import j$.util.Objects;

public final class Chapter implements Metadata {
    public final long startTimeMs;
    public final long endTimeMs;
    public final boolean hidden;
    public final ChapterTitle title;

    public Chapter(long startTimeMs, long endTimeMs, boolean hidden, ChapterTitle title) {
        // Start must not come after end unless either time is unset. For example, (5000, 1000)
        // fails the check, while (unset, 1000) passes.
        KeyEventUtils.checkArgument(startTimeMs == -9223372036854775807L || endTimeMs == -9223372036854775807L || startTimeMs <= endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.hidden = hidden;
        this.title = title;
    }

    @Override
    public final void populateMediaMetadata(MediaMetadataBuilder builder) {
    }

    @Override
    public final FormatInfo getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    /**
     * Requires the exact Chapter class and matches all four fields, comparing titles in a
     * null-safe way.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Chapter.class != obj.getClass()) {
            return false;
        }
        Chapter chapter = (Chapter) obj;
        return this.startTimeMs == chapter.startTimeMs
                && this.endTimeMs == chapter.endTimeMs
                && this.hidden == chapter.hidden
                && Objects.equals(this.title, chapter.title);
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields as equals with multiplier 31, so equal chapters produce
        // equal hashes.
        int result = 17;
        result = 31 * result + FlowHelperE.hashLong(this.startTimeMs);
        result = 31 * result + FlowHelperE.hashLong(this.endTimeMs);
        result = 31 * result + (this.hidden ? 1 : 0);
        return 31 * result + (this.title == null ? 0 : this.title.hashCode());
    }

    @Override
    public final String toString() {
        // An unset end and an absent title are left out. For example, start unset, end 2000 and
        // hidden gives "Chapter: startTimeMs=UNSET, endTimeMs=2000, hidden".
        StringBuilder result = new StringBuilder();
        result.append("Chapter: startTimeMs=")
                .append(this.startTimeMs == -9223372036854775807L ? "UNSET" : (Object) Long.valueOf(this.startTimeMs))
                .append(this.endTimeMs == -9223372036854775807L ? "" : ", endTimeMs=" + this.endTimeMs)
                .append(this.hidden ? ", hidden" : "")
                .append(this.title == null ? "" : ", title=" + this.title);
        return result.toString();
    }
}
