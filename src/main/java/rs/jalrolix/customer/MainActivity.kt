/*
 * Hosts the app's screens inside a navigation drawer: it inflates the binding, links the drawer to
 * the NavController, and handles some menu items itself. Other code drives the shared floating
 * action button, the header text and the menu contents through the public methods. It also
 * registers callbacks that the drawer listener runs on map-style and logout taps.
 */
package rs.jalrolix.customer

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import dagger.hilt.android.AndroidEntryPoint
import rs.jalrolix.customer.databinding.ActivityMainBinding

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    /**
     * Run from the drawer listener; while null, a map-style or logout tap does nothing beyond the
     * activity's own handling.
     */
    private var onMapStyleChangeTapped : (() -> Unit)? = null
    private var onLogoutTapped : (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
         navController = findNavController(R.id.nav_host_fragment_content_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_mode,R.id.nav_exit
            ), drawerLayout,{ false}   )

        // Installs a listener that navigates by menu ID; handleMenuItemTap replaces it, so it must
        // be called after this line.
        navView.setupWithNavController(navController)

        binding.appBarMain.menu.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.START)
        }

        handleMenuItemTap()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * On a top-level destination, navigateUp opens the drawer; elsewhere it pops, and the { false
     * } fallback sends a failed pop on to super.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    private fun handleMenuItemTap() {
        // Each tap closes the drawer first; returning true checks the tapped item, while false for
        // unknown IDs leaves the check unchanged.
        binding.navView.setNavigationItemSelectedListener { menuItem ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            when (menuItem.itemId) {
                R.id.nav_exit -> finish()
                R.id.nav_mode -> {
                    onMapStyleChangeTapped?.invoke()
                    // Posted so it runs after the listener returns true and nav_mode gets checked;
                    // since this item does not navigate, home is shown as checked again.
                    binding.drawerLayout.post {
                        binding.navView.setCheckedItem(R.id.nav_home)
                    }
                }
                R.id.nav_logout -> {
                    onLogoutTapped?.invoke()
                    // Hides both the action button and the drawer menu button; calling
                    // showButtons() with the default true brings them back.
                    showButtons(false)
                }
                R.id.nav_classic_map -> {
                    navController.navigate(R.id.nav_classic_map)
                    // After this the style option is gone; only rebuildMenuWithMapMode adds it
                    // back.
                    binding.navView.menu.removeItem(R.id.nav_mode)//removes in drawer option for changing style from map
                }
                R.id.nav_home -> {
                    navController.navigate(R.id.nav_home)
                }
                else -> return@setNavigationItemSelectedListener false
            }
            true
        }
    }
    fun showButtons(show:Boolean=true){
        binding.appBarMain.fab.visibility = if (show) View.VISIBLE else View.GONE
        binding.appBarMain.menu.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun onActionButtonClick(listener: View.OnClickListener){
        binding.appBarMain.fab.setOnClickListener(listener)
    }

    /**
     * color must be a color resource ID, since it is resolved through ContextCompat.getColor, not
     * a raw ARGB value.
     */
    fun updateActionButtonColor(color: Int){
        binding.appBarMain.fab.setBackgroundColor(ContextCompat.getColor(this, color))
    }

    fun updateTextOnActionButton(text: String){
        binding.appBarMain.fab.text = text
    }

    fun onMapStyleChangeTapped(listener : (() -> Unit)?){
        onMapStyleChangeTapped = listener
    }

    fun onLogoutTap(listener : (() -> Unit)?){
        onLogoutTapped = listener
    }

    fun setCompanyName(name: String) {
        // Uses the first drawer header; if it has no companyName view, nothing is shown.
        val headerView = binding.navView.getHeaderView(0)
        val companyNameTextView: TextView? = headerView.findViewById(R.id.companyName)
        companyNameTextView?.text = name
    }

    /**
     * Clears the drawer and adds five items in this order: home, classic map, the style option
     * (nav_mode, titled menu_info), logout and exit. This restores nav_mode if it was removed
     * earlier.
     */
    fun rebuildMenuWithMapMode() {
        val navMenu = binding.navView.menu
        navMenu.clear()
        navMenu.add(Menu.NONE, R.id.nav_home, Menu.NONE, getString(R.string.menu_home))
            .setIcon(R.drawable.ic_map)
        navMenu.add(Menu.NONE, R.id.nav_classic_map, Menu.NONE, getString(R.string.menu_classic_map))
            .setIcon(R.drawable.ic_classic_map)
        navMenu.add(Menu.NONE, R.id.nav_mode, Menu.NONE, getString(R.string.menu_info))
            .setIcon(R.drawable.ic_map)
        navMenu.add(Menu.NONE, R.id.nav_logout, Menu.NONE, getString(R.string.logout))
            .setIcon(R.drawable.ic_logout)
        navMenu.add(Menu.NONE, R.id.nav_exit, Menu.NONE, getString(R.string.menu_exit))
            .setIcon(R.drawable.ic_exit)
    }
}
