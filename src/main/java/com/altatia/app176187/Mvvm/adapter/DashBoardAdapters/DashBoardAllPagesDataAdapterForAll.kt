/*
 * Shows dashboard pages as rows in a RecyclerView and opens a page screen when a row is tapped.
 * Each bind reads the stored language code to set the title's text direction. When value_ is
 * "allpages", the bind also fills in the page title, stripped of HTML, and hides the divider on
 * the last row. A row whose title equals the localized "more" string is painted blue and opens the
 * all-pages screen. Any other row first reports the tap through pageClick, then starts either the
 * native or the web-based page details screen, chosen by the selected store's CMS settings.
 */
package com.altatia.app176187.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.altatia.app176187.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.altatia.app176187.Mvvm.presenter.PageClickInterface
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.AllPages.CustomerAllPagesActivity
import com.altatia.app176187.Mvvm.views.activity.PageDetails.CustomerCustomPageDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.altatia.app176187.R

/**
 * listPages is held by reference, so rows appended through updateAppList also appear in the
 * caller's list, and the caller's changes show up here.
 */
class DashBoardAllPagesDataAdapterForAll(
    var listPages: ArrayList<DashboardResponseModel.Values>,
    var context: Context,
    var value_: String,
    var pageClick: PageClickInterface
) : RecyclerView.Adapter<DashBoardAllPagesDataAdapterForAll.AppListViewHolder>() {
    /**
     * first and second hold the language and region parts of the stored code; they are shared
     * across the adapter and rewritten on every bind.
     */
    var first: String? = null
    var second: String? = null
    var clickMore: String = ""
    var lan: String? = null
    var dashBoardAllPagesDataAdapter: DashBoardAllPagesDataAdapterForAll? = null
    lateinit var settingResponse: List<SettingResponse>
    var pageTitle : String?=null

    /**
     * Appends without notifying the adapter, so the caller must call a notify method before the
     * new rows are shown.
     */
    fun updateAppList(newAppList: List<DashboardResponseModel.Values>) {
        listPages.addAll(newAppList)
    }

    /**
     * Every row inflates the same layout, so the view type is not checked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_infulate_dashboard_all_pages_data, parent, false)
        return AppListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listPages.size
    }

    /**
     * The holder looks up its child views once per inflated row and keeps them for reuse.
     */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _textPageTitleName = view.findViewById<TextView>(R.id._textPageTitleName)
        var arrow = view.findViewById<RelativeLayout>(R.id.arrow)
        var _linearPages = view.findViewById<RelativeLayout>(R.id._linearPages)

        var _linear1 = view.findViewById<LinearLayout>(R.id._linear1)

        fun bind(page: DashboardResponseModel.Values?, context: Context) {
        }
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        // Language code looks like "xx-YY"; fall back to the whole code when it has no region part
        try {
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            // For "en-US", parts is ["en", "US"], giving first "en" and second "US". For "ar",
            // which has no hyphen, parts[1] throws and the catch sets first to the whole code.
            val parts = lan!!.split("-");
            first = parts[0]
            second = parts[1]
        } catch (e: Exception) {
            first=lan
        }


        // Only the codes "ar" and "fa" get right-to-left titles. first must be non-null here, so a
        // language code has to be stored before binding.
        if (first!!.equals("ar")) {
            holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_RTL
        } else if (first!!.equals("fa")) {
            holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_RTL
        }else{
            holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_LTR
        }




        if (value_.equals("allpages")) {
            // With 5 pages, only position 4 hides _linear1, so no divider follows the final row.
            if (position==listPages.size-1){
                holder._linear1.visibility = View.GONE
            }else{
                holder._linear1.visibility = View.VISIBLE
            }
            // The rendered title can hold HTML markup or entities; it is reduced to plain text.
            // For example, "Tips &amp; Tricks" becomes "Tips & Tricks".
            holder._textPageTitleName.text =Html.fromHtml(listPages[position].title?.rendered.toString()).toString()
        }


        // The "more" entry is recognized only by its shown text matching the localized string, not
        // by any field of the page.
        if (holder._textPageTitleName.text.toString()==context.getString(R.string._more)){
            holder._textPageTitleName.setTextColor(Color.parseColor("#0000FF"))
        }


        // The listener keeps the bind-time position and reads listPages at that index when the row
        // is tapped.
        holder._linearPages.setOnClickListener {
            if (holder._textPageTitleName.text.toString()==context.getString(R.string._more)){
                clickMore = "1"
                val intent = Intent(context, CustomerAllPagesActivity::class.java)
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                intent.putExtra("all_pages", bundle)


                context.startActivity(intent)

            }else {


                // The callback receives the page id and the raw rendered title, not the
                // HTML-stripped text shown in the row, before any screen is launched.
                pageClick.adapterClick(
                    "page",
                    listPages[position].id.toString() ,
                    listPages[position].title!!.rendered.toString()
                )
                // Native page details unless the web view interface is enabled or not configured
                if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool != "1" &&
                    NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool != null
                ) {
                    try {

                        // The native screen gets link, title, HTML body, date and id in one bundle
                        // under "extra". An exception, such as a null title or content, is only
                        // printed, so that tap opens nothing.
                        val intent = Intent(context, CustomerPageDetailsActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(
                            "link",
                            listPages[position].link
                        )
                        bundle.putString(
                            "slug",
                            listPages[position].title!!.rendered.toString()
                        )
                        bundle.putString(
                            "body",
                            listPages[position].content!!.rendered.toString()
                        )
                        bundle.putString("date", listPages[position].date)
                        bundle.putString("page_id", listPages[position].id.toString())

                        intent.putExtra(
                            "extra",
                            bundle
                        )
                        ContextCompat.startActivity(context, Intent(intent), bundle)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {

                        // The web-based screen receives only the link; a null link is passed as
                        // the text "null" through toString.
                        val intent = Intent(context, CustomerCustomPageDetailsActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(
                            "link",
                            listPages[position].link.toString()
                        )
                        intent.putExtra(
                            "extra",
                            bundle
                        )

                        ContextCompat.startActivity(context, Intent(intent), bundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        holder.bind(listPages[position], context)
    }

}
