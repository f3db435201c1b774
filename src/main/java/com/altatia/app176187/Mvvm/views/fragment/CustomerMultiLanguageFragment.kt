/*
 * Builds one row per code in R.array.account_language_codes. Each row is labelled with the
 * locale's own display name, and the row whose code equals the stored Constants.languageCode is
 * shown in bold. Tapping a row calls languageClick, which stores the code and the flag and then
 * finishes the host activity.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.altatia.app176187.Mvvm.presenter.SelectMultiLanguage
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.R

import java.util.Locale

/**
 * Lists the languages the app offers, each in its own name. A pick stores the code and sets
 * "LanguageCheck" to "0", so NewMainActivity relaunches in that language when it comes back.
 */
class CustomerMultiLanguageFragment : Fragment(), SelectMultiLanguage {

    companion object {
        fun newInstance(): Fragment {
            return CustomerMultiLanguageFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customer_multi_language, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id._linearLanguages)
        val current = NewSharedPreference.getInstance().getString(Constants.languageCode)
        for (code in resources.getStringArray(R.array.account_language_codes)) {
            // forLanguageTag reads BCP 47 tags; for example, "fr" displays as "français". If a tag
            // has an ill-formed subtag, that subtag and everything after it is ignored.
            val locale = Locale.forLanguageTag(code)
            val row = TextView(context)
            row.text = locale.getDisplayName(locale)
            row.textSize = 18f
            // Padding is in raw pixels, not dp, so the row height changes with screen density.
            row.setPadding(0, 28, 0, 28)
            // Exact string match: a stored "en-US" does not bold an "en" row.
            if (code == current) row.setTypeface(null, Typeface.BOLD)
            row.setOnClickListener { languageClick(code) }
            list.addView(row)
        }
    }

    override fun languageClick(code: String) {
        NewSharedPreference.getInstance().putString(Constants.languageCode, code)
        NewSharedPreference.getInstance().putString("LanguageCheck", "0")
        // Finishing the activity is what takes the user back. This fragment does not redraw
        // itself.
        requireActivity().finish()
    }
}
