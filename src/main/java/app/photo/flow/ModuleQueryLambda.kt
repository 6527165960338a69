/*
 * One lambda whose behaviour is picked by kind. Kind 0 registers a singleton definition in a Koin
 * module, and kind 1 returns a decoded constant. Kinds 2 and 3 set JSON builder options, and kind
 * 4 reads the first AddressData row. Any other kind clears the inclusive flag on a pop-up builder.
 */
package app.photo.flow

import app.attest.CommonText
import app.di.BeanDefinition
import app.di.rootQualifier
import app.di.isDebug
import app.di.putFactory
import app.di.addInstanceFactory
import database.SqlDatabase
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.core2.MediaRecord as AddressData
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import sdk.config.SdkInitializer
import kotlinx.serialization.json.JsonBuilder
import androidx.navigation.PopUpToBuilder
import app.photo.flow.ProviderFactory as FactoryLambda

class ModuleQueryLambda(private val kind: Int) : Function1<Any?, Any?> {

	override fun invoke(value: Any?): Any? {
		return when (kind) {
			0 -> {
				// Registers SdkInitializer as a singleton in the root scope
				val module = value as Module
				val definition = BeanDefinition(ScopeRegistry.rootQualifier, SdkInitializer::class, FactoryLambda(1), Kind.Singleton, emptyList())
				val factory = SingleInstanceFactory(definition)
				module.putFactory(factory)
				// When module.isDebug holds, the same factory is registered a second time through
				// addInstanceFactory.
				if (module.isDebug) {
					module.addInstanceFactory(factory)
				}
				Unit
			}
			1 -> CommonText.decode("ig==")
			2 -> {
				val options = value as JsonBuilder
				// Parsing is lenient and skips unknown keys, while default property values are
				// still written on encode.
				options.ignoreUnknownKeys = true
				options.isLenient = true
				options.encodeDefaults = true
				Unit
			}
			3 -> {
				(value as JsonBuilder).ignoreUnknownKeys = true
				Unit
			}
			4 -> {
				val statement = (value as SqlDatabase).query("SELECT `AddressData`.`uid` AS `uid`, `AddressData`.`urlLog` AS `urlLog`, `AddressData`.`urlAttribution` AS `urlAttribution`, `AddressData`.`urlPrivacy` AS `urlPrivacy`, `AddressData`.`urlTerms` AS `urlTerms`, `AddressData`.`urlFeedback` AS `urlFeedback`, `AddressData`.`urlConfig` AS `urlConfig`, `AddressData`.`urlFcm` AS `urlFcm`, `AddressData`.`urlCustomBidding` AS `urlCustomBidding`, `AddressData`.`urlDisplayAd` AS `urlDisplayAd`, `AddressData`.`urlWinAd` AS `urlWinAd`, `AddressData`.`urlCloudConfig` AS `urlCloudConfig` FROM AddressData")
				try {
					// Only the first row is read and an empty table gives null; finally closes the
					// statement even if a getter throws.
					if (statement.step()) {
						// Arguments follow the SELECT's column order: uid as a long at index 0,
						// then the eleven URL columns as text at 1 to 11.
						AddressData(
							statement.getLong(0),
							statement.getText(1),
							statement.getText(2),
							statement.getText(3),
							statement.getText(4),
							statement.getText(5),
							statement.getText(6),
							statement.getText(7),
							statement.getText(8),
							statement.getText(9),
							statement.getText(10),
							statement.getText(11)
						)
					} else {
						null
					}
				} finally {
					statement.close()
				}
			}
			else -> {
				(value as PopUpToBuilder).inclusive = false
				Unit
			}
		}
	}
}
