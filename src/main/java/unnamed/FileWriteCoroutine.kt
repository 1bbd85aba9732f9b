/*
 * Writes value to file, syncing it to storage before close; FileNotFoundException becomes
 * fileNotFoundIn on the parent directory.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

internal suspend fun <T> WritableFile.writeFile(value: T) {
    try {
        FileOutputStream(file).use { output ->
            writeValue(value, WrappedOutputStream(output))
            output.fd.sync()
        }
    } catch (e: FileNotFoundException) {
        throw fileNotFoundIn(file.parent, e)
    }
}
