package vn.beldavex.tv365.ui.extension

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives each tab its own NavHostFragment (one per graph, in the container), so each keeps its own
 * back stack. The selected tab's host is attached and is the primary navigation fragment; the
 * others are detached. The menu's item ids are the graphs' ids. Returns the selected tab's
 * NavController; start runs once the tabs are set up.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent,
    start: () -> Unit
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()
    val hosts = navGraphIds.mapIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        host.navController.graph.id to host
    }.toMap()

    fun select(itemId: Int) {
        val selected = hosts[itemId] ?: return
        val transaction = fragmentManager.beginTransaction()
        hosts.values.filter { it != selected }.forEach { transaction.detach(it) }
        transaction.attach(selected).setPrimaryNavigationFragment(selected).setReorderingAllowed(true).commitNow()
        selectedNavController.value = selected.navController
    }

    select(if (hosts.containsKey(selectedItemId)) selectedItemId else hosts.keys.first())
    setOnNavigationItemSelectedListener { item ->
        select(item.itemId)
        true
    }
    hosts.values.forEach { it.navController.handleDeepLink(intent) }
    start()
    return selectedNavController
}
