package scanner

import android.app.usage.StorageStatsManager
import android.content.Context
import app.cache.EmitEntryFound
import app.cache.EmitErrorEvent
import app.cache.EmitProgressUpdate
import app.cache.MediaFileScanner
import app.cache.PackageCacheSizeLoader
import app.cache.ScanInstalledPackages
import app.cache.model.CacheEventKind
import app.photo.flow.ResultCallback
import app.recovery.files.PackageCallback
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import model.ScanMode

/**
 * The junk clean's scan, category by category (app.cache.model.CacheEventKind): the apps' caches
 * ([ScanInstalledPackages] with their sizes, START), the other apps' cache folders (ENTRY, only
 * with all-files access: [includeRoot]), this app's own cache folders and the media store's
 * temporary and log files (PROGRESS), its package archives (ERROR). Each find goes to [onFound],
 * what is being looked at to [onScanning], and each finished category to [onCategoryDone].
 */
class ScanTask(
    private val includeRoot: Boolean,
    private val host: MediaFileScanner,
    private val onFound: ResultCallback,
    private val onScanning: PackageCallback,
    private val onCategoryDone: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = host.context
        val stats = context.getSystemService(StorageStatsManager::class.java)
        if (stats != null) {
            val loader = PackageCacheSizeLoader(onScanning, host, stats, onFound, null)
            (ScanInstalledPackages(host, loader, null) as suspend CoroutineScope.() -> Unit)(scope)
        }
        onCategoryDone(CacheEventKind.START)

        if (includeRoot) {
            for (folder in otherAppsCacheFolders(context)) {
                walk(folder, EmitEntryFound(onFound, null))
            }
        }
        onCategoryDone(CacheEventKind.ENTRY)

        for (folder in listOfNotNull(context.cacheDir, context.externalCacheDir)) {
            walk(folder, EmitProgressUpdate(onFound, null))
        }
        query(ScanMode.TEMPORARY, EmitProgressUpdate(onFound, null))
        query(ScanMode.LOG, EmitProgressUpdate(onFound, null))
        onCategoryDone(CacheEventKind.PROGRESS)

        query(ScanMode.PACKAGE_ARCHIVE, EmitErrorEvent(onFound, null))
        onCategoryDone(CacheEventKind.ERROR)
    }

    // The external cache folders of the other installed apps.
    private fun otherAppsCacheFolders(context: Context): List<File> =
        context.packageManager.getInstalledPackages(0).mapNotNull { info ->
            if (info.packageName == context.packageName) return@mapNotNull null
            runCatching { context.createPackageContext(info.packageName, 0).externalCacheDir }.getOrNull()
        }

    private suspend fun walk(folder: File, onCache: Any) {
        if (!folder.isDirectory) return
        scan(ScanMode.DIRECTORY, folder.absolutePath, onCache)
    }

    private suspend fun query(mode: ScanMode, onCache: Any) {
        try {
            scan(mode, null, onCache)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A media store that refuses the query has nothing of this kind to show.
            e.printStackTrace()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun scan(mode: ScanMode, path: String?, onCache: Any) {
        val onFile: suspend (String) -> Unit = { file -> onScanning(file) }
        host.scanByType(mode, path, onFile as Function2<Any?, Any?, Any?>, onCache as Function2<Any?, Any?, Any?>)
    }
}
