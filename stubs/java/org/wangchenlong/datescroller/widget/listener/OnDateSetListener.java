// Stand-in for DateScroller (org.wangchenlong.datescroller.widget.listener.OnDateSetListener, the app's fork):
// told the confirmed date in milliseconds by either dialog.
package org.wangchenlong.datescroller.widget.listener;

import org.wangchenlong.datescroller.widget.DateScrollerDialog;
import org.wangchenlong.datescroller.widget.DateScrollerDialogByOrder;

public interface OnDateSetListener {
    void onDateSet(DateScrollerDialog timePickerView, long milliseconds);

    void onDateSetByOrder(DateScrollerDialogByOrder timePickerView, long milliseconds);
}
