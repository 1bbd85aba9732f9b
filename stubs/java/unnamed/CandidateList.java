// Stand-in for the Guava list of TrackInfo a factory makes.
package unnamed;

import java.util.ArrayList;

public final class CandidateList extends ArrayList {
}
