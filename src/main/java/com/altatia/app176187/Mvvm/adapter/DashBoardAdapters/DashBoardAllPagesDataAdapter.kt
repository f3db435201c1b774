/*
 * Binds a list of page entries into rows that open page details when tapped. onBindViewHolder
 * reads the stored language code to set the title's text direction. It then uses value_ to choose
 * between a full list and a short list capped by a "more" row. The click listener either opens the
 * all-pages screen or reports the page to pageClick. It then opens a native or web-view details
 * screen, depending on the selected store's CMS settings.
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
 * value_ selects the mode: "allpages" shows every entry, and any other value gives the short
 * dashboard list.
 */
class DashBoardAllPagesDataAdapter(listPages: ArrayList<DashboardResponseModel.Values>, var context: Context, var value_: String, var pageClick: PageClickInterface) : RecyclerView.Adapter<DashBoardAllPagesDataAdapter.AppListViewHolder>() {
    var dashBoardAllPagesDataAdapter: DashBoardAllPagesDataAdapter? = null
    var listPages = ArrayList<DashboardResponseModel.Values>()
    var pageTitle: String? = null
    var first: String? = null
    var second: String? = null
    var lan: String? = null
    lateinit var settingResponse: List<SettingResponse>
    /**
     * Set to "1" once the "more" row is tapped.
     */
    var clickMore: String = ""

    init {
        this.listPages = listPages
        this.context = context
        this.value_ = value_
        this.pageClick = pageClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        return DashBoardAllPagesDataAdapter.AppListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_infulate_dashboard_all_pages_data, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listPages.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        try {
            // The stored code is split on "-", so "ar-SA" gives first "ar" and second "SA". A code
            // without "-" such as "en" makes parts[1] throw, and the catch then keeps the whole code
            // in first.
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            // Forced unwrap, so a missing stored code also lands in the catch below.
            var parts = lan!!.split("-")
            first = parts[0]
            second = parts[1]
        } catch (e: Exception) {
            first = lan
        }
        // Only the part before "-" is compared, so "fa-IR" gives first "fa" and a right-to-left
        // title, while "en-US" gives left-to-right.
        if (first!!.equals("ar")) {
            holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_RTL
        } else if (first!!.equals("fa")) {
            holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_LTR
        }
        if (value_ == "allpages") {
            // With 8 entries, position 7 hides _linear1 and positions 0 to 6 show it.
            if (position == listPages.size - 1) {
                holder._linear1.visibility = View.GONE
            } else {
                holder._linear1.visibility = View.VISIBLE
            }
            // Html.fromHtml removes the markup from the rendered title. A null title makes the
            // safe call yield null, whose toString() is the text "null".
            holder._textPageTitleName.text = Html.fromHtml(listPages.get(position).title?.rendered.toString()).toString()
        } else if (position < 5) {
            holder._linear1.visibility = View.VISIBLE
            holder._textPageTitleName.text = Html.fromHtml(listPages.get(position).title?.rendered.toString()).toString()
        } else if (position == 5) {
            holder._textPageTitleName.text = context.getString(R.string._more)
            holder.arrow.visibility = View.VISIBLE
        } else if (position >= 6) {
            holder._linear1.visibility = View.GONE
        }
        // The match is on the displayed text, so any title that equals the "more" string also
        // turns blue.
        if (holder._textPageTitleName.text.toString().equals(context.getString(R.string._more))) {
            holder._textPageTitleName.setTextColor(Color.parseColor("#0000FF"))
        }

        // The listener uses the position from bind time to pick the entry from listPages.
        holder._linearPages.setOnClickListener(View.OnClickListener {
            // Uses the same text match as the colouring, so such a row opens the all-pages screen
            // and not its own page.
            if (holder._textPageTitleName.text.toString().equals(context.getString(R.string._more))) {
                clickMore = "1"
                val intent = Intent(context, CustomerAllPagesActivity::class.java)
                val extras = Bundle()
                // The flag goes inside a nested bundle stored under "all_pages", not directly as
                // intent extras.
                extras.putString("iv_back", "yes")
                intent.putExtra("all_pages", extras)
                context.startActivity(intent)
            } else {
                // pageClick is called before any screen starts, with "page", the id and the title.
                // A null title throws here at the !!.
                pageClick.adapterClick("page", listPages.get(position).id.toString(), listPages.get(position).title!!.rendered.toString())

                // Native page details unless the web view interface is enabled or unset
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool != "1" && NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool != null) {
                    try {

                        val intent = Intent(context, CustomerPageDetailsActivity::class.java)

                        val extras = Bundle()
                        extras.putString("link", listPages.get(position).link)
                        extras.putString("slug", listPages.get(position).title!!.rendered.toString())
                        extras.putString("body", listPages.get(position).content!!.rendered.toString())
                        extras.putString("date", listPages.get(position).date)
                        extras.putString("page_id", listPages.get(position).id.toString())
                        // The page fields are nested under "extra". The same bundle is also passed
                        // as the options argument to startActivity on the next line.
                        intent.putExtra("extra", extras)

                        ContextCompat.startActivity(context, Intent(intent), extras)

                    } catch (e: Exception) {
                        // A failure such as a null content is printed, and no screen opens.
                        e.printStackTrace()
                    }
                } else {
                    try {

                        val intent = Intent(context, CustomerCustomPageDetailsActivity::class.java)

                        val extras = Bundle()
                        // The web-view screen gets only the link, and a null link becomes the text
                        // "null".
                        extras.putString("link", listPages.get(position).link.toString())

                        intent.putExtra("extra", extras)

                        ContextCompat.startActivity(context, Intent(intent), extras)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

        holder.bind(listPages.get(position), context)
    }

    /**
     * This only appends to listPages and sends no change notification.
     */
    fun updateAppList(newAppList: List<DashboardResponseModel.Values>) {
        listPages.addAll(newAppList)
    }

    /**
     * Looks up the four row views once per inflated row and keeps them for every later bind.
     */
    class AppListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var _textPageTitleName: TextView = itemView.findViewById(R.id._textPageTitleName)
        var _linear1: LinearLayout = itemView.findViewById(R.id._linear1)
        var arrow: RelativeLayout = itemView.findViewById(R.id.arrow)
        var _linearPages: RelativeLayout = itemView.findViewById(R.id._linearPages)

        fun bind(
            page: DashboardResponseModel.Values, context: Context
        ) {


        }

    }
}
