/*
 * Shows a searchable, selectable list of share items taken from a view model resolved on the host
 * activity. Back presses, the subtitle text and the select-all image all lead into startSaveFlow.
 * The list is loaded once from viewModel.items; search filters that snapshot without changing it,
 * while selectedItems keeps the user's picks across filters and sets whether the action button is
 * enabled. When viewModel.dialog emits, a pending reward result is shown if it is ready, and its
 * tracked, dismissed and not-ready outcomes all end in the same navigation call. A binder at the
 * bottom looks up each child view by id before the binding is built.
 */
package app.permission2

import android.os.Bundle
import app.di.resolve
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.launch
import app.binding.MainContentBinding
import app.binding.SearchBarBinding2
import app.permission2.FileSelectClickListener as ClickRouter
import app.permission2.FileSelectClickListener as ClickDispatcher
import dialog.LoadingDialog
import app.attest.AttestationHelper
import app.permission.ItemSelectionAdapter
import app.edgetoedge.registerListener
import app.navigation.AppStateHolder
import app.scope.FragmentScopeProvider
import splash.SplashViewHolder
import app.viewbinding.BindingCallbacks as LazyModes
import app.viewbinding.ViewBindingDelegate as ViewBindings
import app.fragmentview.requireBindingRoot
import viewlookup.ChildViews
import app.di.viewmodel.ViewModelResolver.resolveViewModel
import sdk.config.AnalyticsTracker
import sdk.config.ChoiceListener
import sdk.config.DismissCallback
import share.model.ShareContent

class FileSelectFragment : Fragment(R.layout.dl){
    /**
     * Built by bindMainContent against this fragment's root view.
     */
    val binding by ViewBindings(this, ::bindMainContent, LazyModes)

