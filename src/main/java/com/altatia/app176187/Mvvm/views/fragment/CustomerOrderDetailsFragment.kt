/*
 * Reads the order id from the host activity's "extra" bundle and shows it straight away as the
 * heading. It then asks CustomerOrderDetailsViewModel.getOrderDetail for that order, sending a
 * JSON body that holds "order_id". When orderDetails arrives, it fills in status, date and total
 * and hands the line items to CustomerOrderDetailsAdapter. The back arrow finishes the host
 * activity.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altatia.app176187.Mvvm.adapter.MyOrders.CustomerOrderDetailsAdapter
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.viewmodel.CustomerOrderDetailsViewModel
import com.altatia.app176187.R
import com.google.gson.JsonObject

/**
 * One order (host extra "extra"{orderId}): number, status, date, total and its lines.
 */
class CustomerOrderDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_customer_order_details, container, false)
        // A missing bundle or key gives an empty id, which still shows as "#" and is still
        // requested.
        val orderId = requireActivity().intent.getBundleExtra("extra")?.getString("orderId") ?: ""
        val progress = v.findViewById<ProgressBar>(R.id.progressBar)
        val recycler = v.findViewById<RecyclerView>(R.id.recyclerOrderDetails)
        recycler.layoutManager = LinearLayoutManager(requireActivity())
        v.findViewById<ImageView>(R.id.iv_back).setOnClickListener { requireActivity().finish() }
        v.findViewById<TextView>(R.id.tv_orderId).text = "#$orderId"

        val viewModel = ViewModelProvider(this)[CustomerOrderDetailsViewModel::class.java]
        viewModel.loading.observe(viewLifecycleOwner) { if (it == false) progress.visibility = View.GONE }
        viewModel.orderDetails.observe(viewLifecycleOwner) {
            progress.visibility = View.GONE
            v.findViewById<TextView>(R.id.tv_status).text = it.status
            // Only the "T" between date and time is replaced; for example, YYYY-MM-DDThh:mm:ss
            // shows as YYYY-MM-DD hh:mm:ss.
            v.findViewById<TextView>(R.id.tv_date).text = it.date_created?.replace("T", " ") ?: ""
            // The symbol is simply put in front of the total as given, with no number formatting.
            v.findViewById<TextView>(R.id.tv_total).text = Constants.currencySymbol + it.total
            // A null line list gives an empty adapter, and each delivery sets a new adapter.
            recycler.adapter = CustomerOrderDetailsAdapter(ArrayList(it.line_items ?: emptyList()), requireActivity())
        }
        // The request body is a Gson JsonObject that carries the id as a string property.
        val obj = JsonObject()
        obj.addProperty("order_id", orderId)
        viewModel.getOrderDetail(obj)
        return v
    }

    companion object {
        fun newInstance(): Fragment {
            return CustomerOrderDetailsFragment()
        }
    }
}
