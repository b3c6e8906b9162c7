/*
 * Shows a spinner with an optional line of text over its area. showLoadingMessage makes the view
 * visible, shows or collapses the text and starts the indicator, and hideLoading stops the
 * indicator and removes the view from layout. The constructor inflates the progress layout into
 * this view and makes the view clickable.
 */
package com.dorrolia.framework.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrolia.framework.ui.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Full-screen loading overlay built from the progress layout; it shows itself on every showLoading
 * call and goes away on hideLoading.
 */
public class FMLoadingLayout extends RelativeLayout {

    public AVLoadingIndicatorView indicatorView;
    public TextView messageView;
    public boolean interactive = true;

    public FMLoadingLayout(Context context) {
        this(context, null);
    }

    public FMLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The child views exist only after this inflate, so the two lookups below must follow it.
        inflate(context, R.layout.stateful_layout_progress, this);
        indicatorView = findViewById(R.id.loading_indicator_view);
        messageView = findViewById(R.id.loading_tv);
        indicatorView.setIndicator("BallSpinFadeLoaderIndicator");

        setClickableState(interactive);
    }


    public void setClickableState(boolean state) {
        interactive = true;
        setClickable(state);
    }

    public void showLoading() {
        showLoadingMessage(null);
    }

    /**
     * A null or empty message sets the text view GONE, so the spinner is laid out alone.
     */
    public void showLoadingMessage(String message) {
        setVisibility(VISIBLE);
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(GONE);
        } else {
            messageView.setVisibility(VISIBLE);
            messageView.setText(message);
        }
        indicatorView.show();
    }

    public void hideLoading() {
        indicatorView.hide();
        setVisibility(GONE);
    }

}
