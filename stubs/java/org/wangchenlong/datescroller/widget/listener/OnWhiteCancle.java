// Stand-in for DateScroller (org.wangchenlong.datescroller.widget.listener.OnWhiteCancle, the app's fork): told
// that DateScrollerDialogByOrder was dismissed without a button (tap outside or back).
package org.wangchenlong.datescroller.widget.listener;

import org.wangchenlong.datescroller.widget.DateScrollerDialogByOrder;

public interface OnWhiteCancle {
    void OnCancelWhite(DateScrollerDialogByOrder timePickerView);
}
