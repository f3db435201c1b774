/*
 * Feeds blog posts from a mutable list into a RecyclerView. Each post becomes a row that holds
 * both a list layout and a grid layout, with only one of them visible, and a null entry becomes a
 * progress row for paged loading. updateBlogList, addLoadingView, removeLoadingView and removeAll
 * all change the same ArrayList object the caller passed in, then notify the view. Binding reads
 * the layout choice, image source and date format from NewSharedPreference. A tap first reports
 * the post to the BlogClickInterface, then opens a details screen chosen by store settings and the
 * stored post type.
 */
package com.altatia.app176187.Mvvm.adapter.BlogList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat.startActivity
import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.altatia.app176187.Mvvm.presenter.BlogClickInterface
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.loadImage
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

/**
 * Constructor arguments are copied into the properties in the init block at the end of the class.
 * patternType is the fallback layout name, and context is the one used to start the details
 * activities from click handlers.
 */
class CustomerBlogListAdapter(
    listBlogs: ArrayList<BlogListResponseModel>,
    context: Context,
    patternType: String,
    adapterClick: BlogClickInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the caller's own list, not a copy, so changes made here and by the caller are seen
     * by both. An entry equal to null is drawn as a loading row by getItemViewType, and such
     * entries count toward getItemCount.
     */
    var listBlogs: ArrayList<BlogListResponseModel>
    /**
     * onBindViewHolder and its click lambdas use this constructor context, not the parent context.
     * The local val in onCreateViewHolder shadows it only inside that method.
     */
    var context: Context
    var adapterClick: BlogClickInterface
    /**
     * Read only when the stored "PatternType" preference is empty or null; a non-empty stored
     * value always wins over it.
     */
    var _patternType: String
    /**
     * Set from the parent on every onCreateViewHolder call and read only there, to inflate the
     * loading row. Being lateinit, reading it before the first view holder is created would throw.
     */
    lateinit var mcontext: Context
    internal var mImage: String? = ""
    /**
     * New posts go after whatever entry is currently last. If a null loading entry is still at the
     * end, the posts land after it, so removing the loading entry first keeps it out of the middle
     * of the list. notifyDataSetChanged redraws every row instead of only the added range.
     */
    fun updateBlogList(newBlogList: List<BlogListResponseModel>) {
        listBlogs.addAll(newBlogList)
        notifyDataSetChanged()
    }

    /**
     * The view type comes from getItemViewType: 0 for a post, 1 for a null entry.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        mcontext = context
        var holder: RecyclerView.ViewHolder? = null
        // Only 0 gets the post layout; any other value, not just 1, gets the progress layout.
        if (viewType == 0) {
            val view =
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.new_infulate_customer_blog_list, parent, false)
            holder = ItemViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(mcontext).inflate(R.layout.progress_loading, parent, false)
            holder = LoadingViewHolder(view)
        }
        return holder
    }

    /**
     * Only signals the view; it adds nothing to listBlogs. The caller must already have appended
     * the loading entry, because the insertion reported is at the last index.
     */
    fun addLoadingView() {
        // Handler() binds to the calling thread's looper, so the notification runs after the
        // current call has returned. listBlogs.size is read when the runnable runs, not when it is
        // posted. Example: 10 posts plus one appended null gives size 11, and the insertion is
        // reported at index 10.
        Handler().post(Runnable { notifyItemInserted(listBlogs.size - 1) })
    }

    /**
     * Removes the last entry whatever it is, null or a real post, so it should only be called
     * while a loading entry is last. An empty list is left alone.
     */
    fun removeLoadingView() {
        //Remove loading item
        if (listBlogs.size != 0) {
            listBlogs.removeAt(listBlogs.size - 1)
            // After removeAt the size has dropped by one, so listBlogs.size equals the removed
            // index. Example: size 11, removeAt(10), the size becomes 10 and notifyItemRemoved(10)
            // reports the old last position.
            notifyItemRemoved(listBlogs.size)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry gives type 1 (the loading row) and any post gives type 0.
        return if (listBlogs[position] == null) 1 else 0
    }

    /**
     * Binds only post rows. It sets layout visibility, two image views, two title views and two
     * date views, and it attaches the same click handling to the row container and the image. Each
     * view is looked up with findViewById on every bind, because the view holders keep no
     * references.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var cBlogName: String? = ""
        // Loading rows come from a layout with no post data, so nothing is bound for them.
        if (holder.itemViewType == 0) {
            // Any exception while choosing the layout, such as a missing view id, is swallowed.
            // The row then keeps whatever visibility it had, which may come from a recycled row.
            try {
                // The stored preference is read up to three times on this path. Only when it is
                // empty or null does the constructor's _patternType decide.
                if (NewSharedPreference.getInstance().getString("PatternType") == "" ||
                    NewSharedPreference.getInstance().getString("PatternType") == null
                ) {
                    // Exact, case-sensitive match: "list" shows _linearlist1 and hides
                    // _linearGrid.
                    if (_patternType=="list") {
                        holder.itemView.findViewById<View>(R.id._linearlist1).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<View>(R.id._linearGrid).visibility =
                            View.GONE
                    } else if (_patternType=="grid") {
                        holder.itemView.findViewById<View>(R.id._linearlist1).visibility =
                            View.GONE
                        holder.itemView.findViewById<View>(R.id._linearGrid).visibility =
                            View.VISIBLE
                    } else {
                        // Any _patternType other than "list" or "grid", including "", falls
                        // through to the grid layout, the same as "grid".
                        holder.itemView.findViewById<View>(R.id._linearlist1).visibility =
                            View.GONE
                        holder.itemView.findViewById<View>(R.id._linearGrid).visibility =
                            View.VISIBLE
                    }
                } else if (NewSharedPreference.getInstance().getString("PatternType")
                        .equals("list")
                ) {
                    // A stored value of exactly "list" shows the list layout, whatever
                    // _patternType says.
                    holder.itemView.findViewById<View>(R.id._linearlist1).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<View>(R.id._linearGrid).visibility =
                        View.GONE
                } else {
                    // Any other non-empty stored value, not only "grid", shows the grid layout.
                    holder.itemView.findViewById<View>(R.id._linearlist1).visibility =
                        View.GONE
                    holder.itemView.findViewById<View>(R.id._linearGrid).visibility =
                        View.VISIBLE
                }
            } catch (_e: Exception) {
            }
            // The "Image_src" preference equal to "1" selects featured_image_src for both image
            // views. Any other value tries blog_images first.
            if ((NewSharedPreference.getInstance().getString("Image_src") == "1")) {
                // Both layouts get the same image because both exist in the row and only
                // visibility differs, so the visible one is always populated.
                loadImage(
                    (holder.itemView.findViewById<View>(R.id.cBlogImage) as ImageView),
                    listBlogs[position].featured_image_src
                )

                loadImage(
                    (holder.itemView.findViewById<View>(R.id.cBlogImage1) as ImageView),
                    listBlogs[position].featured_image_src
                )
                // Logs the featured image URL at error level on every bind of a post row in this
                // mode.
                Log.e("ListImage", listBlogs[position].featured_image_src.toString())
            } else {
                // If blog_images is null, the !! throws before either view is loaded, and the
                // catch below takes over.
                try {
                    loadImage(
                        (holder.itemView.findViewById<View>(R.id.cBlogImage) as ImageView),
                        listBlogs[position].blog_images!!.large
                    )

                    loadImage(
                        (holder.itemView.findViewById<View>(R.id.cBlogImage1) as ImageView),
                        listBlogs[position].blog_images!!.large
                    )
                } catch (e: Exception) {
                    try {
                        // Only non-video posts get a fallback image. For "video/mp4" nothing is
                        // loaded here, so the image views keep their previous content.
                        if ((listBlogs[position].mime_type != "video/mp4")) {

                            // An empty source_url falls back to featured_image_src; otherwise
                            // source_url is loaded into both views.
                            if (listBlogs[position].source_url.equals("")) {
                                loadImage(
                                    (holder.itemView.findViewById<View>(R.id.cBlogImage) as ImageView),
                                    listBlogs[position].featured_image_src
                                )

                                loadImage(
                                    (holder.itemView.findViewById<View>(R.id.cBlogImage1) as ImageView),
                                    listBlogs[position].featured_image_src
                                )
                            } else {
                                loadImage(
                                    (holder.itemView.findViewById<View>(R.id.cBlogImage) as ImageView),
                                    listBlogs[position].source_url
                                )

                                loadImage(
                                    (holder.itemView.findViewById<View>(R.id.cBlogImage1) as ImageView),
                                    listBlogs[position].source_url
                                )
                            }

                        }
                    } catch (e: Exception) {
                    }
                }
            }
            try {
                // In the legacy HTML mode, tags and entities in the rendered title
                // become plain text. If the title is null or parsing fails, cBlogName stays "" and
                // both title views are cleared rather than keeping text from a recycled row.
                cBlogName = Html.fromHtml(listBlogs[position].title!!.rendered, Html.FROM_HTML_MODE_LEGACY).toString()
            } catch (_e: Exception) {
            }
            (holder.itemView.findViewById<View>(R.id.cBlogName) as TextView).text = cBlogName
            (holder.itemView.findViewById<View>(R.id.cBlogName1) as TextView).text = cBlogName
            // Replacing "T" with a space turns an ISO-style date-time string into a
            // space-separated one before formatting with the selected store's date_format. If
            // there is no selected store, the date is null or the formatter throws, the catch
            // formats with Helper.ChangeDateToString instead, using "" for a null date.
            try {
                (holder.itemView.findViewById<View>(
                    R.id
                        .cBlogDate
                ) as TextView).text = Helper.exactDateFormat(
                    NewSharedPreference.getInstance().getSelectedNewStore()!!.date_format,
                    listBlogs[position].date!!
                        .replace("T", " ")
                )
                (holder.itemView.findViewById<View>(
                    R
                        .id.cBlogDate1
                ) as TextView).text = Helper.exactDateFormat(
                    NewSharedPreference.getInstance().getSelectedNewStore()!!.date_format,
                    listBlogs[position].date!!
                        .replace("T", " ")
                )
            } catch (_e: Exception) {
                (holder.itemView.findViewById<View>(
                    R.id
                        .cBlogDate
                ) as TextView).text = Helper.ChangeDateToString(
                    listBlogs[position].date.orEmpty()
                        .replace("T", " ")
                )
                (holder.itemView.findViewById<View>(
                    R
                        .id.cBlogDate1
                ) as TextView).text = Helper.ChangeDateToString(
                    listBlogs[position].date.orEmpty()
                        .replace("T", " ")
                )
            }

            // The lambda captures position as it was at bind time and uses the class context.
            // Tapping anywhere on the main layout runs the same sequence as tapping the image
            // below.
            holder.itemView.findViewById<View>(
                R
                    .id.ll_mainlayout
            ).setOnClickListener {
                // The interface is notified before any navigation, and it is notified even if the
                // launch later fails. A null title is sent as "".
                adapterClick.adapterClickBlog(
                    "blog",
                    listBlogs[position].id.toString(),
                    listBlogs[position].title?.rendered.orEmpty()
                )
                // Only an explicit 1 opens the link screen; null or any other value opens the blog details
                if (NewSharedPreference.getInstance().getSelectedNewStore()?.theme?.app_settings?.post_settings?.enable_web_view_interface_bool == 1) {
                    try {
                        if ((NewSharedPreference.getInstance().getString(Constants.post_type) == "media")) {
                            try {
                                val intent = Intent(
                                    context,
                                    CustomerCustomBlogDetailsActivity::class.java
                                )
                                val bundle = Bundle()
                                // A null link becomes the string "null", because Kotlin's toString
                                // on a null reference returns that text.
                                bundle.putString("link", listBlogs[position].link.toString())
                                // The details screen receives its data as a bundle under the
                                // single key "extra", not as separate intent extras.
                                intent.putExtra("extra", bundle)
                                // NEW_TASK is needed to start an activity from a Context that is
                                // not an Activity, and the stored context is not guaranteed to be
                                // one.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                // Intent(intent) passes a copy of the intent built above.
                                startActivity(context, Intent(intent), bundle)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                val intent = Intent(
                                    context,
                                    CustomerCustomBlogDetailsActivity::class.java
                                )
                                val bundle = Bundle()
                                bundle.putString("link", listBlogs[position].link.toString())
                                intent.putExtra("extra", bundle)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(context, Intent(intent), bundle)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        // Reached only if reading post_type or something else in the outer try
                        // throws. It retries the same link-screen launch, and any failure here is
                        // silently ignored.
                        try {
                            val intent = Intent(
                                context,
                                CustomerCustomBlogDetailsActivity::class.java
                            )
                            val bundle = Bundle()
                            bundle.putString("link", listBlogs[position].link.toString())
                            intent.putExtra("extra", bundle)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(context, Intent(intent), bundle)
                        } catch (_e: Exception) {
                        }

                    }
                } else {
                    // With the web view flag not 1 (or missing), the stored post_type decides
                    // between the link screen and the full details screen.
                    try {
                        // "media" posts open the link screen, as in the web view branch.
                        if ((NewSharedPreference.getInstance().getString(Constants.post_type) == "media")) {
                            try {
                                val intent = Intent(
                                    context,
                                    CustomerCustomBlogDetailsActivity::class.java
                                )
                                val bundle = Bundle()
                                bundle.putString("link", listBlogs[position].link.toString())
                                intent.putExtra("extra", bundle)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(context, Intent(intent), bundle)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                // For non-media posts, CustomerBlogDetailsActivity gets a bundle
                                // of post fields instead of just the link.
                                val intent = Intent(
                                    context,
                                    CustomerBlogDetailsActivity::class.java
                                )
                                // "blogs" carries the post link, possibly null, since no toString
                                // is applied here.
                                val bundle = Bundle()
                                bundle.putString(
                                    "blogs",
                                    listBlogs[position].link
                                )
                                // "type" is always the literal "Blog" from this adapter.
                                bundle.putString("type", "Blog")
                                // "slug" receives the rendered title as delivered, without the
                                // Html.fromHtml decoding used for the row's title text. A null
                                // title makes the !! throw, and the outer catch then prints the
                                // error and skips the launch.
                                bundle.putString("slug", listBlogs[position].title!!.rendered.toString())
                                // The post id is passed as a string under "_blogId".
                                bundle.putString("_blogId", listBlogs[position].id.toString())
                                bundle.putString(
                                    "body",
                                    listBlogs[position].content!!.rendered.toString()
                                )
                                try {
                                    bundle.putString(
                                        "body",
                                        listBlogs[position].content!!.rendered.toString()
                                    )
                                    // categoryId is the string form of the categories field,
                                    // whatever its type prints.
                                    bundle.putString("categoryId", listBlogs[position].categories.toString())
                                } catch (e: Exception) {
                                    bundle.putString("body", listBlogs[position].description!!.rendered.toString())
                                }
                                // Mirrors the first image choice made in binding. If blog_images
                                // is null, the exception is swallowed and no "image" key is put at
                                // all.
                                try {
                                    if ((NewSharedPreference.getInstance().getString(
                                            "Image_src"
                                        ) == "1")
                                    ) {
                                        bundle.putString(
                                            "image",
                                            listBlogs[position].featured_image_src.toString()
                                        )
                                    } else {
                                        bundle.putString(
                                            "image",
                                            listBlogs[position].blog_images!!.large.toString()
                                        )
                                    }
                                } catch (e: Exception) {
                                }

                                // The raw date is passed on, with the "T" still in place, unlike
                                // the text shown in the row.
                                bundle.putString("date", listBlogs[position].date)
                                intent.putExtra("extra", bundle)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                // Here the built intent is passed directly, not copied as in the
                                // link-screen launches.
                                startActivity(context, intent, bundle)
                            } catch (e: Exception) {
                                // Any failure while building or starting is printed and nothing is
                                // opened; the click has already been reported to adapterClick.
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        // Reached only if the outer try throws outside the inner try/catch blocks.
                        // It builds the same details bundle again and starts the same activity.
                        try {
                            val intent = Intent(
                                context,
                                CustomerBlogDetailsActivity::class.java
                            )
                            val bundle = Bundle()
                            bundle.putString("blogs", listBlogs[position].link)
                            bundle.putString("type", "Blog")
                            bundle.putString("slug", listBlogs[position].title!!.rendered.toString())
                            bundle.putString("_blogId", listBlogs[position].id.toString())
                            bundle.putString(
                                "body",
                                listBlogs[position].content!!.rendered.toString()
                            )
                            try {
                                bundle.putString(
                                    "body",
                                    listBlogs[position].content!!.rendered.toString()
                                )
                                bundle.putString("categoryId", listBlogs[position].categories.toString())
                            } catch (e: Exception) {
                                bundle.putString("body", listBlogs[position].description!!.rendered.toString())
                            }
                            try {
                                if ((NewSharedPreference.getInstance().getString(
                                        "Image_src"
                                    ) == "1")
                                ) {
                                    bundle.putString(
                                        "image",
                                        listBlogs[position].featured_image_src.toString()
                                    )
                                } else {
                                    bundle.putString(
                                        "image",
                                        listBlogs[position].blog_images!!.large.toString()
                                    )
                                }
                            } catch (e: Exception) {
                            }

                            // Same raw date value as in the main path; the bundle is also given as
                            // the start options argument.
                            bundle.putString("date", listBlogs[position].date)
                            intent.putExtra("extra", bundle)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(context, intent, bundle)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Tapping the image runs a copy of the row's handler, so any change to routing or
            // bundle keys has to be made in both lambdas to keep the two taps consistent.
            holder.itemView.findViewById<View>(R.id.cBlogImage).setOnClickListener {
                adapterClick.adapterClickBlog(
                    "blog",
                    listBlogs[position].id.toString(),
                    listBlogs[position].title?.rendered.orEmpty()
                )
                // Same web view rule as the row handler: only an explicit 1 opens the link screen
                // for every post type.
                if (NewSharedPreference.getInstance().getSelectedNewStore()?.theme?.app_settings?.post_settings?.enable_web_view_interface_bool == 1) {
                    try {
                        if ((NewSharedPreference.getInstance().getString(Constants.post_type) == "media")) {
                            try {
                                val intent = Intent(
                                    context,
                                    CustomerCustomBlogDetailsActivity::class.java
                                )
                                val bundle = Bundle()
                                bundle.putString("link", listBlogs[position].link.toString())
                                intent.putExtra("extra", bundle)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(context, Intent(intent), bundle)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                val intent = Intent(
                                    context,
                                    CustomerCustomBlogDetailsActivity::class.java
                                )
                                val bundle = Bundle()
                                bundle.putString("link", listBlogs[position].link.toString())
                                intent.putExtra("extra", bundle)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(context, Intent(intent), bundle)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        // Fallback launch of the link screen, with any failure silently ignored,
                        // matching the row handler.
                        try {
                            val intent = Intent(
                                context,
                                CustomerCustomBlogDetailsActivity::class.java
                            )
                            val bundle = Bundle()
                            bundle.putString("link", listBlogs[position].link.toString())
                            intent.putExtra("extra", bundle)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(context, Intent(intent), bundle)
                        } catch (_e: Exception) {
                        }

                    }
                } else {
                    try {
                        // "media" posts open the link screen, as in the row handler.
                        if ((NewSharedPreference.getInstance().getString(Constants.post_type) == "media")) {
                            try {
                                val intent = Intent(
                                    context,
                                    CustomerCustomBlogDetailsActivity::class.java
                                )
                                val bundle = Bundle()
                                bundle.putString("link", listBlogs[position].link.toString())
                                intent.putExtra("extra", bundle)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(context, Intent(intent), bundle)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // Builds the same bundle keys as the row handler: blogs, type, slug,
                            // _blogId, body, categoryId, image and date.
                            try {
                                val intent = Intent(
                                    context,
                                    CustomerBlogDetailsActivity::class.java
                                )
                                val bundle = Bundle()
                                bundle.putString(
                                    "blogs",
                                    listBlogs[position].link
                                )
                                bundle.putString("type", "Blog")
                                bundle.putString("slug", listBlogs[position].title!!.rendered.toString())
                                bundle.putString("_blogId", listBlogs[position].id.toString())
                                bundle.putString(
                                    "body",
                                    listBlogs[position].content!!.rendered.toString()
                                )
                                try {
                                    bundle.putString(
                                        "body",
                                        listBlogs[position].content!!.rendered.toString()
                                    )
                                    bundle.putString(
                                        "categoryId",
                                        listBlogs[position].categories.toString()
                                    )
                                } catch (e: Exception) {
                                    bundle.putString(
                                        "body",
                                        listBlogs[position].description!!.rendered.toString()
                                    )
                                }
                                // A missing blog_images value leaves the "image" key out of the
                                // bundle, without any error being shown.
                                try {
                                    if ((NewSharedPreference.getInstance()
                                            .getString("Image_src") == "1")
                                    ) {
                                        bundle.putString(
                                            "image",
                                            listBlogs[position].featured_image_src.toString()
                                        )
                                    } else {
                                        bundle.putString(
                                            "image",
                                            listBlogs[position].blog_images!!.large.toString()
                                        )
                                    }
                                } catch (e: Exception) {

                                }
                                // Date is passed unformatted, as in the row handler.
                                bundle.putString("date", listBlogs[position].date)
                                intent.putExtra("extra", bundle)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(context, intent, bundle)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        // Fallback that rebuilds the full details bundle if the outer try throws
                        // outside its inner handlers.
                        try {
                            val intent = Intent(
                                context,
                                CustomerBlogDetailsActivity::class.java
                            )
                            val bundle = Bundle()
                            bundle.putString("blogs", listBlogs[position].link)
                            bundle.putString("type", "Blog")
                            bundle.putString("slug", listBlogs[position].title!!.rendered.toString())
                            bundle.putString("_blogId", listBlogs[position].id.toString())
                            bundle.putString(
                                "body",
                                listBlogs[position].content!!.rendered.toString()
                            )
                            try {
                                bundle.putString(
                                    "body",
                                    listBlogs[position].content!!.rendered.toString()
                                )
                                bundle.putString(
                                    "categoryId",
                                    listBlogs[position].categories.toString()
                                )
                            } catch (e: Exception) {
                                bundle.putString(
                                    "body",
                                    listBlogs[position].description!!.rendered.toString()
                                )
                            }
                            try {
                                if ((NewSharedPreference.getInstance().getString("Image_src") == "1")
                                ) {
                                    bundle.putString(
                                        "image",
                                        listBlogs[position].featured_image_src.toString()
                                    )
                                } else {
                                    bundle.putString(
                                        "image",
                                        listBlogs[position].blog_images!!.large.toString()
                                    )
                                }
                            } catch (e: Exception) {

                            }
                            // Raw date again; the bundle is attached under "extra" and passed to
                            // startActivity, as in the main path.
                            bundle.putString("date", listBlogs[position].date)
                            intent.putExtra("extra", bundle)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(context, intent, bundle)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the caller's list too, since it is the same object, and redraws with zero rows.
     */
    fun removeAll() {
        listBlogs.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Counts loading (null) entries as rows along with the posts.
        return listBlogs.size
    }

    /**
     * Plain holders that cache no views; every bind looks views up again by id.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The list is stored by reference, not copied, which is why the paging methods above change
     * the caller's list.
     */
    init {
        _patternType = patternType
        this.listBlogs = listBlogs
        this.context = context
        this.adapterClick = adapterClick
    }
}
