/*
 * Shows a paged stream of blog posts in a RecyclerView, inflating each row from one layout that
 * holds two copies of the post's name, date and image inside two containers. Paging delivers items
 * through getItem, and onBindViewHolder hands each non-null item to PostViewHolder.binds. binds
 * reads NewSharedPreference on every call to pick the visible container, the image source, the
 * title's text direction and the date format, and it fills both copies every time. Row and image
 * taps are passed to static methods on CustomerPostTypeFregment, which open the post either in a
 * web view or as a normal post.
 */
package com.altatia.app176187.Mvvm.adapter.PostAdapter

import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.R
import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.loadImage
import com.altatia.app176187.Mvvm.views.fragment.CustomerPostTypeFregment
import com.altatia.app176187.Utils.Helper

import javax.inject.Inject

class PagginPostAdapter @Inject constructor(

) : PagingDataAdapter<BlogListResponseModel, PagginPostAdapter.PostViewHolder>(Diff()) {
    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        // getItem can return null while paging placeholders are shown; such a holder is left as it
        // was and is filled when its item arrives.
        val item = getItem(position)
        if (item != null) {
            holder.binds(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        return PostViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_infulate_customer_blog_list, parent, false)
        )
    }

    class Diff : DiffUtil.ItemCallback<BlogListResponseModel>() {

        override fun areItemsTheSame(
            oldItem: BlogListResponseModel,
            newItem: BlogListResponseModel
        ): Boolean {
            // Items count as the same when their ids match.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BlogListResponseModel,
            newItem: BlogListResponseModel
        ): Boolean {
            // Compares with the model's equals, so a post with the same id but changed fields is
            // rebound in place rather than treated as a new row.
            return oldItem == newItem
        }
    }

    class PostViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The views come in pairs (name, date, image, each with and without a "1" suffix), and
         * binds writes the same values to both of each pair.
         */
        var cBlogName = view.findViewById<TextView>(R.id.cBlogName);
        var _linearlist1 = view.findViewById<LinearLayout>(R.id._linearlist1)
        var _linearGrid = view.findViewById<LinearLayout>(R.id._linearGrid)
        var cBlogDate = view.findViewById<TextView>(R.id.cBlogDate)
        var cBlogImage1 = view.findViewById<ImageView>(R.id.cBlogImage1)
        var cBlogImage = view.findViewById<ImageView>(R.id.cBlogImage)
        var cBlogName1 = view.findViewById<TextView>(R.id.cBlogName1)
        var cBlogDate1 = view.findViewById<TextView>(R.id.cBlogDate1)
        var ll_mainlayout = view.findViewById<LinearLayout>(R.id.ll_mainlayout)


        fun binds(post: BlogListResponseModel) {


            // Stays "grid" only when reading the preference throws; if the read returns null
            // instead, the null reaches the checks below.
            var productViewList: String? = "grid"

            try {
                productViewList =
                    NewSharedPreference.getInstance().getString(Constants.patterType)
            } catch (e: Exception) {
            }

            // The nullable equals treats null as unequal, so only "list" shows the list container;
            // "grid", null or any other value shows the grid container.
            if (productViewList.equals("list")) {
                _linearlist1.setVisibility(View.VISIBLE);
                _linearGrid.setVisibility(View.GONE);

            } else if (productViewList.equals("grid")) {

                _linearlist1.setVisibility(View.GONE);
                _linearGrid.setVisibility(View.VISIBLE);
            } else {


                _linearlist1.setVisibility(View.GONE);
                _linearGrid.setVisibility(View.VISIBLE);
            }


            // When Image_src is "1" the featured image is used; otherwise blog_images.large is
            // tried, and if blog_images is null the !! throws and the catch falls back to
            // featured_image_src.
            if (NewSharedPreference.getInstance().getString("Image_src") == "1") {
                cBlogImage.loadImage(post.featured_image_src)
                cBlogImage1.loadImage(post.featured_image_src)


            } else {

                try {
                    cBlogImage.loadImage(post.blog_images!!.large)
                    cBlogImage1.loadImage(post.blog_images!!.large)
                } catch (e: Exception) {


                    try {
                        cBlogImage.loadImage(post.featured_image_src)
                        cBlogImage1.loadImage(post.featured_image_src)


                    } catch (e: Exception) {
                    }
                }

            }

            //image
            try {
                // Runs after the block above and loads into the same two image views. For any
                // mime_type other than "video/mp4", an empty source_url loads featured_image_src
                // and a non-empty one loads source_url, so only video posts are left with just the
                // earlier load.
                if (post.mime_type != "video/mp4") {
                    if (post.source_url == "") {
                        cBlogImage.loadImage(post.featured_image_src)
                        cBlogImage1.loadImage(post.featured_image_src)

                    } else {


                        cBlogImage.loadImage(post.source_url)
                        cBlogImage1.loadImage(post.source_url)

                    }
                }
            } catch (e: Exception) {
            }


            // Stays empty when title is null, because the !! throws before the assignment.
            var title = ""


            try {
                // fromHtml turns the rendered title into plain text, for example "Tom &amp; Jerry"
                // becomes "Tom & Jerry" and any tags are dropped.
                title = Html.fromHtml(
                    post.title!!.rendered,
                    Html.FROM_HTML_MODE_LEGACY
                ).toString()
            } catch (e: Exception) {
            }


            var language: String? = null

            // A code such as "ar-SA" keeps "ar". A code with no hyphen such as "fa" is assigned
            // before parts[1] throws, so the catch still leaves "fa".
            try {
                language = NewSharedPreference.getInstance().getString(Constants.languageCode)
                val parts: List<String> = language!!.split("-")
                language = parts[0]
                val region = parts[1]

            } catch (e: Exception) {
            }


            try {
                // A null language (no stored code) makes this !! throw, and the catch below
                // applies left-to-right direction.
                if (language!!.equals("ar") ||
                    language!!.equals("fa") ||
                    language!!.equals("iw") //hebrew language
                ) {
                    // Arabic, Persian and Hebrew codes right-align both titles; any other code
                    // left-aligns them.
                    cBlogName.textDirection = View.TEXT_DIRECTION_ANY_RTL
                    cBlogName1.textDirection = View.TEXT_DIRECTION_ANY_RTL
                    cBlogName.gravity = Gravity.RIGHT
                    cBlogName1.gravity = Gravity.RIGHT

                } else {


                    cBlogName.textDirection = View.TEXT_DIRECTION_LTR
                    cBlogName1.textDirection = View.TEXT_DIRECTION_LTR
                    cBlogName1.gravity = Gravity.LEFT
                    cBlogName.gravity = Gravity.LEFT

                }


            } catch (e: Exception) {


                try {
                    // This fallback sets direction but not gravity, so a recycled holder keeps
                    // whatever gravity it was last given.
                    cBlogName.textDirection = View.TEXT_DIRECTION_LTR
                    cBlogName1.textDirection = View.TEXT_DIRECTION_LTR
                }

                catch (e: Exception) {
                }
            }


            cBlogName.text = title
            cBlogName1.text = title

            try {
                // The "T" between the date and time parts is replaced with a space before
                // formatting. A missing store or a null date makes the !! throw, and the catch
                // formats with ChangeDateToString instead.
                cBlogDate.text = Helper.exactDateFormat(
                    NewSharedPreference.getInstance().selectedNewStore!!.date_format,
                    post.date!!.replace("T", " ")
                )
                cBlogDate1.text = Helper.exactDateFormat(
                    NewSharedPreference.getInstance().selectedNewStore!!.date_format,
                    post.date!!.replace("T", " ")
                )


            } catch (e: Exception) {

                cBlogDate.text =
                    Helper.ChangeDateToString(post.date.orEmpty().replace("T", " "))
                cBlogDate1.text =
                    Helper.ChangeDateToString(post.date.orEmpty().replace("T", " "))

            }


            // setOnClickListener replaces the listener set on an earlier bind, so a recycled
            // holder always opens the post it currently shows.
            ll_mainlayout.setOnClickListener {

                // The safe-call chain gives null if any link is missing, and null is not 1, so a
                // missing setting takes the normal-post path.
                if (NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings?.post_settings?.enable_web_view_interface_bool == 1) {
                    CustomerPostTypeFregment._clickPostWebViews(post.link.toString())
                } else {

                    try {
                        // Stays empty if blog_images is null in the non-"1" case, and the post
                        // still opens without an image.
                        var imageSource = ""

                        try {

                            if (NewSharedPreference.getInstance()
                                    .getString("Image_src") == "1"
                            ) {

                                imageSource =
                                    post.featured_image_src.toString()
                            } else {

                                imageSource =
                                    post.blog_images!!.large.toString()
                            }


                        } catch (e: Exception) {
                        }

                        // A null content or title makes its !! throw, so the call is skipped and
                        // the exception is only printed.
                        CustomerPostTypeFregment._clickNormalPost(
                            post.link.toString(),
                            "Blog",
                            post.id.toString(),
                            post.content!!.rendered.toString(),
                            post.categories.toString(),
                            post.title!!.rendered.toString(),
                            imageSource, post.date.toString()
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }


            // Repeats the row's tap handling for the image view, with the web-view call also
            // wrapped in a try.
            cBlogImage.setOnClickListener {


                if (NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings?.post_settings?.enable_web_view_interface_bool == 1) {
                    try {
                        CustomerPostTypeFregment._clickPostWebViews(post.link.toString())

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {

                    try {
                        var imageSource = ""

                        try {

                            if (NewSharedPreference.getInstance()
                                    .getString("Image_src") == "1"
                            ) {

                                imageSource =
                                    post.featured_image_src.toString()
                            } else {

                                imageSource =
                                    post.blog_images!!.large.toString()
                            }


                        } catch (e: Exception) {
                        }
                        // Receives the same arguments as the row handler, with "Blog" as the fixed
                        // type and the date passed unformatted.
                        CustomerPostTypeFregment._clickNormalPost(
                            post.link.toString(),
                            "Blog",
                            post.id.toString(),
                            post.content!!.rendered.toString(),
                            post.categories.toString(),
                            post.title!!.rendered.toString(),
                            imageSource, post.date.toString()
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }


            }


        }
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
