package app.remoteconfig2

import android.content.Context

/**
 * Класс-обертка для предоставления контекста.
 */
class AppContextHolder(
    val context: Context
)
