/*
 * Lists the store's product categories in a single column. onViewCreated shows the spinner,
 * attaches observers for the category list and the loading flag, and only then calls
 * categoryLoadData to start the request. Each category reply builds a new adapter around the whole
 * list and replaces any earlier one on the RecyclerView.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.Mvvm.adapter.ProductCategory.CustomeProductListCategoryFirstAdapter
import com.altatia.app176187.Mvvm.viewmodel.CustomerCategoryViewModel
import com.altatia.app176187.R

/**
 * The product categories tab: CustomerCategoryViewModel loads them, a tap opens the category's
 * product list.
 */
class CustomerProductCategoryFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment {
            return CustomerProductCategoryFragment()
        }
    }

    private var viewModel: CustomerCategoryViewModel? = null
    var customerProductListCategoryFirstAdapter: CustomeProductListCategoryFirstAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_customer_product_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerCategory)
        recycler.layoutManager = LinearLayoutManager(requireActivity())
        val progress = view.findViewById<ProgressBar>(R.id.categoryProgress)
        // The spinner is shown before the request starts; either observer below hides it.
        progress.visibility = View.VISIBLE

        // ViewModelProvider(this) scopes the ViewModel to the fragment, while both observers are
        // tied to the view's lifecycle, so they are removed when the view is destroyed.
        viewModel = ViewModelProvider(this).get(CustomerCategoryViewModel::class.java)
        viewModel!!.customerCategoryRespnse.observe(viewLifecycleOwner) { categories ->
            progress.visibility = View.GONE
            customerProductListCategoryFirstAdapter =
                CustomeProductListCategoryFirstAdapter(categories, requireActivity())
            recycler.adapter = customerProductListCategoryFirstAdapter
        }
        // Only an explicit false hides the spinner. True or null leaves it as it is, and it never
        // re-shows it.
        viewModel!!.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == false) {
                progress.visibility = View.GONE
            }
        }
        // The load starts after both observers are attached.
        viewModel!!.categoryLoadData()
    }
}
