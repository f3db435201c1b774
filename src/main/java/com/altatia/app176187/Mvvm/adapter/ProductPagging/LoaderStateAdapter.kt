/*
 * Shows one load-state row for a paged list; the row holds a progress bar and a retry control that
 * calls the function the caller supplies.
 */
package com.altatia.app176187.Mvvm.adapter.ProductPagging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.R

/**
 * The header/footer row of a paged list: a progress bar while a page loads, a retry button when
 * it failed.
 */
class LoaderStateAdapter(private val retry: () -> Any) :
    LoadStateAdapter<LoaderStateAdapter.LoaderViewHolder>() {

    class LoaderViewHolder(view: View, retry: () -> Any) : RecyclerView.ViewHolder(view) {
        val loadStateProgress: ProgressBar = view.findViewById(R.id.loadStateProgress)
        val loadStateRetry: TextView = view.findViewById(R.id.loadStateRetry)

        init {
            // The listener is set once per holder, since retry is the same function for every
            // bind.
            loadStateRetry.setOnClickListener { retry() }
        }

        fun bind(loadState: LoadState) {
            // Each state sets both views, so NotLoading hides both; by default LoadStateAdapter
            // only shows the row for Loading and Error.
            loadStateProgress.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            loadStateRetry.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(holder: LoaderViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoaderViewHolder {
        return LoaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.infulate_load_state, parent, false), retry
        )
    }
}
