/*
 * Chooses a TrackSelection for each renderer of a MappedTrackInfo and keeps the selector's
 * parameters. Several static helpers write into a shared selections array indexed by renderer.
 * selectByGroup fills entries from per-group overrides, and disableOverriddenRenderers and
 * disableUnsupportedRenderers clear entries to null. selectBestTrack and selectTrackCombination
 * pick tracks from format support arrays, and getLanguageScore with normalizeLanguage rate how
 * well a track's language matches a preferred one. Applied and pending parameters are held
 * separately. applyParameters replaces the applied set and posts it to the attached player's
 * handler only when it changed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.common.collect.ComparisonChain;
import com.google.common.primitives.Ints;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;

public final class DefaultTrackSelector implements TrackSelector {
    /**
     * Built once in the static block from a KeyComparator constructed with the byte 4.
     */
    public static final CapabilityProfile DEFAULT_OPTIONS;
    public BandwidthMeter bandwidthMeter;
    public final Context context;
    public AudioCapabilities audioCapabilities;
    /**
     * Parameters currently in force; applyParameters replaces them and updateParameters merges
     * onto them.
     */
    public TrackParams parameters;
    /**
     * Staged parameters; setPendingParameters merges any non-TrackParams input onto this value.
     */
    public TrackParams pendingParameters;
    public final ParamsHolder trackParameters;
    public TrackChangeListener trackChangeListener;
    public Boolean tunnelingEnabled;

    public volatile Thread playbackThread;
    /**
     * Receives changed parameters in applyParameters; while null, changes are stored but not
     * posted.
     */
    public PlayerImpl player;

    static {
        KeyComparator keyComparator = new KeyComparator((byte) 4);
        DEFAULT_OPTIONS = new CapabilityProfileImpl(keyComparator);
    }

    /**
     * Keeps the application context rather than the given one, and starts both parameters and
     * pendingParameters from TrackParams.DEFAULT with default audio capabilities.
     */
    public DefaultTrackSelector(Context context) {

        ParamsHolder paramsHolder = new ParamsHolder((byte) 21);
        TrackParams param = TrackParams.DEFAULT;
        Context context1 = context.getApplicationContext();
        this.context = context1;
        this.trackParameters = paramsHolder;
        if (param == null) {
            param.getClass();
            TrackParamsBuilder trackParamsBuilder = new TrackParamsBuilder(param);
            trackParamsBuilder.set(param);
            param = new TrackParams(trackParamsBuilder);
        }
        this.parameters = param;
        this.pendingParameters = param;
        this.audioCapabilities = AudioCapabilities.DEFAULT;
    }

    /**
     * For each renderer whose track groups appear in its override map (params.selectionOverrides), a null override
     * clears that renderer's selection.
     */
    public static void disableOverriddenRenderers(MappedTrackInfo info, TrackParams params, TrackSelection[] selections) {
        int rendererCount = info.rendererCount;
        for (int i = 0; i < rendererCount; ++i) {
            TrackGroupArray trackGroupArray = info.rendererTrackGroups[i];
            // Overrides are keyed first by renderer index, then by that renderer's whole
            // TrackGroupArray.
            Map map1 = (Map) params.selectionOverrides.get(i);

            if (map1 != null && map1.containsKey(trackGroupArray)) {
                Map map2 = (Map) params.selectionOverrides.get(i);
                boolean temp = map2 != null && map2.get(trackGroupArray) != null;

                // A non-null override goes to Diagnostics.illegalState and ends the loop; only a
                // null override clears the selection.
                if (temp) {
                    Diagnostics.illegalState();
                    return;
                } else {
                    TrackSelection nullSelection = null;
                    selections[i] = nullSelection;
                }
            }
        }

    }

    /**
     * Clears a renderer's selection when its bit in params.rendererDisabledFlags is set or its renderer type is listed
     * in params.disabledTrackTypes.
     */
    public static void disableUnsupportedRenderers(MappedTrackInfo info, TrackParams params, TrackSelection[] selections) {
        int rendererCount = info.rendererCount;

        for (int i = 0; i < rendererCount; ++i) {
            int rendererType = info.rendererTrackTypes[i];
            boolean disabled;
            if (!params.rendererDisabledFlags.get(i) && !params.disabledTrackTypes.contains(rendererType)) {
                disabled = false;
            } else {
                disabled = true;
            }

            // Renderers that are not disabled keep whatever selection earlier steps wrote.
            if (disabled) {
                selections[i] = null;
            }
        }

    }

    /**
     * Gathers one TrackGroupInfo per track type from every renderer's groups and from info.unmappedTrackGroups. Each
     * renderer then takes the entry for its own type.
     */
    public static void selectByGroup(MappedTrackInfo info, TrackParams params, TrackSelection[] selections) {
        int rendererCount = info.rendererCount;
        TrackGroupArray[] trackGroups = info.rendererTrackGroups;
        HashMap preferredInfos = new HashMap();

        for (int i = 0; i < rendererCount; ++i) {
            collectBestTrackInfo(trackGroups[i], params, preferredInfos);
        }

        // Unmapped groups are collected last, so they replace an entry of the same type only when
        // that entry has no tracks and theirs does.
        collectBestTrackInfo(info.unmappedTrackGroups, params, preferredInfos);

        for (int i = 0; i < rendererCount; i++) {
            TrackGroupInfo trackInfo = (TrackGroupInfo) preferredInfos.get(info.rendererTrackTypes[i]);

            // Renderers whose type has no collected entry keep their existing selection.
            if (trackInfo != null) {
                TrackGroup group = trackInfo.mediaTrackGroup;
                AbstractCollection tracks = trackInfo.trackIndices;
                // An entry with no track indices, or whose group is not among this renderer's
                // groups, sets the selection to null rather than leaving it unchanged.
                TrackSelection selection = tracks.isEmpty() || trackGroups[i].indexOf(group) == -1 ? null : new TrackSelection(group, Ints.toArray(tracks));
                selections[i] = selection;
            }
        }

    }

    /**
     * For each group in trackGroups that has an entry in params.overrides, puts that entry into
     * into, keyed by the type of the entry's own mediaTrackGroup. The first entry of a type stays
     * unless it has no tracks and a later one does. Example: an empty entry followed by one with
     * indices [0, 1] for the same type leaves the second.
     */
    public static void collectBestTrackInfo(TrackGroupArray trackGroups, ErrorInfo params, HashMap into) {
        for (int i = 0; i < trackGroups.length; ++i) {
            TrackGroup trackGroup = trackGroups.get(i);
            TrackGroupInfo groupInfo = (TrackGroupInfo) params.overrides.get(trackGroup);
            if (groupInfo != null) {
                int trackType = groupInfo.mediaTrackGroup.type;
                TrackGroupInfo existing = (TrackGroupInfo) into.get(trackType);

                // An entry with tracks replaces one without tracks of the same type
                if (existing == null || existing.trackIndices.isEmpty() && !groupInfo.trackIndices.isEmpty()) {
                    into.put(trackType, groupInfo);
                }
            }

        }

    }

    /**
     * Scans in renderer order and returns the first non-null selection whose group type equals
     * trackType, paired with its renderer index, or null if there is none.
     */
    public static Pair findSelectionForTrackType(TrackSelection[] selections, int trackType) {
        for (int i = 0; i < selections.length; ++i) {
            TrackSelection selection = selections[i];
            if (selection != null && selection.group.type == trackType) {
                return Pair.create(selection, i);
            }
        }

        return null;
    }

    /**
     * Gives the index of the first preferred language that any entry of member.labels carries. Returns
     * Integer.MAX_VALUE when none matches, including when the list is empty.
     */
    public static int findPreferredIndex(FormatInfo member, StringList preferredLanguages) {
        int i = 0;
        // The outer loop runs over preferences, so the earliest preference wins. Example:
        // preferences [a, b] against labels [b, a] returns 0.
        while (i < preferredLanguages.size()) {
            int j = 0;
            for (int n = member.labels.size(); j < n; j++) {
                if (((Label) member.labels.get(j)).value.equals(preferredLanguages.get(i))) {
                    return i;
                }
            }
            i++;
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Scores 4 for an exact match and 3 when one normalized tag is a string prefix of the other.
     * It scores 2 when the parts before the first hyphen agree, 1 when the entry has no language
     * and countUnknownMatch is set, and 0 otherwise.
     */
    public static int getLanguageScore(FormatInfo entry, String preferredLanguage, boolean countUnknownMatch) {
        // The exact check comes before normalization, so "und" against "und" still scores 4.
        if (!TextUtils.isEmpty(preferredLanguage) && preferredLanguage.equals(entry.language)) {
            return 4;
        }

        preferredLanguage = normalizeLanguage(preferredLanguage);

        String normalizedEntryLanguage = normalizeLanguage(entry.language);

        // With either side unknown only the countUnknownMatch case scores; an unknown
        // preferredLanguage against a known entry gives 0.
        if (normalizedEntryLanguage == null || preferredLanguage == null) {
            if (countUnknownMatch && normalizedEntryLanguage == null) {
                return 1;
            }
            return 0;
        }


        // Example: entry "en-US" with preferred "en" scores 3, as does entry "en" with preferred
        // "en-US" through the next check; plain string prefixes also let "eng" against "en" score
        // 3.
        if (!normalizedEntryLanguage.startsWith(preferredLanguage)) {
            if (preferredLanguage.startsWith(normalizedEntryLanguage)) {
                return 3;
            }

            String languageTag = LanguageTags.SEPARATOR;
            // Example: "en-GB" against "en-US" fails both prefix checks, but both split to "en",
            // giving 2; "fr" against "en" gives 0.
            String[] tag1 = normalizedEntryLanguage.split("-", 2);
            String[] tag2 = preferredLanguage.split("-", 2);
            return tag1[0].equals(tag2[0]) ?
                    2 :
                    0;
        }


        return 3;
    }

    /**
     * Maps null, empty and "und" to null, and returns any other value unchanged.
     */
    public static String normalizeLanguage(String preferredLanguage) {
        preferredLanguage = !TextUtils.isEmpty(preferredLanguage) && !TextUtils.equals(preferredLanguage, "und")
                ? preferredLanguage :
                null;
        return preferredLanguage;
    }

    /**
     * Takes the track that ranks highest on isPreferred, then isDefault, among tracks that
     * SupportUtils.isSupported accepts under params.exceedRendererCapabilities. Returns null when no
     * track qualifies.
     */
    public static TrackSelection selectBestTrack(TrackGroupArray trackGroups, int[][] formatSupport, TrackParams params) {
        // Fails with NullPointerException here if params.audioOffload is null.
        params.audioOffload.getClass();
        TrackGroup bestTimeline = null;
        SelectionKey bestKey = null;
        int bestTrack = 0;

        for (int groupIndex = 0; groupIndex < trackGroups.length; ++groupIndex) {
            TrackGroup trackGroup = trackGroups.get(groupIndex);

            int trackIndex;
            int[] trackSupport = formatSupport[groupIndex];

            for (trackIndex = 0; trackIndex < trackGroup.length; ++trackIndex) {
                if(SupportUtils.isSupported(trackSupport[trackIndex], params.exceedRendererCapabilities)) {
                    FormatInfo format = trackGroup.formats[trackIndex];
                    SelectionKey selectionKey = new SelectionKey(format, trackSupport[trackIndex]);
                    if (bestKey != null) {
                        int comparisonResult = ComparisonChain.start()
                                .compareFalseFirst(selectionKey.isPreferred, bestKey.isPreferred)
                                .compareFalseFirst(selectionKey.isDefault, bestKey.isDefault)
                                .result();

                        // Only a strictly better key replaces the best, so among equal keys the
                        // first track in group order wins. Example: a preferred, non-default track
                        // beats a default, non-preferred one, since isPreferred is compared first.
                        if(comparisonResult <= 0) {
                            continue;
                        }
                    }

                    bestTimeline = trackGroup;
                    bestTrack = trackIndex;
                    bestKey = selectionKey;
                }
            }
        }

        if(bestTimeline == null) {
            return null;
        } else {
            // Built from the winning group and its single track index.
            return new TrackSelection(bestTimeline, bestTrack);
        }
    }

    /**
     * Builds candidate combinations from every group of every renderer whose type equals
     * rendererType. Returns the maximum under comparator as a TrackSelection, paired with the
     * renderer index of the combination's first candidate. Returns null when no candidate scored
     * above 0.
     */
    public static Pair selectTrackCombination(int rendererType, MappedTrackInfo mappedTrackInfo, int[][][] formatSupports, CandidateProvider candidateProvider, Comparator comparator) {
        ArrayList trackCombinations = new ArrayList();

        int rendererCount = mappedTrackInfo.rendererCount;

        for (int j = 0; j < rendererCount; ++j) {
            if (rendererType == mappedTrackInfo.rendererTrackTypes[j]) {
                TrackGroupArray trackGroupArray = mappedTrackInfo.rendererTrackGroups[j];

                for (int k = 0; k < trackGroupArray.length; ++k) {
                    TrackGroup group = trackGroupArray.get(k);
                    CandidateList candidates = candidateProvider.create(j, group, formatSupports[j][k]);
                    // Marks tracks absorbed into an earlier kind 2 combination so they do not
                    // start their own; the marks reset for each group, so a combination never
                    // spans groups.
                    boolean[] usedFormats = new boolean[group.length];

                    for (int l = 0; l < group.length; ++l) {
                        TrackCandidate presentCandidate;

                        int trackComboKind = (presentCandidate = (TrackCandidate) candidates.get(l)).getScore();
                        if (!usedFormats[l] && trackComboKind != 0) {

                            AbstractCollection compatibleCandidates;
                            int m;

                            // Kind 1 stands alone. Kind 2 collects every later kind 2 candidate
                            // that presentCandidate.canReuse accepts, and marks each one used.
                            if (trackComboKind == 1) {
                                compatibleCandidates = StringList.of(presentCandidate);
                            } else {
                                compatibleCandidates = new ArrayList();
                                compatibleCandidates.add(presentCandidate);

                                // Only later tracks are checked. Example: scores [2, 2, 1] where
                                // the first accepts the second give the combinations {0, 1} and
                                // {2}.
                                for (m = l + 1; m < group.length; ++m) {
                                    TrackCandidate possibleMatch;
                                    if ((possibleMatch = (TrackCandidate) candidates.get(m)).getScore() == 2
                                            && presentCandidate.canReuse(possibleMatch)) {
                                        compatibleCandidates.add(possibleMatch);
                                        usedFormats[m] = true;
                                    }
                                }
                            }

                            trackCombinations.add(compatibleCandidates);
                        }
                    }
                }
            }
        }

        if (trackCombinations.isEmpty()) {
            return null;
        } else {
            List bestCombination = (List) Collections.max(trackCombinations, comparator);
            // Indices follow combination order, which begins with the candidate that opened it.
            int[] trackIndices = new int[bestCombination.size()];

            for (int o = 0; o < bestCombination.size(); ++o) {
                trackIndices[o] = ((TrackCandidate) bestCombination.get(o)).trackIndex;
            }

            TrackCandidate selectedCandidate = (TrackCandidate) bestCombination.get(0);
            return Pair.create(new TrackSelection(selectedCandidate.trackGroup, trackIndices), selectedCandidate.rendererIndex);
        }

    }

    /**
     * Ignores null and uses a TrackParams argument as given; any other argument has its values
     * merged over the current pendingParameters.
     */
    public final void setPendingParameters(ErrorInfo params) {
        if (params == null) {
            return;
        }

        TrackParams params1;
        if (params instanceof TrackParams) {
            params1 = (TrackParams) params;
        } else {
            TrackParamsBuilder trackParamsBuilder = new TrackParamsBuilder(this.pendingParameters);
            trackParamsBuilder.set(params);
            params1 = new TrackParams(trackParamsBuilder);
        }

        this.pendingParameters = params1;
    }

    public final void updateParameters(ErrorInfo params) {
        if (params instanceof TrackParams) {
            this.applyParameters((TrackParams) params);
        }

        // Merges params over the applied parameters, not the pending ones, and applies the result.
        TrackParamsBuilder trackParamsBuilder = new TrackParamsBuilder(this.parameters);
        trackParamsBuilder.set(params);
        this.applyParameters(new TrackParams(trackParamsBuilder));
    }

    public final void applyParameters(TrackParams param) {
        // Equality is checked before the field is replaced, so an equal set still becomes the
        // stored instance but triggers no warning or message.
        boolean parametersUnchanged = this.parameters.equals(param);

        this.parameters = param;

        if (!parametersUnchanged) {
            if (param.constrainAudioChannelCount && this.context == null) {
                Log.w("DefaultTrackSelector","Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
            }

            PlayerImpl player = this.player;
            if (player != null) {
                // Message code 10 carries the new parameters to the player's handler.
                player.handler.obtainMessage(10, param).send();
            }
        }
    }


}
