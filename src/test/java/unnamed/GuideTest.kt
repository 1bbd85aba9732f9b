/*
 * Runs the guide repository end to end against a StubServer that serves a playlist and a text
 * guide from a temporary copy of the stub data. Before each test, start copies the files and
 * points the server at them through a system property set only during startup. It then registers
 * the guide endpoints and stores the server address. stop cancels the IO scope, closes the server
 * and closes the database helper. The tests count the handshakes and guide requests the server
 * sees: a first prefetch and a later partial refetch, a refused token followed by one new
 * handshake, and a handshake client that backs off when its signature is wrong.
 */
package unnamed

import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.attribute.FileTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.GuideEndpoints
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
// App is not in the build yet (README, "Not in the build"): the plain Application hosts the test.
@Config(application = android.app.Application::class)
class GuideTest {
    @get:Rule val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failed background job from cancelling the others; the whole scope is
     * cancelled in stop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Wall-clock epoch seconds, shared by the handshake client and the playlist repository so both
     * see the same day boundaries.
     */
    private val clock = EpochSecondsClock { System.currentTimeMillis() / 1000L }
    private lateinit var data: Path
    private lateinit var server: StubServer
    private lateinit var guide: GuideEndpoints
    private lateinit var store: PlaylistData

    @Before
    fun start() {
        // A copy of stubs/data, so a test can change the guide.
        data = folder.newFolder("data").toPath()
        for (name in listOf("playlist.m3u", "epg.txt")) Files.copy(Paths.get("stubs/data", name), data.resolve(name))
        // The property is set only around StubServer.start, so the server reads the copy instead
        // of stubs/data, then cleared so later tests do not inherit it.
        System.setProperty("stub.data", data.toString())
        server = StubServer.start()
        System.clearProperty("stub.data")
        guide = GuideEndpoints.register(server)
        store = PlaylistData(app)
        ServerConfig(app).setBaseUrl(server.baseUrl())
    }

    @After
    fun stop() {
        scope.cancel()
        server.close()
        store.dbHelper.close()
    }

    /**
     * The credential provider returns the given key, possibly null, each time it is asked.
     */
    private fun handshake(key: SigningKey?) =
        EpgHandshakeClient(NetworkClient(HttpConfig()), Json, ServerConfig(app), CredentialProvider { key }, scope, clock)

    /**
     * Guide data comes through an EpgRepository whose handshake signs with the device key; the
     * playlist is loaded from the server's files path.
     */
    private fun repository(): GuideRepository {
        val fetcher = EpgRepository(NetworkClient(HttpConfig()), ServerConfig(app), EpgParser(), EpgCache { null },
            handshake(SignerKey(EntitlementKeys.signer(app))))
        return GuideRepository(store, PlaylistRepository(OkHttpClient(), "OnyxTV/test", store, clock), fetcher,
            MutableStateFlow(Credentials(server.baseUrl() + "/files/playlist.m3u")), MutableStateFlow(true),
            MutableStateFlow(false), scope, MutableStateFlow(0L), MutableStateFlow(0L), MutableStateFlow(emptySet()))
    }

    /**
     * Logged request paths that start with the section name and a question mark, such as a range
     * request with its ids.
     */
    private fun asked(section: String) = guide.requests.filter { it.startsWith("$section?") }

