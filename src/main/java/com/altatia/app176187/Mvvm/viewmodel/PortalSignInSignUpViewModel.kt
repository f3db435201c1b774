/*
 * Sends the portal's email sign-in, sign-up, Facebook and Google sign-up and password-reset
 * requests, and exposes their outcomes as LiveData. Each public entry point builds a request model
 * and passes it to one AmsServices call. That call returns a Single that runs on a new thread and
 * is observed on the main thread, and every subscription joins one CompositeDisposable. The
 * loading and defaultLoadError flags are shared by all requests. Each start sets loading true and
 * each finish sets it false, so with two requests in flight it can read false while one is still
 * pending. Sign-in and every sign-up path publish to the same signUpResponse.
 */
package com.altatia.app176187.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestPortalFaceBookSignUpModel
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestPortalForgetPasswordModel
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestPortalGoogleSignUpModel
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestSignInModel
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestSignUpModel
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.CheckSignUpResponse
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalForgetPasswordResponse
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.SignUpResponse
import com.altatia.app176187.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Built with a no-argument constructor; it creates its own AmsServices rather than receiving one.
 */
class PortalSignInSignUpViewModel : ViewModel() {

    /**
     * Receives results of plain sign-in, Google sign-in, email sign-up and both social sign-ups,
     * so the value alone does not say which request produced it.
     */
    val signUpResponse = MutableLiveData<SignUpResponse>()
    /**
     * Written only by the check request, which signInData starts when type is not "1".
     */
    val checkSignUpResponse = MutableLiveData<CheckSignUpResponse>()
    val forgetPasswordDataModel = MutableLiveData<PortalForgetPasswordResponse>()
    /**
     * Collects the subscription of every request started here so they can be disposed together.
     */
    private val disposable = CompositeDisposable()
    private val amsService = AmsServices()
    /**
     * Written with setValue on the calling thread before a request starts, so the public methods
     * must be called from the main thread.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Set to true by failed sign-in, sign-up and password-reset requests; nothing in this class
     * sets it back to false, so it stays true after the first such failure.
     */
    val defaultLoadError = MutableLiveData<Boolean>()


    /**
     * type "1" sends the plain sign-in request and publishes to signUpResponse. Any other value
     * sends the check request and publishes to checkSignUpResponse.
     */
    fun signInData(_email:String ,_password:String,_user_ip:String,type:String) {
     // Compares string content: "1" takes the plain path, while "01", " 1" or "" all take the
     // check path.
     if(type=="1")
     {
         fetchSignInData(_email,_password,_user_ip)
     }
        else{
           checkFetchSignInData(_email,_password,_user_ip)
               }
    }
    /**
     * Uses the same request as signInData with type "1", so its result also lands in
     * signUpResponse.
     */
    fun signInGoogle(_email:String ,_password:String,_user_ip:String) {

    fetchSignInData(_email,_password,_user_ip)

    }

    fun signUpData(name:String ,email:String,owner:String,password:String,user_ip:String,user_country:String) {
        fetchSignupData(name,email,owner,password,user_ip,user_country)
    }


    fun faceBookSignUp(
        email:String,
        image:String,
        name:String,
        id:String,
        fb_access_token:String,
        user_ip:String,
        user_country:String
    ) {
        fetchFacebookSignupData(email,image,name,id,fb_access_token,user_ip,user_country)
    }
    /**
     * The result is published to signUpResponse, the same LiveData that sign-in uses.
     */
    fun googleSignUp(
        name: String,
        imageUrl: String,
        user_ip: String,
        email: String,
        googleId: String,
        access_token: String,
        id: String
    ) {
        fetchGoogleSignupData(name,imageUrl,user_ip,email,googleId,access_token,id)
    }

    fun forgetPassword(
        _email:String
    ) {
        fetchForgetPasswordData(_email)
    }



