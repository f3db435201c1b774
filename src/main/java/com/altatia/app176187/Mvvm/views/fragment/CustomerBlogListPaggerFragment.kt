/*
 * Displays a paged blog list in a two-column grid. onCreateView wires the Hilt-injected paging
 * adapter into the RecyclerView, wrapped with load-state header and footer rows that retry. It
 * then writes a filtered blog URL into shared preferences. Last, it collects the view model's
 * PagingData stream while the view is at least STARTED and feeds each emission into the adapter.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.R
import com.altatia.app176187.Mvvm.adapter.PostAdapter.PagginPostAdapter
import com.altatia.app176187.Mvvm.adapter.ProductPagging.LoaderStateAdapter
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.viewmodel.BlogPaggingViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomerBlogListPaggerFragment : Hilt_CustomerBlogListPaggerFragment() {

    /**
     * Hilt injects this before onCreateView runs, so the adapter can be used there directly.
     */
    @Inject
    lateinit var paggingPostAdapter: PagginPostAdapter

    var recyclerPostPaggingList: RecyclerView? = null

    private val mainViewModel : BlogPaggingViewModel by viewModels()

    companion object {
        fun newInstance() = CustomerBlogListPaggerFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        var view: View = inflater.inflate(R.layout.fragment_customer_blog_list_pagger, container, false)


        recyclerPostPaggingList = view.findViewById<RecyclerView?>(R.id.recyclerPostPaggingList)

        recyclerPostPaggingList!!.setHasFixedSize(true)
        recyclerPostPaggingList!!.layoutManager = GridLayoutManager(requireActivity(), 2)
        // Both load-state rows call retry on the same adapter, so a failed load can be retried
        // from either end of the list.
        recyclerPostPaggingList!!.adapter = paggingPostAdapter.withLoadStateHeaderAndFooter(
            header = LoaderStateAdapter { paggingPostAdapter.retry() },
            footer = LoaderStateAdapter { paggingPostAdapter.retry() }
        )

        // The suffix interpolates the boolean, so a stored blogs URL X becomes
        // X/?&sticky=&sticky=true; this is written before the collection below starts.
        NewSharedPreference.getInstance().putString(Constants.finalUrl,NewSharedPreference.getInstance().getString(
            Constants.getBlogsApi) + "/?&sticky=&sticky=${true}")

        Log.e("FINALURL" , NewSharedPreference.getInstance().getString(Constants.finalUrl))
        // Collection pauses whenever the fragment's view drops below STARTED and ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // submitData suspends for as long as its data is current, and collectLatest cancels
            // that pending call when a newer PagingData arrives.
            mainViewModel.getAllBlogData.collectLatest {
                data ->
                recyclerPostPaggingList!!.visibility = View.VISIBLE
                // Each emission schedules a toast with the item count three seconds later, unless
                // the view is gone by then.
                launch {
                    // This launch belongs to the outer lifecycle scope, so a newer emission does
                    // not cancel an earlier pending toast.
                    delay(3000)
                    // itemCount is the wrapped adapter's own count, so the header and footer rows
                    // are not included.
                    Toast.makeText(requireContext(),paggingPostAdapter.itemCount.toString(),Toast.LENGTH_LONG).show()
                    recyclerPostPaggingList!!.visibility = View.VISIBLE
                }

                paggingPostAdapter.submitData(data)
            }
        }

        return view
    }



}
