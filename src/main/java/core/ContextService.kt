package core

import android.content.Context

/** The application context as a service (ModuleLambda kind 1 declares it); MainViewModel reads the network through it. */
class ContextService(val context: Context)