    // View model shared with the host activity
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Uses the activity's ViewModelStore rather than this fragment's, so pendingResult, items
        // and dialog come from the activity's store.
        resolveViewModel(
            PermissionViewModel::class,
            requireActivity().viewModelStore,
            defaultViewModelCreationExtras,
            FragmentScopeProvider.from(this)
        )
    }

    /**
     * Resolved on first use from the same scope provider as viewModel; unlike viewModel this uses
     * the default synchronized lazy.
     */
    val adViewModel by lazy { FragmentScopeProvider.from(this).resolve<AnalyticsTracker>() }
    /**
     * Shown when a reward result starts displaying and hidden only in onDestroyView.
     */
    @JvmField
    val loadingHelper = SplashViewHolder()
    // 用来存储用户选中的条目
    private val selectedItems = mutableSetOf<ShareContent>()
    /**
     * Full unfiltered snapshot from viewModel.items, set in setupCollectors; search filters read
     * from it, and select-all copies all of it, not only the visible rows.
     */
    private var items = listOf<ShareContent>()

    /**
     * Created in onViewCreated; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ItemSelectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed; backCallback is a property, so it already exists when onCreate runs.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * Takes pendingResult and clears it before use, so a later dialog emission cannot show the
     * same result again; a missing or not-ready result goes straight to navigation.
     */
    fun showRewardAd() {
        val result = viewModel.pendingResult
        viewModel.pendingResult = null
        
        if (result == null || !result.isReady) {
            handleDialogNavigation()
            return
        }

        // onShow shows the loading helper and logs; both onTrack and onDismiss hand off to
        // handleDialogNavigation.
        result.show(requireActivity(), object : DismissCallback<ChoiceListener> {
            override fun onShow() {
                loadingHelper.show(activity)
                adViewModel.track(
                    AttestationHelper.decode(""),
                    app.logging.LogBuilder().apply { append(AttestationHelper.decode("")) }.params
                )
            }

            override fun onTrack(result: ChoiceListener?, result2: String?, result1: String?) {
                handleDialogNavigation()
            }

            override fun onDismiss() {
                handleDialogNavigation()
            }
        })
    }

    private fun handleDialogNavigation() {
        // Runs on the fragment's lifecycleScope, not the view's, with R.id.b4 as the target.
        AppStateHolder.from(this).registerListener(lifecycleScope, R.id.b4)
    }

    /** The dialog navigation under the name the delayed refresh job calls it by. */
    fun navigateToNext() = handleDialogNavigation()

    /**
     * Hides the loading helper before the view is torn down, since showRewardAd may have shown it
     * and nothing else hides it.
     */
    override fun onDestroyView() {
        loadingHelper.hide(activity)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three callbacks toggle the same item, so a row click, a checkbox tap or a switch
        // change each flips selection once.
        adapter = ItemSelectionAdapter(
            showImages = true,
            onItemClick = { item ->
                toggleSelection(item)  // 点击事件切换选中状态
            },
            onCheckboxClick = { item ->
                toggleSelection(item)  // 点击复选框切换选中状态
            },
            onSwitchChange = { item, isChecked ->
                toggleSelection(item) // 切换按钮切换选中状态
           }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Saves with the selection as it currently stands.
        binding.subtitleText.setOnClickListener {
            startSaveFlow()
        }

        // Select-all replaces the selection with every loaded item, including rows hidden by the
        // current search, and then starts the save flow at once.
        binding.imageView.setOnClickListener{
            selectedItems.clear()
            selectedItems.addAll(items)
            adapter.setSelectedIds(selectedItems.toSet())
            startSaveFlow()
        }

        // Each keystroke filters from items, not from the adapter's current list, so deleting
        // characters widens the results again; selectedItems is untouched by filtering.
        binding.header.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text counts as empty, which shows the whole list.
                val query = s?.toString() ?: ""
                val filteredList = if (query.isEmpty()) {
                    items  // 如果没有输入关键字，显示全部数据
                } else {
                    // The body match ignores case but the address match does not: query "ab"
                    // matches body "ABC" but not address "ABC".
                    items.filter { item ->
                        item.body.contains(query, ignoreCase = true) ||
                                item.recipients.any { it.address.contains(query) }
                    }
                }
                adapter.submitList(filteredList)  // 更新 RecyclerView 显示的列表
                // A filter with no matches shows the empty layout and hides the button through
                // updateCount.
                updateCount(filteredList.size)  // 更新列表项数量
            }

            override fun afterTextChanged(s: Editable?) {
                // Swaps the clear button between two drawables depending on whether the field
                // holds text.
                val clearDrawable = if (s.isNullOrEmpty())
                    R.drawable.hh
                else
                    R.drawable.k3
                binding.header.clearButton.setImageResource(clearDrawable)
            }
        })

        // ClickRouter and ClickDispatcher are the same listener class under two import aliases,
        // told apart only by the integer passed in.
        binding.header.clearButton.setOnClickListener(ClickRouter(this, 13))

        binding.button.setOnClickListener(ClickDispatcher(this, 12))
        val dialogActivity = requireActivity()
        // Both launches use the view's lifecycle scope and are cancelled with the view; the
        // activity is read here, where the fragment is attached.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showDialogResultJob(dialogActivity)
        }

        val permissionActivity = requireActivity()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.requestPermissionLambda(permissionActivity)
        }

        // Any emission, whatever its value, leads to showRewardAd.
        viewModel.dialog.observe(viewLifecycleOwner, this::processDialogResult)
        backCallback.isEnabled=true
        setupAdObservers()
        setupCollectors()
    }

    private fun setupAdObservers() {
        adViewModel.track(
            AttestationHelper.decode(""),
            viewModel.logBuilder.params
        )
    }

    /**
     * While enabled, back presses start the save flow instead of leaving the fragment.
     */
    val backCallback=object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        startSaveFlow()
    }}

    /**
     * Calls proceed directly only when the state is loading with no content yet; otherwise it
     * shows a LoadingDialog and hands proceed to dismissDialogAction.
     */
    fun startSaveFlow() {
        val proceed = ActionFunction(this, 2)

        val currentState = viewModel.permissionState
        if (currentState.isLoading && currentState.content == null) {
            proceed()
        } else {
            val dialog = LoadingDialog()
            dialog.show(childFragmentManager, loadingTag)
            // Launched on the fragment's scope, not the view's, so it keeps running if the view is
            // destroyed while the dialog is up.
            lifecycleScope.launch { viewModel.dismissDialogAction(dialog, loadingTag, proceed, this@FileSelectFragment) }
        }
    }

    /**
     * Membership uses ShareContent equality, so two equal items count as one selection.
     */
    private fun toggleSelection(item: ShareContent) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }
        // Passes a copy, so later edits to selectedItems do not reach the adapter until this is
        // called again.
        adapter.setSelectedIds(selectedItems.toSet())  // 更新选中状态
        updateSelectionState()
    }

    /**
     * The emitted value is ignored.
     */
    private fun processDialogResult(model: Any?) {
        showRewardAd()
    }

    private fun updateSelectionState() {
        // With nothing selected the button is disabled and drawn at half opacity.
        binding.button.isEnabled = selectedItems.isNotEmpty() // 设置按钮是否可用
        binding.button.alpha = if (selectedItems.isNotEmpty()) 1f else 0.5f // 设置按钮的透明度
    }

    /**
     * Reads viewModel.items once with no observer, so later changes to it are not shown until the
     * view is created again.
     */
    private fun setupCollectors() {
        binding.secondLayout.visibility=View.VISIBLE
        binding.firstLayout.visibility=View.GONE

        items = viewModel.items.value ?: listOf()
        adapter.submitList(items)
        adapter.setSelectedIds(selectedItems.toSet())  // 初始化选中的条目
        updateSelectionState()
        updateCount(items.size)
        // hasData is true for an empty list; in that case the empty layout shows and the list,
        // button, compat layout and select-all image are hidden.
        val hasData=items.isEmpty()
        binding.linearLayout.visibility=if(hasData) View.VISIBLE else View.GONE
        binding.recyclerView.visibility=if(hasData) View.GONE else View.VISIBLE
        binding.button.visibility=if(hasData) View.GONE else View.VISIBLE
        binding.compatLayout.visibility=if(hasData) View.GONE else View.VISIBLE
        binding.imageView.visibility=if(hasData) View.GONE else View.VISIBLE
    }

    /**
     * Saves the selection in the order items were added to the set; toggling an item off and on
     * moves it to the end.
     */
    fun decryptSelectShare() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.saveShareToLocal(requireActivity(), selectedItems.toList())
        }
    }
    /**
     * Zero hides the button and shows the empty layout even while items stay selected, as happens
     * when a search matches nothing.
     */
    private fun updateCount(size:Int){
        binding.titleText.text=getString(R.string.fg,size)

        binding.linearLayout.visibility=if(size == 0) View.VISIBLE else View.GONE
        binding.button.visibility=if(size == 0) View.GONE else View.VISIBLE
    }


    companion object{
        /**
         * The same tag is passed to show and to dismissDialogAction for every LoadingDialog this
         * fragment opens.
         */
        private val loadingTag=AttestationHelper.decode("")
    }
}

