/*
 * Routes callbacks from several unrelated interfaces to one target object, with kind choosing the
 * branch where two interfaces share a method. The main path, onFileReady, parses a binary
 * parameter file into named float arrays and renames them through RuleSet.aliases. It then builds
 * a RuleSet and makes sure each RuleEntry in target has its rule file, downloading missing ones
 * before passing each to a ScheduleCallback. The other overrides cast target to the type they
 * need, so target must match the interface method that is called or a ClassCastException follows.
 */
package app.dispatch2

import android.widget.Toast
import app.diagnostics.CrashReporter
import app.download.FileDownloadTask
import app.intent.ResultMapper
import app.intent.ResultValue
import app.notify.util.Mapper
import app.range.BoundedTransform
import app.range.ValueRange
import app.recovery.list.SelectablePhotoAdapter
import app.rules.FloatParams
import app.rules.RuleManager
import app.rules.RuleSet
import app.rules.RulesDirectory
import app.support.ResultHandler
import app.support.StringHelper
import com.applovin.impl.m5
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.priratec.recovery.valuesper.R
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.Callable
import org.json.JSONObject

/**
 * target holds the object every override casts to. kind is read only by apply, where 2 picks the b
 * branch and any other value picks the AppLovinNativeAdImpl branch.
 */
class RuleFileLoader(
  val target: Any,
  val kind: Int
) : SelectablePhotoAdapter.OnLimitReachedListener,
  ValueRange,
  Mapper,
  ResultMapper,
  SynchronizationGuard.CriticalSection<Any?>,
  Continuation<Any?, Any?>,
  FileDownloadTask.DownloadListener {
  /**
   * Expects target to be an ArrayList of RuleEntry. Any failure in parsing, renaming or RuleSet
   * construction returns early, and then no entry is processed.
   */
  override fun onFileReady(file: File) {
    @Suppress("UNCHECKED_CAST")
    val slaves = target as ArrayList<RuleManager.RuleEntry>
    val aliases = RuleSet.aliases
    val rulesDirectory = RulesDirectory
    // Skipped once CrashReporter holds a report for RulesDirectory, so a Throwable caught here
    // stops later parse attempts; ordinary Exceptions only give null and are not reported.
    val floatParams =
      if (CrashReporter.isReported(RulesDirectory::class.java)) null
      else try {
        var offset = 0
        val fileStream = FileInputStream(file)
        // The whole file is read into memory, and length bounds every later offset check.
        val length = fileStream.available()
        val dataStream = DataInputStream(fileStream)
        val bytes = ByteArray(length)
        dataStream.readFully(bytes)
        dataStream.close()
        var result: HashMap<String, FloatParams>? = null
        // Layout: a 4-byte little-endian header length N, then N bytes of UTF-8 JSON mapping each
        // name to its dimension list, then the float data. For N = 40 the data starts at offset
        // 44.
        if (length >= 4) {
          val headerLengthBuffer = ByteBuffer.wrap(bytes, offset, 4)
          offset += 4
          headerLengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
          val headerLength = headerLengthBuffer.int
          if (length >= offset + headerLength) {
            val headerS = String(bytes, offset, headerLength, Charsets.UTF_8)
            offset += headerLength
            val header = JSONObject(headerS)
            val headerNames = header.names()
            val numParams = headerNames.length()
            val names = arrayOfNulls<String>(numParams)
            for (i in 0 until numParams)
              names[i] = headerNames.getString(i)
            // Data blocks follow the names in sorted order, not JSON order, so the sort decides
            // which bytes belong to which key.
            if (numParams > 1)
              Arrays.sort(names)
            val params = HashMap<String, FloatParams>()
            // a tensor running past the end of the file invalidates the whole result
            var truncated = false
            for (key in names) {
              if (key == null) continue
              val jsonArray = header.getJSONArray(key)
              val numDims = jsonArray.length()
              val dims = IntArray(numDims)
              // The element count is the product of the dimensions: dims [2, 3] give 6 floats, or
              // 24 bytes. An empty dimension list yields 1.
              var numValues = 1
              for (i in 0 until numDims) {
                dims[i] = jsonArray.getInt(i)
                numValues *= dims[i]
              }
              val dataEnd = offset + numValues * 4
              if (dataEnd > length) {
                truncated = true
                break
              }
              val dataBuffer = ByteBuffer.wrap(bytes, offset, dataEnd - offset)
              offset = dataEnd
              dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
              val floatParams = FloatParams(dims)
              val floatBuffer = dataBuffer.asFloatBuffer()
              // Copies exactly numValues little-endian floats into the array that FloatParams
              // allocated from dims.
              floatBuffer.get(floatParams.values, 0, numValues)
              params[key] = floatParams
            }
            if (!truncated) result = params
          }
        }
        result
      } catch (e: Exception) {
        null
      } catch (t: Throwable) {
        CrashReporter.report(RulesDirectory::class.java, t)
        null
      }
    val rawToRuleName = if (floatParams == null) null else run {
      val renamed = HashMap<String, FloatParams>()
      val rawToRuleName =
        if (CrashReporter.isReported(RuleSet::class.java)) null
        else try {
          RuleSet.aliases
        } catch (t: Throwable) {
          CrashReporter.report(RuleSet::class.java, t)
          null
        }
      for (entry in floatParams.entries) {
        // A key found in the alias map is replaced by its mapped name, and other keys keep their
        // raw name. A key mapped to null discards the whole renamed map. If two keys end up with
        // the same name, only the one put last is kept.
        val name = if (rawToRuleName!!.containsKey(entry.key)) {
          rawToRuleName[entry.key] ?: return@run null
        } else {
          entry.key
        }
        renamed[name] = entry.value
      }
      renamed
    }
    val ruleSet = if (rawToRuleName != null) {
      try {
        RuleSet(rawToRuleName)
      } catch (e: Exception) {
        null
      }
    } else {
      null
    }
    // Without a RuleSet no entry is fetched or scheduled.
    if (ruleSet == null) return
    for (slave in slaves) {
      // The local name is built from the entry id, an underscore, its name and the _rule suffix,
      // so each entry maps to its own file in RulesDirectory.
      val fileName = StringHelper.calculateFileName(
        StringBuilder().append(slave.id).append('_'),
        slave.name,
        "_rule"
      )
      val callback = ScheduleCallback(slave, ruleSet)
      val directory = RulesDirectory.directory()
      val file = File(directory, fileName)
      val url = slave.url
      // A missing URL or an existing file goes straight to the callback with the local path.
      // Otherwise the download runs first, and the same callback gets the file when it is ready.
      if (url == null || file.exists()) {
        callback.onFileReady(file)
      } else {
        FileDownloadTask(url, file, callback).execute(*emptyArray<String>())
      }
    }
  }

  /**
   * target must be a BoundedTransform. The transformed value is pinned into [minValue, maxValue],
   * so a result of 1.4 with range 0..1 gives 1.0. coerceIn throws if minValue exceeds maxValue.
   */
  override fun clampValue(n: Double): Double {
    val range = target as BoundedTransform
    val applied = range.transform.apply(n)
    return applied.coerceIn(range.minValue, range.maxValue)
  }

  /**
   * Casts the value to ResultValue and passes it to the ResultHandler held in target.
   */
  override fun runCallback(v: Any?) {
    val intent = v as ResultValue
    val action = target as ResultHandler
    action.invoke(intent)
  }

  /**
   * Shows a short toast using the context of the RecoverFileFragment2 target. requireContext
   * throws if the fragment is not attached.
   */
  override fun onLimitReached() {
    val propertyDelegates = RecoverFileFragment2.propertyDelegates
    Toast.makeText(
      (target as RecoverFileFragment2).requireContext(),
      R.string.jg,
      Toast.LENGTH_SHORT
    )
      .show()
  }

  /**
   * kind 2 treats target as b and every other kind treats it as AppLovinNativeAdImpl. p0 must be
   * an m5 in both cases.
   */
  override fun apply(p0: Any?): Any? = when (kind) {
    2 -> b.vZlouKt(target as b, p0 as m5)
    else -> AppLovinNativeAdImpl.kdA1R(target as AppLovinNativeAdImpl, p0 as m5)
  }

  /**
   * Runs as a SynchronizationGuard critical section, and target must be an Uploader.
   */
  override fun execute(): Any? = Uploader.Hi(target as Uploader)

  /**
   * target must be a Callable, and the finished task is passed along with it to CrashlyticsWorker.
   */
  override fun then(task: Task<Any?>): Any? =
    CrashlyticsWorker.kdA1R(target as Callable<*>, task)
}
