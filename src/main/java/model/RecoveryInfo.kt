package model

/** The category the permission dialog was asked about (RecoveryDialogFragment hands it on). */
typealias RecoveryInfo = app.home.LanguageMode
