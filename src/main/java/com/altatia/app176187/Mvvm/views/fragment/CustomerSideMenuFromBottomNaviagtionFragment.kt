/*
 * Builds the side menu by adding one TextView row per cached entry to a vertical LinearLayout.
 * Menu links come first, then a categories heading with the product categories, then a pages
 * heading with the pages. cached reads and parses each list from preferences, and addRow strips
 * HTML from titles and leaves heading rows without a click. The three click-interface methods
 * route taps: menuClick looks at the entry's object type and either hands over to the other two,
 * opens the post list, or falls back to the web view.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.altatia.app176187.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse
import com.altatia.app176187.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuIncludeRespnse
import com.altatia.app176187.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuRespnse
import com.altatia.app176187.Mvvm.presenter.MenuClickICategoryInterface
import com.altatia.app176187.Mvvm.presenter.MenuClickIncludeInterface
import com.altatia.app176187.Mvvm.presenter.MenuClickInterface
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.altatia.app176187.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.altatia.app176187.Mvvm.views.activity.WebViwActivity.CustomerSideMenuWebViewActivity
import com.altatia.app176187.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The side menu, built from the menu, category and page lists cached at start-up
 * ("_menuData", "_menuCategoryData", "_menuIncludeData"). A menu link opens in a web view, a
 * category opens its products (a post category its posts) and a page opens the page.
 */
class CustomerSideMenuFromBottomNaviagtionFragment : Fragment(), MenuClickInterface,
    MenuClickIncludeInterface, MenuClickICategoryInterface {

    private var rows: LinearLayout? = null

    companion object {
        fun newIntance(): Fragment {
            return CustomerSideMenuFromBottomNaviagtionFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_list_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data comes from preferences with no request, so the progress bar is hidden at once.
        view.findViewById<View>(R.id.progressBar).visibility = View.GONE
        rows = view.findViewById(R.id._linearRows)

        for (menu in cached<CustomerSideMenuRespnse>("_menuData")) {
            addRow(menu.title.toString()) {
                // A null object type becomes "custom" and a null object_id becomes "", so such
                // entries open in the web view.
                menuClick(menu.objects ?: "custom", "custom", menu.url.toString(), menu.object_id ?: "", "", menu.title.toString(), "")
            }
        }
        val categories = cached<CustomerSideMenuCategoryRespnse>("_menuCategoryData")
        // A heading is added only when its section has at least one entry; the same holds for
        // pages below.
        if (categories.isNotEmpty()) {
            addRow(getString(R.string.side_menu_categories), null)
        }
        for (category in categories) {
            addRow(category.name.toString()) {
                menuClickCategoryInclude(category.name.toString(), category.term_id.toString())
            }
        }
        val pages = cached<CustomerSideMenuIncludeRespnse>("_menuIncludeData")
        if (pages.isNotEmpty()) {
            addRow(getString(R.string.side_menu_pages), null)
        }
        for (page in pages) {
            addRow(page.title?.rendered.toString()) {
                // Only the title and the page id carry data; link, body and date are passed empty.
                menuClickInclude("", page.title?.rendered.toString(), "", "", page.id.toString())
            }
        }
    }

    /**
     * A null or empty preference gives an empty list. Otherwise Gson parses a List<T>, built with
     * TypeToken.getParameterized. The function is inline with a reified T so that T::class is
     * known at run time.
     */
    private inline fun <reified T> cached(key: String): List<T> {
        val json = NewSharedPreference.getInstance().getString(key)
        if (json.isNullOrEmpty()) {
            return emptyList()
        }
        return Gson().fromJson(json, TypeToken.getParameterized(List::class.java, T::class.java).type)
    }

    private fun addRow(title: String, click: (() -> Unit)?) {
        // Inflating with rows as parent but attachToRoot false gives the row that parent's layout
        // params; it is added at the end. The layout's root must be a TextView for the cast.
        val row = layoutInflater.inflate(R.layout.infulate_list_row, rows, false) as TextView
        // Turns tags and entities into plain text; for example, "Tops &amp; Tees" becomes "Tops &
        // Tees".
        row.text = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY).toString()
        if (click == null) {
            // A section heading.
            row.setTextColor(0xFF757575.toInt())
        } else {
            row.setOnClickListener { click() }
        }
        rows!!.addView(row)
    }

    /**
     * The checks run in order. For a page, url goes on as the link and object_id as page_id. With
     * "product_cat" and object_id "15", the product list opens for category 15.
     */
    override fun menuClick(
        objects: String, type: String, url: String, object_id: String,
        post_content: String, title: String, date: String
    ) {
        // A menu entry for a page, a product category or a post category opens it in the app; any other is a web link.
        if (objects == "page") return menuClickInclude(url, title, post_content, date, object_id)
        if (objects == "product_cat") return menuClickCategoryInclude(title, object_id)
        if (objects == "category") {
            val bundle = Bundle()
            bundle.putString(Constants.SECTION_NAME_LABEL, title)
            bundle.putString(Constants.CATEGORIES_ID, object_id)
            // Unlike the other screens, the post list gets its bundle under the "blogs" key.
            return startActivity(Intent(requireActivity(), CustomerBlogListActivity::class.java).putExtra("blogs", bundle))
        }
        val intent = Intent(requireActivity(), CustomerSideMenuWebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    override fun menuClickInclude(link: String, slug: String, body: String, date: String, page_id: String) {
        val intent = Intent(requireActivity(), CustomerPageDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("link", link)
        bundle.putString("slug", slug)
        bundle.putString("body", body)
        bundle.putString("date", date)
        bundle.putString("page_id", page_id)
        intent.putExtra("extra", bundle)
        startActivity(intent)
    }

    override fun menuClickCategoryInclude(name: String, termId: String) {
        val intent = Intent(requireActivity(), ProductListScreen::class.java)
        val bundle = Bundle()
        bundle.putString(Constants.TITLE, name)
        // The term id is parsed to an Int, so "15" reaches ProductListScreen as 15.
        bundle.putInt(Constants.CATEGORY_ID, termId.toInt())
        intent.putExtra("extra", bundle)
        startActivity(intent)
    }
}
