/*
 * Shows blog posts in a RecyclerView, each row with an image, an HTML-decoded title and a
 * formatted date, and opens a post when its image is tapped. Rows come from listBlogs, which
 * updateBlogList appends to and removeAll empties. Each bind reads the NewSharedPreference
 * singleton again for the image source, the store's date format and the web-view setting. A tap
 * first reports the post through adapterClick. It then starts either a web-view screen given only
 * the link or a native details screen given the post fields, with FLAG_ACTIVITY_NEW_TASK because
 * context need not be an activity.
 */
package com.altatia.app176187.Mvvm.adapter.BlogList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.altatia.app176187.Mvvm.presenter.BlogClickInterface
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.getProgressDrawable
import com.altatia.app176187.Mvvm.utils.loadImage
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class CustomerRelatedBlogListAdapter(
    var listBlogs: ArrayList<BlogListResponseModel>, var context: Context,
    var adapterClick:BlogClickInterface
) :
    RecyclerView.Adapter<CustomerRelatedBlogListAdapter.BlogListViewHolder>() {
    internal var mImage: String = ""


    /**
     * Appends to the current list without calling any notify method, so the caller decides when
     * the RecyclerView refreshes.
     */
    fun updateBlogList(newBlogList: List<BlogListResponseModel>) {
        listBlogs.addAll(newBlogList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogListViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_customer_blog_list, parent, false)
        return BlogListViewHolder(view)
    }

    override fun onBindViewHolder(holder: BlogListViewHolder, position: Int) {
        holder.bind(listBlogs[position],context)
        // Only the exact string "1" selects featured_image_src. Any other value, including a
        // missing one, reads blog_images.large, and the !! throws if blog_images is null.
        if(NewSharedPreference.getInstance().getString("Image_src") == "1")
        {
            holder.blogImage.loadImage(listBlogs.get(position).featured_image_src)

        }else    {
            holder.blogImage.loadImage(listBlogs.get(position).blog_images!!.large)

        }
        val blogName =
            Html.fromHtml(listBlogs.get(position).title!!.rendered)
                .toString()
        holder.blogName.text = blogName
        // The store's date_format is tried first, after the "T" between the date and time parts is
        // replaced by a space. Any exception, such as a null selectedNewStore, falls back to
        // Helper.ChangeDateToString on the same string.
        try {
            holder.blogDate.text = Helper.exactDateFormat(
                NewSharedPreference.getInstance().selectedNewStore!!.date_format,
                listBlogs.get(position).date?.replace("T", " ")!!
            )

        } catch (e: Exception) {

            holder.blogDate.text =
                Helper.ChangeDateToString(listBlogs.get(position).date?.replace("T", " ")!!)

        }
        // The listener captures the position from this bind, so the row must be rebound if the
        // list shifts.
        holder.blogImage.setOnClickListener {

            // The post is reported with type "blog", its id and its raw rendered title, and this
            // happens before either screen is started.
            adapterClick.adapterClickBlog(
                "blog",
                listBlogs.get(position).id.toString(),
                listBlogs.get(position).title!!.rendered.toString()
            )

            // Open the post in a web view when the store enables it, otherwise in the native details screen
            if(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool !=null && NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool ==1){

                // The web-view screen receives only the post link, nested under the "extra" key.
                // The same bundle is also passed as the start options.
                try {
                    val intent = Intent(context , CustomerCustomBlogDetailsActivity::class.java)
                    val args = Bundle()
                    args.putString("link",listBlogs.get(position).link.toString())
                    intent.putExtra("extra",args)

                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ContextCompat.startActivity(context,Intent(intent),args)

                } catch (e: Exception) {
                    e.printStackTrace()

                }

            }else{

                // The native screen gets the link, content, categories, title and date in a bundle
                // under "extra". A null content or title throws inside this try and is only
                // printed.
                try {
                    val intent = Intent(context , CustomerBlogDetailsActivity::class.java)

                    val args = Bundle()
                    args.putString("blogs",listBlogs[position].link)
                    args.putString("type","Blog")
                    args.putString("body",listBlogs[position].content!!.rendered.toString())
                    args.putString("categoryId",listBlogs[position].categories.toString())
                    args.putString("slug",listBlogs[position].title!!.rendered.toString())
                    // The same "Image_src" rule as the row image decides which URL the details
                    // screen shows.
                    if(NewSharedPreference.getInstance().getString("Image_src") == "1")
                        args.putString("image",listBlogs[position].featured_image_src.toString())
                    else
                        args.putString("image",listBlogs[position].blog_images!!.large.toString())

                    args.putString("date",listBlogs[position].date)

                    intent.putExtra("extra",args)

                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    ContextCompat.startActivity(context,intent,args)

                } catch (e: Exception) {
                    e.printStackTrace()

                }

            }
        }
    }


    /**
     * Unlike updateBlogList, this notifies the whole data set as changed so the list empties at
     * once.
     */
    fun removeAll() {
        listBlogs.clear()
        notifyDataSetChanged()
    }

    class BlogListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var blogImage: ImageView = itemView.findViewById(R.id.cBlogImage)
        var blogName: TextView = itemView.findViewById(R.id.cBlogName)
        var blogDate: TextView = itemView.findViewById(R.id.cBlogDate)
        var progressdrawable: CircularProgressDrawable = getProgressDrawable(itemView.context)
        /**
         * Does nothing, because all binding happens in onBindViewHolder.
         */
        fun bind(blogListItem: BlogListResponseModel, context: Context) {}
    }

    override fun getItemCount(): Int = listBlogs.size
}
