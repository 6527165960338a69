/*
 * Runs the contact recovery screen against a fake contacts provider and a Koin-replaced ad facade,
 * so the test decides when each rewarded ad closes. setUp registers both before every test.
 * openFromHome reaches the screen through home's card, page reads the current navigation
 * destination, and row reads its list rows. until drives the main looper and sleeps so the contact
 * store's background work can finish. saveAnnAndCid carries the shared flow up to the result page,
 * which the first two tests continue from, and shownAd holds the latest shown ad between steps.
 */
package com.priratec.recovery.valuesper.ui.contact.recovery

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.adloader.HandlerContinuation
import app.background2.CacheHolder
import app.permission2.FileSelectFragment
import app.permission2.ResultFragment
import app.permission2.ResultFragment2
import android.widget.TextView
import com.priratec.recovery.valuesper.ui.backup.BackupFolderActivity
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import calsaRel.ResultSink
import com.priratec.recovery.valuesper.R
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sdk.config.ChoiceListener
import sdk.config.DialogState
import sdk.config.DismissCallback
import sdk.config.Result

/** The contact recovery, as the home card opens it: the phone's contacts listed, the chosen ones backed up. */
@RunWith(RobolectricTestRunner::class)
class ContactRecoveryTest {
    /**
     * This is set by openFromHome or open, and tearDown skips it when neither ran.
     */
    private lateinit var screen: ActivityController<ContactRecoveryActivity>

    /** The rewarded ad the saving waits for, until the test closes it. */
    private var shownAd: DismissCallback<ChoiceListener>? = null

    /** The phone's contacts: Ann (two numbers), Bob and Cid. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true

        /**
         * Every query gets the same four rows, whatever the URI or selection. Ann's two rows share
         * contact id 1, which is why the list shows 3 contacts and Ann is saved with both numbers.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER)).apply {
                addRow(arrayOf<Any>(1L, "Ann", "555-0101"))
                addRow(arrayOf<Any>(1L, "Ann", "555-0102"))
                addRow(arrayOf<Any>(2L, "Bob", "555-0200"))
                addRow(arrayOf<Any>(3L, "Cid", "555-0300"))
            }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        // Registering under ContactsContract.AUTHORITY routes the app's contact queries to
        // Contacts.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        // The ad facade hands the saving a rewarded ad; the test closes it.
        val rewarded = object : ChoiceListener {
            override fun isReady() = true
            override fun isFullscreen() = true
            // The listener is kept so the test can dismiss the ad later, and onShow is reported at
            // once.
            override fun show(activity: Activity, listener: DismissCallback<ChoiceListener>) {
                shownAd = listener
                listener.onShow()
            }
        }
        // This replaces the app's DialogState: the full-screen ad loads at once every time, and
        // every native ad fails.
        loadKoinModules(module {
            single<DialogState> {
                object : DialogState {
                    override fun loadApiAd(activity: Activity, place: String, callback: ResultSink<ChoiceListener>) =
                        callback.resume(Result.Success(rewarded))

                    override fun loadNativeAd(activity: Activity, place: String, callback: HandlerContinuation.Callback) =
                        callback.resume(Result.Failure())
                }
            }
        })
    }

    @After
    fun tearDown() {
        // The screen ends through pause, stop and destroy, in that order, before the next test.
        if (::screen.isInitialized) screen.pause().stop().destroy()
    }

    /** The contact recovery as home's contacts card opens it, with the contacts permission granted. */
    private fun openFromHome() {
        val app = RuntimeEnvironment.getApplication()
        // POST_NOTIFICATIONS is granted alongside READ_CONTACTS, so the flow meets no permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.libraryPanel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen is built from the intent home started, so it gets whatever extras home put in
        // it.
        screen = Robolectric.buildActivity(ContactRecoveryActivity::class.java, shadowOf(home).nextStartedActivity).setup()
    }

