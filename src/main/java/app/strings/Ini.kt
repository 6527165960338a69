package app.strings

import app.attest.AttestationHelper

/** The string decoder under the short name that remote-config code calls. */
fun ini(s: String): String = AttestationHelper.decode(s)
