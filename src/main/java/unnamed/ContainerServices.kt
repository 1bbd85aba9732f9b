package unnamed

import android.content.Context
import android.os.Build
import okhttp3.Call

/** The app session's token, as the services and the gate share it; SessionViewModel resumes it. */
class SessionStore {
    @Volatile
    var token: String? = null
}

/** What the app knows of the device it runs on. */
class DeviceInfo(context: Context) {
    @JvmField val model: String = Build.MODEL ?: ""
    @JvmField val versionName: String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

/** Reads service responses with the container's codec; kind says which service's. */
class ResponseDecoder(@JvmField val codec: JsonCodec, @JvmField val kind: Byte)

class CatalogService(
    @JvmField val client: Call.Factory,
    @JvmField val codec: JsonCodec,
    @JvmField val sessionStore: SessionStore,
    @JvmField val decoder: ResponseDecoder,
)

class ProgramService(
    @JvmField val client: Call.Factory,
    @JvmField val codec: JsonCodec,
    @JvmField val sessionStore: SessionStore,
    @JvmField val decoder: ResponseDecoder,
)

class GuideService(
    @JvmField val client: Call.Factory,
    @JvmField val codec: JsonCodec,
    @JvmField val sessionStore: SessionStore,
    @JvmField val decoder: ResponseDecoder,
)

/** The app's files folder. */
class LocalStorage(context: Context) {
    @JvmField val dir = context.filesDir
}

/** The app's plain preferences file. */
class AppPreferences(context: Context) {
    @JvmField val prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE)
}
