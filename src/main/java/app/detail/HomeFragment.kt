/*
 * Shows the current mode from an activity-scoped HomeViewModel: its titles, a list of recovery
 * options fed by optionsFlow, and a body layout shown or hidden by the loading flag. The action
 * button navigates directly. Tapping the body first requests storage permission in a coroutine,
 * then navigates or shows a toast, and on newer Android versions reports the outcome. onCreate
 * starts item loading, and onDestroy resets the shared result state.
 */
package app.detail

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter.RecoveryOptionAdapter
import analytics.EventParams
import by.kirich1409.viewbindingdelegate.viewBinding
import com.priratec.recovery.valuesper.R
import app.folders.RecoveryDialogs as RecoveryDialogFragment
import app.binding.FeedPanelBinding as FragmentHomeBinding

import kotlinx.coroutines.launch

import model.RecoveryInfo

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import sdk.config.AnalyticsTracker
import state.ResultState
import text.StringDecoder
import util.PermissionRequester
import util.navigateSafe

class HomeFragment : Fragment(R.layout.d9), RecoveryDialogFragment.OnRecoveryInfoListener {

    private val binding by viewBinding(FragmentHomeBinding::bind)
    /**
     * activityViewModel shares one HomeViewModel with the hosting activity, so its state outlives
     * this fragment.
     */
    private val homeViewModel by activityViewModel<HomeViewModel>()
    val presenter by inject<AnalyticsTracker>()

    private val permissionHelper = PermissionRequester(
        permissions = arrayOf(PermissionRequester.Permission.STORAGE),
        fragment = this
    )

    override fun onRecoveryInfoSelected(model: RecoveryInfo?) {
        lifecycleScope.launch {
            // context is null once the fragment is detached, so the coroutine stops before asking
            // for permission.
            val currentContext = context ?: return@launch
            val isGranted = permissionHelper.request(currentContext)
            if (isGranted) {
                // This is the same destination as the action button, but it is reached here only
                // after permission is granted.
                navigateSafe(findNavController(), lifecycleScope, R.id.nz)
            } else {
                Toast.makeText(context, R.string.aa, Toast.LENGTH_SHORT).show()
            }
            // Tracking runs only on API 30 (Android 11) and above; on lower levels the user still
            // gets navigation or the toast, but nothing is reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val event = StringDecoder.decode("")
                val params = EventParams()
                params.add(StringDecoder.decode(if (isGranted) "" else ""))
                presenter.track(event, params.values)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate, so it runs once per fragment instance rather than again each
        // time the view is recreated.
        val dataModels = homeViewModel.currentMode
        homeViewModel.loadItems(dataModels, requireActivity())
    }

    override fun onDestroy() {
        val viewModel = homeViewModel
        // The view model outlives this fragment, so clearing its items and state here keeps a
        // later HomeFragment from showing old results.
        viewModel.resultItems.value = emptyList()
        viewModel.resultState.value = Pair(ResultState(), null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataModels = homeViewModel.currentMode
        val items = dataModels.eventParams()
        presenter.track(StringDecoder.decode(""), items.values)
        binding.actionButton.setOnClickListener {
            navigateSafe(findNavController(), lifecycleScope, R.id.nz)
        }
        // Because the callback is bound to viewLifecycleOwner, it is removed with the view, so
        // recreating the view does not stack back handlers. Back goes to R.id.aq instead of
        // popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateSafe(findNavController(), lifecycleScope, R.id.aq)
                }
            })

        val dataModels1 = homeViewModel.currentMode
        val list = arrayListOf<String?>()

        // The adapter starts from an empty list; its rows come from the optionsFlow observer
        // below.
        val adapter = RecoveryOptionAdapter(list, dataModels1, context)
        adapter.onItemClick = { }
        binding.feedList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.feedList.adapter = adapter
        homeViewModel.optionsFlow.observe(viewLifecycleOwner) { data ->
            adapter.updateItems(data)
        }

        binding.likesText.setText(dataModels.title)
        binding.timeText.setText(dataModels.titleRes)
        // A body tap runs the same permission-and-navigate flow as onRecoveryInfoSelected, passing
        // the current mode as the model.
        binding.bodyLayout.setOnClickListener {
            onRecoveryInfoSelected(dataModels)
        }
        val donateResultFlow = MutableLiveData(homeViewModel.isLoading)
        // A null value counts as false here, so the body stays hidden unless the flag is exactly
        // true.
        donateResultFlow.observe(viewLifecycleOwner) { visible ->
            binding.bodyLayout.visibility = if (visible == true) View.VISIBLE else View.GONE
        }
    }
}
