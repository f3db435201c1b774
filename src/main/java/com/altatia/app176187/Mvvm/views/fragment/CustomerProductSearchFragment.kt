/*
 * Searches the store's products by keyword and shows the matches in a two-column grid. One adapter
 * is created per view, with an empty list and display settings read from preferences. Each search
 * submitted from the keyboard builds a Retrofit service on the root of the search API's host, a
 * repository holding the encoded query, and a fresh ViewModel whose LiveData refills that same
 * adapter. The progress bar and the no-results label are switched around every request.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.Mvvm.adapter.ProductList.CustomerProductListAdapter
import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.altatia.app176187.Mvvm.services.ProductListService
import com.altatia.app176187.Mvvm.services.ProductSearchRepository
import com.altatia.app176187.Mvvm.services.ProducySearchtViewModel
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

import okhttp3.HttpUrl

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.net.URLEncoder

/**
 * Product search (a bottom tab, or CustomerProductSearchActivity with "extra"{iv_back: "yes"}).
 * A search runs ProducySearchtViewModel on the store's search API and lists the products found;
 * a result opens the product like a row of the product list.
 */
class CustomerProductSearchFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment {
            return CustomerProductSearchFragment()
        }
    }

    var productSearchViewModel: ProducySearchtViewModel? = null
    var customerProductListAdapter: CustomerProductListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_customer_product_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle comes from the host activity's intent. A host started without "extra", or
        // without iv_back "yes", leaves the back row as the layout sets it.
        val bundle = requireActivity().intent.getBundleExtra("extra")
        if (bundle != null && bundle.getString("iv_back") == "yes") {
            view.findViewById<RelativeLayout>(R.id.relateBack).visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener { requireActivity().finish() }
        }

        // Display preferences are read once here, so later changes are seen only when the view is
        // created again.
        customerProductListAdapter = CustomerProductListAdapter(
            ArrayList<ProductResonseModel>(), requireActivity(),
            NewSharedPreference.getInstance().getString(Constants.patterType),
            NewSharedPreference.getInstance().getString(Constants.currencyPosition),
            NewSharedPreference.getInstance().getString(Constants.priceDecimalDigit),
            NewSharedPreference.getInstance().getString(Constants.taxDisplayInProductPrice),
            NewSharedPreference.getInstance().getString(Constants.productReviewsOnOff)
        )
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerSearch)
        // Always two columns, whatever view style the store uses.
        recycler.layoutManager = GridLayoutManager(requireActivity(), 2)
        recycler.adapter = customerProductListAdapter

        // Only the keyboard's search action is handled and consumed by returning true; other
        // actions return false and get their default handling.
        view.findViewById<EditText>(R.id.searchEdittext).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.text.toString().trim())
                Helper.closeKeyboard(requireActivity())
                true
            } else false
        }
    }

    /**
     * A new ViewModel for each query, since ProducySearchtViewModel searches once, when created.
     */
    fun search(keyword: String) {
        // The caller trims the text, so a query of only spaces also arrives empty and sends no
        // request.
        if (keyword == "") {
            return
        }
        val searchUrl = NewSharedPreference.getInstance().getString(Constants.getCustomerSearchProductApi)
        // resolve("/") drops the path and keeps scheme, host and port, which gives Retrofit a base
        // URL ending in "/". The search parameters themselves travel in the repository.
        val service = Retrofit.Builder()
            .baseUrl(HttpUrl.get(searchUrl).resolve("/")!!)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ProductListService::class.java)
        requireView().findViewById<ProgressBar>(R.id.searchProgress).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.noProductFound).visibility = View.GONE
        // URLEncoder encodes spaces as "+", so "red shoes" becomes "search=red+shoes".
        productSearchViewModel = ProducySearchtViewModel(
            ProductSearchRepository(service, "search=" + URLEncoder.encode(keyword, "UTF-8"))
        )
        // The observer hides the progress bar, replaces the adapter's list with this query's
        // products, and shows the no-results label only when that list is empty.
        productSearchViewModel!!.getProduct().observe(viewLifecycleOwner) { products ->
            requireView().findViewById<ProgressBar>(R.id.searchProgress).visibility = View.GONE
            customerProductListAdapter!!.updateList(products)
            requireView().findViewById<TextView>(R.id.noProductFound).visibility =
                if (products.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
