/*
 * Runs the blog, taxonomy, pages and search requests through AmsServices and publishes their
 * results as LiveData for whatever observes this ViewModel. Each public fetch method forwards its
 * string unchanged to a private worker. That worker sets loading to true, subscribes to the
 * service call on a new thread and handles the result on the main thread. Every subscription is
 * kept in one CompositeDisposable. The blog list, scroll and related requests all write the same
 * blogListResponseModel, and loading is one flag shared by all requests, so both reflect whichever
 * callback ran last.
 */
package com.altatia.app176187.Mvvm.views.activity.BlogList

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.altatia.app176187.Mvvm.model.response.BottomSearchListData
import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.altatia.app176187.Mvvm.model.response.Pages.PagesData
import com.altatia.app176187.Mvvm.model.response.TaxonomyAndPostResponse.CategoriesTaxonomy
import com.altatia.app176187.Mvvm.services.AmsServices
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

class BlogListViewModel() : ViewModel(){

    /**
     * Receives results from FetchBlogList, FetchBlogListScroll and RelatedBlogList, and each post
     * replaces the previous list. If fetchBlogList and fetchRelatedBlogList are both in flight,
     * the one whose onSuccess runs second decides what observers end with. A blog list HTTP error
     * is also posted here as a one-element list holding the parsed error body.
     */
    val blogListResponseModel=MutableLiveData<List<BlogListResponseModel>>()
    /**
     * Filled only by FetchTaxonomyList, with the same element type as the blog list.
     */
    val taxonomyResponseModel=MutableLiveData<List<BlogListResponseModel>>()
    val searchListResponseModel=MutableLiveData<List<BottomSearchListData>>()

    /**
     * Filled by FetchTaxonomyCategoryList; the same list is also stored as JSON under
     * "taxonomyData".
     */
    val taxonomyTagsResponseModel=MutableLiveData<List<CategoriesTaxonomy>>()

    val pagesDataResponseModel=MutableLiveData<List<PagesData>>()

    /**
     * Holds every request subscription so they can be disposed together.
     */
    private val disposable = CompositeDisposable()
    private val amsService=AmsServices()
    /**
     * Set through setValue, which LiveData allows only on the main thread; the fetch methods set
     * it before subscribing, so they must be called from the main thread.
     */
    val loading= MutableLiveData<Boolean>()
    /**
     * Set to true only by blog list and scroll failures that are not HttpException; nothing in
     * this class sets it back to false.
     */
    val defaultLoadError= MutableLiveData<Boolean>()

    /**
     * Like the other public fetch methods, this only forwards its argument to the private request
     * of the same name.
     */
    fun fetchTaxonomyList(value_:String)
    {
        FetchTaxonomyList(value_)
    }
    fun fetchPagesList(value_:String)
    {
        FetchPagesList(value_)
    }
    fun fetchSearchList(value_:String)
    {
        FetchSearchListData(value_)
    }
    fun fetchTaxonomyCategoryList(value_: String)
    {
        FetchTaxonomyCategoryList(value_)
    }
    fun fetchBlogList(value_: String)
    {
        FetchBlogList(value_)
    }
    /**
     * Issues the same getBlogList request as fetchBlogList and posts to the same LiveData, so the
     * observer gets only the newly fetched list, not one appended to the earlier result.
     */
    fun fetchBlogListScroll(value_: String)
    {
        FetchBlogListScroll(value_)
    }
    fun fetchRelatedBlogList(value_: String)
    {
        RelatedBlogList(value_)
    }

    fun fetchBlogData(value_: String)
    {
        FetchBlogData(value_)
    }


    private fun FetchBlogData(value_: String)
    {
        loading.value = true
        // subscribeOn(Schedulers.newThread()) creates a fresh thread for each call, and
        // observeOn(AndroidSchedulers.mainThread()) brings the callbacks back so they may call
        // setValue on the LiveData fields.
        disposable.addAll(
            amsService.getBlogData(value_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>(){
                    override fun onSuccess(t: List<BlogListResponseModel>) {
                        loading.value = false
                        Log.e("BlogApi","hit")

                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("BlogApi","fail")
                    }

                }))
    }

