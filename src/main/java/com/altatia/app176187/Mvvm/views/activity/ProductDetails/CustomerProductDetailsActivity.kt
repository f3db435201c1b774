/*
 * Shows one product from its String extras, fills it in again as the store answers, and adds it to
 * the Room cart. onCreate reads the extras into the underscore fields and draws them at once. It
 * then registers an observer on each view model and only after that starts the loads; each
 * observer redraws only its own part, so the answers may arrive in any order. Attribute choices
 * live in the companion's shared map, keyed by attribute position. showVariations turns those
 * choices into selectedVariation, which addToCart then uses. The cart badge is refreshed on every
 * resume and after each add, with the cart rows read off the main thread.
 */
package com.altatia.app176187.Mvvm.views.activity.ProductDetails

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.Mvvm.adapter.ProductList.CustomerProductListAdapter
import com.altatia.app176187.Mvvm.adapter.ProductPaggingAdapter.ProductDisplay
import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.loadImage
import com.altatia.app176187.Mvvm.viewmodel.CustomerProductDetailsViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerProductRatingsViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerRelatedProductListViewModel
import com.altatia.app176187.Mvvm.views.activity.Cart.CustomerCartActivity
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.VariationListNew
import com.altatia.app176187.R
import com.altatia.app176187.RoomDatabase.AppDataBase
import com.altatia.app176187.RoomDatabase.CartTableEntity
import com.altatia.app176187.Utils.Helper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.internal.Ref

/**
 * One product, from the String extras ProductListScreenFragment._clickNormalProduct passes, then
 * refreshed from the store: details and images (CustomerProductDetailsViewModel), the options of
 * a variable product and its variations, star ratings (CustomerProductRatingsViewModel), related
 * products and reviews (CustomerRelatedProductListViewModel, then further pages of
 * AmsServices.getProductReviewList). "Add to cart" puts the product, or the chosen variation,
 * into the Room cart.
 */
class CustomerProductDetailsActivity : AppCompatActivity() {

    /**
     * State in the companion is static, so it outlives any one instance and is shared by all of
     * them; onCreate resets it for each new product.
     */
    companion object {
        private var _variationValue: String = ""
        /**
         * Keys are indices into attributeNames and values are the chosen option text; a position
         * with no key counts as not chosen.
         */
        private val variationMap: MutableMap<Int, String> = HashMap()

        /**
         * The last option picked in VariationListNew.
         */
        @JvmStatic
        fun set_VariationValue(value: String) {
            _variationValue = value
        }

        /**
         * The chosen option of each attribute, by the attribute's position.
         */
        @JvmStatic
        fun getMap(): MutableMap<Int, String> {
            return variationMap
        }

        /**
         * Receives the Room cart rows (through CustomerProductDetailsConsumer) and shows their
         * count on the cart badge.
         */
        @JvmStatic
        fun handleProductList(
            barcodeImageModifiers: Ref.ObjectRef<*>,
            activity: CustomerProductDetailsActivity,
            adapterDetails: Ref.ObjectRef<*>,
            variationTypesList: Ref.ObjectRef<*>,
            variationsGroups: Ref.ObjectRef<*>,
            modifierGroupList: Ref.ObjectRef<*>,
            borderColorArray: Ref.ObjectRef<*>,
            textColorArray: Ref.ObjectRef<*>,
            borderColorArray2: Ref.ObjectRef<*>,
            textColorArray2: Ref.ObjectRef<*>,
            list: List<*>
        ) {
            // The badge shows the number of rows, not the sum of quantities: two rows, one of them
            // with quantity 3, show 2.
            val cartMarker = activity.findViewById<TextView>(R.id.cartMarker)
            if (list.isEmpty()) {
                cartMarker.visibility = View.GONE
            } else {
                cartMarker.visibility = View.VISIBLE
                cartMarker.text = list.size.toString()
            }
        }

        /**
         * The variation whose options all equal the chosen ones; an option the variation leaves
         * empty matches any choice. Null until every attribute has a choice.
         */
        fun matchVariation(
            attributeNames: List<String>,
            chosen: Map<Int, String>,
            variations: List<ProductResonseModel>
        ): ProductResonseModel? {
            // With names Color and Size, a missing or empty choice at position 0 or 1 gives null.
            // With no attribute names this test never fails, so the search below runs.
            if (attributeNames.indices.any { chosen[it].isNullOrEmpty() }) {
                return null
            }
            // The first variation in list order wins. Choices {0: Red, 1: M} match a variation
            // with Color=Red and Size left empty. An attribute whose name is not in attributeNames
            // (indexOf gives -1) is skipped, and a variation with null attributes matches, since
            // all on an empty list is true.
            return variations.firstOrNull { variation ->
                (variation.attributes ?: emptyList()).all { attribute ->
                    val position = attributeNames.indexOf(attribute.name)
                    attribute.option.isNullOrEmpty() || position < 0 || attribute.option == chosen[position]
                }
            }
        }
    }

