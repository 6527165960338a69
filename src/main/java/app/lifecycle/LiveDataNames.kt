package app.lifecycle

import androidx.lifecycle.MutableLiveData

/*
 * MutableLiveData's setter under the obfuscated name the decompiled Kotlin callers use
 * (build/RENAMES.md, "Second pass"): ADPZMsL1yqnQfSJzut is setValue, ylgpq7LWQ1pi8m is postValue.
 */

/** [MutableLiveData.setValue]; main thread only. */
fun <T> MutableLiveData<T>.ADPZMsL1yqnQfSJzut(value: T) {
    this.value = value
}
