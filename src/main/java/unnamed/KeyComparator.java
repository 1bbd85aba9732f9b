/*
 * A single Comparator class whose kind byte selects one of many unrelated orderings; callers
 * create it with the kind they need. Most kinds compare one field or one element. Kinds 0 to 3 put
 * right before left, so those sort in descending order. Kind 6 creates further instances of kinds
 * 9 and 10 to pick each group's best element with Collections.max. Any kind without a case,
 * including values above 20, uses the default timestamp order.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import kotlin.comparisons.ComparisonsKt;

public final class KeyComparator implements Comparator {
    /**
     * Fixed at construction. Values 0 to 20 each have a case, and any other value falls to the
     * default.
     */
    public final byte kind;

    public KeyComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left,Object right) {
        byte kind = this.kind;
        int result = 0;
        switch(kind) {
            // Puts entries with enabled set before those without.
            case 0:{
                FlagHolder flag = (FlagHolder) left;
                // Right is passed before left, so the result is the reverse of what compareValues gives
                // for left then right.
                return ComparisonsKt.compareValues(((FlagHolder) right).enabled ? 1 : 0,flag.enabled ? 1 : 0);
            }
            case 1:{
                Integer count = (Integer) left;
                // More set bits sort first. With right 7 (3 bits) and left 1 (1 bit) the result is
                // 3 - 1 = 2, so left sorts after right. Bit counts lie in 0 to 32, so the
                // subtraction cannot overflow.
                return Integer.bitCount((Integer) right) - Integer.bitCount(count);
            }
            case 2:{
                FormatInfo format = (FormatInfo) left;
                // Descending by index: the operands are swapped, so the higher index sorts first.
                return Integer.compare(((FormatInfo) right).index,format.index);
            }
            case 3:{
                RankedItem item = (RankedItem) left;
                return Integer.compare(((RankedItem) right).rank,item.rank);
            }
            // -1 sorts before every other value, and two -1 values are equal. Other values sort
            // ascending by their difference: 3 against 5 gives -2.
            case 4:{
                Integer first = (Integer) left;
                Integer second = (Integer) right;
                if (first.intValue() == -1) {
                    if (second.intValue() != -1) {
                        result = -1;
                    }
                } else if (second.intValue() == -1) {
                    result = 1;
                } else {
                    result = first.intValue() - second.intValue();
                }
                return result;
            }
            // Groups are ordered ascending by the score of their first entry. An empty group makes
            // get(0) throw.
            case 5:{
                List group = (List) left;
                List otherGroup = (List) right;
                TrackEntry entry = (TrackEntry) group.get(0);
                TrackEntry other = (TrackEntry) otherGroup.get(0);
                return Integer.compare(entry.score,other.score);
            }
            case 6:{
                List group = (List) left;
                List otherGroup = (List) right;
                // Chained comparison that stops at the first nonzero result. It first compares the
                // best candidate of each group under kind 9, then group size, and then the best
                // candidate of each group under the kind 10 ordering.
                return ComparisonStarter.start(VideoCandidate.compare(
                    (VideoCandidate) Collections.max(group,new KeyComparator((byte) 9)),
                    (VideoCandidate) Collections.max(otherGroup,new KeyComparator((byte) 9))))
                    .compare(group.size(),otherGroup.size())
                    .compare((VideoCandidate) Collections.max(group,new KeyComparator((byte) 10)),
                    (VideoCandidate) Collections.max(otherGroup,new KeyComparator((byte) 10)),new KeyComparator((byte) 10))
                    .result();
            }
            case 7:{
                List group = (List) left;
                List otherGroup = (List) right;
                // Each group is reduced to its natural-order maximum, and the two maxima are
                // compared with AudioCandidate.compare.
                return ((AudioCandidate) Collections.max(group)).compare((AudioCandidate) Collections.max(otherGroup));
            }
            case 8:{
                List group = (List) left;
                List otherGroup = (List) right;
                return ((TrackOverride) group.get(0)).compare((TrackOverride) otherGroup.get(0));
            }
            case 9:
                return VideoCandidate.compare((VideoCandidate) left,(VideoCandidate) right);
            // Compares in this order: hasColorTransfer (false first), pixelCount, codecRank,
            // isSecure (false first), then bitrate. pixelCount and bitrate are ordered by a
            // profile chosen only from the left candidate: DEFAULT_OPTIONS when it is within max
            // size and its format is supported, otherwise a loosened copy. codecRank is compared
            // only when the left candidate is both tunneled and software.
            case 10:{
                VideoCandidate candidate = (VideoCandidate) left;
                VideoCandidate other = (VideoCandidate) right;
                boolean withinMaxSize = candidate.withinMaxSize;
                int bitrate = candidate.bitrate;
                CapabilityProfile profile;
                if(withinMaxSize && candidate.formatSupported) {
                    profile = DefaultTrackSelector.DEFAULT_OPTIONS;
                } else {
                    profile = DefaultTrackSelector.DEFAULT_OPTIONS.loosened();
                }
                // Throws NullPointerException when the candidate has no params.
                candidate.params.getClass();
                boolean hasColorTransfer = candidate.hasColorTransfer;
                boolean otherHasColorTransfer = other.hasColorTransfer;
                ComparisonChain chain = ComparisonChain.start().compareFalseFirst(hasColorTransfer,otherHasColorTransfer)
                .compare(candidate.pixelCount,other.pixelCount,profile);
                return (candidate.isTunneled && candidate.isSoftware
                        ? chain.compare(candidate.codecRank,other.codecRank) : chain)
                        .compareFalseFirst(candidate.isSecure,other.isSecure)
                        .compare(bitrate,other.bitrate,profile)
                        .result();
            }
            // Shorter arrays sort first. Arrays of equal length are compared byte by byte as
            // signed values, so {1, -1} against {1, 2} gives -1 - 2 = -3, and the first array
            // sorts first.
            case 11:{
                byte[] bytes = (byte[]) left;
                byte[] otherBytes = (byte[]) right;
                if(bytes.length == otherBytes.length) {
                    for(int index = 0; index < bytes.length; index++) {
                        byte byteA = bytes[index];
                        byte byteB = otherBytes[index];
                        if(byteA != byteB) {
                            return byteA - byteB;
                        }
                    }
                    return result;
                } else {
                    result = bytes.length - otherBytes.length;
                }
                return result;
            }
            case 12:{
                SizeEntry entry = (SizeEntry) left;
                SizeEntry other = (SizeEntry) right;
                return ComparisonsKt.compareValues(entry.size,other.size);
            }
            case 13:{
                NamedItem named = (NamedItem) left;
                NamedItem other = (NamedItem) right;
                return named.name.compareTo(other.name);
            }
            case 14:{
                RangeEntry range = (RangeSpan) left;
                RangeEntry other = (RangeSpan) right;
                // Ascending by span length, end minus start.
                return range.end - range.start - (other.end - other.start);
            }
            case 15:{
                ViewItem item = (ViewItem) left;
                ViewItem other = (ViewItem) right;
                // Ascending by layout weight. Equal weights fall back to getOrder.
                float leftWeight = item.layout.style.weight;
                float rightWeight = other.layout.style.weight;
                return leftWeight == rightWeight
                        ? ComparisonsKt.compareValues(item.getOrder(),other.getOrder())
                        : Float.compare(leftWeight,rightWeight);
            }
            case 16:{
                PriorityItem item = (PriorityItem) left;
                PriorityItem other = (PriorityItem) right;
                return ComparisonsKt.compareValues(item.priority,other.priority);
            }
            case 17:
                // Delegates to CompareValuesFunction and unboxes its Number result.
                return ((Number) CompareValuesFunction.INSTANCE.invoke(left,right)).intValue();
            case 18:{
                ScoredRange range = (ScoredRange) left;
                ScoredRange other = (ScoredRange) right;
                return range.start - other.start;
            }
            case 19:{
                ScoredRange range = (ScoredRange) left;
                ScoredRange other = (ScoredRange) right;
                return Float.compare(range.score,other.score);
            }
            case 20:{
                ChannelEntry entry = (ChannelEntry) left;
                ChannelEntry other = (ChannelEntry) right;
                return Integer.compare(entry.track.number,other.track.number);
            }
            default:{
                // Ascending by timestamp.
                TimedItem item = (TimedItem) left;
                TimedItem other = (TimedItem) right;
                return Long.compare(item.timestamp,other.timestamp);
            }
        }
    }
}
