/*
 * Action bar whose back icon forwards taps to a replaceable Kotlin callback and whose title comes
 * from a ConfigStub. All three constructors do the same work: they inflate the bar's layout with
 * this view as parent and attach the back-tap handler. setTitleData then fills in the title and
 * sets the back icon from ConfigDefaults.
 */
package com.dorrolia.framework.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrolia.framework.ui.databinding.LayoutCommonActionBarBinding;

import app.ui.config.ConfigDefaults;
import app.ui.config.ConfigStub;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CommonActionBar extends ConstraintLayout {

    public final LayoutCommonActionBarBinding binding;

    /**
     * Public, and also reachable through the getter and setter below; both routes change the same
     * field that the click handlers read.
     */
    public Function0<Unit> backClickListener;

    public final Function0<Unit> getBackClickListener() {
        return backClickListener;
    }

    public final void setBackClickListener(Function0<Unit> backClickListener) {
        this.backClickListener = backClickListener;
    }

    public CommonActionBar(Context context) {
        super(context);
        binding = LayoutCommonActionBarBinding.inflate(LayoutInflater.from(getContext()), this);

        // The listener field is read at click time, so setBackClickListener works before or
        // after construction, and a null listener makes the tap do nothing.
        binding.ivBtnBack.setOnClickListener(v -> {
            if (backClickListener != null) {
                backClickListener.invoke();
            }
        });

    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutCommonActionBarBinding.inflate(LayoutInflater.from(getContext()), this);
        // Same handler as in the one-argument constructor; a change to the back behaviour has to
        // be made in all three constructors.
        binding.ivBtnBack.setOnClickListener(v -> {
            if (backClickListener != null) {
                backClickListener.invoke();
            }
        });

    }

    public CommonActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutCommonActionBarBinding.inflate(LayoutInflater.from(getContext()), this);
        binding.ivBtnBack.setOnClickListener(v -> {
            if (backClickListener != null) {
                backClickListener.invoke();
            }
        });

    }

    /**
     * A null data argument fails the Kotlin null check.
     */
    public final void setTitleData(ConfigStub data) {
        Intrinsics.checkNotNullParameter(data, "data");
        binding.tvTitle.setText(data.title);
        // The back icon is set again from ConfigDefaults.backIcon on every call, so it follows
        // that value at the time the title is set, not at construction.
        binding.ivBtnBack.setImageResource(ConfigDefaults.backIcon);
    }
}
