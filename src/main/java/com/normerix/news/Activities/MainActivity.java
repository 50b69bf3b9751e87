/*
 * Sets up the launcher by inflating activity_main and showing HomeFragment in framee_container on
 * a fresh start. Each bottom navigation tap then swaps a new fragment into that container, so a
 * tab's screen starts over every time it is picked.
 */
package com.normerix.news.Activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.normerix.news.Fragments.ContactFragment;
import com.normerix.news.Fragments.HomeFragment;
import com.normerix.news.Fragments.NotificationFragment;
import com.normerix.news.Fragments.SearchFragment;
import com.normerix.news.R;

/**
 * The launcher: the home screen under the bottom navigation; each tab replaces the content, as in
 * DetailsActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView bottomNavigationView = findViewById(R.id.navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Fragment fragment;
                // The search, Notification and contact items get their own fragments; every other
                // item, the home tab included, falls to HomeFragment.
                switch (item.getItemId()) {
                    case R.id.search:
                        fragment = new SearchFragment();
                        break;
                    case R.id.Notification:
                        fragment = new NotificationFragment();
                        break;
                    case R.id.contact:
                        fragment = new ContactFragment();
                        break;
                    default:
                        fragment = new HomeFragment();
                }
                // addToBackStack(null) lets Back undo the tab changes one at a time. The activity
                // title then follows the tapped tab.
                getSupportFragmentManager().beginTransaction().replace(R.id.framee_container, fragment).addToBackStack(null).commit();
                setTitle(item.getTitle());
                // Returning true marks the tapped item as selected.
                return true;
            }
        });
        // Runs only on a fresh start: after a restore the fragment manager brings back the
        // fragment that was shown, and replacing it here would discard it.
        if (savedInstanceState == null) {
            // This first transaction is kept off the back stack, so Back from the first home
            // screen leaves the activity.
            getSupportFragmentManager().beginTransaction().replace(R.id.framee_container, new HomeFragment()).commit();
        }
    }
}
