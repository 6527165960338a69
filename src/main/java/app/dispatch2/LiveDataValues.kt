package app.dispatch2

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Publishes [value]: at once on the main thread, posted from any other. */
internal fun <T> MutableLiveData<T>.ADPZMsL1yqnQfSJzut(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}
