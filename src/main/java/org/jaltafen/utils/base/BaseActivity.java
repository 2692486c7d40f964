/*
 * Layout and view binding happen once in onCreate, so subclasses put their setup in afterOnCreate,
 * where bound fields are already filled.
 */
package org.jaltafen.utils.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

/**
 * Sets the layout named by the subclass's @LayoutId, binds its views, then calls afterOnCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getAnnotation returns null for a class without @LayoutId, so such a subclass fails here
        // with a NullPointerException.
        setContentView(getClass().getAnnotation(LayoutId.class).value());
        ButterKnife.bind(this);
        afterOnCreate(savedInstanceState);
    }

    public abstract void afterOnCreate(@Nullable Bundle savedInstanceState);

    /**
     * 隐藏键盘
     */
    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when some view has focus and is attached to a window; otherwise
        // it does nothing.
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
