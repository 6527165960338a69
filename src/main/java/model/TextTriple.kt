package model

/** The three texts of the language screen (title, header, hint) in the language just picked. */
data class TextTriple(val first: String, val second: String, val third: String)
