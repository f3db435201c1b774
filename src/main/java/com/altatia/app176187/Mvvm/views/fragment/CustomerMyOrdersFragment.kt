/*
 * Shows the customer's order list. A paged flow from MyOrderPaggingViewModel feeds an injected
 * paging adapter that has a retry header and footer, and the screen is styled from the selected
 * store's theme held in NewSharedPreference. onViewCreated reads the hosting activity's "extra"
 * bundle. initview then binds the views, starts collecting the flow, and wires the clicks and a
 * bottom-of-scroll trigger, and setUiColor paints the toolbar and buttons. onResume uses the
 * IS_GUEST flag to choose between the login prompt and the list, and for the list it calls
 * getMyOrders, which requests a page URL built from _page and _limit through
 * CustomerMyOrdersViewModel.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.altatia.app176187.R
import com.altatia.app176187.Mvvm.adapter.MyOrders.CustomerMyOrdersListAdapter
import com.altatia.app176187.Mvvm.adapter.MyOrders.MyOrderListPageAdapter
import com.altatia.app176187.Mvvm.adapter.ProductPagging.LoaderStateAdapter
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.presenter.CancelClick
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.NoInternetActivityNew
import com.altatia.app176187.Mvvm.utils.Progress
import com.altatia.app176187.Mvvm.viewmodel.CustomerAttributesViewModel
import com.altatia.app176187.Mvvm.viewmodel.CustomerMyOrdersViewModel
import com.altatia.app176187.Mvvm.viewmodel.MyOrderPaggingViewModel
import com.altatia.app176187.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.altatia.app176187.Mvvm.views.activity.MainActivity.NewMainActivity
import com.altatia.app176187.Mvvm.views.activity.SideMenu.CustomerSideMenuActivity
import com.altatia.app176187.Utils.Helper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class CustomerMyOrdersFragment : Hilt_CustomerMyOrdersFragment(), CancelClick {

    private lateinit var viewModelOrderList: CustomerMyOrdersViewModel
    private lateinit var viewModelAttributes: CustomerAttributesViewModel
    var _imageBack: ImageView? = null
    var _imageHamburger:ImageView? = null
    var _relativeToolbar:RelativeLayout? = null
    var _tootlbarHeading:TextView? = null
    var _nestedOrderScroll:NestedScrollView? = null
    var _progressBarLoadMoreOrderList:ImageView? = null
    var progress: ProgressBar? = null
    var btn_addtoCart:TextView? = null
    var btn_login:TextView? = null
    private var noOrderLay: LinearLayout? = null
    var relateBack: RelativeLayout? = null
    var relateHamburger: RelativeLayout? = null
    var cancelClick:CancelClick?=null
    var mprogress: Progress? = null
    private var animationUp: Animation?= null
    private var animationDown:Animation?=null
    var pos:Int=0
    private var baseStyle: BaseStyle?=null
    var myOrdersRecyclerView:RecyclerView?=null
    var myOrderListAdapter: CustomerMyOrdersListAdapter?=null
    @Inject lateinit var myOrderListPageAdapter:MyOrderListPageAdapter
    internal lateinit var myOrdersLay: SwipeRefreshLayout
    /**
     * Scoped to this fragment by viewModels(); its getAllMyOrder flow is the source of the data
     * given to myOrderListPageAdapter.
     */
    private val myOrderPaggingViewModel: MyOrderPaggingViewModel by viewModels()
    private var viewModelOrderScrollList:CustomerMyOrdersViewModel?=null
    /**
     * Gate for the bottom-of-scroll request: it starts true and is cleared as soon as a request is
     * made, so further scroll events at the bottom skip the request while it stays false.
     */
    var isLoading:Boolean? = true
    private var bundleValue:String? = ""
    private var status:String? = ""
    var order_id:String = ""
    /**
     * Page number and page size for the URLs built in getMyOrders and in the scroll listener: with
     * 1 and 20 the query is ?page=1&per_page=20, and each bottom-of-scroll request first raises
     * _page by one.
     */
    var _page:Int? = 1
    var _limit:Int? = 20
    /**
     * Snapshots of the layout manager's visible count, total count and first visible position,
     * refreshed on each bottom-of-scroll event.
     */
    var currentItems:Int?= 0
    var totalItems:Int?= 0
    var scrollOutItems:Int?= 0
    internal var bundle: Bundle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Set to the hosting activity in onCreateView; as a lateinit, getAppContext throws until
         * some instance has run onCreateView, and after that it returns the last activity set.
         */
        internal lateinit var appContext: Context
        fun getAppContext(): Context {
            return appContext
        }
        fun newInstance(): Fragment = CustomerMyOrdersFragment()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_customer_my_orders, container, false)
        appContext = requireActivity()
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both keys are optional: without the "extra" bundle, bundleValue and status stay empty
        // strings, which selects the themed heading and the plain finish on back.
        val bundle = requireActivity().intent.getBundleExtra("extra")
        this.bundle = bundle
        if(bundle!=null){
            bundleValue = this.bundle!!.getString("iv_back")
            status = this.bundle!!.getString("status")
        }

        // initview must run before setUiColor, which dereferences the views that initview looks
        // up.
        initview(view)
        setUiColor()
    }
    fun initview(v: View) {

        try{
            NewSharedPreference.getInstance()!!.putString("isVisible","1")
        }catch (e:Exception){}
        // Load status starts at "0" here; the scroll listener later writes "2" under the same key.
        NewSharedPreference.getInstance()!!.putString(Constants.isLoadStatus, "0")
        cancelClick = this
        // ViewModelProvider(this) scopes both view models to this fragment.
        viewModelOrderList = ViewModelProvider(this)[CustomerMyOrdersViewModel::class.java]
        viewModelAttributes = ViewModelProvider(this)[CustomerAttributesViewModel::class.java]
        _imageBack = v.findViewById(R.id.iv_back)
        _progressBarLoadMoreOrderList = v.findViewById(R.id._progressBarLoadMoreOrderList)
        _imageHamburger = v.findViewById(R.id._imageHamburger)
        relateBack = v.findViewById(R.id.relate_back)
        relateHamburger = v.findViewById(R.id.relateHamburger)
        _relativeToolbar = v.findViewById(R.id._relativeToolbar)
        _tootlbarHeading = v.findViewById(R.id._tootlbarHeading)
        _nestedOrderScroll = v.findViewById(R.id._nestedOrderScroll)
        btn_addtoCart = v.findViewById(R.id.btn_addtoCart)
        btn_login = v.findViewById(R.id.btn_login)
        noOrderLay = v.findViewById(R.id.noOrderLay)
        myOrdersRecyclerView = v.findViewById(R.id.myOrdersRecyclerView)
        myOrdersRecyclerView!!.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The header and footer LoaderStateAdapters both call retry() on the paging adapter, so a
        // failed page load can be retried from either end of the list.
        myOrdersRecyclerView!!.adapter = myOrderListPageAdapter.withLoadStateHeaderAndFooter(
            header = LoaderStateAdapter { myOrderListPageAdapter.retry() },
            footer = LoaderStateAdapter { myOrderListPageAdapter.retry() }
        )
        try {
            // The order endpoint is read from shared preferences and stored again with a trailing
            // "?" under Constants.finalUrl.
            val _finalUrl = NewSharedPreference.getInstance()!!.getString(Constants.getMyOrderApi)
            NewSharedPreference.getInstance()!!.putString(Constants.finalUrl,_finalUrl+"?")
            Log.e("_finalUrl",_finalUrl)
            // launchWhenStarted waits until the fragment reaches STARTED, which comes after
            // onViewCreated, so progress has already been looked up by the time the first
            // PagingData arrives. collectLatest cancels the suspended submitData for an older
            // PagingData when a newer one is emitted. For each emission the list is shown, the
            // spinner is hidden after a 3000 ms delay, and the data goes to the adapter.
            lifecycleScope.launchWhenStarted {

                myOrderPaggingViewModel.getAllMyOrder.collectLatest {
                    myOrdersRecyclerView!!.visibility = View.VISIBLE
                    Handler().postDelayed(Runnable{
                        progress!!.visibility = View.GONE
                    },3000)

                    Log.e("response",it.toString())
                    myOrderListPageAdapter.submitData(it)
                }
            }
        } catch (e:Exception){ Log.e("inner","2")}
        progress = v.findViewById(R.id.progress)

        relateBack!!.setOnClickListener {
            // status "1" opens NewMainActivity before finishing; any other value just finishes the
            // host activity.
            if(status == "1"){
                startActivity(Intent(context, NewMainActivity::class.java))
                requireActivity().finish()
            }else{
                requireActivity().finish()
            }

        }
        // With iv_back set to "yes" the screen shows a back button and the fixed heading.
        // Otherwise the heading comes from the theme's bottom menu and the back button is hidden.
        if(bundleValue == "yes"){
            relateBack!!.visibility = View.VISIBLE
            _tootlbarHeading!!.text = resources.getString(R.string.myOrders)
        }else{
            try {
                val selectedShop = NewSharedPreference.getInstance()!!.getSelectedNewStore()
                // Every enabled item whose item_type contains "orders" sets the heading, so with
                // several matches the last one wins; if none match, the layout's own text stays.
                for(item in selectedShop!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!){
                    if(item.item_type.contains("orders") && item.status == 1){
                        _tootlbarHeading!!.text = item.item_name + ""
                    }
                }
                relateBack!!.visibility = View.GONE
                val selectedShopMenu = NewSharedPreference.getInstance()!!.getSelectedNewStore()
                // An empty menu_type and a null one both hide the hamburger: null passes this test
                // but fails the next one. A missing store, theme or menu throws at a !! and is
                // swallowed by the catch, leaving visibility as the layout set it.
                if(selectedShopMenu!!.theme!!.app_settings!!.menu!!.menu_type != ""){
                    val selectedShopMenuType = NewSharedPreference.getInstance()!!.getSelectedNewStore()
                    if(selectedShopMenuType!!.theme!!.app_settings!!.menu!!.menu_type != null){
                        relateHamburger!!.visibility = View.VISIBLE
                    }else{
                        relateHamburger!!.visibility = View.GONE
                    }

                }else{
                    relateHamburger!!.visibility = View.GONE
                }
            }catch (e:Exception){

            }
        }
        relateHamburger!!.setOnClickListener {
            startActivity(Intent(requireActivity(),CustomerSideMenuActivity::class.java))
        }
        btn_addtoCart!!.setOnClickListener {
            // FLAG_ACTIVITY_CLEAR_TOP with FLAG_ACTIVITY_NEW_TASK brings NewMainActivity forward,
            // clearing activities above an existing instance, and the host activity is then
            // finished as well.
            val intent = Intent(context as Activity, NewMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            (context as Activity).finish()
        }
        // Loads more orders when the user reaches the bottom. The bottom test compares scrollY
        // with the last child's height minus the viewport height: a 3000 px child in an 1800 px
        // view triggers at scrollY 1200 or more, and only while scrolling down.
        _nestedOrderScroll!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollView.getChildAt(scrollView.childCount - 1) != null) {
                if (scrollY >= scrollView.getChildAt(scrollView.childCount - 1).measuredHeight - scrollView.measuredHeight &&
                    scrollY > oldScrollY
                ) {
                    val visibleItemCount: Int
                    val totalItemCount: Int
                    val pastVisiblesItems: Int
                    visibleItemCount = (myOrdersRecyclerView!!.layoutManager as LinearLayoutManager).childCount
                    totalItemCount = (myOrdersRecyclerView!!.layoutManager as LinearLayoutManager).itemCount
                    pastVisiblesItems = (myOrdersRecyclerView!!.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    currentItems = visibleItemCount
                    totalItems = totalItemCount
                    scrollOutItems = pastVisiblesItems

                    // True when the last item is on screen: with 20 items, first visible position
                    // 14 and 6 visible, 20 <= 6 + 14 holds.
                    if (totalItems!! <= currentItems!! + scrollOutItems!!) {
                        if(isLoading == true){
                            // Nested scrolling of the list is turned off before the next page is
                            // requested.
                            ViewCompat.setNestedScrollingEnabled(myOrdersRecyclerView!!, false)
                            viewModelOrderScrollList = ViewModelProvider(this)[CustomerMyOrdersViewModel::class.java]
                            isLoading = false
                            _page = _page!! + 1
                            _progressBarLoadMoreOrderList!!.visibility = View.VISIBLE
                            NewSharedPreference.getInstance()!!.putString(Constants.isLoadStatus, "2")
                            val _finalUrl = NewSharedPreference.getInstance()!!.getString(Constants.getMyOrderApi)
                            // The request goes through observeMyOrderScrollListData with the
                            // raised page, e.g. ?page=2&per_page=20 after the first trigger.
                            observeMyOrderScrollListData(_finalUrl.plus("?page=").plus(_page).plus("&per_page=").plus(_limit))
                        }
                    }
                }
            }

        })
    }
    override fun onResume() {
        super.onResume()
        // When IS_GUEST is false, the list is replaced by the login prompt. When IS_GUEST is
        // true, orders are fetched.
        if (!NewSharedPreference.getInstance()!!.getBoolean(Constants.IS_GUEST)) {
            btn_addtoCart!!.visibility = View.GONE
            _nestedOrderScroll!!.visibility = View.GONE
            noOrderLay!!.visibility = View.VISIBLE
            btn_login!!.visibility = View.VISIBLE
            btn_login!!.setOnClickListener {
                startActivity(Intent(context,NewCustomerLoginActivity::class.java))
                NewSharedPreference.getInstance()!!.putString("bottom","bottom")
            }

        }else{
            // Back from the prompt's sign-in: the list replaces the prompt and loads anew.
            if (noOrderLay!!.visibility == View.VISIBLE) {
                noOrderLay!!.visibility = View.GONE
                _nestedOrderScroll!!.visibility = View.VISIBLE
                myOrderListPageAdapter.refresh()
            }
            getMyOrders()
        }
    }

    private fun getMyOrders() {
        // With no connection, only NoInternetActivityNew is started and nothing is fetched.
        if (!Helper.isConnected(requireContext())) {
            startActivity(Intent(context, NoInternetActivityNew::class.java))
        } else {
            // Attributes are fetched only while the "Atributes" key does not hold "hit". The key
            // is set right after the request starts, so later calls skip the fetch.
            if(NewSharedPreference.getInstance()!!.getString("Atributes")!="hit"){
                observeAttributesData("products/attributes")
                NewSharedPreference.getInstance()!!.putString("Atributes","hit")
            }

            // Uses the current _page, so a resume after a bottom-of-scroll trigger asks for that
            // later page, not page 1.
            val _finalUrl = NewSharedPreference.getInstance()!!.getString(Constants.getMyOrderApi)
            observeMyOrderListData(_finalUrl.plus("?page=").plus(_page).plus("&per_page=").plus(_limit))
        }
    }

    /**
     * Starts the attributes request and observes its LiveData with the activity as lifecycle
     * owner; the observer does nothing with the values.
     */
    fun observeAttributesData(value_:String) {
        viewModelAttributes.fetchAttributesData(value_)
        viewModelAttributes.getAttributesResponse().observe(requireActivity()){

        }
    }
    /**
     * Starts a page request through fetchMyOrders and observes the view model's LiveData with the
     * activity as owner, so the observers last until the activity is destroyed, not just the
     * fragment's view. Only errorLoading changes the screen: any non-null error hides progress.
     */
    fun observeMyOrderListData(value_:String) {
        viewModelOrderList.fetchMyOrders(value_)
        viewModelOrderList.myOrdersResponse.observe(requireActivity(), Observer {

        })
        viewModelOrderList.loading.observe(requireActivity(), Observer { isLoading ->
            isLoading?.let {
                if (it) {
                } else {
                }
            }
        })
        viewModelOrderList.errorLoading.observe(requireActivity(), Observer { errorMessage ->
            if (errorMessage != null) {
                progress!!.visibility = View.GONE
            }
        })
        viewModelOrderList.myOrdersResponse.observe(requireActivity(), Observer {

        })
    }
    /**
     * Same pattern as observeMyOrderListData, but the request starts through fetchMyOrdersScroll,
     * and none of its observers change the screen.
     */
    fun observeMyOrderScrollListData(value_:String) {
        viewModelOrderList.fetchMyOrdersScroll(value_)
        viewModelOrderList.myOrdersResponse.observe(requireActivity(), Observer {

        })
        viewModelOrderList.loading.observe(requireActivity(), Observer { isLoading ->
            isLoading?.let {
                if (it) {
                } else {
                }
            }
        })
        viewModelOrderList.errorLoading.observe(requireActivity(), Observer { errorMessage ->
            errorMessage?.let {
                if (it) {
                } else {
                }
            }
        })
        viewModelOrderList.myOrdersResponse.observe(requireActivity(), Observer {

        })
    }
    /**
     * Mirrors the back button: status "1" opens NewMainActivity and then finishes; otherwise the
     * activity behind this fragment's context finishes.
     */
    fun onBackPressed() {
        if(status == "1"){
            startActivity(Intent(context, NewMainActivity::class.java))
            requireActivity().finish()
        }else{
            (context as Activity).finish()
        }

    }
    fun setUiColor() {
        // Requires a selected store with a theme, since the !! calls throw otherwise. Each color
        // passes through Helper.colorcodeverify before Color.parseColor.
        val selectedBaseStyle = NewSharedPreference.getInstance()!!.getSelectedNewStore()
        baseStyle = selectedBaseStyle!!.theme!!.base_style
        _relativeToolbar!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)))
        _imageBack!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        _imageHamburger!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        _tootlbarHeading!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
        try {
            val selectedShop = NewSharedPreference.getInstance()!!.getSelectedNewStore()
            // The font is loaded from assets/fonts/<header_font_name>.ttf; if loading fails, the
            // heading keeps its current typeface.
            val headerFont = selectedShop!!.theme!!.base_style!!.header_font_name + ".ttf"
            _tootlbarHeading!!.setTypeface(
                Typeface.createFromAsset(
                    requireActivity().assets,
                    "fonts/$headerFont"
                )
            )
        }catch (e:Exception){

        }
        // One GradientDrawable with a 10 px corner radius is shared by both buttons, so both show
        // the same button_color.
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = 10f
        shape.setColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.button_color)))
        btn_addtoCart!!.background = shape
        btn_login!!.background = shape
        btn_addtoCart!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.button_text_color)))
        btn_login!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.button_text_color)))
    }

    override fun cancelClick(orderId: String) {
    }

}
