/*
 * Checks the Koin setup that the app's start builds. The test gathers the bean definitions from
 * the app's two modules and drops duplicates. It then asks the global container for each one by
 * primary type and qualifier, so any definition that can't be built fails with its own
 * description.
 */
package app.di

import com.priratec.recovery.valuesper.MainApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    /** The started app's Koin container resolves every definition that its modules declare. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val koin = GlobalContext.get()
        // One definition can sit under several mapping keys, so distinct leaves one lookup per
        // definition.
        val definitions = (app.bootstrapModule.mappings.values + app.analyticsModule.mappings.values)
            .map { it.beanDefinition }.distinct()
        // Guards against passing with nothing checked if both modules were empty.
        assertTrue(definitions.isNotEmpty())
        for (definition in definitions) {
            assertNotNull(definition.toString(), koin.get<Any>(definition.primaryType, definition.qualifier))
        }
    }
}
