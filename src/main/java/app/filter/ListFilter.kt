package app.filter

import android.widget.Filter
import app.adapter.BaseListAdapter
import app.model.LanguageLocaleModel
import app.model.SearchItem
import app.model.TextItem
import app.support2.NativeAdBinder
import java.util.Locale

/**
 * mode decides which type fragment is cast to. 0 means FavouritesListController, 1 means
 * CountryPickerController, and any other value means LanguageAdapter. A mismatch throws
 * ClassCastException.
 */
class ListFilter(val fragment: BaseListAdapter, val mode: Int) : Filter() {

    /**
     * Filter calls this on a worker thread. The returned values reach publishResults on the UI
     * thread.
     */
    public override fun performFiltering(constraint: CharSequence): FilterResults {
        when (mode) {
            0 -> {
                val filterResults = FilterResults()
                // Matching is a case-insensitive substring test with both sides lowercased, so
                // "fra" matches "France".
                val filterPattern = constraint.toString().lowercase(Locale.getDefault())
                val filteredList = ArrayList<SearchItem>()
                val controller = fragment as FavouritesListController
                controller.filteredItems = filteredList

                // An empty constraint keeps every item in its original order.
                if (filterPattern.isEmpty()) {
                    controller.filteredItems.addAll(controller.allItems)
                } else {
                    val filteredResults = ArrayList<SearchItem>()
                    for (item in controller.allItems) {
                        if (item.text.lowercase(Locale.getDefault()).contains(filterPattern)) {
                            filteredResults.add(item)
                        }
                    }
                    // The controller now holds the narrowed list. publishResults assigns the same
                    // list again before refreshing.
                    controller.filteredItems = filteredResults
                }
                filterResults.values = controller.filteredItems
                return filterResults
            }
            1 -> {
                val filterResults = FilterResults()
                val filterPattern = constraint.toString().lowercase(Locale.getDefault())
                val filteredList = ArrayList<TextItem>()
                val controller = fragment as CountryPickerController
                controller.filteredItems = filteredList

                if (filterPattern.isEmpty()) {
                    controller.filteredItems.addAll(controller.allItems)
                } else {
                    val filteredResults = ArrayList<TextItem>()
                    for (item in controller.allItems) {
                        if (item.name.lowercase(Locale.getDefault()).contains(filterPattern)) {
                            filteredResults.add(item)
                        }
                    }
                    controller.filteredItems = filteredResults
                }
                filterResults.values = controller.filteredItems
                return filterResults
            }
            else -> {
                val filterResults = FilterResults()
                val filteredList = ArrayList<LanguageLocaleModel>()
                // Emptiness is checked before trimming. A constraint of only spaces trims to ""
                // and then matches every name, because every string contains "".
                if (constraint.toString().isEmpty()) {
                    filteredList.addAll(NativeAdBinder.pendingAds)
                } else {
                    // The pattern is lowercased with Locale.ROOT, while the names use the default
                    // locale.
                    val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim()
                    for (item in NativeAdBinder.pendingAds) {
                        val text = item.languageName.lowercase(Locale.getDefault())
                        if (text.contains(filterPattern)) {
                            filteredList.add(item)
                        }
                    }
                }
                filterResults.values = filteredList
                return filterResults
            }
        }
    }

    /**
     * The filtered list is replaced before refresh, so the redraw reads the new results.
     */
    public override fun publishResults(constraint: CharSequence, results: FilterResults) {
        when (mode) {
            0 -> {
                val controller = fragment as FavouritesListController
                controller.filteredItems = results.values as ArrayList<SearchItem>
                controller.refresh()
            }
            1 -> {
                val controller = fragment as CountryPickerController
                controller.filteredItems = results.values as ArrayList<TextItem>
                controller.refresh()
            }
            else -> {
                // A failed cast or update is swallowed, and the adapter keeps its current list.
                try {
                    val adapter = fragment as LanguageAdapter
                    adapter.updateList(results.values as ArrayList<LanguageLocaleModel>)
                } catch (e: Exception) {
                }
            }
        }
    }
}
