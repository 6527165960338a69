package app.remote

/** The options EventDispatcher keeps for what it shows. */
interface NotifyOptions
