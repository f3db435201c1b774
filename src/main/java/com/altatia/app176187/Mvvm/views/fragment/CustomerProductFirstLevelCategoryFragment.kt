/*
 * Builds the category screen from cached data: onCreateView inflates the layout, reads the JSON
 * string stored under productCategoryResponse, parses it with Gson into a list of category models
 * held in a field, then scans that list and logs the children of the matching entry.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.altatia.app176187.Mvvm.adapter.ProductCategory.CustomeProductListCategoryFirstAdapter
import com.altatia.app176187.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.viewmodel.CustomerCategoryViewModel
import com.altatia.app176187.R

class CustomerProductFirstLevelCategoryFragment : Fragment() {
    private var viewModel: CustomerCategoryViewModel? = null
    var customerProductListCategoryFirstAdapter: CustomeProductListCategoryFirstAdapter? = null
    var mFragment: Fragment? = null
    /**
     * Set only in onCreateView, so reading it before the first view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customerCategoryResponseModel: List<CustomerCategoryResponseModel>

    companion object {
        fun newInstance(): Fragment {
            return CustomerProductFirstLevelCategoryFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        var rootView: View =
            inflater.inflate(R.layout.fragment_customer_product_category, container, false)

        val productCategoryResponse = NewSharedPreference.getInstance()
            .getString("productCategoryResponse");

        val gson = Gson()
        // The stored string must hold a JSON array; Gson maps it to an array, which toList turns
        // into a list.
        customerCategoryResponseModel = gson.fromJson(
            productCategoryResponse,
            Array<CustomerCategoryResponseModel>::class.java
        ).toList()
        // Log the children of the category with term id 18
        for (i in 0 until customerCategoryResponseModel.size) {
            var id = customerCategoryResponseModel.get(i).term_id
            // Every entry must carry a term_id, since !! throws on null.
            if (id!! == 18) {
                Log.e("childeresn", "" + customerCategoryResponseModel.get(i).children.toString());
            }
        }



        return rootView
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


}
