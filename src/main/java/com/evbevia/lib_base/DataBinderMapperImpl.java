/*
 * Maps lib_base's layout ids and tags to data bindings. layout_title is the only layout it knows,
 * and only as a single root view. The list form of getDataBinder and the BR id names both answer
 * null.
 */
package com.evbevia.lib_base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbevia.lib_base.databinding.LayoutTitleBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Binding mapper of lib_base, which has one data-binding layout: layout_title.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.layout_title) return null;
        // The tag "layout/layout_title_0" on the root confirms the view was inflated from
        // layout_title. Any other tag throws rather than bind the wrong views.
        if ("layout/layout_title_0".equals(view.getTag())) return new LayoutTitleBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + view.getTag());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse of getDataBinder: the same tag maps to R.layout.layout_title, and
        // any other tag maps to 0.
        return "layout/layout_title_0".equals(tag) ? R.layout.layout_title : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The mapper pulls in no other module's mappers.
        return Collections.emptyList();
    }
}
