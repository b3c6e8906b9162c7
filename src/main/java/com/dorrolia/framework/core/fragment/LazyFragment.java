/*
 * Fragment that defers layout setup and data loading to its first onResume; the public loaded flag
 * stops later resumes from repeating them, and clearing the flag makes the next resume run both
 * again.
 */
package com.dorrolia.framework.core.fragment;

public abstract class LazyFragment extends BaseFragment {
    public boolean loaded;

    public abstract void loadData();

    @Override
    public void onResume() {
        super.onResume();
        if (!this.loaded) {
            this.loaded = true;
            setupLayout();
            loadData();
        }
    }

    @Override
    public boolean isSetupDeferred() {
        return true;
    }
}
