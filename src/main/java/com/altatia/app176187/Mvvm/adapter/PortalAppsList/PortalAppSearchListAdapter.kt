/*
 * Shows a scrollable list of portal apps, each row with an image and a name, and reports taps on
 * rows. Callers push results through updateAppList, which replaces or extends listApps and redraws
 * every row. The holder fills each row, and onBindViewHolder's tap handler passes that row's
 * client_id, client_secret and app_name to PortalAppListClick.
 */
package com.altatia.app176187.Mvvm.adapter.PortalAppsList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalAppListResponseModel
import com.altatia.app176187.Mvvm.presenter.AppsLoadMore
import com.altatia.app176187.Mvvm.presenter.PortalAppListClick
import com.altatia.app176187.Mvvm.utils.getProgressDrawable
import com.altatia.app176187.Mvvm.utils.loadImage
import com.altatia.app176187.R

class PortalAppSearchListAdapter(var listApps :ArrayList<PortalAppListResponseModel.Data>, var context: Context, var appsLoadMore: AppsLoadMore,
                                 var _portalAppClick: PortalAppListClick):
    RecyclerView.Adapter<PortalAppSearchListAdapter.AppListViewHolder>() {
    // A value of 4 for first replaces the current list instead of appending to it
    fun updateAppList(newAppList: List<PortalAppListResponseModel.Data>,first:Int) {
        // With 10 items held and 5 new ones, first=4 leaves 5 items and any other value leaves 15.
        if(first==4)
            listApps.clear()
        listApps.addAll(newAppList)
        // Every row is rebound because the changed positions are not reported.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_portalapplist, parent, false)
        return AppListViewHolder(view)
    }

    /**
     * The count reads listApps directly, so updateAppList's in-place changes set it.
     */
    override fun getItemCount(): Int = listApps.size

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        holder.bind(listApps[position])
        // The tap reads listApps at the bound position only when the row is clicked.
        holder.llapplist.setOnClickListener(View.OnClickListener {
            _portalAppClick._portalAppListClickListner(listApps[position].client_id,
                listApps[position].client_secret, listApps[position].app_name)
        })
    }

    /**
     * The views are looked up once per holder, and bind only resets the image and text.
     */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _portalappImage = view.findViewById<ImageView>(R.id._portalappImage)
        var _portalappName = view.findViewById<TextView>(R.id._portalappName)
        var llapplist = view.findViewById<LinearLayout>(R.id.llapplist)
        var progressdrawable: CircularProgressDrawable = view.context.getProgressDrawable()
        fun bind(portalAppModel: PortalAppListResponseModel.Data) {
            _portalappImage.loadImage(portalAppModel.image)
            _portalappName.text = portalAppModel.app_name
        }
    }
}
