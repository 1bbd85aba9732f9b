package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/** Where the guide server is: a setting the app reads (tests and the start command set it). */
class ServerConfig(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("guide", Context.MODE_PRIVATE)

    fun baseUrl(): String = prefs.getString("base_url", null)?.trim()?.trimEnd('/').orEmpty()

    fun setBaseUrl(url: String?) {
        prefs.edit().putString("base_url", url).apply()
    }

    /** A server is set. */
    fun isEnabled(): Boolean = baseUrl().isNotEmpty()

    /** The set address is an http(s) URL. */
    fun isBaseUrlUsable(): Boolean = baseUrl().toHttpUrlOrNull() != null

    /**
     * GETs `<base>/v1/guide/<section>?ids=..&id=..` from [query] and parses the body; null when no
     * server is set or the request fails.
     */
    suspend fun load(
        client: OkHttpClient,
        section: String,
        query: () -> Pair<List<String>, String>,
        parse: (String) -> Any?,
    ): Any? = withContext(Dispatchers.IO) {
        val base = baseUrl().toHttpUrlOrNull() ?: return@withContext null
        val (ids, id) = query()
        val url = base.newBuilder().addPathSegment("v1").addPathSegment("guide").addPathSegment(section)
            .addQueryParameter("ids", EpgRepository.joinIds(ids)).addQueryParameter("id", id).build()
        runCatching {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) parse(response.body!!.string()) else null
            }
        }.getOrNull()
    }
}
