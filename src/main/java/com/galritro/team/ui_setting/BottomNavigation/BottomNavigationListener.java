/*
 * Filters bottom navigation selections so the supplied callback fires only when an item other than
 * the last one is chosen.
 */
package com.galritro.team.ui_setting.BottomNavigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationListener  implements BottomNavigationView.OnNavigationItemSelectedListener
{
    public final OnBottomNavigationListener onBottomNavigationListener;
    public interface OnBottomNavigationListener {
        void OnSelectItem(@NonNull MenuItem item);
    }

    /**
     * -1 means nothing has been selected yet, so the first selection always passes.
     */
    private int last_id =-1;

    public BottomNavigationListener(@NonNull OnBottomNavigationListener listener){
        this.onBottomNavigationListener=listener;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Example: selecting id A calls back and returns true; selecting A again returns false
        // with no callback.
        if(last_id != item.getItemId()) {
            onBottomNavigationListener.OnSelectItem(item);
            last_id =item.getItemId();
            return true;
        }else{
            return false;
        }
    }
}
