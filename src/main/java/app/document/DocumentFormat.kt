package app.document

import com.priratec.recovery.valuesper.R

/** Document types the scan looks for, with the icon their rows show. */
enum class DocumentFormat(@JvmField val extension: String, @JvmField val iconRes: Int) {
    PDF("pdf", R.drawable.fl),
    DOC("doc", R.drawable.fl),
    DOCX("docx", R.drawable.fl),
    XLS("xls", R.drawable.fl),
    XLSX("xlsx", R.drawable.fl),
    PPT("ppt", R.drawable.fl),
    PPTX("pptx", R.drawable.fl),
    TXT("txt", R.drawable.fl),
    ZIP("zip", R.drawable.fl),
    RAR("rar", R.drawable.fl),
    APK("apk", R.drawable.fl);

    /** The extension, under the name the restored list compares. */
    @JvmField
    val mimeType: String = extension

    @JvmField
    val drawableRes: Int = iconRes

    /** The extension, under the name the restored and backup folders compare. */
    @JvmField
    val key: String = extension
}
