/*
 * Listener extending x80 that receives item selections with a position, and refresh requests.
 */
package unnamed;

public interface ChannelListener extends x80 {
    void onItemSelected(o6 item, ka2 position);
    void onRefresh();
}
