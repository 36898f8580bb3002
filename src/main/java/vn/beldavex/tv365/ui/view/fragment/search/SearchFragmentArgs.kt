/*
 * Moves the required search query through a Bundle under the key "query". toBundle writes it, and
 * fromBundle reads it back and refuses a bundle in which it is absent or null.
 */
package vn.beldavex.tv365.ui.view.fragment.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(val query: String) : NavArgs {
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putString("query", this.query)
    return __outBundle
  }

  companion object {
    @JvmStatic
    fun fromBundle(__bundle: Bundle): SearchFragmentArgs {
      __bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
      val __query : String?
      if (__bundle.containsKey("query")) {
        __query = __bundle.getString("query")
        if (__query == null) {
          throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a key holding null fail with different messages.
        throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__query)
    }
  }
}
