/*
 * Describes a list-like collection to kotlinx.serialization over a single element descriptor. A
 * subclass supplies only the type name, which becomes the serial name. Every non-negative index
 * maps to that same element descriptor and is named by its decimal string. Equality and hashing
 * use only the element descriptor and the serial name.
 */
package app.recovery.support

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * The descriptor of a list-like collection (ArrayListType) over its element's descriptor: one
 * element kind, indexed by position, named by [typeName].
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class BuiltinDescriptor(@JvmField val elementDescriptor: SerialDescriptor) : SerialDescriptor {

    /**
     * Read on each access of serialName, so subclasses may compute it.
     */
    abstract fun getTypeName(): String

    override val serialName: String get() = getTypeName()
    override val kind: SerialKind get() = StructureKind.LIST
    /**
     * One element for any list length, because every position shares the one element descriptor.
     */
    override val elementsCount: Int get() = 1

    override fun getElementName(index: Int): String = index.toString()

    /**
     * Inverse of getElementName: "3" gives 3, and a non-numeric name throws.
     */
    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid list index")

    override fun isElementOptional(index: Int): Boolean {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return emptyList()
    }

    /**
     * Any non-negative index, even past elementsCount, returns the same descriptor. A negative one
     * fails require with IllegalArgumentException.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor {
        require(index >= 0) { "Illegal index $index, $serialName expects only non-negative indices" }
        return elementDescriptor
    }

    override fun equals(other: Any?): Boolean =
        other is BuiltinDescriptor && elementDescriptor == other.elementDescriptor && serialName == other.serialName

    /**
     * Built from the same two fields equals compares, so equal descriptors hash alike.
     */
    override fun hashCode(): Int = elementDescriptor.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "$serialName($elementDescriptor)"
}