    /**
     * Each is copied from the Intent extra of the same name in onCreate, with an empty string for
     * a missing extra; these product-level values are the fallback whenever no variation is
     * chosen.
     */
    var _productId = ""
    var _productName = ""
    var _productType = ""
    var _productImage = ""
    var _skuCode = ""
    var _productPrice = ""
    var _productSalePrice = ""
    var _regularPrice = ""
    var _productAmsPrice = ""
    var _amsDiscountPercent = ""
    var _onSale = ""
    var _taxStatus = ""
    var _manageStock = ""
    var _stockStatus = ""
    var _stockQty = ""
    var _backorder = ""
    var _productShortDescription = ""
    var _mainDescription = ""
    var _relatedProductId = ""
    var _rating = ""
    var _ratingCount = ""

    /**
     * Starts with the image passed in the extras and is replaced by the fetched gallery when the
     * details arrive; the image tap hands over whatever the list holds at that moment.
     */
    var imageArray = ArrayList<String>()
    /**
     * attributeNames and attributeOptions are parallel: index i of both describes the same
     * attribute, and i is also the key of that attribute's choice in the companion map.
     */
    var attributeNames = ArrayList<String>()
    var attributeOptions = ArrayList<ArrayList<String>>()
    /**
     * Stays empty unless the product is "variable", and matchVariation returns null for an empty
     * list.
     */
    var variations: List<ProductResonseModel> = ArrayList()
    var selectedVariation: ProductResonseModel? = null
    /**
     * Page of the last review request: 1 for the view-model load, raised before each further
     * request.
     */
    var reviewPage = 1
    val reviewPerPage = 5

