/*
 * Base binding that exposes one BottomNavigationView, stored by the constructor. It passes zero
 * observed fields to the library, so no field change triggers a rebind.
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView navigationView;

    public ActivityMainBinding(Object bindingComponent, View root, BottomNavigationView navigationView) {
        super(bindingComponent, root, 0);
        this.navigationView = navigationView;
    }
}
