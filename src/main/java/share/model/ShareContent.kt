/*
 * Holds a message and turns it into Android intents. Both intent builders read only the body and
 * the first recipient's address, and substitute an empty address when the recipient list is empty.
 */
package share.model

data class ShareContent(
    @JvmField val createdAt: Long,
    val subject: String,
    val body: String,
    val expiresAt: Long,
    val recipients: List<Recipient>,
    val attachments: List<Attachment>,
    val channel: ScanPriority
) {
    

        /**
         * Zeroes both timestamps and starts with no recipients or attachments.
         */
        constructor(
            subject: String = "",
            body: String = "",
            channel: ScanPriority = ScanPriority.DEFAULT
        ) : this(
            createdAt = 0L,
            subject = subject,
            body = body,
            expiresAt = 0L,
            recipients = emptyList(),
            attachments = emptyList(),
            channel = channel
        )

fun buildShareIntent(): android.content.Intent {
    val this_ = this   // avoid shadowing issues

    // Text is the body followed by the first recipient's address
    val intent = android.content.Intent().apply {
        action = android.content.Intent.ACTION_SEND
        // For example, body "Hi" with first address "a@b" gives "Hi:a@b", and with no recipients
        // gives "Hi:".
        putExtra(android.content.Intent.EXTRA_TEXT, this_.body + ":" + (this_.recipients.firstOrNull()?.address ?: ""))
        type = CN.Nns_2.Hi("")
    }

    val chooser = android.content.Intent.createChooser(
        intent,
        ""
    )
    // Lets the chooser start from a non-Activity context.
    chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)

    return chooser
}

fun buildViewIntent(): android.content.Intent {
    val this_ = this

    // With a null fragment, the address becomes the scheme-specific part, which fromParts encodes.
    val uri = android.net.Uri.fromParts(
        CN.Nns_2.Hi(""),
        this_.recipients.firstOrNull()?.address ?: "",
        null
    )

    val intent = android.content.Intent(
        CN.Nns_2.Hi(""),
        uri
    )
    intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK

    return intent
}
}
