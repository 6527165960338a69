package app.di

import androidx.room.Room
import app.callbacks.FilterViewModel
import app.callbacks.RecoveryStateViewModel
import app.detail.ListViewModel
import app.preview.PreviewViewModel
import app.recovery.files.ResultsViewModel
import app.background2.CacheHolder
import com.priratec.recovery.valuesper.MainApplication
import app.coroutine.FileRepository
import core.ContextService
import fallback.FallbackFactory
import com.priratec.recovery.valuesper.repository.contact.db.ContactDataBase
import model.CategoryViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.braleria.ui.FileScanViewModel
import solreTo.ImageIndexer
import app.permission2.PermissionViewModel
import app.cache.MediaFileScanner
import ads.loading.ScanViewModel
import settings.SettingsModel
import sdk.config.AnalyticsTracker
import app.ads.StorageAccessFlow
import app.photo.flow.BeanResolver
import app.photo.flow.ConsentParamsFactory
import app.photo.flow.DependencyFactory
import app.photo.flow.ProviderFactory
import sdk.config.DialogState
import sdk.config.SdkInitializer

/**
 * The app's one Koin module (MainApplication.bootstrapModule): every view model and service that a
 * screen injects. The decompiled module body is app.dispatch2.ModuleLambda kind 1; its definitions are
 * declared here with its factories (app.photo.flow, app.recovery.support) as their classes come in.
 * Each area adds its own, in its section.
 */
fun appModule(application: MainApplication): Module = module {
    // Start, language picker and guide
    single { ContextService(androidContext()) }
    viewModel { CategoryViewModel() }
    // the language screen's native ad, loaded ahead by the start (one for both), the start's and the guide's view models
    single { model.ScanViewModel(get(), get()) }
    viewModel { app.photo.flow.ScanViewModel(get(), get(), get(), get()) }
    viewModel { AlriTix.GuideViewModel(get(), get()) }

    // Recovery: scan, results, preview, recover and delete (PhotoRecoveryActivity)
    single<FileRepository>(definition = definitionOf(DependencyFactory(1)))
    viewModel { app.dispatch2.MediaScanViewModel(get(), get(), get()) }
    viewModel { app.dispatch2.GalleryViewModel(get(), get()) }

    // Analytics: the screens' event logger, which is the SDK initializer (ModuleLambda kind 1's
    // BeanResolver; the SDK initializer is MainApplication.analyticsModule's)
    single<AnalyticsTracker>(definition = definitionOf(BeanResolver()))
    // the SDK start's keys and cloud config (ModuleLambda kind 1's ConsentParamsFactory)
    single<SdkInitializer.EssentialData>(definition = definitionOf(ConsentParamsFactory(application)))
    // Restored and backup folders: the messages store. The code's database name is hidden (blank,
    // which Room refuses), so the file is named after the database class (DependencyFactory kind 0
    // builds it under the blank name; not used for that reason).
    single { Room.databaseBuilder(application, ContactDataBase::class.java, ContactDataBase::class.java.simpleName).build() }
    // the restored folder (its files, their ads; its messages), the backup folder (its files; its messages)
    viewModel { FilterViewModel(get(), get(), get()) }
    viewModel { RecoveryStateViewModel(get(), get()) }
    viewModel { ResultsViewModel(application, get(), get(), get()) }
    viewModel { ListViewModel(get(), get(), get()) }
    viewModel { PreviewViewModel(application, get(), get(), get()) }

    // Reminders: the remote settings with their fallbacks (ModuleLambda kind 1 through ProviderFactory
    // kind 0) and which option set of them is in force
    single<FallbackFactory>(definition = definitionOf(ProviderFactory(0)))
    single { toggles.SettingsModel() }
    // Ads: the ad SDK (its start, and a placement's full-screen and native ads through the ad
    // manager; MainApplication.analyticsModule declares it as SdkInitializer), as the screens
    // inject it, and the ad manager itself
    single<DialogState> { get<SdkInitializer>() }
    single { StorageAccessFlow.getInstance() }

    // Home: the ad switches its native ads are laid out by
    single { SettingsModel() }
    single { CacheHolder(get(), androidContext()) }

    // Contact recovery (ContactRecoveryActivity): the contact screens' view model
    viewModel { PermissionViewModel(get(), get(), get()) }

    // Junk clean (JunkCleanActivity): the junk scanner and the screen's view model (and the app's
    // switches, which its pages and the contact result page read)
    single { MediaFileScanner(androidContext()) }
    viewModel { ScanViewModel(androidContext(), get(), get(), get()) }

    // Similar photos (ShotScreenActivity): the perceptual-hash indexer and the screen's view model
    single { ImageIndexer() }
    viewModel { FileScanViewModel(get(), get(), get(), get()) }
}
