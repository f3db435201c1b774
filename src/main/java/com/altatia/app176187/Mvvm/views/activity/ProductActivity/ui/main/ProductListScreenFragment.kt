/*
 * Shows a paged product list for a store category, a dashboard section or a search keyword, and
 * styles the screen from the selected store's theme. onCreateView looks up the views and stores
 * the hosting activity in the companion context. onViewCreated may add a banner ad.
 * onActivityCreated reads the store settings and the intent bundles into the query fields, wires
 * the toolbar and the list and grid buttons, and ends in initRecyclerview. That method picks
 * either the sort and filter path or getViewAllProducts; both write a URL under Constants.finalUrl
 * in NewSharedPreference and then collect a paging flow from mainViewModel into
 * pagginProductAdapter. onResume refreshes the cart badge from the Room table and applies the
 * stored language.
 */
package com.altatia.app176187.Mvvm.views.activity.ProductActivity.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.altatia.app176187.R
import com.altatia.app176187.Mvvm.adapter.ProductList.CustomerProductListAdapter
import com.altatia.app176187.Mvvm.adapter.ProductPagging.LoaderStateAdapter
import com.altatia.app176187.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.altatia.app176187.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.altatia.app176187.Mvvm.presenter.RemoveSearchItemClick
import com.altatia.app176187.Mvvm.presenter.SearchItemClick
import com.altatia.app176187.Mvvm.services.ProductListService
import com.altatia.app176187.Mvvm.services.ProducySearchtViewModel
import com.altatia.app176187.Mvvm.services.ProducytViewModel
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.NoInternetActivityNew
import com.altatia.app176187.Mvvm.utils.Progress
import com.altatia.app176187.Mvvm.viewmodel.ProductPaggingViewModel
import com.altatia.app176187.Mvvm.viewmodel.SettingViewModel
import com.altatia.app176187.Mvvm.views.activity.Cart.CustomerCartActivity
import com.altatia.app176187.Mvvm.views.activity.FilterAndSort.CustomerFilterActivity
import com.altatia.app176187.Mvvm.views.activity.FilterAndSort.CustomerSortActivity
import com.altatia.app176187.Mvvm.views.activity.PageDetails.CustomerCustomPageDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.ProductDetails.CustomerProductDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.ProductSearch.CustomerProductSearchActivity
import com.altatia.app176187.RoomDatabase.AppDataBase
import com.altatia.app176187.RoomDatabase.CartTableEntity
import com.altatia.app176187.Utils.Helper

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ProductListScreenFragment : Hilt_ProductListScreenFragment(),
        RemoveSearchItemClick, SearchItemClick {
    /**
     * Static helpers that start screens from the shared context field. Every instance writes that
     * field, so it holds the activity of whichever fragment last ran onCreateView.
     */
    companion object {
        fun newInstance(): ProductListScreenFragment {
            return ProductListScreenFragment()
        }

        /**
         * Copies each product field as a string extra and opens CustomerProductDetailsActivity.
         * setContext must have run first, otherwise reading the lateinit context throws and the
         * outer catch drops the tap with no screen opened.
         */
        fun _clickNormalProduct(
            id: String,
            sale_price: String,
            price: String,
            on_sale: String,
            tax_status: String,
            manage_stock: String,
            ams_price_to_display: String,
            name: String,
            short_description: String,
            related_ids: String,
            sku: String,
            description: String,
            regular_price: String,
            stock_status: String,
            average_rating: String,
            type: String,
            ams_product_discount_percentage: String,
            src: String,
            _stockQty: String,
            _backOrder: String,
            _ratingCount: String
        ) {
            // Any failure in building or starting the intent, including an unset context, is
            // swallowed here, so the caller gets no signal.
            try {
                val intent = Intent(context, CustomerProductDetailsActivity::class.java)
                    intent.apply {
                        // The values are already Strings, so toString() leaves each one as it is.
                        // The receiving screen must read the same key spellings, including the
                        // leading underscore.
                        putExtra("_productId", id.toString())
                        putExtra("_productSalePrice", sale_price.toString())
                        putExtra("_productPrice", price.toString())
                        putExtra("_onSale", on_sale.toString())
                        putExtra("_taxStatus", tax_status.toString())
                        putExtra("_manageStock", manage_stock.toString())
                        putExtra("_productAmsPrice", ams_price_to_display.toString())
                        putExtra("_productName", name.toString())
                        putExtra("_productShortDescription", short_description.toString())
                        putExtra("_relatedProductId", related_ids.toString())
                        putExtra("_skuCode", sku.toString())
                        putExtra("_mainDescription", description.toString())
                        putExtra("_regularPrice", regular_price.toString())
                        putExtra("_stockStatus", stock_status.toString())
                        putExtra("_rating", average_rating.toString())
                        putExtra("_productType", type.toString())
                        putExtra("_amsDiscountPercent", ams_product_discount_percentage.toString())
                        putExtra("_productAmsPrice", ams_price_to_display.toString())
                    }

                // Stock quantity and backorder extras go in their own guarded block, so a failure
                // here cannot stop the start below.
                try {
                    intent.apply {
                        putExtra("_stockQty", _stockQty.toString())
                        putExtra("_backorder", _backOrder.toString())
                    }

                } catch (e: Exception) {

                }
                // If the put throws, the fallback writes an empty string under the same key, so
                // the extra is always present.
                try {
                    intent.apply {
                        putExtra("_ratingCount", _ratingCount)
                    }
                } catch (e: Exception) {
                    intent.apply {
                        putExtra("_ratingCount", "")
                    }
                }
                // The product image URL gets the same empty-string fallback as the rating count.
                try {
                    intent.apply {
                        putExtra("_productImage", src.toString())
                    }
                } catch (e: Exception) {
                    intent.apply {
                        putExtra("_productImage", "")
                    }
                }
                // Starts the activity from the shared context; when that context is the activity
                // set in onCreateView, no new-task flag is needed.
                context.startActivity(intent)
            } catch (e: Exception) {

            }


        }

        /**
         * Opens CustomerCustomPageDetailsActivity with the link stored under "link" in a bundle
         * placed under "extra". The same bundle is also passed as the start options. Errors are
         * only printed.
         */
        fun _clickProductWebView(string: String) {
            try {
                val intent = Intent(context, CustomerCustomPageDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putString("link", string)
                intent.putExtra("extra", bundle)
                ContextCompat.startActivity(context, Intent(intent), bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Shared by all instances. Reading it before setContext throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var context: Context

        fun getAppContext(): Context {
            return context
        }

        /**
         * onCreateView calls this with the hosting activity, which makes the two click helpers
         * usable.
         */
        fun setContext(con: Context) {
            context = con
        }
    }

    lateinit var productViewModel: ProducytViewModel


    /**
     * Fragment-scoped view model, created lazily the first time a load path collects from it. Its
     * flows are collected only after that path has written Constants.finalUrl.
     */
    private val mainViewModel: ProductPaggingViewModel by viewModels()



    /**
     * The one adapter attached to the list. Every load path submits into it, so each submitData
     * replaces the PagingData shown before.
     */
    @Inject
    lateinit var pagginProductAdapter: PagginProductAdapter


    var repoSearchProductList: ProductListService? = null
    var repoProductList: ProductListService? = null
    lateinit var productSearchViewModel: ProducySearchtViewModel

    /**
     * Copy of the cart rows, rebuilt on each resume. Its size is the number shown on the cart
     * badge.
     */
    var arrCartData: ArrayList<CartTableEntity> = ArrayList<CartTableEntity>();

    private var viewModel: ProducytViewModel? = null
    private var viewModelScroll: ProducytViewModel? = null

    var _recyclerProducts: RecyclerView? = null
    var _relativeNoProductFound: RelativeLayout? = null
    var _productProgress: ProgressBar? = null

    var b: Bundle? = null
    var _imageListBy: ImageView? = null
    var _imageGridBy: ImageView? = null
    var customerProductListAdapter: CustomerProductListAdapter? = null


    /**
     * "list" gives one column. initRecyclerview treats any other value as two columns.
     */
    var patterType = "list"

    var first = 1
    var PAGE = 1
    var PER_PAGE = 100
    var baseStyle: BaseStyle? = null
    var mprogress: Progress? = null

    /**
     * Taken from the dashboard bundle. An empty value means category or search mode in
     * getViewAllProducts and _setupFilterAndShorting.
     */
    private var sectionName: String? = ""
    private var sectionNameLabel: String? = ""
    private var title: String? = ""
    /**
     * Holds the string form of the bundle's int, so a missing key gives "0".
     */
    private var categoryId: String? = ""
    /**
     * Present only when the screen was opened from a dashboard section. Sort and filter forward it
     * in place of the category bundle.
     */
    internal var dashboardBundle: Bundle? = null
    /**
     * Read from preferences in _setupFilterAndShorting, where a non-blank value forces price
     * ordering.
     */
    internal var filterValue: String? = ""
    internal var sortType = ""
    private var settingviewModel: SettingViewModel? = null
    /**
     * orderBy and order_ are placed as-is into the orderby and order query parameters.
     */
    var orderBy: String? = ""
    var order_: String? = ""
    /**
     * Either empty or a complete "&stock_status=instock" fragment, appended to URLs without a
     * separator.
     */
    var stock_status: String? = ""
    var searchKeyword: String? = ""
    var isLoading: Boolean? = true
    var currentItems: Int? = 0
    var totalItems: Int? = 0
    var scrollOutItems: Int? = 0
    /**
     * Default used until a currency position setting is found in the stored settings.
     */
    var currencyPostion = "left"
    var priceDecimalDigit = ""
    var taxDisplayInProductPrice = ""
    var productReviewsOnOff = ""
    var _wooCommerceNotiFyStockFormat = ""
    var _wooCommerceStockFormat = ""
    /**
     * A non-empty keyword switches getViewAllProducts into search mode.
     */
    var _searchKeyWord: String? = ""
    var _outOfStockCondition = ""
    /**
     * True only when the default catalog order setting has a non-empty value.
     */
    var valueStat: Boolean = false

    var searchSelect: ArrayList<String>? = null
    var searchList: ArrayList<String>? = null


    var removeSearch: RemoveSearchItemClick? = null
    var searchItemClick: SearchItemClick? = null
    var justArrayList: ArrayList<String>? = null

    /**
     * lan holds the stored language code. first_ and second_ hold its parts before and after the
     * first "-".
     */
    var lan: String? = null
    var first_: String? = null
    var second_: String? = null


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.productlist_fragment, container, false)
        // Each new list starts with no saved filter array, and "FromBottom" is reset to "0".
        NewSharedPreference.getInstance().removeFilterArray()
        searchList = ArrayList()
        NewSharedPreference.getInstance().putString("FromBottom", "0")
        // These view references are kept in fields because later callbacks and the load state
        // listener use them with !!.
        _recyclerProducts = view.findViewById(R.id._recyclerProducts)
        _relativeNoProductFound = view.findViewById(R.id._relativeNoProductFound)
        _productProgress = view.findViewById(R.id._productProgress)
        _imageListBy = view.findViewById(R.id._imageListBy)
        _imageGridBy = view.findViewById(R.id._imageGridBy)
        // Both lines set the same companion field to the activity. They must run before the static
        // click helpers are used.
        ProductListScreenFragment.context = requireActivity()
        setContext(requireActivity())
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the ads SDK before any banner below asks for an ad.
        MobileAds.initialize(requireContext()) {}

        // The load status starts at "0" here; _setupFilterAndShorting later writes "2".
        NewSharedPreference.getInstance().putString(Constants.isLoadStatus, "0")

        // A banner is added only when monetization exists, the product page toggle equals 1, and
        // the first ad entry's position is "top" or "bottom". Only that first entry is used. A
        // null anywhere in the !! chain throws and the catch below skips the ad.
        try {
            if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization != null) {
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_toggle == 1) {
                    if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_position.equals(
                                    "top"
                            )
                    ) {
                        // Each branch builds a banner with that entry's ad unit id and places it
                        // in the matching top or bottom container.
                        val adView = AdView(requireContext())
                        adView.apply {
                            setAdSize(AdSize.BANNER)
                            adUnitId =
                                    NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_unit_id!!
                        }
                        view.findViewById<RelativeLayout>(R.id.adViewTop).addView(adView)
                        // Create an ad request.
                        val adRequest = AdRequest.Builder().build()
                        // The ad request is sent only after the view is attached to its container.
                        adView.loadAd(adRequest)

                    } else if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_position.equals(
                                    "bottom"
                            )
                    ) {
                        val adView = AdView(requireContext())
                        adView.apply {
                            setAdSize(AdSize.BANNER)
                            adUnitId =
                                    NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_unit_id!!
                        }
                        view.findViewById<RelativeLayout>(R.id.adViewBottom).addView(adView)
                        // Create an ad request.
                        val adRequest = AdRequest.Builder().build()
                        adView.loadAd(adRequest)

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs after onCreateView, so the stored view fields and requireView() are available here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The theme's view style decides the initial column count. It is read again further down,
        // before icons and preferences are set.
        patterType =
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.product_view_style.toString()


        // Stays null if the stored settings JSON is missing or does not parse. Each loop below
        // then throws on !! and is skipped, leaving every field at its default.
        var settingGeneral: List<SettingResponse>? = null

        try {
            // Gson parses the stored "responseSettingData" string as a JSON array of
            // SettingResponse.
            val settingArray: Array<SettingResponse> =
                    Gson().fromJson(
                            NewSharedPreference.getInstance().getString("responseSettingData"),
                            Array<SettingResponse>::class.java
                    )
            settingGeneral = settingArray.toList()
        } catch (e: Exception) {

        }

        // Each loop scans the whole list for one setting id. If an id appears twice, the last
        // value wins.
        try {
            for (listItem in settingGeneral!!) {
                if (listItem.id.equals("woocommerce_currency_pos")) {
                    currencyPostion = (listItem.value.toString())
                }
            }
        } catch (e: Exception) {

        }

        try {
            for (listItem in settingGeneral!!) {
                if (listItem.id.equals("woocommerce_price_num_decimals")) {
                    priceDecimalDigit = (listItem.value.toString())
                }
            }
        } catch (e: Exception) {

        }

        try {
            for (listItem in settingGeneral!!) {
                if (listItem.id.equals("woocommerce_tax_display_shop")) {
                    taxDisplayInProductPrice = (listItem.value.toString())
                }
            }
        } catch (e: Exception) {

        }

        try {
            for (listItem in settingGeneral!!) {
                if (listItem.id.equals("woocommerce_enable_review_rating")) {
                    productReviewsOnOff = (listItem.value.toString())
                }
            }
        } catch (e: Exception) {

        }

        try {
            for (listItem in settingGeneral!!) {
                if (listItem.id.equals("woocommerce_stock_format")) {
                    _wooCommerceStockFormat = (listItem.value.toString())
                }
            }
        } catch (e: Exception) {

        }

        try {
            for (listItem in settingGeneral!!) {
                if (listItem.id.equals("woocommerce_notify_low_stock_amount")) {
                    _wooCommerceNotiFyStockFormat = (listItem.value.toString())
                }
            }
        } catch (e: Exception) {

        }

        // Built after the settings loops so it receives the derived currency, decimal, tax and
        // review values. The adapter attached to the list is pagginProductAdapter.
        customerProductListAdapter = CustomerProductListAdapter(
                ArrayList<ProductResonseModel>(),
                requireActivity(),
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.product_view_style.toString(),
                currencyPostion, priceDecimalDigit, taxDisplayInProductPrice, productReviewsOnOff
        )

        removeSearch = this
        searchItemClick = this



        // A dashboard bundle sets the section and shows its label as the toolbar heading.
        dashboardBundle = requireActivity().intent.getBundleExtra(Constants.DASHBOARD)
        if (dashboardBundle != null) {
            sectionName = dashboardBundle!!.getString(Constants.SECTION_NAME)
            sectionNameLabel = dashboardBundle!!.getString(Constants.SECTION_NAME_LABEL)

            requireView().findViewById<TextView>(R.id._tootlbarHeading).text = sectionNameLabel
        }
        // The "extra" bundle carries a category title and id, and sometimes a search keyword.
        b = requireActivity().intent.getBundleExtra("extra")
        if (b != null) {
            try {
                // toString() turns a missing keyword into "null", so both "" and "null" mean there
                // is no keyword.
                if (b!!.getString(Constants.searchKeyBoard).toString() != "" &&
                        b!!.getString(Constants.searchKeyBoard).toString() != "null"
                ) {
                    // Flag 0 is legacy HTML mode, which decodes tags and entities: "Tea &amp;
                    // Coffee" becomes "Tea & Coffee". In this branch the heading below shows the
                    // undecoded TITLE.
                    title = Html.fromHtml(b!!.getString(Constants.TITLE), Html.FROM_HTML_MODE_LEGACY).toString()
                    // getInt returns 0 for a missing key, so categoryId becomes "0" rather than
                    // empty.
                    categoryId = b!!.getInt(Constants.CATEGORY_ID).toString()
                    requireView().findViewById<TextView>(R.id._tootlbarHeading).text =
                            b!!.getString(Constants.TITLE).toString()
                    try {
                        // Only this branch sets _searchKeyWord, which later selects search mode.
                        _searchKeyWord = b!!.getString(Constants.searchKeyBoard)

                    } catch (e: Exception) {
                        _searchKeyWord = ""
                    }
                } else {
                    // Without a keyword, the decoded title is both stored and shown.
                    title = Html.fromHtml(b!!.getString(Constants.TITLE), Html.FROM_HTML_MODE_LEGACY).toString()
                    categoryId = b!!.getInt(Constants.CATEGORY_ID).toString()
                    requireView().findViewById<TextView>(R.id._tootlbarHeading).text = title
                }


            } catch (e: Exception) {
                // On any failure the catch repeats the non-search steps. The inner catch runs them
                // again without a guard.
                try {
                    title = Html.fromHtml(b!!.getString(Constants.TITLE), Html.FROM_HTML_MODE_LEGACY).toString()
                    categoryId = b!!.getInt(Constants.CATEGORY_ID).toString()
                    requireView().findViewById<TextView>(R.id._tootlbarHeading).text = title

                } catch (e: Exception) {
                    title = Html.fromHtml(b!!.getString(Constants.TITLE), Html.FROM_HTML_MODE_LEGACY).toString()
                    categoryId = b!!.getInt(Constants.CATEGORY_ID).toString()
                    requireView().findViewById<TextView>(R.id._tootlbarHeading).text = title
                }

            }
        }


        // The back area closes the hosting activity.
        requireView().findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener {
            requireActivity().finish()
        }

        // Opens the cart with "iv_back" set to "yes" in the "extra" bundle.
        requireView().findViewById<RelativeLayout>(R.id.relateCart).setOnClickListener {
            val intent = Intent(requireActivity(), CustomerCartActivity::class.java)
            val bundle = Bundle()
            bundle.putString("iv_back", "yes")
            intent.putExtra("extra", bundle)
            startActivity(intent)
        }

        // Writes "list" and then reads it straight back, so the list branch always runs here: the
        // list icon turns dark and one column is set.
        requireView().findViewById<RelativeLayout>(R.id._realtiveListImage).setOnClickListener {
            NewSharedPreference.getInstance().putString(Constants.patterType, "list")
            if (NewSharedPreference.getInstance().getString(Constants.patterType) == "list") {
                _imageGridBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#8f98a3")))
                _imageListBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#000000")))
                _recyclerProducts!!.layoutManager = GridLayoutManager(requireActivity(), 1)

            } else {
                _imageGridBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#000000")))
                _imageListBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#8f98a3")))
                _recyclerProducts!!.layoutManager = GridLayoutManager(requireActivity(), 2)

            }

            // Rebinds every visible item after the layout manager changes.
            pagginProductAdapter.notifyDataSetChanged()

        }


        // Writes "grid" before the same check, so the else branch runs: the grid icon turns dark
        // and two columns are set.
        requireView().findViewById<RelativeLayout>(R.id._relativeGridImage).setOnClickListener {
            NewSharedPreference.getInstance().putString(Constants.patterType, "grid")
            if (NewSharedPreference.getInstance().getString(Constants.patterType) == "list") {
                _imageGridBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#8f98a3")))
                _imageListBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#000000")))
                _recyclerProducts!!.layoutManager = GridLayoutManager(requireActivity(), 1)

            } else {
                _imageGridBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#000000")))
                _imageListBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#8f98a3")))
                _recyclerProducts!!.layoutManager = GridLayoutManager(requireActivity(), 2)

            }


            pagginProductAdapter.notifyDataSetChanged()

        }



        // Themes the views and wires sort, filter and search. It must run after the heading text
        // above is set, because it only changes colour and font.
        _setUiColor()

        // Maps the default catalog order setting to query values. "price-desc" gives price/desc,
        // "price" gives price/asc, "date" gives date/desc and "menu_order" gives menu_order/desc.
        // An unknown value such as "title", or an empty one, gives popularity/desc.
        try {
            for (listItem in settingGeneral!!) {
                try {
                    if (listItem.id == "woocommerce_default_catalog_orderby") {
                        if (listItem.value != "") {
                            valueStat = true
                            // Only these six values are passed through. Any other non-empty value
                            // falls back to popularity.
                            if (listItem.value == "price" || listItem.value == "date" || listItem.value == "rating" || listItem.value == "popularity" || listItem.value == "menu_order" || listItem.value == "price-desc") {
                                if (listItem.value == "price-desc") {
                                    orderBy = "price"
                                    order_ = "desc"
                                } else if (listItem.value == "price") {
                                    orderBy = listItem.value as String
                                    order_ = "asc"
                                } else {
                                    orderBy = listItem.value as String
                                    order_ = "desc"
                                }
                            } else {
                                orderBy = "popularity"
                                order_ = "desc"
                            }

                        } else {
                            if (listItem.value == "") {
                                valueStat = false
                                orderBy = "popularity"
                                order_ = "desc"
                            }

                        }
                    }
                } catch (e: Exception) {

                }
            }

            // settingGeneral is smart-cast to non-null after the first loop's !!. Here "yes"
            // always filters to in-stock items, an empty value defers to the stored stockStatus
            // flag "1", and any other value leaves stock_status as it was.
            for (listItem in settingGeneral) {
                try {
                    if (listItem.id == "woocommerce_hide_out_of_stock_items") {
                        if (listItem.value == "yes") {
                            stock_status = "&stock_status=instock"
                        } else if (listItem.value == "") {
                            if (NewSharedPreference.getInstance().getString(Constants.stockStatus) == "1")
                            {
                                stock_status = "&stock_status=instock"
                            } else {
                                stock_status = ""
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }
        } catch (e: Exception) {

        }


        // Toggle 1 shows the sort and filter bar. Otherwise the bar is hidden and the thin bottom
        // strip is shown.
        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.show_product_filter_and_sorting_bool == 1) {
            requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                    View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                    View.GONE
            requireView().findViewById<RelativeLayout>(R.id._relativeBottom).visibility =
                    View.VISIBLE
        }
        patterType =
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.product_view_style.toString()
        // Darkens the icon of the active style and greys the other one.
        if (patterType == "grid") {
            _imageGridBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#000000")))
            _imageListBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#8f98a3")))
        } else {
            _imageGridBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#8f98a3")))
            _imageListBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#000000")))
        }

        // The derived settings are saved under Constants keys, so code that reads these
        // preferences sees the values computed here.
        NewSharedPreference.getInstance().putString(
                Constants.currencyPosition,
                currencyPostion
        )
        NewSharedPreference.getInstance().putString(
                Constants.priceDecimalDigit,
                priceDecimalDigit
        )
        NewSharedPreference.getInstance().putString(
                Constants.taxDisplayInProductPrice,
                taxDisplayInProductPrice
        )

        NewSharedPreference.getInstance().putString(
                Constants.productReviewsOnOff,
                productReviewsOnOff
        )

        NewSharedPreference.getInstance().putString(
            Constants.wooCommerceStockFormat,
            _wooCommerceStockFormat
        )

        NewSharedPreference.getInstance().putString(
                Constants.wooCommerceNotiFyStockFormat,
                _wooCommerceNotiFyStockFormat
        )

        NewSharedPreference.getInstance().putString(Constants.patterType, patterType)
        // !! applied to the end of a safe-call chain throws when any part is null. The catch then
        // leaves the earlier stored value unchanged.
        try {
            NewSharedPreference.getInstance().putString(
                Constants.showOutOfStock,
                NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings?.product_settings?.show_out_of_stock_bool!!.toString()
            )
        } catch (e: Exception) {

        }
        // If either badge colour is missing, the exception skips both writes.
        try {
            NewSharedPreference.getInstance().putString(
                Constants.ddiscount_Badge_Text_Colour,
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.discount_badge_text_colour.toString()
            )
            NewSharedPreference.getInstance().putString(
                Constants.discount_Badge_Bg_Colour,
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.discount_badge_bg_colour.toString()
            )

        } catch (e: Exception) {

        }


        // Runs last, because the URLs it builds use the order, stock, title and category fields
        // set above.
        initRecyclerview()

    }

    private fun initRecyclerview() {
        // The layout manager is replaced three times in this method; only the GridLayoutManager
        // chosen from patterType stays in effect.
        _recyclerProducts!!.layoutManager = LinearLayoutManager(requireActivity())

        _recyclerProducts!!.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        _recyclerProducts!!.visibility = View.VISIBLE
        // Fixed size tells the RecyclerView that adapter changes do not change its own size.
        _recyclerProducts!!.setHasFixedSize(true)

        if (patterType.equals("list")) {
            _recyclerProducts!!.layoutManager =
                    GridLayoutManager(requireActivity(), 1)
        } else {
            _recyclerProducts!!.layoutManager =
                    GridLayoutManager(requireActivity(), 2)
        }

        // Header and footer rows show the append and prepend load state. Their retry callbacks
        // call pagginProductAdapter.retry().
        _recyclerProducts!!.adapter = pagginProductAdapter.withLoadStateHeaderAndFooter(
            header = LoaderStateAdapter { pagginProductAdapter.retry() },
            footer = LoaderStateAdapter { pagginProductAdapter.retry() }

        )
        // A finished load shows the list (the sort and filter path hid it), or the no-product note.
        pagginProductAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh !is LoadState.Loading) {
                _productProgress!!.visibility = View.GONE
                _recyclerProducts!!.visibility = View.VISIBLE
                // The no-product view appears only when the list is empty and appending has
                // reached its end, for example a category with no products.
                _relativeNoProductFound!!.visibility = if (pagginProductAdapter.itemCount == 0 &&
                        loadState.append.endOfPaginationReached) View.VISIBLE else View.GONE
            }
        }
        // The spinner stays visible until the first refresh stops loading.
        _productProgress!!.visibility = View.VISIBLE

        // A stored sort value or filter selection routes to _setupFilterAndShorting. Otherwise, or
        // if reading preferences throws, the default load runs.
        try {
            if (!NewSharedPreference.getInstance().getString("shortingValue")
                    .equals("")
            ) {


                _setupFilterAndShorting()
            } else if (!NewSharedPreference.getInstance().getString(Constants.FILTERSELECTED)
                    .equals("")
            ) {
                _setupFilterAndShorting()
            } else {

                getViewAllProducts()
            }
        } catch (e: Exception) {
            getViewAllProducts()
        }

    }


    /**
     * Picks search, section or category mode. Each mode writes the URL into preferences before it
     * starts collecting. launchWhenStarted suspends collection while the fragment is below
     * STARTED, and collectLatest cancels a submitData still running when newer PagingData arrives.
     */
    fun getViewAllProducts() {
        if (_searchKeyWord != "") {
            requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id._relativeBottom).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                    View.GONE

            // With the keyword "shoes" the stored URL is the products API followed by
            // "?&search=shoes&orderby=popularity". The settings order and stock filter are not
            // used here.
            NewSharedPreference.getInstance().putString(
                Constants.finalUrl,
                NewSharedPreference.getInstance()
                    .getString(Constants.getCustomerProductsApi) + "?&search=" + _searchKeyWord + "&orderby=popularity"
            )
            Log.e(
                "_finalUrl",
                NewSharedPreference.getInstance().getString(Constants.finalUrl)
            )

            lifecycleScope.launchWhenStarted {
                mainViewModel.getAllProducts.collectLatest { resource ->
                    try {
                        // An IllegalArgumentException from submitData is ignored, so the list
                        // keeps its previous content.
                        pagginProductAdapter.submitData(resource)
                    } catch (e: IllegalArgumentException) { }
                }
            }

        } else if (sectionName != "") {
            // A section with no matching case, including a null name, loads nothing here.
            when (sectionName) {
                "new_products" -> {
                    // New products always sort by date descending, whatever the setting says. With
                    // hiding enabled the query ends
                    // "?order=desc&orderby=date&stock_status=instock".
                    orderBy  = "date"
                    order_  = "desc"
                    requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility =
                            View.GONE
                    requireView().findViewById<RelativeLayout>(R.id._relativeBottom).visibility =
                            View.GONE
                    requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                            View.GONE

                    NewSharedPreference.getInstance().putString(
                        Constants.finalUrl,
                        NewSharedPreference.getInstance()
                            .getString(Constants.getCustomerProductsApi) + "?order=$order_" + "&orderby=$orderBy$stock_status"
                    )

                    lifecycleScope.launchWhenStarted {
                        mainViewModel.getAllProducts.collectLatest { resource ->
                            try {
                                pagginProductAdapter.submitData(resource)
                            } catch (e: IllegalArgumentException) {

                            }
                        }
                    }
                }
                "sale_products" -> {
                    Log.e("Status1", "Done")

                    requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility =
                            View.GONE
                    requireView().findViewById<RelativeLayout>(R.id._relativeBottom).visibility =
                            View.GONE
                    requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                            View.GONE
                    // Hidden here; the load state listener shows the list again once the refresh
                    // finishes.
                    _recyclerProducts!!.visibility = View.GONE

                    // The query holds only on_sale and orderby, so order_ is not sent for sale
                    // products.
                    NewSharedPreference.getInstance().putString(
                        Constants.finalUrl,
                        NewSharedPreference.getInstance()
                            .getString(Constants.getCustomerProductsApi) + "?on_sale=1&orderby=$orderBy" + stock_status
                    )

                    lifecycleScope.launchWhenStarted {
                        mainViewModel.getAllProducts.collectLatest { resource ->
                            try {
                                pagginProductAdapter.submitData(resource)
                            } catch (e: IllegalArgumentException) {

                            }
                        }
                    }


                }
                "featured_products" -> {
                    // Featured products respect the sort and filter toggle like the category view.
                    if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.show_product_filter_and_sorting_bool == 1) {
                        requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility =
                                View.GONE
                        requireView().findViewById<RelativeLayout>(R.id._relativeBottom).visibility =
                                View.GONE
                        requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                                View.VISIBLE

                    } else {
                        requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility =
                                View.GONE
                        requireView().findViewById<RelativeLayout>(R.id._relativeBottom).visibility =
                                View.GONE
                        requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                                View.GONE

                    }
                    // Uses the search product API with featured, order and orderby only;
                    // stock_status is not appended in this case.
                    NewSharedPreference.getInstance().putString(
                        Constants.finalUrl,
                        NewSharedPreference.getInstance()
                            .getString(Constants.getCustomerSearchProductApi) + "?featured=1&order=$order_&orderby=$orderBy"
                    )
                    Log.e(
                        "_finalUrl",
                        NewSharedPreference.getInstance().getString(Constants.finalUrl)
                    )

                    lifecycleScope.launchWhenStarted {
                        mainViewModel.getAllProducts.collectLatest { resource ->
                            try {
                                pagginProductAdapter.submitData(resource)
                            } catch (e: IllegalArgumentException) {

                            }
                        }
                    }

                }

            }
        } else {
            // Category mode. With categoryId "15", title "Shoes", popularity/desc and no stock
            // filter, the query is
            // "?category=15&category_title=Shoes&order=desc&orderby=popularity".
            if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.show_product_filter_and_sorting_bool == 1) {
                requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility =
                        View.GONE
                requireView().findViewById<RelativeLayout>(R.id._relativeBottom).visibility =
                        View.GONE
                requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                        View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                        View.GONE
                requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility =
                        View.GONE
                requireView().findViewById<RelativeLayout>(R.id._relativeBottom).visibility =
                        View.GONE
            }
            NewSharedPreference.getInstance().putString(
                Constants.finalUrl,
                NewSharedPreference.getInstance()
                    .getString(Constants.getCustomerSearchProductApi) + "?category=$categoryId&category_title=$title&order=$order_&orderby=$orderBy" + stock_status
            )

            Log.e(
                "FinalProductUrl",
                NewSharedPreference.getInstance().getString(Constants.finalUrl).toString()
            )
            lifecycleScope.launchWhenStarted {
                mainViewModel.getAllProducts.collectLatest { resource ->
                    try {
                        pagginProductAdapter.submitData(resource)
                    } catch (e: IllegalArgumentException) {

                    }
                }
            }
        }
    }
    /**
     * Applies theme colours to the toolbar, the search box and the cart badge, sets the cart,
     * filter and search visibility, and installs their click handlers. Colour strings pass through
     * Helper.colorcodeverify before Color.parseColor, which throws on a string it cannot parse.
     */
    private fun _setUiColor() {

        // Every later !! on baseStyle depends on the theme having a base style.
        baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style

        requireView().findViewById<RelativeLayout>(R.id._relativeToolbar).setBackgroundColor(
                Color.parseColor(
                        Helper.colorcodeverify(
                                baseStyle!!.header_primary_color.toString()
                        )
                )
        )
        requireView().findViewById<ImageView>(R.id._imageBack).drawable.setTint(
                Color.parseColor(
                        Helper.colorcodeverify(
                                baseStyle!!.header_secondary_color.toString()
                        )
                )
        )
        requireView().findViewById<ImageView>(R.id.imageCartIcon).drawable.setTint(
                Color.parseColor(
                        Helper.colorcodeverify(
                                baseStyle!!.header_secondary_color.toString()
                        )
                )
        )

        requireView().findViewById<ImageView>(R.id._imageSearch).drawable.setTint(
                Color.parseColor(
                        Helper.colorcodeverify(
                                baseStyle!!.header_secondary_color.toString()
                        )
                )
        )
        requireView().findViewById<TextView>(R.id._tootlbarHeading).setTextColor(
                Color.parseColor(
                        Helper.colorcodeverify(
                                baseStyle!!.header_secondary_color.toString()
                        )
                )
        )
        try {
            // Loads "fonts/<header_font_name>.ttf" from the assets. A missing font leaves the
            // default typeface.
            val fontName =
                    NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style!!.header_font_name + ".ttf"
            val font = Typeface.createFromAsset(requireActivity().assets, "fonts/$fontName")
            requireView().findViewById<TextView>(R.id._tootlbarHeading).typeface = font
        } catch (e: Exception) {

        }

        requireView().findViewById<EditText>(R.id.searchEdittext)
                .setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color)))
        requireView().findViewById<EditText>(R.id.searchEdittext)
                .setHintTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color)))
        requireView().findViewById<ImageView>(R.id.clearSearch).drawable.setTint(
                Color.parseColor(
                        Helper.colorcodeverify(
                                baseStyle!!.header_secondary_color
                        )
                )
        )
        // The badge background is wrapped and tinted. Its colour string goes straight to
        // parseColor without colorcodeverify.
        val drawable: Drawable = requireView().findViewById<TextView>(R.id.cartMarker).background
        val wrapDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(
                wrapDrawable,
                Color.parseColor(
                        NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.cart_badge_counter_bg_colour.toString()
                )
        )
        requireView().findViewById<TextView>(R.id.cartMarker).setTextColor(
                Color.parseColor(
                        Helper.colorcodeverify(
                                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.cart_badge_counter_text_colour.toString()
                        )
                )
        )


        // The cart shows when the badge is enabled and the web view interface is off. Otherwise it
        // shows when login is not disabled, or else when service_type lies between "1" and "3".
        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.enable_cart_badge == 1) {
            if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool == 0) {
                requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                        View.VISIBLE
            } else {
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.general_settings!!.disable_login_signup_module == 0) {
                    requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                            View.VISIBLE
                } else {
                    // service_type is compared as text, so "2" passes and so does "12", because
                    // "12" sorts between "1" and "3".
                    if (NewSharedPreference.getInstance().selectedNewStore!!.service_type.toString() >= "1" && NewSharedPreference.getInstance().selectedNewStore!!.service_type.toString() <= "3") {
                        requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                                View.VISIBLE
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                                View.GONE
                    }
                }
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility = View.GONE
        }

        // Without the sort and filter bar, the bottom strip is shown and its height is set to 10
        // pixels.
        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.show_product_filter_and_sorting_bool == 1) {
            requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                    View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility =
                    View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility =
                    View.GONE

            requireView().findViewById<RelativeLayout>(R.id._relativeBottom).visibility =
                    View.VISIBLE

            requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                    View.GONE

            val layoutParams =
                    requireView().findViewById<RelativeLayout>(R.id._relativeBottom).layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = 10
        }

        // The search entry follows the theme's search toggle.
        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.show_product_search_bool == 1) {

            requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility =
                    View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility =
                    View.GONE
        }

        // The label opens sort as its icon does.
        requireView().findViewById<LinearLayout>(R.id.sortLay).setOnClickListener {
            requireView().findViewById<ImageView>(R.id._imageShortBy).performClick()
        }


        // Passes the dashboard section, or else title and category, to the sort screen, then
        // finishes this activity. A categoryId that is not a number, such as "" or null, is sent as 0.
        requireView().findViewById<ImageView>(R.id._imageShortBy).setOnClickListener {
            val intent = Intent(requireActivity(), CustomerSortActivity::class.java)
            val bundle = Bundle()
            // title is sent as the heading for the sort screen.
            bundle.putString(Constants.TITLE, title!!.toString())
            try {
                bundle.putInt(Constants.CATEGORY_ID, categoryId!!.toInt())
            } catch (e: Exception) {
                bundle.putInt(Constants.CATEGORY_ID, 0)
            }
            // Only one bundle is forwarded: the dashboard bundle if there is one, otherwise the
            // category bundle under "extra".
            if (dashboardBundle != null) intent.putExtra(Constants.DASHBOARD, dashboardBundle) else intent.putExtra("extra", bundle)
            startActivity(intent)
            requireActivity().finish()
        }

        // The label opens the filter screen, just as its icon does.
        requireView().findViewById<LinearLayout>(R.id.filterLay).setOnClickListener {
            requireView().findViewById<ImageView>(R.id._imageFilterBy).performClick()
        }

        // Sends the same title and category bundle as sort, with 0 for a non-numeric id, then
        // finishes this activity.
        requireView().findViewById<ImageView>(R.id._imageFilterBy).setOnClickListener {
            val intent = Intent(requireActivity(), CustomerFilterActivity::class.java)
            val bundle = Bundle()
            bundle.putString(Constants.TITLE, title!!.toString())
            try {
                bundle.putInt(Constants.CATEGORY_ID, categoryId!!.toInt())
            } catch (e: Exception) {
                bundle.putInt(Constants.CATEGORY_ID, 0)
            }
            if (dashboardBundle != null) intent.putExtra(Constants.DASHBOARD, dashboardBundle) else intent.putExtra("extra", bundle)
            startActivity(intent)
            requireActivity().finish()
        }

        // Opens the product search screen with a back flag and closes the keyboard.
        requireView().findViewById<RelativeLayout>(R.id.relativeSearch).setOnClickListener {
            val intent = Intent(requireActivity(), CustomerProductSearchActivity::class.java)
            val bundle = Bundle()
            bundle.putString("iv_back", "yes")
            intent.putExtra("extra", bundle)
            startActivity(intent)
            Helper.closeKeyboard(requireActivity())
        }

        // Consumes the IME search action and does nothing else; any other action is left to the
        // default handling.
        requireView().findViewById<EditText>(R.id.searchEdittext)
                .setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                        true
                    } else false
                }

        // Empties the search box only; no list reload is triggered.
        requireView().findViewById<RelativeLayout>(R.id.clearSearchRelate).setOnClickListener {
            requireView().findViewById<EditText>(R.id.searchEdittext).setText("")

        }


    }

    /*GET DATA FROM DB*/
    private fun getDataFromCartTable() {
        // Reads every cart row on an IO thread. The Handler, created on the main thread by
        // onResume, posts the copy and badge update back to that thread.
        try {
            val mHandler = Handler()
            val db = AppDataBase.getAppDatabase(requireActivity())
            Observable.fromCallable { db?.roomDao()?.getProducts() }
                .doOnNext { finalDataList ->
                    mHandler.post {

                        // Clearing first keeps repeated resumes from adding the same rows again.
                        arrCartData.clear()


                        // For an empty list, 0..-1 is an empty range and the loop does not run.
                        // Each row is copied field by field into a new entity.
                        for (i in 0..finalDataList!!.size - 1) {
                            val list = CartTableEntity(
                                    finalDataList[i].id,
                                    finalDataList[i].productID,
                                    finalDataList[i].productVariation,
                                    finalDataList[i].productNanme,
                                    finalDataList[i].productImage,
                                    finalDataList[i].productPrice,
                                    finalDataList[i].productSaleprice,
                                    finalDataList[i].stockQuantity,
                                    finalDataList[i].productManageStock,
                                    finalDataList[i].productSoldIndividually,
                                    finalDataList[i].productStatus,
                                    finalDataList[i].productOnsale,
                                    finalDataList[i].productQuantity,
                                    finalDataList[i].productCategory,
                                    finalDataList[i].productParent_id,
                                    finalDataList[i].productRewards,
                                    finalDataList[i].amsPriceToDisplay,
                                    finalDataList[i].variationId,
                                    finalDataList[i].status,
                                    finalDataList[i].virtual,
                                    finalDataList[i]._productType,
                                    finalDataList[i]._amsDiscountPercentage,
                                    finalDataList[i].regular_price,
                                    finalDataList[i]._productRating,
                                    finalDataList[i]._productDefault
                            )
                            arrCartData.add(list)
                        }

                        // Update the cart badge once the whole list has been copied
                        try {
                            // The badge counts rows, not quantities: three cart rows show "3". An
                            // empty cart hides the badge.
                            if (arrCartData.isEmpty()) {
                                requireView().findViewById<TextView>(R.id.cartMarker).visibility =
                                        View.GONE
                            } else {
                                requireView().findViewById<TextView>(R.id.cartMarker).visibility =
                                        View.VISIBLE
                                requireView().findViewById<TextView>(R.id.cartMarker).text =
                                        arrCartData.size.toString()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on each return to the screen, so the badge reflects cart changes made in other screens.
     */
    override fun onResume() {
        super.onResume()
        getDataFromCartTable()

        try {

            lan =
                    NewSharedPreference.getInstance().getString(Constants.languageCode)
            // "en-US" gives first_ "en" and second_ "US". A code such as "en" has no second part,
            // so [1] throws and the catch sets first_ to the whole code. A null code leaves first_
            // null, and the !! below then throws.
            val twoWordContainer = lan!!.split("-")
            first_ = twoWordContainer[0]
            second_ = twoWordContainer[1]
        } catch (e: Exception) {
            first_ = lan
        }

        applyLanguage(requireActivity(), first_!!)
    }

    /**
     * Required by RemoveSearchItemClick; it does nothing here.
     */
    override fun remove(keyword: String) {

    }

    /**
     * Required by SearchItemClick; it does nothing here.
     */
    override fun searchClick(value_: String, text: String) {

    }

    /**
     * Loads with a stored sort or filter choice. It marks load status "2", hides the list until
     * the load state listener shows it, and then clears both choices.
     */
    private fun _setupFilterAndShorting() {
        NewSharedPreference.getInstance().putString(
            Constants.isLoadStatus,
            "2"
        )
        _recyclerProducts!!.visibility = View.GONE


        settingviewModel = ViewModelProvider(this).get(SettingViewModel::class.java)

        filterValue = NewSharedPreference.getInstance().getString(Constants.FILTERSELECTED)
        sortType = NewSharedPreference.getInstance().getString("shortingValue")


        // Offline, it opens the no-internet screen and loads nothing, but both choices are still
        // cleared at the end.
        if (!Helper.isConnected(requireActivity())) {
            startActivity(Intent(requireActivity(), NoInternetActivityNew::class.java))
        } else {


            // Any non-blank filter forces price ordering: "price-desc" gives descending, any other
            // value ascending.
            if (!filterValue.isNullOrBlank()) {
                if (filterValue == "price") {
                    order_ = "asc"
                    orderBy = "price"
                } else if (filterValue == "price-desc") {
                    order_ = "desc"
                    orderBy = "price"
                } else {
                    order_ = "asc"
                    orderBy = "price"

                }
            }

            // A sort choice runs after the filter and overrides it. "price" gives asc,
            // "price-desc" gives desc, and any other value, such as "rating", becomes orderby with
            // desc.
            if (!sortType.isNullOrBlank()) {
                if (sortType == "price") {
                    order_ = "asc"
                    orderBy = "price"
                } else if (sortType == "price-desc") {
                    order_ = "desc"
                    orderBy = "price"
                } else {
                    order_ = "desc"
                    orderBy = sortType

                }
            }

            // Among sections, only featured_products loads on this path.
            if (sectionName != "") {
                if (sectionName == "featured_products") {
                    PAGE = 1
                    var strFilterIds = ""

                    if (NewSharedPreference.getInstance().getString(Constants.FILTERSELECTED) != null) {
                        // The stored selection is appended after a "&" separator. For a selection
                        // "min_price=10" the featured query ends "&orderby=price&min_price=10".
                        strFilterIds = "&"+ NewSharedPreference.getInstance().getString(Constants.FILTERSELECTED)
                    }
                    // Clears the old pages first, so the list is empty while the new query loads.
                    pagginProductAdapter.submitData(lifecycle, PagingData.empty())
                    _productProgress!!.visibility = View.VISIBLE
                    // This local shadows the property. viewModels() with the same fragment store
                    // and class yields the same instance.
                    val mainViewModel: ProductPaggingViewModel by viewModels()

                    NewSharedPreference.getInstance().putString(
                        Constants.finalUrl,
                        NewSharedPreference.getInstance()
                            .getString(Constants.getCustomerSearchProductApi) + "?featured=1&order=$order_&orderby=$orderBy" + strFilterIds + stock_status
                    )

                    Log.e(
                        "FinalProductUrl",
                        NewSharedPreference.getInstance().getString(Constants.finalUrl)
                            .toString()
                    )

                    lifecycleScope.launchWhenStarted {
                        mainViewModel.getAllProducts.collectLatest { resource ->
                            try {
                                pagginProductAdapter.submitData(resource)
                            } catch (e: IllegalArgumentException) {

                            }
                        }
                    }

                }
            } else {
                // The category path collects getAllFilteredProducts and, unlike the featured path,
                // does not clear the adapter first.
                PAGE = 1
                var strFilterIds = ""
                if (NewSharedPreference.getInstance().getString(Constants.FILTERSELECTED) != null) {
                    strFilterIds = "&"+ NewSharedPreference.getInstance().getString(Constants.FILTERSELECTED)
                }
                _productProgress!!.visibility = View.VISIBLE

                // With categoryId "15", title "Shoes", sort "price" and selection "min_price=10",
                // the query is
                // "?category=15&category_title=Shoes&order=asc&orderby=price&min_price=10".
                NewSharedPreference.getInstance().putString(
                    Constants.finalUrl,
                    NewSharedPreference.getInstance()
                        .getString(Constants.getCustomerSearchProductApi) + "?category=$categoryId&category_title=$title&order=$order_&orderby=$orderBy" + strFilterIds + stock_status
                )
                Log.e(
                    "FinalProductUrl",
                    NewSharedPreference.getInstance().getString(Constants.finalUrl).toString()
                )

                lifecycleScope.launchWhenStarted {
                    mainViewModel.getAllFilteredProducts.collectLatest { resource ->
                        try {
                            pagginProductAdapter.submitData(resource)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                }

            }
        }
        // Both choices are cleared once read, so the next list without a new choice loads as usual.
        NewSharedPreference.getInstance().putString(Constants.FILTERSELECTED, "")
        NewSharedPreference.getInstance().putString("shortingValue", "")
    }
    /**
     * Sets the default Locale and this fragment's resource configuration to the language code.
     * Text already placed in views stays as it is until it is loaded again.
     */
    private fun applyLanguage(activity: Activity, language: String) {
        val locale = Locale(language)
        val dm: DisplayMetrics = resources.displayMetrics
        val conf: Configuration = resources.configuration
        Locale.setDefault(locale)
        conf.setLocale(locale)
        resources.updateConfiguration(conf, dm)

    }

}
