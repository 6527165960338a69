/*
 * Top-level helpers compiled into a class named GeneralUtils. They cover index and argument checks
 * that throw on bad input, sRGB colour conversion and blending, copy-based array insert and
 * remove, and packing two floats into a Long. They also cancel work across a dependency graph and
 * walk a semantics tree to report scrollable nodes. Most functions stand alone; colorLerp relies
 * on srgbToLinear and linearToSrgb, sizeToOffset on RangeUtils.packFloatPair, and checkStarted on
 * checkNotFinished.
 */
@file:JvmName("GeneralUtils")

package Pritatra

import adsession.WebViewSession

import animation.SpringSpec

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import androidx.appcompat.widget.WithHint
import androidx.datastore.preferences.protobuf.ByteString as QSRlMAQDb_2

import capture.ScrollCandidate

import collection.ObjectVector

import coords.Coordinates

import core.HomeBinding
import core.Logger

import errors.Errors

import geometry.PixelOffset
import geometry.PixelRect

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.PropertyReference1Impl as l40sBlSi_2
import kotlin.math.pow

import app.input.pointer.CapacityEstimator

import semantics.ConfigLookup
import semantics.SemanticsActions
import semantics.SemanticsNode
import semantics.SemanticsProperties

import visibility.NodeFilters

import work.FileSelectionListener
import app.work2.RouteStore

/**
 * Process-wide mutable holder that stays null until some caller assigns it.
 */
@JvmField
var context: Context? = null

/**
 * The checks run in a fixed order, so indices that are out of order give IllegalArgumentException
 * even when they are also out of range. With size 3, (4, 2) throws IllegalArgumentException, (2,
 * 5) throws IndexOutOfBoundsException, and an empty range such as (3, 3) passes.
 */
fun checkRangeBounds(list: List<*>, startIndex: Int, endIndex: Int) {
    val size = list.size
    if (startIndex <= endIndex)  {
        if (startIndex >= 0) {
            if (endIndex <= size) return
            else throw IndexOutOfBoundsException("toIndex ($endIndex) is more than than the list size ($size)")
        } else {
            throw IndexOutOfBoundsException("fromIndex ($startIndex) is less than 0.")
        }
    } else {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($startIndex) is greater than toIndex ($endIndex).")
    }
}

/**
 * Builds an unbound property reference to the named member of owner, with no receiver and flags 0.
 */
fun newReflectionProperty(owner: Class<*>, name: String, signature: String): l40sBlSi_2 =
    l40sBlSi_2(CallableReference.NO_RECEIVER, owner, name, signature, 0)

/**
 * Piecewise sRGB encoding: a straight line of slope 12.92 near zero, otherwise a power curve with
 * exponent 1/2.4, so 0.5 becomes about 0.735.
 */
fun linearToSrgb(linear: Float): Float =
    if (linear <= 0.0031308f) linear * 12.92f
    else (1.055f * linear.toDouble().pow(0.4166666567325592) - 0.055f).toFloat()

/**
 * Returns a new array without the elements at index and index + 1, so [a, b, c, d] at 1 gives [a,
 * d]; index + 2 must not exceed the size, and the array needs at least two elements.
 */
fun removeTwoAt(index: Int, array: Array<Any?>) =
    arrayOfNulls<Any?>(array.size - 2).also {
        array.copyInto(it, destinationOffset = 0, startIndex = 0, endIndex = index)
        array.copyInto(it, destinationOffset = index, startIndex = index + 2, endIndex = array.size)
    }

fun setHintFromParent(
    inputConnection: InputConnection?,
    outAttrs: EditorInfo,
    textView: TextView
) {
    // An existing hint is kept, and nothing changes when there is no input connection.
    if (inputConnection != null && outAttrs.hintText == null) {
        var parent = textView.getParent()
        // The walk stops at the first parent that is not a View, so only the view hierarchy is
        // searched.
        while (parent is View) {
            if (parent is WithHint) {
                // The first ancestor that supplies a hint provides the EditorInfo hint.
                outAttrs.hintText = parent.hint
                break
            }
            parent = parent.getParent()
        }
    }
}