    private fun FetchTaxonomyList(value_:String)
    {
        loading.value = true
        disposable.addAll(
            amsService.getTaxonomyList(value_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>(){
                    override fun onSuccess(t: List<BlogListResponseModel>) {
                        // setValue dispatches to active observers synchronously, so this try also
                        // catches exceptions thrown by observer code or by the preference write;
                        // these are logged and the rest of the block is skipped.
                        try {
                            loading.value = false
                            // "isStatus" is written as "1" after loading is cleared and before the
                            // list is posted.
                            NewSharedPreference.getInstance()
                                .putString("isStatus", "1")
                            taxonomyResponseModel.value=t
                        }catch (e:Exception)
                        {
                            e.printStackTrace()
                            Log.e("TaxonomyResponse1",e.toString())
                        }

                    }

                    // A failure clears loading and logs, leaving taxonomyResponseModel with its
                    // previous value.
                    override fun onError(e: Throwable) {
                        loading.value=false
                        Log.e("TaxonomyResponseError",e.toString())
                    }
                }))
    }

    /**
     * Follows FetchTaxonomyList step for step, including the "isStatus" write and the log tags,
     * but posts into pagesDataResponseModel.
     */
    private fun FetchPagesList(value_:String)
    {
        loading.value = true
        disposable.addAll(
            amsService.getPagesListList(value_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<PagesData>>(){
                    override fun onSuccess(t: List<PagesData>) {
                        try {
                            loading.value = false
                            NewSharedPreference.getInstance()
                                .putString("isStatus", "1")
                            pagesDataResponseModel.value=t
                        }catch (e:Exception)
                        {
                            e.printStackTrace()
                            Log.e("TaxonomyResponse1",e.toString())
                        }

                    }

                    override fun onError(e: Throwable) {
                        loading.value=false
                        Log.e("TaxonomyResponseError",e.toString())
                    }
                }))
    }


    /**
     * Unlike the taxonomy and pages requests, success here writes nothing to preferences; it only
     * clears loading and posts the list.
     */
    private fun FetchSearchListData(value_:String)
    {
        loading.value = true
        disposable.addAll(
            amsService.getBottomSearchList(value_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<BottomSearchListData>>(){
                    override fun onSuccess(t: List<BottomSearchListData>) {
                        try {
                            loading.value = false
                            searchListResponseModel.value=t
                        }catch (e:Exception)
                        {
                            e.printStackTrace()
                            Log.e("TaxonomyResponse1",e.toString())
                        }

                    }

                    override fun onError(e: Throwable) {
                        loading.value=false
                        Log.e("TaxonomyResponseError",e.toString())
                    }
                }))
    }


    private fun FetchTaxonomyCategoryList(value_:String)
    {
        loading.value = true
        disposable.addAll(
            amsService.getTaxonomyCategoryList(value_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CategoriesTaxonomy>>(){
                    override fun onSuccess(t: List<CategoriesTaxonomy>) {
                        try {
                            // The list is serialised to JSON with Gson and stored before loading
                            // is cleared and observers are notified; if the serialisation or the
                            // write throws, the catch logs it and those two remaining steps are
                            // skipped.
                            val g = Gson()
                            val jsonString: String = g.toJson(t)
                            NewSharedPreference.getInstance().putString("taxonomyData",jsonString)
                            loading.value = false
                            taxonomyTagsResponseModel.value=t
                        }catch (e:Exception)
                        {
                            e.printStackTrace()
                            Log.e("TaxonomyResponse1",e.toString())
                        }

                    }

                    // An error ends loading too; taxonomyTagsResponseModel keeps its last list.
                    override fun onError(e: Throwable) {
                        loading.value=false
                        Log.e("TaxonomyResponseError",e.toString())
                    }
                }))
    }