    /**
     * Each call builds a fresh request and subscription, so calling it twice starts two parallel
     * requests rather than replacing the first.
     */
    private  fun fetchGoogleSignupData(
        name: String,
        imageUrl: String,
        user_ip: String,
        email: String,
        googleId: String,
        access_token: String,
        id: String
    ) {
        val model = RequestPortalGoogleSignUpModel(name, imageUrl, user_ip, email, googleId, access_token, id)
        loading.value = true
        // subscribeOn(Schedulers.newThread()) gives each request its own thread, and observeOn
        // moves onSuccess and onError back to the main thread, where setValue is allowed; addAll
        // here adds one observer.
        disposable.addAll(amsService.portalGoogleSignUp( model)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<SignUpResponse>() {
                override fun onSuccess(value: SignUpResponse) {

                    // setValue runs active observers synchronously, so an exception thrown by one
                    // is caught here; loading.value = false is then skipped and loading stays
                    // true.
                    try
                    {
                        // The response is set before loading is cleared, so an observer that
                        // reacts to loading turning false can already read the new response.
                        signUpResponse.value=value
                        loading.value = false
                        Log.e("check", signUpResponse.toString())

                    } catch (e: Exception) {
                        Log.e("check", e.toString())
                    }

                }

                // Failures set defaultLoadError and clear loading. No response LiveData changes, so
                // observers keep whatever value they last received.
                override fun onError(e: Throwable) {
                    defaultLoadError.value = true
                    loading.value = false
                    Log.e("checks", e.toString());


                }
            }))
    }

    /**
     * Follows the same flow as fetchGoogleSignupData, using the Facebook endpoint; the result goes
     * to signUpResponse.
     */
    private  fun fetchFacebookSignupData(
        email:String,
        image:String,
        name:String,
        id:String,
        fb_access_token:String,
        user_ip:String,
        user_country:String

    ) {
        val model = RequestPortalFaceBookSignUpModel(email,image,name,id,user_ip,fb_access_token,user_country)
        loading.value = true
        disposable.addAll(amsService.portalFaceBookSignUp( model)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<SignUpResponse>() {
                override fun onSuccess(value: SignUpResponse) {

                    try
                    {
                        signUpResponse.value=value

                        loading.value = false
                        Log.e("check", signUpResponse.toString())

                    } catch (e: Exception) {
                        Log.e("check", e.toString())
                    }

                }

                override fun onError(e: Throwable) {
                    defaultLoadError.value = true
                    loading.value = false
                    Log.e("checks", e.toString());


                }
            }))
    }

    /**
     * Used by signInData with type "1" and by signInGoogle; both send a RequestSignInModel to
     * portalSignIn.
     */
    private  fun fetchSignInData(_email:String ,_password:String,_user_ip: String) {
        val model = RequestSignInModel(_email,_password,_user_ip)
        loading.value = true
        disposable.addAll(amsService.portalSignIn( model)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<SignUpResponse>() {
                override fun onSuccess(value: SignUpResponse) {

                    try
                    {
                        signUpResponse.value=value

                        loading.value = false
                        Log.e("PortalSignApi", "hit")
                    } catch (e: Exception) {
                        Log.e("PortalSignApi", e.toString())
                    }
                }
                override fun onError(e: Throwable) {
                    defaultLoadError.value = true
                    loading.value = false
                    Log.e("PortalSignApiFail", e.toString());
                }
            }))
    }
    /**
     * Builds the same RequestSignInModel as fetchSignInData but sends it to checkportalSignIn,
     * whose result type is CheckSignUpResponse.
     */
    private  fun checkFetchSignInData(_email:String ,_password:String,_user_ip:String) {
        val model = RequestSignInModel(_email,_password,_user_ip)
        loading.value = true
        disposable.addAll(amsService.checkportalSignIn( model)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<CheckSignUpResponse>() {
                override fun onSuccess(value: CheckSignUpResponse) {

                    try
                    {
                        checkSignUpResponse.value=value

                        loading.value = false
                        Log.e("PortalSignApi", "hit")
                    } catch (e: Exception) {
                        Log.e("PortalSignApi", e.toString())
                    }
                }
                // On failure only loading is cleared; defaultLoadError and checkSignUpResponse
                // keep their previous values.
                override fun onError(e: Throwable) {
                    loading.value = false
                    Log.e("PortalSignApiFail", e.toString());
                }
            }))
    }

    /**
     * Email sign-up; its loading, error and result handling match the other requests that return
     * SignUpResponse.
     */
    private  fun fetchSignupData(name:String ,email:String,owner:String,password:String,user_ip:String,user_country:String) {
        val model = RequestSignUpModel(name,email,owner,password,user_ip,user_country)
        loading.value = true
        disposable.addAll(amsService.portalSignUp( model)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<SignUpResponse>() {
                override fun onSuccess(value: SignUpResponse) {

                    try
                    {
                        signUpResponse.value=value

                        loading.value = false
                        Log.e("PortalSignUpApi", "hit")
                    } catch (e: Exception) {
                        Log.e("PortalSignUpApi", e.toString())
                    }
                }
                override fun onError(e: Throwable) {
                    defaultLoadError.value = true
                    loading.value = false
                    Log.e("PortalSignUpApi", e.toString());
                }
            }))
    }
    /**
     * The result goes to forgetPasswordDataModel, so observers of signUpResponse are not notified.
     */
    private  fun fetchForgetPasswordData(_email:String) {
        val model = RequestPortalForgetPasswordModel(_email)
        loading.value = true
        disposable.addAll(amsService.portalForgetPassword( model)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<PortalForgetPasswordResponse>() {
                override fun onSuccess(value: PortalForgetPasswordResponse) {

                    try
                    {
                        forgetPasswordDataModel.value=value
                        loading.value = false
                        Log.e("check", signUpResponse.toString())

                    } catch (e: Exception) {
                        Log.e("check", e.toString())
                    }

                }

                // Sets the same defaultLoadError flag that sign-in and sign-up failures use, so an
                // observer cannot tell from it which request failed.
                override fun onError(e: Throwable) {
                    defaultLoadError.value = true
                    loading.value = false
                    Log.e("checks", e.toString());


                }
            }))
    }
}
