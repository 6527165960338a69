/*
 * Reads an XML resource of default config entries into a map that keeps document order.
 * readDefaults opens the resource, hands the parser to parseDefaults and always closes it,
 * wrapping any foreign exception as DEFAULTS_PARSE_ERROR. parseDefaults finds the root element,
 * then walks its entryTag children, using readText to read each key and value and expectTag to
 * check closing tags.
 */
package app.remoteconfig

import android.content.res.Resources
import org.xmlpull.v1.XmlPullParser

internal class DefaultsXmlParser(private val resources: Resources) {

    /** Returns the XML defaults map, or throws [ConfigFetchException]. */
    fun readDefaults(resId: Int): LinkedHashMap<String, String> = try {
        // The parser is closed in finally, so it is released whether parsing returns or throws.
        val parser = resources.getXml(resId)
        try {
            parseDefaults(parser)
        } finally {
            parser.close()
        }
    } catch (e: ConfigFetchException) {
        // Parse errors already carry DEFAULTS_PARSE_ERROR and a specific message, so they pass
        // through unwrapped.
        throw e
    } catch (e: Exception) {
        throw ConfigFetchException(
            ConfigErrorCode.DEFAULTS_PARSE_ERROR,
            CN.Nns_2.Hi(""),
            e
        )
    }

    /**
     * Returns entries in document order: entries k1=a then k2=b iterate as k1, k2, and a second k1
     * throws rather than overwriting the first.
     */
    fun parseDefaults(parser: XmlPullParser): LinkedHashMap<String, String> {
        // The current event is checked before advancing, so a parser already on the root start tag
        // stays put; a document without any element throws.
        while (parser.eventType != XmlPullParser.START_TAG) {
            if (parser.next() == XmlPullParser.END_DOCUMENT) {
                throw newParseError(CN.Nns_2.Hi(""))
            }
        }

        val rootTag = parser.name
        if (rootTag != defaultsTag && rootTag != defaultsMapTag) {
            throw newParseError(
                "Expected defaults or defaultsMap but found $rootTag."
            )
        }

        val result = LinkedHashMap<String, String>()
        entry@ while (true) {
            // After the root, next() reports only these four event types, so no else branch is
            // needed.
            when (parser.next()) {
                XmlPullParser.END_DOCUMENT -> {
                    throw newParseError(CN.Nns_2.Hi(""))
                }
                XmlPullParser.START_TAG -> {
                    if (parser.name != entryTag) {
                        throw newParseError(
                            "Defaults XML contains an unsupported tag: ${parser.name}."
                        )
                    }
                    // Both stay null until read, which is how a repeated key or value tag is
                    // detected.
                    var key: String? = null
                    var value: String? = null

                    while (true) {
                        when (parser.next()) {
                            XmlPullParser.END_DOCUMENT -> {
                                throw newParseError(
                                    CN.Nns_2.Hi("")
                                )
                            }
                            XmlPullParser.START_TAG -> {
                                when (parser.name) {
                                    keyTag -> {
                                        if (key != null) {
                                            throw newParseError(
                                                CN.Nns_2.Hi("")
                                            )
                                        }
                                        // readText consumes everything through the matching end
                                        // tag, and trimming turns "  a  " into "a".
                                        key = parser.readText(keyTag).trim()
                                    }
                                    valueTag -> {
                                        if (value != null) {
                                            throw newParseError(
                                                CN.Nns_2.Hi("")
                                            )
                                        }
                                        value = parser.readText(valueTag).trim()
                                    }
                                    else -> {
                                        throw newParseError(
                                            "Defaults XML entry contains an unsupported tag: " +
                                                "${parser.name}."
                                        )
                                    }
                                }
                            }
                            XmlPullParser.END_TAG -> {
                                // readText consumes the key and value end tags, so an END_TAG
                                // reached here closes the entry.
                                parser.expectTag(entryTag)
                                break
                            }
                            XmlPullParser.TEXT -> {
                                if (!parser.text.isNullOrBlank()) {
                                    throw newParseError(
                                        CN.Nns_2.Hi("")
                                    )
                                }
                            }
                        }
                    }

                    // An absent key becomes empty, so it fails the same check as a blank one.
                    val parsedKey = key.orEmpty()
                    if (parsedKey.isBlank()) {
                        throw newParseError(
                            CN.Nns_2.Hi("")
                        )
                    }
                    // The value may be empty: a value tag holding only spaces yields "".
                    val parsedValue = value ?: throw newParseError(
                        CN.Nns_2.Hi("")
                    )
                    // A non-null previous value from put means the key repeated; the partly built
                    // map is dropped with the exception.
                    if (result.put(parsedKey, parsedValue) != null) {
                        throw newParseError(
                            "Defaults XML contains a duplicate key: $parsedKey."
                        )
                    }
                }
                XmlPullParser.END_TAG -> {
                    // An END_TAG here must close the root, and nothing after it is read.
                    parser.expectTag(rootTag)
                    break@entry
                }

                XmlPullParser.TEXT -> {
                    if (!parser.text.isNullOrBlank()) {
                        throw newParseError(CN.Nns_2.Hi(""))
                    }
                }
            }
        }

        return result
    }

    /**
     * Call this right after tagName's START_TAG; text split across several events is joined
     * together.
     */
    fun XmlPullParser.readText(tagName: String): String {
        val builder = StringBuilder()
        while (true) {
            when (next()) {
                XmlPullParser.START_TAG -> {
                    throw newParseError(
                        "Defaults XML $tagName tag must not contain child tags."
                    )
                }
                XmlPullParser.TEXT,
                XmlPullParser.CDSECT,
                XmlPullParser.ENTITY_REF -> builder.append(text.orEmpty())
                XmlPullParser.END_TAG -> {
                    expectTag(tagName)
                    return builder.toString()
                }

                XmlPullParser.END_DOCUMENT -> {
                    throw newParseError("Defaults XML $tagName tag is not closed.")
                }
            }
        }
    }

    /**
     * It checks the current name, so it is called only while the parser sits on an END_TAG.
     */
    fun XmlPullParser.expectTag(tagName: String) {
        if (name != tagName) {
            throw newParseError(
                "Expected ${tagName} but found ${name}."
            )
        }
    }

    /**
     * No cause is attached, because these errors come from the document's structure.
     */
    private fun newParseError(message: String): ConfigFetchException {
        return ConfigFetchException(ConfigErrorCode.DEFAULTS_PARSE_ERROR, message, null)
    }

    /**
     * Element names compared with parser.name for the root, entry, key and value tags.
     */
    private companion object {
        val defaultsTag: String = CN.Nns_2.Hi("")

        val defaultsMapTag: String = CN.Nns_2.Hi("")

        val entryTag: String = CN.Nns_2.Hi("")

        val keyTag: String = CN.Nns_2.Hi("")

        val valueTag: String = CN.Nns_2.Hi("")
    }
}
