/*
 * RecyclerView adapter that lists page titles and opens a page when a row is tapped. Each bind
 * reads the stored language code to set the title's text direction, then fills the title from the
 * page's rendered HTML. A tap on the row whose title equals the "more" string opens the all-pages
 * screen. Any other tap reports the page through PageClickInterface and opens either a web-view or
 * a native detail screen, chosen by the selected store's CMS setting. The first, second and lan
 * fields are shared by every row and overwritten on each bind.
 */
package com.altatia.app176187.Mvvm.adapter.DashBoardAdapters

import android.annotation.SuppressLint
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

import com.altatia.app176187.Mvvm.model.response.Pages.PagesData
import com.altatia.app176187.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.altatia.app176187.Mvvm.presenter.PageClickInterface
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.AllPages.CustomerAllPagesActivity
import com.altatia.app176187.Mvvm.views.activity.PageDetails.CustomerCustomPageDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.altatia.app176187.R

/**
 * Holds the list it was given and shows one row per entry; value_ decides whether titles are
 * written, and pageClick receives every non-"more" tap before navigation starts.
 */
class DashBoardAllPagesDataAdapterFromBottomAllPages(

    /* Creating Constructor and setting the values in properties */
    var listPages: ArrayList<PagesData>,
    var context: Context,
    var value_: String,
    var pageClick: PageClickInterface
)
    : RecyclerView.Adapter<DashBoardAllPagesDataAdapterFromBottomAllPages.AppListViewHolder>() {

    /**
     * Set to "1" when the "more" row is tapped, and stays "1" afterwards.
     */
    var clickMore = ""

    var pageTitle: String? = null

    var dashBoardAllPagesDataAdapter: DashBoardAllPagesDataAdapterFromBottomAllPages? =
        null

    /* Fun updateAppList */
    fun updateAppList(newAppList: List<PagesData>) {

        /* Clear listPages */
        listPages.clear()

        /* Add All newAppList to listPages */
        listPages.addAll(newAppList)
    }

    // parts of the item (Views)
    /* Create View Holder Class */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /* Find view by id */
        var _textPageTitleName: TextView = view.findViewById(R.id._textPageTitleName)
        var _linear1: LinearLayout = view.findViewById(R.id._linear1)
        var arrow: RelativeLayout = view.findViewById(R.id.arrow)
        /**
         * This row container is the only view that gets a click listener; _linear1 and arrow are
         * only looked up.
         */
        var _linearPages: RelativeLayout = view.findViewById(R.id._linearPages)

        /* Fun bind currently does nothing with the page data */
        fun bind(
            page: PagesData,
            context: Context,
        ) {

        }
    }

    /* onCreateViewHolder Fun to inflate
     the Design of a page item */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {

        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to attach the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_infulate_dashboard_all_pages_data, parent, false)

        /* Return View */
        return AppListViewHolder(view)
    }

    /* Get Item Count */
    override fun getItemCount() = listPages.size


    /* First */
    var first: String? = null

    lateinit var settingResponse: MutableList<SettingResponse>

    /* Second */
    var second: String? = null

    /* lan */
    var lan: String? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        try {
            // A code such as "ar-SA" splits into first "ar" and second "SA".
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)

            val parts = lan!!.split("-")
            first = parts[0]
            second = parts[1]
        } catch (e: Exception) {
            // A code with no dash, such as "fa", throws on parts[1], so the whole code becomes
            // first; for "fa", first is still "fa".
            first = lan
        }

        /* Arab */
        if (first!! == "ar") {
            // Arabic and Persian titles are laid out right-to-left; every other language is laid
            // out left-to-right.
            holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_RTL

            /* FAS */
        } else if (first!! == "fa") {
            holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            /* Other languages */
            holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_LTR
        }

        // The title is written only when value_ is "allpages"; otherwise the row keeps whatever
        // text the layout or a recycled holder already had.
        if (value_ == "allpages") {
            // Html.fromHtml turns the rendered HTML into plain text, decoding entities and
            // dropping tags; a null title becomes the text "null" through toString.
            holder._textPageTitleName.text =
                Html.fromHtml((listPages[position].title?.rendered).toString()).toString()
        }


        // The "more" row is recognised only by comparing its displayed text with the _more string,
        // so any page whose title matches that text is treated the same way.
        if (holder._textPageTitleName.text.toString() == context.getString(R.string._more)) {

            /* Highlight the "more" item in blue */
            holder._textPageTitleName.setTextColor(Color.parseColor("#0000FF"))
        }

        /* This On Click in used to Open the Page or CMS Page According to Position */
        holder._linearPages.setOnClickListener {
            // The check runs again at tap time on the current text, while position is the value
            // captured when the row was bound.
            if (holder._textPageTitleName.text.toString() == context.getString(R.string._more)) {
                clickMore = "1"
                val intent =
                    Intent(context, CustomerAllPagesActivity::class.java)

                val bundle = Bundle()
                // The back-button flag travels inside a nested bundle stored under the "all_pages"
                // extra.
                bundle.putString("iv_back", "yes")
                intent.putExtra("all_pages", bundle)
                context.startActivity(intent)
            } else {
                // The listener receives the page id and raw rendered title before either detail
                // screen is started.
                pageClick.adapterClick(
                    "page",
                    listPages[position].id.toString(),
                    listPages[position].title!!.rendered.toString()
                )
                /* Web view page when the flag is "1" or missing, otherwise native page details */
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool == "1" || NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool == null) {
                    // Both screen launches are wrapped in try blocks, so a missing field or a
                    // failed start is only printed and the tap does nothing.
                    try {
                        /* Creating Intent for custom page details */
                        val intent = Intent(
                            context,
                            CustomerCustomPageDetailsActivity::class.java
                        )

                        /* Creating InstanceOf Bundle saving data */
                        val bundle = Bundle()

                        // The web-view screen receives only the page link, nested under the
                        // "extra" key.
                        bundle.putString("link", listPages[position].link.toString())

                        /* InstanceOf Intent ---- extra */
                        intent.putExtra("extra", bundle)

                        // start your next Activity
                        ContextCompat.startActivity(
                            context,
                            Intent(intent),
                            bundle
                        )
                    } catch (e: Exception) {
                        // The exception is printed and swallowed; no error is shown to the user.
                        e.printStackTrace()
                    }
                } else {
                    try {
                        /* Creating Intent for page details */
                        val intent = Intent(
                            context,
                            CustomerPageDetailsActivity::class.java
                        )
                        /* Creating InstanceOf Bundle saving data */
                        val bundle = Bundle()
                        // The native screen gets the link, the rendered title as "slug", the
                        // rendered content as "body", the date and the id as a string.
                        bundle.putString("link", listPages[position].link)
                        bundle.putString(
                            "slug",
                            listPages[position].title!!.rendered.toString()
                        )
                        // A null content throws here, and the catch below ends the tap.
                        bundle.putString(
                            "body",
                            listPages[position].content!!.rendered.toString()
                        )
                        bundle.putString("date", listPages[position].date)
                        bundle.putString(
                            "page_id",
                            listPages[position].id.toString()
                        )
                        /* InstanceOf Intent ---- extra */
                        intent.putExtra("extra", bundle)
                        // start your next Activity
                        ContextCompat.startActivity(
                            context,
                            Intent(intent),
                            bundle
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        /* Bind Views */
        holder.bind(listPages[position], context)
    }
}
