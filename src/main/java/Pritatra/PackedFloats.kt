package Pritatra

// packFloats as Pritatra/GeneralUtils.kt has it; that file stays out of the build (Compose semantics
// and WorkManager internals), so RangeUtils.unpackPair finds it here.
fun packFloats(val1: Float, val2: Float): Long {
    val v1 = val1.toRawBits().toLong()
    val v2 = val2.toRawBits().toLong()
    return (v1 shl 32) or (v2 and 0xFFFFFFFF)
}
