package unnamed

/** One playlist entry: the title after #EXTINF's comma, its stream URL and its attributes (tvg-id, group-title ...). */
data class M3uEntry(val title: String, val url: String, val attributes: Map<String, String>)

data class M3uPlaylist(val entries: List<M3uEntry>)

/** The lines of a text held in memory. */
class StringLineSource(text: String) : Sequence<String> by text.lineSequence()

/** Reads an M3U playlist: each #EXTINF line (with an optional #EXTGRP) and the URL line after it. */
object M3uParser {
    private val ATTRIBUTE = Regex("""([\w-]+)="([^"]*)"""")

    fun parse(lines: Sequence<String>): M3uPlaylist {
        val entries = ArrayList<M3uEntry>()
        var info: String? = null
        var group: String? = null
        for (raw in lines) {
            val line = raw.trim()
            when {
                line.isEmpty() -> continue
                line.startsWith("#EXTINF:") -> {
                    info = line.substring(8)
                    group = null
                }
                line.startsWith("#EXTGRP:") -> group = line.substring(8).trim()
                line.startsWith("#") -> continue
                info != null -> {
                    val attributes = LinkedHashMap<String, String>()
                    for (match in ATTRIBUTE.findAll(info)) attributes[match.groupValues[1]] = match.groupValues[2]
                    if (group != null) attributes.putIfAbsent("group-title", group)
                    // The title follows the first comma outside the quoted attribute values.
                    val rest = ATTRIBUTE.replace(info, "")
                    entries.add(M3uEntry(rest.substringAfter(',', "").trim(), line, attributes))
                    info = null
                }
            }
        }
        return M3uPlaylist(entries)
    }
}
