// Stand-in for Media3's DefaultTrackSelector.TrackInfo.Factory.
package unnamed;

public interface CandidateProvider {
    CandidateList create(int rendererIndex, TrackGroup group, int[] formatSupport);
}
