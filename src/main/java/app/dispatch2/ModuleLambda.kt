/*
 * Runs one of several callback behaviours chosen by the integer `kind` fixed at construction, so
 * one class can act as a listener for several fragments and as the Koin module definition block.
 * Each call casts the argument `p1` and the stored `receiver` to the types its branch expects. A
 * mismatch throws `ClassCastException` at that cast. Kind 1 fills a Koin module with singleton and
 * factory definitions, all under the root scope qualifier. The other kinds react to screen data:
 * passing items on, enabling a button, deciding navigation after a delete, colouring a size
 * message, or toggling a selected id. Because `kind` and `receiver` never change, a given instance
 * runs the same branch on every call.
 */
package app.dispatch2

import sdk.config.AnalyticsTracker
import app.di.BeanDefinition
import app.di.rootQualifier
import app.di.isDebug
import app.di.putFactory
import app.di.addInstanceFactory
import ads.ConsentManager
import ads.CoroutineAdLoader
import android.content.ComponentCallbacks
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.background2.CacheHolder
import com.priratec.recovery.valuesper.AdLoadingFactory
import com.priratec.recovery.valuesper.ComposedRepositoryFactory
import com.priratec.recovery.valuesper.ConfigServiceFactory
import com.priratec.recovery.valuesper.ContactRepositoryFactory
import com.priratec.recovery.valuesper.ContextHolderFactory
import com.priratec.recovery.valuesper.ContextOnlyFactory
import com.priratec.recovery.valuesper.DatabaseServiceFactory
import com.priratec.recovery.valuesper.DefaultHolderFactory
import com.priratec.recovery.valuesper.EmptyServiceFactory
import com.priratec.recovery.valuesper.FileSelectFactory
import com.priratec.recovery.valuesper.MainApplication
import com.priratec.recovery.valuesper.PairServiceFactory
import com.priratec.recovery.valuesper.QueryServiceFactory
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ReportServiceFactory
import com.priratec.recovery.valuesper.ScanServiceFactory
import com.priratec.recovery.valuesper.SessionServiceFactory
import com.priratec.recovery.valuesper.SimpleServiceFactory
import com.priratec.recovery.valuesper.SyncServiceFactory
import com.priratec.recovery.valuesper.UserSettingsFactory
import com.priratec.recovery.valuesper.repository.contact.db.ContactDataBase
import config.ConfigService
import core.ContextService
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind as BeanKind
import org.koin.core.definition.KoinDefinition as ModuleScope
import deletion.DeletionFragment
import deletion.DeletionViewModel
import app.coroutine.FileRepository
import app.braleria.ui.FileScanViewModel
import filter.FilterQueryViewModel
import app.callbacks.FilterViewModel
import calsaRel.FileSizeFormatter
import solreTo.ImageIndexer
import org.koin.core.instance.FactoryInstanceFactory as FactoryHolder
import org.koin.core.instance.SingleInstanceFactory as SingletonFactory
import loading.AdLoadingFragment
import loading.AdLoadingViewModel
import app.cache.MediaFileScanner
import navigation.AppStateHolder
import app.detail.RecoverFileListFragment
import recover.RecoverViewModel
import org.koin.core.module.Module as ServiceRegistry
import results.ResultsFragment
import app.recovery.files.ResultsViewModel
import app.preview.SearchResultsFragment
import routing.registerListener
import scan.ScanRepository
import scan.ScanViewModel
import org.koin.core.registry.ScopeRegistry
import app.permission2.FileSelectFragment
import select.FileSelectViewModel
import app.photo.flow.BeanResolver
import app.photo.flow.ConsentParamsFactory
import com.priratec.recovery.valuesper.ContextServiceFactory
import app.photo.flow.DependencyFactory
import services.ProviderFactory
import services.ScanStateViewModel
import settings.SettingsModel
import share.model.ShareContent

/**
 * Shared callback for several screens and the dependency module; [kind] selects which
 * behaviour runs against [receiver].
 */
