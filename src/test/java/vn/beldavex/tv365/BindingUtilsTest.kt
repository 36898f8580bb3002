package vn.beldavex.tv365

import org.junit.Assert.assertEquals
import org.junit.Test
import vn.beldavex.tv365.ui.view.binding.convertYouTubeDuration

class BindingUtilsTest {

    @Test
    fun durationsShowHoursOnlyWhenTheyHaveThem() {
        assertEquals("04:13", convertYouTubeDuration("PT4M13S"))
        assertEquals("01:04:13", convertYouTubeDuration("PT1H4M13S"))
        assertEquals("00:45", convertYouTubeDuration("PT45S"))
    }
}
