package app.analytics

import app.core2.TextStyle
import app.session.ServerAddress
import appserver.StandInServer
import com.priratec.recovery.valuesper.helper.AppGlobals

/** The stand-in server the analytics tests talk to, and the session keys both sides use. */
object ServerTestSupport {
    const val DES_KEY = "testkey1"
    const val SIGN_KEY = "signkey1"

    val server: StandInServer by lazy {
        StandInServer(0, DES_KEY, SIGN_KEY).also { System.setProperty(ServerAddress.PROPERTY, it.baseUrl()) }
    }

    /** Points the app at the server (before the application starts) and gives the session its keys. */
    fun start(): StandInServer {
        server
        val session = AppGlobals.getInstance().session ?: TextStyle().also { AppGlobals.getInstance().session = it }
        session.fontStyle = DES_KEY
        session.signKey = SIGN_KEY
        session.fontWeight = "app-id"
        return server
    }
}
