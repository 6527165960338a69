/*
 * Holds a width and height pair with defaults of 720 and 30, serialized by a hand-written
 * serializer object that the companion returns. Encoding skips any field still at its default
 * unless the encoder asks for defaults. Decoding accepts the fields in any order and notes which
 * ones it saw in a bitmask. Fields that never arrive get the same defaults, so 720 and 30 must be
 * changed in all three places together.
 */
package app.ui.layout

import app.attest.AttestationHelper

import app.recovery.support.IntSerializer
import app.recovery.support.NodeSource
import app.recovery.support.PluginGeneratedSerialDescriptor

import serialcore.KSerializer
import serialcore.SerializationException

import encoding.Decoder
import encoding.Encoder

import descriptors.SerialDescriptor

import annotations.Annotation

class PageSize(
    val width: Int = 720,
    val height: Int = 30
) {
    companion object {
        fun serializer(): KSerializer<PageSize> = PageSizeSerializer
    }
}

@Annotation
object PageSizeSerializer : NodeSource<PageSize> {
    /**
     * The descriptor declares two elements; indices 0 and 1, used below, stand for width and
     * height in that order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(AttestationHelper.decode(""), this, 2).apply {
        addElement(AttestationHelper.decode(""))
        addElement(AttestationHelper.decode(""))
    }

    override fun serialize(encoder: Encoder, value: PageSize) {
        val output = encoder.beginStructure(descriptor)
        // Default values are written only when the output asks for them
        if (output.shouldEncodeDefaults(descriptor) || value.width != 720) {
            // For example, width 720 with defaults turned off writes no width element at all.
            output.encodeIntElement(descriptor, 0, value.width)
        }
        if (output.shouldEncodeDefaults(descriptor) || value.height != 30) {
            output.encodeIntElement(descriptor, 1, value.height)
        }
        output.endStructure(descriptor)
    }

    /**
     * There is one IntSerializer per element, in the same order as the descriptor's indices.
     */
    override val children: Array<KSerializer<*>> get() = arrayOf(IntSerializer, IntSerializer)

    override fun deserialize(decoder: Decoder): PageSize {
        val input = decoder.beginStructure(descriptor)
        var width = 0
        var height = 0
        
        // Bit 0b01 marks that width was read and bit 0b10 that height was read.
        var seenFields = 0b00
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            // An index of -1 means no elements are left.
            if (index == -1) break
            // Any index other than 0 or 1 throws SerializationException.
            when (index) {
                0 -> {
                    width = input.decodeIntElement(descriptor, 0)
                    seenFields = seenFields or 0b01
                }
                1 -> {
                    height = input.decodeIntElement(descriptor, 1)
                    seenFields = seenFields or 0b10
                }
                else -> throw SerializationException(index)
            }
        }
        // With input that holds only height 50, seenFields ends as 0b10, so width falls back to
        // 720 and the result is PageSize(720, 50).
        input.endStructure(descriptor)
        
        // Apply defaults for any missing fields
        return PageSize(
            width = if ((seenFields and 0b01) == 0) 720 else width,
            height = if ((seenFields and 0b10) == 0) 30 else height
        )
    }
}