/**
 * Inverse of linearToSrgb: it divides by 12.92 near zero and otherwise raises to the power 2.4, so
 * 0.5 becomes about 0.214.
 */
fun srgbToLinear(srgb: Float): Float =
    if (srgb <= 0.04045f) srgb / 12.92f
    else ((srgb + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()

/**
 * Cancels the given work and everything that depends on it, then tells the processor and every
 * scheduler about the root id only.
 */
fun cancelWorkRecursively(manager: FileSelectionListener, workSpecId: String) {
    val database = manager.workDatabase
    val workSpecDao = database.workSpecDao()
    val dependencyDao = database.dependencyDao()
    // Stack of ids still to visit; dependents are pushed onto and popped from the end, giving a
    // depth-first walk without recursion.
    val idsToProcess = arrayListOf(workSpecId)

    while (idsToProcess.isNotEmpty()) {
        val currentId = idsToProcess.removeLast()
        val currentState = workSpecDao.getState(currentId)

        // Work that already succeeded or failed keeps its final state; only other states are
        // overwritten with cancelled.
        if (currentState != HomeBinding.SUCCEEDED && currentState != HomeBinding.FAILED) {
            workSpecDao.setCancelled(currentId)
        }

        // No visited set is kept, so a dependent reachable through several parents is visited once
        // per path.
        val childIds = dependencyDao.getDependents(currentId)
        idsToProcess.addAll(childIds)
    }

    val processor = manager.processor
    // Recording the id as cancelled and detaching its worker happen together under the processor
    // lock; stopping the worker happens after the lock is released.
    val worker = synchronized(processor.lock) {
        Logger.get()
        processor.cancelledIds.add(workSpecId)
        processor.detachWorker(workSpecId)
    }

    RouteStore.stopWorker(worker, 1)
    for (listener in manager.schedulers) {
        listener.cancel(workSpecId)
    }
}

/**
 * Puts the raw IEEE 754 bits of val1 in the high 32 bits and those of val2 in the low 32 bits. The
 * mask is needed because toLong sign-extends: -1f (bits 0xBF800000) would otherwise fill the high
 * half with ones. packFloats(1f, 2f) gives 0x3F80000040000000.
 */
fun packFloats(val1: Float, val2: Float): Long {
    val v1 = val1.toRawBits().toLong()
    val v2 = val2.toRawBits().toLong()
    return (v1 shl 32) or (v2 and 0xFFFFFFFF)
}

/**
 * TextUtils.isEmpty treats null and "" alike, so both throw.
 */
fun checkNotEmpty(obj: String?, message: String) {
    if (TextUtils.isEmpty(obj)) throw IllegalArgumentException(message)
}

/**
 * Valid indices run from 0 until size, so any index on an empty list throws.
 */
fun checkIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index !in list.indices) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * Blends two ARGB colours. Alpha is interpolated as it is, while red, green and blue are moved
 * into linear light, interpolated there and converted back; each channel is then rounded to
 * 0..255.
 */
fun colorLerp(fraction: Float, start: Int, end: Int): Int {
    // Equal colours are returned unchanged, which skips the conversions and their rounding.
    if (start == end) {
        return start
    }
    val startA = ((start shr 24) and 0xff) / 255.0f
    var startR = ((start shr 16) and 0xff) / 255.0f
    var startG = ((start shr 8) and 0xff) / 255.0f
    var startB = (start and 0xff) / 255.0f

    val endA = ((end shr 24) and 0xff) / 255.0f
    var endR = ((end shr 16) and 0xff) / 255.0f
    var endG = ((end shr 8) and 0xff) / 255.0f
    var endB = (end and 0xff) / 255.0f

    // convert from sRGB to linear
    startR = srgbToLinear(startR)
    startG = srgbToLinear(startG)
    startB = srgbToLinear(startB)

    endR = srgbToLinear(endR)
    endG = srgbToLinear(endG)
    endB = srgbToLinear(endB)

    // compute the interpolated color in linear space
    var a = CapacityEstimator.interpolate(endA, startA, fraction, startA)
    var r = CapacityEstimator.interpolate(endR, startR, fraction, startR)
    var g = CapacityEstimator.interpolate(endG, startG, fraction, startG)
    var b = CapacityEstimator.interpolate(endB, startB, fraction, startB)

    // convert back to sRGB in the [0..255] range
    a *= 255.0f
    r = linearToSrgb(r) * 255.0f
    g = linearToSrgb(g) * 255.0f
    b = linearToSrgb(b) * 255.0f

    // An alpha of 255 lands in the sign bit, so opaque results are negative Ints.
    return (
            Math.round(a) shl 24 or (Math.round(r) shl 16) or
                    (Math.round(g) shl 8) or Math.round(b)
            )
}

/**
 * Takes the five bits starting at bit make: temp 992 (0b1111100000) with make 5 gives 31.
 */
fun getFiveBits(temp: Int, make: Int) = (temp shr make) and 0x1f

/**
 * One-element form of removeTwoAt: [a, b, c] at 1 gives [a, c].
 */
fun removeAt(index: Int, array: Array<Any?>) =
    arrayOfNulls<Any?>(array.size - 1).also {
        array.copyInto(it, destinationOffset = 0, startIndex = 0, endIndex = index)
        array.copyInto(it, destinationOffset = index, startIndex = index + 1, endIndex = array.size)
    }

/**
 * require throws IllegalArgumentException when the key is absent; a key mapped to null still
 * passes.
 */
fun requireKey(bundle: Bundle, key: String) {
    require(bundle.containsKey(key)) { "Bundle must contain $key" }
}

fun requireNonNull(value: Any?, message: String) {
    if (value == null) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Throws only on an exact match with the unspecified marker, unlike RangeUtils.isUnspecified,
 * which ignores sign bits. Otherwise both packed floats are halved, so a packed (100f, 40f)
 * becomes (50f, 20f).
 */
fun sizeToOffset(size: Long): Long =
    if (size == 0x7fc000007fc00000L) throw IllegalStateException("Size is unspecified")
    else RangeUtils.packFloatPair(Float.fromBits((size shr 32).toInt()) / 2f, Float.fromBits((size and 0xffffffffL).toInt()) / 2f)

fun checkNotFinished(adSession: WebViewSession) {
    if (adSession.finished) {
        throw IllegalStateException("AdSession is finished")
    }
}

/**
 * The started check comes first, so a session that was never started reports that even if it is
 * also finished.
 */
fun checkStarted(adSession: WebViewSession) {
    if (!adSession.started) {
        throw IllegalStateException("AdSession is not started")
    }
    checkNotFinished(adSession)
}

// Bit 2 of defaultsMask selects the default stiffness, bit 4 a null threshold.
fun createSpring(
    stiffness: Float,
    visibilityThreshold: PixelOffset?,
    defaultsMask: Int
): SpringSpec<PixelOffset> {
    // With defaultsMask 6, stiffness becomes 1500 and the threshold null, whatever was passed;
    // with mask 0, both arguments are kept.
    val resolvedStiffness = if ((defaultsMask and 2) != 0) 1500.0f else stiffness
    val resolvedThreshold = if ((defaultsMask and 4) != 0) null else visibilityThreshold
    return SpringSpec(
        1.0f,
        resolvedStiffness,
        resolvedThreshold
    )
}

// Walks the descendants of root depth-first and reports each node that has a scroll action
// and a positive scroll range; such a node is then searched on its own one level deeper.
fun collectVisibleNodes(
    root: SemanticsNode,
    startDepth: Int,
    onNodeVisited: (ScrollCandidate) -> Unit,
) {
    // Stack of nodes still to inspect, starting with room for 16; nodes are taken from the end.
    val pending = ObjectVector(arrayOfNulls<SemanticsNode>(16))
    var childDescendants = root.getChildren(false, false, false)
    outer@ while (true) {
        // Each pass of the outer loop pushes the children chosen below, so the children of a
        // non-scrollable node are examined before that node's remaining siblings.
        pending.addAll(pending.size, childDescendants)
        while (pending.isNotEmpty()) {
            val currentNode = pending.removeAt(pending.size - 1) as SemanticsNode
            // An invisible node is dropped together with its subtree, because its children are
            // never pushed.
            if (NodeFilters.isVisible(currentNode)) {
                val disabledKey = SemanticsProperties.disabled
                val config = currentNode.config
                // nodes carrying this key are skipped together with their children
                if (config.values.containsKey(disabledKey)) {
                    continue
                }
                val coordinator = currentNode.findCoordinator()
                // A visible node without a coordinator is reported through Errors.fail, and the
                // walk then ends with a NullPointerException.
                if (coordinator == null) {
                    Errors.fail("Expected semantics node to have a coordinator.")
                    throw NullPointerException()
                }
                val boundsInRoot = Coordinates.boundsInRoot(coordinator)
                val left = Math.round(boundsInRoot.left)
                val top = Math.round(boundsInRoot.top)
                val right = Math.round(boundsInRoot.right)
                val bottom = Math.round(boundsInRoot.bottom)
                val visibleBounds = PixelRect(left, top, right, bottom)
                // Bounds are rounded to whole pixels first; a node with zero width or height after
                // rounding is skipped along with its subtree.
                if (left < right && top < bottom) {
                    val scrollAction = ConfigLookup.getOrNull(config, SemanticsActions.scrollAction)
                    val scrollRange = ConfigLookup.getOrNull(config, SemanticsProperties.scrollRange)
                    // A node counts as scrollable only when both entries are present and the
                    // maximum scroll value is above zero; a maximum of 0 does not qualify.
                    if (scrollAction != null && scrollRange != null &&
                        (scrollRange.maxValue.invoke() as Number).toFloat() > 0.0f
                    ) {
                        val depth = startDepth + 1
                        onNodeVisited(ScrollCandidate(currentNode, depth, visibleBounds, coordinator))
                        // The recursive call handles this node's subtree, so its children are not
                        // pushed here. Children of non-scrollable nodes stay in this call and keep
                        // startDepth.
                        collectVisibleNodes(currentNode, depth, onNodeVisited)
                        continue
                    }
                    childDescendants = currentNode.getChildren(false, false, false)
                    continue@outer
                }
            }
        }
        // Reached only once the stack is empty.
        return
    }
}

fun escapeBytes(bytes: QSRlMAQDb_2): String {
    // Capacity starts at one char per byte and grows as escapes lengthen the output.
    val builder = StringBuilder(bytes.size())
    for (i in 0 until bytes.size()) {
        // Bytes are signed, so values of 0x80 and above become negative and fall through to the
        // octal branch.
        val byte = bytes.byteAt(i).toInt()
        when (byte) {
            '\\'.code -> builder.append("\\\\")
            '\''.code -> builder.append("\\'")
            '"'.code -> builder.append("\\\"")
            '\b'.code -> builder.append("\\b")
            // \f = form feed
            '\u000c'.code -> builder.append("\\f")
            '\n'.code -> builder.append("\\n")
            '\r'.code -> builder.append("\\r")
            '\t'.code -> builder.append("\\t")
            // \v = vertical tab
            '\u000b'.code -> builder.append("\\v")
            '\u0007'.code -> builder.append("\\a")
            in 32..126 -> builder.append(byte.toChar())
            else -> {
                // Writes three octal digits. The top digit is masked to 0..3, which discards the
                // sign extension, so byte 0xFF becomes \377 and byte 0 becomes \000.
                builder.append('\\')
                builder.append((byte ushr 6 and 3).digitToChar(8))
                builder.append((byte ushr 3 and 7).digitToChar(8))
                builder.append((byte and 7).digitToChar(8))
            }
        }
    }

    return builder.toString()
}

/**
 * Returns a copy with element1 and element2 inserted at index and index + 1, so [a, b] at 1 with x
 * and y gives [a, x, y, b]; index may range from 0 to size.
 */
fun insertTwo(array: Array<Any?>, index: Int, element1: Any?, element2: Any?) =
    arrayOfNulls<Any?>(array.size + 2).also {
        array.copyInto(it, destinationOffset = 0, startIndex = 0, endIndex = index)
        array.copyInto(it, destinationOffset = index + 2, startIndex = index, endIndex = array.size)
        it[index] = element1
        it[index + 1] = element2
    }
