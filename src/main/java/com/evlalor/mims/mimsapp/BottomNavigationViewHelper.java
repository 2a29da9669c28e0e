/*
 * Uses reflection to set the menu view's private "mShiftingMode" flag to false. It then reapplies
 * each item's checked state so the items redraw under the new mode. Any failure, such as the field
 * being absent, is printed and the view is left as it was.
 */
package com.evlalor.mims.mimsapp;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {
    public static void disableShiftMode(BottomNavigationView navView){
        // Expects the navigation view's first child to be its menu view; the cast throws outside
        // the try if it is not.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navView.getChildAt(0);
        try{
            Field shiftMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftMode.setAccessible(true);
            shiftMode.setBoolean(menuView,false);
            // Puts the field's accessibility back after the write.
            shiftMode.setAccessible(false);
            for (int i=0;i<menuView.getChildCount();i++){
                BottomNavigationItemView iteminView = (BottomNavigationItemView) menuView.getChildAt(i);
                // Setting the same checked value again makes each item refresh its look.
                iteminView.setChecked(iteminView.getItemData().isChecked());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
