// Stand-in for DateScroller (org.wangchenlong.datescroller.widget.listener.OnCancelListener, the app's fork):
// told that the cancel button (e.g. "清空") of DateScrollerDialogByOrder was pressed.
package org.wangchenlong.datescroller.widget.listener;

import org.wangchenlong.datescroller.widget.DateScrollerDialogByOrder;

public interface OnCancelListener {
    void OnClickCancel(DateScrollerDialogByOrder timePickerView);
}