// Binds the fragment's root view, failing with the name of the first missing view
private fun bindMainContent(fragment: Fragment): MainContentBinding {
    val view = requireBindingRoot(fragment, "")
    // id always holds the id being looked up, so when a lookup returns null control falls out of
    // the nest and the error names that view.
    var id = R.id.d9
    val button = ChildViews.find(R.id.d9, view) as Button?
    if (button != null) {
        id = R.id.e6
        val constraintLayout = ChildViews.find(R.id.e6, view) as ConstraintLayout?
        if (constraintLayout != null) {
            id = R.id.h7
            val frameLayout = ChildViews.find(R.id.h7, view) as FrameLayout?
            if (frameLayout != null) {
                id = R.id.i0
                val secondConstraintLayout = ChildViews.find(R.id.i0, view) as ConstraintLayout?
                if (secondConstraintLayout != null) {
                    id = R.id.k5
                    val imageView = ChildViews.find(R.id.k5, view) as ImageView?
                    if (imageView != null) {
                        id = R.id.kf
                        val compatLayout = ChildViews.find(R.id.kf, view) as LinearLayoutCompat?
                        if (compatLayout != null) {
                            id = R.id.kz
                            val linearLayout = ChildViews.find(R.id.kz, view) as LinearLayout?
                            if (linearLayout != null) {
                                id = R.id.l2
                                val secondLinearLayout = ChildViews.find(R.id.l2, view) as LinearLayout?
                                if (secondLinearLayout != null) {
                                    id = R.id.lh
                                    // The header is an included layout, bound with its own binding
                                    // class.
                                    val headerView = ChildViews.find(R.id.lh, view)
                                    if (headerView != null) {
                                        val header = SearchBarBinding2.bind(headerView)
                                        id = R.id.ls
                                        // Checked only for presence; this view is not passed to
                                        // the binding.
                                        if (ChildViews.find(R.id.ls, view) as LottieAnimationView? != null) {
                                            id = R.id.rb
                                            val recyclerView = ChildViews.find(R.id.rb, view) as RecyclerView?
                                            if (recyclerView != null) {
                                                id = R.id.vb
                                                val textView = ChildViews.find(R.id.vb, view) as AppCompatTextView?
                                                if (textView != null) {
                                                    id = R.id.w4
                                                    // Also checked only for presence and left out of the
                                                    // binding.
                                                    if (ChildViews.find(R.id.w4, view) as AppCompatTextView? != null) {
                                                        id = R.id.wj
                                                        val secondTextView = ChildViews.find(R.id.wj, view) as AppCompatTextView?
                                                        if (secondTextView != null) {
                                                            return MainContentBinding(
                                                                view, button, constraintLayout, frameLayout,
                                                                secondConstraintLayout, imageView, compatLayout,
                                                                linearLayout, secondLinearLayout, header,
                                                                recyclerView, textView, secondTextView
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // getResourceName gives the full package, type and entry name of the missing id for the
    // exception message.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException(AttestationHelper.decode("") + resourceName)
}
