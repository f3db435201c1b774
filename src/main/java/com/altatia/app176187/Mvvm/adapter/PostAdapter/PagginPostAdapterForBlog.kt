/*
 * Binds paged blog posts from a Paging source into RecyclerView rows, and computes list changes
 * with a diff callback that matches posts by id. Each row holds two sets of name, date and image
 * views, one per layout container, and both sets get the same data. Per-row binding chooses an
 * image source from a shared preference and the post's fields. It turns the HTML title into plain
 * text and formats the date with the selected store's date format.
 */
package com.altatia.app176187.Mvvm.adapter.PostAdapter

import android.text.Html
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
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.loadImage
import com.altatia.app176187.Utils.Helper
import javax.inject.Inject

/**
 * Built by constructor injection, so a DI graph can supply it. Diff() lets submitted PagingData
 * update rows without a full reload.
 */
class PagginPostAdapterForBlog  @Inject constructor() :
    PagingDataAdapter<BlogListResponseModel,PagginPostAdapterForBlog.PostViewHolder>(
        Diff()) {

    /**
     * getItem returns null for a placeholder that has not loaded yet, and such rows are not bound.
     */
    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.binds(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_customer_blog_list,parent,false)
        return PostViewHolder(view)
    }


    /**
     * Fields ending in "1" belong to the second layout container and mirror their unsuffixed
     * counterparts.
     */
    class PostViewHolder (view: View):RecyclerView.ViewHolder(view){
        var cBlogName = view.findViewById<TextView>(R.id.cBlogName)
        var _linearlist1 = view.findViewById<LinearLayout>(R.id._linearlist1)
        var _linearGrid = view.findViewById<LinearLayout>(R.id._linearGrid)

        var cBlogDate = view.findViewById<TextView>(R.id.cBlogDate)
        var cBlogImage1 = view.findViewById<ImageView>(R.id.cBlogImage1)
        var cBlogImage = view.findViewById<ImageView>(R.id.cBlogImage)
        var cBlogName1 = view.findViewById<TextView>(R.id.cBlogName1)
        var cBlogDate1 = view.findViewById<TextView>(R.id.cBlogDate1)
        var ll_mainlayout = view.findViewById<LinearLayout>(R.id.ll_mainlayout)

        fun binds(post: BlogListResponseModel) {
            var blog_name=""


            // The layout mode is fixed to "grid"
            if ("grid".equals("list", ignoreCase = false)) {
                _linearlist1.setVisibility(View.VISIBLE);
                _linearGrid.setVisibility(View.GONE);
            } else if ("grid".equals("grid", ignoreCase = false)) {
                _linearlist1.setVisibility(View.GONE);
                _linearGrid.setVisibility(View.VISIBLE);
            } else {
                _linearlist1.setVisibility(View.GONE);
                _linearGrid.setVisibility(View.VISIBLE);
            }


            // A stored "Image_src" of "1" selects featured_image_src. Otherwise blog_images.large
            // is tried, and a null blog_images throws at !!, which falls back to
            // featured_image_src.
            if (NewSharedPreference.getInstance().getString("Image_src")=="1"){
                cBlogImage.loadImage(post.featured_image_src)
                cBlogImage1.loadImage(post.featured_image_src)
            }else {
                try {
                    cBlogImage.loadImage(post.blog_images!!.large)
                    cBlogImage1.loadImage(post.blog_images!!.large)

                }
                catch (e:Exception){
                    try {
                        cBlogImage.loadImage(post.featured_image_src)
                        cBlogImage1.loadImage(post.featured_image_src)
                    }
                    catch (e:Exception){

                    }
                }
            }
            // For any mime_type other than "video/mp4", this block loads again over the image
            // chosen above. It uses featured_image_src when source_url is empty and source_url
            // otherwise. Video posts keep the earlier choice.
            try {
                if (post.mime_type!="video/mp4"){
                    if (post.source_url==""){
                        cBlogImage.loadImage(post.featured_image_src)
                        cBlogImage1.loadImage(post.featured_image_src)
                    }
                    else{
                        cBlogImage.loadImage(post.source_url)
                        cBlogImage1.loadImage(post.source_url)
                    }
                }
            }
            catch (e:Exception){

            }


            try {
                // The rendered title is parsed as HTML so tags and entities become plain text. A
                // null title throws and leaves blog_name empty.
                blog_name=Html.fromHtml(post.title!!.rendered, Html.FROM_HTML_MODE_LEGACY).toString()
            }
            catch (e:Exception){

            }
            cBlogName.text=blog_name
            cBlogName1.text=blog_name
            try {

                // A "T" separator is replaced by a space before formatting. If no store is
                // selected or date is null, the exception routes to the catch below.
                cBlogDate.text=Helper.exactDateFormat(NewSharedPreference.getInstance().selectedNewStore!!.date_format,post.date!!.replace("T"," "))
                cBlogDate1.text=Helper.exactDateFormat(NewSharedPreference.getInstance().selectedNewStore!!.date_format,post.date!!.replace("T"," "))
            }
            catch (e:Exception){
                // orEmpty passes an empty string when date is null, so the fallback formatter
                // never receives null.
                cBlogDate.text=Helper.ChangeDateToString(post.date.orEmpty().replace("T"," "))
                cBlogDate1.text=Helper.ChangeDateToString(post.date.orEmpty().replace("T"," "))
            }

        }

    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    class Diff: DiffUtil.ItemCallback<BlogListResponseModel>(){
        override fun areItemsTheSame(
            oldItem: BlogListResponseModel,
            newItem: BlogListResponseModel
        ): Boolean {
            // Posts are matched by id.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BlogListResponseModel,
            newItem: BlogListResponseModel
        ): Boolean {
            // Uses the model's equals, so any field difference rebinds the row even when the id
            // matches.
            return oldItem==newItem
        }

    }
}
