/*
 * Points the load-more footer at the adapter library's bundled layout and its loading, fail and
 * end view ids, so an end view always exists.
 */
package app.ui.loadmore;

import com.chad.library.R;

public final class QuickLoadMoreView extends BaseLoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
