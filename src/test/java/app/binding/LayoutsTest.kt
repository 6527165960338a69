package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.FileListBinding
import app.ui.binding.PhotoGridBinding
import app.views.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.layoutView.widget.CircularRoundCornerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewlookup.ChildViews
import viewlookup.ViewLookup

/** The layouts hold the views that their bindings and screens look up, of the types they cast to. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    private fun inflate(layout: Int): View = inflater.inflate(layout, FrameLayout(context), false)

    private fun views(layout: Int, root: Class<out View>, vararg expected: Pair<Int, Class<out View>>) {
        val view = inflate(layout)
        val name = context.resources.getResourceEntryName(layout)
        assertTrue("root of $name", root.isInstance(view))
        for ((id, type) in expected) {
            val child = ViewBindings.findChildViewById<View>(view, id)
            val idName = context.resources.getResourceEntryName(id)
            assertNotNull("$idName in $name", child)
            assertTrue("$idName in $name is ${type.simpleName}", type.isInstance(child))
        }
    }

    @Test
    fun layoutsHoldTheViewsTheScreensLookUp() {
        views(R.layout.a4, ConstraintLayout::class.java, R.id.gu to ImageView::class.java, R.id.gv to EditText::class.java, R.id.gw to LinearLayout::class.java, R.id.kw to ConstraintLayout::class.java, R.id.kx to LinearLayout::class.java, R.id.ve to AppCompatTextView::class.java)
        views(R.layout.a8, ConstraintLayout::class.java, R.id.h7 to FrameLayout::class.java, R.id.it to AppCompatImageView::class.java, R.id.kw to LinearLayoutCompat::class.java, R.id.lk to LinearLayoutCompat::class.java, R.id.rg to RecyclerView::class.java, R.id.uy to AppCompatTextView::class.java, R.id.vz to AppCompatTextView::class.java, R.id.wi to AppCompatTextView::class.java, R.id.wj to AppCompatTextView::class.java)
        views(R.layout.a_, ConstraintLayout::class.java, R.id.kw to LinearLayout::class.java)
        views(R.layout.ac, ConstraintLayout::class.java, R.id.kw to ConstraintLayout::class.java, R.id.l0 to LinearLayout::class.java, R.id.l4 to LinearLayout::class.java, R.id.lf to LinearLayout::class.java, R.id.lg to LinearLayout::class.java, R.id.lj to LinearLayout::class.java, R.id.wj to AppCompatTextView::class.java)
        views(R.layout.b4, ConstraintLayout::class.java, R.id.d1 to AppCompatTextView::class.java, R.id.jj to ImageView::class.java, R.id.jv to ImageView::class.java, R.id.va to AppCompatTextView::class.java, R.id.wj to AppCompatTextView::class.java)
        views(R.layout.b6, LinearLayout::class.java, R.id.d3 to Button::class.java, R.id.d5 to Button::class.java)
        views(R.layout.b7, LinearLayout::class.java, R.id.h7 to FrameLayout::class.java, R.id.uy to AppCompatTextView::class.java, R.id.vd to AppCompatTextView::class.java)
        views(R.layout.b9, LinearLayout::class.java, R.id.d8 to AppCompatTextView::class.java, R.id.db to AppCompatTextView::class.java)
        views(R.layout.b_, ConstraintLayout::class.java, R.id.qg to AppCompatTextView::class.java, R.id.qh to AppCompatTextView::class.java, R.id.uf to AppCompatTextView::class.java, R.id.ui to AppCompatTextView::class.java, R.id.wf to AppCompatTextView::class.java)
        views(R.layout.ba, ConstraintLayout::class.java, R.id.qf to AppCompatTextView::class.java, R.id.qg to AppCompatTextView::class.java, R.id.qh to AppCompatTextView::class.java, R.id.uf to AppCompatTextView::class.java, R.id.ui to AppCompatTextView::class.java)
        views(R.layout.bb, ConstraintLayout::class.java, R.id.dk to CardView::class.java, R.id.fr to ConstraintLayout::class.java, R.id.fs to AppCompatRatingBar::class.java, R.id.ft to AppCompatTextView::class.java, R.id.qt to AppCompatTextView::class.java, R.id.qu to AppCompatTextView::class.java, R.id.w2 to AppCompatTextView::class.java)
        views(R.layout.bc, LinearLayout::class.java, R.id.dg to AppCompatTextView::class.java, R.id.fh to AppCompatTextView::class.java)
        views(R.layout.bf, MaterialCardView::class.java, R.id.h8 to FrameLayout::class.java, R.id.jg to ImageView::class.java, R.id.k8 to ImageView::class.java, R.id.ka to AppCompatImageView::class.java, R.id.v5 to AppCompatTextView::class.java, R.id.v8 to AppCompatTextView::class.java, R.id.vt to AppCompatTextView::class.java, R.id.w0 to AppCompatTextView::class.java)
        views(R.layout.bg, ConstraintLayout::class.java, R.id.jc to ImageView::class.java, R.id.jp to ImageView::class.java, R.id.vf to AppCompatTextView::class.java, R.id.vh to AppCompatTextView::class.java)
        views(R.layout.bh, LinearLayout::class.java, R.id.jo to ImageView::class.java, R.id.js to ImageView::class.java, R.id.k0 to ImageView::class.java, R.id.k_ to ImageView::class.java, R.id.km to View::class.java, R.id.qc to ProgressBar::class.java, R.id.wg to AppCompatTextView::class.java, R.id.wm to AppCompatTextView::class.java)
        views(R.layout.dc, ConstraintLayout::class.java, R.id.h7 to FrameLayout::class.java, R.id.i8 to ImageView::class.java, R.id.i9 to AppCompatTextView::class.java, R.id.je to ImageView::class.java, R.id.jq to ImageView::class.java, R.id.lk to LinearLayout::class.java, R.id.rc to RecyclerView::class.java, R.id.v6 to AppCompatTextView::class.java, R.id.wj to AppCompatTextView::class.java)
        views(R.layout.dj, ConstraintLayout::class.java, R.id.d2 to AppCompatTextView::class.java, R.id.da to AppCompatTextView::class.java, R.id.h7 to FrameLayout::class.java, R.id.je to AppCompatImageView::class.java, R.id.jv to ImageView::class.java, R.id.uy to AppCompatTextView::class.java, R.id.w7 to AppCompatTextView::class.java)
        views(R.layout.dk, FrameLayout::class.java, R.id.e4 to ConstraintLayout::class.java, R.id.fp to ConstraintLayout::class.java, R.id.d5 to AppCompatTextView::class.java, R.id.d_ to AppCompatTextView::class.java, R.id.dj to ConstraintLayout::class.java, R.id.v5 to AppCompatTextView::class.java, R.id.vt to AppCompatTextView::class.java, R.id.w0 to AppCompatTextView::class.java, R.id.h7 to FrameLayout::class.java, R.id.ha to FrameLayout::class.java, R.id.k5 to ImageView::class.java, R.id.kz to LinearLayout::class.java, R.id.l2 to LinearLayout::class.java, R.id.lh to LinearLayout::class.java, R.id.gp to EditText::class.java, R.id.k6 to ImageView::class.java, R.id.li to ConstraintLayout::class.java, R.id.rb to RecyclerView::class.java, R.id.vb to AppCompatTextView::class.java, R.id.wj to AppCompatTextView::class.java)
        views(R.layout.dl, ConstraintLayout::class.java, R.id.d9 to Button::class.java, R.id.e6 to ConstraintLayout::class.java, R.id.h7 to FrameLayout::class.java, R.id.i0 to ConstraintLayout::class.java, R.id.k5 to ImageView::class.java, R.id.kf to LinearLayoutCompat::class.java, R.id.kz to LinearLayout::class.java, R.id.l2 to LinearLayout::class.java, R.id.lh to LinearLayout::class.java, R.id.gp to EditText::class.java, R.id.k6 to ImageView::class.java, R.id.ls to LottieAnimationView::class.java, R.id.rb to RecyclerView::class.java, R.id.vb to AppCompatTextView::class.java, R.id.w4 to AppCompatTextView::class.java, R.id.wj to AppCompatTextView::class.java)
        views(R.layout.dp, ConstraintLayout::class.java, R.id.h_ to CircularRoundCornerLayout::class.java, R.id.je to ImageView::class.java, R.id.k1 to ImageView::class.java, R.id.k8 to ImageView::class.java, R.id.ku to LinearLayout::class.java, R.id.lk to LinearLayout::class.java, R.id.v2 to AppCompatTextView::class.java, R.id.vc to AppCompatTextView::class.java, R.id.vt to AppCompatTextView::class.java, R.id.w5 to AppCompatTextView::class.java, R.id.wj to AppCompatTextView::class.java, R.id.wn to AppCompatTextView::class.java)
        views(R.layout.dq, ConstraintLayout::class.java, R.id.d6 to AppCompatButton::class.java, R.id.e9 to ConstraintLayout::class.java, R.id.it to AppCompatImageView::class.java, R.id.kh to ConstraintLayout::class.java, R.id.kw to ConstraintLayout::class.java, R.id.p9 to ConstraintLayout::class.java, R.id.k9 to LottieAnimationView::class.java, R.id.rf to RecyclerView::class.java, R.id.ug to ConstraintLayout::class.java, R.id.vn to AppCompatTextView::class.java, R.id.vo to AppCompatTextView::class.java, R.id.vp to AppCompatTextView::class.java, R.id.wj to AppCompatTextView::class.java)
        views(R.layout.ds, ConstraintLayout::class.java, R.id.lq to LottieAnimationView::class.java, R.id.wg to AppCompatTextView::class.java)
        views(R.layout.dt, ConstraintLayout::class.java, R.id.h7 to FrameLayout::class.java, R.id.`is` to ImageView::class.java, R.id.je to ImageView::class.java, R.id.jq to ImageView::class.java, R.id.lk to LinearLayout::class.java, R.id.ti to TabLayout::class.java, R.id.w3 to AppCompatTextView::class.java, R.id.wj to AppCompatTextView::class.java, R.id.x7 to ViewPager2::class.java)
        views(R.layout.dv, ConstraintLayout::class.java, R.id.i8 to ImageView::class.java, R.id.i9 to AppCompatTextView::class.java, R.id.re to RecyclerView::class.java)
        views(R.layout.dx, ConstraintLayout::class.java, R.id.rh to RecyclerView::class.java, R.id.t9 to ImageView::class.java, R.id.t_ to AppCompatTextView::class.java)
        views(R.layout.dz, FrameLayout::class.java, R.id.lt to LottieAnimationView::class.java)
        views(R.layout.e0, ConstraintLayout::class.java, R.id.h7 to FrameLayout::class.java, R.id.kt to LinearLayout::class.java, R.id.kv to LinearLayout::class.java, R.id.ky to LinearLayout::class.java, R.id.ld to LinearLayout::class.java, R.id.ll to LinearLayout::class.java, R.id.wj to AppCompatTextView::class.java)
        views(R.layout.e1, LinearLayout::class.java, R.id.vz to AppCompatTextView::class.java, R.id.wb to AppCompatTextView::class.java)
        views(R.layout.e3, LinearLayout::class.java, R.id.d5 to AppCompatButton::class.java, R.id.gj to LinearLayout::class.java, R.id.h7 to FrameLayout::class.java, R.id.je to ImageView::class.java, R.id.jq to ImageView::class.java, R.id.ln to LinearLayout::class.java, R.id.qy to RecyclerView::class.java, R.id.sh to LinearLayout::class.java, R.id.th to AppCompatImageView::class.java, R.id.wj to AppCompatTextView::class.java)
        views(R.layout.e5, LinearLayout::class.java, R.id.h7 to FrameLayout::class.java, R.id.je to ImageView::class.java, R.id.ju to ImageView::class.java, R.id.uy to AppCompatTextView::class.java, R.id.w9 to TextView::class.java)
        views(R.layout.e_, ConstraintLayout::class.java, R.id.wk to TextView::class.java, R.id.wl to TextView::class.java)
        views(R.layout.ea, ConstraintLayout::class.java, R.id.hf to LinearLayout::class.java, R.id.iu to ImageView::class.java, R.id.vh to TextView::class.java, R.id.vi to TextView::class.java, R.id.vt to TextView::class.java, R.id.wn to TextView::class.java)
        views(R.layout.eb, ConstraintLayout::class.java, R.id.jt to ImageView::class.java)
        views(R.layout.ec, LinearLayoutCompat::class.java, R.id.iw to AppCompatImageView::class.java, R.id.vq to AppCompatTextView::class.java)
        views(R.layout.en, ConstraintLayout::class.java, R.id.ii to ImageView::class.java, R.id.jl to ImageView::class.java, R.id.vu to TextView::class.java, R.id.ww to LinearLayout::class.java, R.id.wx to TextView::class.java, R.id.x0 to View::class.java)
        views(R.layout.eo, ConstraintLayout::class.java, R.id.ii to ImageView::class.java, R.id.jl to ImageView::class.java, R.id.vt to TextView::class.java, R.id.vu to TextView::class.java, R.id.x0 to View::class.java)
        views(R.layout.ep, LinearLayout::class.java, R.id.wj to TextView::class.java)
        views(R.layout.eq, FrameLayout::class.java, R.id.h9 to FrameLayout::class.java, R.id.vz to TextView::class.java, R.id.w6 to TextView::class.java)
        views(R.layout.et, RelativeLayout::class.java, R.id.a0b to FrameLayout::class.java, R.id.a0c to FrameLayout::class.java)
        views(R.layout.eu, RelativeLayout::class.java, R.id.a0b to FrameLayout::class.java, R.id.a0c to FrameLayout::class.java)
        views(R.layout.recovered_files, ConstraintLayout::class.java, R.id.h7 to FrameLayout::class.java, R.id.he to ImageView::class.java, R.id.hi to AppCompatTextView::class.java, R.id.je to ImageView::class.java, R.id.rd to RecyclerView::class.java, R.id.ud to LinearLayout::class.java, R.id.wj to AppCompatTextView::class.java)
        views(R.layout.eg, LinearLayout::class.java, R.id.va to TextView::class.java, R.id.ja to ImageView::class.java, R.id.j_ to ImageView::class.java, R.id.v4 to TextView::class.java, R.id.d9 to TextView::class.java, R.id.l6 to View::class.java)
        views(R.layout.ej, LinearLayout::class.java, R.id.va to TextView::class.java, R.id.v4 to TextView::class.java, R.id.l6 to View::class.java)
        views(R.layout.eh, LinearLayout::class.java, R.id.ji to ImageView::class.java, R.id.v9 to TextView::class.java, R.id.d4 to TextView::class.java)
        views(R.layout.ei, LinearLayout::class.java, R.id.v9 to TextView::class.java, R.id.l5 to View::class.java)
        views(R.layout.ek, LinearLayout::class.java, R.id.vx to TextView::class.java, R.id.vy to TextView::class.java, R.id.vw to TextView::class.java, R.id.l8 to View::class.java, R.id.l9 to View::class.java, R.id.l7 to View::class.java)
        views(R.layout.el, LinearLayout::class.java, R.id.la to View::class.java, R.id.lb to View::class.java, R.id.l_ to View::class.java)
    }

    @Test
    fun bindingsBindTheirLayouts() {
        val feed = FeedPanelBinding.bind(inflate(R.layout.d9))
        assertSame(feed.bannerImage, feed.emptyView)
        assertSame(feed.nameText, feed.emptyText)
        assertSame(feed.avatarImage, feed.actionButton)
        val loading = FrameImageTextBinding.bind(inflate(R.layout.dr))
        assertSame(loading.root, loading.adContainer)
        assertSame(loading.label, loading.countText)
        val splash = FrameImageTextsBinding.bind(inflate(R.layout.dy))
        assertSame(splash.firstText, splash.primaryButton)
        assertSame(splash.icon, splash.extraButton)
        assertNotNull(GalleryItemBinding.bind(inflate(R.layout.dw)).textSixth)
        assertNotNull(ImageTextGridBinding.bind(inflate(R.layout.da)).seventhText)
        val label = LabelFrameBinding.bind(inflate(R.layout.e2))
        assertSame(label.rootView, label.layout)
        val home = MenuBinding.bind(inflate(R.layout.a6))
        assertSame(home.firstFrame, home.adContainer)
        assertSame(home.firstFrame, home.contentFrame)
        assertNotNull(home.footerPanel)
        val progress = ProgressBinding.bind(inflate(R.layout.activity_main))
        assertSame(progress.root, progress.contentLayout)
        val recycler = RecyclerBinding.bind(inflate(R.layout.du))
        assertSame(recycler.recyclerView, recycler.itemList)
        assertSame(recycler.icon, recycler.rootView)
        assertNotNull(SettingsGroupBinding.bind(inflate(R.layout.d_)).fifthGroup)
        assertNotNull(TwoTextBinding.bind(inflate(R.layout.dm)).secondText)
        val placeholder = inflate(R.layout.df)
        assertSame(placeholder, EmptyPlaceholderBinding.bind(placeholder).root)
        assertNotNull(ProfileBinding.bind(inflate(R.layout.e4)).status)
        val parent = FrameLayout(context)
        val card = CardBinding.inflate(inflater, parent, true)
        assertSame(parent, card.root.parent)
        assertNotNull(card.jr)
        assertNotNull(PhotoBinding.inflate(inflater, parent, false).we)
        val grid = PhotoGridBinding.inflate(inflater)
        assertSame(grid.frameA, grid.contentFrame)
        assertSame(grid.frameB, grid.logoFrame)
        val list = FileListBinding.inflate(inflater)
        assertSame(list.frameA, list.topFrame)
    }

    @Test
    fun aMissingViewIsNamedInTheError() {
        val error = runCatching { TwoTextBinding.bind(inflate(R.layout.e1)) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertTrue(error!!.message!!.endsWith("id/first_text"))
    }

    @Test
    fun lookupsSearchTheRootsDescendantsById() {
        val root = inflate(R.layout.dk)
        val search: View = ViewFinder.findChildViewById<EditText>(R.id.gp, root)!!
        assertSame(search, ViewFinder.find(R.id.gp, root))
        assertSame(search, ViewLookup.findById(R.id.gp, root))
        assertSame(search, ChildViews.find(R.id.gp, root))
        assertNull(ViewFinder.findChild(R.id.ok, root))
        // the root itself is not one of its descendants
        val frame = FrameLayout(context).apply { id = R.id.h7 }
        assertNull(ViewLookup.findChild(R.id.h7, frame))
    }

    @Test
    fun numberedResourcesKeepTheirNumbers() {
        assertEquals(2131493041, R.layout.recovered_files)
        assertEquals(2131820888, R.string.restore_prefix)
        assertEquals("restore_prefix", context.getString(2131820888))
        assertTrue(inflate(2131493041) is ConstraintLayout)
    }
}
