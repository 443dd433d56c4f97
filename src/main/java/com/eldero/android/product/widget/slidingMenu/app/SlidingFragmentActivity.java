/*
 * In onCreate, installs a SlidingMenu as the real content view. Every setContentView overload then
 * goes into the menu's content frame, and setBehindContentView goes into its menu frame; the menu
 * calls are forwarded to it. Subclasses must call super.onCreate before setting either view,
 * because slidingMenu is null until then.
 */
package com.eldero.android.product.widget.slidingMenu.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.product.widget.slidingMenu.SlidingMenu;

/**
 * An AppCompatActivity (the sliding home's Weex modules take their host as one) whose content view sits above a sliding menu: setContentView sets the
 * content, setBehindContentView the menu behind it.
 */
public class SlidingFragmentActivity extends AppCompatActivity {

    private SlidingMenu slidingMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
        // Calls super to skip the override below, which would otherwise put the SlidingMenu inside
        // itself.
        super.setContentView(slidingMenu);
    }

    @Override
    public void setContentView(int layoutResID) {
        // slidingMenu is passed only to get layout params; with false the view is not attached.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, slidingMenu, false));
    }

    @Override
    public void setContentView(View view) {
        slidingMenu.setContent(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The params are dropped, because setContent always uses match_parent.
        slidingMenu.setContent(view);
    }

    public void setBehindContentView(int layoutResID) {
        setBehindContentView(LayoutInflater.from(this).inflate(layoutResID, slidingMenu, false));
    }

    public void setBehindContentView(View view) {
        slidingMenu.setMenu(view);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void toggle() {
        slidingMenu.toggle();
    }

    public void showMenu() {
        slidingMenu.showMenu();
    }

    public void showContent() {
        slidingMenu.showContent();
    }
}
