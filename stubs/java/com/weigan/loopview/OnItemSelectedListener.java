// Stand-in for LoopView (com.weigan.loopview.OnItemSelectedListener): told the 0-based index the wheel settled on.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
