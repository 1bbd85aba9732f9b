/*
 * Drives PlaylistRepository over real HTTP on Robolectric. A StubServer serves a per-test copy of
 * the playlist fixture plus an HTML page, and imports land in a PlaylistData database. The store
 * and the repository share one clock variable, and stop closes both the server and the database
 * helper. The tests cover a first import, an unchanged repeat, a re-import after a change, and
 * failures that store nothing.
 */
package unnamed

import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.attribute.FileTime
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
// App is not in the build yet (README, "Not in the build"): the plain Application hosts the test.
@Config(application = android.app.Application::class)
class PlaylistImportTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * Epoch seconds, read by both the store and the repository through lambdas, so a single clock
     * += 600L moves both; it starts at the value later read back as "1700000000".
     */
    private var clock = 1_700_000_000L
    private lateinit var data: Path
    private lateinit var server: StubServer
    private lateinit var store: PlaylistData
    private lateinit var client: PlaylistRepository

    @Before
    fun start() {
        // A copy of stubs/data, so a test can change the playlist.
        data = folder.newFolder("data").toPath()
        Files.copy(Paths.get("stubs/data/playlist.m3u"), data.resolve("playlist.m3u"))
        Files.writeString(data.resolve("page.html"), "<html><body>Welcome</body></html>\n")
        // Set only around StubServer.start(), which gets this test's data folder through it, and
        // cleared right after so no later code sees it.
        System.setProperty("stub.data", data.toString())
        server = StubServer.start()
        System.clearProperty("stub.data")
        store = PlaylistData(RuntimeEnvironment.getApplication()) { clock }
        client = PlaylistRepository(OkHttpClient(), "OnyxTV/test", store, EpochSecondsClock { clock })
    }

    @After
    fun stop() {
        server.close()
        store.dbHelper.close()
    }

    private fun url(name: String) = PlaylistSource(server.baseUrl() + "/files/" + name)

    @Test
    fun importsOnceThenOnlyWhenChanged() = runBlocking {
        // 12 and 5 agree with the fixture's 12 channels and its five groups, both checked below.
        assertEquals(Probe(12, 5), client.probe(url("playlist.m3u")))

        val first = client.download(url("playlist.m3u"), false) as SyncResult.Success
        assertEquals(listOf("News", "Sport", "Movies", "Kids", "Documentary"), first.playlist.groups.map { it.id })
        val channels = store.loadChannels()
        assertEquals(12, channels.size)
        assertEquals(ChannelItem(channels[0].id, "onyx.news", "Onyx News", "News", null,
            server.baseUrl() + "/files/streams/news.ts", 3, 1, false), channels[0])
        assertEquals("1700000000", store.readSetting("playlist_imported_at"))

        clock += 600L
        // The file is unchanged, so the download gives NotModified and the import stamp keeps the
        // first clock value.
        assertEquals(SyncResult.NotModified, client.download(url("playlist.m3u"), false))
        assertEquals("1700000000", store.readSetting("playlist_imported_at"))

        val file = data.resolve("playlist.m3u")
        // Of the two appended entries, one reuses the news stream URL; 12 + 2 minus 1 duplicate
        // gives the 13 stored channels asserted below.
        Files.writeString(file, Files.readString(file) +
            "#EXTINF:-1 tvg-id=\"weather.now\" group-title=\"News\",Weather Now\n{{BASE_URL}}/files/streams/news.ts\n" +
            "#EXTINF:-1 tvg-id=\"music.box\" group-title=\"Music\",Music Box\n{{BASE_URL}}/files/streams/music.ts\n")
        // Moves the modification time 5 s ahead so the file surely counts as newer than at the
        // first download.
        Files.setLastModifiedTime(file, FileTime.fromMillis(System.currentTimeMillis() + 5000L))
        val changed = client.download(url("playlist.m3u"), false) as SyncResult.Success
        assertEquals(1, changed.playlist.duplicates)
        assertEquals(13, store.loadChannels().size)
        assertEquals("1700000600", store.readSetting("playlist_imported_at"))
    }

    @Test
    fun unreachableOrNotAPlaylistFails() = runBlocking {
        // Port 1 on loopback is expected to refuse the connection; the download maps that to
        // SimpleError(1) and the probe reports it unreachable.
        val closed = PlaylistSource("http://127.0.0.1:1/playlist.m3u")
        assertEquals(SyncResult.Failure(SimpleError(1)), client.download(closed, false))
        assertFalse((client.probe(closed) as ProbeResult).reachable)

        // An HTML page answers, so the probe calls it reachable, but the download fails with code
        // 1 and leaves the channel table empty.
        val page = client.download(url("page.html"), false) as SyncResult.Failure
        assertEquals(1, (page.error as MessageError).code)
        assertTrue((client.probe(url("page.html")) as ProbeResult).reachable)
        assertEquals(emptyList<ChannelItem>(), store.loadChannels())
    }
}
