/*
 * Connects an order-by spinner in a list fragment's toolbar to three subjects. initSpinner must
 * run first, because it sets the fragment and the context that the selection listener and the
 * permission check read later. A "location" choice is accepted only when location services are on
 * and fine-location permission is granted. Otherwise the code shows a settings dialog or signals a
 * permission request, then re-emits the previous position so the spinner can revert. Accepted
 * choices update the remembered position and are emitted on selectedOrderBy.
 */
package com.zenlalia.gui.gmm.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.zenlalia.classes.utils.DialogUtils
import com.zenlalia.classes.utils.IntentUtils
import com.zenlalia.entities.OrderByItem
import com.zenlalia.gui.all.fragment.EpoxyBaseListFragment

import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class ToolbarSpinnerHelper @Inject constructor() {
    private lateinit var baseListFragment: EpoxyBaseListFragment
    private lateinit var context: Context
    /**
     * This is the index of the last accepted item, starting at 0 rather than at the preselected
     * position.
     */
    private var currentSelectedSpinnerPosition: Int = 0

    val selectedOrderBy: BehaviorSubject<OrderByItem> = BehaviorSubject.create()
    val updateCurrentSpinnerPosition: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Only a signal is emitted here; actually requesting the permission is left to the subscriber.
     */
    val requestPermissionSubject: BehaviorSubject<Unit> = BehaviorSubject.create()

    fun initSpinner(
        baseFragment: EpoxyBaseListFragment,
        toolbar: Toolbar,
        spinnerItems: List<OrderByItem>,
        preSelectedSpinnerPosition: Int = 0
    ) {
        this.baseListFragment = baseFragment
        this.context = baseFragment.requireContext()

        baseListFragment.setupSpinner(
            toolbar,
            spinnerItems,
            mOnOrderByItemSelectedListener,
            preSelectedSpinnerPosition
        )
    }

    /**
     * This property is initialised when the helper is constructed, so it already exists when
     * initSpinner passes it on.
     */
    private val mOnOrderByItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, l: Long) {
            // The adapter's items must be OrderByItem, or this cast throws.
            val item = adapterView.adapter.getItem(position) as OrderByItem
            if ("location" == item.orderBy) {
                if (!IntentUtils.isLocationServiceEnabled(context)) {
                    DialogUtils.showLocationSettingsDialog(context)
                    // For example, moving from position 0 to a location item at 2 with services
                    // off emits 0, keeps the remembered position at 0 and emits nothing on
                    // selectedOrderBy.
                    updateCurrentSpinnerPosition.onNext(currentSelectedSpinnerPosition)
                    return
                } else {
                    if (!hasLocationPermission()) {
                        requestPermissionSubject.onNext(Unit)
                        updateCurrentSpinnerPosition.onNext(currentSelectedSpinnerPosition)
                        return
                    }
                }
            }

            // The position is updated only after the checks pass, so a rejected pick never becomes
            // the fallback.
            currentSelectedSpinnerPosition = position

            selectedOrderBy.onNext(item)
        }

        override fun onNothingSelected(adapterView: AdapterView<*>) {

        }
    }

    private fun hasLocationPermission() = (ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED)
}
