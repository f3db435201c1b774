/*
 * Binds a list of page entries from the dashboard response into RecyclerView rows that each show a
 * title and open a page when tapped. onBindViewHolder reads the stored language code to set the
 * title's text direction, and fills the title from the entry's rendered HTML title when value_ is
 * "allpages". It also wires a click handler to the row. A row whose title equals the "more" string
 * opens the all-pages screen. Any other row reports the click through pageClick, then opens either
 * a web view screen or a native page screen, chosen by the selected store's CMS setting.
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

class DashBoardAllPagesDataAdapterAllPages(var listPages : ArrayList<DashboardResponseModel.Values>,
                                           var context: Context,
                                           var value_: String,
                                           var pageClick : PageClickInterface) : RecyclerView.Adapter<DashBoardAllPagesDataAdapterAllPages.AppListViewHolder>()
{
    lateinit var settingResponse: List<SettingResponse>
    var dashBoardAllPagesDataAdapter: DashBoardAllPagesDataAdapterAllPages? = null
    var clickMore = ""
    var first: String? = null
    var second: String? = null
    var lan: String? = null
    var pageTitle: String? = null

    /**
     * New entries go after the existing ones in listPages, the same list getItemCount and
     * onBindViewHolder read, so rows already shown keep their positions.
     */
    fun updateAppList(newAppList: List<DashboardResponseModel.Values>)
    {
        listPages.addAll(newAppList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder
    {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_all_pages_data, parent, false)
        return AppListViewHolder(itemView)
    }

    override fun getItemCount() = listPages.size

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int)
    {
        try
        {
            // The language code is read again on every bind, so a change to the stored code
            // affects rows bound after it.
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            // A code like "en-US" gives first = "en" and second = "US". A code with no "-" (e.g.
            // "ar") makes parts[1] throw, so the catch keeps the whole code as first.
            val parts = lan!!.split("-").toTypedArray()
            first = parts[0]
            second = parts[1]
        }
        catch (e: Exception)
        {
            // first keeps the whole code, so the checks below can still match "ar" or "fa" when
            // the code has no region part.
            first = lan
        }
        // Only the base codes "ar" and "fa" give right-to-left titles. For example, "ar-SA" splits
        // to first "ar" and gets RTL, while "en-US" gets LTR.
        if (this.first!! != "ar")
        {
            if (this.first!! != "fa")
            {
                holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_LTR
            }
            else
            {
                holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_RTL
            }
        }
        else
        {
            holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_RTL
        }

        // For any other value_, the title keeps whatever text the layout or an earlier bind left
        // in the recycled view.
        if(value_=="allpages")
        {
            // fromHtml turns entities such as "&amp;" back into characters. toString drops any
            // styling spans.
            holder._textPageTitleName.text = Html.fromHtml(listPages[position].title?.rendered.toString()).toString()
        }
        // The "more" row is recognised by its displayed text, so a page whose rendered title
        // equals R.string._more is styled and handled the same way.
        if (holder._textPageTitleName.text.toString() == context.getString(R.string._more))
        {
            holder._textPageTitleName.setTextColor(Color.parseColor("#0000FF"))
        }
        // The listener captures position at bind time, so a tap uses the index the row had when it
        // was last bound.
        holder._linearPages.setOnClickListener {
            if (holder._textPageTitleName.text.toString() == context.getString(R.string._more))
            {
                clickMore = "1"

                val intent = Intent(context, CustomerAllPagesActivity::class.java)
                val extras = Bundle()
                // The all-pages screen receives "iv_back" set to "yes" inside a bundle stored
                // under the "all_pages" extra.
                extras.putString("iv_back","yes")
                intent.putExtra("all_pages", extras)
                context.startActivity(intent)
            }
            else
            {
                val pageId = listPages[position].id.toString()
                val titleText =  listPages[position].title!!.rendered.toString()
                // The click is reported to pageClick with the type "page", the id as text and the
                // raw rendered title, before any screen is started.
                pageClick.adapterClick("page",pageId,titleText)

                // A value of "1", or no value at all, selects the web view, and any other value
                // selects the native screen. Each !! throws if the store, theme, settings or CMS
                // settings object is null.
                if(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool=="1"
                    || NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool==null)
                {
                    //WEB PAGES
                    try
                    {
                        val intent = Intent(context, CustomerCustomPageDetailsActivity::class.java)
                        val extras = Bundle()
                        extras.putString("link", listPages[position].link!!.toString())
                        intent.putExtra("extra", extras)
                        // The same bundle is placed inside the intent as "extra" and is also
                        // passed as the start options argument.
                        ContextCompat.startActivity(context,Intent(intent),extras)
                    }
                    catch (e: Exception)
                    {
                        e.printStackTrace()
                    }
                }
                else
                {
                    try {
                        //For showing native pages.
                        val intent = Intent(context, CustomerPageDetailsActivity::class.java)
                        val extras = Bundle()
                        extras.putString("link", listPages[position].link)
                        // The native screen receives the rendered title under the key "slug", next
                        // to the link, the HTML body, the date and the page id.
                        extras.putString("slug", listPages[position].title!!.rendered.toString())
                        extras.putString("body", listPages[position].content!!.rendered.toString())
                        extras.putString("date", listPages[position].date)
                        extras.putString("page_id", listPages[position].id.toString())
                        intent.putExtra("extra", extras)
                        ContextCompat.startActivity(context, Intent(intent), extras)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        holder.bind(listPages[position], context)

    }

    /**
     * Holds the row's views, looked up once when the row is inflated, so each bind reuses them
     * instead of searching the layout again.
     */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        var _textPageTitleName = view.findViewById<TextView>(R.id._textPageTitleName)
        var _linear1 = view.findViewById<LinearLayout>(R.id._linear1)
        var arrow = view.findViewById<RelativeLayout>(R.id.arrow)
        var _linearPages = view.findViewById<RelativeLayout>(R.id._linearPages)

        fun bind(page: DashboardResponseModel.Values?, context: Context)
        {
        }
    }

}
