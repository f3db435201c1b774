/*
 * Shows dashboard blog entries in a RecyclerView, each row with an image, a title and a date, and
 * opens a detail screen when the image is tapped. The adapter inflates one row layout per holder
 * and passes each item, the context and the click callback to the holder's bind, which does all
 * the per-row work. Bind reads shared preference values each time it runs: the language code, the
 * selected store's date format and web-view setting, and the image source flag. A tap first
 * notifies the click interface, then starts one of two detail activities with data packed in a
 * Bundle under "extra".
 */
package com.altatia.app176187.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.altatia.app176187.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.altatia.app176187.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.altatia.app176187.Mvvm.presenter.BlogClickInterface
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.getProgressDrawable
import com.altatia.app176187.Mvvm.utils.loadImage
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class DashBoardNewBLogListAdapter(
    var listBlogs: ArrayList<DashboardResponseModel.Values>,
    var context: Context,
    var adapterClick: BlogClickInterface
) :
    RecyclerView.Adapter<DashBoardNewBLogListAdapter.AppListViewHolder>() {
    var dashBoardAllPagesDataAdapter: DashBoardNewBLogListAdapter? = null
    var pageTitle: String? = null
    lateinit var settingResponse: List<SettingResponse>

    /**
     * New items go after the existing ones, so rows already shown keep their positions.
     */
    fun updateAppList(newAppList: List<DashboardResponseModel.Values>) {
        listBlogs.addAll(newAppList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_infulate_dashboard_new_blog, parent, false)
        return AppListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listBlogs.size
    }

    /**
     * An exception from bind is caught here, so one malformed item does not stop the rest of the
     * list from rendering.
     */
    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        try {
            holder.bind(listBlogs[position], context, adapterClick)
        }
        catch (e:Exception){}
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _blogName = view.findViewById<TextView>(R.id._blogName)
        var _blogImage = view.findViewById<ImageView>(R.id._blogImage)
        var _blogDate = view.findViewById<TextView>(R.id._blogDate)
        var _rvRecentBlog = view.findViewById<RelativeLayout>(R.id._rvRecentBlog)
        var progressdrawable: CircularProgressDrawable = getProgressDrawable(view.context)

        /**
         * Image, text direction and date each run in their own try, so a failure in one leaves the
         * others set. Title parsing sits outside any try, so a missing title throws out to
         * onBindViewHolder and the date and click listener are then not set.
         */
        fun bind(blog: DashboardResponseModel.Values?, context: Context,adapterClick: BlogClickInterface) {
            try {
                // The featured image wins when it is non-empty, and the medium blog image is the
                // fallback. If featured_image_src is null, the !! throws, the catch skips both
                // branches, and the view keeps whatever image it had.
                if (blog!!.featured_image_src!!.toString().isNotEmpty()) {
                    _blogImage.loadImage(blog.featured_image_src.toString())
                }
                else if (blog.blog_images!=null) {
                    if (blog.blog_images!!.medium!! != ""&&blog.blog_images!!.medium !=null) {
                        _blogImage.loadImage(blog.blog_images!!.medium.toString())
                    }
                }
            } catch (e: Exception) {
            }
            // The legacy HTML mode strips markup and decodes entities, so "Tips &amp; Tricks"
            // becomes "Tips & Tricks".
            var strTitle: String =
                Html.fromHtml(blog!!.title!!.rendered.toString(), Html.FROM_HTML_MODE_LEGACY)
                .toString()
            var languageCode: String? = null
            var locale : String?
            try {
                // For "en-US", split gives ["en", "US"] and locale is "en". For "ar", split gives
                // ["ar"], get(1) throws, and the catch sets locale to the same "ar".
                languageCode = NewSharedPreference.getInstance().getString(Constants.languageCode)!!
                val parts = languageCode.split("-")
                locale = parts.get(0)
                // throws when the code has no region part, so the whole code is used
                val region = parts.get(1)
            } catch (e: Exception) {
                // This is also reached when no language code is stored. Then locale stays null,
                // locale!! below throws, and the fallback sets LTR without changing gravity.
                locale = languageCode
            }
            try {
                // right-to-left languages get RTL text direction and right gravity
                if (locale!! != "ar" && locale != "fa" && locale != "iw") {
                    _blogName!!.textDirection = View.TEXT_DIRECTION_LTR
                    _blogName!!.gravity = Gravity.LEFT
                }
                else {
                    _blogName!!.textDirection = View.TEXT_DIRECTION_ANY_RTL
                    _blogName!!.gravity = Gravity.RIGHT
                }
            } catch (e:Exception){
                // Only the direction is reset here, so gravity keeps its previous value from this
                // recycled row.
                try {
                    _blogName!!.textDirection = View.TEXT_DIRECTION_LTR
                }catch (e:Exception){}

            }
            _blogName.text = strTitle
            try {
                // The "T" between date and time is replaced with a space before formatting, so
                // "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd HH:mm:ss". If no store is selected or
                // the formatting throws, ChangeDateToString is used instead.
                val dateFormat = NewSharedPreference.getInstance().getSelectedNewStore()!!
                    .date_format

                _blogDate.text = Helper.exactDateFormat(dateFormat, blog.date.orEmpty().replace("T", " "))
            } catch (e: Exception) {
                _blogDate.text = Helper.ChangeDateToString(blog.date.orEmpty().replace("T", " "))
            }
            _blogImage.setOnClickListener {
                // The callback receives the raw rendered title, still containing HTML, not the
                // stripped strTitle shown in the row.
                adapterClick.adapterClickBlog("blog",blog.id.toString(),blog.title!!.rendered.toString())

                val enable_web_view_interface_bool = NewSharedPreference.getInstance().getSelectedNewStore()?.theme?.app_settings?.post_settings?.enable_web_view_interface_bool
                // Only a value of 1 opens the web-view screen, which gets just the link. A null or
                // any other value opens the native detail screen.
                if (enable_web_view_interface_bool != null && enable_web_view_interface_bool.toInt() == 1) {
                    try {
                        val intent = Intent(context, CustomerCustomBlogDetailsActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("link", blog.link.toString())

                        intent.putExtra("extra", bundle)
                        // A new task is required to start an activity from a Context that is not
                        // an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The same bundle is passed both as the "extra" payload and as the start
                        // options.
                        ContextCompat.startActivity(context, Intent(intent), bundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }else {
                    try {
                        val intent = Intent(context, CustomerBlogDetailsActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(
                            "blogs",
                            blog.link
                        )
                        bundle.putString(
                            "_blogId",
                            blog.id
                        )
                        bundle.putString(
                            "type",
                            "Blog"
                        )
                        bundle.putString(
                            "body",
                            blog.content!!.rendered.toString()
                        )
                        bundle.putString(
                            "slug",
                            blog.title!!.rendered.toString()
                        )
                        // The categories value is sent as its toString form, not as separate ids.
                        bundle.putString(
                            "categoryId",
                            blog.blog_categories.toString()
                        )
                        // When the "Image_src" preference is "1", the featured image is sent.
                        // Otherwise the large blog image is sent, and if blog_images is null the
                        // !! throws, the stack trace is printed and no screen opens.
                        if (NewSharedPreference.getInstance().getString("Image_src") == "1") {
                            bundle.putString(
                                "image",
                                blog.featured_image_src.toString()
                            )
                        } else {
                            bundle.putString(
                                "image",
                                blog.blog_images!!.large.toString()
                            )
                        }
                        bundle.putString("date", blog.date)

                        intent.putExtra("extra", bundle)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        ContextCompat.startActivity(context, intent, bundle)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }
    }
}
