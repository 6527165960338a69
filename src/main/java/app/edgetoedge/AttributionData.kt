package app.edgetoedge

import androidx.activity.result.ActivityResultCallback

/** The storage request's result callback ([runPermissionRequest], kind 0): hands it to the [PermissionHelper]. */
class AttributionData(private val helper: PermissionHelper, private val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        helper.onResult(result == true)
    }
}
