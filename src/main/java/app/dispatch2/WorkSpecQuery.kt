/*
 * Performs one of four fixed actions on its argument, picked by the kind code given at
 * construction. Kinds 0 and 2 set a navigation id on an IdHolder, with kind 2 also passing an
 * IndexedAction to show; kind 1 reads enqueued work specs from a SqlDatabase into a list; any
 * other kind narrows a coroutine context element to a dispatcher. Each branch casts the argument
 * to its own type, so a mismatch throws ClassCastException.
 */
package app.dispatch2

import androidx.work.Data
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.CoroutineDispatcher as ContextDispatcher
import database.SqlDatabase
import routing.IdHolder
import sqlutil.CursorUtil
import work.Constraints
import workmodel.IndexedAction
import workmodel.TypeConverters
import workmodel.WorkSpec
import kotlin.coroutines.CoroutineContext

class WorkSpecQuery(val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? =
        when (kind) {
            0 -> {
                (it as IdHolder).id = R.id.oo
                Unit
            }
            // This branch returns an ArrayList of WorkSpec, one per row, rather than Unit.
            1 -> {
                val connection = it as SqlDatabase
                // Enqueued work, oldest enqueue first, limited to the bound count
                val statement = connection.prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?")
                // At most 200 rows come back per call; the value is bound to the single
                // placeholder at index 1.
                val limit = 200L
                // Everything after prepare runs inside try, so the statement is closed in finally
                // even when binding, a column lookup or a row conversion throws.
                try {
                    statement.bindLong(1, limit)
                    // Every column index is looked up by name once before stepping, so each row is
                    // then read by fixed index instead of repeating name lookups.
                    val idColumn = CursorUtil.getColumnIndexOrThrow(statement, "id")
                    val stateColumn = CursorUtil.getColumnIndexOrThrow(statement, "state")
                    val workerClassNameColumn = CursorUtil.getColumnIndexOrThrow(statement, "worker_class_name")
                    val inputMergerClassNameColumn = CursorUtil.getColumnIndexOrThrow(statement, "input_merger_class_name")
                    val inputColumn = CursorUtil.getColumnIndexOrThrow(statement, "input")
                    val outputColumn = CursorUtil.getColumnIndexOrThrow(statement, "output")
                    val initialDelayColumn = CursorUtil.getColumnIndexOrThrow(statement, "initial_delay")
                    val intervalDurationColumn = CursorUtil.getColumnIndexOrThrow(statement, "interval_duration")
                    val flexDurationColumn = CursorUtil.getColumnIndexOrThrow(statement, "flex_duration")
                    val runAttemptCountColumn = CursorUtil.getColumnIndexOrThrow(statement, "run_attempt_count")
                    val backoffPolicyColumn = CursorUtil.getColumnIndexOrThrow(statement, "backoff_policy")
                    val backoffDelayDurationColumn = CursorUtil.getColumnIndexOrThrow(statement, "backoff_delay_duration")
                    val lastEnqueueTimeColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_enqueue_time")
                    val minimumRetentionDurationColumn = CursorUtil.getColumnIndexOrThrow(statement, "minimum_retention_duration")
                    val scheduleRequestedAtColumn = CursorUtil.getColumnIndexOrThrow(statement, "schedule_requested_at")
                    val runInForegroundColumn = CursorUtil.getColumnIndexOrThrow(statement, "run_in_foreground")
                    val outOfQuotaPolicyColumn = CursorUtil.getColumnIndexOrThrow(statement, "out_of_quota_policy")
                    val periodCountColumn = CursorUtil.getColumnIndexOrThrow(statement, "period_count")
                    val generationColumn = CursorUtil.getColumnIndexOrThrow(statement, "generation")
                    val nextScheduleTimeOverrideColumn = CursorUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGenerationColumn = CursorUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation")
                    val stopReasonColumn = CursorUtil.getColumnIndexOrThrow(statement, "stop_reason")
                    val traceTagColumn = CursorUtil.getColumnIndexOrThrow(statement, "trace_tag")
                    val backoffOnSystemInterruptionsColumn = CursorUtil.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions")
                    val requiredNetworkTypeColumn = CursorUtil.getColumnIndexOrThrow(statement, "required_network_type")
                    val requiredNetworkRequestColumn = CursorUtil.getColumnIndexOrThrow(statement, "required_network_request")
                    val requiresChargingColumn = CursorUtil.getColumnIndexOrThrow(statement, "requires_charging")
                    val requiresDeviceIdleColumn = CursorUtil.getColumnIndexOrThrow(statement, "requires_device_idle")
                    val requiresBatteryNotLowColumn = CursorUtil.getColumnIndexOrThrow(statement, "requires_battery_not_low")
                    val requiresStorageNotLowColumn = CursorUtil.getColumnIndexOrThrow(statement, "requires_storage_not_low")
                    val triggerContentUpdateDelayColumn = CursorUtil.getColumnIndexOrThrow(statement, "trigger_content_update_delay")
                    val triggerMaxContentDelayColumn = CursorUtil.getColumnIndexOrThrow(statement, "trigger_max_content_delay")
                    val contentUriTriggersColumn = CursorUtil.getColumnIndexOrThrow(statement, "content_uri_triggers")
                    // Rows arrive in last_enqueue_time order and are appended in that order, so
                    // the list keeps the oldest enqueued work first; no matching rows give an
                    // empty list.
                    val list = ArrayList<WorkSpec>()
                    // step advances to the next row and returns false once rows run out, which
                    // ends the loop.
                    while (statement.step()) {
                        val id = statement.getText(idColumn)
                        // Integer codes for state, backoff policy, out-of-quota policy and network
                        // type are mapped to their typed values through TypeConverters.
                        val state = TypeConverters.toState(statement.getLong(stateColumn).toInt())
                        val workerClassName = statement.getText(workerClassNameColumn)
                        val inputMergerClassName = statement.getText(inputMergerClassNameColumn)
                        // Input and output blobs are deserialized into Data objects.
                        val input = Data.fromByteArray(statement.getBlob(inputColumn))
                        val output = Data.fromByteArray(statement.getBlob(outputColumn))
                        val initialDelay = statement.getLong(initialDelayColumn)
                        val intervalDuration = statement.getLong(intervalDurationColumn)
                        val flexDuration = statement.getLong(flexDurationColumn)
                        // Counts and generations are read as Long and narrowed with toInt, while
                        // durations and times stay Long.
                        val runAttemptCount = statement.getLong(runAttemptCountColumn).toInt()
                        val backoffPolicy = TypeConverters.toBackoffPolicy(statement.getLong(backoffPolicyColumn).toInt())
                        val backoffDelayDuration = statement.getLong(backoffDelayDurationColumn)
                        val lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn)
                        val minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn)
                        val scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn)
                        // Flags are stored as integers and read as true for any nonzero value, so
                        // 1 and 2 both mean true and only 0 means false.
                        val runInForeground = statement.getLong(runInForegroundColumn).toInt() != 0
                        val outOfQuotaPolicy = TypeConverters.toOutOfQuotaPolicy(statement.getLong(outOfQuotaPolicyColumn).toInt())
                        val periodCount = statement.getLong(periodCountColumn).toInt()
                        val generation = statement.getLong(generationColumn).toInt()
                        val nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn)
                        val nextScheduleTimeOverrideGeneration = statement.getLong(nextScheduleTimeOverrideGenerationColumn).toInt()
                        val stopReason = statement.getLong(stopReasonColumn).toInt()
                        // trace_tag is checked with isNull first, so a SQL NULL becomes null in
                        // the WorkSpec.
                        val traceTag = if (statement.isNull(traceTagColumn)) null else statement.getText(traceTagColumn)
                        val backoffOnSystemInterruptionsValue =
                            if (statement.isNull(backoffOnSystemInterruptionsColumn)) null
                            else statement.getLong(backoffOnSystemInterruptionsColumn).toInt()
                        // backoff_on_system_interruptions is three-valued: NULL stays null, 0
                        // becomes false and any other number, such as 1, becomes true.
                        val backoffOnSystemInterruptions =
                            if (backoffOnSystemInterruptionsValue != null) backoffOnSystemInterruptionsValue != 0 else null
                        val requiredNetworkType = TypeConverters.toNetworkType(statement.getLong(requiredNetworkTypeColumn).toInt())
                        // The network request and the content URI triggers are decoded from blobs
                        // by TypeConverters.
                        val requiredNetworkRequest = TypeConverters.toNetworkRequest(statement.getBlob(requiredNetworkRequestColumn))
                        val requiresCharging = statement.getLong(requiresChargingColumn).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(requiresDeviceIdleColumn).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(requiresBatteryNotLowColumn).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(requiresStorageNotLowColumn).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn)
                        val triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn)
                        val contentUriTriggers = TypeConverters.toContentUriTriggers(statement.getBlob(contentUriTriggersColumn))
                        // The nine constraint columns are grouped into one Constraints object,
                        // which WorkSpec takes in place of separate fields.
                        val constraints = Constraints(
                            requiredNetworkRequest, requiredNetworkType,
                            requiresCharging, requiresDeviceIdle,
                            requiresBatteryNotLow, requiresStorageNotLow,
                            triggerContentUpdateDelay, triggerMaxContentDelay,
                            contentUriTriggers
                        )
                        // Arguments are positional, so their order must match the WorkSpec
                        // constructor; swapping two Long values such as initialDelay and
                        // intervalDuration would still compile but misassign them.
                        list.add(
                            WorkSpec(
                                id, state, workerClassName, inputMergerClassName,
                                input, output, initialDelay, intervalDuration, flexDuration,
                                constraints, runAttemptCount, backoffPolicy,
                                backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                                runInForeground, outOfQuotaPolicy, periodCount, generation,
                                nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason,
                                traceTag, backoffOnSystemInterruptions
                            )
                        )
                    }
                    // The list is returned from inside try; finally still closes the statement
                    // before the caller receives it.
                    list
                } finally {
                    statement.close()
                }
            }
            2 -> {
                val holder = it as IdHolder
                holder.id = R.id.ov
                holder.show(IndexedAction(4))
                Unit
            }
            else -> {
                // Any argument that is not a CoroutineContext.Element throws here before the safe
                // cast runs.
                val element = it as CoroutineContext.Element
                // Returns the element when it is a CoroutineDispatcher and null for any other
                // context element, such as a Job.
                element as? ContextDispatcher
            }
        }
}