class ModuleLambda(
    @JvmField val receiver: ComponentCallbacks,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kinds 0 to 6 each have their own branch. Any other value, including negative ones, falls to
     * the last branch, which expects a `FileSelectFragment` receiver.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast checks only that `p1` is a `List`, not its element type, so a list of
                // the wrong element type passes this line.
                val items = p1 as List<Any?>
                // The local `receiver` shadows the field and is the same object cast to the
                // fragment type this branch needs.
                val receiver = receiver as ConsentFragment
                // `setItems` always runs before `reload` on each call, so the view model already
                // holds the new list when the reload is requested.
                receiver.viewModel.setItems(items)
                receiver.viewModel.reload()
            }

            1 -> {
                // Registers the application's bean definitions in the module.
                val module = p1 as ServiceRegistry
                // The debug flag is read once and applies to every singleton below. Each singleton
                // factory goes to `addInstanceFactory` only when the flag is true. No factory-kind
                // definition is passed there.
                val __debug = module.isDebug
                // Each definition repeats the same steps: the registered class, the root scope
                // qualifier, a creator, the bean kind and an empty list, wrapped in a Koin
                // `SingleInstanceFactory`. That factory builds the instance on first request and
                // returns the same one afterwards.
                val __name = FileRepository::class
                val __qualifier = ScopeRegistry.rootQualifier
                // `DependencyFactory` appears twice: with 1 here for `FileRepository` and with 0
                // for `ContactDataBase`. The integer argument is the only difference between the
                // two creators.
                val creator = DependencyFactory(1)
                val __beanKind = BeanKind.Singleton
                val __definition = BeanDefinition(__qualifier, __name, creator, __beanKind, emptyList())
                val singleton = SingletonFactory(__definition)
                module.putFactory(singleton)
                if (__debug) module.addInstanceFactory(singleton)

                val __name2 = AnalyticsTracker::class
                val __qualifier2 = ScopeRegistry.rootQualifier
                // `BeanResolver` and the `ProviderFactory` below are built with no argument. Every
                // other creator takes an integer or, in the last definition, the application.
                val creator2 = BeanResolver()
                val __beanKind2 = BeanKind.Singleton
                val __definition2 = BeanDefinition(__qualifier2, __name2, creator2, __beanKind2, emptyList())
                val singleton2 = SingletonFactory(__definition2)
                module.putFactory(singleton2)
                if (__debug) module.addInstanceFactory(singleton2)

                val __name3 = CoroutineAdLoader::class
                val __qualifier3 = ScopeRegistry.rootQualifier
                val creator3 = ProviderFactory()
                val __beanKind3 = BeanKind.Singleton
                val __definition3 = BeanDefinition(__qualifier3, __name3, creator3, __beanKind3, emptyList())
                val singleton3 = SingletonFactory(__definition3)
                module.putFactory(singleton3)
                if (__debug) module.addInstanceFactory(singleton3)

                // `ContextService` is registered as a singleton, so all lookups share one instance
                // for the life of the container.
                val __name4 = ContextService::class
                val __qualifier4 = ScopeRegistry.rootQualifier
                val creator4 = ContextServiceFactory(0)
                val __beanKind4 = BeanKind.Singleton
                val __definition4 = BeanDefinition(__qualifier4, __name4, creator4, __beanKind4, emptyList())
                val singleton4 = SingletonFactory(__definition4)
                module.putFactory(singleton4)
                if (__debug) module.addInstanceFactory(singleton4)

                val __name5 = SettingsModel::class
                val __qualifier5 = ScopeRegistry.rootQualifier
                val creator5 = UserSettingsFactory(2)
                val __beanKind5 = BeanKind.Singleton
                val __definition5 = BeanDefinition(__qualifier5, __name5, creator5, __beanKind5, emptyList())
                val singleton5 = SingletonFactory(__definition5)
                module.putFactory(singleton5)
                if (__debug) module.addInstanceFactory(singleton5)
                val moduleScope5 = ModuleScope(module, singleton5)

                // `ScanViewModel` is registered as a singleton, unlike the view models registered
                // as factories further down, so every lookup receives the same instance.
                val __name6 = ScanViewModel::class
                val __qualifier6 = ScopeRegistry.rootQualifier
                val creator6 = PairServiceFactory(2)
                val __beanKind6 = BeanKind.Singleton
                val __definition6 = BeanDefinition(__qualifier6, __name6, creator6, __beanKind6, emptyList())
                val singleton6 = SingletonFactory(__definition6)
                module.putFactory(singleton6)
                if (__debug) module.addInstanceFactory(singleton6)
                val moduleScope6 = ModuleScope(module, singleton6)

                // The contact database is a singleton, so every dependency that requests it shares
                // one instance.
                val __name7 = ContactDataBase::class
                val __qualifier7 = ScopeRegistry.rootQualifier
                val creator7 = DependencyFactory(0)
                val __beanKind7 = BeanKind.Singleton
                val __definition7 = BeanDefinition(__qualifier7, __name7, creator7, __beanKind7, emptyList())
                val singleton7 = SingletonFactory(__definition7)
                module.putFactory(singleton7)
                if (__debug) module.addInstanceFactory(singleton7)

                val __name8 = CacheHolder::class
                val __qualifier8 = ScopeRegistry.rootQualifier
                val creator8 = ContactRepositoryFactory(2)
                val __beanKind8 = BeanKind.Singleton
                val __definition8 = BeanDefinition(__qualifier8, __name8, creator8, __beanKind8, emptyList())
                val singleton8 = SingletonFactory(__definition8)
                module.putFactory(singleton8)
                if (__debug) module.addInstanceFactory(singleton8)
                val moduleScope8 = ModuleScope(module, singleton8)

                val __name9 = MediaFileScanner::class
                val __qualifier9 = ScopeRegistry.rootQualifier
                val creator9 = ContextOnlyFactory(2)
                val __beanKind9 = BeanKind.Singleton
                val __definition9 = BeanDefinition(__qualifier9, __name9, creator9, __beanKind9, emptyList())
                val singleton9 = SingletonFactory(__definition9)
                module.putFactory(singleton9)
                if (__debug) module.addInstanceFactory(singleton9)
                val moduleScope9 = ModuleScope(module, singleton9)

                val __name10 = ImageIndexer::class
                val __qualifier10 = ScopeRegistry.rootQualifier
                val creator10 = DefaultHolderFactory(2)
                val __beanKind10 = BeanKind.Singleton
                val __definition10 = BeanDefinition(__qualifier10, __name10, creator10, __beanKind10, emptyList())
                val singleton10 = SingletonFactory(__definition10)
                module.putFactory(singleton10)
                if (__debug) module.addInstanceFactory(singleton10)
                val moduleScope10 = ModuleScope(module, singleton10)

                // From here through `AdLoadingViewModel`, every definition uses `BeanKind.Factory`
                // with a `FactoryInstanceFactory`, which creates a new instance on every request.
                // None of these calls `addInstanceFactory`.
                val __name11 = FileScanViewModel::class
                val __qualifier11 = ScopeRegistry.rootQualifier
                val creator11 = SessionServiceFactory(2)
                val __beanKind11 = BeanKind.Factory
                val __definition11 = BeanDefinition(__qualifier11, __name11, creator11, __beanKind11, emptyList())
                val factory = FactoryHolder(__definition11)
                module.putFactory(factory)
                val moduleScope11 = ModuleScope(module, factory)

                // The same factory pattern registers `ComposedRepository`, so each request
                // receives its own repository instance.
                val __name12 = ComposedRepository::class
                val __qualifier12 = ScopeRegistry.rootQualifier
                val creator12 = ComposedRepositoryFactory(2)
                val __beanKind12 = BeanKind.Factory
                val __definition12 = BeanDefinition(__qualifier12, __name12, creator12, __beanKind12, emptyList())
                val factory2 = FactoryHolder(__definition12)
                module.putFactory(factory2)
                val moduleScope12 = ModuleScope(module, factory2)

                val __name13 = FilterViewModel::class
                val __qualifier13 = ScopeRegistry.rootQualifier
                val creator13 = ReportServiceFactory(2)
                val __beanKind13 = BeanKind.Factory
                val __definition13 = BeanDefinition(__qualifier13, __name13, creator13, __beanKind13, emptyList())
                val factory3 = FactoryHolder(__definition13)
                module.putFactory(factory3)
                val moduleScope13 = ModuleScope(module, factory3)

                val __name14 = ScanStateViewModel::class
                val __qualifier14 = ScopeRegistry.rootQualifier
                val creator14 = ScanServiceFactory(2)
                val __beanKind14 = BeanKind.Factory
                val __definition14 = BeanDefinition(__qualifier14, __name14, creator14, __beanKind14, emptyList())
                val factory4 = FactoryHolder(__definition14)
                module.putFactory(factory4)
                val moduleScope14 = ModuleScope(module, factory4)

                val __name15 = SimpleService::class
                val __qualifier15 = ScopeRegistry.rootQualifier
                val creator15 = SimpleServiceFactory(2)
                val __beanKind15 = BeanKind.Factory
                val __definition15 = BeanDefinition(__qualifier15, __name15, creator15, __beanKind15, emptyList())
                val factory5 = FactoryHolder(__definition15)
                module.putFactory(factory5)
                val moduleScope15 = ModuleScope(module, factory5)

                // Both `FilterViewModel` and `FilterQueryViewModel` are registered as separate
                // factory definitions, each with its own creator.
                val __name16 = FilterQueryViewModel::class
                val __qualifier16 = ScopeRegistry.rootQualifier
                val creator16 = QueryServiceFactory(2)
                val __beanKind16 = BeanKind.Factory
                val __definition16 = BeanDefinition(__qualifier16, __name16, creator16, __beanKind16, emptyList())
                val factory6 = FactoryHolder(__definition16)
                module.putFactory(factory6)
                val moduleScope16 = ModuleScope(module, factory6)

                val __name17 = RecoverViewModel::class
                val __qualifier17 = ScopeRegistry.rootQualifier
                val creator17 = SyncServiceFactory(2)
                val __beanKind17 = BeanKind.Factory
                val __definition17 = BeanDefinition(__qualifier17, __name17, creator17, __beanKind17, emptyList())
                val factory7 = FactoryHolder(__definition17)
                module.putFactory(factory7)
                val moduleScope17 = ModuleScope(module, factory7)

                // `ScanRepository` is a factory definition, while `ScanViewModel` above is a
                // singleton, so the view model and repositories obtained later are not tied to one
                // instance.
                val __name18 = ScanRepository::class
                val __qualifier18 = ScopeRegistry.rootQualifier
                val creator18 = EmptyServiceFactory(2)
                val __beanKind18 = BeanKind.Factory
                val __definition18 = BeanDefinition(__qualifier18, __name18, creator18, __beanKind18, emptyList())
                val factory8 = FactoryHolder(__definition18)
                module.putFactory(factory8)
                val moduleScope18 = ModuleScope(module, factory8)

                val __name19 = ConfigService::class
                val __qualifier19 = ScopeRegistry.rootQualifier
                val creator19 = ConfigServiceFactory(2)
                val __beanKind19 = BeanKind.Factory
                val __definition19 = BeanDefinition(__qualifier19, __name19, creator19, __beanKind19, emptyList())
                val factory9 = FactoryHolder(__definition19)
                module.putFactory(factory9)
                val moduleScope19 = ModuleScope(module, factory9)

                val __name20 = FileSelectViewModel::class
                val __qualifier20 = ScopeRegistry.rootQualifier
                val creator20 = FileSelectFactory(2)
                val __beanKind20 = BeanKind.Factory
                val __definition20 = BeanDefinition(__qualifier20, __name20, creator20, __beanKind20, emptyList())
                val factory10 = FactoryHolder(__definition20)
                module.putFactory(factory10)
                val moduleScope20 = ModuleScope(module, factory10)

                val __name21 = ResultsViewModel::class
                val __qualifier21 = ScopeRegistry.rootQualifier
                val creator21 = DatabaseServiceFactory(2)
                val __beanKind21 = BeanKind.Factory
                val __definition21 = BeanDefinition(__qualifier21, __name21, creator21, __beanKind21, emptyList())
                val factory11 = FactoryHolder(__definition21)
                module.putFactory(factory11)
                val moduleScope21 = ModuleScope(module, factory11)

                val __name22 = DeletionViewModel::class
                val __qualifier22 = ScopeRegistry.rootQualifier
                val creator22 = ContextHolderFactory(2)
                val __beanKind22 = BeanKind.Factory
                val __definition22 = BeanDefinition(__qualifier22, __name22, creator22, __beanKind22, emptyList())
                val factory12 = FactoryHolder(__definition22)
                module.putFactory(factory12)
                val moduleScope22 = ModuleScope(module, factory12)

                val __name23 = AdLoadingViewModel::class
                val __qualifier23 = ScopeRegistry.rootQualifier
                val creator23 = AdLoadingFactory(2)
                val __beanKind23 = BeanKind.Factory
                val __definition23 = BeanDefinition(__qualifier23, __name23, creator23, __beanKind23, emptyList())
                val factory13 = FactoryHolder(__definition23)
                module.putFactory(factory13)
                val moduleScope23 = ModuleScope(module, factory13)

                // The last definition registers the nested `ConsentManager.EssentialData` type as
                // a singleton.
                val __name24 = ConsentManager.EssentialData::class
                val __qualifier24 = ScopeRegistry.rootQualifier
                // `receiver` is cast to `MainApplication` only here, after the first 23
                // definitions are already registered. If kind 1 is used with any other receiver,
                // this cast throws and those 23 definitions stay in the module.
                val application = receiver as MainApplication
                // The application object goes to the creator's constructor. This is the only
                // creator built from the receiver rather than from a fixed integer or no argument.
                val creator24 = ConsentParamsFactory(application)
                val __beanKind24 = BeanKind.Singleton
                val __definition24 = BeanDefinition(__qualifier24, __name24, creator24, __beanKind24, emptyList())
                val singleton11 = SingletonFactory(__definition24)
                module.putFactory(singleton11)
                // Counting this one, the module receives 11 singleton definitions and 13 factory
                // definitions, 24 in all.
                if (__debug) module.addInstanceFactory(singleton11)
            }

            2 -> {
                // The list's contents are never read. Only whether it is empty matters in this
                // branch.
                val files = p1 as List<Any?>
                val receiver = receiver as RecoverFileListFragment
                // The action button is enabled only when at least one file is present. Zero files
                // disables it, and three files enables it.
                receiver.binding.actionButton.isEnabled = files.isNotEmpty()
            }

            3 -> {
                val differentFile = p1 as Boolean
                // A false value returns before `receiver` is cast or touched. Only true continues.
                if (!differentFile) return
                val receiver = receiver as DeletionFragment
                // `pendingDelete` is reset to false before navigation is decided, so it is cleared
                // on both the continue and the finish paths.
                receiver.viewModel.pendingDelete.value = false
                // `AppStateHolder` is looked up for this fragment to read the current item. The
                // lookup is repeated below when a listener is registered.
                val currentItem = AppStateHolder.Companion.from(receiver).getCurrentItem()
                if (currentItem != null) {
                    // With a current item present, the holder, the fragment's `lifecycleScope` and
                    // the `R.id.b5` resource go to `registerListener`. Work in `lifecycleScope` is
                    // cancelled when the fragment's lifecycle is destroyed.
                    registerListener(
                        AppStateHolder.Companion.from(receiver),
                        receiver.lifecycleScope,
                        R.id.b5
                    )
                } else {
                    // With no current item, the hosting activity is finished. If the fragment is
                    // not attached, `activity` is null and the safe call does nothing.
                    receiver.activity?.finish()
                }
            }

            4 -> {
                val formattedSize = p1 as Boolean
                // Only true rebuilds the message. False leaves the text view unchanged and skips
                // the cast.
                if (!formattedSize) return
                val receiver = receiver as AdLoadingFragment
                // A null count falls back to `0L`, so the message is still built, formatted from
                // zero, instead of failing.
                val longValue = receiver.viewModel.countSource.getValue() ?: 0L
                val fileSizeFormatter = FileSizeFormatter
                val requireContext = receiver.requireContext()
                // `formatSize` turns the byte count into display text using the fragment's
                // context. The same text is then inserted into the string and searched for.
                val formattedSize2 = fileSizeFormatter.formatSize(requireContext, longValue)
                // The formatted size is the format argument of `R.string.b8`. The resulting string
                // is searched for that same text to find the range to colour.
                val string = receiver.getString(R.string.b8, formattedSize2)
                // `indexOf` returns the first occurrence, or -1 when the resource text does not
                // contain the size exactly as formatted. An earlier identical substring would be
                // the one coloured.
                val indexOf = string.indexOf(formattedSize2)
                val spannableString: android.text.SpannableString
                // Worked case: for the string "Recovered 12 MB" with size "12 MB", `indexOf` is
                // 10, so the span below covers 10 up to 15.
                if (indexOf >= 0) {
                    val spannableString2 = SpannableString(string)
                    // `ContextCompat.getColor` resolves `R.color.v1` for the current context, so
                    // the colour follows the active resource configuration.
                    val colorOrThrow =
                        ContextCompat.getColor(receiver.requireContext(), R.color.v1)
                    // The span starts at the match and ends at match plus length, end exclusive,
                    // so it covers exactly the inserted size text and nothing around it.
                    spannableString2.setSpan(
                        ForegroundColorSpan(colorOrThrow),
                        indexOf,
                        formattedSize2.length + indexOf,
                        33
                    )
                    spannableString = spannableString2
                } else {
                    // With no match, the text is still wrapped in a `SpannableString` but carries
                    // no colour, so the view gets the same type on both paths.
                    spannableString = SpannableString(string)
                }
                receiver.binding.textView.text = spannableString
                // Assigning a float to `textSize` uses scaled pixels, so 18 follows the user's
                // font scale. It is set on every true call, not only the first.
                receiver.binding.textView.textSize = 18.0f
            }

            5 -> {
                val shareContent = p1 as ShareContent
                val receiver = receiver as ResultsFragment
                // The share content goes unchanged to the results view model. This branch does no
                // casting or selection work beyond that.
                receiver.getViewModel().onShareContent(shareContent)
            }

            6 -> {
                val shareContent2 = p1 as ShareContent
                val receiver = receiver as SearchResultsFragment
                // The share content's `subject` serves as the item id for selection. Nothing else
                // from `p1` is used here.
                val id = shareContent2.subject
                val selectedItems = receiver.getSelectedItems()
                // Toggle rule: an id already selected is removed, otherwise it is added, so the
                // same id twice restores the earlier selection. With {a, b} selected, subject b
                // leaves {a}, and subject c then gives {a, c}.
                if (selectedItems.contains(id)) {
                    selectedItems.remove(id)
                } else {
                    selectedItems.add(id)
                }
                // `toSet` gives the adapter a new set holding the selection as it is now.
                // `updateSelectionState` is called after the adapter has that set.
                receiver.getAdapter().setSelectedIds(selectedItems.toSet())
                receiver.updateSelectionState()
            }

            else -> {
                // This is the same toggle as kind 6 but against a `FileSelectFragment`. It handles
                // every kind outside 0 to 6, so an unexpected kind with another receiver type
                // throws at the cast below.
                val shareContent3 = p1 as ShareContent
                val receiver = receiver as FileSelectFragment
                // As in kind 6, the share content's `subject` is the id that is added or removed.
                val id2 = shareContent3.subject
                val selectedItems2 = receiver.getSelectedItems()
                if (selectedItems2.contains(id2)) {
                    selectedItems2.remove(id2)
                } else {
                    selectedItems2.add(id2)
                }
                // The adapter again receives a copy of the fragment's selection, then
                // `updateSelectionState` runs with the toggled selection in place.
                receiver.getAdapter().setSelectedIds(selectedItems2.toSet())
                receiver.updateSelectionState()
            }
        }
    }
}
