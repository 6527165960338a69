/*
 * Bundles an IntentSender with an optional fill-in Intent and two integers so they can travel as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must use the same field order.
 */
package app.intent

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderRequest(
    val intentSender: IntentSender,
    val intent: Intent?,
    val requestCode: Int,
    val flagsMask: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Fields are written in the same order createFromParcel reads them. Changing one side
            // alone shifts every later value.
            writeParcelable(intentSender, flags)
            writeParcelable(intent, flags)
            writeInt(requestCode)
            writeInt(flagsMask)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntentSenderRequest> {
            override fun createFromParcel(src: Parcel): IntentSenderRequest {
                // The non-null assertion holds because writeToParcel always receives a non-null
                // intentSender. The intent read below may come back null.
                val intentSender = src.readParcelable<IntentSender>(
                    IntentSender::class.java.classLoader
                )!!
                val intent = src.readParcelable<Intent>(
                    Intent::class.java.classLoader
                )
                val requestCode = src.readInt()
                val flagsMask = src.readInt()
                return IntentSenderRequest(intentSender, intent, requestCode, flagsMask)
            }

            override fun newArray(size: Int): Array<IntentSenderRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