    @Test
    fun fetchesTheGuideThenOnlyChangedDays() = runBlocking {
        val repo = repository()
        repo.sync(false, ReportLevel.Never)
        val channels = (repo.status.value as Loaded).value.channels
        val news = channels.first { it.epgId == "onyx.news" }
        // Start of the current UTC day in epoch seconds: floorDiv rounds down, so 1,800,040,000
        // becomes 20,833 × 86,400 = 1,799,971,200.
        val today = clock.now().floorDiv(86400L) * 86400L

        // Prefetches yesterday through tomorrow, which takes one handshake and a single range
        // request for all channels.
        repo.prefetch(channels, today - 86400L, today + 2 * 86400L)
        assertEquals(1, guide.handshakes.get())
        assertEquals(1, asked("range").size)

        val now = clock.now()
        val nowNext = repo.loadNowNext(channels, now)
        // loadNowNext may start a background range fetch; joining it keeps later request counts
        // stable.
        repo.rangeJob?.join()
        assertEquals(12, nowNext.size)
        val titles = listOf("Night News", "Morning Briefing", "Midday Report", "Evening News")
        // The four titles split the day into six-hour slots; at 14:00 UTC, 50,400 / 21,600 gives
        // slot 2, so Midday Report is now and Evening News is next.
        val slot = (now - today).toInt() / 21600
        assertEquals(titles[slot], nowNext.getValue(news.id).now!!.title)
        // The modulo wraps from the last slot to the first, so after Evening News comes Night
        // News.
        assertEquals(titles[(slot + 1) % 4], nowNext.getValue(news.id).next!!.title)

        val schedule = repo.loadSchedule(listOf(news), DayOffset.Today).single().programmes
        repo.rangeJob?.join()
        assertEquals(titles.toSet(), schedule.map { it.title }.toSet())
        val briefing = schedule.first { it.title == "Morning Briefing" }
        assertEquals("News and weather to start the day.", repo.programmeDetail(briefing))

        // Tomorrow gets one more programme on Onyx News: only that channel-day is fetched again.
        val file = data.resolve("epg.txt")
        // Adds one programme to tomorrow's guide for this channel, in the file's own line format.
        Files.writeString(file, Files.readString(file) + "onyx.news|1|15:00|Breaking Special|A special report.\n")
        // Moving the modification time ahead makes the server see the file as changed even if the
        // write shares the earlier read's timestamp.
        Files.setLastModifiedTime(file, FileTime.fromMillis(System.currentTimeMillis() + 5000L))
        // Clearing the log means the next assertions count only the refetch.
        guide.requests.clear()
        repo.prefetch(channels, today - 86400L, today + 2 * 86400L)
        assertEquals(1, asked("index").size)
        // The range request names only the changed channel; every other channel-day is left alone.
        assertEquals(listOf("onyx.news"), asked("range").map { it.substringAfter("ids=").substringBefore('&') })
        val tomorrow = store.schedule(listOf(news), today + 86400L to today + 2 * 86400L).getValue("onyx.news")
        assertTrue(tomorrow.any { it.title == "Breaking Special" })
        // Still one handshake, because the token from the first prefetch is reused.
        assertEquals(1, guide.handshakes.get())
    }

    @Test
    fun refusedTokenGetsOneNewHandshakeAndRetry() = runBlocking {
        val repo = repository()
        repo.sync(false, ReportLevel.Never)
        val today = clock.now().floorDiv(86400L) * 86400L
        // A Programme with only the channel and start time set is enough to fetch its detail.
        assertEquals("News and weather to start the day.", repo.programmeDetail(Programme("onyx.news", today + 6 * 3600L, 0L, "")))
        assertEquals(1, guide.handshakes.get())

        // After the server revokes tokens, the next detail request is refused, so the repository
        // makes one new handshake and retries once.
        guide.revokeTokens()
        assertEquals("The news at noon.", repo.programmeDetail(Programme("onyx.news", today + 12 * 3600L, 0L, "")))
        assertEquals(2, guide.handshakes.get())
        // The refused request is not counted: it held no valid token.
        assertEquals(2, asked("details").size)
    }

    @Test
    fun wrongSignatureGetsNoTokenAndBacksOff() = runBlocking {
        val device = SignerKey(EntitlementKeys.signer(app))
        // Delegates everything to the device key except sign, which returns 64 zero bytes, so the
        // handshake signature never verifies.
        val forged = object : SigningKey by device {
            override fun sign(data: ByteArray) = ByteArray(64)
        }
        val client = handshake(forged)
        assertNull(client.acquireToken(false))
        // The server counts only accepted handshakes, so the refused one leaves it at 0.
        assertEquals(0, guide.handshakes.get())
        // A failed handshake pushes backoffUntil past the current time.
        assertTrue(client.backoffUntil > clock.now())

        // Once a cached token has expired, a failed handshake backs off too.
        var key: SigningKey = device
        var later = 0L
        // Its clock reads now plus later, so raising later ages the cached token without waiting;
        // the provider reads key on each call, so swapping key changes the next handshake.
        val cached = EpgHandshakeClient(NetworkClient(HttpConfig()), Json, ServerConfig(app), CredentialProvider { key }, scope,
            EpochSecondsClock { clock.now() + later })
        assertNotNull(cached.acquireToken(false))
        key = forged
        // One day ahead, which in this test is past the cached token's lifetime and forces a new
        // handshake.
        later = 86400L
        assertNull(cached.acquireToken(false))
        // The backoff is measured against the shifted clock, not the real one.
        assertTrue(cached.backoffUntil > clock.now() + later)
    }
}
