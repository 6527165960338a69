@file:JvmName("GeneralUtils")

package props

import HashUtil.IntHasher
import kotlin.reflect.KProperty

/** The property-reference factory under the name SyncManager calls. */
fun properties(owner: Class<*>, name: String, signature: String): KProperty<Any?> =
    IntHasher.propertyRef(owner, name, signature)
