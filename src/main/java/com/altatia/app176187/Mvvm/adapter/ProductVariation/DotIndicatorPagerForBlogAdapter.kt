/*
 * Feeds a RecyclerView with blog slides, each showing an image, an HTML-stripped title and a
 * formatted date taken from three parallel string lists. onCreateViewHolder inflates one row
 * layout, and onBindViewHolder fills it by position. Binding reads the stored language code to
 * pick text direction, and reads the selected store for the date format and for how a blog opens.
 * The same position also indexes the blog entries in listBlogs, which a tap on the image packs
 * into a Bundle for one of two detail activities.
 */
package com.altatia.app176187.Mvvm.adapter.ProductVariation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.altatia.app176187.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.getProgressDrawable
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

/**
 * Row count comes from arrData alone, while docName, docDate and listBlogs.value are read at the
 * same position, so all four are expected to share length and order.
 */
class DotIndicatorPagerForBlogAdapter(
    var listBlogs: DashboardResponseModel,
    var arrData: ArrayList<String>?,
    var docName: ArrayList<String>?,
    var docDate: ArrayList<String>?,
    var context: Context
) : RecyclerView.Adapter<DotIndicatorPagerForBlogAdapter.AppListViewHolder>() {

    /**
     * Looks up the row's views once when the holder is created, so each rebind reuses them; any of
     * the three stays null if the layout lacks that id.
     */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var card_view: ImageView? = view.findViewById(R.id.card_view)
        var blog_desc: TextView? = view.findViewById(R.id.blog_desc)
        var date: TextView? = view.findViewById(R.id.date)
        var progressdrawable : CircularProgressDrawable =
            getProgressDrawable(view.context)

        fun bind(imgurl:String, context: Context) {
        }
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.new_infulate_blogbannerimage,
            parent, false
        )
        return AppListViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Throws NullPointerException when arrData is null.
        return arrData!!.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        // Shows defaultimage while the URL loads and again if loading fails; centerInside scales
        // the image down to fit without cropping.
        Glide.with(context)
            .load(arrData?.get(position).toString())
            .centerInside()
            .placeholder(R.drawable.defaultimage)
            .error(R.drawable.defaultimage)
            .into(holder.card_view!!)

        holder.bind(arrData?.get(position).toString(), context)

        var title=""
        // From API 24 the flagged overload is used and older versions take the single-argument
        // form; either way toString keeps only the text and drops HTML styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            title = Html.fromHtml(docName?.get(position).toString(), Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            title = Html.fromHtml(docName?.get(position).toString()).toString()
        }


        // Blog set text direction..

        // Falls back to the whole stored value when it has no "-" part
        var languageValue: String? = null
        var langCode: String? = null
        try {
            languageValue = NewSharedPreference.getInstance().getString(Constants.languageCode)
            val parts = languageValue!!.split("-")
            langCode = parts[0]
            // Reading the second part throws when there is none, and a null preference also ends
            // up in the catch through the !! above, leaving langCode null. Example: "ar-SA" yields
            // "ar", while "fa" yields "fa" by way of the catch.
            parts[1]
        }catch (e:Exception){
            langCode = languageValue
        }

        try {
            // Arabic, Persian and the Hebrew code "iw" go right-to-left; a null langCode throws
            // here, and the catch below forces left-to-right.
            if (langCode!! == "ar" || langCode == "fa" || langCode == "iw") {
                //RTL
                holder.blog_desc!!.textDirection = View.TEXT_DIRECTION_ANY_RTL
                holder.blog_desc!!.gravity = Gravity.RIGHT
            }else{
                //LTR
                holder.blog_desc!!.textDirection = View.TEXT_DIRECTION_LTR
                holder.blog_desc!!.gravity = Gravity.LEFT
            }
        }catch (e: Exception){
            try {
                holder.blog_desc!!.textDirection = View.TEXT_DIRECTION_LTR
            }catch (e: Exception){}
        }


        holder.blog_desc!!.setText(title)


        try {

            // The "T" between date and time becomes a space before formatting with the selected
            // store's date_format; if no store is selected or formatting throws,
            // Helper.ChangeDateToString formats it instead.
            holder.date!!.setText(
                Helper.exactDateFormat(NewSharedPreference.getInstance().getSelectedNewStore()!!.date_format,
                    docDate?.get(position).toString().replace("T"," ")))
        }catch (e:Exception){
            holder.date!!.setText(
                Helper.ChangeDateToString(
                    docDate?.get(position).toString().replace("T"," ")))
        }

        holder.card_view!!.setOnClickListener { // Navigate to a new activity
            // A flag value of 1 opens the web-view activity with only the post link; any other
            // value or a missing store opens the native details screen with the full post fields.
            if (NewSharedPreference.getInstance().getSelectedNewStore()?.theme
                    ?.app_settings?.post_settings
                    ?.enable_web_view_interface_bool == 1
            ) {
                try {
                    val intent = Intent(context, CustomerCustomBlogDetailsActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("link", listBlogs.value!![position].link.toString())
                    intent.putExtra("extra", bundle)
                    // Needed so the activity can start when context is not an Activity, which
                    // Android otherwise rejects.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ContextCompat.startActivity(context, Intent(intent), bundle)
                } catch (e: Exception) {
                    // Failures such as a null entry list are only logged, so the tap then does
                    // nothing.
                    e.printStackTrace()
                }
            } else {
                try {
                    val intent = Intent(context, CustomerBlogDetailsActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("blogs",   listBlogs.value!![position].link.toString())
                    bundle.putString("_blogId", listBlogs.value!![position].id.toString())
                    bundle.putString("type", "Blog")
                    bundle.putString("body", listBlogs.value!![position].content!!.rendered.toString())
                    bundle.putString("slug", listBlogs.value!![position].title!!.rendered.toString())
                    bundle.putString("categoryId", listBlogs.value!![position].blog_categories.toString())

                    // A stored "1" sends the featured image URL; any other value sends the large
                    // size from blog_images.
                    if((NewSharedPreference.getInstance().getString("Image_src")) == "1")
                    {
                        bundle.putString("image", listBlogs.value!![position].featured_image_src.toString())
                    }else{
                        bundle.putString("image",   listBlogs.value!![position].blog_images!!.large.toString())
                    }

                    // The date is sent as stored, unlike the formatted date shown in the row.
                    bundle.putString("date", listBlogs.value!![position].date)

                    intent.putExtra("extra", bundle)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ContextCompat.startActivity(
                        context,
                        intent,
                        bundle
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }



    }

    fun updateAppList(newAppList: DashboardResponseModel) {
    }



}
