// Stand-in for DateScroller (org.wangchenlong.datescroller.widget.data.Type): which wheels the dialog shows.
package org.wangchenlong.datescroller.widget.data;

/**
 * Only one value here; DateScroller's Type has several more.
 */
public enum Type {
    YEAR_MONTH_DAY
}
