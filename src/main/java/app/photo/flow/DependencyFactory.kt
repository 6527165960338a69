/*
 * Serves as a two-argument function whose work depends on kind: 0 and 1 take a Context from the
 * Koin scope in the first argument and build a Room ContactDataBase or a FileRepository, and any
 * other kind acts as one fold step over a coroutine context.
 */
package app.photo.flow

import android.content.Context
import app.di.get
import androidx.room.Room
import com.priratec.recovery.valuesper.repository.contact.db.ContactDataBase
import org.koin.core.scope.Scope
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.ThreadContextElement
import app.coroutine.FileRepository
import strings.StringRes

class DependencyFactory(val kind: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> Room.databaseBuilder(
            (p1 as Scope).get(null, null, Context::class) as Context,
            ContactDataBase::class.java,
            StringRes.decode("")
        ).build()
        1 -> FileRepository((p1 as Scope).get(null, null, Context::class) as Context)
        else -> {
            // Keeps the first thread context element found while folding a coroutine context
            val found = p1 as ThreadContextElement<*>?
            val element = p2 as CoroutineContext.Element
            // A null result means neither the carried value nor this element is a
            // ThreadContextElement.
            found ?: element as? ThreadContextElement<*>
        }
    }
}
