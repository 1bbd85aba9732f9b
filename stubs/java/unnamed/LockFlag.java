// Stand-in for Media3's DefaultExtractorsFactory (flag: constant bitrate seeking).
package unnamed;

public final class LockFlag {
    public boolean flag;
}
