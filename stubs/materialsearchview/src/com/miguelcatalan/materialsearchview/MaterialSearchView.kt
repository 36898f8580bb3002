// Stand-in for com.miguelcatalan:materialsearchview, which is not served: a search bar with a text
// field whose changes and submit reach the listener, and a list of suggestions under it.
package com.miguelcatalan.materialsearchview

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

class MaterialSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: String?): Boolean
        fun onQueryTextChange(query: String?): Boolean
    }

    interface SearchViewListener {
        fun onSearchViewShown()
        fun onSearchViewClosed()
    }

    private var queryTextListener: OnQueryTextListener? = null
    private var searchViewListener: SearchViewListener? = null
    private var submitOnClick = false
    private var ellipsize = false

    var isSearchOpen = false
        private set

    private val searchText = EditText(context).apply {
        setSingleLine()
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        setBackgroundColor(0xFFFFFFFF.toInt())
    }

    private val suggestionList = ListView(context).apply { setBackgroundColor(0xFFFFFFFF.toInt()) }

    private val suggestions = mutableListOf<String>()

    private val suggestionAdapter = object : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, suggestions) {
        override fun getView(position: Int, convertView: View?, parent: android.view.ViewGroup): View =
            (super.getView(position, convertView, parent) as TextView).apply {
                if (this@MaterialSearchView.ellipsize) {
                    setSingleLine()
                    this.ellipsize = TextUtils.TruncateAt.END
                }
            }
    }

    init {
        val searchLayout = LinearLayout(context).apply {
            id = R.id.search_layout
            orientation = LinearLayout.VERTICAL
        }
        searchLayout.addView(searchText, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        searchLayout.addView(suggestionList, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        searchLayout.addView(View(context).apply { id = R.id.transparent_view }, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0))
        addView(searchLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        suggestionList.adapter = suggestionAdapter
        suggestionList.setOnItemClickListener { _, _, position, _ ->
            val suggestion = suggestions[position]
            searchText.setText(suggestion)
            if (submitOnClick) submit()
        }
        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                queryTextListener?.onQueryTextChange(s?.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        searchText.setOnEditorActionListener { _, actionId, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) submit()
            true
        }
    }

    /**
     * The stub submits any non-empty query, even one of spaces only, and ignores the listener's
     * return value. The library needs non-blank text and closes the search and clears the field
     * when the listener returns false.
     */
    private fun submit() {
        val query = searchText.text.toString()
        if (query.isNotEmpty()) queryTextListener?.onQueryTextSubmit(query)
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener) {
        queryTextListener = listener
    }

    fun setOnSearchViewListener(listener: SearchViewListener) {
        searchViewListener = listener
    }

    /** Tapping a suggestion submits it when set, else only fills the field. */
    fun setSubmitOnClick(submit: Boolean) {
        submitOnClick = submit
    }

    /** Suggestions longer than a line end with an ellipsis when set. */
    fun setEllipsize(ellipsize: Boolean) {
        this.ellipsize = ellipsize
    }

    /** This stand-in has no voice search, so nothing to turn on. */
    fun setVoiceSearch(voiceSearch: Boolean) {
    }

    fun setSuggestions(suggestions: Array<String>) {
        this.suggestions.clear()
        this.suggestions.addAll(suggestions)
        suggestionAdapter.notifyDataSetChanged()
    }

    /**
     * The stub ignores animate and simply makes the bar visible, while the library plays a reveal
     * animation when it is true.
     */
    fun showSearch(animate: Boolean) {
        if (isSearchOpen) return
        visibility = VISIBLE
        isSearchOpen = true
        searchText.requestFocus()
        searchViewListener?.onSearchViewShown()
    }

    fun closeSearch() {
        if (!isSearchOpen) return
        searchText.setText("")
        setSuggestions(arrayOf())
        visibility = GONE
        isSearchOpen = false
        searchViewListener?.onSearchViewClosed()
    }
}
