package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Request
import tv.onyx.gate.data.ChangelogDto
import java.io.IOException

/** A build the gate server offers, as the release card reads it. */
@Serializable
data class ReleaseInfo(
    @JvmField @SerialName("build") val buildNumber: Int,
    @JvmField val labels: String? = null,
    @JvmField @SerialName("name") val displayName: String? = null,
    @JvmField val changelog: ChangelogDto = ChangelogDto(),
)

/** Asks the gate server for the newest build; GateController calls it only while the gate is open. */
class UpdateService(@Suppress("unused") app: Context, private val client: Call.Factory) {
    private val json = Json { ignoreUnknownKeys = true }

    /** The offered release, or null. */
    val release = MutableStateFlow<ReleaseInfo?>(null)

    suspend fun refresh(baseUrl: String): ReleaseInfo? {
        val request = Request.Builder().url("$baseUrl/gate/update?build=${GateConfig.BUILD}").build()
        val info = try {
            withContext(Dispatchers.IO) {
                client.newCall(request).execute().use { response ->
                    val body = response.body?.string()
                    if (response.code != 200 || body.isNullOrEmpty()) null
                    else json.decodeFromString(ReleaseInfo.serializer(), body)
                }
            }
        } catch (e: IOException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
        release.value = info
        return info
    }
}
