/*
 * Rates one video track format against selection parameters and renderer support flags for a track
 * selector. The constructor derives every field once: size, frame-rate and bitrate limits,
 * preferred-language and preferred-MIME positions, decoder support bits, codec rank, and an
 * overall score of 0, 1 or 2. getScore exposes the score, compare orders two candidates field by
 * field through a ComparisonChain, and canReuse tells whether two candidates may be combined by
 * matching MIME type and two support flags.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;
import java.util.Objects;

public final class VideoCandidate extends TrackCandidate {
    public final int bitrate;
    public final int codecIndex;
    public final int codecRank;
    public final boolean formatSupported;
    public final boolean hasColorTransfer;
    public final boolean hasFlag;
    public final boolean highFrameRate;
    public final boolean ignoreMime;
    public final boolean isSecure;
    public final boolean isSoftware;
    public final boolean isTunneled;
    public final int languageScore;
    public final int matchScore;
    public final String mimeType;
    /**
     * Holds the position of the first preferred language that scored above zero, or MAX_VALUE if
     * none did; matchScore holds that language's score.
     */
    public final int mimeIndex;
    public final TrackParams params;
    public final int pixelCount;
    public final int profileScore;
    public final int score;
    public final int sizeScore;
    public final boolean withinMaxSize;
    public final boolean withinMinSize;

    public VideoCandidate(int trackIndex, TrackGroup tracks, int groupTrackIndex, TrackParams params, int formatSupport, String language, int requiredRoleFlags, boolean enableAdaptiveTracks) {
        super(trackIndex, tracks, groupTrackIndex);
        int mimeIdx;
        int encoding;
        boolean sizeAllowed = false;
        this.params = params;
        boolean mixedMime = params.allowMixedMimeAdaptiveness;
        StringList preferredMimes = params.preferredMimeTypes;
        StringList preferredLanguages = params.preferredLanguages;
        // With mixed MIME types allowed, either support bit 8 or 16 counts as adaptive support
        // (24); otherwise only bit 16 counts.
        int adaptiveMask = mixedMime ? 24 : 16;
        this.ignoreMime = false;
        // Always false when adaptive tracks are disabled; an unknown (-1) value passes each limit,
        // while e.g. width 1920 against maxWidth 1280 fails.
        this.withinMaxSize = enableAdaptiveTracks && (this.format.width == -1 || this.format.width <= params.maxWidth) && ((this.format.height == -1 || this.format.height <= params.maxHeight) && ((this.format.frameRate == -1.0f || this.format.frameRate <= params.maxFrameRate) && (this.format.bitrate == -1 || this.format.bitrate <= params.maxBitrate)));
        // The lower bounds are all 0, so any known non-negative width, height, frame rate or
        // bitrate passes.
        this.withinMinSize = enableAdaptiveTracks && (this.format.width == -1 || this.format.width >= 0) && ((this.format.height == -1 || this.format.height >= 0) && ((this.format.frameRate == -1.0f || this.format.frameRate >= 0.0f) && (this.format.bitrate == -1 || this.format.bitrate >= 0)));
        this.formatSupported = SupportUtils.isSupported(formatSupport, false);
        float frameRate = this.format.frameRate;
        // Known frame rates of 10 or more count, e.g. 24 is true, while unknown (-1) is false.
        this.highFrameRate = frameRate != -1.0f && frameRate >= 10.0f;
        this.bitrate = this.format.bitrate;
        // E.g. 1920x1080 gives 2073600; -1 if either side is unknown.
        this.pixelCount = (this.format.width == -1 || this.format.height == -1) ? -1 : this.format.width * this.format.height;
        int langIndex = 0;
        // With preferred languages [de, en] and a format that scores only on en, the loop stops at
        // 1 with that score.
        while (true) {
            if (langIndex >= preferredLanguages.size()) {
                mimeIdx = Integer.MAX_VALUE;
                encoding = 0;
                break;
            }
            encoding = DefaultTrackSelector.getLanguageScore(this.format, (String) preferredLanguages.get(langIndex), false);
            if (encoding > 0) {
                mimeIdx = langIndex;
                break;
            }
            langIndex++;
        }
        this.mimeIndex = mimeIdx;
        this.matchScore = encoding;
        int roleFlags = this.format.flags;
        this.profileScore = roleFlags != 0 && roleFlags == 0 ? Integer.MAX_VALUE : Integer.bitCount(0);
        // True for a format with no flags or with bit 1 set.
        this.hasFlag = this.format.flags == 0 || (this.format.flags & 1) != 0;
        // The third argument is true when the language normalizes to null.
        this.languageScore = DefaultTrackSelector.getLanguageScore(this.format, language, DefaultTrackSelector.normalizeLanguage(language) == null);
        int decoderSupport = formatSupport & 0x180;
        String mime = this.format.mimeType;
        // Support value 256 in bits 0x180 lets ColorInfo's alternative MIME, if there is one,
        // replace the format's own.
        if (decoderSupport == 256) {
            String alternativeMime = ColorInfo.getAlternativeMime(this.format);
            if (alternativeMime != null) {
                mime = alternativeMime;
            }
        }
        int codecIdx = Integer.MAX_VALUE;
        int mimeCandidate = 0;
        // First exact match in preferredMimes wins; a null MIME never matches, leaving MAX_VALUE.
        while (true) {
            if (mimeCandidate < preferredMimes.size()) {
                if (mime != null && mime.equals(preferredMimes.get(mimeCandidate))) {
                    codecIdx = mimeCandidate;
                    break;
                }
                mimeCandidate++;
            } else {
                break;
            }
        }
        this.codecIndex = codecIdx;
        this.sizeScore = DefaultTrackSelector.findPreferredIndex(this.format, params.preferredRoleFlags);
        // isTunneled is true for support values 256 and 128, and isSecure only for 128.
        this.isTunneled = decoderSupport == 256 || decoderSupport == 128;
        this.isSecure = decoderSupport == 128;
        this.isSoftware = (formatSupport & 0x40) == 64;
        this.mimeType = mime;
        int rank = 0;
        if (this.mimeType != null) {
            char codecCase = 65535;
            // The hash only narrows the case and equals confirms it; dolby-vision ranks 5, av01 4,
            // hevc 3, vp9 2, avc 1, and any other or null MIME 0.
            switch (this.mimeType.hashCode()) {
                case -1662735862:
                    if (this.mimeType.equals("video/av01")) {
                        codecCase = 0;
                        break;
                    }
                    break;
                case -1662541442:
                    if (this.mimeType.equals("video/hevc")) {
                        codecCase = 1;
                        break;
                    }
                    break;
                case -1851077871:
                    if (this.mimeType.equals("video/dolby-vision")) {
                        codecCase = 2;
                        break;
                    }
                    break;
                case 1331836730:
                    if (this.mimeType.equals("video/avc")) {
                        codecCase = 3;
                        break;
                    }
                    break;
                case 1599127257:
                    if (this.mimeType.equals("video/x-vnd.on2.vp9")) {
                        codecCase = 4;
                        break;
                    }
                    break;
            }
            switch (codecCase) {
                case 0:
                    rank = 4;
                    break;
                case 1:
                    rank = 3;
                    break;
                case 2:
                    rank = 5;
                    break;
                case 3:
                    rank = 1;
                    break;
                case 4:
                    rank = 2;
                    break;
            }
        }
        this.codecRank = rank;
        this.hasColorTransfer = this.isSecure && this.format.colorInfo != null && (this.format.colorInfo.transfer == 7 || this.format.colorInfo.transfer == 6);
        if (this.withinMaxSize || params.exceedVideoConstraints) {
            sizeAllowed = true;
        }
        // Score is 0 when flag 0x4000 is set, when support fails with exceedRendererCapabilities,
        // or when the size is neither within limits nor allowed to exceed them. It is 2 when the
        // format is also fully supported, within both bounds, has a known bitrate and has adaptive
        // support bits; otherwise 1. A supported 1280x720 track at 2000000 with bit 16 scores 2,
        // and the same track over maxWidth with exceedVideoConstraints scores 1.
        this.score = (this.format.flags & 0x4000) != 0 ? 0 : !SupportUtils.isSupported(formatSupport, this.params.exceedRendererCapabilities) ? 0 : sizeAllowed ? SupportUtils.isSupported(formatSupport, false) && this.withinMinSize && this.withinMaxSize && this.format.bitrate != -1 && (adaptiveMask & formatSupport) != 0 ? 2 : 1 : 0;
    }

    @Override // unnamed.TrackCandidate
    public final int getScore() {
        return this.score;
    }

    public static int compare(VideoCandidate candidate, VideoCandidate other) {
        // Each step decides only when all earlier ones tie; compareFalseFirst sorts false before
        // true, so a true flag places the candidate later in ascending order.
        return ComparisonChain.start().compareFalseFirst(candidate.formatSupported, other.formatSupported).compare(Integer.valueOf(candidate.mimeIndex), Integer.valueOf(other.mimeIndex), Ordering.preference).compare(candidate.matchScore, other.matchScore).compare(candidate.profileScore, other.profileScore).compare(candidate.sizeScore, other.sizeScore, Ordering.preference).compareFalseFirst(candidate.hasFlag, other.hasFlag).compare(candidate.languageScore, other.languageScore).compareFalseFirst(candidate.highFrameRate, other.highFrameRate).compareFalseFirst(candidate.withinMaxSize, other.withinMaxSize).compareFalseFirst(candidate.withinMinSize, other.withinMinSize).compare(Integer.valueOf(candidate.codecIndex), Integer.valueOf(other.codecIndex), Ordering.preference).compareFalseFirst(candidate.isTunneled, other.isTunneled).compareFalseFirst(candidate.isSoftware, other.isSoftware).result();
    }

    @Override // unnamed.TrackCandidate
    public final boolean canReuse(TrackCandidate trackCandidate) {
        VideoCandidate other = (VideoCandidate) trackCandidate;
        // ignoreMime is always false here, so MIME types must match, with two null MIME types
        // counting as equal.
        return (this.ignoreMime || Objects.equals(this.mimeType, other.mimeType)) && this.isTunneled == other.isTunneled && this.isSoftware == other.isSoftware;
    }
}
