package com.zenlalia.gui.videos.fragments

import android.view.View
import android.widget.AdapterView

import androidx.appcompat.widget.Toolbar

import com.zenlalia.entities.OrderByItem
import com.zenlalia.gui.all.fragment.EpoxyBaseListFragment

import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

/**
 * Drives the toolbar order-by spinner of lists without a location ordering (videos, photo
 * contests): every choice is passed on as it is.
 */
class ListSpinnerHelper @Inject constructor() {

    /**
     * A BehaviorSubject, so a late subscriber still gets the current ordering.
     */
    val selectedOrderBy: BehaviorSubject<OrderByItem> = BehaviorSubject.create()

    fun initSpinner(
        baseFragment: EpoxyBaseListFragment,
        toolbar: Toolbar,
        spinnerItems: List<OrderByItem>
    ) {
        baseFragment.setupSpinner(toolbar, spinnerItems, onOrderByItemSelectedListener)
    }

    private val onOrderByItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, l: Long) {
            // The adapter items must be OrderByItem, or this cast throws.
            selectedOrderBy.onNext(adapterView.adapter.getItem(position) as OrderByItem)
        }

        override fun onNothingSelected(adapterView: AdapterView<*>) {

        }
    }
}
