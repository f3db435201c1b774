/*
 * A RecyclerView adapter that lists related blog posts and hides the row of the post whose id it
 * was given. The constructor stores the list, the context and the click callback. updateAppList
 * appends posts and sets the id to hide. onBindViewHolder passes each post and that id to
 * AppListViewHolder.bind, which fills the image, title and date. On a tap, bind reports the post
 * to the callback and opens one of two detail screens, chosen by a store setting.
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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.altatia.app176187.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.altatia.app176187.Mvvm.presenter.BlogClickInterface
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.getProgressDrawable
import com.altatia.app176187.Mvvm.utils.loadImage
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

/**
 * The list is kept by reference, not copied, so later appends in updateAppList also change the
 * caller's ArrayList.
 */
class RelatedBLogListAdapter(listBlogs : ArrayList<BlogListResponseModel>, context: Context, patterType: String,adapterClick: BlogClickInterface) : RecyclerView.Adapter<RelatedBLogListAdapter.AppListViewHolder>(){
    lateinit var settingResponse: List<SettingResponse>
    var dashBoardAllPagesDataAdapter: RelatedBLogListAdapter? = null
    var pageTitle: String? = null
    var listBlogs= ArrayList<BlogListResponseModel>()
    lateinit var context: Context
    var patterType: String = ""
    lateinit var adapterClick: BlogClickInterface
    /**
     * Holds the id of the post to hide. It starts empty, so no row is hidden until updateAppList
     * sets it.
     */
    var _idBlog: String? = ""
    init {
        this.listBlogs =listBlogs
        this.context =context
        this.patterType =patterType
        this.adapterClick = adapterClick
    }

    /**
     * Appends without notifying the adapter, so the caller must trigger a notify call before new
     * rows appear. Each call replaces the hidden id, and duplicate posts are not filtered out.
     */
    fun updateAppList(newAppList: List<BlogListResponseModel>, _id: String) {
        listBlogs.addAll(newAppList)
        _idBlog = _id
    }


    /**
     * Looks up the row's views once when the holder is created, so rebinding a recycled row does
     * not search the layout again.
     */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _blogNames = view.findViewById<TextView>(R.id._blogNames)
        var _blogImages = view.findViewById<ImageView>(R.id._blogImages)
        var _blogDates = view.findViewById<TextView>(R.id._blogDates)
        var _rvRelatedBlog = view.findViewById<RelativeLayout>(R.id._rvRelatedBlog)
        var _rvSecond = view.findViewById<RelativeLayout>(R.id._rvSecond)
        var progressdrawable: CircularProgressDrawable = view.context.getProgressDrawable()

        /**
         * Throws if blog is null, because of blog!!. Ids are compared as strings: with _idBlog
         * "42" and blog.id 42, both give "42", so the row's content is hidden.
         */
        fun bind(blog: BlogListResponseModel?, context: Context, adapterClick: BlogClickInterface,_idBlog: String) {
            // the blog that is currently open is not listed as related
            if(_idBlog == blog!!.id.toString())
            {
                // Only the inner layout is hidden. The item still counts in getItemCount and still
                // holds its position.
                _rvSecond.visibility = View.GONE
            }
            else {
                // Visibility must be set back explicitly because holders are recycled, and a
                // reused holder may have hidden the current post earlier.
                _rvSecond.visibility = View.VISIBLE
                try {
                    // The featured image is preferred. The medium blog image is used only when the
                    // featured source string is empty. Loading errors are swallowed, so text
                    // binding still runs.
                    if (blog.featured_image_src.toString().isNotEmpty()) {
                        _blogImages.loadImage(
                            blog.featured_image_src.toString()
                        )
                    }
                    else if (blog.blog_images != null && blog.blog_images.medium.equals("") == false && blog.blog_images.medium !=null)
                    {
                        _blogImages.loadImage(
                            blog.blog_images.medium.toString()
                        )
                    }

                } catch (e: Exception) {
                }
                // The rendered title may contain HTML markup or entities, so it is converted to
                // plain text.
                _blogNames.text =
                    Html.fromHtml(blog.title!!.rendered.toString(), Html.FROM_HTML_MODE_LEGACY).toString()
                try {
                    // Replacing "T" turns an ISO timestamp like "YYYY-MM-DDThh:mm:ss" into
                    // "YYYY-MM-DD hh:mm:ss". If no store is selected or formatting throws, the
                    // catch falls back to the default formatter.
                    _blogDates.text = Helper.exactDateFormat(
                        NewSharedPreference.getInstance().getSelectedNewStore()!!.date_format,
                        (blog.date ?: "").replace("T", " ") )
                }
                catch (e: Exception) {
                    _blogDates.text =
                        Helper.ChangeDateToString((blog.date ?: "").replace("T", " "))
                }
                // Setting the listener on every bind replaces the one from the holder's previous
                // post, so a tap always refers to the post shown now.
                _rvRelatedBlog.setOnClickListener {
                    // The callback is notified before navigating, whichever detail screen is
                    // opened.
                    adapterClick.adapterClickBlog(
                        "blog", blog.id.toString(),
                        blog.title!!.rendered.toString()
                    )

                    // Only the value 1 selects the web-view screen. A null anywhere in the chain
                    // or any other value opens the native detail screen.
                    if (NewSharedPreference.getInstance().getSelectedNewStore()?.theme?.app_settings?.post_settings?.enable_web_view_interface_bool == 1) {
                        try {
                            val intent = Intent(context,
                                CustomerCustomBlogDetailsActivity::class.java
                            )
                            val args = Bundle()
                            args.putString("link", blog.link.toString())
                            intent.putExtra("extra", args)
                            // NEW_TASK lets the activity start even when context is not an
                            // Activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // The same Bundle is also passed as start options, while the detail
                            // screen receives the data through the "extra" entry.
                            ContextCompat.startActivity(
                                context,
                                Intent(intent),
                                args
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    else
                    {
                        try {
                            val intent = Intent(context,
                                CustomerBlogDetailsActivity::class.java
                            )
                            val args = Bundle()
                            args.putString("blogs", blog.link)
                            args.putString("type", "Blog")
                            args.putString("_blogId", blog.id.toString())
                            args.putString("categoryId", blog.categories.toString())
                            args.putString("body", blog.content!!.rendered.toString())
                            args.putString("slug", blog.title!!.rendered.toString())
                            // The "Image_src" preference set to "1" chooses the featured image.
                            // Otherwise the large blog image is sent.
                            if (NewSharedPreference.getInstance()
                                    .getString("Image_src") == "1"
                            ) {
                                args.putString(
                                    "image",
                                    blog.featured_image_src.toString()
                                )
                            } else {
                                args.putString(
                                    "image",
                                    blog.blog_images!!.large.toString()
                                )
                            }
                            args.putString("date", blog.date)
                            intent.putExtra("extra", args)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            ContextCompat.startActivity(
                                context,
                                intent,
                                args
                            )
                        } catch (e: Exception) {
                            // Any exception while building the arguments, for example from a null
                            // content or title, is only printed, and the detail screen is not
                            // opened.
                            e.printStackTrace()
                        }
                    }

                }
            }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        return AppListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.new_infulate_customer_related_blog_list,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listBlogs.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val model = listBlogs[position]

        // Relies on _idBlog never being null. It starts as "" and updateAppList only assigns
        // non-null strings.
        holder.bind(model,context,adapterClick,_idBlog!!)

    }
}
