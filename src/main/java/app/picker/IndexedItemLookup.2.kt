package app.picker

import kotlin.jvm.internal.Lambda

class IndexedItemLookup(private val noOp: NoOpAction, private val items: Array<Any?>) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val index: Int = (p1 as Number).toInt()
        val item: Any? = items[index]
        return null
    }
}
