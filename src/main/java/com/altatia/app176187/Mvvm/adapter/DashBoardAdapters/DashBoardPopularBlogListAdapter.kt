/*
 * Shows dashboard blog entries in a RecyclerView, filling only the first four positions and
 * collapsing every later row. For each visible row it loads an image, decodes the HTML title,
 * aligns the title by the saved language and formats the date. It reads shared settings (image
 * source flag, language code, selected store) from the NewSharedPreference singleton on every
 * bind. Tapping a row's image first reports the blog to the BlogClickInterface and then opens one
 * of two detail activities, chosen by a store setting.
 */
package com.altatia.app176187.Mvvm.adapter.DashBoardAdapters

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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat.startActivity
import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.altatia.app176187.Mvvm.presenter.BlogClickInterface
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.getProgressDrawable
import com.altatia.app176187.Mvvm.utils.loadImage
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class DashBoardPopularBlogListAdapter(
    var listBlogs: ArrayList<DashboardResponseModel.Values>,
    var context: Context,
    var adapterClick: BlogClickInterface
) : RecyclerView.Adapter<DashBoardPopularBlogListAdapter.BlogListViewHolder>() {

    internal var mImage: String? = ""
    /**
     * Only appends to listBlogs, keeping earlier entries and any duplicates; getItemCount reports
     * the grown size.
     */
    fun updateBlogList(newBlogList: List<DashboardResponseModel.Values>) {

        listBlogs.addAll(newBlogList)


    }

    /**
     * Looks each child view up once when the holder is created, so binding reuses these references
     * for every recycled row.
     */
    class BlogListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var blogImage = itemView.findViewById<ImageView>(R.id.cBlogImage)
        var blogName = itemView.findViewById<TextView>(R.id.cBlogName)
        var blogDate = itemView.findViewById<TextView>(R.id.cBlogDate)
        var _relativeMainimage = itemView.findViewById<RelativeLayout>(R.id._relativeMainimage)
        var _lineartext = itemView.findViewById<LinearLayout>(R.id._lineartext)
        var progressdrawable = itemView.context.getProgressDrawable()
        /**
         * Its body is empty; all row content is set directly in onBindViewHolder.
         */
        fun bind(blogListItem: DashboardResponseModel.Values?, context: Context) {

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogListViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so layout params resolve.
        return BlogListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.new_infulate_customer_blog_list,
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: BlogListViewHolder, position: Int) {

        // Only the first four blogs are shown; the remaining rows are hidden
        if (position < 4) {
            // A recycled row may have been hidden for a later position.
            holder._relativeMainimage.visibility = View.VISIBLE
            holder._lineartext.visibility = View.VISIBLE
            holder.bind(listBlogs[position], context)
            try {
                // A stored "Image_src" of "1" selects featured_image_src; any other value uses
                // blog_images.large. A failure here, such as a null blog_images hitting !!, is
                // swallowed so the title and date still bind.
                if (NewSharedPreference.getInstance().getString("Image_src") == "1") {
                    holder.blogImage.loadImage(listBlogs[position].featured_image_src.toString())
                } else {
                    holder.blogImage.loadImage(listBlogs[position].blog_images!!.large.toString())
                }
            } catch (e: Exception) {
            }
            var titleText: String = ""
            // The two-argument fromHtml needs API 24. Either branch strips markup and decodes
            // entities, so "Salt &amp; Pepper" becomes "Salt & Pepper".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                titleText = Html.fromHtml(listBlogs[position].title!!.rendered.toString(), Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                titleText = Html.fromHtml(listBlogs[position].title!!.rendered.toString()).toString()
            }
            var appLanguage: String? = null
            var locale: String? = null
            try {
                // A code like "en-US" splits into locale "en". A code with no hyphen, such as
                // "ar", makes languageParts[1] throw, and the catch keeps the whole code as the
                // locale. A null code makes !! throw, leaving locale null.
                appLanguage = NewSharedPreference.getInstance().getString(Constants.languageCode)
                val languageParts = appLanguage!!.split("-")
                locale = languageParts[0]
                var country = languageParts[1]
            } catch (e: Exception) {
                locale = appLanguage
            }
            try {
                // Only "ar", "fa" and "iw" get right-to-left direction and right gravity; every
                // other locale gets left-to-right and left gravity. A null locale throws at !!,
                // and the fallback sets only the direction, leaving gravity as the recycled row
                // had it.
                if (locale!!.equals("ar") || locale!!.equals("fa") || locale!!.equals("iw")) {
                    holder.blogName!!.setTextDirection(View.TEXT_DIRECTION_ANY_RTL)
                    holder.blogName!!.gravity = Gravity.RIGHT

                } else {
                    holder.blogName!!.setTextDirection(View.TEXT_DIRECTION_LTR)
                    holder.blogName!!.gravity = Gravity.LEFT
                }
            } catch (e: Exception) {
                try {
                    holder.blogName!!.setTextDirection(View.TEXT_DIRECTION_LTR)
                } catch (e: Exception) {

                }
            }
            holder.blogName.text = titleText
            try {
                // The 'T' between date and time is replaced by a space before formatting with the
                // selected store's date_format. If there is no selected store or the formatting
                // throws, Helper.ChangeDateToString formats the same string instead.
                holder.blogDate.text = Helper.exactDateFormat(
                    NewSharedPreference.getInstance().getSelectedNewStore()!!.date_format,
                    listBlogs[position].date.replace("T", " ")
                )
            } catch (e: Exception) {
                holder.blogDate.text = Helper.ChangeDateToString(listBlogs[position].date.replace("T", " "))
            }


            // Only the image is clickable. The lambda captures the position from this bind and
            // reads listBlogs at tap time.
            holder.blogImage.setOnClickListener {
                adapterClick.adapterClickBlog(
                    "blog",
                    listBlogs[position].id.toString(),
                    listBlogs[position].title!!.rendered.toString()
                )
                // A null anywhere in the settings chain gives null, which is not 1, so the native
                // detail screen opens.
                if (NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings?.post_settings?.enable_web_view_interface_bool
                    == 1
                ) {
                    try {
                        // The web-view screen receives only the blog link, inside the "extra"
                        // bundle.
                        val intent = Intent(context, CustomerCustomBlogDetailsActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("link", listBlogs[position].link.toString())
                        intent.putExtra("extra", bundle)
                        // A new-task flag is needed because context may not be an Activity, and
                        // starting an activity from a non-Activity context requires it.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The same bundle is passed both inside the intent and as the options
                        // argument to startActivity.
                        startActivity(context, Intent(intent), bundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        val intent = Intent(context, CustomerBlogDetailsActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("blogs", listBlogs[position].link)
                        bundle.putString("type", "Blog")
                        bundle.putString("_blogId", listBlogs[position].id.toString())
                        // content and title use !!, so a missing one throws here; the catch only
                        // prints the trace and no screen opens.
                        bundle.putString("body", listBlogs[position].content!!.rendered.toString())
                        bundle.putString("slug", listBlogs[position].title!!.rendered.toString())
                        bundle.putString("categoryId", listBlogs[position].blog_categories.toString())
                        // Same image choice as the row display, so the detail screen gets the
                        // image the row showed.
                        if (NewSharedPreference.getInstance().getString("Image_src") == "1") {
                            bundle.putString("image", listBlogs[position].featured_image_src.toString())
                        } else {
                            bundle.putString("image", listBlogs[position].blog_images!!.large.toString())
                        }
                        bundle.putString("date", listBlogs[position].date)

                        intent.putExtra("extra", bundle)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(context, intent, bundle)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        } else {
            // Rows past the fourth are still created and counted but collapse to nothing, so a
            // recycled holder has to be made visible again when it is reused for the first four.
            holder._relativeMainimage.visibility = View.GONE
            holder._lineartext.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        // Counts every blog in the list, including the rows beyond four that bind as hidden.
        return listBlogs.size
    }
}
