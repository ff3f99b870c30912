/*
 * Filters a language list by a case-insensitive substring match on each item's name or label.
 * performFiltering reads a full source list (the adapter's allItems in modes 0 and 1, the shared
 * NativeAdBinder.appLanguagesForSearch otherwise), copies the matches into a new ArrayList and
 * returns it in FilterResults. publishResults casts results.values back to that element type and
 * gives it to the adapter. Android's Filter runs performFiltering on a worker thread and
 * publishResults on the UI thread. Both methods must branch on the same mode, since each casts
 * what the other produced.
 */
package app.filter

import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import app.model.LanguageEntry
import app.model.TranslationLanguage
import app.support.NativeAdBinder
import models.LanguageItem
import java.util.Locale

/**
 * mode decides which type listAdapter is cast to. 0 means LanguageCountryAdapter, 1 means
 * DictionaryLanguageAdapter, and any other value means LanguageAdapter. A mismatch throws
 * ClassCastException.
 */
class ListFilter(val listAdapter: RecyclerView.Adapter<*>, val mode: Int) : Filter() {

    /**
     * Each call builds a fresh list, so the source list is only read. The match can fall anywhere
     * in the name. Example: constraint "EN" becomes "en", and with names English, Spanish and
     * Bengali, English and Bengali are kept in source order while Spanish is dropped.
     */
    override fun performFiltering(constraint: CharSequence): FilterResults {
        when (mode) {
            0 -> {
                val filterResults = FilterResults()
                // Unlike the last branch, this pattern is not trimmed, so a leading or trailing
                // space in the constraint must also appear in the name for it to match.
                val filterPattern = constraint.toString().lowercase(Locale.getDefault())
                val filteredList = ArrayList<TranslationLanguage>()
                val controller = listAdapter as LanguageCountryAdapter

                // An empty constraint keeps every item in its original order. The controller's
                // list is left alone here, on the worker thread; publishResults swaps it.
                if (filterPattern.isEmpty()) {
                    filteredList.addAll(controller.allItems)
                } else {
                    val filteredResults = ArrayList<TranslationLanguage>()
                    for (item in controller.allItems) {
                        if (item.name.lowercase(Locale.getDefault()).contains(filterPattern)) {
                            filteredResults.add(item)
                        }
                    }
                    // publishResults hands the narrowed list to the controller before refreshing.
                    filteredList.addAll(filteredResults)
                }
                filterResults.values = filteredList
                return filterResults
            }
            // Mode 1 uses the same matching on LanguageEntry names. publishResults writes the
            // result to filteredItems rather than items.
            1 -> {
                val filterResults = FilterResults()
                val filterPattern = constraint.toString().lowercase(Locale.getDefault())
                val filteredList = ArrayList<LanguageEntry>()
                val controller = listAdapter as DictionaryLanguageAdapter

                if (filterPattern.isEmpty()) {
                    filteredList.addAll(controller.allItems)
                } else {
                    val filteredResults = ArrayList<LanguageEntry>()
                    for (item in controller.allItems) {
                        if (item.name.lowercase(Locale.getDefault()).contains(filterPattern)) {
                            filteredResults.add(item)
                        }
                    }
                    filteredList.addAll(filteredResults)
                }
                filterResults.values = filteredList
                return filterResults
            }
            else -> {
                val filterResults = FilterResults()
                val filteredList = ArrayList<LanguageItem>()
                // This emptiness test runs on the raw constraint before trimming. A constraint of
                // only spaces therefore reaches the else branch, trims to "", and every label
                // contains "", so all items are kept.
                if (constraint.toString().isEmpty()) {
                    filteredList.addAll(NativeAdBinder.appLanguagesForSearch as ArrayList<LanguageItem>)
                } else {
                    // The pattern and the names are both lowercased in the default locale.
                    val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim()
                    for (item in NativeAdBinder.appLanguagesForSearch as ArrayList<LanguageItem>) {
                        val text = item.label.lowercase(Locale.getDefault())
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

    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        when (mode) {
            0 -> {
                val controller = listAdapter as LanguageCountryAdapter
                // Only items is replaced. allItems stays the full list, so the next filtering pass
                // starts from every entry again.
                controller.items = results.values as ArrayList<TranslationLanguage>
                controller.refresh()
            }
            1 -> {
                val controller = listAdapter as DictionaryLanguageAdapter
                controller.filteredItems = results.values as ArrayList<LanguageEntry>
                controller.refresh()
            }
            else -> {
                // Unlike modes 0 and 1, a failed cast or an exception from updateList is caught
                // and ignored here.
                try {
                    val adapter = listAdapter as LanguageAdapter
                    adapter.updateList(results.values as ArrayList<LanguageItem>)
                } catch (e: Exception) {
                }
            }
        }
    }
}