    private var detailsViewModel: CustomerProductDetailsViewModel? = null
    private var relatedViewModel: CustomerRelatedProductListViewModel? = null
    private var ratingsViewModel: CustomerProductRatingsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_product_details)
        // Without this the companion state would carry the previous product's choices into this
        // one.
        variationMap.clear()
        _variationValue = ""

        _productId = intent.getStringExtra("_productId") ?: ""
        _productName = intent.getStringExtra("_productName") ?: ""
        _productType = intent.getStringExtra("_productType") ?: ""
        _productImage = intent.getStringExtra("_productImage") ?: ""
        _skuCode = intent.getStringExtra("_skuCode") ?: ""
        _productPrice = intent.getStringExtra("_productPrice") ?: ""
        _productSalePrice = intent.getStringExtra("_productSalePrice") ?: ""
        _regularPrice = intent.getStringExtra("_regularPrice") ?: ""
        _productAmsPrice = intent.getStringExtra("_productAmsPrice") ?: ""
        _amsDiscountPercent = intent.getStringExtra("_amsDiscountPercent") ?: ""
        _onSale = intent.getStringExtra("_onSale") ?: ""
        _taxStatus = intent.getStringExtra("_taxStatus") ?: ""
        _manageStock = intent.getStringExtra("_manageStock") ?: ""
        _stockStatus = intent.getStringExtra("_stockStatus") ?: ""
        _stockQty = intent.getStringExtra("_stockQty") ?: ""
        _backorder = intent.getStringExtra("_backorder") ?: ""
        _productShortDescription = intent.getStringExtra("_productShortDescription") ?: ""
        _mainDescription = intent.getStringExtra("_mainDescription") ?: ""
        _relatedProductId = intent.getStringExtra("_relatedProductId") ?: ""
        _rating = intent.getStringExtra("_rating") ?: ""
        _ratingCount = intent.getStringExtra("_ratingCount") ?: ""

        findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener { finish() }
        findViewById<RelativeLayout>(R.id.relativeSearch).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relateCart).setOnClickListener {
            val intent = Intent(this, CustomerCartActivity::class.java)
            val bundle = Bundle()
            bundle.putString("iv_back", "yes")
            intent.putExtra("extra", bundle)
            startActivity(intent)
        }
        // A missing store, theme or base style, or a colour that Color.parseColor rejects, throws
        // here and leaves the layout's own toolbar colours.
        try {
            val baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
            findViewById<RelativeLayout>(R.id._relativeToolbar).setBackgroundColor(
                Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_primary_color.toString())))
            findViewById<TextView>(R.id._tootlbarHeading).setTextColor(
                Color.parseColor(Helper.colorcodeverify(baseStyle.header_secondary_color.toString())))
        } catch (e: Exception) {
        }

        findViewById<TextView>(R.id._tootlbarHeading).text = fromHtml(_productName)
        findViewById<TextView>(R.id.productName).text = fromHtml(_productName)
        findViewById<TextView>(R.id.productShortDescription).text = fromHtml(_productShortDescription)
        findViewById<TextView>(R.id.productDescription).text = fromHtml(_mainDescription)
        // Keeps an empty entry out of the gallery list when no image was passed.
        if (_productImage != "") {
            imageArray.add(_productImage)
        }
        findViewById<ImageView>(R.id.productImage).loadImage(_productImage)
        findViewById<ImageView>(R.id.productImage).setOnClickListener {
            val intent = Intent(this, ProductImageDetails::class.java)
            intent.putStringArrayListExtra("imageArray", imageArray)
            startActivity(intent)
        }
        // Drawn from the extras for now; the ratings observer and, once every option is chosen,
        // showVariations draw over these values.
        showPriceAndStock(_onSale, _productPrice, _regularPrice, _productSalePrice, _amsDiscountPercent,
            _manageStock, _stockStatus, _stockQty)
        showRating(_rating, _ratingCount)

        findViewById<TextView>(R.id.addToCart).setOnClickListener { addToCart() }
        findViewById<TextView>(R.id.moreReviews).setOnClickListener { loadMoreReviews() }

        detailsViewModel = ViewModelProvider(this).get(CustomerProductDetailsViewModel::class.java)
        relatedViewModel = ViewModelProvider(this).get(CustomerRelatedProductListViewModel::class.java)
        ratingsViewModel = ViewModelProvider(this).get(CustomerProductRatingsViewModel::class.java)

        // Rebuilds the gallery and the attribute lists from the fetched product. The clear runs
        // first, so an exception inside the loop leaves only the images added before it.
        detailsViewModel!!._relatedProductDetailsResponseViewModel.observe(this) { product ->
            try {
                imageArray.clear()
                for (image in product.images!!) {
                    imageArray.add(image.src.toString())
                }
            } catch (e: Exception) {
            }
            attributeNames.clear()
            attributeOptions.clear()
            // Only attributes with at least one option become rows, so the indices here can differ
            // from those in the product's own attribute list.
            for (attribute in product.attributes ?: emptyList()) {
                if (!attribute.options.isNullOrEmpty()) {
                    attributeNames.add(attribute.name.toString())
                    attributeOptions.add(ArrayList(attribute.options!!))
                }
            }
            // Called from both this observer and the variations observer, because a match needs
            // both names and variations, and either response may arrive last.
            showVariations()
        }
        detailsViewModel!!._attributesResponseViewModel.observe(this) { list ->
            variations = list
            showVariations()
        }
        // Store figures replace the rating from the extras; a null value becomes "" and then
        // counts as zero ratings in showRating.
        ratingsViewModel!!.starRatingsResponse.observe(this) { ratings ->
            showRating(ratings.average_rating?.toString() ?: "", ratings.rating_count?.toString() ?: "")
        }
        // The heading is only ever made visible here, so an empty answer leaves it as the layout
        // set it. The grid has two columns, and the adapter gets the store's display settings from
        // preferences.
        relatedViewModel!!._relatedProductResponseViewModel.observe(this) { products ->
            if (products.isNotEmpty()) {
                findViewById<TextView>(R.id.relatedHeading).visibility = View.VISIBLE
            }
            val recycler = findViewById<RecyclerView>(R.id.recyclerRelated)
            recycler.layoutManager = GridLayoutManager(this, 2)
            recycler.adapter = CustomerProductListAdapter(
                ArrayList(products), this,
                NewSharedPreference.getInstance().getString(Constants.patterType),
                NewSharedPreference.getInstance().getString(Constants.currencyPosition),
                NewSharedPreference.getInstance().getString(Constants.priceDecimalDigit),
                NewSharedPreference.getInstance().getString(Constants.taxDisplayInProductPrice),
                NewSharedPreference.getInstance().getString(Constants.productReviewsOnOff)
            )
        }
        // First page of reviews; loadMoreReviews appends later pages through the same addReview
        // and showMoreReviews steps.
        relatedViewModel!!._reviewsProductResponseViewModel.observe(this) { reviews ->
            for (review in reviews) {
                addReview(review.reviewer, review.rating, review.review)
            }
            showMoreReviews(reviews.size)
        }

        detailsViewModel!!._productDetailsLoadData(_productId)
        // Variations are requested only for a "variable" product; for any other product the
        // variations list stays empty.
        if (_productType == "variable") {
            detailsViewModel!!._productVariationListDetailsLoadData(_productId)
        }
        ratingsViewModel!!.getStarRatingData("product_id=$_productId")
        // Without a related id no request is made, so the related heading stays as the layout set
        // it.
        if (_relatedProductId != "") {
            relatedViewModel!!._relatedProductLoadData(_relatedProductId)
        }
        relatedViewModel!!._reviewsProductLoadData(reviewPage.toString(), reviewPerPage.toString(), _productId)
    }

    override fun onResume() {
        super.onResume()
        // Back from VariationListNew: the choice is in getMap().
        showVariations()
        // onResume also runs right after onCreate, so the badge is filled on first show and again
        // after returning from any other screen.
        getDataFromCartTable()
    }

    /**
     * Turns HTML into plain, trimmed text: "<p>Blue &amp; Red</p>" becomes "Blue & Red", and trim
     * removes the paragraph's trailing newline.
     */
    private fun fromHtml(text: String): String {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim()
    }

    private fun showPriceAndStock(
        onSale: String, price: String, regularPrice: String, salePrice: String, amsPercent: String,
        manageStock: String, stockStatus: String, stockQty: String
    ) {
        val productPrice = findViewById<TextView>(R.id.productPrice)
        val productRegularPrice = findViewById<TextView>(R.id.productRegularPrice)
        val discountBadge = findViewById<TextView>(R.id.discountBadge)
        // On sale, the sale price is the main price and the regular price is struck through beside
        // it. The badge shows the text that ProductDisplay.discountPercent returns and stays
        // hidden when that text is empty.
        if (ProductDisplay.isOnSale(onSale, salePrice)) {
            productPrice.text = ProductDisplay.price(salePrice)
            productRegularPrice.text = ProductDisplay.price(regularPrice)
            productRegularPrice.paintFlags = productRegularPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            productRegularPrice.visibility = View.VISIBLE
            val percent = ProductDisplay.discountPercent(amsPercent, regularPrice, salePrice)
            discountBadge.text = getString(R.string.products_off, percent)
            discountBadge.visibility = if (percent == "") View.GONE else View.VISIBLE
        } else {
            productPrice.text = ProductDisplay.price(price)
            productRegularPrice.visibility = View.GONE
            discountBadge.visibility = View.GONE
        }
        // A null stock text hides the line rather than showing it empty.
        val stock = ProductDisplay.stockText(this, manageStock, stockStatus, stockQty)
        val productStock = findViewById<TextView>(R.id.productStock)
        productStock.text = stock ?: ""
        productStock.visibility = if (stock == null) View.GONE else View.VISIBLE
        // Nothing to add while out of stock.
        findViewById<TextView>(R.id.addToCart).isEnabled = stockStatus != "outofstock"
    }

    private fun showRating(rating: String, ratingCount: String) {
        // The count is parsed as a Double, so "7" and "7.0" both give 7. An unparsable or zero
        // count hides the whole rating row, and an unparsable rating with a positive count shows
        // zero stars.
        val count = ratingCount.toDoubleOrNull()?.toInt() ?: 0
        if (count > 0) {
            findViewById<LinearLayout>(R.id.ratingLayout).visibility = View.VISIBLE
            findViewById<RatingBar>(R.id.productRatingBar).rating = rating.toFloatOrNull() ?: 0f
            findViewById<TextView>(R.id.productRatingCount).text =
                getString(R.string.products_rating_count, rating, count.toString())
        } else {
            findViewById<LinearLayout>(R.id.ratingLayout).visibility = View.GONE
        }
    }

    /**
     * One row per attribute: its name and the chosen option; a tap opens VariationListNew with
     * the attribute's options. When every attribute has a choice, the matching variation's price
     * and stock are shown.
     */
    private fun showVariations() {
        val container = findViewById<LinearLayout>(R.id.variationContainer)
        // Rows are rebuilt from scratch on each call, so the repeated calls from the observers and
        // onResume never add duplicate rows.
        container.removeAllViews()
        for (position in attributeNames.indices) {
            val row = LayoutInflater.from(this).inflate(R.layout.infulate_product_text_row, container, false)
            val chosen = variationMap[position] ?: ""
            row.findViewById<TextView>(R.id.rowText).text =
                attributeNames[position] + ": " + (if (chosen == "") getString(R.string.products_choose_option) else chosen)
            // The tap sends VariationListNew the options, the position as a String, the attribute
            // name and the current choice, which is "" when nothing is chosen.
            row.setOnClickListener {
                val intent = Intent(this, VariationListNew::class.java)
                intent.putStringArrayListExtra("option", attributeOptions[position])
                intent.putExtra("_variationPosition", position.toString())
                intent.putExtra("_heading", attributeNames[position])
                intent.putExtra("_defaultValue", chosen)
                startActivity(intent)
            }
            container.addView(row)
        }
        // Recomputed on every call. While any option is still missing it is null, and the price
        // shown last stays on screen.
        selectedVariation = matchVariation(attributeNames, variationMap, variations)
        val variation = selectedVariation
        if (variation != null) {
            // A variation passes an empty store discount percentage.
            showPriceAndStock(variation.on_sale.toString(), variation.price.toString(),
                variation.regular_price.toString(), variation.sale_price.toString(), "",
                variation.manage_stock.toString(), variation.stock_status.toString(),
                variation.stock_quantity.toString())
        }
    }

    private fun addReview(reviewer: String?, rating: Int?, text: String?) {
        // Rows are only appended and never cleared, so each page of reviews lands below the
        // previous ones.
        findViewById<TextView>(R.id.reviewsHeading).visibility = View.VISIBLE
        val container = findViewById<LinearLayout>(R.id.reviewsContainer)
        val row = LayoutInflater.from(this).inflate(R.layout.infulate_product_review, container, false)
        row.findViewById<TextView>(R.id.reviewerName).text = reviewer ?: ""
        row.findViewById<RatingBar>(R.id.reviewRating).rating = (rating ?: 0).toFloat()
        row.findViewById<TextView>(R.id.reviewText).text = fromHtml(text ?: "")
        container.addView(row)
    }

    /**
     * A full page means there may be more.
     */
    private fun showMoreReviews(count: Int) {
        // With 5 per page, a page of 5 shows the button and a page of 3 hides it. When the total
        // is a multiple of 5, one more tap fetches an empty page and then hides it.
        findViewById<TextView>(R.id.moreReviews).visibility =
            if (count >= reviewPerPage) View.VISIBLE else View.GONE
    }

    private fun loadMoreReviews() {
        // Raised before the request, so the first tap asks for page 2; the view model already
        // loaded page 1.
        reviewPage++
        AmsServices().getProductReviewList(reviewPage.toString(), reviewPerPage.toString(), _productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reviews ->
                for (review in reviews) {
                    addReview(review.reviewer, review.rating, review.review)
                }
                showMoreReviews(reviews.size)
            }, { e -> e.printStackTrace() })
    }

    /**
     * A variable product needs every option chosen. The same product (and variation) already in
     * the cart gets one more; otherwise a new row with quantity 1 is added.
     */
    private fun addToCart() {
        val variation = selectedVariation
        // Only a variable product with attribute rows is stopped; any other product goes on with
        // variation null.
        if (attributeNames.isNotEmpty() && _productType == "variable" && variation == null) {
            Toast.makeText(this, getString(R.string.products_select_all_options), Toast.LENGTH_SHORT).show()
            return
        }
        // Without a variation the id is "0". This id and the product id form the cart lookup, so
        // two variations of one product get separate rows, while a simple product added twice
        // shares one row.
        val variationId = variation?.id?.toString() ?: "0"
        // Gives text such as "Color: Red, Size: M", in attribute order.
        val variationText = attributeNames.indices.joinToString(", ") { attributeNames[it] + ": " + variationMap[it] }
        // Each value comes from the chosen variation when there is one, otherwise from the extras.
        val onSale = variation?.on_sale?.toString() ?: _onSale
        val price = variation?.price ?: _productPrice
        val salePrice = variation?.sale_price ?: _productSalePrice
        val regularPrice = variation?.regular_price ?: _regularPrice
        val stockQty = variation?.stock_quantity?.toString() ?: _stockQty
        val manageStock = variation?.manage_stock?.toString() ?: _manageStock
        val stockStatus = variation?.stock_status ?: _stockStatus
        val dao = AppDataBase.getAppDatabase(this).roomDao()
        // The lookup and the write run together on an io thread, away from the main thread; the
        // toast and the badge refresh follow on the main thread.
        Observable.fromCallable {
            val row = dao.getProduct(_productId, variationId)
            if (row != null) {
                // A stored quantity that does not parse counts as 0 and so becomes "1"; "2"
                // becomes "3".
                dao.updateQuantity(row.id, ((row.productQuantity.toIntOrNull() ?: 0) + 1).toString())
            } else {
                dao.insertProduct(CartTableEntity(
                    0, _productId, variationText, _productName, _productImage, price, salePrice,
                    stockQty, manageStock, "false", stockStatus, onSale, "1", "", _productId, "",
                    _productAmsPrice, variationId, "publish", "false", _productType, _amsDiscountPercent,
                    regularPrice, _rating, ""
                ))
            }
            true
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Toast.makeText(this, getString(R.string.products_added_to_cart), Toast.LENGTH_SHORT).show()
                getDataFromCartTable()
            }, { e -> e.printStackTrace() })
    }

    /**
     * The cart badge, through CustomerProductDetailsConsumer.
     */
    private fun getDataFromCartTable() {
        val db = AppDataBase.getAppDatabase(this)
        // Reads every cart row on an io thread and hands the list to
        // CustomerProductDetailsConsumer on the main thread; the Ref holders are new and empty on
        // each call.
        Observable.fromCallable { db.roomDao().getProducts() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CustomerProductDetailsConsumer(
                    Ref.ObjectRef<Any>(), this, Ref.ObjectRef<Any>(), Ref.ObjectRef<Any>(),
                    Ref.ObjectRef<Any>(), Ref.ObjectRef<Any>(), Ref.ObjectRef<Any>(), Ref.ObjectRef<Any>(),
                    Ref.ObjectRef<Any>(), Ref.ObjectRef<Any>()
                ), { e: Throwable -> e.printStackTrace() }
            )
    }
}
