/*
 * Tests PlaylistData, the SQLite store for channels, key-value metadata and guide programmes, on
 * Robolectric's plain Application with an injected clock. The clock lambda reads the mutable clock
 * field on each call, so a test moves time by assigning to it, and day is a whole number of UTC
 * days. One test replaces the playlist and checks renumbering, metadata replacement, the largest
 * catch-up and WAL mode. The other stores three days of guide for two channels and checks now and
 * next, schedules, stored days, markers and pruning.
 */
package unnamed

import android.database.DatabaseUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The store on its own: App's container would open the same database file alongside it.
@Config(application = android.app.Application::class)
class PlaylistDataTest {
    /**
     * Because this is a whole number of days, day is 00:00 UTC, and the clock starts there.
     */
    private val day = 19675L * 86400L
    private var clock = day
    private val store = PlaylistData(RuntimeEnvironment.getApplication()) { clock }

    @After
    fun close() = store.dbHelper.close()

    private fun channel(id: String, epgId: String?, group: String, catchup: Int) =
        ChannelItem(id, epgId, "Channel $id", group, null, "http://tv/$id.ts", catchup, 0, false)

    @Test
    fun savesAndReplacesThePlaylist() = runBlocking {
        store.save(listOf(channel("1", "one", "News", 1), channel("2", "two", "Sport", 3)), 100L,
            mapOf("playlist_etag" to "\"e1\"", "playlist_sha256" to "aa"))
        // The second save omits the etag and includes channel 2 again, so it tests replacement
        // rather than merging.
        store.save(listOf(channel("2", "two", "Sport", 3), channel("3", null, "Sport", 0)), 200L,
            mapOf("playlist_sha256" to "bb"))

        // Channel 1 is gone, and numbers are reassigned from 1 in list order.
        assertEquals(listOf("2" to 1, "3" to 2), store.loadChannels().map { it.id to it.number })
        // The etag from the first save is no longer stored, and imported_at comes from the second
        // save's 200.
        assertEquals(mapOf("playlist_sha256" to "bb", "playlist_imported_at" to "200"),
            store.lookup(listOf("playlist_etag", "playlist_sha256", "playlist_imported_at")))
        // This is the largest catch-up among the stored channels, channel 2's 3.
        assertEquals(3, store.maxCatchupDays())
        // Write-ahead logging is on from the first open.
        assertEquals("wal", DatabaseUtils.stringForQuery(store.dbHelper.readableDatabase, "PRAGMA journal_mode", null))
    }

    @Test
    fun storesAndReadsTheGuide() = runBlocking {
        val channels = listOf(channel("1", "one", "News", 1), channel("2", "two", "Sport", 0))
        store.save(channels, 1L, emptyMap())
        // Three days of three-hour programmes from 01:00 for both channels: the last one of a day runs past midnight.
        val days = listOf(day - 86400L, day, day + 86400L)
        val byDay = HashMap<Pair<String, Long>, MutableList<Programme>>()
        for (id in listOf("one", "two")) for (d in days) {
            // Programme k runs from d + 3600 + k·10800 to d + 14400 + k·10800. For k = 7 that is
            // 22:00 to 01:00 the next day.
            byDay[id to d] = (0 until 8).mapTo(ArrayList()) { Programme(id, d + 3600L + it * 10800L, d + 14400L + it * 10800L, "$id $it") }
        }
        val keys = byDay.keys.sortedBy { it.second }
        // Each day's marker is "h" followed by its day second, and storeRange returns true for
        // this write.
        assertTrue(store.storeRange(MarkerPlan(keys, emptyMap()), byDay, keys.associateWith { "h${it.second}" }))

        // At 05:00, "now" is the 04:00–07:00 programme (k = 1), and "next" starts at 07:00.
        val at = day + 5 * 3600L
        val nowNext = store.nowNext(listOf("one", "two", "nope"), at)
        assertEquals(setOf("one", "two"), nowNext.keys)
        assertEquals(day + 4 * 3600L, nowNext.getValue("one").now!!.start)
        assertEquals(day + 7 * 3600L, nowNext.getValue("one").next!!.start)
        // An id without programmes is left out of the result rather than mapped to an empty
        // NowNext.
        assertEquals(emptyMap<String, NowNext>(), store.nowNext(listOf("nope"), at))

        val schedule = store.schedule(channels, day to day + 86400L).getValue("one")
        // The programme from 22:00 the day before is still running at midnight.
        assertEquals(listOf(day - 7200L) + (0 until 8).map { day + 3600L + it * 10800L }, schedule.map { it.start })

        val asked = keys + ("one" to day + 2 * 86400L)
        // At midnight, only the day that was never stored is returned.
        assertEquals(listOf("one" to day + 2 * 86400L), store.storedDays(asked))
        clock = day + 4 * 3600L
        // Four hours later, the result holds day, day + 1 and the unstored day + 2, so what
        // storedDays returns depends on the clock.
        assertEquals(setOf(day, day + 86400L, day + 2 * 86400L), store.storedDays(asked).map { it.second }.toSet())
        assertEquals("h$day", store.markers(asked)["two" to day])

        // Channel one keeps one catch-up day, so two days back stay: the first day goes on the third.
        clock = day + 2 * 86400L + 60L
        // The clock is two days and one minute past day when pruneGuide reports 16.
        assertEquals(16, store.pruneGuide())
        assertNull(store.markers(asked)["one" to day - 86400L])
        // Before pruning, this window held nine programmes including the 22:00 one from the day
        // before. Eight remain, so that earlier one was pruned.
        assertEquals(8, store.schedule(channels, day to day + 86400L).getValue("two").size)
    }
}
