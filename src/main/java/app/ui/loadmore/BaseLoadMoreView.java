/*
 * Tracks the footer state of a load-more list and applies it to a view holder by showing or hiding
 * its loading, fail and end subviews. Subclasses supply the layout and the three view ids. An end
 * view id of 0 means there is no end view: toggleLoadEndView skips it and isLoadEnd reports the
 * load as ended. Callers set the status first and then call applyState to refresh the holder.
 */
package app.ui.loadmore;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseLoadMoreView {

    //加载更多装态
    public int loadMoreStatus = 1;
    /**
     * Lets callers make isLoadEnd return true even when an end view exists.
     */
    public boolean loadEndForced = false;
    public abstract int getLayoutId();
    public abstract int getLoadingViewId();
    public abstract int getLoadFailViewId();
    public abstract int getLoadEndViewId();

    public final void toggleLoadingView(BaseViewHolder adapter, boolean show) {
        // setGone hides the view when passed true, so show is negated here.
        adapter.setGone(getLoadingViewId(), !show);
    }

    public final void toggleLoadFailView(BaseViewHolder adapter, boolean show) {
        adapter.setGone(getLoadFailViewId(), !show);
    }

    public final void toggleLoadEndView(BaseViewHolder adapter, boolean show) {
        int id = getLoadEndViewId();
        // 没有结束视图时不做处理
        if (id != 0) adapter.setGone(id, !show);
    }

    /**
     * 没有结束视图或已强制隐藏时返回 true
     */
    public final boolean isLoadEnd(){
        return getLoadEndViewId() == 0 || loadEndForced;
    }

    /**
     * 重新加载装态
     */
    public void applyState(BaseViewHolder adapter) {
        // 1: 全部隐藏, 2: 加载中, 3: 加载失败, 4: 加载结束，其他值不做处理
        switch (loadMoreStatus) {
            case 2:
                toggleLoadingView(adapter, true);
                toggleLoadFailView(adapter, false);
                toggleLoadEndView(adapter, false);
                break;
            case 3:
                toggleLoadingView(adapter, false);
                toggleLoadFailView(adapter, true);
                toggleLoadEndView(adapter, false);
                break;
            case 4:
                toggleLoadingView(adapter, false);
                toggleLoadFailView(adapter, false);
                toggleLoadEndView(adapter, true);
                break;
            case 1:
                toggleLoadingView(adapter, false);
                toggleLoadFailView(adapter, false);
                toggleLoadEndView(adapter, false);
                break;
        }
    }

    /**
     * 设置加载更多装态
     * [status] 状态
     */
    public void setLoadMoreStatus(int status) {
        // Only stores the value; the holder changes on the next applyState.
        this.loadMoreStatus = status;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

}