    private fun open() {
        val context = RuntimeEnvironment.getApplication()
        screen = Robolectric.buildActivity(ContactRecoveryActivity::class.java, Intent(context, ContactRecoveryActivity::class.java)).setup()
    }

    /**
     * R.id.o6 holds a NavHostFragment. Its primaryNavigationFragment is the destination now shown,
     * or null before one is shown.
     */
    private fun page(): Fragment? =
        (screen.get().supportFragmentManager.findFragmentById(R.id.o6) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The list's row at [position], laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        // AT_MOST 4000 lets the list grow with its rows up to 4000 px, so all three rows get view
        // holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Runs the screen until [done]; the contact store works on background threads, hence the sleeps. */
    private fun until(done: () -> Boolean) {
        // This allows up to 200 rounds of 250 ms of looper time plus a 60 ms sleep, so about 50 s
        // of looper time. The condition is first checked after one idle.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (done()) return
            Thread.sleep(60)
        }
        throw AssertionError("the contact recovery did not get there")
    }

    /** Ann and Cid chosen from the listed contacts and saved, after the rewarded ad: the result page. */
    private fun saveAnnAndCid(): ResultFragment {
        openFromHome()
        until { page() is FileSelectFragment }
        val list = page()!!.requireView().findViewById<RecyclerView>(R.id.rb)!!
        until { list.adapter?.itemCount == 3 }

        // Positions 0 and 2 are Ann and Cid, as the saved set checked below confirms, and Bob is
        // left unchosen.
        row(list, 0).performClick()
        row(list, 2).performClick()
        page()!!.requireView().findViewById<View>(R.id.d9)!!.performClick()
        until { shownAd != null }

        val store = GlobalContext.get().get<CacheHolder>()
        fun backedUp() = runBlocking(Dispatchers.IO) { store.backedUp() }
        // Nothing is backed up while the ad is open, because the saving waits for its dismissal.
        assertTrue(backedUp().isEmpty())
        shownAd!!.onDismiss()
        until { page() is ResultFragment }

        val saved = backedUp()
        assertEquals(setOf("Ann", "Cid"), saved.map { it.body }.toSet())
        // Ann's numbers come back in the provider's row order.
        assertEquals(listOf("555-0101", "555-0102"), saved.single { it.body == "Ann" }.recipients.map { it.address })
        return page() as ResultFragment
    }

    @Test
    fun theChosenContactsAreSavedAndTheLastPageClosesTheScreen() {
        val result = saveAnnAndCid()
        // The 2 matches the two saved contacts.
        until { result.binding.footerText.text.toString() == "cl 2" }
        // The save button asked for the page's native ad; the facade had none, so its place is hidden.
        assertEquals(View.GONE, result.binding.container.visibility)

        // The title goes on to the last page, which counts the listed contacts and asks for its own ad;
        // its button shows that ad, and closing the ad closes the screen.
        result.binding.titleText.performClick()
        until { page() is ResultFragment2 }
        assertEquals("co 3", page()!!.requireView().findViewById<TextView>(R.id.second_text)!!.text.toString())
        // The wait below ends only once show is called with a listener other than this one.
        val savingAd = shownAd
        page()!!.requireView().findViewById<View>(R.id.first_text)!!.performClick()
        until { shownAd !== savingAd }
        assertTrue(!screen.get().isFinishing)
        shownAd!!.onDismiss()
        until { screen.get().isFinishing }
    }

    @Test
    fun theResultPagesIconOpensTheBackupFolderInsteadOfTheScreen() {
        saveAnnAndCid().binding.iconImage.performClick()
        assertEquals(BackupFolderActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun withoutThePermissionTheScreenAsksForIt() {
        // The permission is denied before open, which skips home and builds the screen from a
        // plain intent.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS)
        open()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the screen's request here once the looper has run its startup work.
        val request = shadowOf(screen.get()).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_CONTACTS))
    }
}
