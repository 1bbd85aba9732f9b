/*
 * Keeps the programme guide for the loaded playlist: it publishes load state and group lists as
 * flows, pulls programme ranges and descriptions from the fetcher into the store, and answers
 * schedule and now/next reads from the store. Readers call loadSchedule or loadNowNext, which
 * queue a range through scheduleRangeFetch; one drain loop passes the newest range to prefetch,
 * which splits EPG ids into batches for startRange, and each batch runs fetchRange once per
 * DateRange. fetchRange asks planMarkers which channel-days are missing or changed before it
 * downloads anything. Shared state includes knownRevision, heldMarkerDays, the block and now/next
 * caches, and guideEpochFlow, whose bumps invalidate those caches. Database failures pass through
 * guarded into onDatabaseError, which attaches an error to the status.
 */
package unnamed

import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteFullException
import android.os.SystemClock
import android.util.Log
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * sortTrigger and secondSortTrigger only act as re-sort signals for sortedGroups; their values are
 * ignored.
 */
class GuideRepository(
    val store: PlaylistData,
    val playlists: PlaylistRepository,
    val fetcher: EpgRepository,
    val credentials: StateFlow<Credentials>,
    val guideEnabled: StateFlow<Boolean>,
    val showAllGroups: StateFlow<Boolean>,
    val scope: CoroutineScope,
    sortTrigger: StateFlow<*>,
    secondSortTrigger: StateFlow<*>,
    val favourites: StateFlow<Set<String>>,
) {

    /**
     * Newest range asked for but not yet taken by the drain loop in scheduleRangeFetch; items
     * holds the ChannelItem list and start and end hold epoch seconds.
     */
    @Volatile var pendingRange: CachedRange? = null

    /**
     * The drain loop; the loop sets it back to null under the object lock when nothing is pending.
     */
    @Volatile var rangeJob: Job? = null

    // Markers already known to be current for a given epoch and ten-minute bucket.
    @Volatile var heldMarkerDays: CachedRange? = null

    /**
     * Highest revision written to the store; applyRevision ignores any revision at or below it, so
     * starting at 0 lets the first positive revision through.
     */
    @Volatile var knownRevision: Long = 0L

    /**
     * While true, restoreSelection does nothing; reset clears it.
     */
    @Volatile var selectionLocked: Boolean = false

    /**
     * Set by startJob and cancelled by reset.
     */
    var loaderJob: Job? = null

    // Wall clock in epoch seconds.
    val now: () -> Long = { System.currentTimeMillis() / 1000L }

    /**
     * Starts as Loading; init replaces it with Loaded when a stored playlist exists.
     */
    val statusFlow = MutableStateFlow<LoadState>(Loading)

    val status: StateFlow<LoadState> = statusFlow.asStateFlow()

    /**
     * True only while sync runs, because its finally block clears it.
     */
    val loadingFlow = MutableStateFlow(false)

    val refreshing: StateFlow<Boolean> = loadingFlow.asStateFlow()

    /**
     * Epoch seconds of the last markChecked; reset puts it back to 0.
     */
    val lastCheckedFlow = MutableStateFlow(0L)

    val lastCheckedView: StateFlow<Long> = lastCheckedFlow.asStateFlow()

    /**
     * tryEmit in sync never suspends: with buffer room the notice is queued, and otherwise it is
     * dropped.
     */
    val noticeFlow = MutableSharedFlow<SyncEvent>(extraBufferCapacity = 4)

    val notices: SharedFlow<SyncEvent> = noticeFlow.asSharedFlow()

    /**
     * An empty string means no group is chosen; restoreSelection and reset write it.
     */
    val chosenGroupFlow = MutableStateFlow("")

    val chosenGroup: StateFlow<String> = chosenGroupFlow.asStateFlow()

    /**
     * Favourite groups come first; sortedByDescending on a Boolean puts true first and is stable,
     * so groups [a, b, c] with favourites {c} become [c, a, b]. The list is empty while the status
     * is not Loaded.
     */
    val sortedGroups: StateFlow<List<GroupInfo>> =
        combine(status, sortTrigger, secondSortTrigger, favourites) { state, _, _, favouriteGroups ->
            (state as? Loaded)?.value?.groups.orEmpty()
                .sortedByDescending { it.id in favouriteGroups }
        }.stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Built-in groups stay hidden unless showAll is on or the group is the chosen one.
     */
    val visibleGroups: StateFlow<List<GroupInfo>> =
        combine(sortedGroups, chosenGroupFlow, showAllGroups) { groups, selected, showAll ->
            if (showAll) groups else groups.filter { !it.builtIn || it.id == selected }
        }.stateIn(scope, SharingStarted.Eagerly, emptyList())

    val listGroupFlow = MutableStateFlow("")

    val listGroup: StateFlow<String> = listGroupFlow.asStateFlow()

    /**
     * Bumped by the refreshThrottle action; planMarkers and loadNowNext key their caches on it, so
     * each bump makes them read again.
     */
    val guideEpochFlow = MutableStateFlow(0L)

    val guideEpoch: StateFlow<Long> = guideEpochFlow.asStateFlow()

    /**
     * One in-flight fetch per DateRange, read and written only under rangeMutex; fetchRange
     * removes its own entry when it ends.
     */
    val rangeJobs = HashMap<DateRange, Deferred<Boolean>>()

    val rangeMutex = Mutex()

    /**
     * One in-flight description fetch per (epgId, start), read and written only under detailMutex.
     */
    val detailJobs = HashMap<Pair<String, Long>, Deferred<String?>>()

    val detailMutex = Mutex()

    /**
     * Caps the number of fetchRange bodies running at once at six.
     */
    val rangePermits = Semaphore(6)

    /**
     * Uses the monotonic elapsedRealtime clock, and its action increments guideEpochFlow.
     */
    val refreshThrottle = ThrottledAction(
        scope,
        { SystemClock.elapsedRealtime() },
        { guideEpochFlow.value = guideEpochFlow.value + 1 },
    )

    /**
     * Shows the stored playlist without a network call; a database error here turns Loading into
     * Failed through onDatabaseError.
     */
    init {
        scope.launch {
            val stored = guarded(null) { loadPlaylist() }
            if (stored != null) statusFlow.value = Loaded(stored, null)
        }
    }

    /**
     * At most four recent channel blocks, newest first; cacheBlock replaces the whole list, so
     * readers never see a partly changed one.
     */
    @Volatile var cachedBlocks: List<GuideBlock> = emptyList()

    /**
     * At most four now/next answers, one per block key, replaced whole like cachedBlocks.
     */
    @Volatile var nowNextCache: List<NowNextEntry> = emptyList()

    suspend fun fetchRange(range: DateRange): Boolean {
        try {
            return rangePermits.withPermit {
                // range.channels holds EPG ids here, so each key pairs an EPG id with the start of
                // one day.
                val days = daysBetween(range.start, range.end)
                val keys = ArrayList<Pair<String, Long>>()
                for (channel in range.channels) {
                    keys.addAll(days.map { day -> channel to day })
                }
                val plan = planMarkers(range, keys)
                // A null plan means the index came back empty with nothing missing; neither case
                // stores anything.
                if (plan == null || plan.stale.isEmpty()) {
                    return@withPermit false
                }
                val ids = plan.stale.map { it.first }.distinct()
                val response: EpgResult<RangePayload>
                // Both branches make the same request; this one also times it.
                if (TimingLog.enabled()) {
                    val started = SystemClock.elapsedRealtimeNanos()
                    response = fetcher.range(ids, range.start, range.end)
                    val micros = (SystemClock.elapsedRealtimeNanos() - started) / 1000L
                    val detail = when (response) {
                        is EpgResult.Data -> {
                            val programmes = response.value.channels.sumOf { it.programmes.size }
                            "${ids.size} asked -> ${response.value.channels.size} channels, $programmes programmes"
                        }
                        EpgResult.NotModified -> "${ids.size} asked -> not modified"
                        EpgResult.Empty -> "${ids.size} asked -> nothing came back"
                    }
                    TimingLog.log(micros, "range request", detail)
                } else {
                    response = fetcher.range(ids, range.start, range.end)
                }
                // NotModified and Empty responses end the fetch with false.
                val payload = (response as? EpgResult.Data<RangePayload>)?.value ?: return@withPermit false
                // The revision is applied before storing, so a revision change clears
                // heldMarkerDays before these days are written.
                applyRevision(payload.revision)
                if (payload.maxAge > 0L) now()
                // Markers from this response win over the plan's markers for the same key, because
                // the right side of map plus takes precedence.
                val fresh = payload.markers.associate { (it.epgId to it.day) to it.hash }
                val markers = plan.markers + fresh
                // Programmes grouped by channel and the day they start on.
                val byDay = HashMap<Pair<String, Long>, MutableList<Programme>>()
                for (channel in payload.channels) {
                    for (entry in channel.programmes) {
                        // floorDiv keeps negative times on the right day; a programme starting at
                        // 90000 goes under day 86400, even if it runs past midnight.
                        val key = channel.epgId to entry.start.floorDiv(86400L) * 86400L
                        byDay.getOrPut(key) { ArrayList() }
                            .add(Programme(channel.epgId, entry.start, entry.end, entry.title))
                    }
                }
                // A database error makes the result false instead of throwing.
                guarded(false) { store.storeRange(plan, byDay, markers) }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it still reaches the caller; any other exception becomes
            // false.
            throw e
        } catch (e: Exception) {
            return false
        } finally {
            // NonCancellable makes the entry removal run even after cancellation; a finished
            // Deferred left in rangeJobs would be handed back by startRange and the range never
            // fetched again.
            withContext(NonCancellable) {
                rangeMutex.withLock { rangeJobs.remove(range) }
            }
        }
    }

    suspend fun applyRevision(revision: Long) {
        if (revision <= knownRevision) return
        // A null result (database error) leaves knownRevision as it was, so the next call tries
        // the write again.
        val changed = guarded(null) { store.storeRevision(revision) }
        if (changed != null) {
            // max stops a concurrent call that already raised knownRevision from being lowered,
            // since the field is volatile but not locked.
            knownRevision = max(knownRevision, revision)
            if (changed) {
                // Days held as current may no longer be, so planMarkers must read the markers
                // again.
                heldMarkerDays = null
                val message = "now $revision; days not yet over will be re-checked"
                if (Log.isLoggable("OnyxGuide", Log.DEBUG)) {
                    Log.d("OnyxGuide", String.format("%-22s %s", "guide rev", message))
                }
            }
        }
    }

    /**
     * Decides which channel-days fetchRange must download, and which markers to store with them.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun planMarkers(range: DateRange, keys: ArrayList<Pair<String, Long>>): MarkerPlan? {
        val noMarkers = emptyMap<Pair<String, Long>, String>()
        val epoch = guideEpochFlow.value
        // Ten-minute bucket; at now = 1700000123 it is 2833333, so the held set expires within ten
        // minutes even without an epoch bump.
        val bucket = now() / 600L
        val held = heldMarkerDays
        // Fast path: every key was found current in this epoch and bucket, so no database read is
        // made.
        if (held != null && held.start == epoch && held.end == bucket &&
            (held.items as LinkedHashSet<Pair<String, Long>>).containsAll(keys)
        ) {
            val message = "${keys.size} channel-days, no read"
            if (Log.isLoggable("OnyxGuide", Log.DEBUG)) {
                Log.d("OnyxGuide", String.format("%-22s %s", "guide held", message))
            }
            return MarkerPlan(emptyList(), noMarkers)
        }
        val markers: Map<Pair<String, Long>, String>
        if (TimingLog.enabled()) {
            val started = SystemClock.elapsedRealtimeNanos()
            markers = guarded(noMarkers) { store.markers(keys) }
            val micros = (SystemClock.elapsedRealtimeNanos() - started) / 1000L
            TimingLog.log(micros, "markers read", "${keys.size} asked, ${markers.size} known")
        } else {
            markers = guarded(noMarkers) { store.markers(keys) }
        }
        // Keys with no stored marker have never been fetched.
        val missing = keys.filter { !markers.containsKey(it) }
        val stored = guarded(emptyList<Pair<String, Long>>()) { store.storedDays(keys) }
        // Days the store holds and that have a marker must be checked against the server index.
        val recheck = stored.filter { markers.containsKey(it) }
        if (missing.isEmpty() && recheck.isEmpty()) {
            val previous = heldMarkerDays?.takeIf { it.start == epoch && it.end == bucket }?.items
                as LinkedHashSet<Pair<String, Long>>?
            heldMarkerDays = CachedRange().apply {
                start = epoch
                end = bucket
                items = (previous ?: emptySet()) + keys
            }
            val message = "${keys.size} channel-days, nothing to ask"
            if (Log.isLoggable("OnyxGuide", Log.DEBUG)) {
                Log.d("OnyxGuide", String.format("%-22s %s", "guide held", message))
            }
            return MarkerPlan(emptyList(), noMarkers)
        }
        if (recheck.isEmpty()) {
            // Only new days are needed, so no index request is made.
            return MarkerPlan(missing, noMarkers)
        }
        val ids = recheck.map { it.first }.distinct()
        val response: EpgResult<IndexPayload>
        if (TimingLog.enabled()) {
            val started = SystemClock.elapsedRealtimeNanos()
            response = fetcher.index(ids, range.start, range.end)
            val micros = (SystemClock.elapsedRealtimeNanos() - started) / 1000L
            TimingLog.log(micros, "index request", "${ids.size} channels")
        } else {
            response = fetcher.index(ids, range.start, range.end)
        }
        val payload = when (response) {
            is EpgResult.Data -> response.value
            // NotModified means the stored days still match, so only the missing ones are fetched.
            EpgResult.NotModified -> return MarkerPlan(missing, noMarkers)
            // Returns null when nothing is missing, which fetchRange treats as nothing to do.
            EpgResult.Empty -> return if (missing.isEmpty()) null else MarkerPlan(missing, noMarkers)
        }
        applyRevision(payload.revision)
        val current = payload.markers.associate { (it.epgId to it.day) to it.hash }
        // A day the index leaves out is compared against an empty hash.
        val changed = recheck.filter { markers[it] != (current[it] ?: "") }
        val unchanged = recheck.filter { !changed.contains(it) }
        if (unchanged.isNotEmpty()) {
            // Tells the store these days still match the server.
            guarded(Unit) { store.confirmDays(unchanged) }
        }
        // The index markers go back with the plan, so fetchRange can store them beside the new
        // programmes.
        return MarkerPlan(missing + changed, current)
    }

    fun onDatabaseError(e: SQLiteException) {
        // A full disk or a disk I/O failure maps to StorageFull; any other SQLite error maps to
        // Database.
        val error = if (e !is SQLiteFullException && e !is SQLiteDiskIOException) {
            LoadError.Database()
        } else {
            LoadError.StorageFull()
        }
        val current = statusFlow.value
        // A loaded playlist is kept, with the error attached, so the screen keeps its data.
        statusFlow.value = if (current is Loaded) Loaded(current.value, error) else Failed(error)
    }

    /**
     * The lock here and the synchronized block in the loop use the same monitor, so a request
     * either lands before the loop's final check or starts a new loop.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun scheduleRangeFetch(start: Long, end: Long, channels: List<ChannelItem>) {
        setPendingRange(start, end, channels)
        val job = rangeJob
        if (job != null && job.isActive) return
        // Only the newest pendingRange is fetched; requests overwritten while a fetch runs are
        // dropped, and one loop drains them in turn. The loop ends under the same lock, so a
        // request made meanwhile starts a new loop.
        rangeJob = scope.launch {
            while (true) {
                val next = synchronized(this@GuideRepository) {
                    val pending = pendingRange
                    pendingRange = null
                    if (pending == null) rangeJob = null
                    pending
                } ?: break
                // prefetch runs outside the lock, so new requests can be queued while it runs; the
                // cast holds because setPendingRange stores the ChannelItem list.
                prefetch(next.items as List<ChannelItem>, next.start, next.end)
            }
        }
    }

    private fun setPendingRange(start: Long, end: Long, channels: List<ChannelItem>) {
        pendingRange = CachedRange().apply {
            items = channels
            this.start = start
            this.end = end
        }
    }

    /**
     * Builds the set of channels whose guide data is fetched and cached together: whole groups up
     * to 200 channels, otherwise a 200-channel page.
     */
    fun buildChannelBlock(
        loaded: Loaded,
        channels: List<ChannelItem>,
        pagedKey: BlockKey,
        wholeKey: BlockKey,
    ): GuideBlock {
        val groups = channels.mapTo(HashSet()) { it.sourceId }
        val inGroups = loaded.value.channels.filter { it.sourceId in groups }
        if (inGroups.isEmpty()) {
            // Blocks with a null key are never cached.
            return GuideBlock(null, channels)
        }
        // Small groups are cached whole under wholeKey, so any page of them reuses the same block.
        if (inGroups.size <= 200) {
            val block = GuideBlock(wholeKey, inGroups)
            cacheBlock(block)
            return block
        }
        val visible = channels.mapTo(HashSet()) { it.id }
        val firstVisible = inGroups.indexOfFirst { it.id in visible }
        if (firstVisible < 0) {
            // None of the requested channels is in the loaded playlist, so the request itself is
            // returned uncached.
            return GuideBlock(null, channels)
        }
        val lastVisible = inGroups.indexOfLast { it.id in visible }
        // A 200-channel slice centred on the visible channels.
        val start = ((firstVisible + lastVisible) / 2 - 100).coerceIn(0, inGroups.size - 200)
        val block = GuideBlock(pagedKey, inGroups.subList(start, start + 200))
        cacheBlock(block)
        return block
    }

    /**
     * Local midnight of today plus the offset, up to the next local midnight; across a clock
     * change the span is 23 or 25 hours.
     */
    fun dayBounds(day: DayOffset): Pair<Long, Long> {
        val zone = ZoneId.systemDefault()
        val start = Instant.ofEpochSecond(now()).atZone(zone).plusDays(day.days.toLong())
            .truncatedTo(ChronoUnit.DAYS)
        return start.toEpochSecond() to start.plusDays(1L).toEpochSecond()
    }

    suspend fun programmeDetail(programme: Programme): String? {
        val cached = guarded(null) { store.cachedDetail(programme) }
        if (cached != null) {
            return cached
        }
        // Stored descriptions are keyed by EPG id and programme start.
        val key = programme.epgId to programme.start
        val job = detailMutex.withLock {
            // Concurrent callers share one lazy fetch per key.
            detailJobs.getOrPut(key) { scope.async(start = CoroutineStart.LAZY) { fetchDetail(key) } }
        }
        job.start()
        // Any failure of the shared job, cancellation included, returns null.
        return runCatching { job.await() }.getOrNull()
    }

    suspend fun prefetch(channels: List<ChannelItem>, start: Long, end: Long) {
        if (!guideEnabled.value || credentials.value.source.isBlank()) return
        // Ids come from the selected block rather than only the visible channels, and sorting them
        // gives the same chunks, and so equal DateRanges, for the same set.
        val epgIds = selectChannelBlock(channels).items.mapNotNull { it.epgId }.distinct().sorted()
        if (epgIds.isEmpty()) return
        val days = daysBetween(start, end)
        if (days.isEmpty()) return
        // Applying the server revision first lets a change clear heldMarkerDays before markers are
        // planned.
        val revision = fetcher.revision()
        if (revision != null) {
            applyRevision(revision)
        }
        val limits = fetcher.limits()
        // The default batch is 50, and coerceAtLeast keeps a zero or negative limit from breaking
        // chunked.
        val batchSize = limits?.batchSize ?: 50
        val jobs = epgIds.chunked(batchSize.coerceAtLeast(1)).map { part ->
            startRange(DateRange(days.first(), days.last() + 86400L, part))
        }
        jobs.awaitAll()
    }

    suspend fun fetchDetail(key: Pair<String, Long>): String? {
        val epgId = key.first
        val start = key.second
        try {
            val response = fetcher.details(epgId, listOf(start))
            // Only the description for this start is read from the map; anything else returns
            // null.
            val text = (response as? EpgResult.Data<EpgDetail>)?.value?.descriptions?.get(start) as String? ?: return null
            guarded(Unit) { store.storeDetail(epgId, start, text) }
            // Readers re-read after the epoch bump, so the new description shows up.
            requestRefresh()
            return text
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        } finally {
            // Removes the entry even when cancelled, so a later request can fetch again.
            withContext(NonCancellable) {
                detailMutex.withLock { detailJobs.remove(key) }
            }
        }
    }

    suspend fun startRange(range: DateRange): Deferred<Boolean> {
        // The entry is stored before the lazy job starts, so the job's own removal in fetchRange
        // always finds it.
        val job = rangeMutex.withLock {
            rangeJobs.getOrPut(range) { scope.async(start = CoroutineStart.LAZY) { fetchRange(range) } }
        }
        job.start()
        return job
    }

    suspend fun accountChanged(): Boolean {
        // No stored hash, or a database error, counts as unchanged.
        val stored = guarded(null) { store.accountHash() } ?: return false
        val source = credentials.value.source
        val digest = MessageDigest.getInstance("SHA-256").digest(source.toByteArray(Charsets.UTF_8))
        // Compares against the lowercase hex SHA-256 of the UTF-8 source.
        return stored != digest.joinToString("") { "%02x".format(it) }
    }

    /**
     * Cancels the load job, wipes the store and selection, and reports that there is no account.
     */
    suspend fun reset() {
        loaderJob?.cancel()
        guarded(Unit) { store.clear() }
        chosenGroupFlow.value = ""
        listGroupFlow.value = ""
        selectionLocked = false
        lastCheckedFlow.value = 0L
        statusFlow.value = Failed(NoAccount)
    }

    // Runs a database call; on SQLite failure the error is published and the fallback returned.
    suspend fun <T> guarded(fallback: T, block: suspend () -> T): T {
        return try {
            // Only SQLiteException is caught; other exceptions reach the caller.
            block()
        } catch (e: SQLiteException) {
            onDatabaseError(e)
            fallback
        }
    }

    suspend fun loadSchedule(channels: List<ChannelItem>, day: DayOffset): List<ChannelSchedule> {
        val bounds = dayBounds(day)
        // The fetch is only queued; this read returns whatever is stored now, and new data shows
        // after the next refresh.
        scheduleRangeFetch(bounds.first, bounds.second, channels)
        val byEpgId = guarded(emptyMap<String, List<Programme>>()) { store.schedule(channels, bounds) }
        // Keeps the input order; channels without an EPG id or stored rows get an empty list.
        return channels.map { channel ->
            ChannelSchedule(channel, channel.epgId?.let { byEpgId[it] } ?: emptyList())
        }
    }

    suspend fun listDays(): List<DayOffset> {
        val stored = guarded(0) { store.maxCatchupDays() }
        // A stored value of 0 allows one day back, and 10 is clamped to seven.
        val back = (stored + 1).coerceIn(1, 7)
        // Offsets from that many days back up to three days ahead.
        return DayOffset.entries.filter { it.days >= -back && it.days <= 3L }
    }

    fun selectChannelBlock(channels: List<ChannelItem>): GuideBlock {
        if (channels.isEmpty()) {
            return GuideBlock(null, emptyList())
        }
        val loaded = statusFlow.value as? Loaded ?: return GuideBlock(null, channels)
        val playlist = loaded.value
        val groups = channels.mapTo(HashSet()) { it.sourceId }
        // -1 marks a whole-groups key, which never matches a page key.
        val wholeKey = BlockKey(playlist.importedAt, groups, -1L)
        val whole = findCachedBlock(wholeKey)
        if (whole != null) {
            return GuideBlock(wholeKey, whole)
        }
        // Pages of 50 by channel number: a first channel numbered 120 gives page 2.
        val pagedKey = BlockKey(playlist.importedAt, groups, channels.first().number / 50L)
        val paged = findCachedBlock(pagedKey)
        if (paged != null) {
            return GuideBlock(pagedKey, paged)
        }
        if (!TimingLog.enabled()) {
            return buildChannelBlock(loaded, channels, pagedKey, wholeKey)
        }
        val started = SystemClock.elapsedRealtimeNanos()
        val block = buildChannelBlock(loaded, channels, pagedKey, wholeKey)
        TimingLog.log(
            (SystemClock.elapsedRealtimeNanos() - started) / 1000L,
            "block built",
            "${block.items.size} channels from ${playlist.channels.size}",
        )
        return block
    }

    fun requestRefresh() {
        refreshThrottle.pending.set(true)
        // Only the first caller starts a drain; later calls during a drain just set pending.
        if (refreshThrottle.running.compareAndSet(false, true)) {
            refreshThrottle.scope.launch { refreshThrottle.drain() }
        }
    }

    fun findCachedBlock(key: BlockKey): List<ChannelItem>? =
        cachedBlocks.firstOrNull { it.key == key }?.items

    fun cacheBlock(block: GuideBlock) {
        if (block.key == null) return
        // Moves the block to the front, drops any older one with the same key, and keeps four.
        cachedBlocks = (listOf(block) + cachedBlocks.filter { it.key != block.key }).take(4)
    }

    fun isFavouriteGroup(group: String): Boolean =
        group != "" && group != "\u0000favourites" && favourites.value.contains(group)

    suspend fun lastSyncTime(): Long {
        val settings = guarded(emptyMap<String, String>()) { store.readSettings() }
        val checked = settings["playlist_checked_at"]?.toLongOrNull() ?: 0L
        val imported = settings["playlist_imported_at"]?.toLongOrNull() ?: 0L
        // The later of the check and import times, or 0 when neither is stored.
        return max(checked, imported)
    }

    fun launchGuarded(block: suspend () -> Unit): Job =
        scope.launch { guarded(Unit, block) }

    // The load job that reset cancels.
    fun startJob(block: suspend CoroutineScope.() -> Unit): Job {
        val job = scope.launch(block = block)
        loaderJob = job
        return job
    }

    // Stored guide changed: readers re-read once the refresh runs.
    fun onGuideWritten() = requestRefresh()

    suspend fun markChecked() {
        val checkedAt = now()
        guarded(Unit) { store.writeSetting("playlist_checked_at", checkedAt.toString()) }
        // The flow updates even if the settings write failed.
        lastCheckedFlow.value = checkedAt
    }

    suspend fun loadNowNext(channels: List<ChannelItem>, at: Long): Map<String, NowNext> {
        val none = emptyMap<String, NowNext>()
        if (channels.isEmpty()) return none
        val epoch = guideEpochFlow.value
        val block = selectChannelBlock(channels)
        val blockChannels = block.items
        val key = block.key
        val held = nowNextCache.firstOrNull { it.key == key }
        // Reuse needs a cached block, the same epoch and at inside the answer's lifetime.
        if (held != null && key != null && held.epoch == epoch && at >= held.from && at < held.until) {
            val message = "${held.programmes.size} channels, good for ${(held.until - at) / 60L} min"
            if (Log.isLoggable("OnyxGuide", Log.DEBUG)) {
                Log.d("OnyxGuide", String.format("%-22s %s", "nowNext held", message))
            }
            // Six hours of guide data ahead are still queued on a hit.
            scheduleRangeFetch(at, at + 21600L, channels)
            return held.programmes
        }
        val epgIds = channels.mapNotNull { it.epgId }.distinct()
        if (epgIds.isEmpty()) return none
        scheduleRangeFetch(at, at + 21600L, channels)
        // For a cached block, answers cover every channel in the block, so the cached result
        // serves other pages of it.
        val rows = if (key != null) blockChannels else channels
        val requested = if (key != null) blockChannels.mapNotNull { it.epgId }.distinct() else epgIds
        val answers: Map<String, NowNext>
        if (TimingLog.enabled()) {
            val started = SystemClock.elapsedRealtimeNanos()
            answers = guarded(none) { store.nowNext(requested, at) }
            val micros = (SystemClock.elapsedRealtimeNanos() - started) / 1000L
            TimingLog.log(micros, "nowNext read", "${requested.size} channels, ${answers.size} answered")
        } else {
            answers = guarded(none) { store.nowNext(requested, at) }
        }
        val result = rows.mapNotNull { channel ->
            channel.epgId?.let { answers[it] }?.let { channel.id to it }
        }.toMap()
        if (key != null && result.isNotEmpty()) {
            // The answer holds until the earliest programme boundary within the next hour.
            var until = at + 3600L
            for (entry in result.values) {
                val current = entry.now
                if (current != null && current.end > at && current.end < until) {
                    until = current.end
                }
                val next = entry.next
                if (next != null && next.start > at && next.start < until) {
                    until = next.start
                }
            }
            // The block was evicted meanwhile, so the answer is returned uncached.
            if (cachedBlocks.none { it.key == key }) {
                return result
            }
            // Cached only if no refresh bumped the epoch during the read and the lifetime has not
            // already passed.
            if (guideEpochFlow.value == epoch && now() < until) {
                val entry = NowNextEntry(key, at, until, epoch, result)
                nowNextCache = (listOf(entry) + nowNextCache.filter { it.key != entry.key }).take(4)
            }
        }
        return result
    }

    fun streamUrl(channel: ChannelItem): String? {
        val source = credentials.value.source
        if (source.isBlank()) {
            return null
        }
        // Replaces the {token} placeholder with the encoded source.
        return channel.urlTemplate.replace("{token}", SourceToken.encode(source))
    }

    suspend fun probe(text: String) = playlists.probe(PlaylistSource(text.trim()))

    /**
     * Not guarded itself: a database error reaches the caller, and callers wrap it in guarded.
     */
    suspend fun loadPlaylist(): Playlist? {
        val channels = store.loadChannels()
        if (channels.isEmpty()) {
            return null
        }
        // Groups keep the order in which they first appear; labels fall back to the group id.
        val counts = channels.groupingBy { it.sourceId }.eachCount()
        val order = LinkedHashMap<String, Int>()
        for (channel in channels) {
            if (!order.containsKey(channel.sourceId)) {
                order[channel.sourceId] = order.size
            }
        }
        val groups = order.keys.map { id ->
            val label = GroupLabels.get().names()[id] ?: id
            GroupInfo(counts.getValue(id), id, label, BuiltInGroups.ids.contains(id))
        }
        // 0 when the import time was never stored.
        val importedAt = store.readSetting("playlist_imported_at")?.toLongOrNull() ?: 0L
        return Playlist(channels, groups, importedAt)
    }

    suspend fun sync(background: Boolean, report: ReportLevel) {
        val account = credentials.value
        if (account.source.isBlank()) return
        val source = PlaylistSource(account.source)
        loadingFlow.value = true
        try {
            when (val result = playlists.download(source, background)) {
                is SyncResult.Success -> {
                    // The import time shown is now, not the stored setting.
                    statusFlow.value = Loaded(
                        Playlist(result.playlist.channels, result.playlist.groups, now()),
                        null,
                    )
                    markChecked()
                    // Never hides the import notice; UpToDate and Failed appear only with
                    // Everything.
                    if (report != ReportLevel.Never) {
                        noticeFlow.tryEmit(SyncEvent.Imported(result.playlist.channels.size))
                    }
                    launchGuarded { store.pruneGuide() }
                }
                is SyncResult.NotModified -> {
                    if (statusFlow.value !is Loaded) {
                        val stored = guarded(null) { loadPlaylist() }
                        if (stored != null) {
                            statusFlow.value = Loaded(stored, null)
                        }
                    }
                    markChecked()
                    if (report == ReportLevel.Everything) {
                        noticeFlow.tryEmit(SyncEvent.UpToDate)
                    }
                    launchGuarded { store.pruneGuide() }
                }
                is SyncResult.Failure -> {
                    if (report == ReportLevel.Everything) {
                        noticeFlow.tryEmit(SyncEvent.Failed)
                    }
                    // Keeps the current or stored playlist with the error attached, and fails only
                    // when there is none.
                    val playlist = (statusFlow.value as? Loaded)?.value ?: guarded(null) { loadPlaylist() }
                    statusFlow.value = if (playlist != null) {
                        Loaded(playlist, result.error)
                    } else {
                        Failed(result.error)
                    }
                }
            }
        } finally {
            loadingFlow.value = false
        }
    }

    suspend fun restoreSelection(group: String, channelId: String, favouriteIds: List<String>) {
        if (group == "" || channelId.isBlank()) return
        // Waits up to eight seconds for a loaded playlist and gives up silently.
        val channels = withTimeoutOrNull(8000L) {
            (statusFlow.first { it is Loaded } as Loaded).value.channels
        }
        if (channels == null || selectionLocked || isFavouriteGroup(group)) return
        val channel = channels.firstOrNull { it.id == channelId }
        if (channel == null ||
            (if (group == "\u0000favourites") !favouriteIds.contains(channelId) else channel.sourceId != group)
        ) {
            return
        }
        chosenGroupFlow.value = group
        listGroupFlow.value = group
    }

    companion object {
        // Start of every day (epoch seconds) that overlaps [start, end).
        fun daysBetween(start: Long, end: Long): List<Long> {
            // For start 90000 and end 172800 this gives [86400]; end is exclusive, so when end
            // equals start the list is empty.
            val first = start.floorDiv(86400L) * 86400L
            val last = (end - 1L).floorDiv(86400L) * 86400L
            return (first..last step 86400L).toList()
        }

        fun inCatchup(channel: ChannelItem, start: Long, now: Long): Boolean {
            val days = channel.catchupDays
            // With two catchup days and now 1000000, start must lie in [827200, 1000000]; zero
            // days is always false.
            return days > 0 && start >= now - days * 86400L && start <= now
        }
    }
}
