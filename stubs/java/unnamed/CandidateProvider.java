// Stand-in for Media3's DefaultTrackSelector.TrackInfo.Factory.
package unnamed;

public interface CandidateProvider {
    CandidateList d(int rendererIndex, TrackGroup group, int[] formatSupport);
}
