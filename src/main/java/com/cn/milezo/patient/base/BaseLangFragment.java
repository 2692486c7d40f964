package com.cn.milezo.patient.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;

import org.jaltafen.utils.base.LayoutId;

import butterknife.ButterKnife;

/**
 * Inflates the layout named by the subclass's @LayoutId and binds its views. While the view
 * exists the fragment is bound to the event bus; afterOnCreate runs once the view exists.
 */
public abstract class BaseLangFragment extends Fragment {

    private ApolloBinder apolloBinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A subclass without @LayoutId fails here with a NullPointerException.
        View view = inflater.inflate(getClass().getAnnotation(LayoutId.class).value(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound once per view, not per fragment. Events arrive only while the view exists, and a
        // recreated view binds again.
        apolloBinder = Apollo.bind(this);
        afterOnCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binder lets the next onViewCreated bind afresh.
        if (apolloBinder != null) apolloBinder.unbind();
        apolloBinder = null;
    }

    /**
     * Runs after the views are bound and the fragment is on the event bus, once each time the view
     * is created.
     */
    protected abstract void afterOnCreate(Bundle savedInstanceState);
}