    /**
     * On success stores "1" under the key returned by Constants.isLoadStatus(), then clears
     * loading and posts the list.
     */
    private fun FetchBlogList(value:String)
    {
        loading.value = true
        disposable.addAll(
            amsService.getBlogList(value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>(){
                    override fun onSuccess(t: List<BlogListResponseModel>) {
                        try {
                            NewSharedPreference.getInstance().putString(Constants.isLoadStatus(),"1")
                            loading.value = false
                            blogListResponseModel.value=t
                            Log.e("BlogListApi","hit")

                        }catch (E:Exception)
                        {
                            Log.e("BlogListApi",E.toString())


                        }


                    }

                    override fun onError(e: Throwable) {
                        try {
                            Log.e("String",e.toString())
                            // Only HTTP errors post to the list. Any other failure sets
                            // defaultLoadError, and the list is left as it was.
                            if (e is HttpException) {
                                val exception = e
                                // response() is the Retrofit response behind the HTTP error, and
                                // errorBody() is the raw body of that non-2xx reply. string()
                                // reads it fully, so it can be read only once.
                                val responseBody= exception.response()?.errorBody()
                                // Gson's adapter maps the error JSON onto the same model as a list
                                // entry, so the error reaches observers in the shape of ordinary
                                // data, with its message field being what gets logged.
                                val typeAdapter: TypeAdapter<BlogListResponseModel> = Gson().getAdapter(BlogListResponseModel::class.java)
                                try {
                                    // An IOException while reading or parsing is only logged, and
                                    // nothing is posted for that failure.
                                    val errorResponse: BlogListResponseModel = typeAdapter.fromJson(responseBody?.string())
                                    Log.d("test", " code = " + errorResponse.message)
                                    blogListResponseModel.value= listOf(errorResponse)
                                } catch (e: IOException) {
                                    Log.d("test", " Error in parsing")
                                }
                                // Reached whether or not parsing succeeded.
                                loading.value=false
                            } else {
                                defaultLoadError.value = true
                                loading.value = false
                            }
                        }catch (E:Exception)
                        {

                        }
                    }
                }))
    }

    /**
     * Runs exactly the same chain as FetchBlogList, including the preference write, the HTTP error
     * parsing and the defaultLoadError branch.
     */
    private fun FetchBlogListScroll(value:String)
    {
        loading.value = true
        disposable.addAll(
            amsService.getBlogList(value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>(){
                    override fun onSuccess(t: List<BlogListResponseModel>) {
                        try {
                            NewSharedPreference.getInstance().putString(Constants.isLoadStatus(),"1")
                            loading.value = false
                            blogListResponseModel.value=t
                            Log.e("BlogListApi","hit")

                        }catch (E:Exception)
                        {
                            Log.e("BlogListApi",E.toString())


                        }


                    }

                    override fun onError(e: Throwable) {
                        try {
                            Log.e("String",e.toString())
                            if (e is HttpException) {
                                val exception = e
                                val responseBody= exception.response()?.errorBody()
                                val typeAdapter: TypeAdapter<BlogListResponseModel> = Gson().getAdapter(BlogListResponseModel::class.java)
                                try {
                                    val errorResponse: BlogListResponseModel = typeAdapter.fromJson(responseBody?.string())
                                    Log.d("test", " code = " + errorResponse.message)
                                    blogListResponseModel.value= listOf(errorResponse)
                                } catch (e: IOException) {
                                    Log.d("test", " Error in parsing")
                                }
                                loading.value=false
                            } else {
                                defaultLoadError.value = true
                                loading.value = false
                            }
                        }catch (E:Exception)
                        {

                        }
                    }
                }))
    }

    /**
     * Also posts into blogListResponseModel, so a related-list result replaces any list from the
     * blog requests. It writes no preference, and its errors are only logged after loading is
     * cleared.
     */
    private fun RelatedBlogList(value:String)
    {
        loading.value = true
        disposable.addAll(
            amsService.getRelatedBlogList(value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>(){
                    override fun onSuccess(t: List<BlogListResponseModel>) {
                        try {
                            loading.value = false
                            blogListResponseModel.value=t
                            Log.e("RelatedBlogApi","hit")

                        }catch (E:Exception)
                        {
                            Log.e("RelatedBlogApi",E.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value=false
                        Log.e("RelatedBlogApi",e.toString())
                    }
                }))
    }
}
