package unnamed

import java.security.MessageDigest

/** A parsed playlist made into channels and groups; [duplicates] counts entries dropped for a repeated stream URL. */
data class ImportedPlaylist(val channels: List<ChannelItem>, val groups: List<GroupInfo>, val duplicates: Int)

object PlaylistSources {
    /** A short id of a playlist's URL, the prefix of its channels' ids. */
    fun idFor(url: String): String = sha256Hex(url).take(8)
}

internal fun sha256Hex(text: String): String =
    MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

object PlaylistImporter {
    /**
     * Channels in playlist order, numbered from 1, each with an id made of [sourceId] and its
     * stream URL, so it stays the same across imports. Groups follow the order their first
     * channel appears.
     */
    fun build(parsed: M3uPlaylist, sourceId: String): ImportedPlaylist {
        val channels = ArrayList<ChannelItem>()
        val seen = HashSet<String>()
        var duplicates = 0
        for (entry in parsed.entries) {
            if (!seen.add(entry.url)) {
                duplicates++
                continue
            }
            val attributes = entry.attributes
            val catchup = attributes["catchup-days"] ?: attributes["timeshift"] ?: attributes["tvg-rec"]
            channels.add(
                ChannelItem(
                    id = sourceId + ":" + sha256Hex(entry.url).take(16),
                    epgId = attributes["tvg-id"]?.takeIf { it.isNotBlank() },
                    name = entry.title.ifBlank { attributes["tvg-name"] ?: entry.url },
                    sourceId = attributes["group-title"]?.trim().orEmpty(),
                    logoUrl = attributes["tvg-logo"]?.takeIf { it.isNotBlank() },
                    urlTemplate = entry.url,
                    catchupDays = catchup?.trim()?.toIntOrNull()?.coerceAtLeast(0) ?: 0,
                    number = channels.size + 1,
                    adult = attributes["adult"] == "1",
                ),
            )
        }
        val counts = channels.groupingBy { it.sourceId }.eachCount()
        val groups = counts.map { (id, count) -> GroupInfo(count, id, id, false) }
        return ImportedPlaylist(channels, groups, duplicates)
    }
}
