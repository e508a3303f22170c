/*
 * Shows a mixed list of related entries in a RecyclerView, either offers or classifieds. Each
 * entry's isGmm flag chooses the view type, the view type chooses the layout and holder class, and
 * binding converts the entry with toOffer or toClassified before passing it to the shared view
 * binder. The click listeners are read at bind time, so they apply to rows bound after they are
 * set.
 */
package com.zenlalia.gui.classifieds.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.norvatix.networking.entities.result.RelatedEntryDataset
import com.zenlalia.R
import com.zenlalia.classes.viewbinder.ClassifiedsAdapterViewBinder
import com.zenlalia.classes.viewbinder.OffersAdapterViewBinder
import com.zenlalia.extensionfunctions.toClassified
import com.zenlalia.extensionfunctions.toOffer
import com.zenlalia.gui.classifieds.adapter.views.ClassifiedsNormalListAdapterViews
import com.zenlalia.gui.gmm.adapter.GmmListAdapter
import com.zenlalia.gui.gmm.adapter.views.OffersAdapterViews
import javax.inject.Inject

const val TYPE_GMM = 1
const val TYPE_CLASSIFIED = 2
class RelatedListAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataset = ArrayList<RelatedEntryDataset>()

    var classifiedsClick: ClassifiedsNormalListAdapter.OnItemClickListener? = null

    var gmmClick: GmmListAdapter.OnItemClickListener? = null

    /**
     * Replaces the contents, while addAll appends to what is already there.
     */
    fun addDataset(items: List<RelatedEntryDataset>) {
        dataset.clear()
        dataset.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        dataset.clear()
        notifyDataSetChanged()
    }

    fun addAll(items: List<RelatedEntryDataset>?) {
        // A null list throws NullPointerException here before anything is added.
        dataset.addAll(items!!)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): RelatedEntryDataset {
        return dataset[position]
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataset[position].isGmm) TYPE_GMM else TYPE_CLASSIFIED
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any view type other than TYPE_GMM gets the classified layout.
        if (viewType == TYPE_GMM) {
            val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_gmm_normal_list, parent, false)
            viewHolder = OffersAdapterViews(inflatedView)
        } else {
            val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_classified_normal_list, parent, false)
            viewHolder = ClassifiedsNormalListAdapterViews(inflatedView)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class instead of the entry's flag, which relies on
        // onCreateViewHolder having paired TYPE_GMM with OffersAdapterViews.
        if (holder is OffersAdapterViews) {
            val offer = getItem(position).toOffer()
            OffersAdapterViewBinder.bind(holder, position, offer, gmmClick, false)
        } else {
            val classified = getItem(position).toClassified()
            // The cast succeeds because every holder that is not an OffersAdapterViews was created
            // as ClassifiedsNormalListAdapterViews.
            ClassifiedsAdapterViewBinder.onBindViewHolder(position, (holder as ClassifiedsNormalListAdapterViews), classified, classifiedsClick, false, false)
        }
    }

    override fun getItemCount() = dataset.size
}
