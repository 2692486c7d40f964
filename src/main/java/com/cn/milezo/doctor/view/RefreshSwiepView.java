/*
 * Wraps a RecyclerView inside a SwipeRefreshLayout and adds it to this pull layout, giving a paged
 * list that a caller drives through a Build callback. A build overload stores the row layout, the
 * optional empty view and the callback, then build() creates the adapter, wires pull-down refresh
 * and pull-up load-more, and requests page 1. Each request runs the callback's Observable on an io
 * thread and delivers results on the main thread, where page 1 clears the shared datas list and
 * the callback fills it. pageCount is shared by refresh, load-more and the error path, which steps
 * it back so a failed page can be retried.
 */
package com.cn.milezo.doctor.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.adapter.refresh.PullRefreshLayout;
import com.cn.milezo.patient.dialog.GifDialog;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RefreshSwiepView extends PullRefreshLayout {

    //适配器
    public BaseQuickAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and filled in place by request(), so
     * replacing the reference would detach it from the adapter.
     */
    public List datas = new ArrayList<>();
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    public int layoutId;
    public View emptyView;
    //最大页码
    protected int maxPageSize = 9999;
    /**
     * Delay in milliseconds between a pull gesture and the request it triggers.
     */
    int delayed = 1000;
    /**
     * One-based page number of the last page requested; reset to 1 on refresh.
     */
    protected int pageCount = 1;
    protected int pageSize = 10;
    /**
     * 0 when the list rests with its first item visible, -1 after dragging or stopping elsewhere;
     * set by the scroll listener and ScrollTop().
     */
    public int isTop = 0;

    public RefreshSwiepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first because initRecyclerView configures the RecyclerView that
        // initView creates.
        initView();
        initRecyclerView();
    }

    public void build(View emptyView, int layoutId, Build build) {
        this.layoutId = layoutId;
        this.build = build;
        this.emptyView = emptyView;
        build();
    }

    public void build(View emptyView, int pageSize, int layoutId, Build build) {
        this.layoutId = layoutId;
        this.build = build;
        this.emptyView = emptyView;
        this.pageSize = pageSize;
        build();
    }

    /**
     * Leaves emptyView as it already is, so no empty view is set unless one was assigned earlier.
     */
    public void build(int layoutId, Build build) {
        this.layoutId = layoutId;
        this.build = build;
        build();
    }

    public int getPageSize() {
        return pageSize;
    }

    public RefreshSwiepView setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public RefreshSwiepView(Context context) {
        this(context, null);
    }

    public RefreshSwiepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Jumps without animation, marks the list as at the top and rebinds every row.
     */
    public void ScrollTop() {
        recyclerView.scrollToPosition(0);
        isTop = 0;
        adapter.notifyDataSetChanged();
    }

    public int getIsTop() {
        return isTop;
    }

    protected Handler handler = new Handler();

    /**
     * Must be called after the views exist and a layout id is set; it ends by requesting the first
     * page with the current pageCount.
     */
    protected void build() {
        adapter = new BaseQuickAdapter<Object, BaseViewHolder>(layoutId, datas) {

            @Override
            protected View getItemView(int layoutResId, ViewGroup parent) {
                View view = mLayoutInflater.inflate(layoutResId, parent, false);
                // Scales the inflated row with AutoUtils before it is bound.
                AutoUtils.auto(view);
                return view;
            }

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                if (build != null)
                    build.convert(this, helper, item);
            }
        };

        if (emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // canOnclick stays false for the delay window and is set back when the delayed
                // request starts.
                canOnclick = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(this);
                        canOnclick = true;
                        swipeRefreshLayout.setRefreshing(false);
                        // Refresh always restarts from the first page, so the next onNext clears
                        // datas before refilling.
                        pageCount = 1;
                        request(pageCount, pageSize);
                    }
                }, delayed);
            }
        });
        //加载
        setOnPullListener(new OnPullListener() {
            @Override
            public void onLoadMore(final PullRefreshLayout srl) {
                canOnclick = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(this);
                        canOnclick = true;
                        // Example: with maxPageSize 3 and pageCount 3, nothing is requested and
                        // only the footer indicator is stopped.
                        if (pageCount < maxPageSize) {
                            pageCount++;
                            request(pageCount, pageSize);
                            srl.setRefreshing(false);
                        } else {
                            srl.setRefreshing(false);
                        }
                    }
                }, delayed);

            }
        });
        request(pageCount, pageSize);
    }
    boolean canOnclick;

    /**
     * 当分页数为1时，清空数据
     * 请求数据完成时，调用adapter更新数据
     *
     * @param pageCount
     * @param pageSize
     */
    public void request(final int pageCount, final int pageSize) {
        // With no callback there is no Observable to subscribe to, so nothing happens.
        if (build == null)
            return;
        build.request(pageCount, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(GifDialog.loadIngDialog(recyclerView.getContext()))
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // This pageCount is the parameter, not the field: page 1 replaces the list
                        // and any later page appends to it.
                        if (pageCount == 1) {
                            datas.clear();
                        }
                        if (build != null) {
                            // Exceptions thrown while the callback fills datas are printed and
                            // swallowed, and the adapter is still notified.
                            try {
                                build.onSuccsussful(datas, o);
                            } catch (Exception e) {
                                e.printStackTrace();


                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (build != null) {
                            build.onError(pageCount, pageSize, e);
                        }
                        // Rolls the field back after a failed load-more so the next pull asks for
                        // the same page; example: the field goes 3 to 2, and the next pull raises
                        // it to 3 again. Page 1 is never lowered.
                        if (RefreshSwiepView.this.pageCount > 1)
                            RefreshSwiepView.this.pageCount--;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * T is the row item type placed in datas and D the raw response type emitted by request.
     */
    public interface Build<T, D extends Object> {
        /**
         * 请求入口
         *
         * @param pageCount
         * @param pageSize
         * @return
         */
        Observable<D> request(int pageCount, int pageSize);

        /**
         * 适配数据
         *
         * @param datas
         * @param response
         */
        void onSuccsussful(List<T> datas, D response);

        /**
         * 请求出错时回调
         *
         * @param pageCount
         * @param pageSize
         * @param e
         */
        void onError(int pageCount, int pageSize, Throwable e);

        /**
         * 适配器，自行convert
         *
         * @param helper
         * @param item
         */
        void convert(BaseQuickAdapter adapter, BaseViewHolder helper, T item);

    }

    protected void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 初始化view
     */
    protected void initView() {

        swipeRefreshLayout = new SwipeRefreshLayout(getContext());
        recyclerView = new RecyclerView(getContext());
        swipeRefreshLayout.addView(recyclerView);
        myRecyclerViewScrollListener = new MyRecyclerViewScrollListener();
        recyclerView.addOnScrollListener(myRecyclerViewScrollListener);
        addView(swipeRefreshLayout);
    }

    MyRecyclerViewScrollListener myRecyclerViewScrollListener;

    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast relies on the LinearLayoutManager set in initRecyclerView; a different
            // layout manager would throw here.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
            if (newState == recyclerView.SCROLL_STATE_IDLE) {
                // Only an idle stop with the first item visible marks the list as at the top and
                // rebinds the rows; failures from that rebind are printed.
                if (firstVisibleItemPosition == 0) {
                    isTop = 0;
                    try {
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    isTop = -1;

                }
            } else if (newState == recyclerView.SCROLL_STATE_DRAGGING) {
                isTop = -1;
            }
        }
    }

    public Build build;

    public int getMaxPageSize() {
        return maxPageSize;
    }

    public RefreshSwiepView setMaxPageSize(int maxPageSize) {
        this.maxPageSize = maxPageSize;
        return this;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Only replaces the field; the view added in initView stays in the layout, while request,
     * ScrollTop and build use the new one.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * request() and ScrollTop() notify whichever adapter this field holds.
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }
}
